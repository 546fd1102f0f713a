// Stand-in for MPAndroidChart's Utils (not served).
package com.github.mikephil.charting.utils;

import java.util.Locale;

public class Utils {
    /** The number with the given digits after the point, thousands separated if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return String.format(Locale.US, "%" + (separateThousands ? "," : "") + "." + digitCount + "f", number);
    }
}
