/*
 * Binds the act_pulse layout: a LinearLayout holding a Button and two included sections, wrapped
 * in LogviewBinding and ToolbarBinding. bind checks loginfo, then pulse_read_start, then tool. It
 * throws a NullPointerException naming the first missing ID, and the inflate overloads delegate to
 * it.
 */
package com.quaritra.allbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quaritra.allbase.R;

public final class ActPulseBinding implements ViewBinding {
    public final LogviewBinding loginfo;
    public final Button pulseReadStart;
    private final LinearLayout rootView;
    public final ToolbarBinding tool;

    private ActPulseBinding(LinearLayout rootView, LogviewBinding loginfo, Button pulseReadStart, ToolbarBinding tool) {
        this.rootView = rootView;
        this.loginfo = loginfo;
        this.pulseReadStart = pulseReadStart;
        this.tool = tool;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActPulseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActPulseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_pulse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActPulseBinding bind(View rootView) {
        // Despite its name, this local receives the view found under R.id.tool and is passed to
        // ToolbarBinding.bind. The included loginfo view is held in loginfo2.
        View loginfo;
        int id = R.id.loginfo;
        View loginfo2 = rootView.findViewById(R.id.loginfo);
        if (loginfo2 != null) {
            LogviewBinding loginfoBinding = LogviewBinding.bind(loginfo2);
            id = R.id.pulse_read_start;
            Button pulseReadStart = (Button) rootView.findViewById(R.id.pulse_read_start);
            // id becomes R.id.tool only if pulseReadStart was found, so a missing button is
            // reported under its own ID.
            if (pulseReadStart != null && (loginfo = rootView.findViewById((id = R.id.tool))) != null) {
                return new ActPulseBinding((LinearLayout) rootView, loginfoBinding, pulseReadStart, ToolbarBinding.bind(loginfo));
            }
        }
        // The success path returns inside the ifs, so only a failed lookup reaches this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
