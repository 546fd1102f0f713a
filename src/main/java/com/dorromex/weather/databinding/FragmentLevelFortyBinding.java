/*
 * Binds fragment_level_forty: a RelativeLayout root holding one RecyclerView, found under id
 * recycler_level_forty. inflate produces the tree and passes it to bind, which returns the binding
 * or throws when that RecyclerView is missing.
 */
package com.dorromex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baige.sxweather.R;

public final class FragmentLevelFortyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under the id recycler_level_forty.
   */
  @NonNull
  public final RecyclerView levelRecycler;

  public FragmentLevelFortyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView levelRecycler) {
    this.rootView = rootView;
    this.levelRecycler = levelRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelFortyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelFortyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_level_forty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelFortyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With a single lookup, the break is taken only when the RecyclerView is absent.
    missingId: {
      id = R.id.recycler_level_forty;
      RecyclerView levelRecycler = rootView.findViewById(id);
      if (levelRecycler == null) {
        break missingId;
      }

      // Requires the root given to bind to be a RelativeLayout; any other type fails with
      // ClassCastException.
      return new FragmentLevelFortyBinding((RelativeLayout) rootView, levelRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
