package com.fennovel.kmwnl.schedule;

import android.os.Bundle;

import com.dorromex.baselib.base.BaseActivity;

/**
 * The edit screen of a reminder, opened with its "RemindId".
 */
public class RemindType4BJActivity extends BaseActivity {
    private String remindId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remindId = getIntent().getStringExtra("RemindId");
    }
}
