/*
 * Stand-in for the app's sticker server, which can't be had here. A plain JDK HTTP server on 127.0.0.1 that
 * answers the five sticker API endpoints, serves the icons/ pictures (solid colour PNGs drawn in code) and the
 * ad database node "Ads" as Ads.json for the firebase-database stand-in. Every answer is computed from the data
 * file stubs/data/stickers.json (or the file named by the system property sticker.server.data).
 */
package stickerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StickerServer {

    private static final int PAGE_SIZE = 4;
    private static final int ICON_SIZE = 96;

    private final HttpServer server;
    private final JsonArray categories;
    private final JsonArray ads;
    // The position of a name in this list gives its icon colour.
    private final List<String> iconNames;

    private StickerServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.categories = data.getAsJsonArray("categories");
        this.ads = data.getAsJsonArray("ads");
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (JsonElement category : categories) {
            names.add(text(category, "icon"));
            for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("subcategories")) {
                names.add(text(sub, "outerIcon"));
                names.add(text(sub, "innerIcon"));
                names.add(text(sub, "tray"));
                for (JsonElement sticker : sub.getAsJsonObject().getAsJsonArray("stickers")) {
                    names.add(text(sticker, "file"));
                }
            }
        }
        this.iconNames = new ArrayList<>(names);
    }

    public static StickerServer start(int port) {
        String path = System.getProperty("sticker.server.data", "stubs/data/stickers.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StickerServer stickerServer = new StickerServer(server, data);
            server.createContext("/", stickerServer::handle);
            server.start();
            return stickerServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StickerServer stickerServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stickerServer.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (method.equals("GET") && path.startsWith("icons/")) {
                int index = iconNames.indexOf(path.substring("icons/".length()));
                if (index < 0) {
                    throw new ApiError(404, "Unknown icon: " + path);
                }
                // Multiplying by an odd number is one-to-one modulo 2^24, so every icon gets its own colour.
                send(exchange, 200, "image/png", png(((index + 1) * 0x9E3779B1) & 0xFFFFFF));
                return;
            }
            Map<String, String> form = method.equals("POST") ? readForm(exchange) : new HashMap<>();
            JsonElement body;
            switch (method + " " + path) {
                case "GET all-cats":
                    body = envelope(allCategories());
                    break;
                case "POST all-catwsub":
                    body = categoriesWithSubcategories(intField(form, "offset"));
                    break;
                case "GET trending":
                    body = envelope(trending());
                    break;
                case "POST all-stickerwsubcats":
                    body = envelope(subcategoriesWithStickers(category(intField(form, "cat_id"))));
                    break;
                case "POST sticker":
                    body = envelope(sticker(intField(form, "cat_id"), intField(form, "sub_id")));
                    break;
                // Only the path is matched, so query parameters such as shallow or orderBy are
                // ignored here, where the Firebase Realtime Database REST API would apply them
                // when reading the node.
                case "GET Ads.json":
                    body = ads;
                    break;
                default:
                    // Any other path gets 404 with a status/message body here, whereas the
                    // Firebase Realtime Database REST API answers a readable GET for a node that
                    // holds no data with 200 and null.
                    throw new ApiError(404, "Unknown endpoint: " + method + " /" + path);
            }
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("status", false);
            error.addProperty("message", e.getMessage());
            send(exchange, e.code, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray allCategories() {
        JsonArray list = new JsonArray();
        for (JsonElement category : categories) {
            JsonObject item = new JsonObject();
            item.addProperty("id", number(category, "id"));
            item.addProperty("name", text(category, "name"));
            item.addProperty("iconUrl", text(category, "icon"));
            list.add(item);
        }
        return list;
    }

    private JsonObject categoriesWithSubcategories(int offset) {
        int from = Math.min(Math.max(offset, 0), categories.size());
        int to = Math.min(from + PAGE_SIZE, categories.size());
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject category = categories.get(i).getAsJsonObject();
            JsonArray subcategories = new JsonArray();
            for (JsonElement sub : category.getAsJsonArray("subcategories")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", number(sub, "id"));
                item.addProperty("categoryId", String.valueOf(number(category, "id")));
                item.addProperty("name", text(sub, "name"));
                item.addProperty("outerIcon", text(sub, "outerIcon"));
                subcategories.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("categoryId", number(category, "id"));
            item.addProperty("categoryName", text(category, "name"));
            item.add("subcategories", subcategories);
            list.add(item);
        }
        JsonObject body = envelope(list);
        body.addProperty("num_rows", categories.size());
        return body;
    }

    private JsonArray trending() {
        JsonArray list = new JsonArray();
        for (JsonElement category : categories) {
            for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("subcategories")) {
                if (sub.getAsJsonObject().get("trending").getAsBoolean()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", number(sub, "id"));
                    item.addProperty("categoryId", String.valueOf(number(category, "id")));
                    item.addProperty("name", text(sub, "name"));
                    item.addProperty("innerIcon", text(sub, "innerIcon"));
                    list.add(item);
                }
            }
        }
        return list;
    }

    private JsonArray subcategoriesWithStickers(JsonObject category) {
        JsonArray list = new JsonArray();
        for (JsonElement sub : category.getAsJsonArray("subcategories")) {
            JsonArray stickers = new JsonArray();
            for (JsonElement sticker : sub.getAsJsonObject().getAsJsonArray("stickers")) {
                JsonObject item = new JsonObject();
                item.addProperty("url", text(sticker, "file"));
                stickers.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", number(sub, "id"));
            item.addProperty("categoryId", number(category, "id"));
            item.addProperty("name", text(sub, "name"));
            item.add("stickers", stickers);
            list.add(item);
        }
        return list;
    }

    private JsonObject sticker(int categoryId, int subcategoryId) {
        for (JsonElement sub : category(categoryId).getAsJsonArray("subcategories")) {
            if (number(sub, "id") == subcategoryId) {
                JsonObject subcat = new JsonObject();
                subcat.addProperty("tray", text(sub, "tray"));
                JsonArray stickers = new JsonArray();
                for (JsonElement sticker : sub.getAsJsonObject().getAsJsonArray("stickers")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("url", text(sticker, "file"));
                    item.addProperty("title", text(sticker, "title"));
                    item.addProperty("subcatId", subcategoryId);
                    stickers.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("subcat", subcat);
                data.add("stickers", stickers);
                return data;
            }
        }
        throw new ApiError(404, "Unknown subcategory " + subcategoryId + " in category " + categoryId);
    }

    private JsonObject category(int id) {
        for (JsonElement category : categories) {
            if (number(category, "id") == id) {
                return category.getAsJsonObject();
            }
        }
        throw new ApiError(404, "Unknown category: " + id);
    }

    private static JsonObject envelope(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static String text(JsonElement object, String key) {
        return object.getAsJsonObject().get(key).getAsString();
    }

    private static int number(JsonElement object, String key) {
        return object.getAsJsonObject().get(key).getAsInt();
    }

    private static int intField(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null) {
            throw new ApiError(400, "Missing field: " + name);
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Field " + name + " is not a number: " + value);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // A square PNG of one colour: 8-bit RGB, every row unfiltered, written by hand.
    private static byte[] png(int rgb) throws IOException {
        byte[] raw = new byte[ICON_SIZE * (1 + ICON_SIZE * 3)];
        int i = 0;
        for (int y = 0; y < ICON_SIZE; y++) {
            raw[i++] = 0;
            for (int x = 0; x < ICON_SIZE; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            deflater.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(ICON_SIZE).putInt(ICON_SIZE).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
