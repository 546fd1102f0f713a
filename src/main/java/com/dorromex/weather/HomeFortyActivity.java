/*
 * Loads a forty-day forecast for the current location and shows it two ways: a two-page grid and a
 * line chart of daily highs. initViews wires the back, arrow, tab and rain controls, then requests
 * the forecast. On success the callback copies the days into weatherList, parses month and year
 * from the first day, pads the response list into 56 cells split across two LevelFortyFragment
 * pages, binds the page indicator and builds the chart. secondPageShown, month and year are shared
 * by the arrow handlers and the page listener to keep the header date and tab highlight in step
 * with the visible page.
 */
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineRadarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean.WeatherListBean;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean.WeatherListBean.AlmanacInfoBean;

import app.log.LogTool;
import base.http.api.json.JsonParser2;
import app.weather.module.city.location.LocationManager;
import app.weather.module.city.location.bean.LocationInfo;
import app.weather.net.WeatherApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Shows the forty-day forecast as two pager pages of 28 grid cells each, plus a line chart of
 * daily highs.
 */
public class HomeFortyActivity extends AppCompatActivity {
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    /**
     * Holds only the real forecast days, copied before initPages adds padding; the line chart
     * reads this list, so chart index i is day i.
     */
    public List<FortyWeatherBean.WeatherListBean> weatherList = new ArrayList<>();
    public ImageView leftArrow;
    public ImageView rightArrow;
    public TextView leftTab;
    public TextView rightTab;
    /**
     * True while page two is shown; both arrow handlers and onPageSelected update it, and the
     * arrows use it to ignore taps that would not change the page.
     */
    public boolean secondPageShown = false;
    public TextView dateView;
    /**
     * Chart x labels in MM/dd form, one per entry of weatherList; the axis formatters index it by
     * x value.
     */
    public ArrayList<String> dateLabels = new ArrayList<>();
    public List<Float> tempHighs = new ArrayList<>();

    public List<Entry> lineEntries = new ArrayList<>();
    public List<BarEntry> barEntries = new ArrayList<>();
    public LineChart lineChart;
    public TextView rainView;

