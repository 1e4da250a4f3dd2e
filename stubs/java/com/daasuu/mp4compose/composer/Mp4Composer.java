// Stand-in for Mp4Composer (video re-encoding), which no package registry here serves: start()
// returns at once and, on its own thread, copies the input file to the output path without
// re-encoding, sizing or filtering, and reports progress from 0 to 1 and completion (or the
// failure) to the listener.
package com.daasuu.mp4compose.composer;

import com.daasuu.mp4compose.VideoFormatMimeType;
import com.daasuu.mp4compose.filter.GlWatermarkFilter;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Mp4Composer {
    private final String srcPath;
    private final String destPath;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer videoFormatMimeType(VideoFormatMimeType type) { return this; }

    public Mp4Composer size(int width, int height) { return this; }

    public Mp4Composer filter(GlWatermarkFilter filter) { return this; }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(() -> {
            try {
                if (listener != null) listener.onProgress(0.0);
                Files.copy(new File(srcPath).toPath(), new File(destPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (listener != null) {
                    listener.onProgress(1.0);
                    listener.onCompleted();
                }
            } catch (Exception e) {
                if (listener != null) listener.onFailed(e);
            }
        }).start();
        return this;
    }

    public interface Listener {
        void onProgress(double progress);

        void onCurrentWrittenVideoTime(long timeUs);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
