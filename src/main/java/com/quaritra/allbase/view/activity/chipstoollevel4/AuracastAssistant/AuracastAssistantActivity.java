/*
 * Runs a Bluetooth LE flow across three layouts. The user picks a device, connects with a
 * TOTA-enabled service config, then browses the broadcast sources found by the presenter's BIS
 * advertisement scan and joins or leaves one. Each scan result fills seven parallel lists at the
 * same index, so every insert, replacement or reset has to touch all of them together. selectIndex
 * marks the source being joined or already joined, and -1 means none. Layouts are swapped with
 * setContentView and their views rebound each time, so view fields point at whichever layout was
 * set last. The state and connection callbacks hop onto the UI thread before touching views or
 * lists.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.AuracastAssistant;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.activity.tools.confirmdialog.BisCodeDialog;
import com.quaritra.allbase.view.activity.tools.confirmdialog.BisCodeDialoglistener;
import com.quaritra.allbase.view.activity.tools.confirmdialog.ConfirmDialog;
import com.quaritra.allbase.view.activity.tools.confirmdialog.ConfirmDialoglistener;
import com.quaritra.allbase.view.base.BaseActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the device service listener, the click handler for every
 * screen's buttons, the receiver of BIS scan results and the list's item click handler; the static
 * instance is passed to the presenter for each of these roles.
 */
public class AuracastAssistantActivity extends BaseActivity<IAuracastAssistantActivity, AuracastAssistantPresenter> implements IAuracastAssistantActivity, BesServiceListener, View.OnClickListener, IAuracastAssistantPresenter.BisScanListener, AdapterView.OnItemClickListener {

    /**
     * Also used by onOptionsItemSelected to tell the source list, titled with this text, apart
     * from the info screen, titled with a source name.
     */
    public String cur_title = "Auracast Assistant";
    /**
     * Set by setInstance, initLayout and initInfoLayoutView, and cleared by removeInstance; serves
     * as the Context and listener for presenter calls, dialogs and the adapter.
     */
    private static AuracastAssistantActivity instance;

    /**
     * Holds the last decoded QR text, which is shown in scan_QR_result and sent to the presenter.
     */
    public String QRresult = "";

    @Override
    protected AuracastAssistantPresenter createPresenter() {
        return new AuracastAssistantPresenter();
    }

