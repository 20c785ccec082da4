/*
 * The settings asked before a fresh update: clear the user data, and new Bluetooth / BLE
 * addresses and names (each only when its "yes" is checked). OK saves them where the OTA service
 * reads them (BES_OTA_CONFIG_*; an empty text keeps the device's own) and goes on; Cancel stops.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.quaritra.allbase.R;
import com.talvazo.bessdk.utils.SPHelper;

public class OtaConfigFragment extends DialogFragment {

    public interface OtaConfigCallback {
        void onOtaConfigOk();

        void onOtaConfigCancel();
    }

    private OtaConfigCallback mCallback;

    public OtaConfigFragment() {
    }

    public void setOtaConfigCallback(OtaConfigCallback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ota_config, container, false);
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            SPHelper.putPreference(requireContext(), "BES_OTA_CONFIG_CLEAR_USER_DATA",
                    ((RadioButton) view.findViewById(R.id.clear_user_data_yes)).isChecked());
            save(view, "BES_OTA_CONFIG_BT_ADDR", R.id.update_bt_addr_yes, R.id.update_bt_addr_input);
            save(view, "BES_OTA_CONFIG_BT_NAME", R.id.update_bt_name_yes, R.id.update_bt_name_input);
            save(view, "BES_OTA_CONFIG_BLE_ADDR", R.id.update_ble_addr_yes, R.id.update_ble_addr_input);
            save(view, "BES_OTA_CONFIG_BLE_NAME", R.id.update_ble_name_yes, R.id.update_ble_name_input);
            dismiss();
            mCallback.onOtaConfigOk();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            mCallback.onOtaConfigCancel();
        });
        return view;
    }

    private void save(View view, String key, int yesId, int inputId) {
        boolean update = ((RadioButton) view.findViewById(yesId)).isChecked();
        String text = ((EditText) view.findViewById(inputId)).getText().toString();
        SPHelper.putPreference(requireContext(), key, update ? text : "");
    }
}
