// Stand-in for the internet radio's servers (the station list that RemoteDataFetcher reads, each
// station's stream address and "now playing" feed with its cover, and the MP3 streams), on this
// machine: the JDK's HTTP server. It lists two stations: the first streams radio.mp3 (a 4 s tone made for it with lame)
// a dozen times over, the second names a stream that is missing (404).
// Start: java -cp "target/classes:target/lib/*" standin.RadioServer [port, 8027] [mp3, stubs/standin/radio.mp3]
// and the client with -Dclient.radioStations=http://localhost:8027/stations
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import unnamed.ConstantStrings;
import unnamed.LangStrings;
import unnamed.LiteralStrings;
import unnamed.StringTable6;
import unnamed.StringTable9;

public class RadioServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8027;
        byte[] mp3 = Files.readAllBytes(Paths.get(args.length > 1 ? args[1] : "stubs/standin/radio.mp3"));
        String base = "http://localhost:" + port;
        JsonArray stations = new JsonArray();
        for (int i = 0; i < 2; ++i) {
            JsonObject station = new JsonObject();
            station.addProperty(LiteralStrings.strings[813], "Stand-in station " + i);
            station.addProperty(StringTable9.strings[56], "stand-in");
            station.addProperty(StringTable9.strings[55], i == 0 ? "tone" : "missing stream");
            station.addProperty(StringTable9.strings[57], base + "/playing/" + i);
            station.addProperty(StringTable9.strings[58], base + "/source/" + i);
            stations.add(station);
        }
        JsonObject list = new JsonObject();
        list.add(StringTable9.strings[54], stations);
        ByteArrayOutputStream cover = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", cover);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            System.out.println("radio asked: " + path);
            if (path.equals("/stations")) {
                answer(exchange, list.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/source/")) {
                answer(exchange, (base + "/stream/" + path.substring(8) + ".mp3\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/playing/")) {
                // What the station plays: its cover, title, artist and seconds to the next look.
                String n = path.substring(9);
                String feed = element(ConstantStrings.stringPool[363], "station" + n)
                        + element(StringTable6.strings[250], base + "/cover.png") + element(StringTable6.strings[251], "Tone " + n)
                        + element(StringTable6.strings[252], "stand-in") + element(LangStrings.strings[612], "30");
                answer(exchange, element("feed", element(StringTable6.strings[249], feed)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/cover.png")) {
                answer(exchange, cover.toByteArray());
            } else if (path.equals("/stream/0.mp3")) {
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int i = 0; i < 12; ++i) {
                        out.write(mp3);
                        out.flush();
                        Thread.sleep(3000L);
                    }
                } catch (IOException | InterruptedException e) {
                    System.out.println("stream closed by the client");
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        System.out.println("radio stand-in listening on " + port);
    }

    private static String element(String name, String text) {
        return "<" + name + ">" + text + "</" + name + ">";
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
