/*
 * Connects to a device over SPP with a TOTA service config, then sends it one chosen file through
 * the presenter, with the kind of file carried in curFileType. The device comes either from a
 * typed 17-character address or from a picker. The connection callbacks colour the device label,
 * and the click handlers later read that colour as their connection check. For a custom dial, a
 * background thread turns the chosen image into an indexed-colour buffer, writes it to storage and
 * sends it along with style and colour bytes. Every other kind sends the raw bytes of a picked
 * file. Progress and results come back through onStateChangedMessage and are applied on the UI
 * thread.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.service.customerdial.CustomerDialConstants;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial.MakeDialActivity;
import com.quaritra.allbase.view.base.BaseActivity;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CustomerDialActivity extends BaseActivity<ICustomerDialActivity, CustomerDialPresenter>
        implements ICustomerDialActivity, BesServiceListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, SwitchButton.OnCheckedChangeListener {
    /**
     * Set in setInstance and cleared in removeInstance. Almost every method passes it as the
     * context or listener, so they all depend on setInstance having run first, and they would pass
     * null after removeInstance.
     */
    private static CustomerDialActivity instance;
    EditText address_text;
    ProgressBar transfer_progress;
    TextView transfer_percent;
    Button start_transfer;
    TextView current_device;
    Button choose_device;
    Button choose_dial;
    Button choose_dfu_file, choose_old_file;
    TextView show_dial_dfu_path, show_old_file_path;
    ImageView show_dial_photo;
    RadioGroup radio_group_file_type;
    SwitchButton switchButton_use_diff_upgrade;

    BluetoothDevice mDevice;
    BesServiceConfig mServiceConfig;
    HmDevice mHmDevice;
    CustomerDialBean curDialBean;
    String curDfuFilePath = "";
    String curOldFilePath = "";
    /**
     * Only the dial result sets 2; the radio group sets every other value. The number goes to the
     * presenter unchanged as the transfer type.
     */
    int curFileType = 1;//1:online dial;2:customer dial;3:picture;4:font;5:tp;6:heart rate;7:language;8:ota boot
    /**
     * Remembers the last radio choice so that picking a regular file after a custom dial restores
     * that type instead of keeping 2.
     */
    int curRadioGroupCheck = 1;
    /**
     * An empty array means the dial conversion is still running. Null means getIndex8 refused the
     * conversion. Any other value is the finished buffer.
     */
    volatile byte[] index8BinData = new byte[0];
    /**
     * Set when Start is pressed before the dial conversion has finished. The conversion thread
     * then has startTransfer run on the UI thread, and startTransfer clears the flag.
     */
    boolean clickStart = false;


    @Override
    protected CustomerDialPresenter createPresenter() {
        return new CustomerDialPresenter();
    }

    @Override
    protected void initBeforeSetContent() {
        SPHelper.putPreference(instance, "BES_SAVE_LOG_NAME", "CustomerDial OTA");
        mServiceConfig = new BesServiceConfig();
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
        // TOTA v2 defaults to on when the preference has never been saved.
        boolean sharePreTotaV2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
        mServiceConfig.setUseTotaV2(sharePreTotaV2);
        mServiceConfig.setTotaConnect(true);
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customerdial;
    }

    @Override
    protected void bindView() {
        done = this.findViewById(R.id.done);
        loginfo = this.findViewById(R.id.loginfo);

        switchButton_use_diff_upgrade = this.findViewById(R.id.switchButton_use_diff_upgrade);
        choose_dial = this.findViewById(R.id.choose_dial);
        show_dial_photo = this.findViewById(R.id.show_dial_photo);
        radio_group_file_type = this.findViewById(R.id.radio_group_file_type);
        show_dial_dfu_path = this.findViewById(R.id.show_dial_dfu_path);
        show_old_file_path = this.findViewById(R.id.show_old_file_path);
        choose_dfu_file = this.findViewById(R.id.choose_dfu_file);
        choose_old_file = this.findViewById(R.id.choose_old_file);
        current_device = this.findViewById(R.id.current_device);
        choose_device = this.findViewById(R.id.choose_device);
        start_transfer = this.findViewById(R.id.start_transfer);
        transfer_percent = this.findViewById(R.id.transfer_percent);
        transfer_progress = this.findViewById(R.id.transfer_progress);

        address_text = this.findViewById(R.id.address_text);
        // Restores the address last saved by the choose_device click. An empty preference leaves
        // the field blank, so the next click opens the picker.
        String preference = (String) SPHelper.getPreference(instance, "CUSTOMER_DIAL_TEST_ADDRESS_KEY", "");
        address_text.setText(preference);
    }

    @Override
    protected void initView() {
        tv_title.setText("CUSTOMER DIAL");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        done.setOnClickListener(instance);
        tv_title.setOnClickListener(instance);
        switchButton_use_diff_upgrade.setOnCheckedChangeListener(instance);
        choose_dial.setOnClickListener(instance);
        choose_dfu_file.setOnClickListener(instance);
        choose_old_file.setOnClickListener(instance);

        choose_device.setOnClickListener(instance);
        start_transfer.setOnClickListener(instance);
        // The default is checked before the listener is attached, so onCheckedChanged does not
        // fire at startup. The chooser button is then labelled for the default type 1.
        radio_group_file_type.check(R.id.radio_button_file_type_online);
        radio_group_file_type.setOnCheckedChangeListener(instance);
        refreshUI(false);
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
        // Cancelled pickers are ignored, which also keeps data from being read when it may be
        // absent.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN) {
            onPickDevice(resultCode, data);
        } else if (requestCode == 513) {
            // The chosen dial arrives as a serialized CustomerDialBean, and its image path is
            // decoded again here only for the preview.
            curDialBean = (CustomerDialBean) data.getSerializableExtra("CUSTOMER_DIAL_CHOOSE_DIAL_KEY");
            Bitmap bitmap = BitmapFactory.decodeFile(curDialBean.getPath());
            show_dial_photo.setVisibility(View.VISIBLE);
            show_dial_photo.setImageBitmap(bitmap);
            start_transfer.setEnabled(true);
            start_transfer.setBackground(getDrawable(R.drawable.ota_button_bg));
            //exchange...
            curFileType = 2;
            // Because curFileType is 2, refreshUI keeps curDialBean, clears the DFU path label,
            // forces the diff switch off and relabels Start.
            refreshUI(true);

            //create index8.bin file
            clickStart = false;
            index8BinData = new byte[0];
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // On a device below Android 10 this returns null and the thread stops.
                    // index8BinData then stays null, and a later Start click ends at the
                    // select-file toast because dfu_data is null.
                    index8BinData = getIndex8(curDialBean.getPath());
                    if (index8BinData == null) {
                        return;
                    }
                    // The previous buffer file is removed before FileUtils writes the new one into
                    // the INDEX_8_BIN_FOLDER folder under the name index8 with a bin extension.
                    File oldIdx8File = new File("/storage/emulated/0//Android/data/com.talvazo.watch.dail/files/INDEX_8_BIN_FOLDER/index8.bin");
                    if (oldIdx8File.exists()) {
                        oldIdx8File.delete();
                    }
                    FileUtils.writeTOFile(index8BinData, "INDEX_8_BIN_FOLDER", "index8", "bin");
                    // This is where a Start click that came during the conversion gets carried
                    // out, on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (clickStart) {
                                startTransfer(index8BinData);
                            }
                        }
                    });
                }
            }).start();
        } else if (requestCode == 1279) {
            // A regular file is picked here. Its type comes back from curRadioGroupCheck, which
            // replaces a 2 left over from a dial.
            curDfuFilePath = data.getStringExtra("BES_KEY_USE_INTERNAL_FILE_ACCESS_CHOOSE_FILE");
            Log.i(TAG, "onActivityResult: -------" + curDfuFilePath);
            show_dial_dfu_path.setText(curDfuFilePath);
            start_transfer.setEnabled(true);
            start_transfer.setBackground(getDrawable(R.drawable.ota_button_bg));
            //exchange...
            curFileType = curRadioGroupCheck;
            refreshUI(true);
        } else if (requestCode == 1278) {
            // This is the base file for the diff option. It is only shown, with an "old file:"
            // prefix, and is logged in startTransfer.
            curOldFilePath = data.getStringExtra("BES_KEY_USE_INTERNAL_FILE_ACCESS_CHOOSE_FILE");
            show_old_file_path.setText("old file:"+curOldFilePath);
        }
    }
    /**
     * A device whose preferred protocol is BLE is looked up by its BLE address, and any other
     * device by its MAC. The label turns grey while connecting, and onTotaConnectState later
     * colours it green or red.
     */
    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            mDevice = BtHeleper.getBluetoothAdapter(instance).getRemoteDevice(
                    mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            current_device.setText(mDevice.getName() + "   " + mDevice.getAddress());
            current_device.setTextColor(getColor(R.color.btnDisableColor));
            choose_device.setText(getString(R.string.loading));
            mServiceConfig.setDevice(mHmDevice);
            mPresenter.connectDevice(mServiceConfig, instance, instance);
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any type change drops the previously picked file, so a file chosen for one type cannot
        // be sent as another.
        curDfuFilePath = "";
        show_dial_dfu_path.setText(curDfuFilePath);
        switch (checkedId) {
            case R.id.radio_button_file_type_online:
                curFileType = 1;
                refreshUI(false);
                break;
            case R.id.radio_button_file_type_font:
                curFileType = 4;
                refreshUI(false);
                break;
            case R.id.radio_button_file_type_picture:
                curFileType = 3;
                refreshUI(false);
                break;
            case R.id.radio_button_file_type_tp:
                curFileType = 5;
                refreshUI(false);
                break;
            case R.id.radio_button_file_type_heart_rate:
                curFileType = 6;
                refreshUI(false);
                break;
            case R.id.radio_button_file_type_language:
                curFileType = 7;
                refreshUI(false);
                break;
            case R.id.radio_button_file_type_ota_boot:
                curFileType = 8;
                refreshUI(false);
                break;
        }
        // Copied after the switch, so an unmatched id leaves both fields holding the previous
        // curFileType.
        curRadioGroupCheck = curFileType;
    }


    /**
     * isStart selects which button gets relabelled: the Start button after a file or dial is
     * chosen, or the chooser button after a radio change. For example, with curFileType 4 and
     * isStart false, the chooser reads "choose" followed by the font-library string. Any type
     * other than 2 also hides the dial preview and drops curDialBean.
     */
    private void refreshUI(boolean isStart) {
        if (curFileType != 2) {
            show_dial_photo.setVisibility(View.GONE);
            curDialBean = null;
        } else {
            show_dial_dfu_path.setText("");
        }
        String fileTypeStr = "";
        if (curFileType == 1) {
            fileTypeStr = getString(R.string.choose_online_dial);
        } else if (curFileType == 2) {
            fileTypeStr = getString(R.string.customer_dial);
            switchButton_use_diff_upgrade.setChecked(false);
        } else if (curFileType == 3) {
            fileTypeStr = getString(R.string.choose_picture);
        } else if (curFileType == 4) {
            fileTypeStr = getString(R.string.choose_font_library);
        } else if (curFileType == 5) {
            fileTypeStr = getString(R.string.choose_tp_firmware);
        } else if (curFileType == 6) {
            fileTypeStr = getString(R.string.choose_heart_rate_firmware);
        } else if (curFileType == 7) {
            fileTypeStr = getString(R.string.choose_language_packet);
        } else if (curFileType == 8) {
            fileTypeStr = "ota boot";
        }
        if (isStart) {
            start_transfer.setText(getString(R.string.start_ota) + " " + fileTypeStr);
        } else {
            choose_dfu_file.setText(getString(R.string.choose) + " " + fileTypeStr);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going back disconnects before finishing, so the link does not outlive the screen.
            mPresenter.disconnect();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                loginfo.setVisibility(View.VISIBLE);
                break;
            case R.id.done:
                loginfo.setVisibility(View.GONE);
                break;
            case R.id.start_transfer:
                LOG(TAG, "click start_transfer");
                byte[] dfu_data;
                // Green is set only when onTotaConnectState reports a connection, so any other
                // colour (grey while connecting, red after a failure) blocks the transfer.
                if (current_device.getCurrentTextColor() != getColor(R.color.green)) {
                    showToast(getString(R.string.pleaseCheckTheConnection));
                    return;
                }
                if (curFileType == 2) {
                    if (curDialBean == null) {
                        showToast(getString(R.string.pleaseSelectOTAFile));
                        return;
                    } else {
                        // An empty buffer means the conversion is still running. The click is
                        // recorded, the button is disabled and relabelled, and the worker thread
                        // starts the transfer when it finishes.
                        if (index8BinData != null && index8BinData.length == 0) {
                            clickStart = true;
                            start_transfer.setEnabled(false);
                            start_transfer.setText(getString(R.string.upgradeUnderWay));
                            return;
                        }
                    }
                } else if (curDfuFilePath.length() == 0 || (curDfuFilePath.length() > 0 && !new File(curDfuFilePath).exists())) {
                    showToast(getString(R.string.pleaseSelectOTAFile));
                    return;
                }
                dfu_data = curFileType == 2 ? index8BinData : changePathToData(curDfuFilePath);
                // Catches a null dial buffer (older Android) and an empty file read, since
                // changePathToData returns an empty array on failure.
                if (dfu_data == null || dfu_data.length == 0) {
                    showToast(getString(R.string.pleaseSelectOTAFile));
                    return;
                }
                startTransfer(dfu_data);
                break;
            case R.id.choose_device:
                SPHelper.putPreference(instance, "CUSTOMER_DIAL_TEST_ADDRESS_KEY", address_text.getText().toString());
                // 17 characters matches a colon-separated MAC such as 00:11:22:33:44:55. Such an
                // address connects directly as SPP without scanning; any other length opens the
                // picker. The text is saved first either way.
                if (address_text.getText().length() == 17) {
                    mHmDevice = new HmDevice();
                    mHmDevice.setPreferredProtocol(DeviceProtocol.PROTOCOL_SPP);
                    mHmDevice.setDeviceMAC(address_text.getText().toString());
                    mDevice = BtHeleper.getBluetoothAdapter(instance).getRemoteDevice(
                            mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
                    current_device.setText(mDevice.getName() + "   " + mDevice.getAddress());
                    current_device.setTextColor(getColor(R.color.btnDisableColor));
                    choose_device.setText(getString(R.string.loading));
                    mServiceConfig.setDevice(mHmDevice);
                    mPresenter.connectDevice(mServiceConfig, instance, instance);
                } else {
                    mPresenter.pickDecice(instance, SCAN_SPP);
                }
                break;
            case R.id.choose_dial:
                // A dial can only be made once the device label is green. The result comes back
                // under request code 513.
                if (current_device.getCurrentTextColor() != getColor(R.color.green)) {
                    showToast(getString(R.string.pleaseCheckTheConnection));
                    return;
                }
                ActivityUtils.gotoActForResult(new Intent(), 513, instance, MakeDialActivity.class);
                break;
            case R.id.choose_dfu_file:
                // The flag is stored before the chooser opens. Request code 1279 returns the file
                // to send, and 1278 returns the old file.
                SPHelper.putPreference(instance, "BES_KEY_USE_INTERNAL_FILE_ACCESS", true);
                FileUtils.fileToHex(instance, 1279);
                break;
            case R.id.choose_old_file:
                SPHelper.putPreference(instance, "BES_KEY_USE_INTERNAL_FILE_ACCESS", true);
                FileUtils.fileToHex(instance, 1278);
                break;
        }
    }

    /**
     * Collects the transfer arguments and hands them to the presenter. The button is disabled here
     * and is enabled again only when a new file or dial is chosen.
     */
    private void startTransfer(byte[] dfu_data) {
        clickStart = false;
        LOG(TAG, "curOldFilePath:--------" + curOldFilePath);
        LOG(TAG, "curDfuFilePath:--------" + curDfuFilePath);
        start_transfer.setEnabled(false);
        start_transfer.setText(getString(R.string.upgradeUnderWay));
        byte[] baseColor = new byte[0];
        if (curFileType == 2) {//dial
            byte[] args1 = ArrayUtil.intToBytesLittle(curDialBean.getStyle());
            int color = curDialBean.getColor();
            // A bean keeps a colour of -1 until one is set. Clamping to 0 stops the palette lookup
            // from indexing below the array.
            if (color < 0) {
                color = 0;
            }
            byte[] args2 = ArrayUtil.toBytes(CustomerDialConstants.CUSTOM_DIAL_COLORS[color].replace("#", ""));
            // Six bytes: the low two bytes of the little-endian style, then bytes 3, 2, 1 and 0 of
            // the parsed colour in reversed order. For example, parsed colour bytes 11 22 33 44
            // become 44 33 22 11.
            baseColor = new byte[]{args1[0], args1[1], args2[3], args2[2], args2[1], args2[0]};
        }
        // The diff flag is 1 when the switch is on and 0 otherwise. baseColor stays empty for
        // every type except 2.
        mPresenter.startTransfer(null,
                dfu_data
                , curFileType, switchButton_use_diff_upgrade.isChecked() ? 1 : 0
                , baseColor
        );
    }

    /**
     * The service calls this off the UI thread, so the view updates are posted. The label colour
     * set here is what the start and dial clicks check.
     */
    @Override
    public void onTotaConnectState(boolean isConnect, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isConnect) {
                    choose_device.setText(getString(R.string.change_device_tota_spp));
                    current_device.setTextColor(getColor(R.color.green));
                    showToast(R.string.connect_success);
                } else {
                    choose_device.setText(getString(R.string.change_device_tota_spp));
                    current_device.setTextColor(Color.RED);
                    showToast(R.string.connect_failed);
                }
            }
        });
    }

    @Override
    public void onSuccessMessage(int what, HmDevice device) {

    }

    /**
     * Any error marks the device red, which blocks the start and dial clicks until a reconnect
     * succeeds.
     */
    @Override
    public void onErrorMessage(int what, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                current_device.setTextColor(Color.RED);
                showToast(R.string.connect_failed);
            }
        });
    }

    /**
     * Only the listed codes change the screen; any other code does nothing. Code 774 treats the
     * message as a decimal percent, so "42.5" shows as "42.5%" and sets the bar to 42. Code 772
     * leaves Start disabled with a hint until a new file or dial is chosen. Code 776 appends the
     * message to the log view.
     */
    @Override
    public void onStateChangedMessage(int what, final String message, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case 773:
                    case 1284:
                        showToast(R.string.OTAFail);
                        break;
                    case 774:
                        transfer_percent.setText(message + "%");
                        transfer_progress.setProgress(Float.valueOf(message).intValue());
                        break;

                    case 666:
                        break;
                    case 772:
                        showToast(R.string.OTASuccess);
                        start_transfer.setEnabled(false);
                        start_transfer.setBackground(getDrawable(R.drawable.ota_button_bg_press));
                        start_transfer.setText(getString(R.string.start_transfer_tips));
                        break;
                    case 768:
                        showToast(R.string.flash_address_error);
                        break;

                    case 776:
                        String s = logV.getText() + "\n" + message;
                        logV.setText(s);
                        break;
                    case 444:
                        choose_device.setText(getString(R.string.change_device_ble));
                        current_device.setTextColor(Color.RED);
                        showToast(R.string.connect_failed);
                        break;
                }
            }
        });
    }

    /**
     * Callers on service threads reach these through runOnUiThread, as the callbacks above do.
     */
    protected void showToast(int strId) {
        Toast.makeText(this, strId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty because the switch state is read only in startTransfer.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
    }


    /**
     * Reads a whole file into memory, using available() as its size and reading once. A missing or
     * unreadable file gives an empty array, which the start click rejects.
     */
    private byte[] changePathToData(String filePath) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            int size;
            size = inputStream.available();
            byte[] data = new byte[size];
            inputStream.read(data, 0, size);
            inputStream.close();
            return data;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

        }
        return new byte[0];
    }

    /**
     * Builds the dial buffer in three parts. First a header made of the tag string "IDX8IDX8", the
     * width, the height, a palette length of 1024 and a zero extension field. Next come
     * width*height bytes, one palette index per pixel. Last comes a 1024-byte palette of 256 RGBA
     * entries. Each colour is keyed with RGB premultiplied by alpha on a 0-255 scale: pure red at
     * alpha 0.5 gives alpha 127.5, so the key is "127,0,0,127".
     */
    public byte[] getIndex8(String dialPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Log.i(TAG, "getIndex8: path---" + dialPath);
        //ARGB_8888常用于Bitmap释义成Texture:保留最多的图像数据
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //通过path获取
        Bitmap bitmap = BitmapFactory.decodeFile(dialPath, options);
        //获取宽度
        int width = bitmap.getWidth();
        //获取高度
        int height = bitmap.getHeight();
        //头固定字符
        String str = "IDX8IDX8";
        //调用接口转成Byte[]
        byte[] byte_str = ArrayUtil.toBytes(ArrayUtil.str2HexStr(str));
        //头 addr0
        //宽 addr1
        byte[] widthBytes = ArrayUtil.intToBytes2(width);
        //高 addr2
        byte[] heightBytes = ArrayUtil.intToBytes2(height);
        //索引长度 addre3
        byte[] indexLenth = ArrayUtil.intToBytes2(1024);
        //扩展 addr4
        byte[] expand = ArrayUtil.intToBytes2(0);
        //调用接口合并到Byte
        byte[] byte_head = ArrayUtil.byteMerger(byte_str, ArrayUtil.bytesSplic(widthBytes, heightBytes,
                indexLenth, expand));
        //设定数据区长度
        int bufLenth = width * height;
        //数据区：每个像素的颜色索引
        byte[] argb_1 = new byte[bufLenth];
        //索引表容量range256
        byte[] indexCount = new byte[1024];
        //打包后的文件流空间
        byte[] idx8byte_str = new byte[byte_head.length + argb_1.length + indexCount.length];
        //遍历像素点
        //colorMap
        Log.i(TAG, "getIndex8: path---000000");
        // The first pass numbers distinct colours in the order they are first seen in row-major
        // order, stopping at 256. Bitmap.getColor needs Android 10, so older versions return null
        // before any pixel is read.
        Map<String, Integer> colorMap = new HashMap<>();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("Android Version Require Android 10 at least");
                        }
                    });
                    return null;
                }
                if (bitmap.getColor(j, i).isSrgb()) {
                    Color tempColor = bitmap.getColor(j, i);
                    float alpha = tempColor.alpha() * 255.0F;
                    String colorKey = (int) (tempColor.red() * alpha) + "," + (int) (tempColor.green() * alpha) + ","
                            + (int) (tempColor.blue() * alpha) + "," + (int) alpha;

                    if (colorMap.size() < 256 && !colorMap.containsKey(colorKey)) {
                        colorMap.put(colorKey, colorMap.size());
                    }
                    // The break only ends the current row. Later rows still loop, but the size
                    // check keeps them from adding colours.
                    if (colorMap.size() == 256) {
                        break;
                    }
                }
            }
        }
        Log.i(TAG, "getIndex8: -----" + colorMap.size());
        // The second pass writes each pixel's index at i*width+j. With a width of 100, pixel x=5,
        // y=2 lands at 205. Pixels that are not sRGB are skipped and keep index 0.
        Map<String, Integer> nearestMap = new HashMap<>();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                /** 像素点 color 索引转换 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (bitmap.getColor(j, i).isSrgb()) {
                        Color color = bitmap.getColor(j, i);
                        float alpha = color.alpha() * 255.0F;
                        String colorKey = (int) (color.red() * alpha) + "," + (int) (color.green() * alpha) + ","
                                + (int) (color.blue() * alpha) + "," + (int) alpha;
                        int index;
                        Integer mapped = colorMap.get(colorKey);
                        if (mapped == null) {
                            mapped = nearestMap.get(colorKey);
                            if (mapped == null) {
                                mapped = nearestColorIndex(colorMap, colorKey);
                                nearestMap.put(colorKey, mapped);
                            }
                        }
                        index = mapped;
                        byte pixelIndex = (byte) index;
                        argb_1[i * width + j] = pixelIndex;
                    }
                }
            }
        }

        //添加索引续表址
        Log.i(TAG, "getIndex8: path---111111");
        // Colour n fills palette bytes 4n to 4n+3 as R, G, B, A. Slots left unused stay zero.
        Iterator<String> iterator = colorMap.keySet().iterator();
        while (iterator.hasNext()) {
            String cb = iterator.next();
            int tempColorIndex = colorMap.get(cb);
            String[] strings_rgb = cb.split(",");
            byte[] tempRGBA = new byte[]{(byte) Integer.valueOf(strings_rgb[0]).intValue(),
                    (byte) Integer.valueOf(strings_rgb[1]).intValue(),
                    (byte) Integer.valueOf(strings_rgb[2]).intValue(),
                    (byte) Integer.valueOf(strings_rgb[3]).intValue()};

            indexCount[tempColorIndex * 4] = tempRGBA[0];
            indexCount[tempColorIndex * 4 + 1] = tempRGBA[1];
            indexCount[tempColorIndex * 4 + 2] = tempRGBA[2];
            indexCount[tempColorIndex * 4 + 3] = tempRGBA[3];
        }

        //头 addr0
        //宽 addr1
        //高 addr2
        //索引长度 addre3
        //扩展 addr4
        System.arraycopy(byte_head, 0, idx8byte_str, 0, byte_head.length);
        //数据区 addr(headLen)
        System.arraycopy(argb_1, 0, idx8byte_str, byte_head.length, argb_1.length);
        //索引表区 addr(headLen+dataLen)
        System.arraycopy(indexCount, 0, idx8byte_str, byte_head.length + argb_1.length, indexCount.length);
        // The parts are copied back to back, so the palette starts at the header length plus
        // width*height.
        return idx8byte_str;
    }

    private int nearestColorIndex(Map<String, Integer> colorMap, String colorKey) {
        String[] target = colorKey.split(",");
        int bestIndex = 0;
        long bestDistance = Long.MAX_VALUE;
        for (Map.Entry<String, Integer> entry : colorMap.entrySet()) {
            String[] parts = entry.getKey().split(",");
            long distance = 0;
            for (int k = 0; k < 4; k++) {
                long d = Integer.parseInt(parts[k]) - Integer.parseInt(target[k]);
                distance += d * d;
            }
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = entry.getValue();
            }
        }
        return bestIndex;
    }

    /**
     * Has an empty body, so the LOG calls above write nothing, while the Log.i calls still log.
     */
    public void LOG(String tag, String msg) {
    }

}
