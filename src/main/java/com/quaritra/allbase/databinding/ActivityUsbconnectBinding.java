/*
 * Binds the activity_usbconnect layout: its buttons, command input, log text and scroll view, plus
 * a nested toolbar binding. inflate creates the tree and delegates to bind, which resolves all
 * twelve views in a fixed order. Two of the fields use the app's CustomTextView and
 * CustomScrollView types. The result exposes every view as a public final field, with a
 * LinearLayout root from getRoot. A layout lacking any of these ids cannot be bound; bind throws
 * instead of returning a partial object.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect.CustomScrollView;
import com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect.CustomTextView;

public final class ActivityUsbconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageButton clear;

  @NonNull
  public final EditText cmdEd;

  @NonNull
  public final RelativeLayout cmdTyping;

  @NonNull
  public final ImageButton connect1;

  @NonNull
  public final ImageButton connect2;

  /**
   * Declared as the app's CustomTextView, so the view with id logV must be that class or a
   * subclass, otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView logV;

  @NonNull
  public final ImageButton scan;

  /**
   * Same type rule as logV: scr_policy must be a CustomScrollView in the layout.
   */
  @NonNull
  public final CustomScrollView scrPolicy;

  @NonNull
  public final ImageButton switchmode;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final ImageButton totaswitch;

  private ActivityUsbconnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSend, @NonNull ImageButton clear, @NonNull EditText cmdEd,
      @NonNull RelativeLayout cmdTyping, @NonNull ImageButton connect1,
      @NonNull ImageButton connect2, @NonNull CustomTextView logV, @NonNull ImageButton scan,
      @NonNull CustomScrollView scrPolicy, @NonNull ImageButton switchmode,
      @NonNull ToolbarBinding tool, @NonNull ImageButton totaswitch) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.clear = clear;
    this.cmdEd = cmdEd;
    this.cmdTyping = cmdTyping;
    this.connect1 = connect1;
    this.connect2 = connect2;
    this.logV = logV;
    this.scan = scan;
    this.scrPolicy = scrPolicy;
    this.switchmode = switchmode;
    this.tool = tool;
    this.totaswitch = totaswitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsbconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout parameters, so the root keeps whatever its own XML
    // attributes yield and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsbconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself, not the
    // parent that inflate would otherwise return when attaching.
    View root = inflater.inflate(R.layout.activity_usbconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsbconnectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; on the first null the block is left with id still holding
    // that view's id. For example, if btn_send and clear exist but cmd_ed does not, the exception
    // names cmd_ed and the later views are never searched.
    missingId: {
      id = R.id.btn_send;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageButton clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.cmd_ed;
      EditText cmdEd = rootView.findViewById(id);
      if (cmdEd == null) {
        break missingId;
      }

      id = R.id.cmd_typing;
      RelativeLayout cmdTyping = rootView.findViewById(id);
      if (cmdTyping == null) {
        break missingId;
      }

      id = R.id.connect_1;
      ImageButton connect1 = rootView.findViewById(id);
      if (connect1 == null) {
        break missingId;
      }

      id = R.id.connect_2;
      ImageButton connect2 = rootView.findViewById(id);
      if (connect2 == null) {
        break missingId;
      }

      id = R.id.logV;
      CustomTextView logV = rootView.findViewById(id);
      if (logV == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageButton scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scr_policy;
      CustomScrollView scrPolicy = rootView.findViewById(id);
      if (scrPolicy == null) {
        break missingId;
      }

      id = R.id.switchmode;
      ImageButton switchmode = rootView.findViewById(id);
      if (switchmode == null) {
        break missingId;
      }

      id = R.id.tool;
      // Only the toolbar root is checked here; the nested ToolbarBinding.bind call resolves the
      // views inside it.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.totaswitch;
      ImageButton totaswitch = rootView.findViewById(id);
      if (totaswitch == null) {
        break missingId;
      }

      // The constructor is private, so this is the only way to obtain an instance, and it is
      // reached only after every lookup succeeded; the root must be a LinearLayout.
      return new ActivityUsbconnectBinding((LinearLayout) rootView, btnSend, clear, cmdEd,
          cmdTyping, connect1, connect2, logV, scan, scrPolicy, switchmode, binding_tool,
          totaswitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name so the message shows which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
