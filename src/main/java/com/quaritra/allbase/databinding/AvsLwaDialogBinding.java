/*
 * Binds the avs_lwa_dialog layout: two text inputs and a cancel and confirm button pair, under a
 * RelativeLayout root. inflate creates the views and passes the root to bind. bind checks the four
 * ids in turn and either builds the holder or throws naming the first one missing. There is no
 * nested binding in this layout.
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

public final class AvsLwaDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the EditText with id avs_lwa_wifi_name; this class only keeps the reference and does not
   * read or validate its text.
   */
  @NonNull
  public final EditText avsLwaWifiName;

  @NonNull
  public final EditText avsLwaWifiPsw;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogConfirm;

  private AvsLwaDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText avsLwaWifiName,
      @NonNull EditText avsLwaWifiPsw, @NonNull Button dialogCancel, @NonNull Button dialogConfirm) {
    this.rootView = rootView;
    this.avsLwaWifiName = avsLwaWifiName;
    this.avsLwaWifiPsw = avsLwaWifiPsw;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvsLwaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvsLwaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterward keeps the root returned by inflate the same
    // whether or not a parent is used.
    View root = inflater.inflate(R.layout.avs_lwa_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvsLwaDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on failure it names the view that was missing. If only
    // dialog_confirm is absent, the first three lookups succeed and the message names
    // dialog_confirm.
    missingId: {
      id = R.id.avs_lwa_wifi_name;
      EditText avsLwaWifiName = rootView.findViewById(id);
      if (avsLwaWifiName == null) {
        break missingId;
      }

      id = R.id.avs_lwa_wifi_psw;
      EditText avsLwaWifiPsw = rootView.findViewById(id);
      if (avsLwaWifiPsw == null) {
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new AvsLwaDialogBinding((RelativeLayout) rootView, avsLwaWifiName, avsLwaWifiPsw,
          dialogCancel, dialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
