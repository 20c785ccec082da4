/*
 * Wraps the item_eq_drc layout: a LinearLayout root with a SeekBar, four TextViews around it, a
 * RadioButton and one further view kept with no narrower type. Callers inflate it, optionally
 * attaching it to a parent, or bind an existing root. bind checks seven ids in the listed order
 * and either builds the binding or throws NullPointerException naming the first missing id. The
 * fields are final, so a binding always refers to the views it was built with.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ItemEqDrcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView seekbarMax;

  @NonNull
  public final TextView seekbarMin;

  @NonNull
  public final RadioButton seekbarRadio;

  /**
   * The only field typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View seekbarRadioview;

  @NonNull
  public final TextView seekbarReal;

  @NonNull
  public final TextView seekbarTitle;

  /**
   * Stores the seven views and the root unchecked; the non-null guarantee comes from bind.
   */
  private ItemEqDrcBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekbar,
      @NonNull TextView seekbarMax, @NonNull TextView seekbarMin, @NonNull RadioButton seekbarRadio,
      @NonNull View seekbarRadioview, @NonNull TextView seekbarReal,
      @NonNull TextView seekbarTitle) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.seekbarMax = seekbarMax;
    this.seekbarMin = seekbarMin;
    this.seekbarRadio = seekbarRadio;
    this.seekbarRadioview = seekbarRadioview;
    this.seekbarReal = seekbarReal;
    this.seekbarTitle = seekbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqDrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqDrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root, not the parent, because attachToRoot is false; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_eq_drc, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqDrcBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.seekbar;
      // A view with this id that is not a SeekBar fails this cast with ClassCastException rather
      // than the missing-view message.
      SeekBar seekbar = (SeekBar) rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_max;
      TextView seekbarMax = (TextView) rootView.findViewById(id);
      if (seekbarMax == null) {
        break missingId;
      }

      id = R.id.seekbar_min;
      TextView seekbarMin = (TextView) rootView.findViewById(id);
      if (seekbarMin == null) {
        break missingId;
      }

      id = R.id.seekbar_radio;
      RadioButton seekbarRadio = (RadioButton) rootView.findViewById(id);
      if (seekbarRadio == null) {
        break missingId;
      }

      id = R.id.seekbar_radioview;
      // Has no cast, so only a missing id can fail this step, never a wrong type.
      View seekbarRadioview = rootView.findViewById(id);
      if (seekbarRadioview == null) {
        break missingId;
      }

      id = R.id.seekbar_real;
      TextView seekbarReal = (TextView) rootView.findViewById(id);
      if (seekbarReal == null) {
        break missingId;
      }

      id = R.id.seekbar_title;
      TextView seekbarTitle = (TextView) rootView.findViewById(id);
      if (seekbarTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ItemEqDrcBinding((LinearLayout) rootView, seekbar, seekbarMax, seekbarMin,
          seekbarRadio, seekbarRadioview, seekbarReal, seekbarTitle);
    }
    // id holds the failed lookup; for example, a layout without seekbar_real passes the first five
    // lookups and is reported by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
