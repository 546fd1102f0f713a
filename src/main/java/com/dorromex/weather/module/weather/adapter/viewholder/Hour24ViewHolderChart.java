package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baige.sxweather.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.dorromex.weather.MyMarkerView24;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import e.k.a.a.e.c_2;
import e.k.a.a.e.i_2;
import e.k.a.a.f.b;
import e.k.a.a.f.n;
import e.k.a.a.f.o;
import e.k.a.a.h.l_2;
import e.o.a.h.a;

import java.util.ArrayList;
import java.util.List;

/**
 * 24小时天气ViewHolder
 */
public class Hour24ViewHolderChart extends BaseWeatherViewHolder {
    public HorizontalScrollView scrollView;
    public LineChart lineChart;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public TextView sunriseView;
    public TextView sunsetView;
    public Hour24Adapter hourAdapter;


    public CombinedChart combinedChart; // 数据表显示

    public BarChart barChart; // 数据表显示

    /**
     * Shared by the axis label formatters. They index it by x value when the chart draws, so it
     * must be refilled before the chart is drawn.
     */
    public ArrayList<String> hourLabels = new ArrayList<>();

    public List<Float> temperatures = new ArrayList<>();


    /**
     * Cleared and rebuilt by each data builder, so entries from a previous bind never carry over.
     */
    public List<Entry> lineEntries = new ArrayList<>();
    public List<BarEntry> barEntries = new ArrayList<>();

    public e.v.a.g.d_2 adHelper;

