// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served; shrunk names as the caller uses them).
package i.a.a.a.h.c.a;

import android.content.Context;

public abstract class a {
    /** getCount */
    public abstract int a();

    /** getIndicator */
    public abstract c_2 b(Context context);

    /** getTitleView */
    public abstract d_2 c(Context context, int index);
}
