/*
 * A chip tool that picks a device (SPP or BLE) on act_connect, connects it over TOTA and then
 * shows its own screen with the toolbar and the log panel. Subclasses name the presenter calls
 * and fill in their screen.
 */
package com.quaritra.allbase.view.base;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

/**
 * A connect-then-work base for chip tool screens. It starts on act_connect, where the SPP or BLE
 * button launches a scan (pickDevice) and sets the protocol on mServiceConfig; the scan result
 * fills mHmDevice and shows its address and name. Connect fills mServiceConfig with the device,
 * the UUIDs of that protocol and the TOTA flags, and hands it to connectDevice. The answer comes
 * back through onTotaConnectState, which calls initlayout; the subclass then calls showToolLayout
 * to swap in its own screen, whose title and done views toggle the log panel.
 */
public abstract class TotaToolActivity<V, P extends BasePresenter<V>> extends BaseActivity<V, P> implements BesServiceListener, View.OnClickListener {
    /**
     * Null until a scan returns a result; connecting is refused with a toast while it is null.
     */
    protected HmDevice mHmDevice;
    /**
     * Shared by the whole flow: the pick buttons set its protocol, connect adds device, UUIDs and
     * TOTA flags, and then it goes to connectDevice.
     */
    protected BesServiceConfig mServiceConfig;
    private TextView device_address, device_name;

    /**
     * Used for the toolbar on act_connect and again on the tool's own screen.
     */
    protected abstract String toolTitle();

    /** Opens the scan screen for SCAN_SPP or SCAN_BLE. */
    protected abstract void pickDevice(int scan);

    /**
     * Gets mServiceConfig fully filled in; the result arrives later through onTotaConnectState.
     */
    protected abstract void connectDevice(BesServiceConfig config);

    /**
     * Called from the toolbar's home button just before the activity finishes.
     */
    protected abstract void disconnect();

    /** Shows the tool's own screen once TOTA is up. */
    protected abstract void initlayout();

    @Override
    protected void initBeforeSetContent() {
        // Created here, before any content exists, so it is ready before a pick button can be
        // clicked.
        mServiceConfig = new BesServiceConfig();
    }

    @Override
    protected void bindView() {
        device_address = findViewById(R.id.device_address);
        device_name = findViewById(R.id.device_name);
        loadanimdrawable();
    }

    @Override
    protected void initView() {
        inittoolbar(toolTitle());
        // Made visible so act_connect offers both the SPP and the BLE pick.
        findViewById(R.id.pick_device_ble).setVisibility(View.VISIBLE);
        for (int id : new int[]{R.id.pick_device, R.id.pick_device_ble, R.id.connect_device}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_connect;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan replaces the device; a cancelled scan keeps the one picked
        // before.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            // A BLE pick is shown by its BLE address, any other by its classic MAC; the same
            // address is used to look up the name.
            String address = mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC();
            device_address.setText(address);
            device_name.setText(BtHeleper.getBluetoothAdapter(this).getRemoteDevice(address).getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home drops the link before leaving; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            disconnect();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pick_device || id == R.id.pick_device_ble) {
            // The button decides both the scan type and the protocol stored in the config, e.g.
            // pick_device_ble gives SCAN_BLE and PROTOCOL_BLE.
            boolean ble = id == R.id.pick_device_ble;
            pickDevice(ble ? SCAN_BLE : SCAN_SPP);
            mServiceConfig.setDeviceProtocol(ble ? DeviceProtocol.PROTOCOL_BLE : DeviceProtocol.PROTOCOL_SPP);
        } else if (id == R.id.connect_device) {
            if (mHmDevice == null) {
                ActivityUtils.showToast(R.string.connect_failed);
                return;
            }
            // The loading animation is dismissed in onTotaConnectState, whether or not the
            // connection succeeded.
            loadinganim();
            // BLE needs the TOTA service, characteristic and descriptor, because BleConnector
            // looks up all three; SPP needs only the service UUID, which SppConnector opens its
            // RFCOMM socket on.
            if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_BLE) {
                mServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);
                mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);
                mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);
            } else {
                mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
            }
            mServiceConfig.setDevice(mHmDevice);
            mServiceConfig.setTotaConnect(true);
            // TOTA v2 unless the BES_TOTA_USE_TOTAV2 setting turns it off.
            mServiceConfig.setUseTotaV2((boolean) SPHelper.getPreference(this, "BES_TOTA_USE_TOTAV2", true));
            connectDevice(mServiceConfig);
        } else if (id == R.id.tv_title || id == R.id.done) {
            // tv_title and done get this listener only in showToolLayout, so the toggle works only
            // on the tool's own screen.
            loginfo.setVisibility(loginfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** Swaps in the tool's screen, binds its toolbar and log panel and listens to its buttons. */
    protected void showToolLayout(int layout, int... buttons) {
        // Replaces act_connect, so the toolbar and log panel are bound again on the new content.
        setContentView(layout);
        inittoolbar(toolTitle());
        bindLogPanel();
        tv_title.setOnClickListener(this);
        done.setOnClickListener(this);
        // Each id is routed to onClick, so a subclass handles its own buttons there.
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onTotaConnectState(boolean state, HmDevice hmDevice) {
        // The callback can come from any thread, so the dialog and the screen swap are run on the
        // UI thread.
        runOnUiThread(() -> {
            loadingDialog.dismiss();
            if (!state) {
                Toast.makeText(this, R.string.connect_failed, Toast.LENGTH_LONG).show();
                return;
            }
            initlayout();
        });
    }

    @Override
    public void onSuccessMessage(int succId, HmDevice hmDevice) {
    }
}
