// Stand-in for the app's API server (it cannot be had here): a small working replacement on the JDK's
// HttpServer, on 127.0.0.1 with a free port. It answers from the data it is given (a JSON file or the
// caller's object) and from what was posted, in the envelope the app parses: {"code","msg","data"}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {
    /** An answer with a non-zero code. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint: the request's parameters (query and form body) in, the answer's data out. */
    public interface Route {
        JsonElement answer(Map<String, String> params) throws ApiError;
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonArray posted = new JsonArray();
    private File files;

    private ApiServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        route("/data/post", this::keep);
        route("/data/send", this::keep);
        route("/data/submit", this::keep);
        route("/data/report", this::keep);
        route("/data/fetch", p -> {
            if (posted.size() == 0) throw new ApiError(404, "nothing posted");
            return posted.get(posted.size() - 1);
        });
        route("/data/query", p -> posted);
        BlessingRoutes.register(this);
        CalendarRoutes.register(this);
        WeatherRoutes.register(this);
        http.start();
    }

    public static ApiServer start(JsonObject data) throws IOException {
        return new ApiServer(data);
    }

    /** Answers from a JSON data file, and serves the files of the "files" folder beside it. */
    public static ApiServer start(File json) throws IOException {
        ApiServer server = start(JsonParser.parseString(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        server.serveFiles(new File(json.getAbsoluteFile().getParentFile(), "files"));
        return server;
    }

    /** The base URL the app's "api.base.url" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The data the server answers from; a caller may change it between requests. */
    public JsonObject data() {
        return data;
    }

    /** Serves the files of this folder under /files/. */
    public void serveFiles(File folder) {
        files = folder;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void stop() {
        http.stop(0);
    }

    private JsonElement keep(Map<String, String> params) throws ApiError {
        String value = need(params, "data");
        JsonElement element;
        try {
            element = JsonParser.parseString(value);
        } catch (RuntimeException notJson) {
            element = new JsonPrimitive(value);
        }
        posted.add(element);
        return element;
    }

    /** A parameter the request must carry. */
    public static String need(Map<String, String> params, String key) throws ApiError {
        String value = params.get(key);
        if (value == null || value.isEmpty()) throw new ApiError(400, "missing " + key);
        return value;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path);
        byte[] body = new byte[0];
        int status = 404;
        File file = files == null || !path.startsWith("/files/") ? null : new File(files, path.substring(7));
        if (file != null && file.isFile() && file.getCanonicalPath().startsWith(files.getCanonicalPath())) {
            body = Files.readAllBytes(file.toPath());
            status = 200;
        } else if (route != null) {
            JsonObject answer = new JsonObject();
            try {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                try (InputStream in = exchange.getRequestBody()) {
                    params.putAll(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
                JsonElement result;
                synchronized (this) {
                    result = route.answer(params);
                }
                answer.addProperty("code", 0);
                answer.addProperty("msg", "ok");
                answer.add("data", result);
            } catch (ApiError e) {
                answer.addProperty("code", e.code);
                answer.addProperty("msg", e.getMessage());
            }
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            status = 200;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Starts the server on a JSON data file (default: the sample data beside this file). */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(new File(args.length > 0 ? args[0] : "stubs/server/sample-data.json"));
        System.out.println("api.base.url=" + server.url());
    }
}
