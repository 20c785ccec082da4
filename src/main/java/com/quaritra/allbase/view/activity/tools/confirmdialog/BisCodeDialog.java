/*
 * Dialog asking for a code of at most 16 characters. A text watcher trims longer input. Confirm
 * passes the text to the listener only when it is non-empty and leaves the dialog open. Cancel
 * reports confirmNo and then dismisses. The layout is inflated by name through ResourceUtil, with
 * the window feature requested before setContentView as Android requires.
 */
package com.quaritra.allbase.view.activity.tools.confirmdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.quaritra.allbase.common.utils.ResourceUtil;

public class BisCodeDialog extends Dialog {

    private Context context;
    private EditText bis_code_psw;
    private Button cancel;
    private Button confirm;
    private String content;
    private BisCodeDialoglistener bisCodeDialoglistener;

    public BisCodeDialog(final Context context, String content, final BisCodeDialoglistener bisCodeDialoglistener) {
        super(context);
        this.context = context;
        this.content = content;
        this.bisCodeDialoglistener = bisCodeDialoglistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceUtil.getLayoutId(context, "bis_code_dialog"), null);
        setContentView(view);
        initview();
    }


    private void initview() {
        cancel = (Button) findViewById(ResourceUtil.getId(context, "dialog_cancel"));
        confirm = (Button) findViewById(ResourceUtil.getId(context, "dialog_confirm"));
        bis_code_psw = (EditText) findViewById(ResourceUtil.getId(context, "bis_code_psw"));
        bis_code_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text of at most 16 characters returns here. This includes the whole-text
                // replacement made by setText below, so the truncation does not re-enter its own
                // check.
                if (s.length() <= 16) {
                    return;
                }
                String toString = s.toString();
                // For example, a 17th character typed at the end leaves only the first 16 kept;
                // setText replaces the text and fires this watcher again with start 0.
                if (toString.length() > 16) {
                    toString = toString.substring(0, 16);
                    bis_code_psw.setText(toString);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bisCodeDialoglistener.confirmNo();
                dismiss();
            }

        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored: the listener is not called and the dialog stays open.
                if (bis_code_psw.getText().toString().length() > 0) {
                    // The dialog is passed along so the listener can dismiss it; confirm never
                    // dismisses it here.
                    bisCodeDialoglistener.confirmYesWithText(BisCodeDialog.this, bis_code_psw.getText().toString());
                }
            }

        });
    }
}
