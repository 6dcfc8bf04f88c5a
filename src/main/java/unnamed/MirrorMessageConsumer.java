/*
 * Forwards each byte array from the transport layer to MainActivity.sendMessage, wrapped in a
 * message from MessageFactory. The type fixed at construction picks the message code and any
 * header that goes before the payload. Types 0 and 2 prepend integer fields, while type 1 sends
 * the payload unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity;

import kotlin.jvm.internal.ByteSpreadBuilder;

import link.core.transport.protocol.session.config.MirrorConfig;
import link.core.transport.protocol.session.message.handler.DataConsumer;
import link.core.transport.protocol.session.message.handler.MessageFactory;
import link.util.codec.bytes.convert.ByteUtils;

public final class MirrorMessageConsumer<T> implements DataConsumer<byte[]> {

    public final int type;
    public final Object activity;

   public MirrorMessageConsumer(int type, Object obj) {
        this.type = type;
        this.activity = obj;
    }

    @Override
    public final void accept(byte[] msg) {
        switch(this.type) {
            case 0:
                // The stored display size is read again on every call, and a missing key yields 0,
                // so the header then carries 0 for width or height.
                int displayWidth = MMKV.defaultMMKV().getInt("DisplayWidth", 0);
                int displayHeight = MMKV.defaultMMKV().getInt("DisplayHeight", 0);
                MainActivity mainActivity1 = (MainActivity) activity;
                // Capacity 6 covers the five header ints plus the payload, which are added in the
                // order width, height, format, frame rate, orientation and then msg.
                ByteSpreadBuilder videoBuilder = new ByteSpreadBuilder(6);
                videoBuilder.addSpread(ByteUtils.intToBytes(displayWidth));
                videoBuilder.addSpread(ByteUtils.intToBytes(displayHeight));
                videoBuilder.addSpread(ByteUtils.intToBytes(MirrorConfig.videoFormat));
                videoBuilder.addSpread(ByteUtils.intToBytes(MirrorConfig.frameRate));
                // orientation step converted to degrees
                videoBuilder.addSpread(ByteUtils.intToBytes(MirrorConfig.orientation * 90));
                videoBuilder.addSpread(msg);
                MainActivity.sendMessage(mainActivity1, MessageFactory.INSTANCE.createMessage(2305, videoBuilder.toArray()));
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) activity;
                MainActivity.sendMessage(mainActivity, MessageFactory.INSTANCE.createMessage(2311, msg));
                break;
            case 2:
                MainActivity mainActivity3 = (MainActivity) activity;
                // When audioEnabled is false the payload is dropped and nothing at all is sent.
                if (mainActivity3.audioEnabled) {
                    ByteSpreadBuilder audioBuilder = new ByteSpreadBuilder(4);
                    audioBuilder.addSpread(ByteUtils.intToBytes(44100));
                    audioBuilder.addSpread(ByteUtils.intToBytes(1));
                    audioBuilder.addSpread(ByteUtils.intToBytes(16));
                    audioBuilder.addSpread(msg);
                    MainActivity.sendMessage(mainActivity3, MessageFactory.INSTANCE.createMessage(2324, audioBuilder.toArray()));
                    break;
                } else {
                    return;
                }
            // Any other type raises a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
