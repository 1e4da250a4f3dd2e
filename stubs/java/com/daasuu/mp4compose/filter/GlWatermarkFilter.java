// Stand-in for Mp4Composer's watermark filter (see composer/Mp4Composer.java): it draws nothing.
package com.daasuu.mp4compose.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter {
    public GlWatermarkFilter(Bitmap bitmap) {}
}
