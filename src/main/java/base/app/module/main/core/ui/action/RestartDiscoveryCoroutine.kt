/*
 * Wraps restartDiscovery in a suspend function object matching a coroutine builder's block type.
 */
package base.app.module.main.core.ui.action

import app.mirror.android.screen.client.features.main.restartDiscovery
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body that restarts head-unit discovery. */
class RestartDiscoveryCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the given scope and suspends until restartDiscovery returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = restartDiscovery()
}
