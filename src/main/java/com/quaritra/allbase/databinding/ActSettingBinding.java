/*
 * Holds direct references to the views of the act_setting layout so callers can reach them without
 * their own findViewById calls. Creation runs from inflate to bind to the private constructor.
 * inflate expands R.layout.act_setting, attaches it to a parent only when asked, and hands the
 * root to bind. bind looks up each required id under that root, stops at the first one absent, and
 * builds the object only after every lookup succeeds. The element under id tool is exposed as its
 * own ToolbarBinding rather than as a raw view. All fields are public and final, so the references
 * stay fixed for the object's lifetime.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.suke.widget.SwitchButton;

/**
 * Implementing ViewBinding lets code that handles any binding treat this screen through getRoot.
 */
public final class ActSettingBinding implements ViewBinding {
  /**
   * Private, so callers reach the top of the tree only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ackBtn0;

  @NonNull
  public final Button ackBtnUuid;

  @NonNull
  public final ImageView ackImage0;

  @NonNull
  public final ImageView ackImageUuid;

  @NonNull
  public final ImageView actOtauiBg;

  @NonNull
  public final Button agree;

  @NonNull
  public final TextView agreeTV;

  @NonNull
  public final LinearLayout agreeView;

  @NonNull
  public final EditText bleInterval;

  @NonNull
  public final EditText customuuid;

  @NonNull
  public final Button disagree;

  @NonNull
  public final EditText edittextBleOtaAutoTestInterval;

  @NonNull
  public final ListView locolLogList;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final ScrollView scrPolicy;

  @NonNull
  public final LinearLayout sendDelay;

  @NonNull
  public final EditText sppInterval;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchButtonBleOtaAutoTest;

  @NonNull
  public final SwitchButton switchButtonPhy2m;

  @NonNull
  public final SwitchButton switchButtonTota;

  @NonNull
  public final SwitchButton switchButtonTotav2;

  @NonNull
  public final SwitchButton switchButtonUseNormalConnect;

  /**
   * Nested binding made by ToolbarBinding.bind from the view with id tool; the toolbar's own
   * children are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final Button versionButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ScrollView wholeScr;

  /**
   * Private, so bind is the only caller, and every argument has already passed bind's null check;
   * the constructor only stores the references and does no lookup or validation of its own.
   */
  private ActSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button ackBtn0,
      @NonNull Button ackBtnUuid, @NonNull ImageView ackImage0, @NonNull ImageView ackImageUuid,
      @NonNull ImageView actOtauiBg, @NonNull Button agree, @NonNull TextView agreeTV,
      @NonNull LinearLayout agreeView, @NonNull EditText bleInterval, @NonNull EditText customuuid,
      @NonNull Button disagree, @NonNull EditText edittextBleOtaAutoTestInterval,
      @NonNull ListView locolLogList, @NonNull Button privacyPolicy, @NonNull ScrollView scrPolicy,
      @NonNull LinearLayout sendDelay, @NonNull EditText sppInterval,
      @NonNull SwitchButton switchButton, @NonNull SwitchButton switchButtonBleOtaAutoTest,
      @NonNull SwitchButton switchButtonPhy2m, @NonNull SwitchButton switchButtonTota,
      @NonNull SwitchButton switchButtonTotav2,
      @NonNull SwitchButton switchButtonUseNormalConnect, @NonNull ToolbarBinding tool,
      @NonNull Button versionButton, @NonNull TextView versionText, @NonNull ScrollView wholeScr) {
    this.rootView = rootView;
    this.ackBtn0 = ackBtn0;
    this.ackBtnUuid = ackBtnUuid;
    this.ackImage0 = ackImage0;
    this.ackImageUuid = ackImageUuid;
    this.actOtauiBg = actOtauiBg;
    this.agree = agree;
    this.agreeTV = agreeTV;
    this.agreeView = agreeView;
    this.bleInterval = bleInterval;
    this.customuuid = customuuid;
    this.disagree = disagree;
    this.edittextBleOtaAutoTestInterval = edittextBleOtaAutoTestInterval;
    this.locolLogList = locolLogList;
    this.privacyPolicy = privacyPolicy;
    this.scrPolicy = scrPolicy;
    this.sendDelay = sendDelay;
    this.sppInterval = sppInterval;
    this.switchButton = switchButton;
    this.switchButtonBleOtaAutoTest = switchButtonBleOtaAutoTest;
    this.switchButtonPhy2m = switchButtonPhy2m;
    this.switchButtonTota = switchButtonTota;
    this.switchButtonTotav2 = switchButtonTotav2;
    this.switchButtonUseNormalConnect = switchButtonUseNormalConnect;
    this.tool = tool;
    this.versionButton = versionButton;
    this.versionText = versionText;
    this.wholeScr = wholeScr;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete layout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout parameters resolved
    // against any parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout parameters here. The add happens just below and before bind, so the returned
    // binding already refers to views inside the parent.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with null, addView throws
      // NullPointerException before any binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in a fixed order against rootView and its descendants. The first null result
   * jumps past the return to the throw at the end, so a partly filled object never escapes.
   */
  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ack_btn_0;
      // The cast trusts the layout: if ack_btn_0 existed as some other widget class, this line
      // would throw ClassCastException instead of taking the missing-id path.
      Button ackBtn0 = (Button) rootView.findViewById(id);
      if (ackBtn0 == null) {
        break missingId;
      }

      id = R.id.ack_btn_uuid;
      Button ackBtnUuid = (Button) rootView.findViewById(id);
      if (ackBtnUuid == null) {
        break missingId;
      }

      id = R.id.ack_image_0;
      ImageView ackImage0 = (ImageView) rootView.findViewById(id);
      if (ackImage0 == null) {
        break missingId;
      }

      id = R.id.ack_image_uuid;
      ImageView ackImageUuid = (ImageView) rootView.findViewById(id);
      if (ackImageUuid == null) {
        break missingId;
      }

      id = R.id.act_otaui_bg;
      ImageView actOtauiBg = (ImageView) rootView.findViewById(id);
      if (actOtauiBg == null) {
        break missingId;
      }

      id = R.id.agree;
      Button agree = (Button) rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreeTV;
      TextView agreeTV = (TextView) rootView.findViewById(id);
      if (agreeTV == null) {
        break missingId;
      }

      id = R.id.agree_view;
      LinearLayout agreeView = (LinearLayout) rootView.findViewById(id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.ble_interval;
      EditText bleInterval = (EditText) rootView.findViewById(id);
      if (bleInterval == null) {
        break missingId;
      }

      id = R.id.customuuid;
      EditText customuuid = (EditText) rootView.findViewById(id);
      if (customuuid == null) {
        break missingId;
      }

      id = R.id.disagree;
      Button disagree = (Button) rootView.findViewById(id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.edittext_ble_ota_auto_test_interval;
      EditText edittextBleOtaAutoTestInterval = (EditText) rootView.findViewById(id);
      if (edittextBleOtaAutoTestInterval == null) {
        break missingId;
      }

      id = R.id.locolLog_list;
      ListView locolLogList = (ListView) rootView.findViewById(id);
      if (locolLogList == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      Button privacyPolicy = (Button) rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.scr_policy;
      ScrollView scrPolicy = (ScrollView) rootView.findViewById(id);
      if (scrPolicy == null) {
        break missingId;
      }

      id = R.id.send_delay;
      LinearLayout sendDelay = (LinearLayout) rootView.findViewById(id);
      if (sendDelay == null) {
        break missingId;
      }

      id = R.id.spp_interval;
      EditText sppInterval = (EditText) rootView.findViewById(id);
      if (sppInterval == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchButton_ble_ota_auto_test;
      SwitchButton switchButtonBleOtaAutoTest = (SwitchButton) rootView.findViewById(id);
      if (switchButtonBleOtaAutoTest == null) {
        break missingId;
      }

      id = R.id.switchButton_phy2m;
      SwitchButton switchButtonPhy2m = (SwitchButton) rootView.findViewById(id);
      if (switchButtonPhy2m == null) {
        break missingId;
      }

      id = R.id.switchButton_tota;
      SwitchButton switchButtonTota = (SwitchButton) rootView.findViewById(id);
      if (switchButtonTota == null) {
        break missingId;
      }

      id = R.id.switchButton_totav2;
      SwitchButton switchButtonTotav2 = (SwitchButton) rootView.findViewById(id);
      if (switchButtonTotav2 == null) {
        break missingId;
      }

      id = R.id.switchButton_use_normal_connect;
      SwitchButton switchButtonUseNormalConnect = (SwitchButton) rootView.findViewById(id);
      if (switchButtonUseNormalConnect == null) {
        break missingId;
      }

      id = R.id.tool;
      // Fetched as a plain View because only ToolbarBinding needs its concrete shape; the null
      // check here comes before the view is handed on.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Created before version_button, version_text and whole_scr are checked, so if any of those
      // is missing, this nested binding is discarded and the method throws.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.version_button;
      Button versionButton = (Button) rootView.findViewById(id);
      if (versionButton == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = (TextView) rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.whole_scr;
      ScrollView wholeScr = (ScrollView) rootView.findViewById(id);
      if (wholeScr == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView to ConstraintLayout
      // happens here, after all the children, so a wrong root type surfaces only at this final
      // step.
      return new ActSettingBinding((ConstraintLayout) rootView, ackBtn0, ackBtnUuid, ackImage0,
          ackImageUuid, actOtauiBg, agree, agreeTV, agreeView, bleInterval, customuuid, disagree,
          edittextBleOtaAutoTestInterval, locolLogList, privacyPolicy, scrPolicy, sendDelay,
          sppInterval, switchButton, switchButtonBleOtaAutoTest, switchButtonPhy2m, switchButtonTota,
          switchButtonTotav2, switchButtonUseNormalConnect, binding_tool, versionButton, versionText,
          wholeScr);
    }
    // id still holds the constant of the lookup that failed, and getResourceName turns it into
    // package:id/name form. For example, a missing whole_scr gives a message ending in
    // id/whole_scr.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
