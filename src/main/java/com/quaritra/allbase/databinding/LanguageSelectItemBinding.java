/*
 * Binds the language_select_item layout, a LinearLayout holding a language TextView and a
 * language_select_image ImageView, to typed fields. Either inflate method creates the tree and
 * forwards the root to bind. bind can also wrap an already inflated root. bind checks both
 * children and only then builds the binding, so an instance is never created with a missing view.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class LanguageSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView languageSelectImage;

  private LanguageSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView language,
      @NonNull ImageView languageSelectImage) {
    this.rootView = rootView;
    this.language = language;
    this.languageSelectImage = languageSelectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters still apply; attachment, if requested,
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.language_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // language is looked up first, so if both views are absent the exception names only
    // R.id.language.
    missingId: {
      TextView language = rootView.findViewById(R.id.language);
      if (language == null) {
        id = R.id.language;
        break missingId;
      }

      ImageView languageSelectImage = rootView.findViewById(R.id.language_select_image);
      if (languageSelectImage == null) {
        id = R.id.language_select_image;
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new LanguageSelectItemBinding((LinearLayout) rootView, language, languageSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
