/*
 * Wraps the capsensor_list_item layout in a holder with typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up the single required child, a
 * CapsensorChartView, and stores it with the root in final fields. Callers can also call bind
 * directly on a tree they inflated themselves.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;
import com.quaritra.allbase.view.activity.chipstoollevel4.capsensor.CapsensorChartView;

public final class CapsensorListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CapsensorChartView capsensorChartView;

  private CapsensorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CapsensorChartView capsensorChartView) {
    this.rootView = rootView;
    this.capsensorChartView = capsensorChartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapsensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapsensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params while leaving it
    // detached. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.capsensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapsensorListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error below. At
    // that point id still holds the lookup that failed.
    missingId: {
      id = R.id.capsensor_chart_view;
      CapsensorChartView capsensorChartView = rootView.findViewById(id);
      if (capsensorChartView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CapsensorListItemBinding((ConstraintLayout) rootView, capsensorChartView);
    }
    // getResourceName gives the package:type/entry form, so the message reads "Missing required
    // view with ID: com.quaritra.allbase:id/capsensor_chart_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
