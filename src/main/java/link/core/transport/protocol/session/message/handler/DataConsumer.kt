/*
 * A single-method callback that receives one value of type T.
 */
package link.core.transport.protocol.session.message.handler

fun interface DataConsumer<T> {
    fun accept(data: T)
}
