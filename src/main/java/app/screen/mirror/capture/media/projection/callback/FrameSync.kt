package app.screen.mirror.capture.media.projection.callback

object FrameSync {
    @Volatile
    @JvmField
    var frameAvailable = false
}
