// Stand-in for the changelog server that the client reads at start (ClientMain, shown by the title
// screens' ServerListScreen), on this machine: the JDK's HTTP server answers every path with the
// changelog as the JSON object that the client parses, its entries under the client's version.
// Start: java -cp "target/classes:target/lib/*" standin.ChangelogServer [port, 8026] [version]
// and the client with -Dclient.changelog=http://localhost:8026/changelog
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import unnamed.ConstantStrings;
import unnamed.LangStrings;
import unnamed.LiteralStrings;

public class ChangelogServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8026;
        // The client's version: the placeholder it keeps while its properties file is missing.
        String version = args.length > 1 ? args[1] : LiteralStrings.strings[483];
        JsonObject entries = new JsonObject();
        String[][] lines = {{"Stand-in 1", "2026-12-01", "first entry"}, {"Stand-in 2", "2026-12-15", "second entry"}};
        for (String[] line : lines) {
            JsonObject entry = new JsonObject();
            entry.addProperty(ConstantStrings.stringPool[364], line[1]);
            entry.addProperty(LangStrings.strings[477], line[2]);
            entries.add(line[0], entry);
        }
        JsonObject changelog = new JsonObject();
        changelog.add(version, entries);
        byte[] body = changelog.toString().getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            System.out.println("changelog asked: " + exchange.getRequestURI());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("changelog stand-in listening on " + port);
    }
}
