/*
 * Binds the activity_auracastassistantinfo layout's LinearLayout root to three TextViews, a Button
 * and a nested toolbar binding. Callers either inflate, which builds the layout and calls bind, or
 * call bind on an existing view. bind resolves each id in a fixed order and throws naming the
 * first one that is absent, so no field of a returned binding is null.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActivityAuracastassistantinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView broadcastId;

  @NonNull
  public final Button leaveBtn;

  @NonNull
  public final TextView numberOfChannel;

  @NonNull
  public final TextView samplingRate;

  /**
   * This field is a nested binding that ToolbarBinding.bind builds from the view with id tool
   * during bind.
   */
  @NonNull
  public final ToolbarBinding tool;

  private ActivityAuracastassistantinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView broadcastId, @NonNull Button leaveBtn, @NonNull TextView numberOfChannel,
      @NonNull TextView samplingRate, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.broadcastId = broadcastId;
    this.leaveBtn = leaveBtn;
    this.numberOfChannel = numberOfChannel;
    this.samplingRate = samplingRate;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuracastassistantinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout parameters; the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuracastassistantinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that root is the inflated layout and not parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_auracastassistantinfo, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuracastassistantinfoBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.broadcast_id;
      TextView broadcastId = rootView.findViewById(id);
      if (broadcastId == null) {
        break missingId;
      }

      id = R.id.leave_btn;
      Button leaveBtn = rootView.findViewById(id);
      if (leaveBtn == null) {
        break missingId;
      }

      id = R.id.number_of_channel;
      TextView numberOfChannel = rootView.findViewById(id);
      if (numberOfChannel == null) {
        break missingId;
      }

      id = R.id.sampling_rate;
      TextView samplingRate = rootView.findViewById(id);
      if (samplingRate == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates out of this method unchanged.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Three of the arguments are TextViews, so keeping them in the constructor's order is what
      // maps each id to its matching field. The cast needs a LinearLayout root.
      return new ActivityAuracastassistantinfoBinding((LinearLayout) rootView, broadcastId,
          leaveBtn, numberOfChannel, samplingRate, binding_tool);
    }
    // Example: broadcast_id and leave_btn are present but number_of_channel is not, so id holds
    // R.id.number_of_channel and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
