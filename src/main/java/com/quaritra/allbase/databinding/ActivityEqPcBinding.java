/*
 * Holds typed references to the views of the activity_eq_pc layout, whose root is a LinearLayout,
 * so callers reach its buttons, spinners, edit texts, radio controls, RecyclerView and a nested
 * ToolbarBinding without doing their own lookups. Both inflate overloads inflate that layout and
 * hand the root to bind, which is the only place an instance is built. bind looks up each required
 * view by id in a fixed order and throws with the resource name of the first one it cannot find,
 * so a partly filled binding is never returned. Every field is final and is set once by the
 * private constructor.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityEqPcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button audition;

  @NonNull
  public final RadioButton drc;

  @NonNull
  public final Button eqFunctionBtn;

  @NonNull
  public final Spinner eqModelSpinner;

  @NonNull
  public final Button eqOpenBtn;

  @NonNull
  public final Button eqWriteflashBtn;

  @NonNull
  public final EditText gainLeftEt;

  @NonNull
  public final EditText gainRightEt;

  @NonNull
  public final RadioButton iirEq;

  @NonNull
  public final LinearLayout iirEqViewTitle;

  @NonNull
  public final Spinner iirTypeSpinner;

  @NonNull
  public final RadioButton limiter;

  @NonNull
  public final Button load;

  @NonNull
  public final TextView msgview;

  @NonNull
  public final Button preview;

  @NonNull
  public final RadioGroup radiogroupFunction;

  @NonNull
  public final RecyclerView recyclerviewContent;

  @NonNull
  public final Button saveAs;

  /**
   * A nested binding over the view with id tool rather than the raw View; ToolbarBinding.bind
   * creates it inside bind.
   */
  @NonNull
  public final ToolbarBinding tool;

  /**
   * Private so that bind is the only caller, which means every argument has already been found
   * non-null.
   */
  private ActivityEqPcBinding(@NonNull LinearLayout rootView, @NonNull Button audition,
      @NonNull RadioButton drc, @NonNull Button eqFunctionBtn, @NonNull Spinner eqModelSpinner,
      @NonNull Button eqOpenBtn, @NonNull Button eqWriteflashBtn, @NonNull EditText gainLeftEt,
      @NonNull EditText gainRightEt, @NonNull RadioButton iirEq,
      @NonNull LinearLayout iirEqViewTitle, @NonNull Spinner iirTypeSpinner,
      @NonNull RadioButton limiter, @NonNull Button load, @NonNull TextView msgview,
      @NonNull Button preview, @NonNull RadioGroup radiogroupFunction,
      @NonNull RecyclerView recyclerviewContent, @NonNull Button saveAs,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.audition = audition;
    this.drc = drc;
    this.eqFunctionBtn = eqFunctionBtn;
    this.eqModelSpinner = eqModelSpinner;
    this.eqOpenBtn = eqOpenBtn;
    this.eqWriteflashBtn = eqWriteflashBtn;
    this.gainLeftEt = gainLeftEt;
    this.gainRightEt = gainRightEt;
    this.iirEq = iirEq;
    this.iirEqViewTitle = iirEqViewTitle;
    this.iirTypeSpinner = iirTypeSpinner;
    this.limiter = limiter;
    this.load = load;
    this.msgview = msgview;
    this.preview = preview;
    this.radiogroupFunction = radiogroupFunction;
    this.recyclerviewContent = recyclerviewContent;
    this.saveAs = saveAs;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqPcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, because LayoutInflater.inflate would
    // otherwise return the parent instead of the inflated root; the parent is still passed so the
    // root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_eq_pc, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqPcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup so that after a break it names the view that failed;
      // findViewById searches rootView and all its descendants.
      id = R.id.audition;
      Button audition = rootView.findViewById(id);
      if (audition == null) {
        break missingId;
      }

      id = R.id.drc;
      RadioButton drc = rootView.findViewById(id);
      if (drc == null) {
        break missingId;
      }

      id = R.id.eq_function_btn;
      Button eqFunctionBtn = rootView.findViewById(id);
      if (eqFunctionBtn == null) {
        break missingId;
      }

      id = R.id.eq_model_spinner;
      Spinner eqModelSpinner = rootView.findViewById(id);
      if (eqModelSpinner == null) {
        break missingId;
      }

      id = R.id.eq_open_btn;
      Button eqOpenBtn = rootView.findViewById(id);
      if (eqOpenBtn == null) {
        break missingId;
      }

      id = R.id.eq_writeflash_btn;
      Button eqWriteflashBtn = rootView.findViewById(id);
      if (eqWriteflashBtn == null) {
        break missingId;
      }

      id = R.id.gain_left_et;
      EditText gainLeftEt = rootView.findViewById(id);
      if (gainLeftEt == null) {
        break missingId;
      }

      id = R.id.gain_right_et;
      EditText gainRightEt = rootView.findViewById(id);
      if (gainRightEt == null) {
        break missingId;
      }

      id = R.id.iir_eq;
      RadioButton iirEq = rootView.findViewById(id);
      if (iirEq == null) {
        break missingId;
      }

      id = R.id.iir_eq_view_title;
      LinearLayout iirEqViewTitle = rootView.findViewById(id);
      if (iirEqViewTitle == null) {
        break missingId;
      }

      id = R.id.iir_type_spinner;
      Spinner iirTypeSpinner = rootView.findViewById(id);
      if (iirTypeSpinner == null) {
        break missingId;
      }

      id = R.id.limiter;
      RadioButton limiter = rootView.findViewById(id);
      if (limiter == null) {
        break missingId;
      }

      id = R.id.load;
      Button load = rootView.findViewById(id);
      if (load == null) {
        break missingId;
      }

      id = R.id.msgview;
      TextView msgview = rootView.findViewById(id);
      if (msgview == null) {
        break missingId;
      }

      id = R.id.preview;
      Button preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.radiogroup_function;
      RadioGroup radiogroupFunction = rootView.findViewById(id);
      if (radiogroupFunction == null) {
        break missingId;
      }

      id = R.id.recyclerview_content;
      RecyclerView recyclerviewContent = rootView.findViewById(id);
      if (recyclerviewContent == null) {
        break missingId;
      }

      id = R.id.save_as;
      Button saveAs = rootView.findViewById(id);
      if (saveAs == null) {
        break missingId;
      }

      id = R.id.tool;
      // Fetched as a plain View because ToolbarBinding.bind, called next, wraps it into the tool
      // field.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast expects the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityEqPcBinding((LinearLayout) rootView, audition, drc, eqFunctionBtn,
          eqModelSpinner, eqOpenBtn, eqWriteflashBtn, gainLeftEt, gainRightEt, iirEq, iirEqViewTitle,
          iirTypeSpinner, limiter, load, msgview, preview, radiogroupFunction, recyclerviewContent,
          saveAs, binding_tool);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, so a
    // missing eq_open_btn (with the five views before it present) gives a message ending in
    // id/eq_open_btn, and gain_left_et and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
