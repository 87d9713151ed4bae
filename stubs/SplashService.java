// Stand-in for the app's web service, for runs on this machine: not the real service.
// Answers every POST with the splash-screen JSON that UmSplashScreen reads, built from FOLDER:
// Logo and Background are the base64 of logo.png and background.png, UpdateDate their
// latest modification time, UpdateBy the logo's owner, and lstResult the content of lstResult.json.
// Start: java stubs/SplashService.java PORT FOLDER
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public class SplashService {

    public static void main(String[] args) throws Exception {
        Path folder = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = answer(folder).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("SplashService on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + folder);
    }

    static String answer(Path folder) throws java.io.IOException {
        Path logo = folder.resolve("logo.png");
        Path background = folder.resolve("background.png");
        for (Path image : new Path[] {logo, background}) {
            if (!Files.exists(image)) {
                return "{\"error\":\"" + image.getFileName() + " is missing\"}";
            }
        }
        return "{\"error\":\"\",\"result\":[{"
                + "\"Logo\":\"" + Base64.getEncoder().encodeToString(Files.readAllBytes(logo)) + "\","
                + "\"Background\":\"" + Base64.getEncoder().encodeToString(Files.readAllBytes(background)) + "\","
                + "\"UpdateBy\":\"" + Files.getOwner(logo).getName() + "\","
                + "\"UpdateDate\":\"" + Collections.max(List.of(Files.getLastModifiedTime(logo), Files.getLastModifiedTime(background))) + "\"}],"
                + "\"lstResult\":" + Files.readString(folder.resolve("lstResult.json")) + "}";
    }
}