    public CombinedChart combinedChart;
    public BarChart barChart;
    /**
     * The parsed response; after initPages its weather list also contains the padding entries.
     */
    public FortyWeatherBean weatherBean;
    public Fragment firstFragment;
    public Fragment secondFragment;
    /**
     * Month of the first forecast day, parsed from characters 5–7 of its date_year as an int, so
     * 03 becomes 3.
     */
    public int month;
    /**
     * First five characters of the first day's date_year, the year plus the character after it,
     * which is prefixed to the month in the header.
     */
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
        // Disposing stops the request's callback from touching views after the activity is gone;
        // the null check covers an exit before any request was made, such as when no location was
        // available.
        if (disposable != null) disposable.dispose();
    }

    /**
     * Builds a two-tab indicator titled 1 and 2 and ties it to viewPager; it runs after initPages
     * has set the pager adapter.
     */
    private void initIndicator() {
        String[] titles=new String[]{"1","2"} ;
        CommonNavigator commonNavigator=new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        TabTitleAdapter adapter=new TabTitleAdapter(HomeFortyActivity.this,titles);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator so its line
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator,viewPager);

    }

    /**
     * Finds views and installs click and page handlers first, then starts the forecast request;
     * everything that needs data is built in the request's success callback.
     */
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
                // Ignored when page one is already shown; otherwise it returns to page one and
                // restores the first month's header and tab highlight.
                if (!secondPageShown) return;

                secondPageShown = false;

                viewPager.setCurrentItem(0);
                dateView.setText(year  + month + "月");
                leftTab.setBackgroundResource(R.drawable.forty_tab_bj_2);
                rightTab.setBackgroundResource(R.drawable.forty_tab_bj_1);
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondPageShown) return;

                secondPageShown = true;

                viewPager.setCurrentItem(1);
                // Page two's header shows the next month. In December the year rolls over: for
                // date_year 2024-12-03, year is 2024- and month 12, so the text becomes 2025-1月;
                // otherwise, for month 3, it is 2024-4月.
                dateView.setText(month == 12 ? (Integer.parseInt(year.substring(0, 4)) + 1) + year.substring(4) + 1 + "月" : year + (month + 1) + "月");
                leftTab.setBackgroundResource(R.drawable.forty_tab_bj_1);
                rightTab.setBackgroundResource(R.drawable.forty_tab_bj_2);
            }
        });

        rainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The whole response goes to HomeRainActivity as JSON under rain_data; once
                // loaded, it includes the padding entries initPages added, each with timestamp 0.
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
                // Swipes reach here too, so this branch keeps secondPageShown, the header date and
                // the tab backgrounds in step with the page the user landed on.
                if (position==0){
                    secondPageShown = false;

                    viewPager.setCurrentItem(0);
                    dateView.setText(year + month + "月");
                    leftTab.setBackgroundResource(R.drawable.forty_tab_bj_2);
                    rightTab.setBackgroundResource(R.drawable.forty_tab_bj_1);



                }else{
                    secondPageShown = true;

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
        // A missing location leaves the title and icon as laid out and skips the request, so no
        // pages or chart are built.
        if (locationInfo != null) {
            locationIcon.setVisibility(locationInfo.isLocated() ? View.VISIBLE : View.GONE);
            if (locationInfo.getCityName() != null) titleView.setText(locationInfo.getCityName());
        }
        if (locationInfo == null) {
            return;
        }
        Map<String, String> params = locationInfo.getParams();

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views are updated.
        disposable = WeatherApi.getInstance().getService().getFortyWeather(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    weatherBean=response.data;
                    // Copying the days now, before initPages pads the response list, keeps
                    // weatherList free of padding entries.
                    weatherList.addAll(weatherBean.getWeather_list());
                    LogTool.INSTANCE.debug("ps/size1",weatherList.size()+"");
                    // Month and year must be read before initPages inserts padding at index 0,
                    // since get(0) would then be a padding entry carrying only a timestamp.
                    // Example: date_year 2024-03-05 gives month 3 and year 2024-.
                    month = Integer.parseInt(weatherBean.getWeather_list().get(0).getAlmanac_info().getDate_year().substring(5, 7));
                    year=weatherBean.getWeather_list().get(0).getAlmanac_info().getDate_year().substring(0, 5);
                    dateView.setText(year + month + "月");
                    initPages();
                    initIndicator();
                    // buildLineData fills dateLabels before setupLineChart installs the x-axis
                    // formatter that reads it; setupLineChart also needs weatherList to be
                    // non-empty, as it starts its range scan from entry 0.
                    lineChart.setData(buildLineData());
                    setupLineChart();
                }, throwable -> {
                    // On failure the error is only logged; the grid and chart stay unbuilt.
                    Log.e("ps/", "forty", throwable);
                });




    }

    /**
     * Pads the response's day list to fill two 28-cell pages and hands each page's slice to its
     * own LevelFortyFragment as JSON. Leading blanks shift the first day to its weekday position,
     * and trailing blanks fill the rest up to 56 cells. It changes weatherBean's list in place and
     * must run after month and year have been read.
     */
    private void initPages() {

        AlmanacInfoBean almanac=weatherBean.getWeather_list().get(0).getAlmanac_info();
        // One bean instance serves as every padding entry, inserted repeatedly at the front and
        // appended at the end; its timestamp 0 is what the cell adapter tests for.
        WeatherListBean bean=new WeatherListBean();
        bean.setTimestamp(0L);
        // The number of leading blanks follows the case order, one for 周一 up to six for 周六; any
        // other value, 周日 included, adds none.
        switch (almanac.getDate_week()){
            case "周一":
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

        // If the list already holds 56 or more entries, fillerCount is zero or negative and nothing is
        // appended.
        int fillerCount=56-weatherBean.getWeather_list().size();

        // For 40 days plus 3 leading blanks, 43 entries exist and 13 blanks are appended to reach
        // 56.
        for(int i=0;i<fillerCount;i++){
            weatherBean.getWeather_list().add(bean);
        }


        FortyWeatherBean weatherBean1 = new FortyWeatherBean();
        FortyWeatherBean weatherBean2 = new FortyWeatherBean();
        List<FortyWeatherBean.WeatherListBean> list1 = new ArrayList<>();
        List<FortyWeatherBean.WeatherListBean> list2 = new ArrayList<>();
        // Entries past index 55 are dropped, so if padding plus days exceeds 56, the last days
        // appear on neither page.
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

        // Fragments are created only on the first call; a later call would reuse them with the
        // data they were built from and only rebuild the pager adapter.
        if(firstFragment==null){
            // Each page receives its slice as a JSON string through newInstance rather than as a
            // shared list object.
            firstFragment=LevelFortyFragment.newInstance(JsonParser2.toJson(weatherBean1));
            secondFragment = LevelFortyFragment.newInstance(JsonParser2.toJson(weatherBean2));
        }
        fragments.add(firstFragment);
        fragments.add(secondFragment);


        // The adapter serves these two fragments by position, page 0 then page 1.
        MonthPagerAdapter adapter = new MonthPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);








    }

    /**
     * Builds one bar per day of weatherList at x = index, with the day's high as height and its
     * MM/dd label as entry data, rebuilding dateLabels and tempHighs first.
     */
    private BarData buildBarData() {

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
            barEntries.add(new BarEntry(
                    i,
                    tempHighs.get(i), dateLabels.get(i)));

        }

        BarDataSet set1 = new BarDataSet(barEntries, "降雨");

        set1.setColor(getResources().getColor(R.color.ff7600));
        set1.setValueTextColor(getResources().getColor(com.just.agentweb.R.color.white));

        // An empty string hides the number drawn above each bar.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return "";
            }
        });
        BarData barData = new BarData(set1);
        barData.setHighlightEnabled(true);
        return barData;

    }

    /**
     * Configures barChart's axes, marker and legend; its x-axis formatter reads dateLabels, so
     * buildBarData must have filled them first.
     */
    private void setupBarChart() {
        Description des = new Description();
        des.setText("");
        barChart.setDescription(des);
        barChart.setNoDataText("暂无数据");
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴显示在底部
        barChart.getXAxis().setAxisMinimum(0f);
        barChart.getXAxis().setGranularity
                (1);

        barChart.getXAxis().setDrawGridLines(false);

        barChart.getXAxis().setLabelRotationAngle(0);

        barChart.getXAxis().setLabelCount(8);

        barChart.getAxisLeft().setSpaceTop(0);
        barChart.getAxisLeft().setSpaceBottom(0);
// 获取右边的轴线
        barChart.getAxisRight().setEnabled(false);


        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                // The x value is cast to an int index into dateLabels, so it must lie within 0 to
                // size−1; granularity 1 keeps labels on whole steps.
                return dateLabels.get((int) value);
            }
        });

        //格式化Y轴值
        barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {

                // Left-axis labels drop the fraction and add a degree sign, so 23.6 shows as 23°.
                return (int) v + "°";
            }
        });

        MarkerView mv = new MyMarkerView(HomeFortyActivity.this, R.layout.chart_view);
        // Set the marker to the chart
        mv.setChartView(barChart);
        barChart.setMarker(mv);
        barChart.animateY(1000);
