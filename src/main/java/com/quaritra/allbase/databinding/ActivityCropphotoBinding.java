/*
 * Holds typed references to the views of the activity_cropphoto layout, whose root is a
 * ConstraintLayout. The layout has a CropPhotoBgView and an ImageView, three buttons, two EditText
 * fields with their label views, and a RadioGroup with two radio buttons. The inflate overloads
 * create the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * either returns a binding over all of them or throws with the name of the first id it could not
 * find.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial.CropPhotoBgView;

public final class ActivityCropphotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSure;

  /**
   * CropPhotoBgView is an app class, and the lookup assigns directly to it, so the crop_photo_bg
   * entry must be that class or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final CropPhotoBgView cropPhotoBg;

  @NonNull
  public final ImageView cropPhotoImage;

  @NonNull
  public final Button cropPhotoSaveSetting;

  @NonNull
  public final TextView cropPhotoSymbol;

  /**
   * Field names drop the underscores from their ids, so cur_data_0 becomes curData0 and
   * cur_data_name_1 becomes curDataName1; the digit tells the paired input and label apart.
   */
  @NonNull
  public final EditText curData0;

  @NonNull
  public final EditText curData1;

  @NonNull
  public final TextView curDataName0;

  @NonNull
  public final TextView curDataName1;

  /**
   * Kept as its own field next to formRadioGroup; form_circle and form_square are each searched
   * from rootView across the whole tree, not from inside the group.
   */
  @NonNull
  public final RadioButton formCircle;

  @NonNull
  public final RadioGroup formRadioGroup;

  @NonNull
  public final RadioButton formSquare;

  private ActivityCropphotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSure, @NonNull CropPhotoBgView cropPhotoBg,
      @NonNull ImageView cropPhotoImage, @NonNull Button cropPhotoSaveSetting,
      @NonNull TextView cropPhotoSymbol, @NonNull EditText curData0, @NonNull EditText curData1,
      @NonNull TextView curDataName0, @NonNull TextView curDataName1,
      @NonNull RadioButton formCircle, @NonNull RadioGroup formRadioGroup,
      @NonNull RadioButton formSquare) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSure = buttonSure;
    this.cropPhotoBg = cropPhotoBg;
    this.cropPhotoImage = cropPhotoImage;
    this.cropPhotoSaveSetting = cropPhotoSaveSetting;
    this.cropPhotoSymbol = cropPhotoSymbol;
    this.curData0 = curData0;
    this.curData1 = curData1;
    this.curDataName0 = curDataName0;
    this.curDataName1 = curDataName1;
    this.formCircle = formCircle;
    this.formRadioGroup = formRadioGroup;
    this.formSquare = formSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Unlike the LinearLayout roots of the other bindings, this root is typed as ConstraintLayout,
    // so callers get that type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityCropphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters, and the add
    // happens below; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_cropphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropphotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break ends the block, id names the view that
    // failed. If cur_data_1 is absent, for example, the error names it, and none of the five later
    // ids are checked.
    missingId: {
      id = R.id.button_cancel;
      // findViewById returns null when no view in the tree has the id, which leads to the break. A
      // match of a class that is not a Button throws ClassCastException at this assignment
      // instead.
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_sure;
      Button buttonSure = rootView.findViewById(id);
      if (buttonSure == null) {
        break missingId;
      }

      id = R.id.crop_photo_bg;
      CropPhotoBgView cropPhotoBg = rootView.findViewById(id);
      if (cropPhotoBg == null) {
        break missingId;
      }

      id = R.id.crop_photo_image;
      ImageView cropPhotoImage = rootView.findViewById(id);
      if (cropPhotoImage == null) {
        break missingId;
      }

      id = R.id.crop_photo_save_setting;
      Button cropPhotoSaveSetting = rootView.findViewById(id);
      if (cropPhotoSaveSetting == null) {
        break missingId;
      }

      id = R.id.crop_photo_symbol;
      TextView cropPhotoSymbol = rootView.findViewById(id);
      if (cropPhotoSymbol == null) {
        break missingId;
      }

      id = R.id.cur_data_0;
      EditText curData0 = rootView.findViewById(id);
      if (curData0 == null) {
        break missingId;
      }

      id = R.id.cur_data_1;
      EditText curData1 = rootView.findViewById(id);
      if (curData1 == null) {
        break missingId;
      }

      id = R.id.cur_data_name_0;
      TextView curDataName0 = rootView.findViewById(id);
      if (curDataName0 == null) {
        break missingId;
      }

      id = R.id.cur_data_name_1;
      TextView curDataName1 = rootView.findViewById(id);
      if (curDataName1 == null) {
        break missingId;
      }

      id = R.id.form_circle;
      RadioButton formCircle = rootView.findViewById(id);
      if (formCircle == null) {
        break missingId;
      }

      // The group is looked up after form_circle, so a layout that lacks both reports form_circle,
      // not form_radio_group.
      id = R.id.form_radio_group;
      RadioGroup formRadioGroup = rootView.findViewById(id);
      if (formRadioGroup == null) {
        break missingId;
      }

      id = R.id.form_square;
      RadioButton formSquare = rootView.findViewById(id);
      if (formSquare == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen lookups succeed, and it throws
      // ClassCastException if the bound view has another type.
      return new ActivityCropphotoBinding((ConstraintLayout) rootView, buttonCancel, buttonSure,
          cropPhotoBg, cropPhotoImage, cropPhotoSaveSetting, cropPhotoSymbol, curData0, curData1,
          curDataName0, curDataName1, formCircle, formRadioGroup, formSquare);
    }
    // getResourceName turns the int id into the form package:id/form_square, so the thrown message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
