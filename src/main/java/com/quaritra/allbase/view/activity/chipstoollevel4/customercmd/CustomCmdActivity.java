/*
 * Custom command: pick and connect a device over TOTA (SPP or BLE), then type a command as text or
 * hex and send it in the 0x6308 frame (padded to 256 bytes, or with its own length) or raw; the
 * device's replies show as hex. Commands are saved one per line in a file of the CustomCmd
 * folder; the saved list picks one back or deletes it, and Import switches to another file.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customercmd;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.service.customcmd.CustomCmdCMD;
import com.quaritra.allbase.bluetooth.service.customcmd.CustomCmdConstants;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BaseActivity;
import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CustomCmdActivity extends BaseActivity<ICustomCmdActivity, CustomCmdPresenter> implements ICustomCmdActivity, BesServiceListener, View.OnClickListener, RemoveUserinfoListner {
    public static CustomCmdActivity instance;

    public String cur_title = "Custom Command";
    private Button pick_device, pick_device_ble, connect_device;
    private TextView device_address, device_name;
    private EditText cmd_ed;
    private Spinner datamode;
    private RadioButton use_cmd_header, cmd_need_efffective_length_yes;
    private TextView file_path, cur_cmd_info, receive_info, login_account_textview;
    PopupWindow mCmdPopup;
    private File mCmdFile;
    private final List<Select> mCommands = new ArrayList<>();
    HmDevice mHmDevice;
    BesServiceConfig mServiceConfig;

    @Override
    protected CustomCmdPresenter createPresenter() {
        return new CustomCmdPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        mServiceConfig = new BesServiceConfig();
    }

    @Override
    protected void bindView() {
        pick_device = findViewById(R.id.pick_device);
        pick_device_ble = findViewById(R.id.pick_device_ble);
        connect_device = findViewById(R.id.connect_device);
        device_address = findViewById(R.id.device_address);
        device_name = findViewById(R.id.device_name);
        loadanimdrawable();
    }

    @Override
    protected void initView() {
        inittoolbar(cur_title);
        pick_device.setOnClickListener(instance);
        pick_device_ble.setOnClickListener(instance);
        pick_device_ble.setVisibility(View.VISIBLE);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 736 && resultCode == RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            BluetoothAdapter adapter = BtHeleper.getBluetoothAdapter(instance);
            String address = mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            device_address.setText(device.getAddress());
            device_name.setText(device.getName());
        } else if (requestCode == 1281 && resultCode == 1282) {
            loadCommands(new File(data.getStringExtra("getFilePath")));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mPresenter.stopSpp();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pick_device:
                mPresenter.pickDecice(instance, 992);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
                break;
            case R.id.pick_device_ble:
                mPresenter.pickDecice(instance, 993);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
                break;
            case R.id.connect_device:
                if (mHmDevice == null) {
                    ActivityUtils.showToast(R.string.connect_failed);
                    return;
                }
                loadinganim();
                if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_BLE) {
                    mServiceConfig.setServiceUUID(BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID);
                    mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID);
                    mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_TOTA_DESCRIPTOR_OTA_UUID);
                } else {
                    mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
                }
                mServiceConfig.setDevice(mHmDevice);
                mServiceConfig.setTotaConnect(true);
                mServiceConfig.setUseTotaV2((boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true));
                mPresenter.connectDevice(mServiceConfig, instance, instance);
                break;
            case R.id.data_send:
                sendCommand(cmd_ed.getText().toString());
                break;
            case R.id.cmd_save:
                mCommands.add(new Select(cmd_ed.getText().toString()));
                saveCommands();
                break;
            case R.id.ImportCmd:
                mPresenter.selectfile(instance, 1281);
                break;
            case R.id.login_account_textview:
                showCommands();
                break;
            case R.id.account_login_detete:
                cmd_ed.setText("");
                break;
            case R.id.spp_stop:
                mPresenter.stopSpp();
                break;
            case R.id.tv_title:
            case R.id.done:
                loginfo.setVisibility(loginfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /** Text mode sends the text's bytes, hex mode the bytes the hex spells. */
    private void sendCommand(String cmd) {
        int type = datamode.getSelectedItemPosition();
        if (use_cmd_header.isChecked() && !cmd_need_efffective_length_yes.isChecked()) {
            mPresenter.sendCustomCmd(cmd, type);
            cur_cmd_info.setText(ArrayUtil.toHex(CustomCmdCMD.showinfo));
            return;
        }
        byte[] data = type == 0 ? cmd.getBytes(StandardCharsets.UTF_8) : ArrayUtil.toBytes(cmd);
        if (use_cmd_header.isChecked()) {
            data = new CmdInfo(CustomCmdConstants.OP_TOTA_SET_CUSTOMER_CMD, data).toBytes();
        }
        mPresenter.sendCustomCommand(data);
        cur_cmd_info.setText(ArrayUtil.toHex(data));
    }

    private void loadCommands(File file) {
        mCmdFile = file;
        mCommands.clear();
        try {
            if (file.exists()) {
                for (String line : Files.readAllLines(file.toPath())) {
                    if (line.length() > 0) {
                        mCommands.add(new Select(line));
                    }
                }
            }
        } catch (IOException e) {
            addlog(e.toString());
        }
        file_path.setText(file.getAbsolutePath());
    }

    private void saveCommands() {
        StringBuilder lines = new StringBuilder();
        for (Select select : mCommands) {
            lines.append(select.getCmd()).append('\n');
        }
        try {
            Files.write(mCmdFile.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            addlog(e.toString());
        }
    }

    private void showCommands() {
        View view = LayoutInflater.from(instance).inflate(R.layout.cmdlistview, null);
        ListView list = view.findViewById(R.id.select_listview);
        list.setAdapter(new ArrayAdapter<Select>(instance, R.layout.cmd_item, mCommands) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    row = LayoutInflater.from(instance).inflate(R.layout.cmd_item, parent, false);
                }
                ((TextView) row.findViewById(R.id.account_textview)).setText(mCommands.get(position).getCmd());
                row.findViewById(R.id.account_textview).setOnClickListener(v -> {
                    cmd_ed.setText(mCommands.get(position).getCmd());
                    mCmdPopup.dismiss();
                });
                row.findViewById(R.id.delete_account_image).setOnClickListener(v -> removeuserinfosuccess(position, mCommands));
                return row;
            }
        });
        mCmdPopup = new PopupWindow(view, login_account_textview.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mCmdPopup.showAsDropDown(login_account_textview);
    }

    @Override
    public void removeuserinfosuccess(int deletenum, List<Select> acountlist) {
        acountlist.remove(deletenum);
        saveCommands();
        mCmdPopup.dismiss();
    }

    public void initlayout() {
        setContentView(R.layout.activity_cuscmd);
        inittoolbar(cur_title);
        logV = findViewById(R.id.logV);
        done = findViewById(R.id.done);
        loginfo = findViewById(R.id.loginfo);
        scr_policy = findViewById(R.id.scr_policy);
        cmd_ed = findViewById(R.id.cmd_ed);
        datamode = findViewById(R.id.datamode);
        use_cmd_header = findViewById(R.id.use_cmd_header);
        cmd_need_efffective_length_yes = findViewById(R.id.cmd_need_efffective_length_yes);
        file_path = findViewById(R.id.file_path);
        cur_cmd_info = findViewById(R.id.cur_cmd_info);
        receive_info = findViewById(R.id.receive_info);
        login_account_textview = findViewById(R.id.login_account_textview);
        for (int id : new int[]{R.id.data_send, R.id.cmd_save, R.id.ImportCmd, R.id.login_account_textview, R.id.account_login_detete, R.id.spp_stop, R.id.tv_title, R.id.done}) {
            findViewById(id).setOnClickListener(instance);
        }
        loadCommands(new File(getExternalFilesDir(CustomCmdConstants.CUSTOM_CMD_SAVE_FOLDER), "saved_cmd.txt"));
    }

    @Override
    public void onSuccessMessage(int succId, HmDevice hmDevice) {
    }

    @Override
    public void onTotaConnectState(boolean state, HmDevice hmDevice) {
        runOnUiThread(() -> {
            loadingDialog.dismiss();
            if (!state) {
                Toast.makeText(instance, R.string.connect_failed, Toast.LENGTH_LONG).show();
                return;
            }
            initlayout();
        });
    }

    @Override
    public void onErrorMessage(int errorId, HmDevice hmDevice) {
        runOnUiThread(() -> ActivityUtils.showToast(errorId == 771 ? R.string.tota_not_connected : R.string.connect_failed));
    }

    @Override
    public void onStateChangedMessage(int msgId, String msg, HmDevice hmDevice) {
        runOnUiThread(() -> {
            if (msgId == 772 || msgId == 25353) {
                receive_info.setText(msg);
                addlog(msg);
            } else if (msgId == 444) {
                loadingDialog.dismiss();
                ActivityUtils.showToast(R.string.connect_failed);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_connect;
    }
}
