/*
 * Dialog offering two labelled choices and a cancel button. A choice is reported to the listener
 * by its index, 0 or 1, and any click then dismisses the dialog, cancel included. Buttons are
 * found by resource name through ResourceUtil, but clicks are matched against R.id constants, so
 * both lookups must resolve to the same ids.
 */
package com.quaritra.allbase.view.activity.tools.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ResourceUtil;

public class ActionSheet extends Dialog implements View.OnClickListener {

    private Context mContext;
    private Button action_sheet_0;
    private Button action_sheet_1;
    private Button cancel;
    /**
     * Must hold at least two labels; initview reads indexes 0 and 1, and a shorter array throws
     * ArrayIndexOutOfBoundsException there.
     */
    private String mItems[];
    private ActionSheetListener mListener;

    public ActionSheet(Context context, String[] items, ActionSheetListener listener) {
        super(context);
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Window features must be requested before setContentView, so this comes before the layout
        // is inflated and set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceUtil.getLayoutId(mContext, "action_sheet"), null);
        setContentView(view);
        initview();
    }


    private void initview() {
        action_sheet_0 = (Button) findViewById(ResourceUtil.getId(mContext, "action_sheet_0"));
        action_sheet_0.setText(mItems[0]);
        action_sheet_0.setOnClickListener(this);

        action_sheet_1 = (Button) findViewById(ResourceUtil.getId(mContext, "action_sheet_1"));
        action_sheet_1.setText(mItems[1]);
        action_sheet_1.setOnClickListener(this);

        cancel = (Button) findViewById(ResourceUtil.getId(mContext, "action_sheet_cancel"));
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.action_sheet_0:
                mListener.didSelectItem(0);
                break;

            case R.id.action_sheet_1:
                mListener.didSelectItem(1);
                break;
        }
        // Runs after the switch for every button, so cancel only dismisses while the two choices
        // notify the listener first.
        dismiss();
    }
}