    /**
     * View.setOnScrollChangeListener only exists from API 23.
     */
    @RequiresApi(api = 23)
    public Hour24ViewHolderChart(@NonNull View itemView) {
        super(itemView);
        scrollView = itemView.findViewById(R.id.mHorizontalScrollView);
        lineChart = itemView.findViewById(R.id.mLineChartView);
        recyclerView = itemView.findViewById(R.id.recycler_24_hour);
        adContainer = itemView.findViewById(R.id.frame_text_ad_container);

        sunriseView = itemView.findViewById(R.id.tv_sunrise);
        sunsetView = itemView.findViewById(R.id.tv_sunset);

        hourAdapter = new Hour24Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(hourAdapter);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("ps/", "" + scrollX);
            }
        });
    }

    /**
     * The helper is created once and reused. This runs on every bind, so each bind asks it to load
     * into the same container.
     */
    private void loadAd() {
        if (adHelper == null) {
            adHelper = new e.v.a.g.d_2();
        }
        // The cast below requires the item's context to be an Activity. Any other context throws
        // ClassCastException.
        if (itemView != null) {
            a settings = new a.a_2()
                    .b(adContainer)
                    .g(e.v.b.j.a.a(e.v.b.a.a(),200.0f))
                    .d(e.v.b.j.a.a(e.v.b.a.a(),30.0f))
                    .f("10005textJG")
                    .a();

            adHelper.b((Activity) itemView.getContext(), settings);
        }
    }


    /**
     * 构建雨滴图数据
     */
    private e.k.a.a.f.a buildRainData(List<WeatherBean.WeatherHour> data) {
        // Clearing first keeps the label, temperature and entry lists the same length as this
        // data.
        hourLabels.clear();
        temperatures.clear();
        lineEntries.clear();
        for (int i = 0; i < data.size(); i++) {
            hourLabels.add(data.get(i).getHourText());
        }
        for (int i  = 0;i < data.size();i++) {
            temperatures.add((float) data.get(i).getTemperature());
        }

        for (int i = 0; i < data.size(); i++) {
            // The x value is the index i, so the formatter's (int) f maps straight back to
            // hourLabels.get(i).
            lineEntries.add(new Entry(i, temperatures.get(i) ,hourLabels.get(i)));
        }

        b set = new b(barEntries, "降雨");
        set.x1(itemView.getContext().getResources().getColor(R.color.d7bf6));
        set.O(itemView.getContext().getResources().getColor(com.just.agentweb.R.color.white));
        set.r0(new l_2() {

            @Override
            public String h(float f) {
                return ""; //这里可以自定义数值
            }
        });
        e.k.a.a.f.a d = new e.k.a.a.f.a(set);
        d.K(true);
        return d;
    }

    private void setupBarChart() {
        c_2 description = new c_2();
        description.q("");
        barChart.setDescription(description);
        barChart.setNoDataText("暂无数据");

        barChart.getXAxis().A0(i_2.a.BOTTOM);

        barChart.getXAxis().e0(0f);
        barChart.getXAxis().l0(1f);
        barChart.getXAxis().h0(false);
        barChart.getXAxis().z0(0);
        barChart.getAxisLeft().T0(0);
        barChart.getAxisLeft().S0(0f);
        barChart.getAxisRight().g(false);

        barChart.getXAxis().u0(new l_2() {
            // override this to perform custom formatting on the values
            // returned by the Axis. You can use this to show Strings instead of
            // floats.
            @Override
            public String c(float f, e.k.a.a.e.a axis) {
                // Casting truncates the x value to an index. Any x outside 0 to hourLabels.size()
                // - 1 throws IndexOutOfBoundsException.
                return hourLabels.get((int) f);
            }
        });

        // 设置y轴为摄氏度
        barChart.getAxisLeft().u0(new l_2() {
            @Override
            public String h(float f) {
                // The cast truncates toward zero: 23.7 becomes "23°" and -2.5 becomes "-2°".
                int value = (int) f;
                return value + "\u00B0";
            }
        });
        MyMarkerView24 mv = new MyMarkerView24(itemView.getContext(), R.layout.chart_view_24);
        mv.setChartView(barChart);
        barChart.setMarker(mv);


        barChart.h(1000);
        barChart.getLegend().T(e.k.a.a.e.e_2.c_2.CIRCLE);

    }


    private void setupLineChart(List<WeatherBean.WeatherHour> data) {

        // This needs a non-empty list, because get(0) throws on an empty one.
        float highestTemp = data.get(0).getTemperature();
        float lowestTemp = data.get(0).getTemperature();

        // The scan starts at index 0, so the first element is compared with itself. That is
        // harmless because both extremes start from it.
        for (int i = 0; i < data.size(); i++) {
            if (highestTemp < data.get(i).getTemperature())
                highestTemp = data.get(i).getTemperature();
            if (lowestTemp > data.get(i).getTemperature())
                lowestTemp = data.get(i).getTemperature();
        }
        c_2 description = new c_2();
        description.q("");
        lineChart.setDescription(description);
        lineChart.setNoDataText("暂无数据");
        lineChart.getXAxis().A0(i_2.a.BOTTOM);

        lineChart.getXAxis().e0(0f);
        lineChart.getXAxis().l0(1f);
        lineChart.setDrawGridBackground(false);
        lineChart.getXAxis().g0(false);
        lineChart.getXAxis().h0(false);
        lineChart.getXAxis().q0(12);


        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.getAxisRight().r(10f, 10f, 0f);

        lineChart.getXAxis().z0(0);
        // The values passed sit two degrees beyond the observed extremes. Temperatures from 18 to
        // 27 give 29 and 16.
        lineChart.getAxisLeft().c0(highestTemp + 2);
        lineChart.getAxisLeft().e0(lowestTemp - 2);
        lineChart.getAxisLeft().T0(0);
        lineChart.getAxisLeft().S0(0f);
        lineChart.getAxisRight().g(false);

        lineChart.getXAxis().u0(new l_2() {
            // override this to perform custom formatting on the values
            // returned by the Axis. You can use this to show Strings instead of
            // floats.
            @Override
            public String c(float f, e.k.a.a.e.a axis) {
                return hourLabels.get((int) f);
            }
        });
        // 设置y轴为摄氏度
        lineChart.getAxisLeft().u0(new l_2() {
            @Override
            public String h(float f) {
                int value = (int) f;
                return value + "\u00B0";
            }
        });
        MyMarkerView24 mv = new MyMarkerView24(itemView.getContext(), R.layout.chart_view_24);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);


        lineChart.h(1000);
        lineChart.getLegend().T(e.k.a.a.e.e_2.c_2.CIRCLE);

    }


    /**
     * 设置CombinedChart
     */
    private void setupCombinedChart(List<WeatherBean.WeatherHour> data) {
        // Same rule as in the line chart setup: the list must be non-empty or get(0) throws.
        float highestTemp = data.get(0).getTemperature();
        float lowestTemp = data.get(0).getTemperature();

        for (int i = 0; i < data.size(); i++) {
            if (highestTemp < data.get(i).getTemperature())
                highestTemp = data.get(i).getTemperature();
            if (lowestTemp > data.get(i).getTemperature())
                lowestTemp = data.get(i).getTemperature();
        }
        c_2 description = new c_2();
        description.q("");
        combinedChart.setDescription(description);

        combinedChart.setNoDataText("暂无数据");

        combinedChart.getXAxis().A0(i_2.a.BOTTOM);
        combinedChart.getXAxis().e0(0f);
        combinedChart.getXAxis().l0(1f);
        combinedChart.getXAxis().h0(false);
        combinedChart.getXAxis().z0(0);
        combinedChart.getXAxis().q0(12);


        // Same two-degree margin: extremes of -3 and 5 give 7 and -5.
        combinedChart.getAxisLeft().c0(highestTemp + 2);
        combinedChart.getAxisLeft().e0(lowestTemp - 2);
        combinedChart.getAxisLeft().T0(0);
        combinedChart.getAxisLeft().S0(0f);
        combinedChart.getAxisRight().g(false);

        combinedChart.getXAxis().u0(new l_2() {
            // override this to perform custom formatting on the values
            // returned by the Axis. You can use this to show Strings instead of
            // floats.
            @Override
            public String c(float f, e.k.a.a.e.a axis) {
                // Relies on hourLabels having been filled by a data builder. Otherwise any label
                // lookup throws.
                return hourLabels.get((int) f);
            }
        });

        // 设置y轴为摄氏度
        combinedChart.getAxisLeft().u0(new l_2() {
            @Override
            public String h(float f) {
                int value = (int) f;
                return value + "\u00B0";
            }
        });
        MyMarkerView24 mv = new MyMarkerView24(itemView.getContext(), R.layout.chart_view_24);
        mv.setChartView(combinedChart);
        combinedChart.setMarker(mv);


        combinedChart.h(1000);
        combinedChart.getLegend().T(e.k.a.a.e.e_2.c_2.CIRCLE);
    }

    /**
     * Rebuilds the shared lists from this data. The x-axis formatter reads hourLabels, so this
     * must run before the chart draws.
     */
    private n buildTempLineData(List<WeatherBean.WeatherHour> data) {
        hourLabels.clear();
        temperatures.clear();
        lineEntries.clear();
        for (int i = 0; i < data.size(); i++) {
            hourLabels.add(data.get(i).getHourText());
        }
        for (int i  = 0;i < data.size();i++) {
            temperatures.add((float) data.get(i).getTemperature());
        }

        for (int i = 0; i < data.size(); i++) {
            // The index is used as x, keeping it aligned with the label lookup in the axis
            // formatter.
            lineEntries.add(new Entry(i, temperatures.get(i),hourLabels.get(i)));
        }

        o set = new o(lineEntries, "高温");
        set.m2(itemView.getContext().getResources().getColor(R.color.transparent)); // 高温线
        set.q2(itemView.getContext().getResources().getColor(R.color.transparent));
        set.x1(itemView.getContext().getResources().getColor(R.color.d7bf6));
        set.y2(o.a.CUBIC_BEZIER);
        set.O(itemView.getContext().getResources().getColor(com.just.agentweb.R.color.white));

        set.p0(true);
        set.e2(itemView.getContext().getResources().getDrawable(R.drawable.chart_line_bj_24));

        set.r0(new l_2() {

            @Override
            public String h(float f) {
                return ""; //这里可以自定义数值
            }
        });

        n d = new n(set);
        d.K(true);
        return d;
    }



    @Override
    public void bind(BaseWeatherModel model, int position) {
        // A null model or bean skips the whole chart update, but the ad still loads below.
        if (model != null && model.getWeatherBean() != null) {
            List<WeatherBean.WeatherHour> dataList = model.getWeatherBean().getWeatherHours();
            // The adapter and the chart both receive the same hour list.
            hourAdapter.C(model.getWeatherBean().getWeatherHours());
            sunriseView.setText(model.getWeatherBean().getWeatherToday().getSunrise());
            sunsetView.setText(model.getWeatherBean().getWeatherToday().getSunset());
            // The data is built here, before setupLineChart, so hourLabels is already filled when
            // the formatters it installs run. An empty hour list leaves the chart with no data.
            if (dataList.isEmpty()) {
                lineChart.setData(null);
            } else {
                lineChart.setData(buildTempLineData(dataList));

                setupLineChart(dataList);
            }
        }
        // Runs on every bind, including when the model is null.
        loadAd();
    }
}
