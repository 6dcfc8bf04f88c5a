/*
 * Copies a bt_audio_ver message's flag into MainActivity's fitBtAudio field.
 */
package app.screen.mirror.capture.media.projection.callback

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.cyvivik.android.zlink.rainbow.proto.MirrorBtVerProto.bt_audio_ver

/**
 * 根据蓝牙音频版本信息更新FitBtAudio标志
 */
public fun MainActivity.updateFitBtAudio(btAudioVer: bt_audio_ver) {
    // Only exactly 1 yields true, and any other value gives false.
    fitBtAudio = btAudioVer.isFitBtAudio == 1
}
