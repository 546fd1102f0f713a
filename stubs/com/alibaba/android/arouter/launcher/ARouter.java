// Stand-in for ARouter's launcher (the real router finds routes only in an installed APK's dex files):
// a path leads to the activity in the app's manifest whose @Route has that path.
package com.alibaba.android.arouter.launcher;

import android.net.Uri;
import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath());
    }
}
