package com.dorromex.weather;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baige.sxweather.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean.WeatherListBean;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean.WeatherListBean.AlmanacInfoBean;

import app.log.LogTool;
import base.http.api.json.JsonParser2;
import app.weather.module.city.location.LocationManager;
import app.weather.module.city.location.bean.LocationInfo;
import app.weather.net.WeatherApi;
import e.k.a.a.e.e_2;
import e.k.a.a.e.i_2;
import e.k.a.a.f.p;
import e.k.a.a.h.l_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import i.a.a.a.f_2;
import i.a.a.a.h.c.a.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Shows the forty-day forecast as two pager pages of 28 grid cells each, plus a line chart of
 * daily highs.
 */
public class HomeFortyActivity extends AppCompatActivity {
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public List<FortyWeatherBean.WeatherListBean> weatherList = new ArrayList<>();
    public ImageView leftArrow;
    public ImageView rightArrow;
    public TextView leftTab;
    public TextView rightTab;
    /**
     * Holds false while page 0 is shown and true while page 1 is. The arrow handlers and
     * onPageSelected keep it in step.
     */
    public boolean firstTabSelected = false;
    public TextView dateView;
    public ArrayList<String> dateLabels = new ArrayList<>();
    public List<Float> tempHighs = new ArrayList<>();

    public List<Entry> lineEntries = new ArrayList<>();
    public List<BarEntry> barEntries = new ArrayList<>();
    public LineChart lineChart;
    public TextView rainView;

    public CombinedChart combinedChart;
    public BarChart barChart;
    public FortyWeatherBean weatherBean;
    public Fragment firstFragment;
    public Fragment secondFragment;
    public int month;
    public String year;
    public ImageView locationIcon;
    public TextView titleView;
    public ImageView helpBack;
    public  NestedScrollView scrollView;
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        setContentView(R.layout.activity_home_forty);

        // 初始化顶部tab以及fragment
        initViews();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    private void initIndicator() {
        // There is one title per pager page, in the same order as the fragments built in
        // initPages.
        String[] titles=new String[]{"1","2"} ;
        CommonNavigator commonNavigator=new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        TabTitleAdapter adapter=new TabTitleAdapter(HomeFortyActivity.this,titles);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        f_2.a(magicIndicator,viewPager);

    }