// 获取图例以及设置显示类型
        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);


    }

    /**
     * Scans weatherList for the lowest and highest daily high and pins the left axis two degrees
     * beyond each, so highs from 18 to 31 give an axis from 16 to 33. Scaling is turned off on
     * both axes, and the x labels come from dateLabels as filled by buildLineData.
     */
    private void setupLineChart() {
        // Seeding from entry 0 requires at least one day.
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
        Description des = new Description();
        des.setText("");
        lineChart.setDescription(des);
        lineChart.setNoDataText("暂无数据");
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴显示在底部
        lineChart.getXAxis().setAxisMinimum(0f);
        lineChart.getXAxis().setGranularity(1);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setLabelRotationAngle(0);

        lineChart.getAxisLeft().setAxisMaximum(max + 2);
        lineChart.getAxisLeft().setAxisMinimum(min - 2);
        lineChart.getXAxis().setLabelCount(8);

        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

        lineChart.getAxisLeft().setSpaceTop(0);
        lineChart.getAxisLeft().setSpaceBottom(0);
// 获取右边的轴线
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                // Same index rule as the bar chart: x is truncated to an int index into
                // dateLabels.
                return dateLabels.get((int) value);
            }
        });

        //格式化Y轴值
        lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {

                return (int) v + "°";
            }
        });

        // The marker uses the chart_view layout and is shown when a point is highlighted, which
        // buildLineData enables.
        MarkerView mv = new MyMarkerView(HomeFortyActivity.this, R.layout.chart_view);
        // Set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.animateY(1000);
