/*
 * Binds the activity_avslwa_guide layout's LinearLayout root to a Button, a TextView and two
 * nested bindings for the loginfo and tool sections. Both inflate overloads create the tree and
 * call bind. bind checks the ids in order, wraps each section view in its binding type, and throws
 * at the first missing id. On success all four fields are non-null.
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

public final class ActivityAvslwaGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button avsGuideNext;

  @NonNull
  public final TextView jumpAlexaAppTextview;

  /**
   * This holds a nested binding built by LogviewBinding.bind, not the loginfo view itself.
   */
  @NonNull
  public final LogviewBinding loginfo;

  @NonNull
  public final ToolbarBinding tool;

  private ActivityAvslwaGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button avsGuideNext, @NonNull TextView jumpAlexaAppTextview,
      @NonNull LogviewBinding loginfo, @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.avsGuideNext = avsGuideNext;
    this.jumpAlexaAppTextview = jumpAlexaAppTextview;
    this.loginfo = loginfo;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvslwaGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches the root nor gives it container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvslwaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false so root is the layout's top view; the optional
    // attachment is the addView below.
    View root = inflater.inflate(R.layout.activity_avslwa_guide, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvslwaGuideBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.avs_guide_next;
      Button avsGuideNext = rootView.findViewById(id);
      if (avsGuideNext == null) {
        break missingId;
      }

      id = R.id.jump_alexa_app_textview;
      TextView jumpAlexaAppTextview = rootView.findViewById(id);
      if (jumpAlexaAppTextview == null) {
        break missingId;
      }

      id = R.id.loginfo;
      // Fetching the view untyped and checking for null means a missing section is reported by
      // this method's own message.
      View loginfo = rootView.findViewById(id);
      if (loginfo == null) {
        break missingId;
      }
      // An exception from LogviewBinding.bind propagates before tool is looked up.
      LogviewBinding binding_loginfo = LogviewBinding.bind(loginfo);

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityAvslwaGuideBinding((LinearLayout) rootView, avsGuideNext,
          jumpAlexaAppTextview, binding_loginfo, binding_tool);
    }
    // Example: the guide button and text view are found but loginfo is not, so id is R.id.loginfo
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
