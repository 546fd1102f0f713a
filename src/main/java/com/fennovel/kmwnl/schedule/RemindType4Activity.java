/*
 * Shows one reminder, fetched by the id passed in the "RemindId" intent extra, and lets the user
 * close, edit or delete it. onCreate binds the views before it requests the detail, because the
 * response callback writes into those views. The detail callback fills in the remark, the start
 * time and the whole days left until the start. Edit passes the same id to RemindType4BJActivity.
 * Delete asks for confirmation in a bottom dialog, and on success it closes this screen and posts
 * a refresh event for the list.
 */
package com.fennovel.kmwnl.schedule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.ad.R;
import com.dorromex.baselib.base.BaseActivity;
import com.dorromex.baselib.http2.model.BaseResponse;
import com.dorromex.weather.bean.RemindDetilte;

import base.http.api.HttpApi;
import app.core.module.api.RemindApi;
import app.core.module.util.DateUtils;
import com.blankj.utilcode.util.ScreenUtils;
import modules.core.app.calendar.event.AdEvents;
import modules.core.base.utils.EventDispatcher;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

@Route(path = "/weather/remind_type4")
public class RemindType4Activity extends BaseActivity implements View.OnClickListener {

    private ImageView closeButton;
    private ImageView editImage;
    private ImageView deleteImage;
    private TextView timeText;
    private TextView dayCountText;
    private TextView remarkText;

    /**
     * Sent as "id" to both the detail and delete requests; getStringExtra returns null when the
     * extra is missing, so this default does not survive onCreate in that case.
     */
    private String remindId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.baige.sxweather.R.layout.activity_remind_type4);
        remindId = getIntent().getStringExtra("RemindId");

        initViews();
        initStatusBar();

        loadRemindDetail();
    }

    private void initStatusBar() {
        // Requests dark status bar text, with a separate font color for Flyme, over a fully
        // transparent tint on the layout's status bar view.
        ImmersionBar.with(this)
                .statusBarView(findViewById(com.baige.sxweather.R.id.wnl_status_bar_view))
                .statusBarColor(R.color.Z6)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.P)
                .statusBarAlpha(0f)
                .init();
    }

    //确认删除
    private void deleteRemind() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", remindId);
        RemindApi.getInstance().deleteRemind(param, new HttpApi.ResponseCallback() {
            @Override
            public void onSuccess(@Nullable BaseResponse response) {
                // Only a non-null, successful response closes the screen and asks the list to
                // refresh; onError is empty, so a failed delete leaves this screen open with no
                // message.
                if (response != null && response.isSuccess()) {
                    RemindType4Activity.this.finish();

                    //刷新list列表
                    EventDispatcher.getInstance().post(new AdEvents.RefreshEvent(1));
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {

            }
        });
    }

    //加载数据
    private void loadRemindDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", remindId);
        RemindApi.getInstance().getRemindDetail(param, new HttpApi.ResponseCallback() {
            @Override
            public void onSuccess(@Nullable BaseResponse response) {
                if (response == null) {
                    return;
                }
                // If conversion yields null, the views keep their layout defaults.
                RemindDetilte remindDetilte = response.convert(RemindDetilte.class);
                if (remindDetilte != null) {
                    remarkText.setText(remindDetilte.getRemark());
                    timeText.setText(DateUtils.formatDate(remindDetilte.getBeginTime()) + DateUtils.formatTime(remindDetilte.getBeginTime()));
                    //获取当前时间,相差天数
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The start time and the current time are both formatted to second precision
                    // and parsed back, so milliseconds are dropped before the difference is taken.
                    String beginTime = sdf.format(remindDetilte.getBeginTime());

                    //获取当前时间
                    String nowTime = sdf.format(Calendar.getInstance().getTimeInMillis());
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        //将字符串转换为date类型
                        Date begin = simpleDateFormat.parse(beginTime);
                        Date now = simpleDateFormat.parse(nowTime);
                        // Integer division truncates toward zero: a start 2 days 20 hours ahead
                        // shows 2, a start 1 day 6 hours past shows -1, and anything under a day
                        // away in either direction shows 0.
                        long day = (begin.getTime() - now.getTime()) / (1000 * 60 * 60 * 24);
                        dayCountText.setText(String.valueOf(day));
                    } catch (ParseException e) {
                        // If parsing fails, the day count keeps its previous text.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {

            }
        });
    }

    //set view
    private void initViews() {
        timeText = findViewById(R.id.Pu);
        dayCountText = findViewById(com.baige.sxweather.R.id.tv_number);
        remarkText = findViewById(com.baige.sxweather.R.id.tv_remark);
        closeButton = findViewById(R.id.V4);
        // All three image views route to onClick below, which tells them apart by view id.
        closeButton.setOnClickListener(this);
        editImage = findViewById(com.baige.sxweather.R.id.img_bg);
        deleteImage = findViewById(com.baige.sxweather.R.id.img_detele);
        editImage.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the edit branch uses this intent.
        Intent i = new Intent();
        switch (view.getId()) {
            //关闭
            case R.id.V4:
                finish();
                // Called right after finish so this closing screen leaves with the given
                // animations.
                overridePendingTransition(com.baige.sxweather.R.anim.bottom_silent, com.baige.sxweather.R.anim.from_top_to_bottom);
                break;
            case com.baige.sxweather.R.id.img_bg:
                i.putExtra("RemindId", remindId);
                i.setClass(this, RemindType4BJActivity.class);
                startActivity(i);
                // Finishing here means going back from the editor does not return to this screen.
                finish();
                break;
            case com.baige.sxweather.R.id.img_detele:
                final Dialog dialog = new Dialog(this, com.baige.sxweather.R.style.BottomDialogStyle);
                final View dialogView = LayoutInflater.from(this).inflate(com.baige.sxweather.R.layout.dialog_redmind, null);
                dialog.setContentView(dialogView); //添加布局
                final Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM); //底部显示
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ScreenUtils.getScreenWidth(); //设置弹窗宽度
                // The height is in pixels, so the dialog is 300 px tall at any screen density,
                // while its width spans the screen.
                params.height = 300; //设置弹窗高度
                params.y = 0;
                window.setAttributes(params);
                dialog.show();
                // These ids are looked up in the inflated dialog layout, not in the activity.
                TextView cancelText = dialogView.findViewById(com.baige.sxweather.R.id.tv_clever);
                TextView deleteText = dialogView.findViewById(com.baige.sxweather.R.id.tv_seve);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed without waiting for the request; the activity
                        // finishes later only if the server confirms the deletion.
                        deleteRemind();
                        dialog.dismiss();

                    }
                });
                break;
            default:
                break;
        }
    }

}
