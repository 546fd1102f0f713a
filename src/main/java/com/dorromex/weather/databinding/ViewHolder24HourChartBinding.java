/*
 * Binds view_holder_24_hour_chart, exposing a FrameLayout, a HorizontalScrollView, a LineChart, a
 * RecyclerView and three TextViews under a RelativeLayout root. A binding is created either
 * through inflate, which inflates the layout and hands off to bind, or through bind directly on an
 * existing tree. bind looks up seven ids in a fixed order and stops at the first missing one with
 * an exception naming it. A binding it returns therefore has every field set.
 */
package com.dorromex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baige.sxweather.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ViewHolder24HourChartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under the id frame_text_ad_container.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Looked up under the id mHorizontalScrollView.
   */
  @NonNull
  public final HorizontalScrollView horizontalScroll;

  /**
   * Looked up under the id mLineChartView, the same id ActivityHomeFortyBinding uses for its
   * chart.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Looked up under the id recycler_24_hour.
   */
  @NonNull
  public final RecyclerView hourlyRecycler;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each reference unchecked. Only bind guarantees that none is null.
   */
  public ViewHolder24HourChartBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull LineChart lineChart, @NonNull RecyclerView hourlyRecycler,
      @NonNull TextView tvSunrise, @NonNull TextView tvSunset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.horizontalScroll = horizontalScroll;
    this.lineChart = lineChart;
    this.hourlyRecycler = hourlyRecycler;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolder24HourChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolder24HourChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done explicitly below, so the
    // return value is always this layout's root.
    View root = inflater.inflate(R.layout.view_holder_24_hour_chart, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolder24HourChartBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the failed view. For
    // example, if tv_sunrise is missing, the first four lookups succeed and tv_sunrise's name is
    // reported.
    missingId: {
      id = R.id.frame_text_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.mHorizontalScrollView;
      HorizontalScrollView horizontalScroll = rootView.findViewById(id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.mLineChartView;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_24_hour;
      RecyclerView hourlyRecycler = rootView.findViewById(id);
      if (hourlyRecycler == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView tvSunrise = rootView.findViewById(id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView tvSunset = rootView.findViewById(id);
      if (tvSunset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and happens only after all seven lookups have
      // succeeded.
      return new ViewHolder24HourChartBinding((RelativeLayout) rootView, adContainer,
          horizontalScroll, lineChart, hourlyRecycler, tvSunrise, tvSunset, tvTitle);
    }
    // Converts the failing id to its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
