/*
 * Drives the 24-hour forecast row: an Hour24Adapter list laid out in one horizontal row, the day's
 * sunrise and sunset texts, a temperature curve drawn with MPAndroidChart, and a text ad requested
 * into a frame container. bind hands the hour list to the adapter and, when the list has entries,
 * builds line data from it and then sets up the axes, formatters and tap marker on lineChart. The
 * build methods refill the shared hourLabels, temperatures and lineEntries lists, and the x-axis
 * formatters read hourLabels back by index whenever the chart draws.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.os.Build;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dorromex.weather.MyMarkerView24;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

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
     * Hour texts indexed by chart x position; every x-axis formatter here casts the axis value to
     * int and calls get on this list, so it must hold an entry for each whole x the chart labels,
     * or get throws IndexOutOfBoundsException.
     */
    public ArrayList<String> hourLabels = new ArrayList<>();

    /**
     * Temperatures as floats, index-aligned with hourLabels and refilled by both build methods.
     */
    public List<Float> temperatures = new ArrayList<>();


    /**
     * Line points whose x is the hour index, y the temperature and entry data the hour text;
     * cleared and refilled on each build, so it reflects the last bound hour list.
     */
    public List<Entry> lineEntries = new ArrayList<>();
    public List<BarEntry> barEntries = new ArrayList<>();

    /**
     * Created on the first loadAd call and kept for later binds, so repeated binds reuse one
     * instance.
     */
    public e.v.a.g.d_2 adHelper;

    /**
     * Needs API 23 because View.setOnScrollChangeListener, used below, exists only from Android M.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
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
        // The listener only logs the horizontal offset; it moves neither the RecyclerView nor the
        // chart.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("ps/", "" + scrollX);
            }
        });
    }

    /**
     * Builds ad settings that target adContainer and passes them, with the hosting Activity, to
     * adHelper; bind calls this at its end, so a request is made on every bind.
     */
    private void loadAd() {
        if (adHelper == null) {
            adHelper = new e.v.a.g.d_2();
        }
        if (itemView != null) {
            a settings = new a.a_2()
                    .b(adContainer)
                    .g(e.v.b.j.a.a(e.v.b.a.a(),200.0f))
                    .d(e.v.b.j.a.a(e.v.b.a.a(),30.0f))
                    .f("10005textJG")
                    .a();

            // The cast requires the item view's context to be an Activity; any other context type
            // throws ClassCastException here.
            adHelper.b((Activity) itemView.getContext(), settings);
        }
    }


    /**
     * 构建雨滴图数据
     */
    private BarData buildRainData(List<WeatherBean.WeatherHour> data) {
        hourLabels.clear();
        temperatures.clear();
        lineEntries.clear();
        for (int i = 0; i < data.size(); i++) {
            hourLabels.add(data.get(i).getHourText());
        }
        for (int i  = 0;i < data.size();i++) {
            temperatures.add((float) data.get(i).getTemperature());
        }

        // The three passes keep the lists index-aligned: entry i takes temperatures.get(i) and
        // hourLabels.get(i), so for hours "08:00" at 18° and "09:00" at 20° the entries are (0,
        // 18) and (1, 20).
        for (int i = 0; i < data.size(); i++) {
            lineEntries.add(new Entry(i, temperatures.get(i) ,hourLabels.get(i)));
        }

        BarDataSet set = new BarDataSet(barEntries, "降雨");
        set.setColor(itemView.getContext().getResources().getColor(R.color.d7bf6));
        set.setValueTextColor(itemView.getContext().getResources().getColor(com.just.agentweb.R.color.white));
        // Returning an empty string means no number is drawn over each bar.
        set.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float f) {
                return ""; //这里可以自定义数值
            }
        });
        BarData barData = new BarData(set);
        // Highlighting lets a tap select a value, and that selection is what the chart's marker is
        // drawn for.
        barData.setHighlightEnabled(true);
        return barData;
    }

    /**
     * Sets axes, formatters, marker and animation on barChart and reads that field directly, so it
     * must already point at a chart view.
     */
    private void setupBarChart() {
        Description description = new Description();
        // Empty description text keeps the chart from drawing a description label in its corner.
        description.setText("");
        barChart.setDescription(description);
        barChart.setNoDataText("暂无数据");

        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        // Starting x at 0 with granularity 1 keeps labels on whole x values, so the int cast in
        // the formatter lands on hour indexes.
        barChart.getXAxis().setAxisMinimum(0f);
        barChart.getXAxis().setGranularity(1f);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setLabelRotationAngle(0);
        barChart.getAxisLeft().setSpaceTop(0);
        barChart.getAxisLeft().setSpaceBottom(0f);
        barChart.getAxisRight().setEnabled(false);

        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            // override this to perform custom formatting on the values
            // returned by the Axis. You can use this to show Strings instead of
            // floats.
            @Override
            public String getAxisLabel(float f, AxisBase axis) {
                return hourLabels.get((int) f);
            }
        });

        // 设置y轴为摄氏度
        barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                // The int cast truncates toward zero before the degree sign is added: 23.7 becomes
                // "23°" and -0.5 becomes "0°".
                return (int) f + "\u00B0";
            }
        });
        // The marker is inflated from chart_view_24 and given the chart so it can place itself
        // relative to that chart.
        MyMarkerView24 mv = new MyMarkerView24(itemView.getContext(), R.layout.chart_view_24);
        mv.setChartView(barChart);
        barChart.setMarker(mv);


        // Bars grow upward over 1000 ms each time this runs.
        barChart.animateY(1000);
        barChart.getLegend().setForm(Legend.LegendForm.CIRCLE);

    }


    /**
     * Requires a non-empty list, since the range starts from data.get(0); bind calls this only in
     * its non-empty branch and after the line data is built.
     */
    private void setupLineChart(List<WeatherBean.WeatherHour> data) {

        float highestTemp = data.get(0).getTemperature();
        float lowestTemp = data.get(0).getTemperature();

        // A single scan finds the extremes: temperatures 18, 25, 21 give highest 25 and lowest 18.
        for (int i = 0; i < data.size(); i++) {
            if (highestTemp < data.get(i).getTemperature())
                highestTemp = data.get(i).getTemperature();
            if (lowestTemp > data.get(i).getTemperature())
                lowestTemp = data.get(i).getTemperature();
        }
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        lineChart.setNoDataText("暂无数据");
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        lineChart.getXAxis().setAxisMinimum(0f);
        lineChart.getXAxis().setGranularity(1f);
        lineChart.setDrawGridBackground(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawGridLines(false);
        // Asks for 12 x-axis labels rather than one label per hour.
        lineChart.getXAxis().setLabelCount(12);


        // With scaling off, pinching cannot zoom, so the fixed axis range and labels stay as
        // configured.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.getAxisRight().enableGridDashedLine(10f, 10f, 0f);

        lineChart.getXAxis().setLabelRotationAngle(0);
        // Fixes the left axis two degrees beyond the data, so 18..25 becomes 16..27 and the curve
        // keeps clear of the top and bottom edges.
        lineChart.getAxisLeft().setAxisMaximum(highestTemp + 2);
        lineChart.getAxisLeft().setAxisMinimum(lowestTemp - 2);
        // Zero space top and bottom adds no percentage padding on top of the fixed two-degree
        // margin.
        lineChart.getAxisLeft().setSpaceTop(0);
        lineChart.getAxisLeft().setSpaceBottom(0f);
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            // override this to perform custom formatting on the values
            // returned by the Axis. You can use this to show Strings instead of
            // floats.
            @Override
            public String getAxisLabel(float f, AxisBase axis) {
                return hourLabels.get((int) f);
            }
        });
        // 设置y轴为摄氏度
        lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                return (int) f + "\u00B0";
            }
        });
        MyMarkerView24 mv = new MyMarkerView24(itemView.getContext(), R.layout.chart_view_24);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);


        lineChart.animateY(1000);
        lineChart.getLegend().setForm(Legend.LegendForm.CIRCLE);

    }


    /**
     * 设置CombinedChart
     */
    private void setupCombinedChart(List<WeatherBean.WeatherHour> data) {
        float highestTemp = data.get(0).getTemperature();
        float lowestTemp = data.get(0).getTemperature();

        for (int i = 0; i < data.size(); i++) {
            if (highestTemp < data.get(i).getTemperature())
                highestTemp = data.get(i).getTemperature();
            if (lowestTemp > data.get(i).getTemperature())
                lowestTemp = data.get(i).getTemperature();
        }
        Description description = new Description();
        description.setText("");
        combinedChart.setDescription(description);

        combinedChart.setNoDataText("暂无数据");

        combinedChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        combinedChart.getXAxis().setAxisMinimum(0f);
        combinedChart.getXAxis().setGranularity(1f);
        combinedChart.getXAxis().setDrawGridLines(false);
        combinedChart.getXAxis().setLabelRotationAngle(0);
        combinedChart.getXAxis().setLabelCount(12);


        // The same two-degree margin as the line chart: lows of -3 and highs of 4 give an axis
        // from -5 to 6.
        combinedChart.getAxisLeft().setAxisMaximum(highestTemp + 2);
        combinedChart.getAxisLeft().setAxisMinimum(lowestTemp - 2);
        combinedChart.getAxisLeft().setSpaceTop(0);
        combinedChart.getAxisLeft().setSpaceBottom(0f);
        combinedChart.getAxisRight().setEnabled(false);

        combinedChart.getXAxis().setValueFormatter(new ValueFormatter() {
            // override this to perform custom formatting on the values
            // returned by the Axis. You can use this to show Strings instead of
            // floats.
            @Override
            public String getAxisLabel(float f, AxisBase axis) {
                return hourLabels.get((int) f);
            }
        });

        // 设置y轴为摄氏度
        combinedChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                return (int) f + "\u00B0";
            }
        });
        MyMarkerView24 mv = new MyMarkerView24(itemView.getContext(), R.layout.chart_view_24);
        mv.setChartView(combinedChart);
        combinedChart.setMarker(mv);


        combinedChart.animateY(1000);
        combinedChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
    }

    /**
     * Refills the shared lists from the hour data and returns LineData holding one temperature
     * series, which wraps lineEntries.
     */
    private LineData buildTempLineData(List<WeatherBean.WeatherHour> data) {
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
            lineEntries.add(new Entry(i, temperatures.get(i),hourLabels.get(i)));
        }

        LineDataSet set = new LineDataSet(lineEntries, "高温");
        // Point circles and their holes take the transparent color, so only the curve itself
        // shows.
        set.setCircleColor(itemView.getContext().getResources().getColor(R.color.transparent)); // 高温线
        set.setCircleHoleColor(itemView.getContext().getResources().getColor(R.color.transparent));
        set.setColor(itemView.getContext().getResources().getColor(R.color.d7bf6));
        // Cubic Bezier mode draws a smooth curve between the hourly points instead of straight
        // segments.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setValueTextColor(itemView.getContext().getResources().getColor(com.just.agentweb.R.color.white));

        // Filling must be enabled for the drawable set below to paint the area under the curve.
        set.setDrawFilled(true);
        set.setFillDrawable(itemView.getContext().getResources().getDrawable(R.drawable.chart_line_bj_24));

        // Blank value labels keep temperatures from being printed above each point; the y axis
        // shows the degrees instead.
        set.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float f) {
                return ""; //这里可以自定义数值
            }
        });

        LineData lineData = new LineData(set);
        // Highlighting lets a tap select a point, and that selection is what the marker is drawn
        // for.
        lineData.setHighlightEnabled(true);
        return lineData;
    }



    @Override
    public void bind(BaseWeatherModel model, int position) {
        if (model != null && model.getWeatherBean() != null) {
            List<WeatherBean.WeatherHour> dataList = model.getWeatherBean().getWeatherHours();
            hourAdapter.C(model.getWeatherBean().getWeatherHours());
            // Once the bean is present, getWeatherToday() must return non-null, because both of
            // these lines dereference it.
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
        // Runs even when the model or bean is null, so an ad is requested on every bind, whatever
        // the data.
        loadAd();
    }
}
