// Stand-in for MPAndroidChart's Utils (not served; shrunk names as the callers use them).
package e.k.a.a.p;

import java.util.Locale;

public class k_2 {
    /** formatNumber: the number with the given digits after the point, thousands separated if asked. */
    public static String o(float number, int digitCount, boolean separateThousands) {
        return String.format(Locale.US, "%" + (separateThousands ? "," : "") + "." + digitCount + "f", number);
    }
}
