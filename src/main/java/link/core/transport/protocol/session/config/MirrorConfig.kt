package link.core.transport.protocol.session.config

/** Video stream settings sent in each video message header. */
object MirrorConfig {
    /** 1: H.264 (video/avc). */
    @JvmField var videoFormat = 1
    @JvmField var frameRate = 30
    /** Display rotation in quarter turns (Surface.ROTATION_*). */
    @JvmField var orientation = 0
}
