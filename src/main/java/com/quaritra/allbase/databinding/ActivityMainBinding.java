/*
 * Binds the activity_main layout, rooted at a LinearLayout, to typed fields for five Buttons, two
 * TextViews and one LinearLayout, with no nested bindings. Both inflate overloads lead to bind,
 * which looks up each id in order and throws a NullPointerException naming the first one it cannot
 * find. As a result, all eight public fields are non-null in any instance.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final TextView agreeTV;

  @NonNull
  public final LinearLayout agreeView;

  @NonNull
  public final Button disagree;

  @NonNull
  public final Button entryBtn;

  @NonNull
  public final Button privacyLink;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final TextView versionText;

  /**
   * Private; bind is the only caller, and it passes the root after casting it to LinearLayout.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull TextView agreeTV, @NonNull LinearLayout agreeView, @NonNull Button disagree,
      @NonNull Button entryBtn, @NonNull Button privacyLink, @NonNull Button privacyPolicy,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeTV = agreeTV;
    this.agreeView = agreeView;
    this.disagree = disagree;
    this.entryBtn = entryBtn;
    this.privacyLink = privacyLink;
    this.privacyPolicy = privacyPolicy;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the LinearLayout root rather than the
    // parent; attaching, when requested, uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agree;
      Button agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      // Each lookup sets id first, so a missing agreeTV leaves id at R.id.agreeTV, the message
      // reports it, and agree_view and later ids are skipped.
      id = R.id.agreeTV;
      TextView agreeTV = rootView.findViewById(id);
      if (agreeTV == null) {
        break missingId;
      }

      id = R.id.agree_view;
      LinearLayout agreeView = rootView.findViewById(id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.disagree;
      Button disagree = rootView.findViewById(id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.entry_btn;
      Button entryBtn = rootView.findViewById(id);
      if (entryBtn == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      Button privacyLink = rootView.findViewById(id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      Button privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child lookup
      // succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, agree, agreeTV, agreeView, disagree,
          entryBtn, privacyLink, privacyPolicy, versionText);
    }
    // Reached only by break; getResourceName turns the failing id into a full resource name, for
    // example one ending in id/version_text when that is the only missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
