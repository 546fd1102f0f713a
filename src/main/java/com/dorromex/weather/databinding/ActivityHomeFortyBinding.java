/*
 * Wraps an inflated activity_home_forty layout so that its twelve child views can be used as typed
 * fields instead of through repeated lookups. Callers either call inflate, which inflates the
 * layout and hands the tree to bind, or call bind directly on a view tree that already exists.
 * Both paths end in the constructor, which only stores references, so every field is final and set
 * once. bind fails fast: if any expected id is absent, it throws with that id's name, so it never
 * returns a half-filled binding.
 */
package com.dorromex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baige.sxweather.R;
import com.github.mikephil.charting.charts.LineChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHomeFortyBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fortyTitle;

  @NonNull
  public final ImageView helpBack;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Looked up under the id mLineChartView, not an id matching this field's name.
   */
  @NonNull
  public final LineChart lineChartView;

  /**
   * Looked up under the id tab_layout_fifteen.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRain;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each reference as given, with no null checks. Callers that bypass bind must supply
   * non-null views themselves to honour the NonNull annotations.
   */
  public ActivityHomeFortyBinding(@NonNull LinearLayout rootView, @NonNull TextView fortyTitle,
      @NonNull ImageView helpBack, @NonNull ImageView imgLocation, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LineChart lineChartView,
      @NonNull MagicIndicator tabLayout, @NonNull TextView tvLeft, @NonNull TextView tvRain,
      @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fortyTitle = fortyTitle;
    this.helpBack = helpBack;
    this.imgLocation = imgLocation;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lineChartView = lineChartView;
    this.tabLayout = tabLayout;
    this.tvLeft = tvLeft;
    this.tvRain = tvRain;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFortyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is inflated without parent layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFortyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Because
    // attachToRoot is false, the inflater returns the inflated root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_home_forty, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFortyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup that misses breaks out of this labeled block while id still holds the failing
    // resource id. The return inside the block runs only when all twelve lookups succeed. Because
    // the order is fixed, the first missing view in this sequence is the one reported when several
    // are absent.
    missingId: {
      id = R.id.forty_title;
      // findViewById searches rootView and all its descendants, so each view may be nested
      // anywhere in the layout.
      TextView fortyTitle = rootView.findViewById(id);
      if (fortyTitle == null) {
        break missingId;
      }

      id = R.id.help_back;
      ImageView helpBack = rootView.findViewById(id);
      if (helpBack == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mLineChartView;
      LineChart lineChartView = rootView.findViewById(id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.tab_layout_fifteen;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_rain;
      TextView tvRain = rootView.findViewById(id);
      if (tvRain == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout. Any other root type raises
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityHomeFortyBinding((LinearLayout) rootView, fortyTitle, helpBack, imgLocation,
          ivLeft, ivRight, lineChartView, tabLayout, tvLeft, tvRain, tvRight, tvTime, viewPager);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. It throws instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
