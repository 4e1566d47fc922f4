package com.brivitor.carsticker.client.im;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitor.carsticker.client.protos.IMPacket;
import com.brivitor.carsticker.imserver.ImServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The IM stand-in server of this test run, at the port of im.url, and what the tests share. */
public final class ImTestServer {

    private static ImServer server;

    public static synchronized ImServer get() throws InterruptedException {
        if (server == null) {
            server = new ImServer(URI.create(System.getProperty("im.url")).getPort(), "alice:secret");
            server.startAndWait();
        }
        return server;
    }

    /** Runs the main looper, its clock moving on by stepMillis each 10 ms, until done holds. */
    public static void runUntil(BooleanSupplier done, long stepMillis) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            looper.idleFor(Duration.ofMillis(stepMillis));
        }
    }

    /** Runs the main looper while its clock moves on by millis. */
    public static void runFor(long millis) throws InterruptedException {
        long[] left = {millis / 100};
        runUntil(() -> left[0]-- <= 0, 100);
    }

    /** Decodes the Arrays.toString text that ImWsManager hands to its handler. */
    public static IMPacket decode(String arrayText) throws IOException {
        String[] items = arrayText.substring(1, arrayText.length() - 1).split(", ");
        byte[] bytes = new byte[items.length];
        for (int i = 0; i < items.length; i++) {
            bytes[i] = Byte.parseByte(items[i]);
        }
        return IMPacket.ADAPTER.decode(bytes);
    }

    /** The packets that the server has received since the last call. */
    public static List<IMPacket> receivedPackets() {
        List<IMPacket> packets = new ArrayList<>();
        try {
            for (byte[] frame; (frame = server.received.poll()) != null; ) {
                packets.add(IMPacket.ADAPTER.decode(frame));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return packets;
    }
}
