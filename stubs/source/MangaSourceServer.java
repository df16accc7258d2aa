// Stand-in for the manga web site the app reads: serves catalogue.json beside this file.
// GET /search?q=TEXT lists the headers whose names hold TEXT, case-insensitive; GET /URL serves the
// details of the manga with that url; anything else is 404.
package source;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MangaSourceServer {
    /**
     * Starts serving on the port of address, the app's source_url setting.
     */
    public static HttpServer start(String address) throws IOException, JSONException {
        JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/source/catalogue.json")), "UTF-8"));
        URL url = new URL(address);
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String query = String.valueOf(exchange.getRequestURI().getQuery()).replaceFirst("^q=", "").toLowerCase();
            Object body = path.equals("search") ? new JSONArray() : null;
            try {
                for (int i = 0; i < catalogue.length(); i++) {
                    JSONObject manga = catalogue.getJSONObject(i);
                    if (body == null && manga.getString("url").equals(path)) {
                        body = manga;
                    } else if (body instanceof JSONArray && manga.getString("name").toLowerCase().contains(query)) {
                        ((JSONArray) body).put(new JSONObject(manga, new String[]{"id", "name", "url"}));
                    }
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            byte[] bytes = String.valueOf(body).getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
