/*
 * Runs a firmware update (OTA) for one or more devices chosen over BLE, SPP, GATT over BR/EDR or
 * USB, and shows its progress and a log. The service config passed in the intent and the options
 * saved under keys suffixed with curTitle set up each connection; connect() connects device 0, and
 * the state callbacks connect each next index in turn. Once the devices have reported a version,
 * the same button starts OTA for every device through the presenter. Per-device state is kept in
 * the ten-slot lists mResults, mProgresses and mFilePaths, indexed by position in mHmDevices and
 * looked up from callbacks with getCurIndex. In auto-test mode a finished run waits, scans BLE for
 * the same address and starts the whole cycle again.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_USB;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.connect.BTService;
import com.talvazo.bessdk.connect.SppConnector;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.ota.OTATask;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.talvazo.sdk.utils.OTAStatus;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.CircleProgressView;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.common.utils.LogUtils;
import com.quaritra.allbase.view.activity.HomeActivity;
import com.quaritra.allbase.view.activity.chipstoollevel4.ota.filepathadapter.FilePathAdapter;
import com.quaritra.allbase.view.activity.tools.confirmdialog.ConfirmDialog;
import com.quaritra.allbase.view.activity.tools.confirmdialog.ConfirmDialoglistener;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own click, service and OTA status listener, so the presenter and SDK call back
 * into the methods below, each with the HmDevice the event concerns.
 */
