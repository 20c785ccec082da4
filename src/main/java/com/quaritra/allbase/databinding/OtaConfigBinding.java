/*
 * Gives typed access to the ota_config layout: a ScrollView form with ok and cancel buttons and
 * five RadioGroup choices, each with a Yes and a No RadioButton. Four of those groups,
 * update_ble_addr, update_ble_name, update_bt_addr and update_bt_name, also have an EditText
 * input. The clear_user_data group has none. The inflate methods build the tree and pass its root
 * to bind. bind resolves all 21 child views before the constructor stores them, so no instance is
 * built with a view missing.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class OtaConfigBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scroll container and not an inner layout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancel;

  /**
   * The only choice group with no matching EditText field; it has just its No and Yes buttons.
   */
  @NonNull
  public final RadioGroup clearUserData;

  @NonNull
  public final RadioButton clearUserDataNo;

  @NonNull
  public final RadioButton clearUserDataYes;

  @NonNull
  public final Button ok;

  /**
   * First of four parallel sets, each a RadioGroup, an input EditText and No/Yes buttons; the same
   * shape repeats across the fields, the constructor and bind, so adding or removing a set means
   * editing all three in step.
   */
  @NonNull
  public final RadioGroup updateBleAddr;

  @NonNull
  public final EditText updateBleAddrInput;

  @NonNull
  public final RadioButton updateBleAddrNo;

  @NonNull
  public final RadioButton updateBleAddrYes;

  /**
   * Second set, laid out like update_ble_addr: group, input, No, Yes.
   */
  @NonNull
  public final RadioGroup updateBleName;

  @NonNull
  public final EditText updateBleNameInput;

  @NonNull
  public final RadioButton updateBleNameNo;

  @NonNull
  public final RadioButton updateBleNameYes;

  /**
   * Third set, following the same group, input, No, Yes pattern.
   */
  @NonNull
  public final RadioGroup updateBtAddr;

  @NonNull
  public final EditText updateBtAddrInput;

  @NonNull
  public final RadioButton updateBtAddrNo;

  @NonNull
  public final RadioButton updateBtAddrYes;

  /**
   * Fourth and last set; its Yes button is the final lookup in bind.
   */
  @NonNull
  public final RadioGroup updateBtName;

  @NonNull
  public final EditText updateBtNameInput;

  @NonNull
  public final RadioButton updateBtNameNo;

  @NonNull
  public final RadioButton updateBtNameYes;

  /**
   * Arguments are positional and many share a type, so the call in bind must pass them in exactly
   * the field order; two RadioButtons or two EditTexts swapped would still compile.
   */
  private OtaConfigBinding(@NonNull ScrollView rootView, @NonNull Button cancel,
      @NonNull RadioGroup clearUserData, @NonNull RadioButton clearUserDataNo,
      @NonNull RadioButton clearUserDataYes, @NonNull Button ok,
      @NonNull RadioGroup updateBleAddr, @NonNull EditText updateBleAddrInput,
      @NonNull RadioButton updateBleAddrNo, @NonNull RadioButton updateBleAddrYes,
      @NonNull RadioGroup updateBleName, @NonNull EditText updateBleNameInput,
      @NonNull RadioButton updateBleNameNo, @NonNull RadioButton updateBleNameYes,
      @NonNull RadioGroup updateBtAddr, @NonNull EditText updateBtAddrInput,
      @NonNull RadioButton updateBtAddrNo, @NonNull RadioButton updateBtAddrYes,
      @NonNull RadioGroup updateBtName, @NonNull EditText updateBtNameInput,
      @NonNull RadioButton updateBtNameNo, @NonNull RadioButton updateBtNameYes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearUserData = clearUserData;
    this.clearUserDataNo = clearUserDataNo;
    this.clearUserDataYes = clearUserDataYes;
    this.ok = ok;
    this.updateBleAddr = updateBleAddr;
    this.updateBleAddrInput = updateBleAddrInput;
    this.updateBleAddrNo = updateBleAddrNo;
    this.updateBleAddrYes = updateBleAddrYes;
    this.updateBleName = updateBleName;
    this.updateBleNameInput = updateBleNameInput;
    this.updateBleNameNo = updateBleNameNo;
    this.updateBleNameYes = updateBleNameYes;
    this.updateBtAddr = updateBtAddr;
    this.updateBtAddrInput = updateBtAddrInput;
    this.updateBtAddrNo = updateBtAddrNo;
    this.updateBtAddrYes = updateBtAddrYes;
    this.updateBtName = updateBtName;
    this.updateBtNameInput = updateBtNameInput;
    this.updateBtNameNo = updateBtNameNo;
    this.updateBtNameYes = updateBtNameYes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters apply; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ota_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaConfigBinding bind(@NonNull View rootView) {
    int id;
    // Runs 21 lookups in field order, each breaking out on null with its ID; if only
    // update_bt_name_yes, the last one, is missing, all 20 earlier lookups still run before the
    // throw.
    missingId: {
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }

      // Each choice group is looked up before its No and Yes buttons, so a missing group is
      // reported ahead of its buttons.
      RadioGroup clearUserData = rootView.findViewById(R.id.clear_user_data);
      if (clearUserData == null) {
        id = R.id.clear_user_data;
        break missingId;
      }

      RadioButton clearUserDataNo = rootView.findViewById(R.id.clear_user_data_no);
      if (clearUserDataNo == null) {
        id = R.id.clear_user_data_no;
        break missingId;
      }

      RadioButton clearUserDataYes = rootView.findViewById(R.id.clear_user_data_yes);
      if (clearUserDataYes == null) {
        id = R.id.clear_user_data_yes;
        break missingId;
      }

      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        id = R.id.ok;
        break missingId;
      }

      RadioGroup updateBleAddr = rootView.findViewById(R.id.update_ble_addr);
      if (updateBleAddr == null) {
        id = R.id.update_ble_addr;
        break missingId;
      }

      // Each input EditText is checked right after its group and before that group's buttons.
      EditText updateBleAddrInput = rootView.findViewById(R.id.update_ble_addr_input);
      if (updateBleAddrInput == null) {
        id = R.id.update_ble_addr_input;
        break missingId;
      }

      RadioButton updateBleAddrNo = rootView.findViewById(R.id.update_ble_addr_no);
      if (updateBleAddrNo == null) {
        id = R.id.update_ble_addr_no;
        break missingId;
      }

      RadioButton updateBleAddrYes = rootView.findViewById(R.id.update_ble_addr_yes);
      if (updateBleAddrYes == null) {
        id = R.id.update_ble_addr_yes;
        break missingId;
      }

      RadioGroup updateBleName = rootView.findViewById(R.id.update_ble_name);
      if (updateBleName == null) {
        id = R.id.update_ble_name;
        break missingId;
      }

      EditText updateBleNameInput = rootView.findViewById(R.id.update_ble_name_input);
      if (updateBleNameInput == null) {
        id = R.id.update_ble_name_input;
        break missingId;
      }

      RadioButton updateBleNameNo = rootView.findViewById(R.id.update_ble_name_no);
      if (updateBleNameNo == null) {
        id = R.id.update_ble_name_no;
        break missingId;
      }

      RadioButton updateBleNameYes = rootView.findViewById(R.id.update_ble_name_yes);
      if (updateBleNameYes == null) {
        id = R.id.update_ble_name_yes;
        break missingId;
      }

      RadioGroup updateBtAddr = rootView.findViewById(R.id.update_bt_addr);
      if (updateBtAddr == null) {
        id = R.id.update_bt_addr;
        break missingId;
      }

      EditText updateBtAddrInput = rootView.findViewById(R.id.update_bt_addr_input);
      if (updateBtAddrInput == null) {
        id = R.id.update_bt_addr_input;
        break missingId;
      }

      RadioButton updateBtAddrNo = rootView.findViewById(R.id.update_bt_addr_no);
      if (updateBtAddrNo == null) {
        id = R.id.update_bt_addr_no;
        break missingId;
      }

      RadioButton updateBtAddrYes = rootView.findViewById(R.id.update_bt_addr_yes);
      if (updateBtAddrYes == null) {
        id = R.id.update_bt_addr_yes;
        break missingId;
      }

      RadioGroup updateBtName = rootView.findViewById(R.id.update_bt_name);
      if (updateBtName == null) {
        id = R.id.update_bt_name;
        break missingId;
      }

      EditText updateBtNameInput = rootView.findViewById(R.id.update_bt_name_input);
      if (updateBtNameInput == null) {
        id = R.id.update_bt_name_input;
        break missingId;
      }

      RadioButton updateBtNameNo = rootView.findViewById(R.id.update_bt_name_no);
      if (updateBtNameNo == null) {
        id = R.id.update_bt_name_no;
        break missingId;
      }

      RadioButton updateBtNameYes = rootView.findViewById(R.id.update_bt_name_yes);
      if (updateBtNameYes == null) {
        id = R.id.update_bt_name_yes;
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new OtaConfigBinding((ScrollView) rootView, cancel, clearUserData, clearUserDataNo,
          clearUserDataYes, ok, updateBleAddr, updateBleAddrInput, updateBleAddrNo,
          updateBleAddrYes, updateBleName, updateBleNameInput, updateBleNameNo, updateBleNameYes,
          updateBtAddr, updateBtAddrInput, updateBtAddrNo, updateBtAddrYes, updateBtName,
          updateBtNameInput, updateBtNameNo, updateBtNameYes);
    }
    // Reached only through a break; getResourceName turns the stored ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
