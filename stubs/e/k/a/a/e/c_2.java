// Stand-in for MPAndroidChart's Description (not served; shrunk name as the callers use it).
package e.k.a.a.e;

public class c_2 {
    private String text = "";

    /** setText */
    public void q(String text) {
        this.text = text;
    }
}
