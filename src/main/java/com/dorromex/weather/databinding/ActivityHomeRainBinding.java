/*
 * Binds the activity_home_rain layout and exposes its back and location images, a RecyclerView and
 * a title TextView as typed fields. inflate creates the tree and passes it to bind. bind resolves
 * the four ids in a fixed order and then either builds the binding or throws with the name of the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baige.sxweather.R;

public final class ActivityHomeRainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView helpBack;

  @NonNull
  public final ImageView imgLocation;

  /**
   * Looked up under the id rain_rc.
   */
  @NonNull
  public final RecyclerView rainRecycler;

  @NonNull
  public final TextView tvLocationTitle;

  public ActivityHomeRainBinding(@NonNull LinearLayout rootView, @NonNull ImageView helpBack,
      @NonNull ImageView imgLocation, @NonNull RecyclerView rainRecycler,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.helpBack = helpBack;
    this.imgLocation = imgLocation;
    this.rainRecycler = rainRecycler;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeRainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens on the next lines, so the
    // inflater returns the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_home_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeRainBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id left on the missing view. Falling through to the return
    // means all four views were found.
    missingId: {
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

      id = R.id.rain_rc;
      RecyclerView rainRecycler = rootView.findViewById(id);
      if (rainRecycler == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // This cast succeeds only when the root passed to bind is a LinearLayout.
      return new ActivityHomeRainBinding((LinearLayout) rootView, helpBack, imgLocation,
          rainRecycler, tvLocationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding. The message carries the resource name
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
