package link.util.codec.bytes.convert;

import java.nio.ByteBuffer;

public final class ByteUtils {
    /** Big-endian, as the wire format's header ints. */
    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }
}
