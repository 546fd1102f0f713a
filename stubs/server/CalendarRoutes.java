// Part of the API server stand-in: the calendar tab's data and the reminders, from the server's data:
// "reminders" (array of {id, remark, beginTime}), "calendar" ({constellationList, thatYearToday:
// [{date "MM-dd", year, title}], dreams: [{title, content}]}) and the forecast of "weather_cities" (WeatherRoutes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class CalendarRoutes {
    static void register(ApiServer server) {
        server.route("/calendar/tab", p -> {
            JsonObject tab = new JsonObject();
            tab.add("weatherFifteen", fifteen(server.data(), p.get("city")));
            tab.add("constellationList", calendar(server).get("constellationList"));
            return tab;
        });
        server.route("/remind/list", p -> reminders(server));
        server.route("/remind/detail", p -> reminders(server).get(find(server, ApiServer.need(p, "id"))));
        server.route("/remind/delete", p -> reminders(server).remove(find(server, ApiServer.need(p, "id"))));
        server.route("/calendar/that_year_today", p -> {
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
            for (JsonElement entry : array(calendar(server), "thatYearToday")) {
                if (today.equals(entry.getAsJsonObject().get("date").getAsString())) return entry;
            }
            throw new ApiServer.ApiError(404, "nothing on " + today);
        });
        server.route("/calendar/dream", p -> {
            JsonArray dreams = array(calendar(server), "dreams");
            if (dreams.size() == 0) throw new ApiServer.ApiError(404, "no dream entries");
            return dreams.get(LocalDate.now().getDayOfYear() % dreams.size());
        });
    }

    /** The first 15 days of the named city's forecast (WeatherRoutes' data), or of the first city's. */
    private static JsonArray fifteen(JsonObject data, String city) throws ApiServer.ApiError {
        JsonArray days = new JsonArray();
        for (JsonElement element : array(data, "weather_cities")) {
            JsonObject place = element.getAsJsonObject();
            if (city != null && !city.equals(place.get("name").getAsString())) continue;
            for (JsonElement d : WeatherRoutes.forty(place).getAsJsonArray("weather_list")) {
                if (days.size() == 15) break;
                JsonObject day = d.getAsJsonObject(), almanac = day.getAsJsonObject("almanac_info"), out = new JsonObject();
                out.add("date", almanac.get("date_year"));
                out.add("week", almanac.get("date_week"));
                out.add("high", day.get("temp_high"));
                out.add("low", day.get("temp_low"));
                out.add("code", day.get("weather_code"));
                days.add(out);
            }
            break;
        }
        return days;
    }

    private static JsonObject calendar(ApiServer server) {
        JsonObject calendar = server.data().getAsJsonObject("calendar");
        return calendar == null ? new JsonObject() : calendar;
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray reminders(ApiServer server) {
        if (!server.data().has("reminders")) server.data().add("reminders", new JsonArray());
        return server.data().getAsJsonArray("reminders");
    }

    private static int find(ApiServer server, String id) throws ApiServer.ApiError {
        JsonArray list = reminders(server);
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getAsJsonObject().get("id").getAsString())) return i;
        }
        throw new ApiServer.ApiError(404, "no reminder " + id);
    }
}
