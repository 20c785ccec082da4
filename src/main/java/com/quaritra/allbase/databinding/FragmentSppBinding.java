/*
 * Wraps the view tree of the fragment_spp layout in one object that holds a typed, non-null
 * reference to each of its 39 looked-up views, including two nested bindings for the loginfo and
 * tool sub-layouts. Callers either inflate the layout through inflate, which may attach the root
 * to a parent and then calls bind, or pass an already inflated root straight to bind. bind checks
 * every id in a fixed order. It then either builds the object through the private constructor or
 * throws, naming the first id it could not find. After construction the final fields keep the same
 * references, and getRoot returns the same LinearLayout on every call.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.suke.widget.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private, so every object has passed
 * the full set of lookups.
 */
public final class FragmentSppBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * SwitchButton comes from the com.suke.widget library rather than the Android framework; bind
   * casts the found view to it, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final SwitchButton bleConfigIsUseSpecificConnectionParamSwitch;

  /**
   * The binding never reads or checks the text of this field or the matching min field, so any
   * range or ordering rule between the two values is left to the code that uses them.
   */
  @NonNull
  public final EditText bleConfigMaxConnectionIntervalInMsEdit;

  @NonNull
  public final EditText bleConfigMinConnectionIntervalInMsEdit;

  @NonNull
  public final LinearLayout bleConfigView;

  @NonNull
  public final TextView bleConnectionIntervalValueText;

  @NonNull
  public final LinearLayout bleInterval;

  /**
   * The three RadioGroups and the seven pattern RadioButtons are held as separate, flat fields;
   * this class records nothing about which button sits in which group, and only the layout defines
   * that.
   */
  @NonNull
  public final RadioGroup dataPattern1;

  @NonNull
  public final RadioGroup dataPattern2;

  @NonNull
  public final RadioGroup dataPattern3;

  @NonNull
  public final EditText datasize;

  @NonNull
  public final TextView finalDataLenth;

  @NonNull
  public final TextView finalDownLenth;

  /**
   * Unlike most fields, this holds a LogviewBinding rather than a view, so the views inside the
   * loginfo sub-layout are reached through this object's own fields.
   */
  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final EditText ltis;

  @NonNull
  public final RadioButton pattern00;

  @NonNull
  public final RadioButton pattern01;

  @NonNull
  public final RadioButton pattern02;

  @NonNull
  public final RadioButton pattern03;

  @NonNull
  public final RadioButton pattern04;

  @NonNull
  public final RadioButton pattern05;

  @NonNull
  public final RadioButton pattern06;

  @NonNull
  public final TextView sppConfigDataSizeText;

  @NonNull
  public final SwitchButton sppConfigIsWithReponseSwitch;

  @NonNull
  public final TextView sppConfigLastingTimeInSecondInMs;

  @NonNull
  public final TextView sppDataSizeText;

  @NonNull
  public final TextView sppDownThroughRateText;

  /**
   * bind only stores this ProgressBar; its visibility is whatever the layout sets until other code
   * changes it.
   */
  @NonNull
  public final ProgressBar sppLoading;

  @NonNull
  public final TextView sppResponseTypeText;

  @NonNull
  public final Button sppThroughDownBtn;

  @NonNull
  public final Button sppThroughUpBtn;

  @NonNull
  public final TextView sppUpThroughRateText;

  @NonNull
  public final SwitchButton syncSwitch;

  @NonNull
  public final Button syncTest;

  @NonNull
  public final TextView testDataTitle;

  @NonNull
  public final TextView titleConfigValue;

  @NonNull
  public final TextView titleRealValue;

  @NonNull
  public final LinearLayout titleRealValueLayout;

  /**
   * Like loginfo, this is a nested binding, built from the view with id tool, and not a plain
   * view.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final LinearLayout withrespConfigView;

  private FragmentSppBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton bleConfigIsUseSpecificConnectionParamSwitch,
      @NonNull EditText bleConfigMaxConnectionIntervalInMsEdit,
      @NonNull EditText bleConfigMinConnectionIntervalInMsEdit,
      @NonNull LinearLayout bleConfigView, @NonNull TextView bleConnectionIntervalValueText,
      @NonNull LinearLayout bleInterval, @NonNull RadioGroup dataPattern1,
      @NonNull RadioGroup dataPattern2, @NonNull RadioGroup dataPattern3, @NonNull EditText datasize,
      @NonNull TextView finalDataLenth, @NonNull TextView finalDownLenth,
      @NonNull LogviewBinding loginfo, @NonNull EditText ltis, @NonNull RadioButton pattern00,
      @NonNull RadioButton pattern01, @NonNull RadioButton pattern02,
      @NonNull RadioButton pattern03, @NonNull RadioButton pattern04,
      @NonNull RadioButton pattern05, @NonNull RadioButton pattern06,
      @NonNull TextView sppConfigDataSizeText,
      @NonNull SwitchButton sppConfigIsWithReponseSwitch,
      @NonNull TextView sppConfigLastingTimeInSecondInMs, @NonNull TextView sppDataSizeText,
      @NonNull TextView sppDownThroughRateText, @NonNull ProgressBar sppLoading,
      @NonNull TextView sppResponseTypeText, @NonNull Button sppThroughDownBtn,
      @NonNull Button sppThroughUpBtn, @NonNull TextView sppUpThroughRateText,
      @NonNull SwitchButton syncSwitch, @NonNull Button syncTest, @NonNull TextView testDataTitle,
      @NonNull TextView titleConfigValue, @NonNull TextView titleRealValue,
      @NonNull LinearLayout titleRealValueLayout, @NonNull ToolbarBinding tool,
      @NonNull LinearLayout withrespConfigView) {
    this.rootView = rootView;
    this.bleConfigIsUseSpecificConnectionParamSwitch = bleConfigIsUseSpecificConnectionParamSwitch;
    this.bleConfigMaxConnectionIntervalInMsEdit = bleConfigMaxConnectionIntervalInMsEdit;
    this.bleConfigMinConnectionIntervalInMsEdit = bleConfigMinConnectionIntervalInMsEdit;
    this.bleConfigView = bleConfigView;
    this.bleConnectionIntervalValueText = bleConnectionIntervalValueText;
    this.bleInterval = bleInterval;
    this.dataPattern1 = dataPattern1;
    this.dataPattern2 = dataPattern2;
    this.dataPattern3 = dataPattern3;
    this.datasize = datasize;
    this.finalDataLenth = finalDataLenth;
    this.finalDownLenth = finalDownLenth;
    this.loginfo = loginfo;
    this.ltis = ltis;
    this.pattern00 = pattern00;
    this.pattern01 = pattern01;
    this.pattern02 = pattern02;
    this.pattern03 = pattern03;
    this.pattern04 = pattern04;
    this.pattern05 = pattern05;
    this.pattern06 = pattern06;
    this.sppConfigDataSizeText = sppConfigDataSizeText;
    this.sppConfigIsWithReponseSwitch = sppConfigIsWithReponseSwitch;
    this.sppConfigLastingTimeInSecondInMs = sppConfigLastingTimeInSecondInMs;
    this.sppDataSizeText = sppDataSizeText;
    this.sppDownThroughRateText = sppDownThroughRateText;
    this.sppLoading = sppLoading;
    this.sppResponseTypeText = sppResponseTypeText;
    this.sppThroughDownBtn = sppThroughDownBtn;
    this.sppThroughUpBtn = sppThroughUpBtn;
    this.sppUpThroughRateText = sppUpThroughRateText;
    this.syncSwitch = syncSwitch;
    this.syncTest = syncTest;
    this.testDataTitle = testDataTitle;
    this.titleConfigValue = titleConfigValue;
    this.titleRealValue = titleRealValue;
    this.titleRealValueLayout = titleRealValueLayout;
    this.tool = tool;
    this.withrespConfigView = withrespConfigView;
  }

  /**
   * Returns the root passed in at construction, narrowed from View to LinearLayout, which the
   * ViewBinding interface allows as a covariant return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without layout params from any parent and
   * stays detached; the caller has to add it somewhere.
   */
  @NonNull
  public static FragmentSppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create the root's LayoutParams
    // from the parent's type. It also makes inflate return the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_spp, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere. For example, if the layout lacks
   * data_pattern2, the first eight lookups succeed, the ninth returns null, the block is left with
   * id still set to R.id.data_pattern2, and the message ends with that resource's name, such as
   * package:id/data_pattern2.
   */
  @NonNull
  public static FragmentSppBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // findViewById searches rootView itself and all its descendants; if two views share an id,
      // the first one found is the one that gets bound.
      id = R.id.ble_config_is_use_specific_connection_param_switch;
      // A view that exists but has a different class fails this cast with ClassCastException
      // instead of the missing-view message.
      SwitchButton bleConfigIsUseSpecificConnectionParamSwitch = (SwitchButton) rootView.findViewById(id);
      if (bleConfigIsUseSpecificConnectionParamSwitch == null) {
        break missingId;
      }

      id = R.id.ble_config_max_connection_interval_in_ms_edit;
      EditText bleConfigMaxConnectionIntervalInMsEdit = (EditText) rootView.findViewById(id);
      if (bleConfigMaxConnectionIntervalInMsEdit == null) {
        break missingId;
      }

      id = R.id.ble_config_min_connection_interval_in_ms_edit;
      EditText bleConfigMinConnectionIntervalInMsEdit = (EditText) rootView.findViewById(id);
      if (bleConfigMinConnectionIntervalInMsEdit == null) {
        break missingId;
      }

      id = R.id.ble_config_view;
      LinearLayout bleConfigView = (LinearLayout) rootView.findViewById(id);
      if (bleConfigView == null) {
        break missingId;
      }

      id = R.id.ble_connection_interval_value_text;
      TextView bleConnectionIntervalValueText = (TextView) rootView.findViewById(id);
      if (bleConnectionIntervalValueText == null) {
        break missingId;
      }

      id = R.id.ble_interval;
      LinearLayout bleInterval = (LinearLayout) rootView.findViewById(id);
      if (bleInterval == null) {
        break missingId;
      }

      id = R.id.data_pattern1;
      RadioGroup dataPattern1 = (RadioGroup) rootView.findViewById(id);
      if (dataPattern1 == null) {
        break missingId;
      }

      id = R.id.data_pattern2;
      RadioGroup dataPattern2 = (RadioGroup) rootView.findViewById(id);
      if (dataPattern2 == null) {
        break missingId;
      }

      id = R.id.data_pattern3;
      RadioGroup dataPattern3 = (RadioGroup) rootView.findViewById(id);
      if (dataPattern3 == null) {
        break missingId;
      }

      id = R.id.datasize;
      EditText datasize = (EditText) rootView.findViewById(id);
      if (datasize == null) {
        break missingId;
      }

      id = R.id.final_data_lenth;
      TextView finalDataLenth = (TextView) rootView.findViewById(id);
      if (finalDataLenth == null) {
        break missingId;
      }

      id = R.id.final_down_lenth;
      TextView finalDownLenth = (TextView) rootView.findViewById(id);
      if (finalDownLenth == null) {
        break missingId;
      }

      id = R.id.loginfo;
      // Looked up as a plain View because its concrete type is decided by LogviewBinding, not
      // here.
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // Bound at once, before any later id is checked, so the nested binding is already built when
      // a later lookup fails.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.ltis;
      EditText ltis = (EditText) rootView.findViewById(id);
      if (ltis == null) {
        break missingId;
      }

      id = R.id.pattern_00;
      RadioButton pattern00 = (RadioButton) rootView.findViewById(id);
      if (pattern00 == null) {
        break missingId;
      }

      id = R.id.pattern_01;
      RadioButton pattern01 = (RadioButton) rootView.findViewById(id);
      if (pattern01 == null) {
        break missingId;
      }

      id = R.id.pattern_02;
      RadioButton pattern02 = (RadioButton) rootView.findViewById(id);
      if (pattern02 == null) {
        break missingId;
      }

      id = R.id.pattern_03;
      RadioButton pattern03 = (RadioButton) rootView.findViewById(id);
      if (pattern03 == null) {
        break missingId;
      }

      id = R.id.pattern_04;
      RadioButton pattern04 = (RadioButton) rootView.findViewById(id);
      if (pattern04 == null) {
        break missingId;
      }

      id = R.id.pattern_05;
      RadioButton pattern05 = (RadioButton) rootView.findViewById(id);
      if (pattern05 == null) {
        break missingId;
      }

      id = R.id.pattern_06;
      RadioButton pattern06 = (RadioButton) rootView.findViewById(id);
      if (pattern06 == null) {
        break missingId;
      }

      id = R.id.spp_config_data_size_text;
      TextView sppConfigDataSizeText = (TextView) rootView.findViewById(id);
      if (sppConfigDataSizeText == null) {
        break missingId;
      }

      id = R.id.spp_config_is_with_reponse_switch;
      SwitchButton sppConfigIsWithReponseSwitch = (SwitchButton) rootView.findViewById(id);
      if (sppConfigIsWithReponseSwitch == null) {
        break missingId;
      }

      id = R.id.spp_config_lasting_time_in_second_in_ms;
      TextView sppConfigLastingTimeInSecondInMs = (TextView) rootView.findViewById(id);
      if (sppConfigLastingTimeInSecondInMs == null) {
        break missingId;
      }

      id = R.id.spp_data_size_text;
      TextView sppDataSizeText = (TextView) rootView.findViewById(id);
      if (sppDataSizeText == null) {
        break missingId;
      }

      id = R.id.spp_down_through_rate_text;
      TextView sppDownThroughRateText = (TextView) rootView.findViewById(id);
      if (sppDownThroughRateText == null) {
        break missingId;
      }

      id = R.id.spp_loading;
      ProgressBar sppLoading = (ProgressBar) rootView.findViewById(id);
      if (sppLoading == null) {
        break missingId;
      }

      id = R.id.spp_response_type_text;
      TextView sppResponseTypeText = (TextView) rootView.findViewById(id);
      if (sppResponseTypeText == null) {
        break missingId;
      }

      id = R.id.spp_through_down_btn;
      Button sppThroughDownBtn = (Button) rootView.findViewById(id);
      if (sppThroughDownBtn == null) {
        break missingId;
      }

      id = R.id.spp_through_up_btn;
      Button sppThroughUpBtn = (Button) rootView.findViewById(id);
      if (sppThroughUpBtn == null) {
        break missingId;
      }

      id = R.id.spp_up_through_rate_text;
      TextView sppUpThroughRateText = (TextView) rootView.findViewById(id);
      if (sppUpThroughRateText == null) {
        break missingId;
      }

      id = R.id.sync_switch;
      SwitchButton syncSwitch = (SwitchButton) rootView.findViewById(id);
      if (syncSwitch == null) {
        break missingId;
      }

      id = R.id.sync_test;
      Button syncTest = (Button) rootView.findViewById(id);
      if (syncTest == null) {
        break missingId;
      }

      id = R.id.test_data_title;
      TextView testDataTitle = (TextView) rootView.findViewById(id);
      if (testDataTitle == null) {
        break missingId;
      }

      id = R.id.title_config_value;
      TextView titleConfigValue = (TextView) rootView.findViewById(id);
      if (titleConfigValue == null) {
        break missingId;
      }

      id = R.id.title_real_value;
      TextView titleRealValue = (TextView) rootView.findViewById(id);
      if (titleRealValue == null) {
        break missingId;
      }

      id = R.id.title_real_value_layout;
      LinearLayout titleRealValueLayout = (LinearLayout) rootView.findViewById(id);
      if (titleRealValueLayout == null) {
        break missingId;
      }

      id = R.id.tool;
      // Handled the same way as loginfo: found as a plain View, then wrapped by
      // ToolbarBinding.bind.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Checked last, so a layout missing only this view still runs every earlier lookup and both
      // nested binds before failing.
      id = R.id.withresp_config_view;
      LinearLayout withrespConfigView = (LinearLayout) rootView.findViewById(id);
      if (withrespConfigView == null) {
        break missingId;
      }

      // Reached only after all 39 lookups returned non-null. The root is cast to LinearLayout only
      // here, so a root of another class throws ClassCastException after all lookups have passed.
      return new FragmentSppBinding((LinearLayout) rootView, bleConfigIsUseSpecificConnectionParamSwitch,
          bleConfigMaxConnectionIntervalInMsEdit, bleConfigMinConnectionIntervalInMsEdit,
          bleConfigView, bleConnectionIntervalValueText, bleInterval, dataPattern1, dataPattern2,
          dataPattern3, datasize, finalDataLenth, finalDownLenth, binding_loginfo, ltis, pattern00,
          pattern01, pattern02, pattern03, pattern04, pattern05, pattern06, sppConfigDataSizeText,
          sppConfigIsWithReponseSwitch, sppConfigLastingTimeInSecondInMs, sppDataSizeText,
          sppDownThroughRateText, sppLoading, sppResponseTypeText, sppThroughDownBtn,
          sppThroughUpBtn, sppUpThroughRateText, syncSwitch, syncTest, testDataTitle,
          titleConfigValue, titleRealValue, titleRealValueLayout, binding_tool, withrespConfigView);
    }
    // Reached only through a break, so id holds exactly the lookup that failed; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
