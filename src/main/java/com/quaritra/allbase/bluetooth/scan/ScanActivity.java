/*
 * Lists nearby devices for one protocol (BLE, SPP or USB), chosen by the launching intent, and
 * hands the picked device or devices back to the caller as the BES_SCAN_RESULT extra of a
 * RESULT_OK result. ScanPresenter does the scanning and reports back through the ScanListener
 * callbacks implemented here. Each result must pass a case-insensitive name filter, typed into an
 * EditText, before it reaches DeviceAdapter. The filter text is saved in preferences so the next
 * visit starts with it. In multi-select mode picks are collected until the menu action or the home
 * button; otherwise one tap finishes the screen.
 */
package com.quaritra.allbase.bluetooth.scan;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.BES_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.BES_SCAN_IS_MULTIPLE_DEVICES;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.BES_SCAN_RESULT;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_USB;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvazo.bessdk.connect.BleConnector;
import com.talvazo.bessdk.connect.SppConnector;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.scan.ScanManager;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.scan.adapter.DeviceAdapter;
import com.quaritra.allbase.common.manager.PermissionManager;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanActivity extends BaseActivity<IScanActivity, ScanPresenter> implements IScanActivity, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, ScanManager.ScanListener, TextWatcher
{
    /**
     * Static handle set by setInstance and cleared by removeInstance. initView and the scan calls
     * pass it as the context, so they depend on setInstance having run first.
     */
    private static ScanActivity instance;
    private final String TAG = this.getClass().getSimpleName();
    public DeviceProtocol deviceProtocol;
    private DeviceAdapter mAdapter;
    private ListView mDevices;
    private Menu mMenu;
    SwipeRefreshLayout mSwipeRefresh;
    private EditText et_filter_device;
    private final String FILTER_DEVICE_KEY = "FILTER_DEVICE_KEY";
    /**
     * Set from the intent and forced to false for USB. It also decides whether the options menu,
     * and so mMenu, exists.
     */
    private boolean isMultipleDevices = false;

    @Override
    protected ScanPresenter createPresenter() {
        return new ScanPresenter();
    }


    @Override
    protected void initBeforeSetContent() {
        Intent intent = getIntent();
        isMultipleDevices = intent.getBooleanExtra(BES_SCAN_IS_MULTIPLE_DEVICES, false);

        // The extra defaults to 0, which matches none of the codes, so a missing or unknown value
        // leaves deviceProtocol null.
        if (intent.getIntExtra(BES_SCAN, 0) == SCAN_BLE) {
            deviceProtocol = DeviceProtocol.PROTOCOL_BLE;
        } else if (intent.getIntExtra(BES_SCAN, 0) == SCAN_SPP) {
            deviceProtocol = DeviceProtocol.PROTOCOL_SPP;
        } else if (intent.getIntExtra(BES_SCAN, 0) == SCAN_USB) {
            isMultipleDevices = false;//usb连接不需要多选
            deviceProtocol = DeviceProtocol.PROTOCOL_USB;
        }
    }

    @Override
    protected void bindView() {
        // The adapter is built with deviceProtocol, so initBeforeSetContent must already have set
        // it.
        mAdapter = new DeviceAdapter(this, deviceProtocol);
        mDevices = findViewById(R.id.devices);
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        tv_title = findViewById(R.id.tv_title);
        et_filter_device = findViewById(R.id.et_filter_device);
    }

    @Override
    protected void initView() {
        mAdapter.setIsMultipleDevices(isMultipleDevices);
        mDevices.setAdapter(mAdapter);
        mDevices.setOnItemClickListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
        inittoolbar("");
        if (deviceProtocol == DeviceProtocol.PROTOCOL_BLE) {
            tv_title.setText(R.string.activity_bluetooth_scan);
        } else if (deviceProtocol == DeviceProtocol.PROTOCOL_SPP) {
            tv_title.setText(R.string.activity_classics_devices_scan);
        } else if (deviceProtocol == DeviceProtocol.PROTOCOL_USB) {
            tv_title.setText(R.string.activity_USB_scan);
        }

        // The listener is registered before the saved filter is restored, so the setText below
        // also runs afterTextChanged, which writes the same text back to preferences.
        et_filter_device.addTextChangedListener(instance);
        //根据上次的结束来过滤数据
        et_filter_device.setText((String) SPHelper.getPreference(instance, FILTER_DEVICE_KEY, ""));

        // Scanning starts at once. Below Build.VERSION_CODES.S a storage permission is also
        // requested, with no listener for the answer.
        startScan();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PermissionManager.getInstance().requestPermissions(this, null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_scan;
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
        // Stops the presenter's scan whenever the screen is destroyed, however it was closed.
        stopScan();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Log.i(TAG, "onOptionsItemSelected: -------------");
                // Home always stops the scan and finishes. A result is set only for a non-USB
                // multi-select screen with at least one pick; otherwise the caller gets no result
                // data.
                stopScan();
                if (deviceProtocol != DeviceProtocol.PROTOCOL_USB) {
                    if (mAdapter.getSelectedDevices().size() > 0) {
                        if (deviceProtocol != DeviceProtocol.PROTOCOL_USB) {
                            if (isMultipleDevices) {//多选
                                Intent intent = new Intent();
                                intent.putExtra(BES_SCAN_RESULT, (Serializable) mAdapter.getSelectedDevices());
                                setResult(RESULT_OK, intent);
                            }
                        }
                    }
                }

                finish();
                break;
            case R.id.menu_select:
                // The confirm action works only in multi-select mode and only once at least one
                // device is picked; it then returns the whole selection.
                if (mAdapter.getSelectedDevices().size() > 0) {
                    if (isMultipleDevices) {//多选
                        stopScan();

                        Intent intent = new Intent();
                        intent.putExtra(BES_SCAN_RESULT, (Serializable) mAdapter.getSelectedDevices());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The select action exists only in multi-select mode. In single-select mode mMenu stays
        // null, which also skips the list clearing in onRefresh and afterTextChanged.
        if (isMultipleDevices) {//多选
            getMenuInflater().inflate(R.menu.menu_select, menu);
            mMenu = menu;
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A USB tap returns that device at once, without marking a selection.
        if (deviceProtocol == DeviceProtocol.PROTOCOL_USB) {
            Intent intent = new Intent();
            intent.putExtra(BES_SCAN_RESULT, mAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (isMultipleDevices) {//多选
                mAdapter.addSelectState(position);
                int selectNum = mAdapter.getSelectedDevices().size();
                // The action icon shows whether anything is picked: ota_top_nor for zero selected
                // devices, ota_top_sele for one or more.
                mMenu.findItem(R.id.menu_select).setIcon(selectNum == 0 ? R.drawable.ota_top_nor : R.drawable.ota_top_sele);
            } else {//单选
                mAdapter.addSelectState(position);
                Intent intent = new Intent();
                intent.putExtra(BES_SCAN_RESULT, mAdapter.getItem(position));
                setResult(RESULT_OK, intent);

                finish();
            }

        }
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when results arrive. The list is emptied only
        // when the menu exists, and then the scan is started again.
        mSwipeRefresh.setRefreshing(false);

        if (mAdapter != null && mMenu != null) {
            mAdapter.clear();
            if (isMultipleDevices) {
                mMenu.findItem(R.id.menu_select).setIcon(R.drawable.ota_top_nor);
            }
        }
        startScan();
    }

    @Override
    public void onScanResult(HmDevice device) {
        // The filter is a case-insensitive substring test on the device name. With filter text
        // "bes", a device named "My-BES-Buds" is added and "Phone" is dropped; an empty filter
        // adds every result.
        if (et_filter_device.getText().length() > 0) {
            if (device.getDeviceName().toLowerCase().contains(et_filter_device.getText().toString().toLowerCase())) {
                addDevice(device, false);
            }
        } else {
            addDevice(device, false);
        }
    }

    /**
     * Offline reports are ignored, so a device stays listed until the list is cleared.
     */
    @Override
    public void onDeviceOffline(HmDevice device) {

    }

    /**
     * isBeforeAdd chooses the adapter's addBefore instead of add. startScan uses it for devices
     * already connected, and scan results use add.
     */
    private void addDevice(HmDevice device, boolean isBeforeAdd) {
        if (isBeforeAdd) {
            mAdapter.addBefore(device, device.getRssi());
        } else {
            mAdapter.add(device, device.getRssi());
        }
    }

    @Override
    public void onScanFailed(String errorMsg) {
        // A failed scan is restarted immediately, with no delay or retry limit.
        startScan();
    }

    private void startScan() {
        if (deviceProtocol == DeviceProtocol.PROTOCOL_USB) {
            mPresenter.starScanWithScanType(instance, deviceProtocol);
        } else {
            //已经连接的设备先放进去
            ArrayList<HmDevice> sppDeviceList = SppConnector.getsConnector(instance, null).getCurConnectDevices();
            // Devices already connected over SPP and over BLE are both listed, whatever protocol
            // was chosen. They skip the name filter and have an rssi of 1000 written onto the
            // device object before addBefore adds them.
            for (int i = 0; i < sppDeviceList.size(); i++) {
                HmDevice device = sppDeviceList.get(i);
                device.setRssi(1000);
                addDevice(device, true);
            }
            ArrayList<HmDevice> bleDeviceList = BleConnector.getsConnector(instance, null, null).getCurConnectDevices();
            for (int i = 0; i < bleDeviceList.size(); i++) {
                HmDevice device = bleDeviceList.get(i);
                device.setRssi(1000);
                addDevice(device, true);
            }


            mPresenter.starScanWithScanType(instance, deviceProtocol);

        }
    }


    private void stopScan() {
        mPresenter.stopScanWithScanType(instance, deviceProtocol);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit saves the filter text and then empties the list instead of re-filtering it.
        // BLE clears everything, and other protocols pass the new text to the adapter's clear.
        // Later scan results are filtered by onScanResult.
        SPHelper.putPreference(instance, FILTER_DEVICE_KEY, et_filter_device.getText().toString());
        if (mAdapter != null && mMenu != null) {
            if (deviceProtocol == DeviceProtocol.PROTOCOL_BLE) {
                mAdapter.clear();
            } else {
                mAdapter.clear(et_filter_device.getText().toString());
            }

            if (isMultipleDevices) {
                // After the list is cleared, the icon goes back to ota_top_nor.
                mMenu.findItem(R.id.menu_select).setIcon(R.drawable.ota_top_nor);
            }
        }
    }


}
