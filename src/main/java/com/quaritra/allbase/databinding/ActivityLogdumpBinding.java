/*
 * Binds the activity_logdump layout, rooted at a LinearLayout, to typed fields for its TextViews,
 * Buttons, a ProgressBar, an ImageView, a CircleProgressView and two nested bindings,
 * LogviewBinding and ToolbarBinding. Either inflate overload inflates the layout detached and
 * hands the root to bind. bind resolves every id in a fixed order and throws a
 * NullPointerException naming the first missing one, so an instance exists only when all eleven
 * fields can be filled.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.CircleProgressView;

public final class ActivityLogdumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentLogPro;

  @NonNull
  public final TextView currentLogStatus;

  @NonNull
  public final ProgressBar logProgress;

  @NonNull
  public final Button logReadStart;

  /**
   * A nested binding for the view with id loginfo, not the raw View; LogviewBinding.bind creates
   * it inside bind.
   */
  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final ImageView percent;

  @NonNull
  public final Button sppStop;

  /**
   * Typed as the CircleProgressView from the common.utils package, so the view at tasks_view must
   * be of that class, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView tasksView;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView totalLogProgress;

  @NonNull
  public final TextView totalLogStatus;

  private ActivityLogdumpBinding(@NonNull LinearLayout rootView, @NonNull TextView currentLogPro,
      @NonNull TextView currentLogStatus, @NonNull ProgressBar logProgress,
      @NonNull Button logReadStart, @NonNull LogviewBinding loginfo, @NonNull ImageView percent,
      @NonNull Button sppStop, @NonNull CircleProgressView tasksView, @NonNull ToolbarBinding tool,
      @NonNull TextView totalLogProgress, @NonNull TextView totalLogStatus) {
    this.rootView = rootView;
    this.currentLogPro = currentLogPro;
    this.currentLogStatus = currentLogStatus;
    this.logProgress = logProgress;
    this.logReadStart = logReadStart;
    this.loginfo = loginfo;
    this.percent = percent;
    this.sppStop = sppStop;
    this.tasksView = tasksView;
    this.tool = tool;
    this.totalLogProgress = totalLogProgress;
    this.totalLogStatus = totalLogStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogdumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogdumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated LinearLayout, not the parent, is returned and
    // bound; passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_logdump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogdumpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.current_log_pro;
      TextView currentLogPro = rootView.findViewById(id);
      if (currentLogPro == null) {
        break missingId;
      }

      id = R.id.current_log_status;
      TextView currentLogStatus = rootView.findViewById(id);
      if (currentLogStatus == null) {
        break missingId;
      }

      id = R.id.log_progress;
      ProgressBar logProgress = rootView.findViewById(id);
      if (logProgress == null) {
        break missingId;
      }

      id = R.id.log_read_start;
      Button logReadStart = rootView.findViewById(id);
      if (logReadStart == null) {
        break missingId;
      }

      // Fetched as a plain View because LogviewBinding.bind, called next, wraps it; that wrapping
      // happens before percent and the later ids are looked up.
      id = R.id.loginfo;
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.percent;
      ImageView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.spp_stop;
      Button sppStop = rootView.findViewById(id);
      if (sppStop == null) {
        break missingId;
      }

      id = R.id.tasks_view;
      CircleProgressView tasksView = rootView.findViewById(id);
      if (tasksView == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Ids are checked in the order shown, so if total_log_progress and total_log_status are both
      // absent, only total_log_progress is named.
      id = R.id.total_log_progress;
      TextView totalLogProgress = rootView.findViewById(id);
      if (totalLogProgress == null) {
        break missingId;
      }

      id = R.id.total_log_status;
      TextView totalLogStatus = rootView.findViewById(id);
      if (totalLogStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, with the two nested bindings passed in
      // place of their views; the cast requires a LinearLayout root.
      return new ActivityLogdumpBinding((LinearLayout) rootView, currentLogPro, currentLogStatus,
          logProgress, logReadStart, binding_loginfo, percent, sppStop, tasksView, binding_tool,
          totalLogProgress, totalLogStatus);
    }
    // Reached only through a break, with id still set to the view that failed; getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
