/*
 * Binds the fragment_forty_adapter layout, giving typed access to one ImageView and three
 * TextViews under a LinearLayout root. inflate inflates the layout and then calls bind. bind
 * checks the four ids in order and throws on the first absent one.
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

public final class FragmentFortyAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  /**
   * Looked up under the id tv_hig, so the field name and the id differ.
   */
  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvTime;

  public FragmentFortyAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFortyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFortyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root itself; attaching is left to the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_forty_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFortyAdapterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this block with id still set to that lookup's
    // resource id.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_hig;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new FragmentFortyAdapterBinding((LinearLayout) rootView, ivCode, tvHigh, tvLow,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of building a binding that would hold a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
