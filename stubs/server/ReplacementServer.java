/*
 * startOnce reads data.json once per process, guarded by a synchronized static flag that is set
 * only after the server has started. serve sends the suggestion path to the place filter whatever
 * the method. For the three backend paths it parses the POST form field postData as JSON, then
 * keeps rows whose title contains the keyword plus query and whose source matches when one is
 * given. Backend results come 20 a page, and place results page_size (10 by default) from page_num
 * (0 by default). An unknown path gives 404, and a body that fails to parse gives 400.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * Replacement server: stands in for the map place API and the app's own backend, which can't be
 * reached here. It answers from stubs/server/data.json, filtering and paging by the request:
 * GET /place/v2/suggestion (places), POST /api/scenicspots, /api/panoramas and /api/streetviews.
 * Tests and AppLauncher start it on port 8765, where the app's api_host setting points.
 */
public class ReplacementServer extends NanoHTTPD {

    public static final int PORT = 8765;
    private static boolean started;

    private final JsonObject data;
    private final Gson gson = new Gson();

    ReplacementServer(JsonObject data) {
        super("127.0.0.1", PORT);
        this.data = data;
    }

    /** Starts the server once per process. */
    public static synchronized void startOnce() throws IOException {
        if (started) {
            return;
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)) {
            new ReplacementServer(new Gson().fromJson(reader, JsonObject.class)).start(SOCKET_READ_TIMEOUT, true);
        }
        started = true;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if ("/place/v2/suggestion".equals(uri)) {
            return json(suggestion(session.getParms()));
        }
        if (Method.POST.equals(session.getMethod()) && BACKEND.containsKey(uri)) {
            try {
                Map<String, String> files = new HashMap<>();
                session.parseBody(files);
                return json(backend(BACKEND.get(uri), gson.fromJson(files.get("postData"), JsonObject.class)));
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
            }
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }

    /** The backend's paths and the data each pages through. */
    private static final Map<String, String> BACKEND = new HashMap<>();

    static {
        BACKEND.put("/api/scenicspots", "scenicspots");
        BACKEND.put("/api/panoramas", "panoramas");
        BACKEND.put("/api/streetviews", "streetviews");
    }

    /** Rows of one source (scenic spots) whose title holds the keyword or query, 20 a page. */
    private JsonObject backend(String table, JsonObject request) {
        String keyword = text(request, "keyword") + text(request, "query");
        String source = text(request, "source");
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(table)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("title").getAsString().contains(keyword)
                    && (source.isEmpty() || source.equals(row.get("source").getAsString()))) {
                found.add(row);
            }
        }
        JsonObject content = new JsonObject();
        content.add("content", page(found, request.has("page") ? request.get("page").getAsInt() : 0, 20));
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("data", content);
        return body;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private Response json(JsonObject body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", gson.toJson(body));
    }

    /** Places whose name or address holds the query, in the region (全国, 全球 or a city) and radius. */
    private JsonObject suggestion(Map<String, String> params) {
        String query = params.getOrDefault("query", "").toLowerCase();
        String region = params.getOrDefault("region", "全球");
        String location = params.get("location");
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            String city = place.get("city").getAsString();
            double lat = place.get("lat").getAsDouble();
            double lng = place.get("lng").getAsDouble();
            boolean matches = place.get("name").getAsString().toLowerCase().contains(query)
                    || place.get("address").getAsString().toLowerCase().contains(query);
            boolean inRegion = "全球".equals(region) || ("全国".equals(region) ? inChina(lat, lng) : city.equals(region));
            if (matches && inRegion && (location == null || within(location, params.get("radius"), lat, lng))) {
                JsonObject item = new JsonObject();
                item.addProperty("name", place.get("name").getAsString());
                item.addProperty("address", place.get("address").getAsString());
                item.addProperty("city", city);
                JsonObject point = new JsonObject();
                point.addProperty("lat", lat);
                point.addProperty("lng", lng);
                item.add("location", point);
                found.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.add("result", page(found, intParam(params, "page_num", 0), intParam(params, "page_size", 10)));
        return body;
    }

    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            slice.add(all.get(i));
        }
        return slice;
    }

    static int intParam(Map<String, String> params, String name, int def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    static boolean inChina(double lat, double lng) {
        return lat >= 18 && lat <= 54 && lng >= 73 && lng <= 135;
    }

    /** Whether lat,lng is within radius metres of "lat,lng" (haversine). */
    static boolean within(String center, String radius, double lat, double lng) {
        String[] parts = center.split(",");
        double lat0 = Math.toRadians(Double.parseDouble(parts[0]));
        double lat1 = Math.toRadians(lat);
        double dLat = lat1 - lat0;
        double dLng = Math.toRadians(lng - Double.parseDouble(parts[1]));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat0) * Math.cos(lat1) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double metres = 2 * 6371000 * Math.asin(Math.sqrt(a));
        return metres <= Double.parseDouble(radius == null || radius.isEmpty() ? "1000" : radius);
    }
}
