/*
 * MediaProjection callback that only writes a debug log when the projection stops, releasing
 * nothing itself.
 */
package app.screen.mirror.capture.media.projection.callback

import android.media.projection.MediaProjection
import timber.log.Timber

/**
 * 录屏权限变更回调，用以响应录屏权限被终止的回调
 */
class MediaProjectionCallback : MediaProjection.Callback() {
    override fun onStop() {
        super.onStop()
        Timber.d("MediaProjection stopped")
    }
}
