/*
 * Binds the act_scan layout, rooted in a LinearLayout: a ListView, an EditText, a
 * SwipeRefreshLayout, a TextView and the included toolbar. bind searches for these in that order
 * and stops at the first missing one, throwing a NullPointerException with its resource name. The
 * inflate overloads inflate R.layout.act_scan and delegate to bind.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActScanBinding implements ViewBinding {
    public final ListView devices;
    public final EditText etFilterDevice;
    private final LinearLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tipsText;
    public final ToolbarBinding tool;

    private ActScanBinding(LinearLayout rootView, ListView devices, EditText etFilterDevice, SwipeRefreshLayout swipeRefresh, TextView tipsText, ToolbarBinding tool) {
        this.rootView = rootView;
        this.devices = devices;
        this.etFilterDevice = etFilterDevice;
        this.swipeRefresh = swipeRefresh;
        this.tipsText = tipsText;
        this.tool = tool;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's LinearLayout root rather than
        // parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.act_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActScanBinding bind(View rootView) {
        View tool;
        // id tracks the lookup being checked, so the exception at the end names the view whose
        // check failed.
        int id = R.id.devices;
        ListView devices = (ListView) rootView.findViewById(R.id.devices);
        if (devices != null) {
            id = R.id.et_filter_device;
            EditText etFilterDevice = (EditText) rootView.findViewById(R.id.et_filter_device);
            if (etFilterDevice != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
                if (swipeRefresh != null) {
                    id = R.id.tips_text;
                    TextView tipsText = (TextView) rootView.findViewById(R.id.tips_text);
                    // The toolbar lookup runs only after tipsText passes, which keeps id on
                    // R.id.tips_text when the TextView is the missing one.
                    if (tipsText != null && (tool = rootView.findViewById((id = R.id.tool))) != null) {
                        // rootView must itself be a LinearLayout, or this cast throws
                        // ClassCastException after all the lookups have succeeded.
                        return new ActScanBinding((LinearLayout) rootView, devices, etFilterDevice, swipeRefresh, tipsText, ToolbarBinding.bind(tool));
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first view found missing, never a list of every absent one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
