// Stand-in for Mp4Composer's output video formats (see composer/Mp4Composer.java).
package com.daasuu.mp4compose;

public enum VideoFormatMimeType { HEVC }
