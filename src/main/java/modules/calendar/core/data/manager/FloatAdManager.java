package modules.calendar.core.data.manager;

/**
 * The interact id of the calendar's right float ad already reported; "" when none.
 */
public class FloatAdManager {
    private static final FloatAdManager INSTANCE = new FloatAdManager();
    private String interactId = "";

    public static FloatAdManager getInstance() {
        return INSTANCE;
    }

    public String getInteractId() {
        return interactId;
    }

    public void setInteractId(String interactId) {
        this.interactId = interactId == null ? "" : interactId;
    }

    public void clear() {
        interactId = "";
    }
}
