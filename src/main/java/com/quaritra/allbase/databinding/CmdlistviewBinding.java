/*
 * Gives typed access to the cmdlistview layout, a RelativeLayout whose only required child is a
 * ListView. inflate builds the tree and calls bind. bind resolves select_listview and throws
 * NullPointerException naming the id if it is absent.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class CmdlistviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView selectListview;

  private CmdlistviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView selectListview) {
    this.rootView = rootView;
    this.selectListview = selectListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmdlistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmdlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens manually, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cmdlistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmdlistviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets the single lookup jump straight to the shared error path without a
    // separate flag.
    missingId: {
      id = R.id.select_listview;
      ListView selectListview = rootView.findViewById(id);
      if (selectListview == null) {
        break missingId;
      }

      // The cast requires cmdlistview's root to be a RelativeLayout.
      return new CmdlistviewBinding((RelativeLayout) rootView, selectListview);
    }
    // A missing list yields "Missing required view with ID:
    // com.quaritra.allbase:id/select_listview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
