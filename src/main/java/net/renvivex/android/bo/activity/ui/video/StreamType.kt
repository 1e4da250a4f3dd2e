/*
 * Two stream kinds; the values carry no data of their own.
 */
package net.renvivex.android.bo.activity.ui.video

enum class StreamType {
    VideoStream,
    LiveStream
}
