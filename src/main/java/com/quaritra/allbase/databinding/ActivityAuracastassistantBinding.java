/*
 * Binds the activity_auracastassistant layout's LinearLayout root to a ListView, three Buttons, a
 * TextView and a nested toolbar binding. The inflate overloads create the view tree and pass it to
 * bind. bind looks up each id in turn, wraps the tool view in a ToolbarBinding, and throws at the
 * first id that is not found. The result is that callers get either a complete binding or an
 * exception.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityAuracastassistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bisDevices;

  @NonNull
  public final Button refresh;

  @NonNull
  public final Button scanComplete;

  @NonNull
  public final Button scanQR;

  @NonNull
  public final TextView scanQRResult;

  /**
   * This is a nested binding and not a view; it is built from the view with id tool by
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding tool;

  private ActivityAuracastassistantBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bisDevices, @NonNull Button refresh, @NonNull Button scanComplete,
      @NonNull Button scanQR, @NonNull TextView scanQRResult, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.bisDevices = bisDevices;
    this.refresh = refresh;
    this.scanComplete = scanComplete;
    this.scanQR = scanQR;
    this.scanQRResult = scanQRResult;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuracastassistantBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuracastassistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is given to the inflater so root is the layout's top view; when attachToParent is set,
    // attachment happens in the following addView.
    View root = inflater.inflate(R.layout.activity_auracastassistant, parent, false);
    // parent must not be null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuracastassistantBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first view that was not found.
    int id;
    // Ids are checked in the order written, so when more than one view is missing the message
    // names the earliest one, starting from bis_devices.
    missingId: {
      id = R.id.bis_devices;
      ListView bisDevices = rootView.findViewById(id);
      if (bisDevices == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scan_complete;
      Button scanComplete = rootView.findViewById(id);
      if (scanComplete == null) {
        break missingId;
      }

      id = R.id.scan_QR;
      Button scanQR = rootView.findViewById(id);
      if (scanQR == null) {
        break missingId;
      }

      id = R.id.scan_QR_result;
      TextView scanQRResult = rootView.findViewById(id);
      if (scanQRResult == null) {
        break missingId;
      }

      id = R.id.tool;
      // tool is fetched as a plain View and null-checked, so a missing toolbar is reported here
      // before ToolbarBinding.bind runs.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast succeeds only for a LinearLayout root. The three Buttons must keep their
      // constructor order, because swapping them would compile but attach the wrong button to a
      // field.
      return new ActivityAuracastassistantBinding((LinearLayout) rootView, bisDevices, refresh,
          scanComplete, scanQR, scanQRResult, binding_tool);
    }
    // Example: if bis_devices, refresh and scan_complete resolve but scan_QR does not, id is
    // R.id.scan_QR and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