// 获取图例以及设置显示类型
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
    }

    /**
     * Applies the same axis, label, marker and legend settings to combinedChart, reading
     * dateLabels for the x labels; unlike setupLineChart it sets no fixed axis range or label
     * count.
     */
    private void setupCombinedChart() {
        Description des = new Description();
        des.setText("");
        combinedChart.setDescription(des);
        combinedChart.setNoDataText("暂无数据");
        combinedChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴显示在底部
        combinedChart.getXAxis().setAxisMinimum(0f);
        combinedChart.getXAxis().setGranularity(1);

        combinedChart.getXAxis().setDrawGridLines(false);

        combinedChart.getXAxis().setLabelRotationAngle(0);


        combinedChart.getAxisLeft().setSpaceTop(0);
        combinedChart.getAxisLeft().setSpaceBottom(0);
// 获取右边的轴线
        combinedChart.getAxisRight().setEnabled(false);



        combinedChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                return dateLabels.get((int) value);
            }
        });

        //格式化Y轴值
        combinedChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {

                return (int) v + "°";
            }
        });

        MarkerView mv = new MyMarkerView(HomeFortyActivity.this, R.layout.chart_view);
        // Set the marker to the chart
        mv.setChartView(combinedChart);
        combinedChart.setMarker(mv);
        combinedChart.animateY(1000);
// 获取图例以及设置显示类型
        Legend legend = combinedChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);


    }

    /**
     * Rebuilds dateLabels, tempHighs and lineEntries from weatherList so index i in each refers to
     * the same day, then wraps the entries in one filled cubic line set labeled 高温.
     */
    private LineData buildLineData() {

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
            // Each entry stores x = day index, y = that day's high and the MM/dd label as its data
            // object; the first day gets x 0, matching the axis minimum of 0.
            lineEntries.add(new Entry(
                    i,
                    tempHighs.get(i), dateLabels.get(i)));

        }
        LineDataSet set1 = new LineDataSet(lineEntries, "高温");
        // Transparent circle and hole colors hide the point markers, leaving only the curve and
        // its drawable fill.
        set1.setCircleColor(getResources().getColor(R.color.transparent));
        set1.setCircleHoleColor(getResources().getColor(R.color.transparent));
        set1.setColor(getResources().getColor(R.color.ff7600));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setValueTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        set1.setDrawFilled(true);
        set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_line_bj));

        // The empty formatter keeps values from being drawn beside each point.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return "";
            }
        });
        LineData lineData = new LineData(set1);
        lineData.setHighlightEnabled(true);

        return lineData;
    }

    /**
     * Supplies one text tab per title and a rounded blue line indicator; it is an inner class so a
     * tap can switch viewPager to the tab's index.
     */
    public class TabTitleAdapter extends CommonNavigatorAdapter {
        public String[] titles;
        public Context context;

        public TabTitleAdapter(Context context,String[] titles){
            this.titles=titles;
            this.context=context;
        }
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator=new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setRoundRadius(5f);
            indicator.setColors(Color.BLUE);
            indicator.setStartInterpolator(new AccelerateDecelerateInterpolator());
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(titles[index]);
            titleView.setTextSize(16);
            titleView.setSelectedColor(Color.BLUE);
            titleView.setNormalColor(Color.BLACK);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        viewPager.setCurrentItem(index);    //点击tab时viewPager也切换
                }
            });
            return titleView;
        }
    }

    /**
     * Serves a fixed list of ready-made fragments by position; the page count is the list size,
     * two here.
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

    /**
     * Swaps the fill drawable of the line chart's first data set and redraws; it does nothing
     * until buildLineData's data has been set on the chart.
     */
    public void updateLineFill(Drawable drawable) {
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineRadarDataSet dataSet = lineChart.getData().getDataSetByIndex(0);
            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(drawable);
            // invalidate is needed because changing the data set does not redraw the chart by
            // itself.
            lineChart.invalidate();
        }
    }


}
