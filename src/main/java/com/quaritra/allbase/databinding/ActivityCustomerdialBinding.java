/*
 * Gives an activity typed access to the views of the activity_customerdial layout: an address
 * field, buttons for choosing a device and files, a group of file-type radio buttons, a switch, a
 * progress bar with a percent label, and the included log and toolbar sub-layouts. Construction
 * flows one way: either inflate method loads the layout and calls bind, and bind finds each
 * required view by id before passing all of them to the private constructor. No field is optional,
 * so bind throws rather than returning a partly filled object when any view is absent. The object
 * holds only final references and does no work of its own.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Implements ViewBinding, whose getRoot is narrowed here to the LinearLayout root of this layout.
 */
public final class ActivityCustomerdialBinding implements ViewBinding {
  /**
   * Private root reference, the same view handed to bind after a cast to LinearLayout; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final Button chooseDevice;

  @NonNull
  public final Button chooseDfuFile;

  @NonNull
  public final Button chooseDial;

  @NonNull
  public final Button chooseOldFile;

  @NonNull
  public final TextView currentDevice;

  /**
   * Holds the binding produced by LogviewBinding.bind for the included view with id loginfo, not
   * the included view itself.
   */
  @NonNull
  public final LogviewBinding loginfo;

  /**
   * Each file-type radio button is bound on its own as well as through radioGroupFileType, so
   * callers can check or set a single option directly; which buttons belong to the group is
   * decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton radioButtonFileTypeFont;

  @NonNull
  public final RadioButton radioButtonFileTypeHeartRate;

  @NonNull
  public final RadioButton radioButtonFileTypeLanguage;

  @NonNull
  public final RadioButton radioButtonFileTypeOnline;

  @NonNull
  public final RadioButton radioButtonFileTypeOtaBoot;

  @NonNull
  public final RadioButton radioButtonFileTypePicture;

  @NonNull
  public final RadioButton radioButtonFileTypeTp;

  @NonNull
  public final RadioGroup radioGroupFileType;

  @NonNull
  public final TextView showDialDfuPath;

  @NonNull
  public final ImageView showDialPhoto;

  @NonNull
  public final TextView showOldFilePath;

  @NonNull
  public final Button startTransfer;

  /**
   * Typed as the SwitchButton widget from the com.suke.widget library, so the element with this id
   * must be that class or a subclass; the generic findViewById result is cast on assignment and a
   * different widget type fails there with ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButtonUseDiffUpgrade;

  /**
   * Holds the binding that ToolbarBinding.bind builds over the included view with id tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView transferPercent;

  @NonNull
  public final ProgressBar transferProgress;

  /**
   * Private so only bind can create instances, after it has confirmed that none of the twenty-four
   * arguments is null; the body only assigns fields.
   */
  private ActivityCustomerdialBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressText, @NonNull Button chooseDevice, @NonNull Button chooseDfuFile,
      @NonNull Button chooseDial, @NonNull Button chooseOldFile, @NonNull TextView currentDevice,
      @NonNull LogviewBinding loginfo, @NonNull RadioButton radioButtonFileTypeFont,
      @NonNull RadioButton radioButtonFileTypeHeartRate,
      @NonNull RadioButton radioButtonFileTypeLanguage,
      @NonNull RadioButton radioButtonFileTypeOnline,
      @NonNull RadioButton radioButtonFileTypeOtaBoot,
      @NonNull RadioButton radioButtonFileTypePicture,
      @NonNull RadioButton radioButtonFileTypeTp, @NonNull RadioGroup radioGroupFileType,
      @NonNull TextView showDialDfuPath, @NonNull ImageView showDialPhoto,
      @NonNull TextView showOldFilePath, @NonNull Button startTransfer,
      @NonNull SwitchButton switchButtonUseDiffUpgrade, @NonNull ToolbarBinding tool,
      @NonNull TextView transferPercent, @NonNull ProgressBar transferProgress) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.chooseDevice = chooseDevice;
    this.chooseDfuFile = chooseDfuFile;
    this.chooseDial = chooseDial;
    this.chooseOldFile = chooseOldFile;
    this.currentDevice = currentDevice;
    this.loginfo = loginfo;
    this.radioButtonFileTypeFont = radioButtonFileTypeFont;
    this.radioButtonFileTypeHeartRate = radioButtonFileTypeHeartRate;
    this.radioButtonFileTypeLanguage = radioButtonFileTypeLanguage;
    this.radioButtonFileTypeOnline = radioButtonFileTypeOnline;
    this.radioButtonFileTypeOtaBoot = radioButtonFileTypeOtaBoot;
    this.radioButtonFileTypePicture = radioButtonFileTypePicture;
    this.radioButtonFileTypeTp = radioButtonFileTypeTp;
    this.radioGroupFileType = radioGroupFileType;
    this.showDialDfuPath = showDialDfuPath;
    this.showDialPhoto = showDialPhoto;
    this.showOldFilePath = showOldFilePath;
    this.startTransfer = startTransfer;
    this.switchButtonUseDiffUpgrade = switchButtonUseDiffUpgrade;
    this.tool = tool;
    this.transferPercent = transferPercent;
    this.transferProgress = transferProgress;
  }

  /**
   * Returns the stored root as a LinearLayout, matching the cast performed in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerdialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerdialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params while still returning the layout's own root, which bind requires; passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_customerdial, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException,
    // so that combination is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every instance, however inflated, is built through bind, so the missing-view check applies
    // on both inflate paths.
    return bind(root);
  }

  /**
   * Requires the root to be a LinearLayout whose subtree contains all twenty-three required ids; a
   * missing id throws NullPointerException and a wrong root type throws ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityCustomerdialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is assigned before every lookup so that, after any break out of this labeled
    // block, it holds the id of the view that was not found; lookups stop at the first miss, so
    // only that one is reported.
    missingId: {
      id = R.id.address_text;
      EditText addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.choose_device;
      Button chooseDevice = rootView.findViewById(id);
      if (chooseDevice == null) {
        break missingId;
      }

      id = R.id.choose_dfu_file;
      Button chooseDfuFile = rootView.findViewById(id);
      if (chooseDfuFile == null) {
        break missingId;
      }

      id = R.id.choose_dial;
      Button chooseDial = rootView.findViewById(id);
      if (chooseDial == null) {
        break missingId;
      }

      id = R.id.choose_old_file;
      Button chooseOldFile = rootView.findViewById(id);
      if (chooseOldFile == null) {
        break missingId;
      }

      id = R.id.current_device;
      TextView currentDevice = rootView.findViewById(id);
      if (currentDevice == null) {
        break missingId;
      }

      id = R.id.loginfo;
      // Found as a plain View because it is the root of an included layout, then wrapped by
      // LogviewBinding.bind only once the null check has passed.
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.radio_button_file_type_font;
      RadioButton radioButtonFileTypeFont = rootView.findViewById(id);
      if (radioButtonFileTypeFont == null) {
        break missingId;
      }

      id = R.id.radio_button_file_type_heart_rate;
      RadioButton radioButtonFileTypeHeartRate = rootView.findViewById(id);
      if (radioButtonFileTypeHeartRate == null) {
        break missingId;
      }

      id = R.id.radio_button_file_type_language;
      RadioButton radioButtonFileTypeLanguage = rootView.findViewById(id);
      if (radioButtonFileTypeLanguage == null) {
        break missingId;
      }

      id = R.id.radio_button_file_type_online;
      RadioButton radioButtonFileTypeOnline = rootView.findViewById(id);
      if (radioButtonFileTypeOnline == null) {
        break missingId;
      }

      id = R.id.radio_button_file_type_ota_boot;
      RadioButton radioButtonFileTypeOtaBoot = rootView.findViewById(id);
      if (radioButtonFileTypeOtaBoot == null) {
        break missingId;
      }

      id = R.id.radio_button_file_type_picture;
      RadioButton radioButtonFileTypePicture = rootView.findViewById(id);
      if (radioButtonFileTypePicture == null) {
        break missingId;
      }

      id = R.id.radio_button_file_type_tp;
      RadioButton radioButtonFileTypeTp = rootView.findViewById(id);
      if (radioButtonFileTypeTp == null) {
        break missingId;
      }

      id = R.id.radio_group_file_type;
      RadioGroup radioGroupFileType = rootView.findViewById(id);
      if (radioGroupFileType == null) {
        break missingId;
      }

      id = R.id.show_dial_dfu_path;
      TextView showDialDfuPath = rootView.findViewById(id);
      if (showDialDfuPath == null) {
        break missingId;
      }

      id = R.id.show_dial_photo;
      ImageView showDialPhoto = rootView.findViewById(id);
      if (showDialPhoto == null) {
        break missingId;
      }

      id = R.id.show_old_file_path;
      TextView showOldFilePath = rootView.findViewById(id);
      if (showOldFilePath == null) {
        break missingId;
      }

      id = R.id.start_transfer;
      Button startTransfer = rootView.findViewById(id);
      if (startTransfer == null) {
        break missingId;
      }

      id = R.id.switchButton_use_diff_upgrade;
      // The lookup order follows the id names alphabetically, so if several views were missing,
      // the one earliest in that order would be named in the exception.
      SwitchButton switchButtonUseDiffUpgrade = rootView.findViewById(id);
      if (switchButtonUseDiffUpgrade == null) {
        break missingId;
      }

      id = R.id.tool;
      // Same include pattern as loginfo: check for null, then wrap with ToolbarBinding.bind.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.transfer_percent;
      TextView transferPercent = rootView.findViewById(id);
      if (transferPercent == null) {
        break missingId;
      }

      id = R.id.transfer_progress;
      ProgressBar transferProgress = rootView.findViewById(id);
      if (transferProgress == null) {
        break missingId;
      }

      // Only reached when all twenty-three lookups succeeded; binding objects, not raw views, are
      // passed for loginfo and tool.
      return new ActivityCustomerdialBinding((LinearLayout) rootView, addressText, chooseDevice,
          chooseDfuFile, chooseDial, chooseOldFile, currentDevice, binding_loginfo,
          radioButtonFileTypeFont, radioButtonFileTypeHeartRate, radioButtonFileTypeLanguage,
          radioButtonFileTypeOnline, radioButtonFileTypeOtaBoot, radioButtonFileTypePicture,
          radioButtonFileTypeTp, radioGroupFileType, showDialDfuPath, showDialPhoto,
          showOldFilePath, startTransfer, switchButtonUseDiffUpgrade, binding_tool, transferPercent,
          transferProgress);
    }
    // Converts the stored numeric id into its full resource name, such as one ending in
    // id/start_transfer, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces what would otherwise be a null field, stopping callers before any
    // view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
