/*
 * Tests the Wi-Fi connection under Robolectric against a head unit that either runs as a separate
 * JVM on a free local port or is served by the test itself on a raw socket. waitFor pumps the main
 * looper while socket threads work. The tests cover a live link, a failed connection, a heartbeat
 * timeout, frames split or joined in transit, and Codec's byte layout.
 */
package app.jobs

import android.os.Looper
import android.widget.TextView
import app.messaging.transport.protocol.codec.binary.decode.MessageWrapper
import app.mirror.android.screen.client.protocol.message.codec.Codec
import app.mobile.client.features.main.support.tasks.HeartbeatRunnable
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.cyvivik.android.zlink.rainbow.proto.MirrorBtVerProto.bt_audio_ver
import com.jidouauto.projection.sender.R
import link.sdk.core.projection.feature.state.listener.dispatch.StateDispatcher
import link.core.transport.protocol.session.message.handler.MessageFactory
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Runs the head-unit stand-in as its own program on a free port of this machine. */
class HeadUnitProcess {
    /**
     * Port 0 makes the system choose a free port; the socket is closed at once so the child
     * process can bind that number.
     */
    val port = ServerSocket(0).use { it.localPort }
    val lines = LinkedBlockingQueue<String>()
    /**
     * Stderr is merged into stdout so every line the head unit prints reaches lines.
     */
    private val process = ProcessBuilder("java", "-cp", File("target/classes").absolutePath, "headunit.HeadUnit", "$port")
        .redirectErrorStream(true).start()

    init {
        // A daemon thread never holds the test JVM open; runCatching ends it quietly when destroy
        // closes the stream.
        Thread { runCatching { BufferedReader(InputStreamReader(process.inputStream)).lineSequence().forEach { lines.add(it) } } }
            .apply { isDaemon = true }.start()
        expect("head unit listening on $port")
    }

    fun expect(line: String) {
        // Non-matching lines are consumed and lost; the ten-second limit restarts with each line
        // read.
        while (true) if ((lines.poll(10, TimeUnit.SECONDS) ?: error("no \"$line\" from the head unit")) == line) return
    }

    fun stop() = process.destroy()
}

/** Runs the main looper until done holds, for at most ten seconds. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Opens the main screen, picks the head unit found on port and confirms the connection. */
fun connect(port: Int): MainActivity {
    val main = launchMain().get()
    findHeadUnit("car", port)
    shadowOf(main.binding.wifiDirectList).performItemClick(0)
    val pop = main.wifiConnectPop!!
    assertTrue(pop.isShowing)
    assertEquals("car", pop.findViewById<TextView>(R.id.wifi_connect_name).text)
    // Returns once the click is handled; callers then wait for connectionSession.
    pop.findViewById<TextView>(R.id.wifi_connect_confirm).performClick()
    return main
}

@RunWith(RobolectricTestRunner::class)
class ConnectJobTest {
    private var headUnit: HeadUnitProcess? = null

    @After
    fun stopHeadUnit() {
        headUnit?.stop()
    }

    @Test
    fun connectsToTheHeadUnitOverWifi() {
        val headUnit = HeadUnitProcess().also { this.headUnit = it }
        val main = connect(headUnit.port)
        assertTrue(main.connecting)
        waitFor { main.connectionSession != null }
        assertFalse(main.connecting)
        assertEquals(true, MainActivity.getViewModel(main).wifiConnected)

        val connectedAt = main.lastHeartbeatTime
        // Waits for a heartbeat from the head unit after connecting, before sending.
        waitFor { main.lastHeartbeatTime > connectedAt }
        MainActivity.sendMessage(main, MessageFactory.createMessage(2311, ByteArray(7)))
        headUnit.expect("recv id=2311 len=7")
    }

    @Test
    fun failedConnectionCountsARetryAndTellsTheUser() {
        // The port was free and nothing listens there, so the connection fails.
        val main = connect(ServerSocket(0).use { it.localPort })
        waitFor { main.retryCount == 1 }
        // One more pass runs work posted after the count changed, such as the toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.connecting)
        assertNull(main.connectionSession)
        assertEquals(main.getString(R.string.connect_failed) + " (1)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun silentHeadUnitRestartsTheConnection() {
        val headUnit = HeadUnitProcess().also { this.headUnit = it }
        val main = connect(headUnit.port)
        waitFor { main.connectionSession != null }
        val session = main.connectionSession
        // Backdating the last heartbeat by three seconds is enough for HeartbeatRunnable, run
        // directly here, to reconnect.
        main.lastHeartbeatTime = System.currentTimeMillis() - 3000
        HeartbeatRunnable(main).run()
        assertTrue(main.connecting)
        waitFor { main.connectionSession != null && main.connectionSession !== session }
        assertNotSame(session, main.connectionSession)
    }

    @Test
    fun headUnitFramesSplitOrJoinedOnTheWayAllArrive() {
        // The test plays the head unit: it accepts the app's socket and writes raw frames.
        ServerSocket(0).use { server ->
            val main = connect(server.localPort)
            server.accept().use { socket ->
                fun frame(id: Int, fit: Int?) = Codec.encode(MessageWrapper(id, fit?.let { bt_audio_ver.newBuilder().setIsFitBtAudio(it).build().toByteArray() } ?: ByteArray(0)))
                val out = socket.getOutputStream()
                val on = frame(StateDispatcher.BT_AUDIO_VER, 1)
                // The first four bytes, then the rest 300 ms later, so the reader must keep a
                // partial frame and join it.
                out.write(on, 0, 4)
                out.flush()
                Thread.sleep(300)
                out.write(on, 4, on.size - 4)
                out.flush()
                waitFor { main.fitBtAudio }
                // Two frames in one write; fitBtAudio turning false shows the second frame in the
                // chunk is parsed too.
                out.write(frame(StateDispatcher.HEARTBEAT, null) + frame(StateDispatcher.BT_AUDIO_VER, 2))
                out.flush()
                waitFor { !main.fitBtAudio }
            }
        }
    }

    @Test
    fun codecFraming() {
        val bytes = Codec.encode(MessageWrapper(2305, byteArrayOf(1, 2, 3)))
        // Worked: length 7 is the 4 id bytes plus 3 payload bytes, then id 2305 = 9 * 256 + 1
        // big-endian, then the payload.
        assertArrayEquals(byteArrayOf(0, 0, 0, 7, 0, 0, 9, 1, 1, 2, 3), bytes)
        val decoded = Codec.decode(bytes)!!
        assertEquals(2305, decoded.id)
        assertArrayEquals(byteArrayOf(1, 2, 3), decoded.msg as ByteArray)
        assertNull(Codec.decode(bytes.copyOf(10)))
        // Declared length 3 is less than the 4-byte id, so this returns null.
        assertNull(Codec.decode(byteArrayOf(0, 0, 0, 3, 0, 0, 9, 0)))
    }
}