    @Override
    protected void initBeforeSetContent() {

        // Built before any content is set; the device itself is added only when connect is
        // clicked, so one config is reused for every connection attempt.
        mServiceConfig = new BesServiceConfig();
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);
        mServiceConfig.setUSER_FLAG(0);
        mServiceConfig.setTotaConnect(true);
        mServiceConfig.setUseTotaV2(true);

    }


    @Override
    protected void bindView() {
        mBindView();
    }

    /**
     * Binds the connect-screen views; it must run again after every
     * setContentView(R.layout.act_connect), because the old references belong to the discarded
     * layout.
     */
    private void mBindView() {

        pick_device = (Button) findViewById(R.id.pick_device_ble);
        pick_spp_device = (Button) findViewById(R.id.pick_device);
        connect_device = (Button) findViewById(R.id.connect_device);
        device_address = (TextView) findViewById(R.id.device_address);
        device_name = (TextView) findViewById(R.id.device_name);

    }

    @Override
    protected void initView() {
        mInitView();
    }

    /**
     * Depends on mBindView having run, since it sets listeners on the buttons that mBindView
     * finds; the SPP picker is hidden, so only the BLE picker is reachable.
     */
    private void mInitView() {

        inittoolbar(cur_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        loadanimdrawable();

        pick_spp_device.setVisibility(View.GONE);
        pick_device.setVisibility(View.VISIBLE);

        // The static instance must already point at this activity here, or the buttons get a null
        // listener.
        pick_device.setOnClickListener(instance);
        connect_device.setOnClickListener(instance);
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
     * Stops the presenter's BIS advertisement scan when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.stopScanBisAdv();
    }

    /**
     * Handles two kinds of result: the device picker under REQUEST_CODE_SCAN and the ZXing QR
     * scanner; any result other than RESULT_OK returns before either branch.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_SCAN) {
            onPickDevice(resultCode, data);
        }
        // Runs for every request code, including the picker's; ZXing returns null for request
        // codes that are not its own, so the picker result skips this block.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            if (result.getContents() == null) {

                // Reached when the scanner returns OK but with no content.
                ActivityUtils.showToast("扫描取消");
            } else {
                QRresult = result.getContents();
                scan_QR_result.setText(QRresult);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The decoded text is passed through str2HexStr and then toBytes before
                        // the presenter sends it.
                        mPresenter.sendQRData(ArrayUtil.toBytes(ArrayUtil.str2HexStr(QRresult)));
                    }
                });
            }
        }

    }

    /**
     * Set only by onPickDevice; a null mHmDevice makes the connect button do nothing.
     */
    BluetoothDevice mDevice;
    HmDevice mHmDevice;

    /**
     * Reads the HmDevice from the "BES_SCAN_RESULT" extra and resolves a BluetoothDevice by its
     * BLE address when BLE is the preferred protocol, otherwise by its device MAC; a missing name
     * is shown as the text "null".
     */
    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");


            mDevice = BtHeleper.getBluetoothAdapter(instance).getRemoteDevice(mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            device_address.setText(mDevice.getAddress());
            device_name.setText(mDevice.getName() == null ? "null" : mDevice.getName());
        }
    }


    /**
     * Up navigation depends on the current layout: if the connect button exists, this is the
     * connect screen and the activity finishes; a title equal to cur_title means the source list,
     * which disconnects and goes back to connecting; any other title means the info screen, which
     * returns to the list without rescanning. An info screen whose source name equals cur_title
     * takes the list branch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (findViewById(R.id.connect_device) != null) {
                finish();
            } else if (tv_title.getText().equals(cur_title)) {
                resetUI();
            } else {
                initLayout(false);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the source lists and the selection before disconnecting, then rebuilds the connect
     * screen and its bindings.
     */
    private void resetUI() {
        resetDataList();
        mPresenter.disconnect();
        setContentView(R.layout.act_connect);
        mBindView();
        mInitView();

    }


    BesServiceConfig mServiceConfig;

    private Button pick_device, pick_spp_device, connect_device;
    private TextView device_address;
    private TextView device_name;

    /**
     * One handler serves all three layouts; only the ids present on the current layout can fire.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_device_ble:
                mPresenter.pickDecice(instance, SCAN_BLE);
                break;
            case R.id.connect_device:
                // Connecting is ignored until a device has been picked.
                if (mHmDevice == null) return;
                // The loading animation is dismissed by onTotaConnectState or by state 444.
                loadinganim();
                mServiceConfig.setDevice(mHmDevice);
                mPresenter.connectDevice(mServiceConfig, instance, instance);
                break;
            case R.id.refresh:
                // Refresh drops every known source and the selection before scanning again, so old
                // row indices are no longer used.
                resetDataList();
                mPresenter.startScanBisAdv(instance, instance);
                break;
            case R.id.scan_complete:
                mPresenter.stopScanBisAdv();
                break;
            case R.id.scan_QR:
                scanQR();
                break;
            case R.id.leave_btn:
                Log.i(TAG, "leave_btn onClick: --------");
                showComfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the scan first, then swaps in fresh lists; the adapter reads these fields on every
     * call, so it sees the new lists. The selection returns to -1 because no old index is valid
     * anymore.
     */
    private void resetDataList() {
        mPresenter.stopScanBisAdv();
        deviceList = new ArrayList<>();
        nameList = new ArrayList<>();
        dataList = new ArrayList<>();
        bitStrList = new ArrayList<>();
        statusList = new ArrayList<>();
        bisPlayList = new ArrayList<>();
        bisInfoList = new ArrayList<>();
        selectIndex = -1;
    }

    /**
     * Launches the ZXing capture screen with the orientation locked and the beep off; the result
     * comes back through onActivityResult.
     */
    public void scanQR() {

        IntentIntegrator intentIntegrator = new IntentIntegrator(instance);

        //设置是否锁定竖直
        intentIntegrator.setOrientationLocked(true);
        //关闭声音
        intentIntegrator.setBeepEnabled(false);
        //设置打开摄像头
        intentIntegrator.initiateScan();

    }

    /**
     * Only logs; errors do not change the UI.
     */
    @Override
    public void onErrorMessage(int errorCode, HmDevice device) {
        Log.i(TAG, "onErrorMessage: ------------");
    }

    /**
     * Handles three state codes on the UI thread and ignores the rest. State 444 returns to the
     * connect screen. State 4609 marks the selected row as joined and keeps stateStr as the
     * sampling rate. State 4610 keeps stateStr as the channel count.
     */
    @Override
    public void onStateChangedMessage(final int state, final String stateStr, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 444) {
                    loadingDialog.dismiss();
                    resetDataList();
                    setContentView(R.layout.act_connect);
                    mBindView();
                    mInitView();
                } else if (state == 4609) {
                    // A 4609 report is dropped when no source is selected, since there is no row
                    // to mark.
                    if (selectIndex == -1) return;
                    // The remove/add pair at one index replaces the element and keeps the list
                    // size unchanged.
                    bisInfoList.remove(selectIndex);
                    bisInfoList.add(selectIndex, true);
                    statusList.remove(selectIndex);
                    statusList.add(selectIndex, "Joined");
                    bisPlayList.remove(selectIndex);
                    bisPlayList.add(selectIndex, true);
                    adapter.notifyDataSetChanged();
                    sampling_rate_str = stateStr;


                    // sampling_rate is null until the info screen has been built; the stored
                    // string is shown when that screen opens later.
                    if (sampling_rate != null) sampling_rate.setText(sampling_rate_str);
                } else if (state == 4610) {
                    // Any value other than "1" gets the stereo suffix: "1" gives "1(MONO)" and "2"
                    // gives "2(Left,Right)".
                    number_of_channel_str = stateStr + (stateStr.equals("1") ? "(MONO)" : "(Left,Right)");
                    if (number_of_channel != null)
                        number_of_channel.setText(number_of_channel_str);
                }

            }
        });
    }

    /**
     * Only logs.
     */
    @Override
    public void onSuccessMessage(int code, HmDevice device) {
        Log.i(TAG, "onSuccessMessage: ------------");
    }

    /**
     * On success, switches to the source list and starts scanning; on failure, only hides the
     * spinner and stays on the connect screen.
     */
    @Override
    public void onTotaConnectState(final boolean success, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                if (success) {
                    initLayout(true);
                }
            }
        });
    }

    Button refresh, scan_complete, scan_QR;
    TextView scan_QR_result;
    /**
     * needLoad true starts a fresh BIS scan, as after connecting; false only redraws the existing
     * lists, as when returning from the info screen or after leaving or cancelling. Every view is
     * rebound because setContentView replaces them, and a new adapter is created that reads the
     * same shared lists.
     */
    public void initLayout(boolean needLoad) {
        setContentView(R.layout.activity_auracastassistant);
        instance = this;

        inittoolbar(cur_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        refresh = (Button) findViewById(R.id.refresh);
        scan_complete = (Button) findViewById(R.id.scan_complete);
        bis_devices = (ListView) findViewById(R.id.bis_devices);
        scan_QR = (Button) findViewById(R.id.scan_QR);
        scan_QR_result = (TextView) findViewById(R.id.scan_QR_result);

        refresh.setOnClickListener(instance);
        scan_complete.setOnClickListener(instance);
        scan_QR.setOnClickListener(instance);

        adapter = new BisDeviceAdapter();
        bis_devices.setOnItemClickListener(instance);
        bis_devices.setAdapter(adapter);
        if (needLoad) {
            mPresenter.startScanBisAdv(instance, instance);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Skips devices already listed, using BluetoothDevice equality, so repeated advertisements add
     * no rows.
     */
    @Override
    public void onBisScanResult(BluetoothDevice device, String name, String bitStr, byte[] data) {
        if (!deviceList.contains(device)) {

            String saveNames = (String) SPHelper.getPreference(instance, HISTORY_DEVICE_LIST_KEY, "");


            // A plain substring test against the stored history string: a source named "TV" moves
            // to the top if "<-->Living TV" was saved. Matching names are inserted at index 0 in
            // every list, and others are appended at the end.
            if (saveNames.contains(name)) {
                deviceList.add(0, device);
                nameList.add(0, name);
                dataList.add(0, data);
                bitStrList.add(0, bitStr);
                statusList.add(0, "");
                bisPlayList.add(0, false);
                bisInfoList.add(0, false);
            } else {
                deviceList.add(device);
                nameList.add(name);
                dataList.add(data);
                bitStrList.add(bitStr);
                statusList.add("");
                bisPlayList.add(false);
                bisInfoList.add(false);
            }

            adapter.notifyDataSetChanged();

        }
    }

    /**
     * The same index in each list describes one source. statusList holds "" or "Joined",
     * bisPlayList drives the sound icon and bisInfoList drives the info button.
     */
    private List<BluetoothDevice> deviceList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private List<byte[]> dataList = new ArrayList<>();
    private List<String> bitStrList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();

    private List<Boolean> bisPlayList = new ArrayList<>();
    private List<Boolean> bisInfoList = new ArrayList<>();


    /**
     * Stops the scan and ignores a tap on the already selected row. If another source is selected,
     * it is sent stop data, its row is cleared and the list is rebuilt before the new one is
     * chosen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPresenter.stopScanBisAdv();
        if (position == selectIndex) return;

        Log.i(TAG, "onItemClick selectIndex0: ----->" + selectIndex);
        if (selectIndex != -1) {
            mPresenter.sendStopData(dataList.get(selectIndex));
            bisInfoList.remove(selectIndex);
            bisInfoList.add(selectIndex, false);
            bisPlayList.remove(selectIndex);
            bisPlayList.add(selectIndex, false);
            statusList.remove(selectIndex);
            statusList.add(selectIndex, "");
            selectIndex = -1;
            initLayout(false);
        }


        // History is one preference string with each joined name prefixed by "<-->": after joining
        // A and then B it reads "<-->A<-->B".
        String saveNames = (String) SPHelper.getPreference(instance, HISTORY_DEVICE_LIST_KEY, "");

        if(!saveNames.contains(nameList.get(position))){
            saveNames +=  ("<-->"+nameList.get(position));

            SPHelper.putPreference(instance, HISTORY_DEVICE_LIST_KEY, saveNames);

        }

        // The selection must be set first, because the following lines read by selectIndex rather
        // than by position.
        adapter.addSelectState(position);
        infoViewTitle = nameList.get(selectIndex);
        byte[] data = dataList.get(selectIndex);
        // Needs at least three bytes in the data; commas are stripped from toHex's output, leaving
        // "0x" followed by the hex of the first three bytes.
        broadcast_id_str = "0x" + ArrayUtil.toHex(new byte[]{data[0], data[1], data[2]}).replace(",", "");
        String bitStr = bitStrList.get(selectIndex);
        // A last character of "1" in bitStr asks the user for a broadcast code before joining;
        // otherwise the join is sent with an empty code. bitStr must be non-empty, or substring
        // throws.
        if (bitStr.substring(bitStr.length() - 1, bitStr.length()).equals("1")) {
            adapter.notifyDataSetChanged();
            showBisCodeDialog("Please Enter Your Broadcast Code");
        } else {
            mPresenter.sendJoinData(dataList.get(selectIndex), new byte[]{});
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts the entered code with str2HexStr and toBytes and copies it into a 16-byte array,
     * leaving unused bytes zero. A conversion longer than 16 bytes makes arraycopy throw.
     * Cancelling clears the selected row's flags and the selection without sending stop data.
     */
    private void showBisCodeDialog(String msg) {
        BisCodeDialog bisCodeDialog = new BisCodeDialog(instance, msg, new BisCodeDialoglistener() {
            @Override
            public void confirmYesWithText(BisCodeDialog dialog, String bisCode) {
                Log.i(TAG, "confirmYesWithText: --------" + bisCode);
                byte[] mBisCode = new byte[16];
                byte[] mBisCodeHex = ArrayUtil.toBytes(ArrayUtil.str2HexStr(bisCode));
                System.arraycopy(mBisCodeHex, 0, mBisCode, 0, mBisCodeHex.length);
                mPresenter.sendJoinData(dataList.get(selectIndex), mBisCode);
                dialog.dismiss();
            }

            @Override
            public void confirmNo() {

                bisInfoList.remove(selectIndex);
                bisInfoList.add(selectIndex, false);
                bisPlayList.remove(selectIndex);
                bisPlayList.add(selectIndex, false);
                selectIndex = -1;

                initLayout(false);

            }
        });


        // Showing the dialog is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bisCodeDialog.show();
            }
        });

    }


    /**
     * Opened by the info screen's leave button and needs selectIndex to still point at the joined
     * source. Confirming sends stop data, clears that row and returns to the list.
     */
    private void showComfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(instance, "Do you want to leave this source?", new ConfirmDialoglistener() {
            @Override
            public void confirmYes() {
                mPresenter.sendStopData(dataList.get(selectIndex));

                bisInfoList.remove(selectIndex);
                bisInfoList.add(selectIndex, false);
                bisPlayList.remove(selectIndex);
                bisPlayList.add(selectIndex, false);
                statusList.remove(selectIndex);
                statusList.add(selectIndex, "");
                selectIndex = -1;
                initLayout(false);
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
     * These belong to the info layout and stay null until initInfoLayoutView has run.
     */
    private TextView broadcast_id, number_of_channel, sampling_rate;
    private Button leave_btn;

    /**
     * Shows the strings already cached by onItemClick and the state callbacks, under the selected
     * source's name as title.
     */
    private void initInfoLayoutView() {
        setContentView(R.layout.activity_auracastassistantinfo);
        instance = this;

        inittoolbar(infoViewTitle);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        broadcast_id = (TextView) findViewById(R.id.broadcast_id);
        number_of_channel = (TextView) findViewById(R.id.number_of_channel);
        sampling_rate = (TextView) findViewById(R.id.sampling_rate);
        leave_btn = (Button) findViewById(R.id.leave_btn);
        leave_btn.setOnClickListener(instance);

        broadcast_id.setText(broadcast_id_str);
        number_of_channel.setText(number_of_channel_str);
        sampling_rate.setText(sampling_rate_str);
    }

    BisDeviceAdapter adapter;
    ListView bis_devices;

    /**
     * -1 means no source is selected.
     */
    private int selectIndex = -1;

    private String infoViewTitle = "";
    private String broadcast_id_str = "";
    private String number_of_channel_str = "";
    private String sampling_rate_str = "";

    /**
     * Preference key for the history string of joined source names.
     */
    private String HISTORY_DEVICE_LIST_KEY = "HISTORY_DEVICE_LIST_KEY";

    /**
     * Reads the activity's lists directly; the row count comes from deviceList, and getItem
     * returns only the position.
     */
    public class BisDeviceAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return deviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through ViewHolder, so every visibility is set on each call; otherwise
         * a reused row would keep the previous row's icons.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(instance).inflate(R.layout.bis_device_item, parent, false);
                holder = new ViewHolder();
                holder.mName = (TextView) convertView.findViewById(R.id.name);
                holder.mStatus = (TextView) convertView.findViewById(R.id.status);
                holder.join_mark_text = (TextView) convertView.findViewById(R.id.join_mark_text);
                holder.join_mark_button = (Button) convertView.findViewById(R.id.join_mark_button);
                holder.bis_icon_need_code = (ImageView) convertView.findViewById(R.id.bis_icon_need_code);
                holder.bis_icon_sound = (ImageView) convertView.findViewById(R.id.bis_icon_sound);
                holder.bis_btn_info = (ImageView) convertView.findViewById(R.id.bis_btn_info);
                holder.bis_icon_exit = (ImageView) convertView.findViewById(R.id.bis_icon_exit);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.bis_icon_need_code.setVisibility(View.GONE);
            holder.bis_icon_sound.setVisibility(bisPlayList.get(position) ? View.VISIBLE : View.GONE);

            holder.bis_btn_info.setVisibility(bisInfoList.get(position) ? View.VISIBLE : View.GONE);

            holder.mName.setText(nameList.get(position));
            holder.mStatus.setText(statusList.get(position));

            // The joining marker shows on the selected row until a 4609 report sets its status to
            // "Joined".
            if (selectIndex == position && statusList.get(position).length() == 0) {
                holder.join_mark_text.setVisibility(View.VISIBLE);
                holder.join_mark_button.setVisibility(View.GONE);
            } else {
                holder.join_mark_text.setVisibility(View.GONE);
                holder.join_mark_button.setVisibility(View.GONE);
            }

            if (selectIndex == position) {
                holder.bis_icon_exit.setVisibility(View.VISIBLE);
                // Tags encode both action and row: row 3 gets exit tag 20003 and info tag 103, and
                // onClick decodes them by range.
                holder.bis_icon_exit.setTag(position + 20000);
                holder.bis_icon_exit.setOnClickListener(adapter);
            } else {
                holder.bis_icon_exit.setVisibility(View.GONE);
            }
            holder.bis_btn_info.setTag(position + 100);
            holder.bis_btn_info.setOnClickListener(adapter);

            String bitStr = bitStrList.get(position);
            if (bitStr.substring(bitStr.length() - 1, bitStr.length()).equals("1")) {
                holder.bis_icon_need_code.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        private class ViewHolder {
            TextView mName;
            TextView mStatus;
            TextView join_mark_text;
            Button join_mark_button;

            ImageView bis_btn_info;

            ImageView bis_icon_exit;
            ImageView bis_icon_need_code;
            ImageView bis_icon_sound;
        }

        /**
         * Tags above 19999 leave the selected source, acting on selectIndex rather than the tagged
         * row, which is safe only because the exit icon appears on the selected row alone. Tags
         * below 10000 open the info screen. Tags from 10000 to 19999 call refreshJoinState, which
         * info tags reach only once the position is 9900 or more.
         */
        @Override
        public void onClick(View v) {
            Log.i(TAG, "bis_btn_info: ---BisDeviceAdapter onClick: -------------" + v.getTag());
            if ((int) v.getTag() > 19999) {
                mPresenter.sendStopData(dataList.get(selectIndex));
                bisInfoList.remove(selectIndex);
                bisInfoList.add(selectIndex, false);
                bisPlayList.remove(selectIndex);
                bisPlayList.add(selectIndex, false);
                statusList.remove(selectIndex);
                statusList.add(selectIndex, "");
                selectIndex = -1;
                adapter.notifyDataSetChanged();
            } else if ((int) v.getTag() < 10000) {
                initInfoLayoutView();
            } else {
                Log.i(TAG, "bis_btn_info: ---BisDeviceAdapter onClick: -------------" + v.getTag());
                mPresenter.refreshJoinState();
            }

        }

        /**
         * Only sets the selection; the caller must notify the adapter to redraw.
         */
        public void addSelectState(int position) {
            selectIndex = position;
        }


    }


    /**
     * The connect screen is the first layout shown.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.act_connect;
    }

    /**
     * Defers to the default back handling, unlike the Up button, which steps between screens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
