/*
 * Pairs an integer id with a message of any type; equality and hashing compare both fields.
 */
package app.messaging.transport.protocol.codec.binary.decode

data class MessageWrapper(val id: Int, val msg: Any) {
    companion object {

    }
}
