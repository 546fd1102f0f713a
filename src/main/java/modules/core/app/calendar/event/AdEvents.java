package modules.core.app.calendar.event;

/**
 * Events that make the calendar tab refetch its data.
 */
public class AdEvents {

    /** Posted after the reminders changed; type 1 asks for a refresh. */
    public static class RefreshEvent {
        private final int type;

        public RefreshEvent(int type) {
            this.type = type;
        }

        public boolean isRefresh() {
            return type == 1;
        }
    }
}
