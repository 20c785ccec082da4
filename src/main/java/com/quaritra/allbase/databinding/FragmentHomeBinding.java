/*
 * Gives typed access to fragment_home, a LinearLayout with a nested LinearLayout and a button.
 * inflate builds the tree and calls bind. bind resolves buttonView then fragmentbtn and returns a
 * holder only when both exist.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final Button fragmentbtn;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonView,
      @NonNull Button fragmentbtn) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.fragmentbtn = fragmentbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attach stays false. Manual attachment below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A miss breaks out of this block with id set to that view. With both views absent, buttonView
    // is the one named.
    missingId: {
      id = R.id.buttonView;
      LinearLayout buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.fragmentbtn;
      // Assigning to Button casts the found view, so another view class under fragmentbtn throws
      // ClassCastException.
      Button fragmentbtn = rootView.findViewById(id);
      if (fragmentbtn == null) {
        break missingId;
      }

      // fragment_home's root must be a LinearLayout for this cast.
      return new FragmentHomeBinding((LinearLayout) rootView, buttonView, fragmentbtn);
    }
    // A missing button gives "Missing required view with ID: com.quaritra.allbase:id/fragmentbtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
