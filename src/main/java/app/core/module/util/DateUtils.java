package app.core.module.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A time in ms as a date ("2024年05月01日") and as a time of day (" 08:30"), which join into one line.
 */
public class DateUtils {
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(time);
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat(" HH:mm", Locale.CHINA).format(time);
    }
}
