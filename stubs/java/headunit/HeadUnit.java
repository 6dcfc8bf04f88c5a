// Stand-in for the car head unit, used because the real device is not available here.
package headunit;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public final class HeadUnit {
    private static final int HEARTBEAT = 2304;

    private HeadUnit() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java headunit.HeadUnit <port>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "heartbeat");
            t.setDaemon(true);
            return t;
        });
        Socket current = null;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try { server.close(); } catch (IOException ignored) { }
            }));
            System.out.println("head unit listening on " + port);
            while (!Thread.currentThread().isInterrupted()) {
                Socket s;
                try {
                    s = server.accept();
                } catch (SocketException e) {
                    break;
                }
                if (current != null) current.close();
                current = s;
                Thread reader = new Thread(() -> serve(s, timer), "connection");
                reader.setDaemon(true);
                reader.start();
            }
        } finally {
            if (current != null) current.close();
            timer.shutdownNow();
        }
    }

    private static void serve(Socket s, ScheduledExecutorService timer) {
        ScheduledFuture<?> beat = null;
        try (s) {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            beat = timer.scheduleAtFixedRate(() -> {
                try {
                    synchronized (out) {
                        out.writeInt(4);
                        out.writeInt(HEARTBEAT);
                        out.flush();
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }, 1000, 1000, TimeUnit.MILLISECONDS);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                int len = in.readInt() - 4;
                int id = in.readInt();
                if (len < 0) throw new IOException("bad frame length");
                in.readFully(new byte[len]);
                System.out.println("recv id=" + id + " len=" + len);
            }
        } catch (IOException e) {
            System.out.println("disconnected");
        } finally {
            if (beat != null) beat.cancel(false);
        }
    }
}