    private void initViews() {


        helpBack=findViewById(R.id.help_back);
        locationIcon = findViewById(R.id.img_location);
        titleView=findViewById(R.id.forty_title);
        magicIndicator=findViewById(R.id.tab_layout_fifteen);
        viewPager = findViewById(R.id.viewPager);


        leftArrow = findViewById(R.id.iv_left);
        rightArrow = findViewById(R.id.iv_right);
        leftTab = findViewById(R.id.tv_left);
        rightTab = findViewById(R.id.tv_right);
        dateView = findViewById(R.id.tv_time);
        rainView = findViewById(R.id.tv_rain);
        lineChart = findViewById(R.id.mLineChartView);
        helpBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow only acts when page 1 is showing, i.e. when the flag is true.
                if (!firstTabSelected) return;

                firstTabSelected = false;

                viewPager.setCurrentItem(0);
                // year keeps the separator that follows it (it is substring(0,5)), so the label
                // reads as the year, the separator, the month and "月".
                dateView.setText(year  + month + "月");
                leftTab.setBackgroundResource(R.drawable.forty_tab_bj_2);
                rightTab.setBackgroundResource(R.drawable.forty_tab_bj_1);
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right arrow only acts when page 0 is showing.
                if (firstTabSelected) return;

                firstTabSelected = true;

                viewPager.setCurrentItem(1);
                dateView.setText(month == 12 ? (Integer.parseInt(year.substring(0, 4)) + 1) + year.substring(4) + 1 + "月" : year + (month + 1) + "月");
                leftTab.setBackgroundResource(R.drawable.forty_tab_bj_1);
                rightTab.setBackgroundResource(R.drawable.forty_tab_bj_2);
            }
        });

        rainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The whole response goes to HomeRainActivity as JSON under "rain_data". Until the
                // request has finished, weatherBean is still null.
                intent.putExtra("rain_data",JsonParser2.toJson(weatherBean));
                intent.setClass(HomeFortyActivity.this,HomeRainActivity.class);
                startActivity(intent);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {



            }

            @Override
            public void onPageSelected(int position) {
                if (position==0){
                    firstTabSelected = false;

                    viewPager.setCurrentItem(0);
                    dateView.setText(year + month + "月");
                    leftTab.setBackgroundResource(R.drawable.forty_tab_bj_2);
                    rightTab.setBackgroundResource(R.drawable.forty_tab_bj_1);



                }else{
                    firstTabSelected = true;

                    viewPager.setCurrentItem(1);
                    dateView.setText(month == 12 ? (Integer.parseInt(year.substring(0, 4)) + 1) + year.substring(4) + 1 + "月" : year + (month + 1) + "月");
                    leftTab.setBackgroundResource(R.drawable.forty_tab_bj_1);
                    rightTab.setBackgroundResource(R.drawable.forty_tab_bj_2);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置当前定位信息
        LocationInfo locationInfo = LocationManager.getInstance().getCurrentLocation();
        if (locationInfo != null) {
            locationIcon.setVisibility(locationInfo.isLocated() ? View.VISIBLE : View.GONE);
            if (locationInfo.getCityName() != null) titleView.setText(locationInfo.getCityName());
        }
        // Without a location no request is made, and the pager, indicator and chart stay unset.
        if (locationInfo == null) {
            return;
        }
        Map<String, String> params = locationInfo.getParams();

        disposable = WeatherApi.getInstance().getService().getFortyWeather(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    weatherBean=response.data;
                    // This copies the unpadded days before initPages inserts blank cells into
                    // weatherBean's own list. The chart and the min/max scan therefore see only
                    // real days.
                    weatherList.addAll(weatherBean.getWeather_list());
                    LogTool.INSTANCE.debug("ps/size1",weatherList.size()+"");
                    // Month and year come from the first day only. parseInt drops the leading
                    // zero, so "05" becomes 5.
                    month = Integer.parseInt(weatherBean.getWeather_list().get(0).getAlmanac_info().getDate_year().substring(5, 7));
                    year=weatherBean.getWeather_list().get(0).getAlmanac_info().getDate_year().substring(0, 5);
                    dateView.setText(year + month + "月");
                    // Order matters. buildLineData fills dateLabels, which the axis formatter in
                    // setupLineChart indexes by x value. setupLineChart also needs weatherList to
                    // be non-empty.
                    initPages();
                    initIndicator();
                    lineChart.setData(buildLineData());
                    setupLineChart();
                }, throwable -> {
                    Log.e("ps/", "forty", throwable);
                });




    }

    /**
     * Pads the day list into a grid of 56 cells (8 rows of 7). Blank cells are added in front,
     * according to the weekday of the first day, so the first day falls under its own weekday
     * column. Filler cells are then appended until there are 56.
     */
    private void initPages() {

        AlmanacInfoBean alamc=weatherBean.getWeather_list().get(0).getAlmanac_info();
        WeatherListBean bean=new WeatherListBean();
        bean.setTimestamp(0L);
        // A weekday string not listed here adds no leading cells, so the first day stays in cell
        // 0.
        switch (alamc.getDate_week()){
            case "周一":
                // Every padding cell is this one shared instance, both the leading and the
                // trailing ones. Changing it changes all blank cells.
                weatherBean.getWeather_list().add(0,bean);
                break;
            case "周二":
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                break;
            case "周三":
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                break;
            case "周四":
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                break;
            case "周五":
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                break;
            case "周六":
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                weatherBean.getWeather_list().add(0,bean);
                break;
        }

        // If the list already holds 56 or more entries, temp is zero or negative and nothing is
        // appended.
        int temp=56-weatherBean.getWeather_list().size();

        for(int i=0;i<temp;i++){
            weatherBean.getWeather_list().add(bean);
        }


        FortyWeatherBean weatherBean1 = new FortyWeatherBean();
        FortyWeatherBean weatherBean2 = new FortyWeatherBean();
        List<FortyWeatherBean.WeatherListBean> list1 = new ArrayList<>();
        List<FortyWeatherBean.WeatherListBean> list2 = new ArrayList<>();
        for (int j = 0; j < weatherBean.getWeather_list().size(); j++) {

            // Page one takes cells 0–27 and page two cells 28–55. For example, a first day on 周三
            // with 40 days gives 3 blanks, so page one shows days 1–25 and page two days 26–40.
            if (j < 28) {
                list1.add(weatherBean.getWeather_list().get(j));
            } else if (j < 56) {
                list2.add(weatherBean.getWeather_list().get(j));
            }

        }
        weatherBean1.setWeather_list(list1);
        weatherBean2.setWeather_list(list2);
        List<Fragment> fragments = new ArrayList<>();

        // Fragments are built only on the first call. A later call reuses them along with the JSON
        // they were created with.
        if(firstFragment==null){
            firstFragment=LevelFortyFragment.newInstance(JsonParser2.toJson(weatherBean1));
            secondFragment = LevelFortyFragment.newInstance(JsonParser2.toJson(weatherBean2));
        }
        fragments.add(firstFragment);
        fragments.add(secondFragment);


        MonthPagerAdapter adapter = new MonthPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);








    }

    private e.k.a.a.f.a buildBarData() {

        dateLabels.clear();
        tempHighs.clear();
        lineEntries.clear();
        for (int i = 0; i < weatherList.size(); i++) {

            // Builds an "MM/dd" label from date_year, using the same character positions as the
            // month parse in the response handler.
            dateLabels.add(weatherList.get(i).getAlmanac_info().getDate_year().substring(5, 7) + "/" + weatherList.get(i).getAlmanac_info().getDate_year().substring(8, 10));
        }
        for (int i = 0; i < weatherList.size(); i++) {

            tempHighs.add((float) weatherList.get(i).getTemp_high());

        }
        for (int i = 0; i < weatherList.size(); i++) {
            barEntries.add(new BarEntry(
                    i,
                    tempHighs.get(i), dateLabels.get(i)));

        }

        e.k.a.a.f.b set1 = new e.k.a.a.f.b(barEntries, "降雨");

        set1.x1(getResources().getColor(R.color.ff7600));
        set1.O(getResources().getColor(com.just.agentweb.R.color.white));

        set1.r0(new l_2() {
            @Override
            public String h(float v) {
                return "";
            }
        });
        e.k.a.a.f.a lineData = new e.k.a.a.f.a(set1);
        lineData.K(true);
        return lineData;

    }

    private void setupBarChart() {
        e.k.a.a.e.c_2 des = new e.k.a.a.e.c_2();
        des.q("");
        barChart.setDescription(des);
        barChart.setNoDataText("暂无数据");
        barChart.getXAxis().A0(i_2.a.BOTTOM);//设置x轴显示在底部
        barChart.getXAxis().e0(0f);
        barChart.getXAxis().l0
                (1);

        barChart.getXAxis().h0(false);

        barChart.getXAxis().z0(0);

        barChart.getXAxis().q0(8);

        barChart.getAxisLeft().T0(0);
        barChart.getAxisLeft().S0(0);
// 获取右边的轴线
        barChart.getAxisRight().g(false);


        barChart.getXAxis().u0(new l_2() {
            @Override
            public String c(float value, e.k.a.a.e.a axis) {

                // The label lookup relies on dateLabels having been filled for every x index the
                // chart can ask for.
                return dateLabels.get((int) value);
            }
        });

        //格式化Y轴值
        barChart.getAxisLeft().u0(new l_2() {
            @Override
            public String h(float v) {

                return (int) v + "°";
            }
        });

        MarkerView mv = new MyMarkerView(HomeFortyActivity.this, R.layout.chart_view);
        // Set the marker to the chart
        mv.setChartView(barChart);
        barChart.setMarker(mv);
        barChart.h(1000);
// 获取图例以及设置显示类型
        e_2 legend = barChart.getLegend();
        legend.T(e_2.c_2.CIRCLE);


    }

    private void setupLineChart() {
        // weatherList must be non-empty, or get(0) throws. The scan covers high temperatures only.
        float max=weatherList.get(0).getTemp_high();
        float min=weatherList.get(0).getTemp_high();
        for(int i=0;i<weatherList.size();i++){
            if(max<weatherList.get(i).getTemp_high()){
                max=weatherList.get(i).getTemp_high();
            }
            if(min>weatherList.get(i).getTemp_high()){
                min=weatherList.get(i).getTemp_high();
            }
        }
        e.k.a.a.e.c_2 des = new e.k.a.a.e.c_2();
        des.q("");
        lineChart.setDescription(des);
        lineChart.setNoDataText("暂无数据");
        lineChart.getXAxis().A0(i_2.a.BOTTOM);//设置x轴显示在底部
        lineChart.getXAxis().e0(0f);
        lineChart.getXAxis().l0(1);
        lineChart.getXAxis().h0(false);
        lineChart.getXAxis().z0(0);

        // A two-degree margin is left on each side of the highs. For example, highs from 18 to 27
        // pass 29 and 16 here.
        lineChart.getAxisLeft().c0(max + 2);
        lineChart.getAxisLeft().e0(min - 2);
        lineChart.getXAxis().q0(8);

        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

        lineChart.getAxisLeft().T0(0);
        lineChart.getAxisLeft().S0(0);
// 获取右边的轴线
        lineChart.getAxisRight().g(false);

        lineChart.getXAxis().u0(new l_2() {
            @Override
            public String c(float value, e.k.a.a.e.a axis) {

                // (int) truncates the axis value to an index. Entries use x = 0..size-1, so each
                // tick maps to its own label, and any value outside that range would throw.
                return dateLabels.get((int) value);
            }
        });

        //格式化Y轴值
        lineChart.getAxisLeft().u0(new l_2() {
            @Override
            public String h(float v) {

                // Values are truncated, not rounded, so 23.7 shows as "23°" and -0.5 as "0°".
                return (int) v + "°";
            }
        });

        MarkerView mv = new MyMarkerView(HomeFortyActivity.this, R.layout.chart_view);
        // Set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.h(1000);
// 获取图例以及设置显示类型
        e_2 legend = lineChart.getLegend();
        legend.T(e_2.c_2.CIRCLE);
    }

    private void setupCombinedChart() {
        e.k.a.a.e.c_2 des = new e.k.a.a.e.c_2();
        des.q("");
        combinedChart.setDescription(des);
        combinedChart.setNoDataText("暂无数据");
        combinedChart.getXAxis().A0(i_2.a.BOTTOM);//设置x轴显示在底部
        combinedChart.getXAxis().e0(0f);
        combinedChart.getXAxis().l0(1);

        combinedChart.getXAxis().h0(false);

        combinedChart.getXAxis().z0(0);


        combinedChart.getAxisLeft().T0(0);
        combinedChart.getAxisLeft().S0(0);
// 获取右边的轴线
        combinedChart.getAxisRight().g(false);



        combinedChart.getXAxis().u0(new l_2() {
            @Override
            public String c(float value, e.k.a.a.e.a axis) {

                return dateLabels.get((int) value);
            }
        });

        //格式化Y轴值
        combinedChart.getAxisLeft().u0(new l_2() {
            @Override
            public String h(float v) {

                return (int) v + "°";
            }
        });

        MarkerView mv = new MyMarkerView(HomeFortyActivity.this, R.layout.chart_view);
        // Set the marker to the chart
        mv.setChartView(combinedChart);
        combinedChart.setMarker(mv);
        combinedChart.h(1000);
// 获取图例以及设置显示类型
        e_2 legend = combinedChart.getLegend();
        legend.T(e_2.c_2.CIRCLE);


    }

    private e.k.a.a.f.n buildLineData() {

        dateLabels.clear();
        tempHighs.clear();
        lineEntries.clear();
        for (int i = 0; i < weatherList.size(); i++) {

            dateLabels.add(weatherList.get(i).getAlmanac_info().getDate_year().substring(5, 7) + "/" + weatherList.get(i).getAlmanac_info().getDate_year().substring(8, 10));
        }
        for (int i = 0; i < weatherList.size(); i++) {

            tempHighs.add((float) weatherList.get(i).getTemp_high());

        }
        for (int i = 0; i < weatherList.size(); i++) {
            // x is the list index, matching the dateLabels index the axis formatter reads. The
            // label is also attached to the entry as its data.
            lineEntries.add(new Entry(
                    i,
                    tempHighs.get(i), dateLabels.get(i)));

        }
        e.k.a.a.f.o set1;
        set1 = new e.k.a.a.f.o(lineEntries, "高温");
        set1.m2(getResources().getColor(R.color.transparent));
        set1.q2(getResources().getColor(R.color.transparent));
        set1.x1(getResources().getColor(R.color.ff7600));
        set1.y2(e.k.a.a.f.o.a.CUBIC_BEZIER);
        set1.O(getResources().getColor(com.just.agentweb.R.color.white));
        set1.p0(true);
        set1.e2(getResources().getDrawable(R.drawable.chart_line_bj));

        set1.r0(new l_2() {
            @Override
            public String h(float v) {
                return "";
            }
        });
        e.k.a.a.f.n lineData = new e.k.a.a.f.n(set1);
        lineData.K(true);

        return lineData;
    }

    /**
     * Supplies the tab titles and indicator for the two pager pages. Tapping a title switches the
     * pager to that index.
     */
    public class TabTitleAdapter extends i.a.a.a.h.c.a.a {
        public String[] titles;
        public Context context;

        public TabTitleAdapter(Context context,String[] titles){
            this.titles=titles;
            this.context=context;
        }
        @Override
        public int a() {
            return titles.length;
        }

        @Override
        public i.a.a.a.h.c.a.c_2 b(Context context) {
            LinePagerIndicator indicator=new LinePagerIndicator(context);
            int mode = LinePagerIndicator.MODE_WRAP_CONTENT;
            indicator.setMode(mode);
            indicator.setRoundRadius(5f);
            indicator.setColors(Color.BLUE);
            indicator.setStartInterpolator(new AccelerateDecelerateInterpolator());
            return indicator;
        }

        @Override
        public d_2 c(Context context, final int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(titles[index]);
            titleView.setTextSize(16);
            titleView.setSelectedColor(Color.BLUE);
            titleView.setNormalColor(Color.BLACK);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The title index matches the pager page because titles and fragments
                        // share the same order.
                        viewPager.setCurrentItem(index);    //点击tab时viewPager也切换
                }
            });
            return titleView;
        }
    }

    /**
     * Serves a fixed list of fragments; the page count is simply the list size.
     */
    public static class MonthPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public MonthPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public void updateLineFill(Drawable drawable) {
        // Skipped while the chart has no data. Otherwise the drawable goes through the same two
        // setters buildLineData used, and invalidate() forces a redraw.
        if (lineChart.getData() != null && ((e.k.a.a.f.n) lineChart.getData()).m() > 0) {
            p dataSet = (e.k.a.a.f.o) ((e.k.a.a.f.n) lineChart.getData()).k(0);
            dataSet.p0(true);
            dataSet.e2(drawable);
            lineChart.invalidate();
        }
    }


}
