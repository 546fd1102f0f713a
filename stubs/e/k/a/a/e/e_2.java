// Stand-in for MPAndroidChart's Legend (not served; shrunk names as the callers use them).
package e.k.a.a.e;

public class e_2 {
    /** LegendForm */
    public enum c_2 { CIRCLE }

    private c_2 form;

    /** setForm */
    public void T(c_2 form) {
        this.form = form;
    }
}
