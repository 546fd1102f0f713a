// Stand-in for MPAndroidChart's Highlight (not served; shrunk name): only passed along.
package e.k.a.a.i;

public class d_2 {
}
