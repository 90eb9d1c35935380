/*
 * Stand-in for the app's servers (stubs/, not part of the game): a small HTTP server on loopback
 * that answers the game's http URLs with the files in stubs/server. The game's own URLs are left as
 * they are: the JVM's http.proxyHost/http.proxyPort settings send them here. A request for
 * NAME.php gets NAME.json, any other the file of that name.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppConfigServer {

    private final HttpServer server;

    private AppConfigServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free loopback port and points the JVM's http proxy at it. */
    public static AppConfigServer start() throws IOException {
        Path root = Paths.get(System.getProperty("stubs.dir", "stubs"), "server");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            Path file = root.resolve(name.endsWith(".php") ? name.replace(".php", ".json") : name);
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
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return new AppConfigServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
