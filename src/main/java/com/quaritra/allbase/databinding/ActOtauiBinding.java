/*
 * Binds the act_otaui layout: a background ImageView plus the toolbar and several included
 * sections, each wrapped in its own binding class. bind finds each required view in order and
 * turns every include into its nested binding as soon as it is found. It builds the object only
 * when all are present; otherwise it throws a NullPointerException naming the first missing ID.
 * The inflate overloads inflate R.layout.act_otaui and delegate to bind.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActOtauiBinding implements ViewBinding {
    public final ImageView actOtauiBg;
    private final ConstraintLayout rootView;
    public final ToolbarBinding tool;
    /**
     * Apart from actOtauiBg, every public field is a nested binding rather than a raw view, so the
     * children of each section are reached through those objects instead of by searching this
     * root.
     */
    public final ViewBaseoptionBinding viewBaseoption;
    public final ViewButtonBinding viewButton;
    public final ViewDeviceBinding viewDevice;
    public final ViewOtaingBinding viewOtaing;
    public final ViewOtalogBinding viewOtalog;
    public final ViewVersionpathBinding viewVersionpath;

    private ActOtauiBinding(ConstraintLayout rootView, ImageView actOtauiBg, ToolbarBinding tool, ViewBaseoptionBinding viewBaseoption, ViewButtonBinding viewButton, ViewDeviceBinding viewDevice, ViewOtaingBinding viewOtaing, ViewOtalogBinding viewOtalog, ViewVersionpathBinding viewVersionpath) {
        this.rootView = rootView;
        this.actOtauiBg = actOtauiBg;
        this.tool = tool;
        this.viewBaseoption = viewBaseoption;
        this.viewButton = viewButton;
        this.viewDevice = viewDevice;
        this.viewOtaing = viewOtaing;
        this.viewOtalog = viewOtalog;
        this.viewVersionpath = viewVersionpath;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActOtauiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActOtauiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not parent, is returned to bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.act_otaui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActOtauiBinding bind(View rootView) {
        View tool;
        int id = R.id.act_otaui_bg;
        ImageView actOtauiBg = (ImageView) rootView.findViewById(R.id.act_otaui_bg);
        // The tool lookup shares a condition with the background check. It runs, and id becomes
        // R.id.tool, only when actOtauiBg was found.
        if (actOtauiBg != null && (tool = rootView.findViewById((id = R.id.tool))) != null) {
            ToolbarBinding toolBinding = ToolbarBinding.bind(tool);
            id = R.id.view_baseoption;
            View viewBaseoption2 = rootView.findViewById(R.id.view_baseoption);
            if (viewBaseoption2 != null) {
                // Each include is bound the moment its view is found, so a nested bind that throws
                // ends this method before later sections are searched.
                ViewBaseoptionBinding viewBaseoptionBinding = ViewBaseoptionBinding.bind(viewBaseoption2);
                id = R.id.view_button;
                View viewButton2 = rootView.findViewById(R.id.view_button);
                if (viewButton2 != null) {
                    ViewButtonBinding viewButtonBinding = ViewButtonBinding.bind(viewButton2);
                    id = R.id.view_device;
                    View viewDevice2 = rootView.findViewById(R.id.view_device);
                    if (viewDevice2 != null) {
                        ViewDeviceBinding viewDeviceBinding = ViewDeviceBinding.bind(viewDevice2);
                        id = R.id.view_otaing;
                        View viewOtaing2 = rootView.findViewById(R.id.view_otaing);
                        if (viewOtaing2 != null) {
                            ViewOtaingBinding viewOtaingBinding = ViewOtaingBinding.bind(viewOtaing2);
                            id = R.id.view_otalog;
                            View viewOtalog2 = rootView.findViewById(R.id.view_otalog);
                            if (viewOtalog2 != null) {
                                ViewOtalogBinding viewOtalogBinding = ViewOtalogBinding.bind(viewOtalog2);
                                id = R.id.view_versionpath;
                                View viewVersionpath2 = rootView.findViewById(R.id.view_versionpath);
                                if (viewVersionpath2 != null) {
                                    // The last include is bound inline in the argument list.
                                    // rootView must be a ConstraintLayout, or the cast throws
                                    // ClassCastException.
                                    return new ActOtauiBinding((ConstraintLayout) rootView, actOtauiBg, toolBinding, viewBaseoptionBinding, viewButtonBinding, viewDeviceBinding, viewOtaingBinding, viewOtalogBinding, ViewVersionpathBinding.bind(viewVersionpath2));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with id naming that lookup. For example, id is
        // R.id.view_otalog when only that include is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
