// Stand-in for MPAndroidChart's MPPointF (not served; shrunk name as the callers use it).
package e.k.a.a.p;

public class g_2 {
    public float x;
    public float y;

    public g_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
