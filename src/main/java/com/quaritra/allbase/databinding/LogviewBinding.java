/*
 * Binds the logview layout: a LinearLayout root with a done button, a logV text view and a
 * scr_policy ScrollView. The inflate methods create the tree and pass its root to bind. bind can
 * also take an existing root. The loginfo field is not looked up by ID; bind fills it with the
 * root itself. As a result, loginfo and getRoot return the same object.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class LogviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView logV;

  /**
   * Same instance as rootView, so changes made through loginfo act on the whole layout root.
   */
  @NonNull
  public final LinearLayout loginfo;

  @NonNull
  public final ScrollView scrPolicy;

  private LogviewBinding(@NonNull LinearLayout rootView, @NonNull Button done,
      @NonNull TextView logV, @NonNull LinearLayout loginfo, @NonNull ScrollView scrPolicy) {
    this.rootView = rootView;
    this.done = done;
    this.logV = logV;
    this.loginfo = loginfo;
    this.scrPolicy = scrPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; the parent, which must not be null when attachToParent is true,
    // receives the view through addView below.
    View root = inflater.inflate(R.layout.logview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go done, logV, scr_policy; the first missing one sets id and jumps past the
    // constructor to the throw.
    missingId: {
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        id = R.id.done;
        break missingId;
      }

      TextView logV = rootView.findViewById(R.id.logV);
      if (logV == null) {
        id = R.id.logV;
        break missingId;
      }

      // The root layout itself is the loginfo view
      LinearLayout loginfo = (LinearLayout) rootView;

      // This lookup comes after the loginfo cast, so a root that is not a LinearLayout throws
      // ClassCastException there even if scr_policy is also missing.
      ScrollView scrPolicy = rootView.findViewById(R.id.scr_policy);
      if (scrPolicy == null) {
        id = R.id.scr_policy;
        break missingId;
      }

      return new LogviewBinding((LinearLayout) rootView, done, logV, loginfo, scrPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
