/*
 * Binds the act_test layout's root ConstraintLayout, one Button and one EditText to typed fields.
 * Both inflate overloads build the layout and then call bind. bind can also be called on a view
 * that already exists. It finds each child by id in a fixed order and throws at the first one that
 * is missing, so a returned binding has no null fields.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final EditText wlanName;

  private ActTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button testBtn,
      @NonNull EditText wlanName) {
    this.rootView = rootView;
    this.testBtn = testBtn;
    this.wlanName = wlanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag given to the inflater stays false, so the value returned is the layout's own
    // root and not parent; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.act_test, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.test_btn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.wlan_name;
      EditText wlanName = rootView.findViewById(id);
      if (wlanName == null) {
        break missingId;
      }

      // The cast works only if the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActTestBinding((ConstraintLayout) rootView, testBtn, wlanName);
    }
    // Example: test_btn is found but wlan_name is not, so id still holds R.id.wlan_name and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
