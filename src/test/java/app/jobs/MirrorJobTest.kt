/*
 * Tests screen mirroring under Robolectric, with HostProjectionManager standing in for the host's
 * capture service. One test follows a capture grant through MirrorService to the head unit
 * process, and another a refusal. The rest feed incoming frames through Codec and Dispatcher, and
 * read outgoing video and audio headers from an EmbeddedChannel.
 */
package app.jobs

import android.app.Activity
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import app.messaging.transport.protocol.codec.binary.decode.MessageWrapper
import app.mirror.android.screen.client.protocol.message.codec.Codec
import app.mirror.android.screen.client.protocol.message.dispatch.Dispatcher
import app.mobile.android.link.client.feature.main.ActionSocketClient
import app.mobile.android.link.client.feature.main.WifiConnectAction
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.cyvivik.android.zlink.rainbow.features.mirror.MirrorService
import com.cyvivik.android.zlink.rainbow.features.popupWindow.WifiConnectPop
import com.cyvivik.android.zlink.rainbow.proto.MirrorBtVerProto.bt_audio_ver
import com.jidouauto.projection.sender.R
import com.tencent.mmkv.MMKV
import io.netty.channel.embedded.EmbeddedChannel
import link.core.transport.protocol.session.config.MirrorConfig
import link.sdk.core.projection.feature.state.listener.dispatch.StateDispatcher
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import unnamed.MirrorMessageConsumer
import unnamed.MirrorResultCallback
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration

/** The host's screen-capture service: a granted result gives a projection; Robolectric has none. */
@Implements(MediaProjectionManager::class)
class HostProjectionManager {
    @Implementation
    fun getMediaProjection(resultCode: Int, data: Intent): MediaProjection? {
        // A refused result yields no projection.
        if (resultCode != Activity.RESULT_OK) return null
        // Every IMediaProjection call on the proxy returns true, 0, a new Binder or null according
        // to its return type. That is enough for MediaProjection to be built and used here.
        val impl = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> true
                Integer.TYPE -> 0
                IBinder::class.java -> Binder()
                else -> null
            }
        } as IMediaProjection
        val app = RuntimeEnvironment.getApplication()
        return MediaProjection(app, impl, app.getSystemService(DisplayManager::class.java))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostProjectionManager::class])
class MirrorJobTest {
    private var headUnit: HeadUnitProcess? = null

    @After
    fun stopHeadUnit() {
        headUnit?.stop()
    }

    @Test
    fun mirroringStartsOnceCaptureIsAllowed() {
        // A fake H.264 encoder with 1024-byte buffers that copies input to output, so frames reach
        // the head unit without a real codec.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1024, 1024) { input, output -> output.put(input) })
        val headUnit = HeadUnitProcess().also { this.headUnit = it }
        val main = connect(headUnit.port)
        waitFor { main.connectionSession != null }

        val request = shadowOf(main).nextStartedActivityForResult
        // Once connected, the app requests screen capture with the standard capture intent.
        assertTrue(request.intent.filterEquals(main.getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent()))
        // Granting it makes the app start MirrorService.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(MirrorService::class.java.name, started.component!!.className)
        val wifi = shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java))
        // Wi-Fi lock counts are compared against this starting value.
        val locks = wifi.activeLockCount
        val service = Robolectric.buildService(MirrorService::class.java, started).create().startCommand(0, 1)
        // MirrorService posts its foreground notification with id 1 and holds one more Wi-Fi lock
        // while it runs.
        assertEquals(1, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals(locks + 1, wifi.activeLockCount)

        // A second of looper time lets capture and encoding produce output.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // One 2308 message with a 2-byte payload while mirroring, and one with an empty payload
        // after stopMirror.
        headUnit.expect("recv id=2308 len=2")
        MainActivity.stopMirror(main)
        headUnit.expect("recv id=2308 len=0")
        service.destroy()
        // Destroying the service releases its lock.
        assertEquals(locks, wifi.activeLockCount)
    }

    @Test
    fun refusedCaptureShowsTheFailure() {
        val main = launchMain().get()
        // A canceled result given to MirrorResultCallback(1, main) shows mirror_failed and starts
        // no service.
        MirrorResultCallback<Any>(1, main).onActivityResult(androidx.activity.result.ActivityResult(Activity.RESULT_CANCELED, null))
        assertEquals(main.getString(R.string.mirror_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun headUnitMessagesReachTheirListeners() {
        val main = launchMain().get()
        // Each payload round-trips through Codec before Dispatcher, as a frame read from the
        // socket would.
        fun receive(id: Int, payload: ByteArray) = Dispatcher.dispatch(Codec.decode(Codec.encode(MessageWrapper(id, payload)))!!)
        receive(StateDispatcher.BT_AUDIO_VER, bt_audio_ver.newBuilder().setIsFitBtAudio(1).build().toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        // isFitBtAudio 1 turns fitBtAudio on, and 2 turns it off.
        assertTrue(main.fitBtAudio)
        receive(StateDispatcher.BT_AUDIO_VER, bt_audio_ver.newBuilder().setIsFitBtAudio(2).build().toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.fitBtAudio)
        receive(StateDispatcher.HEARTBEAT, ByteArray(0))
        // No looper pass runs before this check, so the heartbeat time is set during dispatch
        // itself.
        assertTrue(main.lastHeartbeatTime > 0)
    }

    @Test
    fun messageHeaders() {
        val main = launchMain().get()
        findHeadUnit("car", 5555)
        val channel = EmbeddedChannel()
        val client = ActionSocketClient(WifiConnectAction(WifiConnectPop(main, main.deviceList[0]), main, main.deviceList[0]), "127.0.0.1", 5555)
        // A succeeded future of the in-memory channel makes the client write there, where
        // readOutbound reads it back.
        client.channelFuture = channel.newSucceededFuture()
        main.connectionSession = client
        MMKV.defaultMMKV().putInt("DisplayWidth", 1080)
        MMKV.defaultMMKV().putInt("DisplayHeight", 1920)
        // Width 1080, height 1920 and one quarter turn go into the header.
        MirrorConfig.orientation = 1
        MirrorMessageConsumer<Any>(0, main).accept(byteArrayOf(9))
        val video = channel.readOutbound<MessageWrapper>()
        assertEquals(2305, video.id)
        // Worked: five 4-byte ints then the 1-byte payload make 21 bytes, and orientation 1 is
        // sent as 90, the degrees in one quarter turn.
        assertArrayEquals(ByteBuffer.allocate(21).putInt(1080).putInt(1920).putInt(MirrorConfig.videoFormat)
            .putInt(MirrorConfig.frameRate).putInt(90).put(9).array(), video.msg as ByteArray)
        // Resets the shared config so later tests see orientation 0.
        MirrorConfig.orientation = 0

        MirrorMessageConsumer<Any>(2, main).accept(byteArrayOf(7))
        // With audio disabled, nothing is written.
        assertNull(channel.readOutbound<MessageWrapper>())
        main.audioEnabled = true
        MirrorMessageConsumer<Any>(2, main).accept(byteArrayOf(7))
        val audio = channel.readOutbound<MessageWrapper>()
        assertEquals(2324, audio.id)
        // Three 4-byte ints, 44100, 1 and 16, then the payload make 13 bytes, sent under id 2324.
        assertArrayEquals(ByteBuffer.allocate(13).putInt(44100).putInt(1).putInt(16).put(7).array(), audio.msg as ByteArray)
    }
}
