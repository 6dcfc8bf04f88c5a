/*
 * Singleton listener that signals each new SurfaceTexture frame through the shared
 * FrameSync.frameAvailable flag.
 */
package app.screen.mirror.capture.media.projection.callback

import android.graphics.SurfaceTexture

/**
 * 帧可用监听器，收到帧回调后标记有新帧可用
 */
public object FrameAvailableListener : SurfaceTexture.OnFrameAvailableListener {
    override fun onFrameAvailable(st: SurfaceTexture?) {
        // The texture argument is ignored, even when null.
        FrameSync.frameAvailable = true
    }
}
