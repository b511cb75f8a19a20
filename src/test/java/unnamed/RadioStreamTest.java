package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The radio's stream: MPEG audio frame headers read by the client's frame reader, a stream of
 * silent frames decoded to the sample writer until it ends, and the station list read from the
 * address that client.radioStations gives.
 */
public class RadioStreamTest {

    /** Frames of MPEG-1 layer III at 128 kbit/s and 44100 Hz with zero side info: silence. */
    private static byte[] silentFrames(int count, boolean mono) {
        byte[] data = new byte[count * 417];
        for (int i = 0; i < count; ++i) {
            data[i * 417] = (byte) 0xFF;
            data[i * 417 + 1] = (byte) 0xFB;
            data[i * 417 + 2] = (byte) 0x90;
            data[i * 417 + 3] = (byte) (mono ? 0xC0 : 0x00);
        }
        return data;
    }

    private static final class Writer implements ChunkWriter {
        int samples;
        int nonZero;
        boolean finished;

        public void writeShorts(short[] data, int offset, int length) {
            samples += length;
            for (int i = offset; i < offset + length; ++i) {
                if (data[i] != 0) {
                    ++nonZero;
                }
            }
        }

        public void flush() {
        }

        public void finish() {
            finished = true;
        }

        public void addChunk(PathFinder chunk) {
        }

        public int size() {
            return 0;
        }
    }

    @Test
    public void silentStreamDecodedToItsEnd() throws Exception {
        Writer writer = new Writer();
        StreamDecoder decoder = new StreamDecoder(new ByteArrayInputStream(silentFrames(3, false)), writer);
        assertFalse(decoder.play(Integer.MAX_VALUE));
        assertTrue(writer.finished);
        assertEquals(3 * 1152 * 2, writer.samples);
        assertEquals(0, writer.nonZero);
    }

    @Test
    public void frameHeaderReadPerFrame() throws Exception {
        RandomSource source = new RandomSource(new ByteArrayInputStream(silentFrames(1, true)));
        Frame frame = source.readNext();
        assertEquals(3, frame.variant);
        assertEquals(3, frame.mode);
        assertEquals(44100, frame.getLength());
        source.flush();
        assertNull(source.readNext());
    }

    @Test
    public void monoStreamWritesOneChannel() throws Exception {
        Writer writer = new Writer();
        new StreamDecoder(new ByteArrayInputStream(silentFrames(2, true)), writer).decode(5);
        assertEquals(2 * 1152, writer.samples);
    }

    @Test
    public void stationListReadFromTheSetting() throws Exception {
        String station = "{\"" + LiteralStrings.strings[813] + "\":\"one\",\"" + StringTable9.strings[56] + "\":\"a\",\""
                + StringTable9.strings[55] + "\":\"c\",\"" + StringTable9.strings[57] + "\":\"feed\",\""
                + StringTable9.strings[58] + "\":\"source\"}";
        byte[] body = ("{\"" + StringTable9.strings[54] + "\":[" + station + "]}").getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("client.radioStations", "http://localhost:" + server.getAddress().getPort() + "/stations");
        List<ResourceEntry3> stations = RemoteDataFetcher.fetchRecords();
        server.stop(0);
        assertEquals(1, stations.size());
        assertEquals("one", stations.get(0).getCategory());
        assertEquals("source", stations.get(0).getSourceUrl());
    }

    /** A stop pressed while the stream is still opening leaves no player behind once it opens. */
    @Test
    public void stopWhileOpeningLeavesNoPlayer() throws Exception {
        byte[] body = silentFrames(3, false);
        CountDownLatch requested = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requested.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AudioPlayer before = RemoteDataFetcher.getLoader();
        RemoteDataFetcher.startLoading("http://localhost:" + server.getAddress().getPort() + "/stream");
        assertTrue(requested.await(5, TimeUnit.SECONDS));
        RemoteDataFetcher.stopLoading();
        answer.countDown();
        for (int i = 0; i < 100 && RemoteDataFetcher.getLoader() == before; ++i) {
            Thread.sleep(50);
        }
        for (int i = 0; i < 20 && !RemoteDataFetcher.isLoaded(); ++i) {
            Thread.sleep(50);
        }
        boolean loaded = RemoteDataFetcher.isLoaded();
        RemoteDataFetcher.stopLoading();
        server.stop(0);
        assertFalse(loaded);
    }
}