public class OtaUIActivity extends BaseActivity<IOtaUIActivity, OtaUIPresenter> implements IOtaUIActivity, View.OnClickListener,
        BesServiceListener, OTATask.StatusListener {
    /**
     * Overall outcome across the chosen devices, computed by checkCurResults from the first
     * mHmDevices.size() entries of mResults.
     */
    private enum CurResultsState {
        BES_UPGRADING, BES_UPGRADING_HAS_FAIL, BES_OVER_HAS_FAIL, BES_OVER_ALL_SUCCESS, BES_OVER_ALL_FAIL
    }

    /**
     * Set by setInstance and cleared by removeInstance; used as the Context and listener
     * everywhere, and checked for null in LOG and showOtaOverView.
     */
    private static OtaUIActivity instance = null;
    /**
     * The toolbar home button asks for confirmation while the progress view is visible and then
     * returns false without reaching super; otherwise it leaves through finishActivity. The
     * settings item hands off to the presenter.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case android.R.id.home:
                if (view_otaing.getVisibility() == View.VISIBLE) {
                    showConfirmDialog(getString(R.string.ota_exit_tips));
                    return false;
                } else {
                    finishActivity();
                }
                break;
            case R.id.menu_setting:
                mPresenter.goToSettingActivity(instance);
                break;
        }
        return super.onOptionsItemSelected(menuitem);
    }

    /**
     * In command-set-first mode (a device arrived with the config), leaving disconnects the SPP
     * connector from mServiceConfig's device and returns to HomeActivity with CLEAR_TOP instead of
     * just finishing. mServiceConfig's device is rewritten by getCurDevicesName, so it is the last
     * listed device at that point.
     */
    private void finishActivity() {
        if(isCommandSetFirst) {
            SppConnector connector = SppConnector.getsConnector(null, null);
            connector.disconnect(mServiceConfig.getDevice());
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else
            finish();
    }

    @Override
    protected OtaUIPresenter createPresenter() {
        return new OtaUIPresenter();
    }

    /**
     * chooseFile uses request code 1279, which onPickFile turns into index -1 (one path for all
     * devices); codes 1280 to 1299 become per-slot indexes, for example 1282 gives slot 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            onPickDevice(resultCode, data);
        } else if (requestCode > 1278 && requestCode < 1300) {
            onPickFile(resultCode, data, requestCode);
        }
    }

    /**
     * Stops any OTA still running through the presenter when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.stopOta();
    }

    /**
     * For USB the scan result carries a single HmDevice, which is wrapped in a one-item list; for
     * the other protocols it carries the whole list. The display string is saved per curTitle so
     * initView can show it on the next launch.
     */
    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if(mDeviceProtocol == DeviceProtocol.PROTOCOL_USB) {
                mHmDevices = new ArrayList<>();
                HmDevice device = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
                mHmDevices.add(device);
            } else
                mHmDevices = (List<HmDevice>) data.getSerializableExtra("BES_SCAN_RESULT");
            device_title.setText(R.string.current_device);
            SPHelper.putPreference(instance, "OtaActivity_OTA_HISTOTY_DEVICE_NAME" + curTitle, getCurDevicesNameString());
            device_name.setText(getCurDevicesName());
        }
    }
    /**
     * Finds a callback device in mHmDevices by name and preferred protocol, then by BLE address
     * for BLE or by MAC for SPP; only those two protocols can match. USB always maps to slot 0. If
     * nothing matches, the result is 1000.
     */
    private int getCurIndex(HmDevice temp) {
        if(mDeviceProtocol == DeviceProtocol.PROTOCOL_USB)
            return 0;
        for (int i = 0; i < mHmDevices.size(); i++) {
            HmDevice device = mHmDevices.get(i);
            if (temp.getDeviceName().equals(device.getDeviceName())
                    && temp.getPreferredProtocol() == (device.getPreferredProtocol())) {
                if (temp.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE && temp.getBleAddress().equals(device.getBleAddress())) {
                    return i;
                } else
                if (temp.getPreferredProtocol() == DeviceProtocol.PROTOCOL_SPP && temp.getDeviceMAC().equals(device.getDeviceMAC())) {
                    return i;
                }
            }
        }
        return 1000;
    }
    /**
     * Builds the same text as getCurDevicesNameString and colors each connected device green.
     * Connection state is checked by pointing mServiceConfig at each device in turn, so after the
     * loop its device is the last one in the list.
     */
    private SpannableString getCurDevicesName() {
        SpannableString spannableString = new SpannableString(getCurDevicesNameString());
        int startIndex = 0;

        for(int i = 0; i < mHmDevices.size(); i++) {
            String curDevice = mHmDevices.get(i).getDeviceName() + "(" + (mHmDevices.get(i).getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevices.get(i).getBleAddress() : mHmDevices.get(i).getDeviceMAC()) + ")";
            if(mDeviceProtocol == DeviceProtocol.PROTOCOL_USB)
                curDevice = mHmDevices.get(i).getDeviceName();
            mServiceConfig.setDevice(mHmDevices.get(i));
            if(getDeviceConnectState(mServiceConfig) == BesSdkConstants.BesConnectState.BES_CONNECT) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(103, 200, 77));
                spannableString.setSpan(colorSpan, startIndex, startIndex + curDevice.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Skips the three-character separator ", \n". With "A(x)" then "B(y)", the first span
            // covers 0 to 4 and the second starts at 7.
            startIndex += curDevice.length() + 3;
        }
        return spannableString;
    }
    /**
     * Each entry is name(BLE address) for BLE devices, name(MAC) for the rest, or just the name
     * for USB; entries are joined with ", \n". Two SPP devices give "Bud(m1), \nBud(m2)".
     */
    private String getCurDevicesNameString() {
        String curStr = "";
        for(int i = 0; i < mHmDevices.size(); i++) {
            String curDevice = mHmDevices.get(i).getDeviceName() + "(" + (mHmDevices.get(i).getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevices.get(i).getBleAddress() : mHmDevices.get(i).getDeviceMAC()) + ")";
            if(mDeviceProtocol == DeviceProtocol.PROTOCOL_USB)
                curDevice = mHmDevices.get(i).getDeviceName();
            if(i == 0)
                curStr = curDevice;
            else
                curStr += ", \n" + curDevice;
        }
        return curStr;
    }
    public BesSdkConstants.BesConnectState getDeviceConnectState(BesServiceConfig service) {
        return BTService.getDeviceConnectState(instance, service);
    }
    /**
     * breakPoint is reset to 0 for every returned request, cancelled ones included. Which extra
     * holds the path depends on the internal-file-access preference that showOtaFileTipsDialog
     * stores.
     */
    private void onPickFile(int resultCode, Intent data, int requestCode) {
        breakPoint = 0;
        if (resultCode == RESULT_OK) {
            String filePath;
            boolean useInternalFileAccess = (boolean) SPHelper.getPreference(instance, "BES_KEY_USE_INTERNAL_FILE_ACCESS", false);
            if(useInternalFileAccess)
                filePath = data.getStringExtra("BES_KEY_USE_INTERNAL_FILE_ACCESS_CHOOSE_FILE");
            else
                filePath = data.getStringExtra("result_file_path");
            LOG(TAG, "onPickFile:----" + filePath);
            int index = requestCode - 1280;
            LOG(TAG, "onPickFile:" + index);
            // Index -1 (request 1279) applies one file to every device. It is saved as the history
            // path that connect() reloads later, all ten slots are filled with it, and the adapter
            // gets one row per device.
            if(index < 0) {
                SPHelper.putPreference(instance, "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH" + curTitle, filePath);
                initFilePaths(filePath);
                mAdapter.clear();
                for (int i = 0; i < mHmDevices.size(); i++) {
                    mAdapter.add(mHmDevices.get(i).getDeviceName(), filePath, i);
                }
            } else {
                // Removing before inserting keeps the slot list at a fixed size, so the other
                // devices keep their paths at the same positions.
                if(mFilePaths.size() > index)
                    mFilePaths.remove(index);
                mFilePaths.add(index, filePath);
                // In diff mode the two rows are labeled by slot, 0 "Slave" and 1 "Master",
                // matching the rows added when the version data contains "stereo diff".
                if (isDiffUpgrade) {
                    mAdapter.add((index == 0 ? "Slave" : "Master"), filePath, index);
                } else {
                    mAdapter.add(mHmDevices.get(index).getDeviceName(), filePath, index);
                }
            }
        }
    }
    /**
     * Protocol taken from the incoming config; it picks the title, the scan type and the
     * USB-specific naming and indexing.
     */
    private DeviceProtocol mDeviceProtocol;
    private BesServiceConfig mServiceConfig;
    /**
     * Suffix for every option preference key, so each protocol and OTA-version combination keeps
     * its own saved choices.
     */
    private String curTitle;
    /**
     * Read from the config; -1, 0 and 1 each hide one option row in initView and change how
     * connect() maps the ack option.
     */
    private int USER_FLAG;
    /**
     * Runs before the layout exists and needs the config extra to be present. Example title: BLE
     * with a TOTA connection and USER_FLAG 1 gives "BLE TOTA OTA 2.0".
     */
    @Override
    protected void initBeforeSetContent() {
        mServiceConfig = (BesServiceConfig) getIntent().getSerializableExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG");
        USER_FLAG = mServiceConfig.getUSER_FLAG();
        mDeviceProtocol = mServiceConfig.getDeviceProtocol();
        String title = "";
        if(mDeviceProtocol == DeviceProtocol.PROTOCOL_BLE)
            title = "BLE";
        else if(mDeviceProtocol == DeviceProtocol.PROTOCOL_SPP)
            title = "SPP";
        else if(mDeviceProtocol == DeviceProtocol.PROTOCOL_GATT_BR_EDR)
            title = "GATT OVER BR/EDR";
        else if(mDeviceProtocol == DeviceProtocol.PROTOCOL_USB)
            title = "USB";
        if (USER_FLAG == -1) {
            title += (mServiceConfig.getTotaConnect() ? " TOTA" : "") + " OTA Old Service 1.0";
        } else if (USER_FLAG == 0){
            title += (mServiceConfig.getTotaConnect() ? " TOTA" : "") + " OTA 1.0";
        } else if (USER_FLAG == 1) {
            title += (mServiceConfig.getTotaConnect() ? " TOTA" : "") + " OTA 2.0";
        }
        curTitle = title;
        // LOG reads this name to choose the log file, so log output for this screen goes to a file
        // named after the title.
        SPHelper.putPreference(instance, "BES_SAVE_LOG_NAME", title);
        LOG(TAG, "initBeforeSetContent");
        initResults();
        initFilePaths("");
    }

    /**
     * One selected firmware path per device slot, same indexes as mHmDevices; diff mode uses slots
     * 0 and 1 for the two images.
     */
    List<String> mFilePaths;
    /**
     * Ten slots of MARK_INIT and 0 progress, matching the ten progress rows in the layout. It is
     * called again before each connect and each OTA start, so earlier outcomes do not carry over.
     */
    private void initResults() {
        mResults = new ArrayList<>();
        mProgresses = new ArrayList<>();
        for(int i = 0; i < 10; i++) {
            mResults.add(MARK_INIT);
            mProgresses.add(0);
        }
    }
    /**
     * Replaces the list, so every slot holds the same path; "" at creation time.
     */
    private void initFilePaths(String filePath) {
        mFilePaths = new ArrayList<>();
        for(int i = 0; i < 10; i++) {
            mFilePaths.add(filePath);
        }
    }
    /**
     * Only MARK_INIT counts as unfinished, so MARK_GET_VERSION entries count as neither done nor
     * pending. Examples: [SUCCESS, FAIL, INIT] gives UPGRADING_HAS_FAIL; [SUCCESS, FAIL] gives
     * OVER_HAS_FAIL; [SUCCESS, INIT] falls through to UPGRADING.
     */
    private CurResultsState checkCurResults() {
        List<String> tmps = new ArrayList<>();
        for(int i = 0; i < mHmDevices.size(); i++) {
            tmps.add(mResults.get(i));
        }

        if(tmps.contains(MARK_SUCCESS) || tmps.contains(MARK_FAIL)) {   //已有结束的设备
            if(tmps.contains(MARK_INIT) && tmps.contains(MARK_FAIL)) {  //还有未结束的
                return CurResultsState.BES_UPGRADING_HAS_FAIL;
            } else if (!tmps.contains(MARK_INIT) && tmps.contains(MARK_FAIL) && tmps.contains(MARK_SUCCESS)) {
                return CurResultsState.BES_OVER_HAS_FAIL;
            } else if ((!tmps.contains(MARK_INIT) && !tmps.contains(MARK_FAIL))) {
                return CurResultsState.BES_OVER_ALL_SUCCESS;
            } else if ((!tmps.contains(MARK_INIT) && !tmps.contains(MARK_SUCCESS))) {
                return CurResultsState.BES_OVER_ALL_FAIL;
            }
        } else        //未结束
            return CurResultsState.BES_UPGRADING;
        return CurResultsState.BES_UPGRADING;
    }

    private ListView file_path;
    private ScrollView ota_log_scrollview;
    private ScrollView ota_log_scrollview_short;
    private TextView device_title, device_name, ota_log_text, ota_log_text_short;
    private TextView view_otaover_text;
    private EditText device_version;
    private Button earphone_btn_0, earphone_btn_1, ack_btn_0, ack_btn_1, user_btn_0, user_btn_1, user_btn_2, user_btn_3, user_btn_4, user_btn_5, user_btn_6, user_btn_7,
            response_btn_0, response_btn_1, upgradetype_btn_0, upgradetype_btn_1, choose_device, connect_device, choose_file;
    private Button ota_file_tips_btn, ota_over_btn;
    private ImageView earphone_image_0, earphone_image_1, ack_image_0, ack_image_1, user_image_0, user_image_1, user_image_2, user_image_3, user_image_4, user_image_5,
            user_image_6, user_image_7, response_image_0, response_image_1, upgradetype_image_0, upgradetype_image_1;
    private ImageView view_otaover_image;
    private View view_device, view_baseoption, view_versionpath, view_button, view_otaing, view_otalog;
    private View view_device_bg, view_otaing_bg, view_otaover_bg;
    private View view_earphone, view_ack, view_user, view_response, view_upgradetype;
    private CircleProgressView mTasksView;
    private View view_device_support;
    private ImageView act_otaui_bg;
    /**
     * Holds one row per device: a label and the chosen file path. Rows are added with an explicit
     * slot index.
     */
    private FilePathAdapter mAdapter;
    /**
     * Relies on mDeviceProtocol already being set by initBeforeSetContent, for the BLE-specific
     * label on the pick button.
     */
    @Override
    protected void bindView() {
        act_otaui_bg = findViewById(R.id.act_otaui_bg);
        view_device = findViewById(R.id.view_device);
        view_baseoption = findViewById(R.id.view_baseoption);
        view_versionpath = findViewById(R.id.view_versionpath);
        view_button = findViewById(R.id.view_button);
        view_otaing = findViewById(R.id.view_otaing);
        view_otalog = findViewById(R.id.view_otalog);
        device_title = findViewById(R.id.device_title);
        device_name = findViewById(R.id.device_name);
        device_version = findViewById(R.id.device_version);
        earphone_btn_0 = findViewById(R.id.earphone_btn_0);
        earphone_image_0 = findViewById(R.id.earphone_image_0);
        earphone_btn_1 = findViewById(R.id.earphone_btn_1);
        earphone_image_1 = findViewById(R.id.earphone_image_1);
        view_ack = findViewById(R.id.view_ack);
        view_earphone = findViewById(R.id.view_earphone);
        view_user = findViewById(R.id.view_user);
        view_response = findViewById(R.id.view_response);
        view_upgradetype = findViewById(R.id.view_upgradetype);
        ack_btn_0 = findViewById(R.id.ack_btn_0);
        ack_image_0 = findViewById(R.id.ack_image_0);
        ack_btn_1 = findViewById(R.id.ack_btn_1);
        ack_image_1 = findViewById(R.id.ack_image_1);
        user_btn_0 = findViewById(R.id.user_btn_0);
        user_image_0 = findViewById(R.id.user_image_0);
        user_btn_1 = findViewById(R.id.user_btn_1);
        user_image_1 = findViewById(R.id.user_image_1);
        user_btn_2 = findViewById(R.id.user_btn_2);
        user_image_2 = findViewById(R.id.user_image_2);
        user_btn_3 = findViewById(R.id.user_btn_3);
        user_image_3 = findViewById(R.id.user_image_3);
        user_btn_4 = findViewById(R.id.user_btn_4);
        user_image_4 = findViewById(R.id.user_image_4);
        user_btn_5 = findViewById(R.id.user_btn_5);
        user_image_5 = findViewById(R.id.user_image_5);
        user_btn_6 = findViewById(R.id.user_btn_6);
        user_image_6 = findViewById(R.id.user_image_6);
        user_btn_7 = findViewById(R.id.user_btn_7);
        user_image_7 = findViewById(R.id.user_image_7);
        response_btn_0 = findViewById(R.id.response_btn_0);
        response_image_0 = findViewById(R.id.response_image_0);
        response_btn_1 = findViewById(R.id.response_btn_1);
        response_image_1 = findViewById(R.id.response_image_1);
        upgradetype_btn_0 = findViewById(R.id.upgradetype_btn_0);
        upgradetype_image_0 = findViewById(R.id.upgradetype_image_0);
        upgradetype_btn_1 = findViewById(R.id.upgradetype_btn_1);
        upgradetype_image_1 = findViewById(R.id.upgradetype_image_1);
        choose_device = findViewById(R.id.choose_device);
        if (mDeviceProtocol == DeviceProtocol.PROTOCOL_BLE)
            choose_device.setText(R.string.pick_device_ble);
        connect_device = findViewById(R.id.connect_device);
        view_device_support = findViewById(R.id.view_device_support);
        view_device_bg = findViewById(R.id.view_device_bg);
        ota_file_tips_btn = findViewById(R.id.ota_file_tips_btn);
        choose_file = findViewById(R.id.choose_file);
        mAdapter = new FilePathAdapter(instance, instance);
        file_path = findViewById(R.id.file_path);
        file_path.setAdapter(mAdapter);
        ota_log_scrollview = findViewById(R.id.ota_log_scrollview);
        ota_log_text = findViewById(R.id.ota_log_text);
        ota_log_scrollview_short = findViewById(R.id.ota_log_scrollview_short);
        ota_log_text_short = findViewById(R.id.ota_log_text_short);
        ota_over_btn = findViewById(R.id.ota_over_btn);
        mTasksView = findViewById(R.id.tasks_view);
        view_otaing_bg = findViewById(R.id.view_otaing_bg);
        view_otaover_bg = findViewById(R.id.view_otaover_bg);
        view_otaover_image = findViewById(R.id.view_otaover_image);
        view_otaover_text = findViewById(R.id.view_otaover_text);
    }

    /**
     * Restores the saved options. Each group is first drawn unselected, then the saved choice is
     * marked. If the config already carries a device, the activity goes straight to connecting it.
     */
    @Override
    protected void initView() {
        inittoolbar(curTitle);
        String deviceName = (String) SPHelper.getPreference(instance, "OtaActivity_OTA_HISTOTY_DEVICE_NAME" + curTitle, "--");
        device_name.setText(deviceName);
        earphone_btn_0.setOnClickListener(instance);
        earphone_btn_1.setOnClickListener(instance);
        earphone_btn_0.setOnClickListener(instance);
        earphone_btn_1.setOnClickListener(instance);
        ack_btn_0.setOnClickListener(instance);
        ack_btn_1.setOnClickListener(instance);
        user_btn_0.setOnClickListener(instance);
        user_btn_1.setOnClickListener(instance);
        user_btn_2.setOnClickListener(instance);
        user_btn_3.setOnClickListener(instance);
        user_btn_4.setOnClickListener(instance);
        user_btn_5.setOnClickListener(instance);
        user_btn_6.setOnClickListener(instance);
        user_btn_7.setOnClickListener(instance);
        response_btn_0.setOnClickListener(instance);
        response_btn_1.setOnClickListener(instance);
        upgradetype_btn_0.setOnClickListener(instance);
        upgradetype_btn_1.setOnClickListener(instance);
        earphone_image_0.setImageResource(R.drawable.ota_top_nor);
        earphone_image_1.setImageResource(R.drawable.ota_top_nor);
        ack_image_0.setImageResource(R.drawable.ota_top_nor);
        ack_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_0.setImageResource(R.drawable.ota_top_nor);
        user_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_2.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_3.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_4.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_5.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_6.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_7.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        response_image_0.setImageResource(R.drawable.ota_top_nor);
        response_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        upgradetype_image_0.setImageResource(R.drawable.ota_top_nor);
        upgradetype_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        // The earphone choice defaults to true, which is button 0; connect() turns true into side
        // 0 and false into side 1.
        if ((boolean) SPHelper.getPreference(instance, "OtaActivity_OTA_EARPHONE_STYLE" + curTitle, true)) {
            earphone_image_0.setImageResource(R.drawable.ota_top_sele);
        } else {
            earphone_image_1.setImageResource(R.drawable.ota_top_sele);
        }
        // The ack and response rows share one preference key, so both show the same choice;
        // USER_FLAG decides which row stays visible.
        if ((boolean) SPHelper.getPreference(instance, "OtaActivity_OTA_ACK_STYLE" + curTitle, false)) {
            ack_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
            response_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
        } else {
            ack_image_0.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
            response_image_0.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
        }
        // A user type supplied by the config overrides the saved one and locks the user buttons,
        // so the value connect() reads stays fixed.
        if(mServiceConfig.getCurUser() != null) {
            SPHelper.putPreference(instance, "OtaActivity_OTA_USER_TYPE" + curTitle, mServiceConfig.getCurUser());
            user_btn_0.setEnabled(false);
            user_btn_1.setEnabled(false);
            user_btn_2.setEnabled(false);
            user_btn_3.setEnabled(false);
            user_btn_4.setEnabled(false);
            user_btn_5.setEnabled(false);
            user_btn_6.setEnabled(false);
            user_btn_7.setEnabled(false);
        }
        // Stored values 1, 2, 3, 4, 6, 7, 8 and 9 map to buttons 0 to 7 (5 has no button); any
        // other value leaves none marked.
        int curUserType = (int) SPHelper.getPreference(instance, "OtaActivity_OTA_USER_TYPE" + curTitle, 1);
        if (curUserType == 1) {
            user_image_0.setImageResource(R.drawable.ota_top_sele);
        } else if (curUserType == 2) {
            user_image_1.setImageResource(R.drawable.ota_top_sele);
        } else if (curUserType == 3) {
            user_image_2.setImageResource(R.drawable.ota_top_sele);
        } else if (curUserType == 4) {
            user_image_3.setImageResource(R.drawable.ota_top_sele);
        } else if (curUserType == 6) {
            user_image_4.setImageResource(R.drawable.ota_top_sele);
        } else if (curUserType == 7) {
            user_image_5.setImageResource(R.drawable.ota_top_sele);
        } else if (curUserType == 8) {
            user_image_6.setImageResource(R.drawable.ota_top_sele);
        } else if (curUserType == 9) {
            user_image_7.setImageResource(R.drawable.ota_top_sele);
        }

        int curUpgradeType = (int) SPHelper.getPreference(instance, "OtaActivity_OTA_UPGRADE_STYLE" + curTitle, 1);
        if (curUpgradeType == 1) {
            upgradetype_image_0.setImageResource(R.drawable.ota_top_sele);
        } else if (curUpgradeType == 2) {
            upgradetype_image_1.setImageResource(R.drawable.ota_top_sele);
        }

        /** 按 USER_FLAG 隐藏不适用的选项 */
        if (USER_FLAG == 0)
            view_response.setVisibility(View.GONE);
        else if(USER_FLAG == 1)
            view_ack.setVisibility(View.GONE);
        else if(USER_FLAG == -1)
            view_earphone.setVisibility(View.GONE);

        choose_device.setOnClickListener(instance);
        connect_device.setOnClickListener(instance);
        ota_file_tips_btn.setOnClickListener(instance);
        choose_file.setOnClickListener(instance);
        ota_over_btn.setOnClickListener(instance);
        // One config dialog is created here and reused for every 2312 message.
        mOtaConfigDialog = new OtaConfigFragment();
        mOtaConfigDialog.setOtaConfigCallback(mOtaConfigCallback);

        loadanimdrawable();

        // Command-set-first mode: the device from the config becomes the only target and
        // connecting starts at once. This flag later changes back-key handling, exit and side
        // selection.
        if(mServiceConfig.getDevice() != null) {
            isCommandSetFirst = true;
            mHmDevices = new ArrayList<>();
            mHmDevices.add(mServiceConfig.getDevice());
            device_title.setText(R.string.current_device);
            device_name.setText(getCurDevicesName());
            initResults();
            connect();
        }
    }
    private View base_view0,base_view1,base_view2,bgview0,bgview1;
    private TextView text_name0,text_percent0,
            text_name1,text_percent1,
            text_name_0,text_percent_0,
            text_name_1,text_percent_1,
            text_name_2,text_percent_2,
            text_name_3,text_percent_3,
            text_name_4,text_percent_4,
            text_name_5,text_percent_5,
            text_name_6,text_percent_6,
            text_name_7,text_percent_7,
            text_name_8,text_percent_8,
            text_name_9,text_percent_9;
    private View text_view_0, text_view_1, text_view_2, text_view_3, text_view_4, text_view_5, text_view_6, text_view_7, text_view_8, text_view_9;
    /**
     * Picks the progress layout by device count: one device uses the fixed row 0; two also show
     * row 1; three or more hide both and use tagged rows, 0 to 4 in base_view1 and 5 to 9 in
     * base_view2 for six or more. It must run before reloadOtaingView, which finds rows by these
     * tags.
     */
    private void initOtaingView() {
        /** 一个或两个设备使用固定视图，更多设备按标签查找 */
        if(mHmDevices.size() == 1) {
            text_name0 = findViewById(R.id.text_name0);
            text_percent0 = findViewById(R.id.text_percent0);
        } else if (mHmDevices.size() == 2) {
            text_name0 = findViewById(R.id.text_name0);
            text_percent0 = findViewById(R.id.text_percent0);
            bgview1 = findViewById(R.id.bgview1);
            bgview1.setVisibility(View.VISIBLE);
            text_name1 = findViewById(R.id.text_name1);
            text_percent1 = findViewById(R.id.text_percent1);
        } else {
            bgview0 = findViewById(R.id.bgview0);
            bgview1 = findViewById(R.id.bgview1);
            bgview0.setVisibility(View.GONE);
            bgview1.setVisibility(View.GONE);
            base_view1 = findViewById(R.id.base_view1);
            base_view1.setVisibility(View.VISIBLE);
            text_view_0 = findViewById(R.id.text_view_0);
            text_view_0.setTag(VIEW_OTAING_VIEW_TAG + 0);
            text_name_0 = findViewById(R.id.text_name_0);
            text_name_0.setTag(VIEW_OTAING_NAME_TAG + 0);
            text_percent_0 = findViewById(R.id.text_percent_0);
            text_percent_0.setTag(VIEW_OTAING_PERCENT_TAG + 0);
            text_view_1 = findViewById(R.id.text_view_1);
            text_view_1.setTag(VIEW_OTAING_VIEW_TAG + 1);
            text_name_1 = findViewById(R.id.text_name_1);
            text_name_1.setTag(VIEW_OTAING_NAME_TAG + 1);
            text_percent_1 = findViewById(R.id.text_percent_1);
            text_percent_1.setTag(VIEW_OTAING_PERCENT_TAG + 1);
            text_view_2 = findViewById(R.id.text_view_2);
            text_view_2.setTag(VIEW_OTAING_VIEW_TAG + 2);
            text_name_2 = findViewById(R.id.text_name_2);
            text_name_2.setTag(VIEW_OTAING_NAME_TAG + 2);
            text_percent_2 = findViewById(R.id.text_percent_2);
            text_percent_2.setTag(VIEW_OTAING_PERCENT_TAG + 2);
            text_view_3 = findViewById(R.id.text_view_3);
            text_view_3.setTag(VIEW_OTAING_VIEW_TAG + 3);
            text_name_3 = findViewById(R.id.text_name_3);
            text_name_3.setTag(VIEW_OTAING_NAME_TAG + 3);
            text_percent_3 = findViewById(R.id.text_percent_3);
            text_percent_3.setTag(VIEW_OTAING_PERCENT_TAG + 3);
            text_view_4 = findViewById(R.id.text_view_4);
            text_view_4.setTag(VIEW_OTAING_VIEW_TAG + 4);
            text_name_4 = findViewById(R.id.text_name_4);
            text_name_4.setTag(VIEW_OTAING_NAME_TAG + 4);
            text_percent_4 = findViewById(R.id.text_percent_4);
            text_percent_4.setTag(VIEW_OTAING_PERCENT_TAG + 4);
            // With three to five devices only base_view1 is shown, and only the first
            // mHmDevices.size() rows are made visible.
            if(mHmDevices.size() < 6) {
                for (int i = 0; i < mHmDevices.size(); i++) {
                    View view = base_view1.findViewWithTag(VIEW_OTAING_VIEW_TAG + i);
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                base_view2 = findViewById(R.id.base_view2);
                base_view2.setVisibility(View.VISIBLE);
                text_view_5 = findViewById(R.id.text_view_5);
                text_view_5.setTag(VIEW_OTAING_VIEW_TAG + 5);
                text_name_5 = findViewById(R.id.text_name_5);
                text_name_5.setTag(VIEW_OTAING_NAME_TAG + 5);
                text_percent_5 = findViewById(R.id.text_percent_5);
                text_percent_5.setTag(VIEW_OTAING_PERCENT_TAG + 5);
                text_view_6 = findViewById(R.id.text_view_6);
                text_view_6.setTag(VIEW_OTAING_VIEW_TAG + 6);
                text_name_6 = findViewById(R.id.text_name_6);
                text_name_6.setTag(VIEW_OTAING_NAME_TAG + 6);
                text_percent_6 = findViewById(R.id.text_percent_6);
                text_percent_6.setTag(VIEW_OTAING_PERCENT_TAG + 6);
                text_view_7 = findViewById(R.id.text_view_7);
                text_view_7.setTag(VIEW_OTAING_VIEW_TAG + 7);
                text_name_7 = findViewById(R.id.text_name_7);
                text_name_7.setTag(VIEW_OTAING_NAME_TAG + 7);
                text_percent_7 = findViewById(R.id.text_percent_7);
                text_percent_7.setTag(VIEW_OTAING_PERCENT_TAG + 7);
                text_view_8 = findViewById(R.id.text_view_8);
                text_view_8.setTag(VIEW_OTAING_VIEW_TAG + 8);
                text_name_8 = findViewById(R.id.text_name_8);
                text_name_8.setTag(VIEW_OTAING_NAME_TAG + 8);
                text_percent_8 = findViewById(R.id.text_percent_8);
                text_percent_8.setTag(VIEW_OTAING_PERCENT_TAG + 8);
                text_view_9 = findViewById(R.id.text_view_9);
                text_view_9.setTag(VIEW_OTAING_VIEW_TAG + 9);
                text_name_9 = findViewById(R.id.text_name_9);
                text_name_9.setTag(VIEW_OTAING_NAME_TAG + 9);
                text_percent_9 = findViewById(R.id.text_percent_9);
                text_percent_9.setTag(VIEW_OTAING_PERCENT_TAG + 9);
                for (int i = 0; i < mHmDevices.size(); i++) {
                    View view = null;
                    if(i < 5)
                        view = base_view1.findViewWithTag(VIEW_OTAING_VIEW_TAG + i);
                    else
                        view = base_view2.findViewWithTag(VIEW_OTAING_VIEW_TAG + i);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Uses the same layout split as initOtaingView. The tagged multi-row form appends "%" to the
     * value, while the one- or two-device form shows it as given. Indexes of 10 or more have no
     * row and are ignored.
     */
    private void reloadOtaingView(String deviceName, String percent, int index) {
        if(mHmDevices.size() == 1 || (mHmDevices.size() == 2 && index == 0)) {
            text_name0.setText(deviceName);
            text_percent0.setText(percent);
        } else if(mHmDevices.size() == 2 && index == 1) {
            text_name1.setText(deviceName);
            text_percent1.setText(percent);
        } else {
            if(index >= 10)
                return;
            View view = null;
            if(index < 5)
                view = base_view1.findViewWithTag(VIEW_OTAING_VIEW_TAG + index);
            else
                view = base_view2.findViewWithTag(VIEW_OTAING_VIEW_TAG + index);
            TextView tmpName = view.findViewWithTag(VIEW_OTAING_NAME_TAG + index);
            tmpName.setText(deviceName);
            TextView tmpPercent = view.findViewWithTag(VIEW_OTAING_PERCENT_TAG + index);
            tmpPercent.setText(percent + "%");
        }
    }
    /**
     * The null checks make this a no-op before initOtaingView has run, for example when an error
     * arrives during the connect stage.
     */
    private void reloadOtaingTextColor(int index, boolean isSuccess) {
        if(mHmDevices.size() == 1 || (mHmDevices.size() == 2 && index == 0)) {
            if(text_percent0 != null)
                text_percent0.setTextColor(isSuccess ? getResources().getColor(R.color.green) : Color.RED);
        } else if(mHmDevices.size() == 2 && index == 1) {
            if(text_percent1 != null)
                text_percent1.setTextColor(isSuccess ? getResources().getColor(R.color.green) : Color.RED);
        } else {
            if(index >= 10)
                return;
            if(base_view1 == null)
                return;
            View view = null;
            if(index < 5)
                view = base_view1.findViewWithTag(VIEW_OTAING_VIEW_TAG + index);
            else
                view = base_view2.findViewWithTag(VIEW_OTAING_VIEW_TAG + index);
            if(view != null) {
                TextView tmpPercent = view.findViewWithTag(VIEW_OTAING_PERCENT_TAG + index);
                tmpPercent.setTextColor(isSuccess ? getResources().getColor(R.color.green) : Color.RED);
            }
        }
    }


    /**
     * Shows the dialog via runOnUiThread, so it can be called from any thread; "yes" leaves
     * through finishActivity and "no" does nothing.
     */
    private void showConfirmDialog(String tips) {
        ConfirmDialog confirmDialog = new ConfirmDialog(instance, tips, new ConfirmDialoglistener() {
            @Override
            public void confirmYes() {
                finishActivity();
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
     * The answer is stored as the internal-file-access preference, which onPickFile uses to choose
     * the extra holding the path. "Yes" also opens the picker, except in diff mode.
     */
    private void showOtaFileTipsDialog(String tips) {
        ConfirmDialog confirmDialog = new ConfirmDialog(instance, tips, new ConfirmDialoglistener() {
            @Override
            public void confirmYes() {
                SPHelper.putPreference(instance, "BES_KEY_USE_INTERNAL_FILE_ACCESS", true);
                if(isDiffUpgrade)
                    return;
                chooseFile();
            }

            @Override
            public void confirmNo() {
                SPHelper.putPreference(instance, "BES_KEY_USE_INTERNAL_FILE_ACCESS", false);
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
     * True when the config brought a device; affects finishActivity, onKeyDown and the side
     * selection in connect().
     */
    private boolean isCommandSetFirst = false;
    /**
     * Set once by a version report containing "stereo diff"; after that startOta registers both
     * slot files for every device index.
     */
    private boolean isDiffUpgrade = false;
    /**
     * In command-set-first mode the back key returns false without calling super, so the
     * activity's default back handling does not run and leaving goes through the toolbar.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCommandSetFirst && keyCode == KeyEvent.KEYCODE_BACK)
            return false;
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    protected void setInstance() {
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    /**
     * Passed to the presenter with every startOta call; starts at 1 and is set to 0 whenever a
     * file picker result arrives.
     */
    private int breakPoint = 1;
    /**
     * Request code 1279 makes onPickFile apply the chosen file to all devices.
     */
    private void chooseFile() {
        FileUtils.fileToHex(instance, 1279);
    }
    /**
     * Pushes the saved options into mServiceConfig, loads the history path into all slots and
     * connects device 0 only. Later devices are connected from the 2307 and 444 messages and from
     * errors, one index after another.
     */
    private void connect() {
        if(mHmDevices == null || mHmDevices.size() == 0) {
            ActivityUtils.showToast(R.string.pleaseSelectDevice);
            return;
        }
        loadinganim();

        // The side comes from the config in command-set-first mode. Otherwise USER_FLAG -1 uses
        // the upgrade-style value (1 or 2) and the other flags use the earphone choice (true 0,
        // false 1).
        if(!isCommandSetFirst) {
            if (USER_FLAG != -1) {
                boolean isLeft = (boolean) SPHelper.getPreference(instance, "OtaActivity_OTA_EARPHONE_STYLE" + curTitle, true);
                mServiceConfig.setImageSideSelection(isLeft ? 0 : 1);
            } else {
                int checked = (int) SPHelper.getPreference(instance, "OtaActivity_OTA_UPGRADE_STYLE" + curTitle, 1);
                mServiceConfig.setImageSideSelection(checked);
            }
        }
        int checked = (int) SPHelper.getPreference(instance, "OtaActivity_OTA_UPGRADE_STYLE" + curTitle, 1);
        mServiceConfig.setCurUpgateType(checked);
        int curUserType = (int) SPHelper.getPreference(instance, "OtaActivity_OTA_USER_TYPE" + curTitle, 1);
        mServiceConfig.setCurUser(curUserType);
        boolean isChecked = (boolean) SPHelper.getPreference(instance, "OtaActivity_OTA_ACK_STYLE" + curTitle, false);
        // The same saved boolean is applied differently: as the ack type for USER_FLAG 0 or -1,
        // and inverted as without-response for 1. For example, a saved true with USER_FLAG 1 sets
        // without-response to false.
        if (USER_FLAG < 1) {
            mServiceConfig.setCurAckType(isChecked);
        } else if (USER_FLAG == 1) {
            mServiceConfig.setIsWithoutResponse(!isChecked);
        }
        // The default "--" is only two characters long, so the start check (length at least 3)
        // rejects it until a real file is chosen.
        String path = (String) SPHelper.getPreference(instance, "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH" + curTitle, "--");
        initFilePaths(path);
        for(int i = 0; i < mHmDevices.size(); i++) {
            mAdapter.add(mHmDevices.get(i).getDeviceName(), path, i);
        }
        connectDevice(0);
    }
    /**
     * Gives each device its own config object copied from mServiceConfig, so options stay shared
     * while the device differs. The index goes to the presenter so the connection is tied to a
     * slot.
     */
    private void connectDevice(int index) {
        BesServiceConfig service = new BesServiceConfig();
        service.setDevice(mHmDevices.get(index));
        service.setDeviceProtocol(mServiceConfig.getDeviceProtocol());
        service.setServiceUUID(mServiceConfig.getServiceUUID());
        service.setCharacteristicsUUID(mServiceConfig.getCharacteristicsUUID());
        service.setDescriptorUUID(mServiceConfig.getDescriptorUUID());
        service.setTotaConnect(mServiceConfig.getTotaConnect());
        service.setUseTotaV2(mServiceConfig.getUseTotaV2());
        service.setUSER_FLAG(mServiceConfig.getUSER_FLAG());
        service.setCurUser(mServiceConfig.getCurUser());
        service.setCurUpgateType(mServiceConfig.getCurUpgateType());
        service.setCurAckType(mServiceConfig.getCurAckType());
        service.setImageSideSelection(mServiceConfig.getImageSideSelection());
        service.setIsWithoutResponse(mServiceConfig.getIsWithoutResponse());
        mPresenter.connectDevice(service, instance, instance, index);
    }
    /**
     * In diff mode both slot files (0 and 1) are registered before each start; otherwise only the
     * file in the device's own slot is.
     */
    private void startOta(int index) {
        if(isDiffUpgrade) {
            mPresenter.onPickOtaFile(mFilePaths.get(0), 0);
            mPresenter.onPickOtaFile(mFilePaths.get(1), 1);
        } else
            mPresenter.onPickOtaFile(mFilePaths.get(index), index);
        mPresenter.startOta(instance, breakPoint, index);
    }
    /**
     * Option buttons only redraw their group and save the choice under the curTitle key; connect()
     * reads these values when the next connection is set up.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ota_file_tips_btn:
                showOtaFileTipsDialog(getString(R.string.ota_file_tips));
                break;
            case R.id.choose_file:
                chooseFile();
                break;
            case R.id.earphone_btn_0:
                resetEarphoneView();
                earphone_image_0.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_EARPHONE_STYLE" + curTitle, true);
                break;
            case R.id.earphone_btn_1:
                resetEarphoneView();
                earphone_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_EARPHONE_STYLE" + curTitle, false);
                break;
            case R.id.ack_btn_0:
                resetAckView();
                ack_image_0.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_ACK_STYLE" + curTitle, false);
                break;
            case R.id.ack_btn_1:
                resetAckView();
                ack_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_ACK_STYLE" + curTitle, true);
                break;
            case R.id.user_btn_0:
                resetUserView();
                user_image_0.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + curTitle, 1);
                break;
            case R.id.user_btn_1:
                resetUserView();
                user_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + curTitle, 2);
                break;
            case R.id.user_btn_2:
                resetUserView();
                user_image_2.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + curTitle, 3);
                break;
            case R.id.user_btn_3:
                resetUserView();
                user_image_3.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + curTitle, 4);
                break;
            case R.id.user_btn_4:
                resetUserView();
                user_image_4.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + curTitle, 6);
                break;
            case R.id.user_btn_5:
                resetUserView();
                user_image_5.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + curTitle, 7);
                break;
            case R.id.user_btn_6:
                resetUserView();
                user_image_6.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + curTitle, 8);
                break;
            case R.id.user_btn_7:
                resetUserView();
                user_image_7.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + curTitle, 9);
                break;
            case R.id.response_btn_0:
                resetResponseView();
                response_image_0.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_ACK_STYLE" + curTitle, false);
                break;
            case R.id.response_btn_1:
                resetResponseView();
                response_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_ACK_STYLE" + curTitle, true);
                break;
            case R.id.upgradetype_btn_0:
                resetUpgradetypeView();
                upgradetype_image_0.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_UPGRADE_STYLE" + curTitle, 1);
                break;
            case R.id.upgradetype_btn_1:
                resetUpgradetypeView();
                upgradetype_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_sele));
                SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_UPGRADE_STYLE" + curTitle, 2);
                break;
            case R.id.choose_device:
                // GATT over BR/EDR matches none of the branches and is passed on as scan type 0.
                int scanType = 0x00;
                if(mDeviceProtocol == DeviceProtocol.PROTOCOL_BLE)
                    scanType = SCAN_BLE;
                else if(mDeviceProtocol == DeviceProtocol.PROTOCOL_SPP)
                    scanType = SCAN_SPP;
                else if(mDeviceProtocol == DeviceProtocol.PROTOCOL_USB)
                    scanType = SCAN_USB;
                mPresenter.pickDecice(instance, scanType);
                break;
            // This button has two roles. While the base options are visible it connects; once
            // message 666 has hidden them it starts OTA after the checks below.
            case R.id.connect_device:
                if(view_baseoption.getVisibility() == View.GONE) {
                    // A failure in any of the ten slots blocks the start, except for USER_FLAG -1,
                    // which also skips the requirement that every device has reported its version.
                    if(mResults.contains(MARK_FAIL) && USER_FLAG > -1) {
                        ActivityUtils.showToast(R.string.ota_error_get_user_timeout);
                        return;
                    }
                    for(int i = 0; i < mHmDevices.size(); i++) {
                        if(!mResults.get(i).equals(MARK_GET_VERSION) && USER_FLAG > -1) {
                            ActivityUtils.showToast(R.string.connect_failed);
                            return;
                        }
                        // A path counts only if it is non-null, at least three characters long and
                        // names an existing file.
                        if((mFilePaths.get(i) == null || mFilePaths.get(i).length() < 3 || !new File(mFilePaths.get(i)).exists())) {
                            ActivityUtils.showToast(R.string.pick_ota_file);
                            return;
                        }
                    }
                    view_device.setVisibility(View.GONE);
                    view_versionpath.setVisibility(View.GONE);
                    view_button.setVisibility(View.GONE);
                    view_otaing.setVisibility(View.VISIBLE);
                    view_otalog.setVisibility(View.VISIBLE);
                    initOtaingView();
                    initResults();
                    // Saves the key string itself as the value when more than one device is
                    // updated, and "" otherwise.
                    SPHelper.putPreference(instance, "BES_OTA_IS_MULTIDEVICE_UPGRADE", mHmDevices.size() > 1 ? "BES_OTA_IS_MULTIDEVICE_UPGRADE" : "");
                    for(int i = 0; i < mHmDevices.size(); i++) {
                        startOta(i);
                    }
                } else {
                    // Clears earlier results before reconnecting, so stale failures do not block
                    // the next start.
                    initResults();
                    connect();
                }
                break;
            case R.id.ota_over_btn:
                finishActivity();
                break;
        }
    }
    /**
     * Each reset helper marks every image of its group unselected before the click handler marks
     * one.
     */
    private void resetEarphoneView() {
        earphone_image_0.setImageResource(R.drawable.ota_top_nor);
        earphone_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
    }

    private void resetAckView() {
        ack_image_0.setImageResource(R.drawable.ota_top_nor);
        ack_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
    }

    private void resetUserView() {
        user_image_0.setImageResource(R.drawable.ota_top_nor);
        user_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_2.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_3.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_4.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_5.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_6.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
        user_image_7.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
    }

    private void resetResponseView() {
        response_image_0.setImageResource(R.drawable.ota_top_nor);
        response_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
    }

    private void resetUpgradetypeView() {
        upgradetype_image_0.setImageResource(R.drawable.ota_top_nor);
        upgradetype_image_1.setImageDrawable(getDrawable(R.drawable.ota_top_nor));
    }
    /**
     * A dropped TOTA connection only marks the device failed; nothing on screen changes here.
     */
    @Override
    public void onTotaConnectState(boolean isConnect, HmDevice device) {
        if(!isConnect) {
            mResults.remove(getCurIndex(device));
            mResults.add(getCurIndex(device), MARK_FAIL);
        }
    }
    /**
     * Runs on the UI thread. Known codes add a log line. 2375 only dismisses the loading dialog
     * and shows a toast, returning before the device is marked failed. Every other code marks the
     * device failed and turns its row red.
     */
    @Override
    public void onErrorMessage(int code, HmDevice device) {
        Log.i(TAG, "onErrorMessage: ---------" + device);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 2372:
                        refreshUI(R.string.ota_error_whole_crc);
                        break;
                    case 2371:
                        refreshUI(R.string.ota_error_percent_crc);
                        break;
                    case 2373:
                        refreshUI(R.string.ota_error_whole_image);
                        break;
                    case 2368:
                    case 2376:
                        refreshUI(R.string.ota_error_config_before_start);
                        break;
                    case 2375:
                        loadingDialog.dismiss();
                        ActivityUtils.showToast("OTA Fail: Please check the battery");
                        return;
                    case 2370:
                        refreshUI(R.string.ota_error_config_begin_start);
                        break;
                    case 2384:
                        refreshUI(R.string.ota_error_get_version_timeout);
                        ActivityUtils.showToast(R.string.ota_error_get_version_timeout);
                        break;
                    case 2374:
                        refreshUI(R.string.ota_error_set_user);
                        break;
                    case 2387:
                        refreshUI(R.string.ota_error_get_user_timeout);
                        ActivityUtils.showToast(R.string.ota_error_get_user_timeout);
                        break;
                    case 2369:
                        refreshUI(R.string.ota_error_choose_side);
                        break;
                    default:
                        break;
                }
                Log.i(TAG, "mResults0: ------" + mResults);
                mResults.remove(getCurIndex(device));
                mResults.add(getCurIndex(device), MARK_FAIL);
                reloadOtaingTextColor(getCurIndex(device), false);
                // With several devices and no finished outcome yet, it returns without connecting
                // if view_versionpath is gone; otherwise it connects the next device or dismisses
                // the loading dialog after the last one. For example, an error on device 0 of 3
                // during connecting calls connectDevice(1). A single device, or a finished run
                // that has a failure, shows the failure view.
                if (checkCurResults() != CurResultsState.BES_OVER_ALL_FAIL && checkCurResults() != CurResultsState.BES_OVER_HAS_FAIL && mHmDevices.size() != 1) {
                    if(view_versionpath.getVisibility() == View.GONE)
                        return;
                    if(getCurIndex(device) + 1 < mHmDevices.size())
                        connectDevice(getCurIndex(device) + 1);
                    else
                        loadingDialog.dismiss();
                    return;
                } else {
                    showOtaOverView(false);
                }
            }
        });
    }

    /**
     * Slot markers in mResults: INIT means pending, GET_VERSION means connected with a version
     * reported, and SUCCESS and FAIL are final.
     */
    private static String MARK_INIT = "MARK_INIT";
    private static String MARK_SUCCESS = "MARK_SUCCESS";
    private static String MARK_FAIL = "MARK_FAIL";
    private static String MARK_GET_VERSION = "MARK_GET_VERSION";
    List<String> mResults;
    private int testDataCount = 10;
    List<HmDevice> mHmDevices;
    /**
     * Last reported progress per slot, averaged into the ring by onOTAProgressChanged and checked
     * by message 444 to tell whether transfer had begun.
     */
    List<Integer> mProgresses;

    /**
     * Runs on the UI thread. Besides log lines, these messages drive the stages: 666 moves to the
     * version/path screen, 2307 records a version and chains the next connection, 2336 updates a
     * progress row, and 2312 asks for OTA configuration.
     */
    @Override
    public void onStateChangedMessage(int code, String data, HmDevice device) {
        Log.i(TAG, "onStateChangedMessage: --------" + code + "----" + data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    // If any slot already has progress, the failure ends the run in the failure
                    // view. Otherwise the connect button is shown again and the chain moves to the
                    // next device, unless view_versionpath is gone and the protocol is not USB.
                    case 444:
                        loadingDialog.dismiss();
                        boolean resultData = false;
                        for(int i = 0; i < mProgresses.size(); i++) {
                            if(mProgresses.get(i) > 0)
                                resultData = true;
                        }
                        if(resultData) {
                            refreshUI(R.string.connect_failed);
                            showOtaOverView(false);
                            return;
                        }
                        ActivityUtils.showToast(R.string.connect_failed);
                        refreshUI(R.string.connect_failed);
                        connect_device.setVisibility(View.VISIBLE);
                        if(view_versionpath.getVisibility() == View.GONE && mServiceConfig.getDeviceProtocol() != DeviceProtocol.PROTOCOL_USB)
                            return;
                        if(getCurIndex(device) + 1 < mHmDevices.size())
                            connectDevice(getCurIndex(device) + 1);
                        else
                            loadingDialog.dismiss();
                        // In auto-test mode a connect failure goes to the failure view, which
                        // schedules the next scan-and-retry round.
                        if ((boolean) SPHelper.getPreference(instance, "BES_BLE_OTA_AUTO_TEST", false)) {
                            showOtaOverView(false);
                        }
                    break;
                    // Ignored once the progress view is up. Hiding view_baseoption here is what
                    // switches connect_device into its start-OTA role.
                    case 666:
                        if(view_otaing.getVisibility() == View.VISIBLE)
                            return;
                        if(USER_FLAG == -1) {
                            loadingDialog.dismiss();
                            device_version.setText("");
                        }
                        device_name.setText(getCurDevicesName());
                        view_baseoption.setVisibility(View.GONE);
                        act_otaui_bg.setBackground(getResources().getDrawable(R.mipmap.bes_bg_white));
                        view_versionpath.setVisibility(View.VISIBLE);
                        choose_device.setVisibility(View.INVISIBLE);
                        connect_device.setText(R.string.start_ota);
                        break;
                    case 2305:
                        refreshUI(R.string.ota_get_version_success);
                        break;
                    case 2306:
                        refreshUI(R.string.ota_set_user_success);
                        break;
                    // Marks the slot as versioned, then connects the next device, or dismisses the
                    // loading dialog after the last one.
                    case 2307: {
                        mResults.remove(getCurIndex(device));
                        mResults.add(getCurIndex(device), MARK_GET_VERSION);
                        if(getCurIndex(device) + 1 < mHmDevices.size())
                            connectDevice(getCurIndex(device) + 1);
                        else
                            loadingDialog.dismiss();
                        // The first line replaces the placeholder tip text; later devices are
                        // appended as extra lines.
                        String oldVersion = device_version.getText().toString();
                        if(oldVersion.equals(instance.getString(R.string.old_ota_ways_version_tips)))
                            device_version.setText(device.getDeviceName() + " " + data);
                        else
                            device_version.setText(device_version.getText() + "\n" + device.getDeviceName() + " " + data);
                        // Diff mode replaces the per-device rows with fixed Slave and Master rows
                        // with empty paths and hides the shared picker, so each image is chosen
                        // per row.
                        if(data.contains("stereo diff")) {
                            isDiffUpgrade = true;
                            mPresenter.setIsDiffUpgrade();
                            choose_file.setVisibility(View.INVISIBLE);
                            mAdapter.clear();
                            mAdapter.add("Slave", "", 0);
                            mAdapter.add("Master", "", 1);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Auto-test starts OTA as soon as a version arrives; autoStartOta still
                        // needs every slot versioned and a valid file.
                        if ((boolean) SPHelper.getPreference(instance, "BES_BLE_OTA_AUTO_TEST", false)) {
                            autoStartOta();
                        }
                        break;
                    }
                    case 2308:
                        refreshUI(R.string.ota_set_upgrade_type_slow);
                        break;
                    case 2309:
                        refreshUI(R.string.ota_set_upgrade_type_fast);
                        break;
                    case 2310:
                        refreshUI("role switch random id:" + data);
                        break;
                    case 2337:
                        refreshUI("receive OTA_CMD_ROLESWITCH_COMPLETE");
                        break;
                    case 2388:
                        refreshUI("set 'upgratetype' timeout, next step");
                        break;
                    case 2385:
                        refreshUI("get 'random id' timeout, next step");
                        break;
                    // data carries the progress value shown for the device's row.
                    case 2336:
                        final String curName = device.getDeviceName();
                        reloadOtaingView(curName, data, getCurIndex(device));
                        break;
                    case 2371:
                        refreshUI(R.string.ota_percent_crc_error_resend);
                        break;
                    case 2328:
                        refreshUI(R.string.ota_whole_crc_success);
                        break;
                    case 2323:
                        refreshUI(R.string.ota_disconnect_success);
                        break;
                    case 2321:
                        refreshUI(R.string.ota_start);
                        break;
                    case 2326:
                        refreshUI(data);
                        break;
                    case 2312:
                        refreshUI(R.string.ota_no_breakpoint_resume);
                        // Running pending transactions first makes isAdded reflect a show()
                        // already committed by an earlier 2312 message.
                        getSupportFragmentManager().executePendingTransactions();
                        // Every device of a multi-device update asks; one dialog answers them all.
                        if (!mOtaConfigDialog.isAdded())
                            mOtaConfigDialog.show(getSupportFragmentManager(), "OTA_CONFIG_TAG");
                        break;
                    case 2320:
                        refreshUI(R.string.ota_breakpoint_resume);
                        break;
                    case 2311:
                        refreshUI("select side ok");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Marks the slot successful and turns its row green. A single device always ends in the
     * success view. With several, all successes give the success view and a finished mix with a
     * failure gives the failure view; otherwise it waits for the rest. Example: [SUCCESS, FAIL]
     * gives OVER_HAS_FAIL and the failure view.
     */
    @Override
    public void onSuccessMessage(int code, HmDevice device) {
        mResults.remove(getCurIndex(device));
        mResults.add(getCurIndex(device), MARK_SUCCESS);
        reloadOtaingTextColor(getCurIndex(device), true);
        if (checkCurResults() == CurResultsState.BES_OVER_ALL_SUCCESS || mHmDevices.size() == 1) {
            showOtaOverView(true);
        } else if (checkCurResults() == CurResultsState.BES_OVER_HAS_FAIL) {
            showOtaOverView(false);
        }
    }
    /**
     * Appends a timestamped line by rewriting the whole log text; the String and resource-id
     * overloads differ only in how the message is fetched.
     */
    private void refreshUI(String point) {
        String result = ota_log_text.getText().toString();
        ota_log_text.setText(result + "\n" + getCurrentTime() + "  " + point);
    }
    private void refreshUI(int point) {
        String result = ota_log_text.getText().toString();
        ota_log_text.setText(result + "\n" + getCurrentTime() + "  " + getString(point));
    }
    private String getCurrentTime() {
        // Day of month, hour, minute, second and millisecond, for example "05:14:03:27:481".
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd:HH:mm:ss:SSS");
        Date curDate = new Date(System.currentTimeMillis());
        return dateFormat.format(curDate);
    }
    /**
     * Stores this device's progress and shows the integer average over all devices; for example
     * 100, 50 and 1 give 151 / 3 = 50.
     */
    @Override
    public void onOTAProgressChanged(int progress, HmDevice device) {
        int curIndex = getCurIndex(device);
        mProgresses.remove(curIndex);
        mProgresses.add(curIndex, progress);
        int curProgress = 0;
        for(int i = 0; i < mHmDevices.size(); i++) {
            curProgress += mProgresses.get(i);
        }
        // The ring is only updated while it is present.
        if (mTasksView != null)
            mTasksView.setProgress(curProgress / mHmDevices.size());
    }
    /**
     * Stops OTA, replaces the long log with a short copy and shows the finished background. On
     * failure it also sets the back text, failure icon and red text, returning early if instance
     * is null, which also skips the auto-test restart. Auto-test schedules the next round 3000 ms
     * later.
     */
    private void showOtaOverView(boolean isSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.stopOta();
                ota_over_btn.setVisibility(View.VISIBLE);
                ota_log_scrollview.setVisibility(View.GONE);
                ota_log_scrollview_short.setVisibility(View.VISIBLE);
                ota_log_text_short.setText(ota_log_text.getText());
                view_otaing_bg.setVisibility(View.GONE);
                view_otaover_bg.setVisibility(View.VISIBLE);
                if(!isSuccess) {
                    ota_over_btn.setText(R.string.back);
                    view_otaover_image.setImageResource(R.drawable.ota_icon_failure);
                    view_otaover_text.setText(R.string.OTAFail);
                    if(instance == null)
                        return;
                    view_otaover_text.setTextColor(instance.getResources().getColor(R.color.ffff5d5d));
                }
                if ((boolean) SPHelper.getPreference(instance, "BES_BLE_OTA_AUTO_TEST", false)) {
                    ota_over_btn.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startBleOtaAutoTest(isSuccess);
                        }
                    }, 3000);
                }
            }
        });
    }
    @Override
    public void onOTAStatusChanged(OTAStatus otaStatus, HmDevice hmDevice) {
    }
    OTAStatus mOTAStatus = OTAStatus.STATUS_UNKNOWN;
    private OtaConfigFragment mOtaConfigDialog;
    /**
     * Row tags are these bases plus the slot index (below 10), so the ranges 5555 to 5564, 6666 to
     * 6675 and 7777 to 7786 do not overlap.
     */
    private int VIEW_OTAING_VIEW_TAG = 5555;
    private int VIEW_OTAING_NAME_TAG = 6666;
    private int VIEW_OTAING_PERCENT_TAG = 7777;
    /**
     * OK starts OTA for every device using the current breakPoint; cancel stops OTA and logs the
     * cancellation.
     */
    private final OtaConfigFragment.OtaConfigCallback mOtaConfigCallback = new OtaConfigFragment.OtaConfigCallback() {
        @Override
        public void onOtaConfigOk() {
            for (int i = 0; i < mHmDevices.size(); i++) {
                mPresenter.startOta(instance, breakPoint, i);
            }
        }
        @Override
        public void onOtaConfigCancel() {
            mPresenter.stopOta();
            refreshUI(R.string.cancel);
        }
    };

    /**
     * Returns the screen to its first stage. After a success it switches the history file between
     * x.bin and x_autotest.bin: "/a/fw.bin" becomes "/a/fw_autotest.bin" only if that file exists,
     * and the next success switches back.
     */
    public void startBleOtaAutoTest(boolean isAllSuccess) {
        LOG(TAG, "startBleOtaAutoTest-------");
        ota_log_text.setText("");
        loadingDialog.dismiss();
        mTasksView.setProgress(0);
        text_percent0.setTextColor(getResources().getColor(R.color.ff087ec2));
        ota_over_btn.setVisibility(View.GONE);
        ota_log_scrollview.setVisibility(View.VISIBLE);
        ota_log_scrollview_short.setVisibility(View.GONE);
        view_otaing_bg.setVisibility(View.VISIBLE);
        view_otaover_bg.setVisibility(View.GONE);
        view_device.setVisibility(View.VISIBLE);
        view_baseoption.setVisibility(View.VISIBLE);
        view_button.setVisibility(View.VISIBLE);
        choose_device.setVisibility(View.VISIBLE);
        connect_device.setText(R.string.connect_device);
        view_otaing.setVisibility(View.GONE);
        view_versionpath.setVisibility(View.GONE);
        view_otalog.setVisibility(View.GONE);
        if (isAllSuccess) {
            String oldPath = (String) SPHelper.getPreference(instance, "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH" + curTitle, "--");
            LOG(TAG, "oldPath-------" + oldPath);
            if (oldPath.contains("_autotest")) {
                String newPath = oldPath.replace("_autotest", "");
                SPHelper.putPreference(instance, "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH" + curTitle, newPath);
            } else {
                String newPath = oldPath.replace(".bin", "_autotest.bin");
                if(new File(newPath).exists()) {
                    SPHelper.putPreference(instance, "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH" + curTitle, newPath);
                }
            }
            LOG(TAG, "newPath-------" + (String) SPHelper.getPreference(instance, "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH" + curTitle, "--"));
        }
        // Waits on a worker thread: the saved interval in minutes after success (default 7, that
        // is 420000 ms) or 20 seconds after failure, then starts scanning. An interrupt is
        // rethrown as a RuntimeException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isAllSuccess) {
                        Thread.sleep(((int) SPHelper.getPreference(instance, "BES_BLE_OTA_AUTO_TEST_INTERVAL", 7)) * 60 * 1000);
                    } else {
                        Thread.sleep(20 * 1000);
                    }
                    startScanDevice();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }
    private BluetoothLeScanner mLeScanner;
    /**
     * A failed scan is retried at once. A result matching the BLE address of device 0 stops the
     * scan, replaces the list with a new BLE HmDevice carrying the advertised name and the same
     * address, resets the results and connects again.
     */
    private ScanCallback mCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            LOG(TAG, "onScanFailed: ---------fail");
            //扫描失败
            startScanDevice();
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String targetAddr = mHmDevices.get(0).getBleAddress();
            if (result.getDevice().getAddress().equals(targetAddr)) {
                mLeScanner.stopScan(mCallback);
                mHmDevices = new ArrayList<>();
                HmDevice device = new HmDevice();
                device.setDeviceName(result.getDevice().getName());
                device.setBleAddress(targetAddr);
                device.setPreferredProtocol(DeviceProtocol.PROTOCOL_BLE);
                mHmDevices.add(device);
                initResults();
                connect();
            }
        }
    };
    /**
     * Scans with no filters in low-latency mode, so onScanResult itself filters by address. It is
     * called from the auto-test worker thread.
     */
    public void startScanDevice() {
        mLeScanner = BtHeleper.getBluetoothAdapter(instance).getBluetoothLeScanner();
        mLeScanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), mCallback);
    }

    /**
     * The auto-test copy of the start branch of connect_device: same checks and the same switch to
     * the progress view, and it does nothing while the base options are still visible.
     */
    public void autoStartOta() {
        if(view_baseoption.getVisibility() == View.GONE) {
            if(mResults.contains(MARK_FAIL) && USER_FLAG > -1) {
                ActivityUtils.showToast(R.string.ota_error_get_user_timeout);
                return;
            }
            for(int i = 0; i < mHmDevices.size(); i++) {
                if(!mResults.get(i).equals(MARK_GET_VERSION) && USER_FLAG > -1) {
                    ActivityUtils.showToast(R.string.connect_failed);
                    return;
                }
                if((mFilePaths.get(i) == null || mFilePaths.get(i).length() < 3 || !new File(mFilePaths.get(i)).exists())) {
                    ActivityUtils.showToast(R.string.pick_ota_file);
                    return;
                }
            }
            view_device.setVisibility(View.GONE);
            view_versionpath.setVisibility(View.GONE);
            view_button.setVisibility(View.GONE);
            view_otaing.setVisibility(View.VISIBLE);
            view_otalog.setVisibility(View.VISIBLE);
            initOtaingView();
            initResults();
            SPHelper.putPreference(instance, "BES_OTA_IS_MULTIDEVICE_UPGRADE", mHmDevices.size() > 1 ? "BES_OTA_IS_MULTIDEVICE_UPGRADE" : "");
            for(int i = 0; i < mHmDevices.size(); i++) {
                startOta(i);
            }
        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.act_otaui;
    }
    /**
     * Writes only while instance is set and saving is on (default true). The file comes from the
     * saved log name: "BESOTA.txt" goes through writeForOTA, any other non-empty name through
     * writeForLOG, and a zero-length name writes nothing.
     */
    public void LOG(String TAG, String data) {
        if (instance == null)
            return;
        String saveLogName = (String) SPHelper.getPreference(instance, "BES_SAVE_LOG_NAME", "");
        boolean saveLog = (boolean) SPHelper.getPreference(instance, "BES_SAVE_LOG", true);
        if (saveLog) {
            if(saveLogName.equals("BESOTA.txt"))
                LogUtils.writeForOTA(TAG, data, saveLogName);
            else if(saveLogName.length() > 0) {
                LogUtils.writeForLOG(TAG, data, saveLogName);
            }
        }
    }
}
