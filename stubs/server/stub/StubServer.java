/*
 * Stand-in for the app's server behind R.string.string_new and R.string.string_data: it answers
 * GET and POST alike with the file at the asked path under its folder, and 404 where there is none.
 * On its own: java stubs/server/stub/StubServer.java [folder], from the project's root.
 */
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {

    /** The port that string_new and string_data name. */
    public static final int PORT = 8044;

    /** The folder with the channel list and the version reply. */
    public static final Path FILES = Paths.get("stubs/server/www");

    public static HttpServer start(Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Paths.get(args[0]) : FILES);
        System.out.println("Stub server on http://127.0.0.1:" + PORT + "/");
    }
}
