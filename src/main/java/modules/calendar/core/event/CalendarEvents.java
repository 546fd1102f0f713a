package modules.calendar.core.event;

/**
 * Events of the calendar tab.
 */
public class CalendarEvents {

    /** The selected date changed; the source says from where (2: picker, 3: today button). */
    public static class DateChangedEvent {
        public final int source;

        public DateChangedEvent(int source) {
            this.source = source;
        }
    }
}
