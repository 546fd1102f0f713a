/*
 * Binds the forty_rain_adapter layout, giving typed access to one ImageView and four TextViews
 * under a LinearLayout root. Each call to inflate produces a fresh tree and binding, while bind on
 * its own wraps a tree that was inflated elsewhere. Lookups run in a fixed order, and the first
 * missing id aborts the whole bind with an exception.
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

import com.baige.sxweather.R;

public final class FortyRainAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  public FortyRainAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull TextView tvNum, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.tvNum = tvNum;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyRainAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortyRainAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. The root is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.forty_rain_adapter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortyRainAdapterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id always holds the last id tried, so after a break it names the view that came back null.
    // For example, if tv_state is missing, iv_code and tv_num are found and tv_state's name is
    // reported.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new FortyRainAdapterBinding((LinearLayout) rootView, ivCode, tvNum, tvState, tvTime,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a failed lookup. No binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
