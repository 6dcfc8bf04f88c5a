/*
 * Holds one process-wide byte-array queue with a fixed capacity of 100.
 */
package app.mobile.client.core.shared.common.mirror;

import java.util.concurrent.ArrayBlockingQueue

object BooleanFlag {
    @JvmField
    val queue = ArrayBlockingQueue<ByteArray>(100)
}
