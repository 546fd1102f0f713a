// The weather endpoints of the API server stand-in: the forty-day forecast and rain list of the city
// nearest the request's coordinates, from the data's "weather_cities", and the share card of "share".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Map;

final class WeatherRoutes {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(ApiServer server) {
        server.route("/weather/forty", p -> forty(nearest(server.data(), p)));
        server.route("/share/info", p -> share(server));
    }

    /** "share" ({"image","code","content"}, the images' names among the served files) as the app reads it. */
    static JsonObject share(ApiServer server) throws ApiServer.ApiError {
        if (!server.data().has("share")) throw new ApiServer.ApiError(404, "no share info");
        JsonObject share = server.data().getAsJsonObject("share");
        JsonObject info = new JsonObject();
        info.addProperty("imageUrl", server.url() + "files/" + share.get("image").getAsString());
        info.addProperty("codeUrl", server.url() + "files/" + share.get("code").getAsString());
        info.add("content", share.get("content"));
        JsonObject answer = new JsonObject();
        answer.add("data", info);
        return answer;
    }

    /**
     * The city of "weather_cities" ({"name","lat","lng","start":"yyyy-MM-dd","days":[[high,low,code],...],
     * "rain":[{"time","week","num","code","state"},...]}) nearest to the parameters lat and lng.
     */
    static JsonObject nearest(JsonObject data, Map<String, String> params) throws ApiServer.ApiError {
        double lat, lng;
        try {
            lat = Double.parseDouble(ApiServer.need(params, "lat"));
            lng = Double.parseDouble(ApiServer.need(params, "lng"));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "bad coordinates");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        JsonArray cities = data.has("weather_cities") ? data.getAsJsonArray("weather_cities") : new JsonArray();
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLng = (city.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = city;
            }
        }
        if (nearest == null) throw new ApiServer.ApiError(404, "no city");
        return nearest;
    }

    /** The city's days from its start date, each with its date, weekday and timestamp, and its rain list. */
    static JsonObject forty(JsonObject city) throws ApiServer.ApiError {
        LocalDate date;
        try {
            date = LocalDate.parse(city.get("start").getAsString());
        } catch (DateTimeParseException e) {
            throw new ApiServer.ApiError(500, "bad start date");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : city.getAsJsonArray("days")) {
            JsonArray day = element.getAsJsonArray();
            JsonObject almanac = new JsonObject();
            almanac.addProperty("date_year", date.toString());
            almanac.addProperty("date_week", WEEK[date.getDayOfWeek().getValue() - 1]);
            JsonObject item = new JsonObject();
            item.addProperty("timestamp", date.atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond());
            item.add("almanac_info", almanac);
            item.add("temp_high", day.get(0));
            item.add("temp_low", day.get(1));
            item.add("weather_code", day.get(2));
            list.add(item);
            date = date.plusDays(1);
        }
        JsonObject rain = new JsonObject();
        rain.add("detail_list", city.has("rain") ? city.get("rain") : new JsonArray());
        JsonObject forty = new JsonObject();
        forty.add("weather_list", list);
        forty.add("rain", rain);
        return forty;
    }
}
