package modules.core.app.calendar.config.params.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of the calendar tab's data request: the city whose weather it shows.
 */
public class CalendarParams {
    private final String city;

    public CalendarParams(String city) {
        this.city = city;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (city != null) {
            map.put("city", city);
        }
        return map;
    }
}
