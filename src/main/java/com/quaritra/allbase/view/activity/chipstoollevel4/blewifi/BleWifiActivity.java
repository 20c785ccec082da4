/*
 * Runs a screen that sends Wi‑Fi credentials to a BLE device. The user picks a device through a
 * scan screen, connects through the presenter, types or picks an SSID and password, and sends them
 * over the link. Picker results come back through onActivityResult. Service callbacks arrive
 * through the BesServiceListener methods, which switch to the UI thread. Connection state is kept
 * only as the text color of ble_name, where green means ready, and sendWifiData refuses to send
 * unless it is green. Saved credentials fill the fields at start, and a hotspot reported by the
 * device leads to a dialog that opens the system Wi‑Fi settings.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.connect.BleConnector;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.confirmdialog.ConfirmDialog;
import com.quaritra.allbase.view.activity.tools.confirmdialog.ConfirmDialoglistener;
import com.quaritra.allbase.view.base.BaseActivity;

public class BleWifiActivity extends BaseActivity<IBleWifiActivity, BleWifiPresenter> implements IBleWifiActivity, BesServiceListener, View.OnClickListener {
    private Button pickDevice;
    private Button connect_device;
    private Button pick_wifi;
    private Button send_data;
    private TextView ble_name;
    private EditText wifi_name_value;
    private EditText wifi_pw_value;

    private Button open_wifi;

    /**
     * Static reference to the live activity, set in setInstance and cleared in removeInstance; it
     * is passed around as context, click listener and service listener.
     */
    private static BleWifiActivity instance;
    /**
     * Resolved from the picked device's BLE address or MAC; only its name is shown.
     */
    BluetoothDevice mDevice;
    /**
     * Null until a scan result arrives; while it is null, the connect button only shows a toast.
     */
    HmDevice mHmDevice;
    /**
     * Built once before the layout is set and reused for every connect; only its device is
     * replaced on each pick or connect.
     */
    BesServiceConfig mServiceConfig;


    @Override
    protected BleWifiPresenter createPresenter() {
        return new BleWifiPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_blewifi;
    }

    @Override
    protected void initBeforeSetContent() {
        Log.i(TAG, "bindView: ---------" + getCurrentSsid(instance));
        // Stores the SDK preference that names the log for this screen.
        SPHelper.putPreference(instance, "BES_SAVE_LOG_NAME", "BleWifi");
        // Points the config at the Wi‑Fi service, characteristic and descriptor UUIDs for a plain
        // BLE link with the tota flag off; every connect from this screen uses this config.
        mServiceConfig = new BesServiceConfig();
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_WIFI_SERVICE_UUID);
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_WIFI_CHARACTERISTIC_TX_UUID);
        mServiceConfig.setCharacteristicsTX(BesSdkConstants.BES_WIFI_CHARACTERISTIC_TX_UUID_6);
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_WIFI_DESCRIPTOR_UUID);
        mServiceConfig.setTotaConnect(false);
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
    }

    @Override
    protected void bindView() {
        pickDevice = (Button) findViewById(R.id.pick_device);
        connect_device = (Button) findViewById(R.id.connect_device);
        pick_wifi = (Button) findViewById(R.id.pick_wifi);
        send_data = (Button) findViewById(R.id.send_data);
        ble_name = (TextView) findViewById(R.id.ble_name);

        wifi_name_value = (EditText) findViewById(R.id.wifi_name_value);
        open_wifi = (Button) findViewById(R.id.open_wifi);
        // Prefers the SSID saved by the last send; with none saved, it falls back to the phone's
        // current Wi‑Fi SSID, which is empty when the phone is not on Wi‑Fi.
        if (getwifiname().length() > 0) {
            wifi_name_value.setText(getwifiname());
        } else {
            Log.i(TAG, "bindView: ---------" + getCurrentSsid(instance));
            wifi_name_value.setText(getCurrentSsid(instance));
        }
        wifi_pw_value = (EditText) findViewById(R.id.wifi_pw_value);
        // The password has no fallback; the field stays empty if nothing was saved.
        if (getwifipw().length() > 0) {
            wifi_pw_value.setText(getwifipw());
        }
    }

    @Override
    protected void initView() {
        tv_title.setText("BLE WIFI");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        pickDevice.setOnClickListener(instance);
        connect_device.setOnClickListener(instance);
        pick_wifi.setOnClickListener(instance);
        send_data.setOnClickListener(instance);
        open_wifi.setOnClickListener(instance);
    }


    @Override
    protected void setInstance() {
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancel, is ignored, so the fields keep
        // their previous values.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        if (requestCode == REQUEST_CODE_SCAN) {
            onPickDevice(resultCode, data);
        } else if (requestCode == 100) {
            String name = data.getStringExtra("CHOOSE_WIFI_RESULT_KEY");
            wifi_name_value.setText(name);
        }
    }

    /**
     * Resolves the platform device from the BLE address when the preferred protocol is BLE, and
     * from the device MAC otherwise. If the SDK connector already reports this device as
     * connected, the name turns green and the presenter connects so that this screen receives
     * callbacks. Otherwise the name is dark grey, which blocks sending until a connect succeeds.
     */
    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            BluetoothAdapter mBluetoothAdapter = BtHeleper.getBluetoothAdapter(instance);
            mDevice = mBluetoothAdapter.getRemoteDevice(mHmDevice.getPreferredProtocol() ==
                    DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() :
                    mHmDevice.getDeviceMAC());
            mServiceConfig.setDevice(mHmDevice);
            if (BleConnector.getsConnector(instance, null, null).getDeviceConnectState(mServiceConfig) == BesSdkConstants.BesConnectState.BES_CONNECT) {
                ble_name.setTextColor(instance.getResources().getColor(R.color.green));
                mPresenter.connectDevice(mServiceConfig, instance, instance);
            } else {
                ble_name.setTextColor(Color.DKGRAY);
            }
            ble_name.setText(mDevice.getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connect_device:
                if (mHmDevice == null) {
                    ActivityUtils.showToast(R.string.pleaseSelectDevice);
                    return;
                }
                // Sets the device again on each press, so a connect always targets the latest
                // pick.
                mServiceConfig.setDevice(mHmDevice);
                // The presenter creates the service on the first connect and only changes its
                // device after that.
                mPresenter.connectDevice(mServiceConfig, instance, instance);
                break;
            case R.id.pick_device:
                mPresenter.pickDecice(instance, SCAN_BLE);
                break;
            case R.id.pick_wifi:
                mPresenter.pickWifi(instance);
                break;
            case R.id.send_data:
                sendWifiData();
                break;
            case R.id.open_wifi:
                mPresenter.openWifi();
                break;
        }
    }

    @Override
    public void onSuccessMessage(int msg, HmDevice device) {
    }

    /**
     * Painting the name red also blocks sendWifiData until a later state message turns it green
     * again.
     */
    @Override
    public void onErrorMessage(int msg, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ble_name.setTextColor(Color.RED);
                showToast(R.string.connect_failed);
            }
        });
    }

    @Override
    public void onStateChangedMessage(int msg, final String msgStr, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only 666 makes the name green, which is what sendWifiData checks. 1795 and 1796
                // only show a toast and leave the color unchanged. Every other code counts as a
                // failure.
                if (msg == 666) {
                    /**当前连接已稳定，可以发送命令数据了*/
                    ble_name.setTextColor(instance.getResources().getColor(R.color.green));
                    showToast(R.string.connect_success);
                } else if (msg == 1795) {
                    showToast(R.string.open_wifi_wait);
                } else if (msg == 1796) {
                    showToast(R.string.open_wifi_fail);
                } else if (msg == 1797) {
                    String[] vals = msgStr.split("\n");
                    connectToHotspot(vals[1], vals[2]);
                } else {
                    ble_name.setTextColor(Color.RED);
                    showToast(R.string.connect_failed);
                }
            }
        });
    }

    @Override
    public void onTotaConnectState(boolean b, HmDevice device) {
        /**总的连接状态*/
    }

    /**
     * Rejects an empty SSID and any state in which the name is not green; an empty password is
     * allowed. Credentials are saved before sending, so they fill the fields next time even if the
     * send fails. The presenter drops the send if no service has been created.
     */
    public void sendWifiData() {
        if (wifi_name_value.getText().length() == 0) {
            showToast("Wifi name cannot be empty");
            return;
        }
        if (ble_name.getCurrentTextColor() != instance.getResources().getColor(R.color.green)) {
            showToast("please check ble connect");
            return;
        }
        String ssid = wifi_name_value.getText().toString();
        String psw = wifi_pw_value.getText().toString();
        SPHelper.putPreference(this, "WIFI NAME", ssid);
        SPHelper.putPreference(this, "WIFI PASSWORD", psw);
        mPresenter.sendWifiData(ssid, psw);
    }

    /**
     * Returns an empty string unless the Wi‑Fi network is connected and the reported SSID lacks
     * the "unknown ssid" placeholder.
     */
    public static String getCurrentSsid(Context context) {
        String ssid = "";
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnected()) {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            android.util.Log.i("TAG", "getCurrentSsid: ------" + connectionInfo);
            // The SSID is reported with one character on each side that gets cut off; for example,
            // "\"Office\"" becomes "Office".
            if (connectionInfo != null && !connectionInfo.getSSID().contains("unknown ssid")) {
                // strip the surrounding quotes
                ssid = connectionInfo.getSSID().substring(1, connectionInfo.getSSID().length() - 1);
            }
        }
        return ssid;
    }

    /**
     * Reads the SSID that sendWifiData saved, or an empty string when none is stored.
     */
    private String getwifiname() {
        String name = "";
        name = (String) SPHelper.getPreference(this, "WIFI NAME", name);
        return name;
    }

    /**
     * Reads the saved password, or an empty string when none is stored.
     */
    private String getwifipw() {
        String pw = "";
        pw = (String) SPHelper.getPreference(this, "WIFI PASSWORD", pw);
        return pw;
    }

    /**
     *指定 键值连接wi-fi
     */
    private void connectToHotspot(final String ssid, final String psw) {
        // 将密码复制到剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The copy lets the user paste the password into the system settings screen.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", psw));
        showConfirmDialog(ssid,psw);

    }
    /**
     * The dialog shows the SSID and password in plain text. Confirming opens the system Wi‑Fi
     * settings with both values as extras, and declining does nothing. The dialog is shown through
     * runOnUiThread, so it can be called from any thread.
     */
    private void showConfirmDialog(final String ssid, final String psw) {

        String strMessage = "Click OK to jump to the WIFI setting screen\n"
                + "Please select a WIFI name:" + ssid + "\n"
                + "password:" + psw + "(Copied on the paste board)\n"
                + "make a connection";

        final ConfirmDialog confirmDialog = new ConfirmDialog(BleWifiActivity.this,strMessage, new ConfirmDialoglistener() {
            @Override
            public void confirmYes() {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                Bundle bundle = new Bundle();
                bundle.putString("ssid", ssid);
                bundle.putString("password", psw);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void confirmNo() {

            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                confirmDialog.show();
            }
        });
    }
    /**
     * Short toast from a string resource, using this activity as context.
     */
    protected void showToast(int resid) {
        Toast.makeText(this, resid, Toast.LENGTH_SHORT).show();
    }

    /**
     * Short toast for literal text, used by sendWifiData's checks.
     */
    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
