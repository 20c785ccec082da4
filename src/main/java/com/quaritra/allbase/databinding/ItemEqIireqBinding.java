/*
 * Gives typed access to the views of the item_eq_iireq layout: a spinner, three text inputs and a
 * radio button under a LinearLayout root. Both inflate methods create the view tree and pass its
 * root to bind. A caller that already has an inflated root can call bind directly. bind looks up
 * every child once, so each field keeps pointing at the same view inside the one root this binding
 * wraps.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ItemEqIireqBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner enableFilterType;

  @NonNull
  public final EditText freq;

  @NonNull
  public final EditText gainEt;

  @NonNull
  public final EditText q;

  @NonNull
  public final RadioButton radioBtn;

  private ItemEqIireqBinding(@NonNull LinearLayout rootView, @NonNull Spinner enableFilterType,
      @NonNull EditText freq, @NonNull EditText gainEt, @NonNull EditText q,
      @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.enableFilterType = enableFilterType;
    this.freq = freq;
    this.gainEt = gainEt;
    this.q = q;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqIireqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqIireqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters; attaching is done by hand below, so the inflated root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.item_eq_iireq, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqIireqBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and breaks out of this labeled block, skipping the constructor
    // and reaching the throw below; lookups run in field order, so if freq and radioBtn are both
    // absent only freq is reported.
    missingId: {
      Spinner enableFilterType = rootView.findViewById(R.id.enableFilterType);
      if (enableFilterType == null) {
        id = R.id.enableFilterType;
        break missingId;
      }

      EditText freq = rootView.findViewById(R.id.freq);
      if (freq == null) {
        id = R.id.freq;
        break missingId;
      }

      EditText gainEt = rootView.findViewById(R.id.gain_et);
      if (gainEt == null) {
        id = R.id.gain_et;
        break missingId;
      }

      EditText q = rootView.findViewById(R.id.q);
      if (q == null) {
        id = R.id.q;
        break missingId;
      }

      RadioButton radioBtn = rootView.findViewById(R.id.radioBtn);
      if (radioBtn == null) {
        id = R.id.radioBtn;
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new ItemEqIireqBinding((LinearLayout) rootView, enableFilterType, freq, gainEt, q,
          radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
