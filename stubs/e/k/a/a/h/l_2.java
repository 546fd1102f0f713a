// Stand-in for MPAndroidChart's ValueFormatter (not served; shrunk names as the callers use them).
package e.k.a.a.h;

public abstract class l_2 {
    /** getFormattedValue */
    public String h(float value) {
        return String.valueOf(value);
    }

    /** getAxisLabel */
    public String c(float value, e.k.a.a.e.a axis) {
        return h(value);
    }
}
