/*
 * Binds the bis_device_item layout, probably one row per listed item given its name: four image
 * views, a button, and three text views under a LinearLayout root. inflate creates the row and
 * delegates to bind. bind resolves all eight children by id in a fixed order. It returns a holder
 * with every view as a public final field, or throws on the first id not found. Nothing is cached
 * between calls, so each call to bind repeats all eight lookups.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class BisDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bisBtnInfo;

  @NonNull
  public final ImageView bisIconExit;

  @NonNull
  public final ImageView bisIconNeedCode;

  @NonNull
  public final ImageView bisIconSound;

  /**
   * joinMarkButton and joinMarkText are separate views with separate ids, join_mark_button and
   * join_mark_text, so the layout must contain both.
   */
  @NonNull
  public final Button joinMarkButton;

  @NonNull
  public final TextView joinMarkText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private BisDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bisBtnInfo,
      @NonNull ImageView bisIconExit, @NonNull ImageView bisIconNeedCode,
      @NonNull ImageView bisIconSound, @NonNull Button joinMarkButton,
      @NonNull TextView joinMarkText, @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.bisBtnInfo = bisBtnInfo;
    this.bisIconExit = bisIconExit;
    this.bisIconNeedCode = bisIconNeedCode;
    this.bisIconSound = bisIconSound;
    this.joinMarkButton = joinMarkButton;
    this.joinMarkText = joinMarkText;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BisDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is detached and has no parent layout parameters; pass the parent
    // through the other overload to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BisDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps bind working on the row root itself, not on the parent.
    View root = inflater.inflate(R.layout.bis_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BisDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; if, say, bis_icon_sound is absent, the three image views
    // before it were found and the error names bis_icon_sound.
    missingId: {
      id = R.id.bis_btn_info;
      ImageView bisBtnInfo = rootView.findViewById(id);
      if (bisBtnInfo == null) {
        break missingId;
      }

      id = R.id.bis_icon_exit;
      ImageView bisIconExit = rootView.findViewById(id);
      if (bisIconExit == null) {
        break missingId;
      }

      id = R.id.bis_icon_need_code;
      ImageView bisIconNeedCode = rootView.findViewById(id);
      if (bisIconNeedCode == null) {
        break missingId;
      }

      id = R.id.bis_icon_sound;
      ImageView bisIconSound = rootView.findViewById(id);
      if (bisIconSound == null) {
        break missingId;
      }

      id = R.id.join_mark_button;
      Button joinMarkButton = rootView.findViewById(id);
      if (joinMarkButton == null) {
        break missingId;
      }

      id = R.id.join_mark_text;
      TextView joinMarkText = rootView.findViewById(id);
      if (joinMarkText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the cast requires the row root to be a
      // LinearLayout.
      return new BisDeviceItemBinding((LinearLayout) rootView, bisBtnInfo, bisIconExit,
          bisIconNeedCode, bisIconSound, joinMarkButton, joinMarkText, name, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the missing view's resource name, not its numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
