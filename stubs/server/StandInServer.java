// Stand-in for the app's server, which can't be had: answers each API path from the data files beside it.
import com.sun.net.httpserver.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    static final Path DATA = Path.of(System.getProperty("data", "stubs/server/data"));
    static final AtomicInteger USERS = new AtomicInteger();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8300;
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", StandInServer::handle);
        s.setExecutor(Executors.newFixedThreadPool(4));
        s.start();
        System.out.println("Stand-in server on 127.0.0.1:" + port + ", data " + DATA.toAbsolutePath());
    }

    static void handle(HttpExchange x) throws java.io.IOException {
        String name = x.getRequestURI().getPath().substring(1);
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(x.getRequestMethod() + " /" + name + " token=" + x.getRequestHeaders().getFirst("token") + " body=" + body);
        System.out.flush();
        String base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
        Path json = DATA.resolve(name + ".json"), txt = DATA.resolve(name + ".txt"), raw = DATA.resolve(name);
        boolean ok = !name.isEmpty() && !name.contains("..");
        int code = 200;
        String type;
        byte[] out;
        if (ok && Files.isRegularFile(json)) {
            String c = Files.readString(json).replace("{base}", base);
            if (name.equals("app_init"))
                c = c.replace("{user_id}", "" + USERS.incrementAndGet()).replace("{token}", UUID.randomUUID().toString());
            type = "application/json";
            out = ("{\"code\":200,\"msg\":\"ok\",\"result\":" + c.strip() + "}").getBytes(StandardCharsets.UTF_8);
        } else if (ok && Files.isRegularFile(txt)) {
            type = "text/plain; charset=utf-8";
            out = Files.readString(txt).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        } else if (ok && Files.isRegularFile(raw)) {
            type = name.endsWith(".png") ? "image/png" : "application/octet-stream";
            out = Files.readAllBytes(raw);
        } else {
            code = 404;
            type = "application/json";
            out = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }
}
