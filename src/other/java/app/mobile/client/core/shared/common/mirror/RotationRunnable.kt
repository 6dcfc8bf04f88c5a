/*
 * Runnable that, when run, reads the rotation direction from the rotation state it holds, then
 * reads MirrorService.value.
 */
package app.mobile.client.core.shared.common.mirror;

import com.cyvivik.android.zlink.rainbow.features.mirror.MirrorService
import com.cyvivik.android.zlink.rainbow.features.mirror.MirrorService.Callback
import com.cyvivik.android.zlink.rainbow.proto.RotationStateProto.RotationState

// 读取旋转状态的任务
class RotationRunnable(@JvmField val activityLifecycleTracker: Callback, @JvmField val state: RotationState) : Runnable {
    override fun run() {
        val rotateDirection = state.rotateDirection
        // Read at run time, not at construction, so it reflects the service's current value.
        val rotation = MirrorService.value
    }

}
