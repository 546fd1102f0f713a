// Stand-in for the novel reader SDK's reader client: here it only holds the reader's theme colours
// (per theme: text, tips background).
package reader.lib;

import android.graphics.Color;

public class ReaderClient {
    private static final int[][] THEME_COLORS = {
        {Color.parseColor("#333333"), Color.parseColor("#5C5548")},
        {Color.parseColor("#2E3B2E"), Color.parseColor("#4A6B4A")},
        {Color.parseColor("#2B3445"), Color.parseColor("#4A5A78")},
    };

    public int getThemeColor(int theme, int index) {
        return THEME_COLORS[Math.floorMod(theme, THEME_COLORS.length)][index];
    }
}
