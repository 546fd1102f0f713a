package modules.core.app.calendar.config.params;

import modules.core.app.calendar.config.params.model.CalendarParams;

/**
 * Holds the calendar tab's request parameters. Nothing in this app sets them, so the tab asks
 * without a city and the server answers for the first city of its data.
 */
public class CalendarParamsManager {
    private static final CalendarParamsManager INSTANCE = new CalendarParamsManager();
    private CalendarParams params;

    public static CalendarParamsManager getInstance() {
        return INSTANCE;
    }

    public CalendarParams getParams() {
        return params;
    }
}
