/*
 * Lists rain forecast rows parsed from a JSON string that the caller passes in the "rain_data"
 * intent extra. initView parses it with Gson into a FortyWeatherBean and gives its rain detail
 * list to a RainLevelAdapter in a vertical RecyclerView. The header shows the current location
 * from the LocationManager singleton, and the back arrow finishes the activity.
 */
package com.dorromex.weather;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baige.sxweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean;

import com.google.gson.Gson;
import app.weather.module.city.location.LocationManager;
import app.weather.module.city.location.bean.LocationInfo;

public class HomeRainActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView locationIcon;
    public TextView locationTitle;
    public RecyclerView rainRecycler;
    public String rainData;

    private void initView()
    {
        // Callers must put JSON with a rain object and a detail list under "rain_data". The list
        // setup below dereferences the parsed bean and its rain object without checks, and Gson
        // returns null for a null string.
        rainData = this.getIntent().getStringExtra("rain_data");

        backButton=findViewById(R.id.help_back);
        locationIcon=findViewById(R.id.img_location);
        locationTitle=findViewById(R.id.tv_location_title);
        rainRecycler=findViewById(R.id.rain_rc);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no current location the header keeps the layout's defaults; the list still shows.
        LocationInfo locationInfo = LocationManager.getInstance().getCurrentLocation();
        if (locationInfo != null) {
            // The pin shows only when the location is a real fix. Otherwise it is set to GONE,
            // which takes it out of the layout entirely.
            locationIcon.setVisibility(locationInfo.isLocated() ? View.VISIBLE : View.GONE);
            if (locationInfo.getCityName() != null) {
                locationTitle.setText(locationInfo.getCityName());
            }
        }

        Gson gson=new Gson();
        FortyWeatherBean weatherTempBean = gson.fromJson(rainData, FortyWeatherBean.class);
        //列表。
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //方向指定
        rainRecycler.setLayoutManager(linearLayoutManager); //实例布置在RecyclerView中。

        // The adapter keeps this list reference and calls size() on it directly, so detail_list
        // must not be null.
        RainLevelAdapter recyclerViewAdapter=new RainLevelAdapter(this,weatherTempBean.getRain().getDetail_list());
        rainRecycler.setAdapter(recyclerViewAdapter); //实例适配器。

        // RainLevelAdapter calls its listener on every row tap without a null check. A listener
        // therefore has to be set here, even though this one does nothing.
        recyclerViewAdapter.setOnItemClickListener(new RainLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //这里可以写一些item的“点击操作”
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        setContentView(R.layout.activity_home_rain);

        initView();
    }
}
