// Stand-in for ARouter's Postcard: a path and its extras; navigation() starts the activity in the
// app's manifest whose @Route path equals the path (exact, case-sensitive), or logs a lost route.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.io.Serializable;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Object navigation(Context context) {
        if (context == null) {
            context = base.BaseApplication.getContext();
        }
        Class<?> target = find(context);
        if (target == null) {
            Log.w("ARouter", "There is no route match the path [" + path + "]");
            return null;
        }
        Intent intent = new Intent(context, target).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return null;
    }

    private Class<?> find(Context context) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // Only the manifest's activities are searched, so a path that ARouter resolves to a
            // fragment or a provider is logged as lost here and null is returned, where ARouter
            // returns the fragment or provider instance.
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                Class<?> type = Class.forName(info.name);
                Route route = type.getAnnotation(Route.class);
                if (route != null && route.path().equals(path)) {
                    return type;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.w("ARouter", e);
        }
        return null;
    }
}
