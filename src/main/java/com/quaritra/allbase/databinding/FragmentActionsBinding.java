/*
 * Provides typed access to fragment_actions, a FrameLayout holding a LinearLayout and two buttons.
 * inflate builds the tree and passes it to bind. bind resolves type_ble, type_choose and type_spp
 * in that order, returning a holder when all three exist and throwing on the first that does not.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class FragmentActionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button typeBle;

  @NonNull
  public final LinearLayout typeChoose;

  @NonNull
  public final Button typeSpp;

  /**
   * The constructor is private, so instances come only from bind with all three views checked for
   * null.
   */
  private FragmentActionsBinding(@NonNull FrameLayout rootView, @NonNull Button typeBle,
      @NonNull LinearLayout typeChoose, @NonNull Button typeSpp) {
    this.rootView = rootView;
    this.typeBle = typeBle;
    this.typeChoose = typeChoose;
    this.typeSpp = typeSpp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. The next
    // line attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first failed lookup breaks here. If type_choose and type_spp are both missing, only
    // type_choose is reported.
    missingId: {
      id = R.id.type_ble;
      Button typeBle = rootView.findViewById(id);
      if (typeBle == null) {
        break missingId;
      }

      id = R.id.type_choose;
      LinearLayout typeChoose = rootView.findViewById(id);
      if (typeChoose == null) {
        break missingId;
      }

      id = R.id.type_spp;
      Button typeSpp = rootView.findViewById(id);
      if (typeSpp == null) {
        break missingId;
      }

      // fragment_actions' root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentActionsBinding((FrameLayout) rootView, typeBle, typeChoose, typeSpp);
    }
    // id still holds the failing lookup; a missing BLE button yields
    // "com.quaritra.allbase:id/type_ble".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
