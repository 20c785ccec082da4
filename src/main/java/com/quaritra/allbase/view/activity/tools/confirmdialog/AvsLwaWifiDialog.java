/*
 * Dialog collecting a Wi-Fi name and password; the name field is prefilled with the given content
 * and the password starts empty. Cancel reports confirmNo and dismisses. Confirm hands the dialog
 * itself plus both texts to the listener and leaves the dialog open, so the listener decides when
 * to dismiss it.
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

public class AvsLwaWifiDialog extends Dialog {

    private Context context;
    private EditText avs_lwa_wifi_name;
    private EditText avs_lwa_wifi_psw;
    private Button cancel;
    private Button confirm;
    private String content;
    private AvsLwaWifiDialoglistener avsDialoglistener;

    public AvsLwaWifiDialog(final Context context, String content, final AvsLwaWifiDialoglistener avsDialoglistener) {
        super(context);
        this.context = context;
        this.content = content;
        this.avsDialoglistener = avsDialoglistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceUtil.getLayoutId(context, "avs_lwa_dialog"), null);
        setContentView(view);
        initview();
    }


    private void initview() {
        cancel = (Button) findViewById(ResourceUtil.getId(context, "dialog_cancel"));
        confirm = (Button) findViewById(ResourceUtil.getId(context, "dialog_confirm"));
        avs_lwa_wifi_name = (EditText) findViewById(ResourceUtil.getId(context, "avs_lwa_wifi_name"));
        avs_lwa_wifi_name.setText(content);
        avs_lwa_wifi_psw = (EditText) findViewById(ResourceUtil.getId(context, "avs_lwa_wifi_psw"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the dismissal is requested.
                avsDialoglistener.confirmNo();
                dismiss();
            }

        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields arrive as empty strings; nothing is checked here before calling the
                // listener.
                avsDialoglistener.confirmYesWithText(AvsLwaWifiDialog.this, avs_lwa_wifi_name.getText().toString(), avs_lwa_wifi_psw.getText().toString());
            }

        });
    }
}
