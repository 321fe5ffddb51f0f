/*
 * Stand-in for the app's wallpaper backend, which can't be had here: a small HTTP server on
 * 127.0.0.1. GET / answers {"WallpapersData":[{"ImagePath":url,"ImageThumb":url},...]}, one entry
 * for each image file in the folder it is given; GET /<file name> serves that file.
 * Run: java stubs/backend/WallpaperServer.java <folder> <port>
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WallpaperServer {

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            List<String> images = imageNames(folder);
            byte[] body;
            String type;
            if (name.isEmpty()) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                StringBuilder json = new StringBuilder("{\"WallpapersData\":[");
                for (String image : images) {
                    String url = base + URLEncoder.encode(image, "UTF-8").replace("+", "%20");
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                            .append("{\"ImagePath\":\"").append(url).append("\",\"ImageThumb\":\"").append(url).append("\"}");
                }
                body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (images.contains(name)) {
                body = Files.readAllBytes(new File(folder, name).toPath());
                type = URLConnection.guessContentTypeFromName(name);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static List<String> imageNames(File folder) {
        List<String> names = new ArrayList<>();
        String[] files = folder.list();
        if (files != null) {
            Arrays.sort(files);
            for (String file : files) {
                if (file.matches("(?i).+\\.(png|jpe?g|gif|webp|bmp)") && new File(folder, file).isFile()) {
                    names.add(file);
                }
            }
        }
        return names;
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        start(folder, Integer.parseInt(args[1]));
        System.out.println("Serving " + imageNames(folder).size() + " wallpapers from " + folder + " at http://127.0.0.1:" + args[1] + "/");
    }
}
