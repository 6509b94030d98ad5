// Stand-in for the app's ad-config server (host cfg.config-host.example, not reachable here): a small
// HTTP server on 127.0.0.1:80 serving files from stubs/configserver/www. The host is pointed at this
// machine by the JVM hosts file stubs/hosts (-Djdk.net.hosts.file=stubs/hosts).
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The config path (SettingManager's URL, /eco/adscfg) answers GET (with its query) and POST alike
 * with the config JSON: www/adscfg.json, or the text / file given to serveText / serveFile. Any other
 * path is the file of that path under www (the push apps' icons, the policy page); 404 when missing.
 * <p>
 * From a shell (in the project folder, as root for port 80):
 * java -cp target/classes configserver.ConfigServer [config.json]
 */
public class ConfigServer {
    public static final String CONFIG_PATH = "/eco/adscfg";
    public static final int PORT = 80;

    private static final File ROOT = new File("stubs/configserver/www");
    private static HttpServer server;
    private static volatile String configText;

    public static void main(String[] args) throws IOException {
        if (args.length > 0) {
            serveFile(args[0]);
        }
        start();
        System.out.println("Config server on http://127.0.0.1:" + PORT + CONFIG_PATH + " serving " + ROOT.getAbsolutePath());
    }

    /** Starts serving (once; a second call while running does nothing). */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        created.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        created.start();
        server = created;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Serves this JSON text as the config from now on. */
    public static void serveText(String json) {
        configText = json;
    }

    /** Serves the content of this file as the config from now on. */
    public static void serveFile(String path) throws IOException {
        configText = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** Back to www/adscfg.json. */
    public static void serveDefault() {
        configText = null;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        byte[] content = null;
        String type = "application/octet-stream";
        if (CONFIG_PATH.equals(path)) {
            String text = configText;
            content = text != null ? text.getBytes(StandardCharsets.UTF_8) : read(new File(ROOT, "adscfg.json"));
            type = "application/json; charset=utf-8";
        } else if (!path.contains("..")) {
            content = read(new File(ROOT, path));
            if (path.endsWith(".png")) {
                type = "image/png";
            } else if (path.endsWith(".html")) {
                type = "text/html; charset=utf-8";
            }
        }
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private static byte[] read(File file) throws IOException {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }
}
