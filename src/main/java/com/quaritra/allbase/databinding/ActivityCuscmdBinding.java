/*
 * Gives an activity typed access to the views of the activity_cuscmd layout, whose root is a
 * LinearLayout holding command-entry fields, radio groups, buttons, a spinner, text views and two
 * included sub-layouts. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * view by id and hands them all to the private constructor. The resulting object holds only final
 * references set once, and construction fails with an exception naming the first view it could not
 * find.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class ActivityCuscmdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ImportCmd;

  @NonNull
  public final ImageView accountLoginDetete;

  @NonNull
  public final EditText cmdEd;

  @NonNull
  public final RadioGroup cmdHeader;

  @NonNull
  public final RadioGroup cmdNeedEfffectiveLength;

  @NonNull
  public final RadioButton cmdNeedEfffectiveLengthNo;

  @NonNull
  public final RadioButton cmdNeedEfffectiveLengthYes;

  @NonNull
  public final Button cmdSave;

  @NonNull
  public final RelativeLayout cmdTyping;

  @NonNull
  public final TextView curCmdInfo;

  @NonNull
  public final ImageButton dataSend;

  @NonNull
  public final Spinner datamode;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView loginAccountTextview;

  /**
   * Holds the binding that LogviewBinding.bind builds over the included view with id loginfo, not
   * that view itself, so its children are reached through this object.
   */
  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final RadioButton nouseCmdHeader;

  @NonNull
  public final TextView receiveInfo;

  @NonNull
  public final Button sppStop;

  /**
   * Like loginfo, this is the result of ToolbarBinding.bind over the included view with id tool
   * rather than the raw view.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final RadioButton useCmdHeader;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself checks nothing and just stores the references.
   */
  private ActivityCuscmdBinding(@NonNull LinearLayout rootView, @NonNull Button ImportCmd,
      @NonNull ImageView accountLoginDetete, @NonNull EditText cmdEd,
      @NonNull RadioGroup cmdHeader, @NonNull RadioGroup cmdNeedEfffectiveLength,
      @NonNull RadioButton cmdNeedEfffectiveLengthNo,
      @NonNull RadioButton cmdNeedEfffectiveLengthYes, @NonNull Button cmdSave,
      @NonNull RelativeLayout cmdTyping, @NonNull TextView curCmdInfo,
      @NonNull ImageButton dataSend, @NonNull Spinner datamode, @NonNull TextView filePath,
      @NonNull TextView loginAccountTextview, @NonNull LogviewBinding loginfo,
      @NonNull RadioButton nouseCmdHeader, @NonNull TextView receiveInfo, @NonNull Button sppStop,
      @NonNull ToolbarBinding tool, @NonNull RadioButton useCmdHeader) {
    this.rootView = rootView;
    this.ImportCmd = ImportCmd;
    this.accountLoginDetete = accountLoginDetete;
    this.cmdEd = cmdEd;
    this.cmdHeader = cmdHeader;
    this.cmdNeedEfffectiveLength = cmdNeedEfffectiveLength;
    this.cmdNeedEfffectiveLengthNo = cmdNeedEfffectiveLengthNo;
    this.cmdNeedEfffectiveLengthYes = cmdNeedEfffectiveLengthYes;
    this.cmdSave = cmdSave;
    this.cmdTyping = cmdTyping;
    this.curCmdInfo = curCmdInfo;
    this.dataSend = dataSend;
    this.datamode = datamode;
    this.filePath = filePath;
    this.loginAccountTextview = loginAccountTextview;
    this.loginfo = loginfo;
    this.nouseCmdHeader = nouseCmdHeader;
    this.receiveInfo = receiveInfo;
    this.sppStop = sppStop;
    this.tool = tool;
    this.useCmdHeader = useCmdHeader;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuscmdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuscmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachToRoot is always false so the returned view is the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_cuscmd, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all twenty required ids, since findViewById also
   * checks the view itself and its descendants, but the root must be a LinearLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCuscmdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before calling findViewById, so when a null result breaks out
    // of this labeled block, id still holds the missing view's id; lookups run in a fixed order
    // and only the first missing view is reported.
    missingId: {
      id = R.id.ImportCmd;
      Button ImportCmd = rootView.findViewById(id);
      if (ImportCmd == null) {
        break missingId;
      }

      id = R.id.account_login_detete;
      ImageView accountLoginDetete = rootView.findViewById(id);
      if (accountLoginDetete == null) {
        break missingId;
      }

      id = R.id.cmd_ed;
      EditText cmdEd = rootView.findViewById(id);
      if (cmdEd == null) {
        break missingId;
      }

      id = R.id.cmd_header;
      RadioGroup cmdHeader = rootView.findViewById(id);
      if (cmdHeader == null) {
        break missingId;
      }

      id = R.id.cmd_need_efffective_length;
      RadioGroup cmdNeedEfffectiveLength = rootView.findViewById(id);
      if (cmdNeedEfffectiveLength == null) {
        break missingId;
      }

      id = R.id.cmd_need_efffective_length_no;
      RadioButton cmdNeedEfffectiveLengthNo = rootView.findViewById(id);
      if (cmdNeedEfffectiveLengthNo == null) {
        break missingId;
      }

      id = R.id.cmd_need_efffective_length_yes;
      RadioButton cmdNeedEfffectiveLengthYes = rootView.findViewById(id);
      if (cmdNeedEfffectiveLengthYes == null) {
        break missingId;
      }

      id = R.id.cmd_save;
      Button cmdSave = rootView.findViewById(id);
      if (cmdSave == null) {
        break missingId;
      }

      id = R.id.cmd_typing;
      RelativeLayout cmdTyping = rootView.findViewById(id);
      if (cmdTyping == null) {
        break missingId;
      }

      id = R.id.cur_cmd_info;
      TextView curCmdInfo = rootView.findViewById(id);
      if (curCmdInfo == null) {
        break missingId;
      }

      id = R.id.data_send;
      ImageButton dataSend = rootView.findViewById(id);
      if (dataSend == null) {
        break missingId;
      }

      id = R.id.datamode;
      Spinner datamode = rootView.findViewById(id);
      if (datamode == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = rootView.findViewById(id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.login_account_textview;
      TextView loginAccountTextview = rootView.findViewById(id);
      if (loginAccountTextview == null) {
        break missingId;
      }

      id = R.id.loginfo;
      // Looked up as a plain View because it is the root of an included layout;
      // LogviewBinding.bind runs only after the null check, so it never receives null.
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.nouse_cmd_header;
      RadioButton nouseCmdHeader = rootView.findViewById(id);
      if (nouseCmdHeader == null) {
        break missingId;
      }

      id = R.id.receive_info;
      TextView receiveInfo = rootView.findViewById(id);
      if (receiveInfo == null) {
        break missingId;
      }

      id = R.id.spp_stop;
      Button sppStop = rootView.findViewById(id);
      if (sppStop == null) {
        break missingId;
      }

      id = R.id.tool;
      // Same include pattern as loginfo: the null check comes first, then the view is wrapped by
      // ToolbarBinding.bind.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.use_cmd_header;
      RadioButton useCmdHeader = rootView.findViewById(id);
      if (useCmdHeader == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the LinearLayout cast here
      // is where a root of another type fails.
      return new ActivityCuscmdBinding((LinearLayout) rootView, ImportCmd, accountLoginDetete,
          cmdEd, cmdHeader, cmdNeedEfffectiveLength, cmdNeedEfffectiveLengthNo,
          cmdNeedEfffectiveLengthYes, cmdSave, cmdTyping, curCmdInfo, dataSend, datamode, filePath,
          loginAccountTextview, binding_loginfo, nouseCmdHeader, receiveInfo, sppStop,
          binding_tool, useCmdHeader);
    }
    // Turns the numeric id into its package-qualified resource name, so if cmd_ed were absent the
    // message would end with id/cmd_ed instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so a layout missing any required view fails at binding
    // time rather than leaving a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
