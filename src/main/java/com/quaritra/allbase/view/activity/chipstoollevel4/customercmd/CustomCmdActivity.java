/*
 * Custom command: pick and connect a device over TOTA (SPP or BLE), then type a command as text or
 * hex and send it in the 0x6308 frame (padded to 256 bytes, or with its own length) or raw; the
 * device's replies show as hex. Commands are saved one per line in a file of the CustomCmd
 * folder; the saved list picks one back or deletes it, and Import switches to another file.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customercmd;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.service.customcmd.CustomCmdCMD;
import com.quaritra.allbase.bluetooth.service.customcmd.CustomCmdConstants;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.TotaToolActivity;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.sdk.device.HmDevice;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CustomCmdActivity extends TotaToolActivity<ICustomCmdActivity, CustomCmdPresenter> implements ICustomCmdActivity, RemoveUserinfoListner {
    public static CustomCmdActivity instance;

    private EditText cmd_ed;
    private Spinner datamode;
    private RadioButton use_cmd_header, cmd_need_efffective_length_yes;
    private TextView file_path, cur_cmd_info, receive_info, login_account_textview;
    PopupWindow mCmdPopup;
    private File mCmdFile;
    private final List<Select> mCommands = new ArrayList<>();

    @Override
    protected CustomCmdPresenter createPresenter() {
        return new CustomCmdPresenter();
    }

    @Override
    protected String toolTitle() {
        return "Custom Command";
    }

    @Override
    protected void pickDevice(int scan) {
        mPresenter.pickDecice(instance, scan);
    }

    @Override
    protected void connectDevice(BesServiceConfig config) {
        mPresenter.connectDevice(config, instance, instance);
    }

    @Override
    protected void disconnect() {
        mPresenter.stopSpp();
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
        if (requestCode == 1281 && resultCode == 1282) {
            loadCommands(new File(data.getStringExtra("getFilePath")));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            default:
                super.onClick(view);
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

    @Override
    protected void initlayout() {
        showToolLayout(R.layout.activity_cuscmd, R.id.data_send, R.id.cmd_save, R.id.ImportCmd, R.id.login_account_textview, R.id.account_login_detete, R.id.spp_stop);
        cmd_ed = findViewById(R.id.cmd_ed);
        datamode = findViewById(R.id.datamode);
        use_cmd_header = findViewById(R.id.use_cmd_header);
        cmd_need_efffective_length_yes = findViewById(R.id.cmd_need_efffective_length_yes);
        file_path = findViewById(R.id.file_path);
        cur_cmd_info = findViewById(R.id.cur_cmd_info);
        receive_info = findViewById(R.id.receive_info);
        login_account_textview = findViewById(R.id.login_account_textview);
        loadCommands(new File(getExternalFilesDir(CustomCmdConstants.CUSTOM_CMD_SAVE_FOLDER), "saved_cmd.txt"));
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
}
