/*
 * Holds the views of the act_smartvoice layout: a name TextView, a ListView, four buttons, and the
 * included tool section wrapped as a ToolbarBinding. inflate expands R.layout.act_smartvoice, adds
 * it to a parent only when asked, and passes the root to bind. bind looks up each id under that
 * root in field order. It either returns a fully filled object or throws an exception naming the
 * first missing id. Fields are public and final, so the references cannot be swapped after
 * binding.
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

public final class ActSmartvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final Button connectDevice;

  @NonNull
  public final ListView lvDialog;

  @NonNull
  public final Button pickDevice;

  @NonNull
  public final Button startRecord;

  @NonNull
  public final Button stopRecord;

  @NonNull
  public final ToolbarBinding tool;

  private ActSmartvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView bleName,
      @NonNull Button connectDevice, @NonNull ListView lvDialog, @NonNull Button pickDevice,
      @NonNull Button startRecord, @NonNull Button stopRecord, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.bleName = bleName;
    this.connectDevice = connectDevice;
    this.lvDialog = lvDialog;
    this.pickDevice = pickDevice;
    this.startRecord = startRecord;
    this.stopRecord = stopRecord;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSmartvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSmartvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout parameters, and the explicit
    // addView below runs before bind.
    View root = inflater.inflate(R.layout.act_smartvoice, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSmartvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The search covers rootView and all its descendants, so a match anywhere below the root
      // counts.
      id = R.id.ble_name;
      TextView bleName = (TextView) rootView.findViewById(id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.connect_device;
      Button connectDevice = (Button) rootView.findViewById(id);
      if (connectDevice == null) {
        break missingId;
      }

      id = R.id.lv_dialog;
      ListView lvDialog = (ListView) rootView.findViewById(id);
      if (lvDialog == null) {
        break missingId;
      }

      id = R.id.pick_device;
      Button pickDevice = (Button) rootView.findViewById(id);
      if (pickDevice == null) {
        break missingId;
      }

      id = R.id.start_record;
      Button startRecord = (Button) rootView.findViewById(id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.stop_record;
      Button stopRecord = (Button) rootView.findViewById(id);
      if (stopRecord == null) {
        break missingId;
      }

      // tool is the last lookup, so unlike act_sleep nothing can fail after the toolbar binding is
      // made; the constructor runs next.
      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new ActSmartvoiceBinding((LinearLayout) rootView, bleName, connectDevice, lvDialog,
          pickDevice, startRecord, stopRecord, binding_tool);
    }
    // For example, a layout lacking only stop_record fails here with a name ending in
    // id/stop_record, after ble_name through start_record were already looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
