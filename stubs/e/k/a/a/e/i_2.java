// Stand-in for MPAndroidChart's XAxis (not served; shrunk names as the callers use them).
package e.k.a.a.e;

public class i_2 extends e.k.a.a.e.a {
    /** XAxisPosition */
    public enum a { BOTTOM }

    private a position;
    private float labelRotationAngle;

    /** setPosition */
    public void A0(a position) {
        this.position = position;
    }

    /** setLabelRotationAngle */
    public void z0(float angle) {
        labelRotationAngle = angle;
    }
}
