/*
 * Binds the bis_code_dialog layout: one text input and a cancel and confirm button pair on a
 * RelativeLayout root. inflate builds the tree and passes the root to bind, which resolves the
 * three children. It returns them as final fields or throws naming the first one absent.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class BisCodeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bisCodePsw;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogConfirm;

  private BisCodeDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText bisCodePsw,
      @NonNull Button dialogCancel, @NonNull Button dialogConfirm) {
    this.rootView = rootView;
    this.bisCodePsw = bisCodePsw;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BisCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BisCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bis_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BisCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: bis_code_psw is checked first, so when several ids are
    // missing the message names the earliest in this sequence.
    missingId: {
      id = R.id.bis_code_psw;
      EditText bisCodePsw = rootView.findViewById(id);
      if (bisCodePsw == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      Button dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new BisCodeDialogBinding((RelativeLayout) rootView, bisCodePsw, dialogCancel,
          dialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's name, so the exception states which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
