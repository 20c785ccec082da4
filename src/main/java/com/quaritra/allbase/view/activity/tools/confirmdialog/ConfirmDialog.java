/*
 * Dialog that shows the given content in an editable text field and asks for yes or no. Cancel
 * calls confirmNo and then dismisses; confirm dismisses first and then calls confirmYes. Neither
 * callback receives the field's text, so edits made in it are not passed on.
 */
package com.quaritra.allbase.view.activity.tools.confirmdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.quaritra.allbase.common.utils.ResourceUtil;

public class ConfirmDialog extends Dialog {

    private Context context;
    private EditText accounttext;
    private Button cancel;
    private Button confirm;
    private String content;
    private ConfirmDialoglistener confirmDialoglistener;

    public ConfirmDialog(Context context, String content, ConfirmDialoglistener confirmDialoglistener) {
        super(context);
        this.context = context;
        this.content = content;
        this.confirmDialoglistener = confirmDialoglistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Window features must be requested before setContentView adds the inflated layout.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceUtil.getLayoutId(context, "confirm_dialog"), null);
        setContentView(view);
        initview();
    }


    private void initview() {
        cancel = (Button) findViewById(ResourceUtil.getId(context, "dialog_cancel"));
        confirm = (Button) findViewById(ResourceUtil.getId(context, "dialog_confirm"));
        accounttext = (EditText) findViewById(ResourceUtil.getId(context, "dialog_text"));
        accounttext.setText(content);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialoglistener.confirmNo();
                dismiss();
            }

        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismissal is requested before confirmYes runs, the reverse of cancel's
                // order.
                dismiss();
                confirmDialoglistener.confirmYes();
            }

        });
    }
}
