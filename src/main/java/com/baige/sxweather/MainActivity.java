/*
 * On first creation, puts the calendar tab fragment into the activity's content area.
 */
package com.baige.sxweather;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;

/**
 * The launcher: hosts the almanac calendar tab.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on restore, since the fragment manager recreates the fragment itself and adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, CalendarTabFragment.newInstance()).commit();
        }
    }
}
