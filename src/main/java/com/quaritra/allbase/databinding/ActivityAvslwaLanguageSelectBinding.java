/*
 * Binds the activity_avslwa_language_select layout's LinearLayout root to a ListView and two
 * Buttons. The inflate overloads build the tree and pass it to bind, which looks up each id in
 * turn. bind stops at the first view that is missing and throws with that view's resource name.
 * Otherwise it returns a binding whose three fields are non-null.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityAvslwaLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView languageListview;

  @NonNull
  public final Button languageSelectCancel;

  @NonNull
  public final Button languageSelectSave;

  private ActivityAvslwaLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView languageListview, @NonNull Button languageSelectCancel,
      @NonNull Button languageSelectSave) {
    this.rootView = rootView;
    this.languageListview = languageListview;
    this.languageSelectCancel = languageSelectCancel;
    this.languageSelectSave = languageSelectSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvslwaLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and has no container layout parameters; the
    // caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvslwaLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning parent, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.activity_avslwa_language_select, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvslwaLanguageSelectBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first view that was not found.
    int id;
    // Order matters for reporting: if every view is missing, only language_listview is named.
    missingId: {
      id = R.id.language_listview;
      ListView languageListview = rootView.findViewById(id);
      if (languageListview == null) {
        break missingId;
      }

      id = R.id.language_select_cancel;
      Button languageSelectCancel = rootView.findViewById(id);
      if (languageSelectCancel == null) {
        break missingId;
      }

      id = R.id.language_select_save;
      Button languageSelectSave = rootView.findViewById(id);
      if (languageSelectSave == null) {
        break missingId;
      }

      // The two Buttons share a type, so swapping the cancel and save arguments would compile but
      // attach each button to the other's field. The cast needs a LinearLayout root.
      return new ActivityAvslwaLanguageSelectBinding((LinearLayout) rootView, languageListview,
          languageSelectCancel, languageSelectSave);
    }
    // Example: the list view and cancel button resolve but language_select_save does not, so id
    // keeps R.id.language_select_save and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
