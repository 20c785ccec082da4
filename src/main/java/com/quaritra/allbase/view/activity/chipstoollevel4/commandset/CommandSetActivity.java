/*
 * Runs an Android test screen that connects to a picked Bluetooth headset or speaker over SPP or
 * BLE, then trades short command frames with it through CommandSetPresenter. Before any connection
 * the act_connect layout offers only device picking and connecting; once onTotaConnectState
 * reports success, initlayout swaps in the full command layout, binds every control and starts
 * staggered query threads. Device reports reach onStateChangedMessage as numeric codes with hex
 * payloads, and each code updates its own widgets, while click, radio, switch and seekbar
 * listeners turn user input back into sendTestData calls. The flags isReceiveButtonCmd,
 * isReceiveSwitchButtonChange and isMultipointSwitchButtonChange keep widget changes made by
 * reports from being sent straight back, and curModelName decides which panels appear.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.commandset;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_BLE;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.connect.BTService;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.ota.OtaUIActivity;
import com.quaritra.allbase.view.base.BaseActivity;
import com.suke.widget.SwitchButton;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CommandSetActivity extends BaseActivity<ICommandSetActivity, CommandSetPresenter>
        implements ICommandSetActivity, BesServiceListener, View.OnClickListener, MyScrollViewListener,
        RadioGroup.OnCheckedChangeListener, SwitchButton.OnCheckedChangeListener, ICommandSetPresenter.CheckMicStateListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Static handle set in setInstance and cleared in removeInstance. It is passed everywhere as
     * the context, the click, check and seekbar listener, and the presenter callback target, so
     * any registration or call made while it is null passes null instead of this activity.
     */
    private static CommandSetActivity instance;
    /**
     * Toolbar title, applied once to the connect layout in initView and again in initlayout after
     * setContentView has replaced the whole view tree.
     */
    public String cur_title = "COMMAND SET";

    /**
     * Connection settings built up in steps: the pick buttons set the protocol, onPickDevice
     * stores the device, and the connect click adds UUIDs and TOTA options before handing it to
     * connectDevice. start_ota_btn later reads its protocol and message 444 checks it to decide
     * whether to mark SPP as failed.
     */
    BesServiceConfig mServiceConfig;
    /**
     * Scan result returned by the picker. It stays null until a pick succeeds, which is why the
     * connect click checks it before building the config.
     */
    HmDevice mHmDevice;
    /**
     * Platform device resolved from mHmDevice, using its BLE address when the preferred protocol
     * is BLE and its MAC otherwise. It is used only for the shown address, the name and logging.
     */
    BluetoothDevice mDevice;
    private Button pick_device;
    private Button pick_device_ble;
    private Button connect_device;
    private TextView device_address;
    private TextView device_name;
    private Button get_tech_level;
    private TextView tech_level_text;
    private TextView text_anc_speakthru;
    private TextView text_anc_off;
    private RadioButton regulate_anc_off;
    private TextView text_anc_default;
    private TextView text_mimi_switch_preset;
    private TextView text_mimi_switch_intensity;
    private SeekBar seekbar_mimi_switch_preset;
    private SeekBar seekbar_mimi_switch_intensity;
    private Button factory_reset_cmd_set;
    private TextView tv_click_func_disable;
    private RadioButton earbuds_click_func_disable;
    private LinearLayout linear_disable_swipe;
    private SwitchButton switchButton_disable_swipe_left;
    private SwitchButton switchButton_disable_swipe_right;
    private View line_wear_detect;
    private LinearLayout wear_bg1;
    private LinearLayout wear_bg2;
    private LinearLayout wear_bg3;
    private LinearLayout wear_bg4;
    private Button get_bt_state;
    private TextView bt_state_text;
    private TextView spp_state_text;
    private Button get_spp_state;
    private Button check_mic_state;
    private TextView mic_state_text;
    private Button check_left_speaker;
    private Button check_right_speaker;
    private TextView dolby_switch_title;
    private EditText command_set_receive_data;
    private TextView command_set_current_product_model;
    private TextView command_set_current_version;
    private Button fit_test;
    private TextView fit_text;
    private Button dolby_turn_off;
    private Button dolby_type_natual;
    private Button dolby_type_movie;
    private RadioGroup regulate_anc_type;
    private RadioGroup eq_switch_type;
    private RadioGroup bes_spatial_switch_type;
    private RadioGroup mimi_switch_type;
    private RadioGroup ceva_switch_type;
    private Button start_ota_btn;
    private LinearLayout linear_touch_onoff;
    private Button play;
    private Button pause;
    private Button next;
    private Button prev;
    private Button button_get_left_battery;
    private TextView text_left_battery;
    private Button button_get_right_battery;
    private TextView text_right_battery;
    private Button button_get_box_battery;
    private TextView text_box_battery;
    private LinearLayout linear_get_codec_type;
    private Button button_get_codec_type;
    private TextView text_codec_type;
    private Button eq_test;
    private EditText eq_text;
    private RadioGroup eq_basetype;
    private LinearLayout linear_dolby_state;
    private LinearLayout linear_bes_spatial_state;
    private LinearLayout linear_mimi_state;
    private LinearLayout linear_ceva_state;
    private Button disconnect;
    private Button head_tracking_on;
    private Button head_tracking_off;
    private Button ceva_recentre;
    private Button ceva_fast_recentre;
    private Button ceva_slow_recentre;
    private LinearLayout linear_head_tracking_pro;
    private Button head_tracking_on_pro;
    private Button head_tracking_off_pro;
    private Button btn_get_head_tracking;
    private Button btn_get_auto_center_mode;
    private Button btn_get_imu_orientation;
    private TextView tv_get_head_tracking_result;
    private TextView tv_get_auto_center_mode_result;
    private TextView tv_get_imu_orientation_result;
    private LinearLayout linear_led_onoff_state;
    private RadioGroup led_switch_type;
    private RadioGroup led_switch_type_2;
    private LinearLayout linear_spatial_audio_state;
    private RadioGroup spatial_audio_switch_type;
    private RadioGroup spatial_audio_switch_type_2;
    private LinearLayout linear_share_mode_onoff;
    private RadioGroup share_mode_switch_type;
    private LinearLayout linear_anc_state;
    private RadioButton regulate_anc_speakthru;
    private RadioButton regulate_anc_default;
    private LinearLayout linear_anc_new_state;
    private RadioGroup anc_new_type;

    private Button earbuds_click_left;
    private Button earbuds_click_right;
    private Button earbuds_double_click_left;
    private Button earbuds_double_click_right;
    private Button earbuds_triple_click_left;
    private Button earbuds_triple_click_right;
    private Button earbuds_long_press_left;
    private Button earbuds_long_press_right;
    private TextView button_state_1;
    private TextView button_state_2;
    private TextView button_state_3;
    private TextView button_state_4;
    private TextView button_state_5;
    private TextView button_state_6;
    private TextView button_state_7;
    private TextView button_state_8;
    private LinearLayout eq_bgview;
    private LinearLayout seekbar_eq_bg;
    private TextView text_eq_60;
    private TextView text_eq_120;
    private TextView text_eq_250;
    private TextView text_eq_750;
    private TextView text_eq_2k;
    private TextView text_eq_5k;
    private TextView text_eq_15k;

    private LinearLayout button_setting_bg;
    private LinearLayout linear_game_mode;
    private RadioGroup game_mode_type;
    private LinearLayout linear_volume;
    private Button btn_volume;
    private SeekBar seekbar_volume;
    private TextView tv_volume;
    private TextView tv_volume_cur;
    private LinearLayout linear_function_btn;
    private LinearLayout seekbar_eq_2_bg;
    private TextView text_eq_2_32;
    private TextView text_eq_2_64;
    private TextView text_eq_2_125;
    private TextView text_eq_2_250;
    private TextView text_eq_2_500;
    private TextView text_eq_2_1k;
    private TextView text_eq_2_2k;
    private TextView text_eq_2_4k;
    private TextView text_eq_2_8k;
    private TextView text_eq_2_16k;
    private SeekBar seekbar_eq_2_32;
    private SeekBar seekbar_eq_2_64;
    private SeekBar seekbar_eq_2_125;
    private SeekBar seekbar_eq_2_250;
    private SeekBar seekbar_eq_2_500;
    private SeekBar seekbar_eq_2_1k;
    private SeekBar seekbar_eq_2_2k;
    private SeekBar seekbar_eq_2_4k;
    private SeekBar seekbar_eq_2_8k;
    private SeekBar seekbar_eq_2_16k;
    private SeekBar seekbar_eq_60;
    private SeekBar seekbar_eq_120;
    private SeekBar seekbar_eq_250;
    private SeekBar seekbar_eq_750;
    private SeekBar seekbar_eq_2k;
    private SeekBar seekbar_eq_5k;
    private SeekBar seekbar_eq_15k;
    private SwitchButton switchButton_touch_onoff;
    private RadioGroup eq_basetype2;
    private SwitchButton switchButton_multiPoint;
    private LinearLayout linear_multiPoint_bg;

    private TextView text_tws_connect_state;
    private TextView text_master_ear;
    private TextView text_slave_ear;
    private SwitchButton switchButton_in_ear_detection_all;
    private SwitchButton switchButton_in_ear_detection_left;
    private TextView text_in_ear_detection_left;
    private SwitchButton switchButton_in_ear_detection_right;
    private TextView text_in_ear_detection_right;
    private SwitchButton switchButton_wd_prompt;
    private SwitchButton switchButton_fit_test;
    /**
     * Raised while a report sets in-ear or wear-prompt switches, so the SwitchButton listener
     * ignores those changes instead of sending them back as commands. Background threads clear it
     * 200 ms or 500 ms later rather than at once, leaving time for the switch callbacks to run
     * first.
     */
    private boolean isReceiveSwitchButtonChange = false;
    /**
     * Guard used only by the multipoint switch, raised for 500 ms after message 544 sets it. It is
     * checked before the general switch guard, so each flag covers only its own switches.
     */
    private boolean isMultipointSwitchButtonChange = false;

    /**
     * These five labels also act as state markers: refreshInEarDetectionUI compares its text
     * argument against them with equals to pick the switch state and colour, so editing one
     * changes behaviour as well as wording.
     */
    private String beCloseing = "Be closing...";
    private String beOpening = "Be opening...";
    private String inEar = "Be in the ear";
    private String outEar = "Not in the ear";
    private String isClosed = "In-ear testing is turned off";
    /**
     * Set when the user turns the combined in-ear switch off. While it is true, in-ear reports in
     * message 516 are dropped so they cannot check the switches again; turning either single side
     * back on clears it.
     */
    private boolean isArtificialShutdownAll = false;
    private byte curEarbudsClickTimes = 1;
    /**
     * Function code sent with every button-mapping command, chosen in the earbuds_click_func
     * groups as 0 to 13. This is the same numbering the modes table uses to show message 518, so 2
     * is shown as "Next Music".
     */
    private byte curEarbudsClickType = 1;
    /**
     * Highlighted mode for the three linear_dolby_state buttons: 0 off, 1 natural, 2 movie. The
     * value 3 only comes from message 528; refreshDolbyButtonUI shows it as natural and answers it
     * with a natural set command.
     */
    private int curDolbyType = 0;
    /**
     * Raised while a report checks RadioGroups, so onCheckedChanged for RadioGroup returns at once
     * and does not send the same setting back. It can be cleared on the next line because
     * RadioGroup.check calls its listener before it returns.
     */
    private boolean isReceiveButtonCmd = false;
    private boolean hasGetSppStatus = false;
    /**
     * One-shot Timer replaced by startTimer on every cycle to poll Bluetooth state every two
     * seconds while the screen is in front. onPause cancels it and sets it to null.
     */
    private Timer getSppStatusTimer = null;
    private TimerTask getSppStatusTimerTask = null;
    /**
     * Model name from message 519, empty until that report arrives. While it is empty
     * getCurProductModel keeps retrying and start_ota_btn refuses to go on; all model-specific
     * branches compare it with equals, so a name must match exactly.
     */
    private String curModelName = "";
    /**
     * Set by message 547 when the pair link drops. While it is set a 444 connect failure is
     * ignored, and the next successful TOTA connect only re-queries state instead of rebuilding
     * the layout; either connect outcome clears it.
     */
    private boolean isReceiveRoleSwitch = false;
    /**
     * Models treated as single speaker units. In message 519 they get the speaker-only layout; in
     * the speaker test they share the "Check Speaker" label and playback type 2.
     */
    private ArrayList<String> speakBoxModels = new ArrayList<>();
    /**
     * Set when the user turns spatial audio on. If the next EQ report says EQ is on while that
     * spatial switch is still visible and checked, the report is answered with an EQ-off command
     * and left out of the UI; turning EQ on clears it.
     */
    private boolean openSpa = false;
    /**
     * Last progress seen from whichever of the preset, intensity or volume bars changed most
     * recently. onStopTrackingTouch sends this value rather than reading the bar it was called
     * for.
     */
    private int curSeekbarProgress;
    /**
     * Preset code sent by eq_test. The two preset groups number their entries differently: in
     * eq_basetype pop is 2 and country is 6, in eq_basetype2 pop is 8 and podcast is 6, so the
     * same code picks a different preset depending on the group shown.
     */
    private byte curEqBaseType = 0;
    /**
     * True from onPause until onResume or onDestroy; the background polling thread started in onPause loops
     * only while it stays true.
     */
    private boolean isInBackground = false;
    /**
     * Records that a connected Bluetooth state has been seen, so refreshBtState stops SPP only on
     * the first disconnected reading after a connected one and not on every later poll.
     */
    private boolean btHasConnect = false;
    /**
     * Four groups offering the same click-function choices. onCheckedChanged copies a choice made
     * in one of them into all four, so they always show one shared selection.
     */
    private RadioGroup earbuds_click_func_2_group;
    private RadioGroup earbuds_click_func_1_group;
    private RadioGroup earbuds_click_func_3_group;
    private RadioGroup earbuds_click_func_0_group;

    /**
     * The presenter owns the connection and the command encoding; every user action on this screen
     * ends in one of its methods.
     */
    @Override
    protected CommandSetPresenter createPresenter() {
        return new CommandSetPresenter();
    }

    /**
     * The screen starts on the connect layout, which holds only the picker, the connect button and
     * the log; initlayout later replaces it with activity_commandset.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.act_connect;
    }


    /**
     * Fills speakBoxModels before any report can be compared against it, creates an empty config
     * and tags saved logs with "CommandSet". btHasConnect starts false, so this screen never stops
     * SPP before it has seen its own connected state.
     */
    @Override
    protected void initBeforeSetContent() {
        speakBoxModels.add("Nirvana Luxe");
        speakBoxModels.add("Stone Arc Pro Plus");
        speakBoxModels.add("Stone Arc Pro");
        speakBoxModels.add("Stone Arc");
        speakBoxModels.add("P1");
        speakBoxModels.add("BES-board");
        mServiceConfig = new BesServiceConfig();

        SPHelper.putPreference(instance, "BES_SAVE_LOG_NAME", "CommandSet");
        btHasConnect = false;
    }


    /**
     * Binds only the views that act_connect holds. logV, done and loginfo are bound again in
     * initlayout, because its setContentView discards these instances.
     */
    @Override
    protected void bindView() {
        pick_device = (Button) findViewById(R.id.pick_device);
        pick_device_ble = (Button) findViewById(R.id.pick_device_ble);
        connect_device = (Button) findViewById(R.id.connect_device);
        device_address = (TextView) findViewById(R.id.device_address);
        device_name = (TextView) findViewById(R.id.device_name);
        logV = (TextView) findViewById(R.id.logV);
        done = (Button) findViewById(R.id.done);
        loginfo = findViewById(R.id.loginfo);
        loadanimdrawable();
    }

    /**
     * Wires the connect-layout controls to this activity and makes the log text scrollable.
     */
    @Override
    protected void initView() {
        inittoolbar(cur_title);
        pick_device.setOnClickListener(instance);
        pick_device_ble.setOnClickListener(instance);
        pick_device_ble.setVisibility(View.VISIBLE);
        connect_device.setOnClickListener(instance);
        scr_policy = (ScrollView) findViewById(R.id.scr_policy);
        tv_title.setOnClickListener(instance);
        done.setOnClickListener(instance);
        logV.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The touch listener returns false, so the scroll view still handles the gesture itself
        // after the parent has been told not to intercept it.
        scr_policy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // keep the parent from stealing the scroll gesture
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // RECORD_AUDIO is requested with request code 1 only when it is not yet granted; this
        // class does not inspect the permission result.
        if (ActivityCompat.checkSelfPermission(instance, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(instance, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    /**
     * initView and initlayout register every listener through instance, so this has to run before
     * they do.
     */
    @Override
    protected void setInstance() {
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    /**
     * Only request code 736 is treated as a picker result; anything else is left to the base
     * class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            onPickDevice(resultCode, data);
        }
    }

    /**
     * Ignores cancelled picks. For a successful pick it resolves the platform device, stores the
     * scan result in the config and shows the address and name.
     */
    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            mDevice = BtHeleper.getBluetoothAdapter(instance).getRemoteDevice(mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            Log.i(TAG, "onPickDevice: " + mDevice.getName());
            Log.i(TAG, "onPickDevice: " + mDevice.getAddress());
            device_address.setText(mDevice.getAddress());
            mServiceConfig.setDevice(mHmDevice);
            String name = mDevice.getName();
            SpannableString span = new SpannableString(name);
            // The name turns green (rgb 103, 200, 77) only when BTService already reports
            // BES_CONNECT for this config, so an existing link is visible before the user presses
            // connect.
            BesSdkConstants.BesConnectState deviceConnectState = BTService.getDeviceConnectState(instance, mServiceConfig);
            Log.i(TAG, "onPickDevice: -------" + deviceConnectState);
            if (deviceConnectState == BesSdkConstants.BesConnectState.BES_CONNECT) {
                span.setSpan(new ForegroundColorSpan(Color.rgb(103, 200, 77)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            device_name.setText(span);
        }
    }


    /**
     * SPP is stopped after the base back handling, so leaving by the back key and by the toolbar
     * home arrow both close the link.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mPresenter.stopSpp();
    }

    /**
     * The home arrow stops SPP and finishes; the return value still comes from the base
     * implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mPresenter.stopSpp();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Central click dispatch. Most cases pass a command byte, a flag and sub-bytes to
     * sendTestData. Layouts used below: 0x03 is media control (1 play, 2 pause, 3 next, 4
     * previous), 0x04 is battery (1 left, 2 right, 3 case), and 0x01 is button mapping (side,
     * gesture, function).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_device:
                // The two pick buttons differ only in the code passed to pickDecice and the
                // protocol stored in the config. The connect click later reads that protocol to
                // choose the UUIDs.
                mPresenter.pickDecice(instance, SCAN_SPP);
                connect_device.setVisibility(View.VISIBLE);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
                break;
            case R.id.pick_device_ble:
                mPresenter.pickDecice(instance, SCAN_BLE);
                connect_device.setVisibility(View.VISIBLE);
                mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
                break;
            case R.id.connect_device:
                // The loading animation starts before the null check, so the no-device path
                // dismisses the dialog again before returning.
                loadinganim();
                if (mHmDevice == null) {
                    loadingDialog.dismiss();
                    ActivityUtils.showToast(R.string.pleaseSelectDevice);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "run: 1");
                        mServiceConfig.setDevice(mHmDevice);

                        Log.i(TAG, "onPickDevice:1111 " + mDevice.getAddress());
                        // Both protocols use the OTA service UUID; only BLE also gets the
                        // characteristic and descriptor UUIDs that a GATT link needs, while SPP
                        // needs the service UUID alone.
                        if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_BLE) {
                            mServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
                            mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID);
                            mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_OTA_DESCRIPTOR_OTA_UUID);
                        } else {
                            mServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
                        }
                        mServiceConfig.setIsUserOtaService(true);

                        //根据手机设置配置是否使用totaV2模式
                        mServiceConfig.setTotaConnect(true);
                        boolean useTotaV2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
                        mServiceConfig.setUseTotaV2(useTotaV2);
                        // The activity is passed both as context and as BesServiceListener, so
                        // connect results come back through onTotaConnectState and
                        // onStateChangedMessage.
                        mPresenter.connectDevice(mServiceConfig, instance, instance);
                    }
                });
                break;
            // OTA needs a known model. With no name yet the click ends with a toast.
            case R.id.start_ota_btn:
                if (curModelName.length() == 0) {
                    ActivityUtils.showToast("please check Product Model");
                    return;
                }
                // Models in this list do not open the OTA screen here. The button is disabled and
                // command 0x18 is sent instead; message 536 is the branch that later stops SPP and
                // opens OTA with the older service UUID.
                if (curModelName.equals("IE2A")
                        || curModelName.equals("IE2B")
                        || curModelName.equals("255_ARC_PLUS")
                        || curModelName.equals("255_ARC")
                        || curModelName.equals("HS1")
                        || curModelName.equals("IE_Gaming")
                        || curModelName.equals("D49")
                        || curModelName.equals("KB20")
                        || curModelName.equals("Stone Arc Pro Plus")
                        || curModelName.equals("Stone Arc Pro")
                        || curModelName.equals("Stone Arc")
                        || curModelName.equals("BES-board")) {
                    start_ota_btn.setEnabled(false);
                    mPresenter.sendTestData((byte) 0x18, false, (byte) 0);
                    break;
                }
                // All other models get a fresh config instead of the live one, so the TOTA
                // settings of the current link are not carried over: the protocol is copied, TOTA
                // and V2 are off, USER_FLAG is 1, then the user number and image side are set per
                // model.
                Intent intent = new Intent();
                BesServiceConfig config = new BesServiceConfig();
                config.setDeviceProtocol(mServiceConfig.getDeviceProtocol());
                if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_SPP) {
                    config.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
                } else {
                    config.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
                    config.setCharacteristicsUUID(BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID);
                    config.setDescriptorUUID(BesSdkConstants.BES_OTA_DESCRIPTOR_OTA_UUID);
                }
                config.setUSER_FLAG(1);
                config.setTotaConnect(false);
                config.setUseTotaV2(false);
                config.setDevice(mHmDevice);
                // curUser is 3 for this group of models and 1 for every other model.
                if(curModelName.equals("IM2_Dolby")
                        || curModelName.equals("IH6PRO")
                        || curModelName.equals("Nebula")
                        || curModelName.equals("TOUCH_HEADPHONE")
                        || curModelName.equals("I9")
                        || curModelName.equals("I9PRO")
                        || curModelName.equals("I9ANC")){
                    config.setCurUser(3);
                }else {
                    config.setCurUser(1);
                }
                // Image side defaults to 0 and becomes 1 only for the four listed models.
                config.setImageSideSelection(0);
                if(curModelName.equals("TOUCH_HEADPHONE")
                        || curModelName.equals("255_ARC")
                        || curModelName.equals("HS1")
                        || curModelName.equals("R2")){
                    config.setImageSideSelection(1);
                }
                intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", config);
                ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
                break;
            // The title shows the log panel and done hides it; both listeners are registered again
            // in initlayout for the new layout.
            case R.id.done:
                loginfo.setVisibility(View.GONE);
                break;
            case R.id.tv_title:
                loginfo.setVisibility(View.VISIBLE);
                break;
            // The reset command is sent first. SPP is stopped one second later on a separate
            // thread, so the click handler returns at once and the command goes out before the
            // link closes.
            case R.id.factory_reset_cmd_set:
                mPresenter.sendTestData((byte) 0x02, false, (byte) 0);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            mPresenter.stopSpp();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }).start();

                break;
            case R.id.disconnect:
                mPresenter.stopSpp();
                break;
            // All three audio tests are gated on the Bluetooth text being green.
            case R.id.get_spp_state:
                mPresenter.sendTestData((byte) 0x08, false, (byte) 0);
                break;
            case R.id.check_mic_state:
                refreshBtState(mPresenter.getBtState());
                // refreshBtState only queues its UI update, so the colour tested here is the one
                // left by the last refresh that already ran; the two-second timer keeps that value
                // close to current.
                if (bt_state_text.getCurrentTextColor() != getColor(R.color.green)) {
                    ActivityUtils.showToast("please check bt state");
                    return;
                }
                // Index 2 puts the mic button into its prompting state and disables all three test
                // buttons until onMicStateChanged enables them again.
                refreshSpeakerButtonState(false, 2);
                mPresenter.checkMicState(instance, instance, instance);
                break;
            case R.id.check_left_speaker:
                refreshBtState(mPresenter.getBtState());
                if (bt_state_text.getCurrentTextColor() != getColor(R.color.green)) {
                    ActivityUtils.showToast("please check bt state");
                    return;
                }
                refreshSpeakerButtonState(false, 0);
                // Playback type 0 tests the left side. Single-unit headsets and speakBoxModels use
                // type 2 for the whole unit instead, and the right-side test always uses type 1.
                int type = 0;
                if (curModelName.equals("255_ARC")
                        || curModelName.equals("HS1")
                        || curModelName.equals("KB20")
                        || curModelName.equals("TOUCH_HEADPHONE")
                        || speakBoxModels.contains(curModelName)) {
                    type = 2;
                }
                // The completion listener enables all three test buttons again and restores their
                // labels once playback ends.
                mPresenter.startPlayVideoWithType(instance, type, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.i(TAG, "onCompletion: -----left");
                        refreshSpeakerButtonState(true, 0);
                    }
                });
                break;
            // Same bt gate as the left test. Index 1 marks only the right button as playing.
            case R.id.check_right_speaker:
                refreshBtState(mPresenter.getBtState());
                if (bt_state_text.getCurrentTextColor() != getColor(R.color.green)) {
                    ActivityUtils.showToast("please check bt state");
                    return;
                }
                refreshSpeakerButtonState(false, 1);
                mPresenter.startPlayVideoWithType(instance, 0x01, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.i(TAG, "onCompletion: -----right");
                        refreshSpeakerButtonState(true, 1);
                    }
                });
                break;
            // Battery queries for left, right and case; messages 512, 513 and 548 write their
            // values into the three battery texts.
            case R.id.button_get_left_battery:
                mPresenter.sendTestData((byte) 0x04, true, (byte) 0x01);
                break;
            case R.id.button_get_right_battery:
                mPresenter.sendTestData((byte) 0x04, true, (byte) 0x02);
                break;
            case R.id.button_get_box_battery:
                mPresenter.sendTestData((byte) 0x04, true, (byte) 0x03);
                break;
            // Codec query 0x80 with sub 0x01, also sent at the end of getUIState; message 563
            // fills text_codec_type.
            case R.id.button_get_codec_type:
                mPresenter.sendTestData((byte) 0x80, true, (byte) 0x01);
                break;
            // Sends the preset held in curEqBaseType. That value is whatever was last chosen in
            // either group, even if that group has since been hidden.
            case R.id.eq_test:
                mPresenter.sendTestData((byte) 0x13, true, (byte) 0x03, curEqBaseType);
                break;
            // Each mode returns early if it is already selected, so tapping it again sends
            // nothing. Off sends sub-bytes 0x02, 0x02; natural and movie send 0x03 followed by 1
            // or 2. The highlight changes at once without waiting for a report.
            case R.id.dolby_turn_off:
                if (curDolbyType == 0) return;
                curDolbyType = 0;
                mPresenter.sendTestData((byte) 0x14, true, (byte) 0x02, (byte) 0x02);
                refreshDolbyButtonUI();
                break;
            case R.id.dolby_type_natual:
                if (curDolbyType == 1) return;
                curDolbyType = 1;
                mPresenter.sendTestData((byte) 0x14, true, (byte) 0x03, (byte) 0x01);
                refreshDolbyButtonUI();
                break;
            case R.id.dolby_type_movie:
                if (curDolbyType == 2) return;
                curDolbyType = 2;
                mPresenter.sendTestData((byte) 0x14, true, (byte) 0x03, (byte) 0x02);
                refreshDolbyButtonUI();
                break;
            // Media controls with sub-bytes 1 to 4 for play, pause, next and previous.
            case R.id.play:
                mPresenter.sendTestData((byte) 0x03, true, (byte) 0x01);
                break;
            case R.id.pause:
                mPresenter.sendTestData((byte) 0x03, true, (byte) 0x02);
                break;
            case R.id.next:
                mPresenter.sendTestData((byte) 0x03, true, (byte) 0x03);
                break;
            case R.id.prev:
                mPresenter.sendTestData((byte) 0x03, true, (byte) 0x04);
                break;
            // Mapping commands carry side (1 left, 2 right), gesture (1 click, 2 double, 3 triple,
            // 4 long press) and curEarbudsClickType. Example: double click right with "next music"
            // chosen sends 0x01 with sub-bytes 0x02, 0x02, 0x02. getButtonState then pauses 100 ms
            // on this thread and asks for the whole mapping so the labels refresh.
            case R.id.earbuds_click_left:
                mPresenter.sendTestData((byte) 0x01, true, (byte) 0x01, (byte) 0x01, curEarbudsClickType);
                getButtonState();
                break;
            case R.id.earbuds_click_right:
                mPresenter.sendTestData((byte) 0x01, true, (byte) 0x02, (byte) 0x01, curEarbudsClickType);
                getButtonState();
                break;
            case R.id.earbuds_double_click_left:
                mPresenter.sendTestData((byte) 0x01, true, (byte) 0x01, (byte) 0x02, curEarbudsClickType);
                getButtonState();
                break;
            case R.id.earbuds_double_click_right:
                mPresenter.sendTestData((byte) 0x01, true, (byte) 0x02, (byte) 0x02, curEarbudsClickType);
                getButtonState();
                break;
            case R.id.earbuds_triple_click_left:
                mPresenter.sendTestData((byte) 0x01, true, (byte) 0x01, (byte) 0x03, curEarbudsClickType);
                getButtonState();
                break;
            case R.id.earbuds_triple_click_right:
                mPresenter.sendTestData((byte) 0x01, true, (byte) 0x02, (byte) 0x03, curEarbudsClickType);
                getButtonState();
                break;
            case R.id.earbuds_long_press_left:
                mPresenter.sendTestData((byte) 0x01, true, (byte) 0x01, (byte) 0x04, curEarbudsClickType);
                getButtonState();
                break;
            case R.id.earbuds_long_press_right:
                mPresenter.sendTestData((byte) 0x01, true, (byte) 0x02, (byte) 0x04, curEarbudsClickType);
                getButtonState();
                break;
            // Head tracking on and off use 0x21 and 0x20 in both the plain and the pro panel, so
            // the two panels send identical commands.
            case R.id.head_tracking_on:
                mPresenter.sendTestData((byte) 0x21, true, (byte) 0);
                break;
            case R.id.head_tracking_off:
                mPresenter.sendTestData((byte) 0x20, true, (byte) 0);
                break;
            case R.id.head_tracking_on_pro:
                mPresenter.sendTestData((byte) 0x21, true, (byte) 0);
                break;
            case R.id.head_tracking_off_pro:
                mPresenter.sendTestData((byte) 0x20, true, (byte) 0);
                break;
            // Recentre uses 0x26, fast 0x28 and slow 0x27; message 553 reports 0x27 and 0x28 as
            // the current auto-centre mode.
            case R.id.ceva_recentre:
                mPresenter.sendTestData((byte) 0x26, true, (byte) 0);
                break;
            case R.id.ceva_fast_recentre:
                mPresenter.sendTestData((byte) 0x28, true, (byte) 0);
                break;
            case R.id.ceva_slow_recentre:
                mPresenter.sendTestData((byte) 0x27, true, (byte) 0);
                break;
            // Three read-only queries; messages 552, 553 and 560 write their results into the
            // three result texts.
            case R.id.btn_get_head_tracking:
                mPresenter.sendTestData((byte) 0x63, true, (byte) 0);
                break;
            case R.id.btn_get_auto_center_mode:
                mPresenter.sendTestData((byte) 0x64, true, (byte) 0);
                break;
            case R.id.btn_get_imu_orientation:
                mPresenter.sendTestData((byte) 0x65, true, (byte) 0);
                break;
            // 0xff is the same argument getStateFF sends; moving the volume slider sends its
            // progress in this position instead.
            case R.id.btn_volume:
                mPresenter.sendTestData((byte) 0x82, true, (byte) 0xff);
                break;
            case R.id.get_bt_state:
                refreshBtState(mPresenter.getBtState());
                break;
            // Query with command 0x16 and sub 0x05; message 545 shows its text in tech_level_text.
            case R.id.get_tech_level:
                mPresenter.sendTestData((byte) 0x16, true, (byte) 0x05);
                break;
        }
    }

    /**
     * Polls Bluetooth state every two seconds: it refreshes now, then schedules a one-shot task
     * that throws away its own Timer and calls startTimer again, so every cycle runs on a new
     * Timer. A leftover timer is cancelled first, so two polling chains never run together.
     */
    private void startTimer() {
        refreshBtState(mPresenter.getBtState());
        if (this.getSppStatusTimer != null) {
            getSppStatusTimer.cancel();
            getSppStatusTimer = null;
        }
        final Timer timer = new Timer();
        this.getSppStatusTimer = timer;
        // The task runs on the Timer's own thread; refreshBtState moves its view work to the UI
        // thread itself.
        this.getSppStatusTimerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                synchronized (CommandSetActivity.this) {
                    if (getSppStatusTimer != timer) return;
                    getSppStatusTimer = null;
                    startTimer();
                }
            }
        };
        this.getSppStatusTimer.schedule(getSppStatusTimerTask, 2000);
    }

    /**
     * Stops the foreground timer and starts a thread that refreshes Bluetooth state once a second
     * while isInBackground is true. A lost link is therefore still seen, and SPP stopped, while
     * the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        synchronized (this) {
            if (this.getSppStatusTimer != null) {
                getSppStatusTimer.cancel();
                getSppStatusTimer = null;
            }
        }
        isInBackground = true;
        // The loop ends only when onResume or onDestroy clears isInBackground; the thread itself
        // never cancels.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isInBackground) {
                    try {
                        Thread.sleep(1000);
                        refreshBtState(mPresenter.getBtState());
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }).start();
    }

    /**
     * startTimer runs before the flag is cleared, so for up to one second the timer and the
     * background loop may both refresh; both only post UI updates.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
        isInBackground = false;
    }

    /**
     * Does nothing until initlayout has bound bt_state_text. Any positive value counts as
     * connected; zero or less shows "disconnect". The view work is posted to the UI thread because
     * Timer and background threads call this method.
     */
    private void refreshBtState(int anInt) {
        if (this.bt_state_text == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (anInt > 0) {
                    btHasConnect = true;
                    bt_state_text.setText("Connect");
                    bt_state_text.setTextColor(getColor(R.color.green));
                } else {
                    bt_state_text.setText("disconnect");
                    bt_state_text.setTextColor(getColor(R.color.fff06e6e));
                    // Stops SPP once per lost connection: btHasConnect is cleared before stopSpp,
                    // so later disconnected polls skip this branch.
                    if (btHasConnect) {
                        btHasConnect = false;
                        mPresenter.stopSpp();
                    }
                }
            }
        });


    }

    /**
     * Unlike refreshBtState this method touches the views directly, so callers must already be on
     * the UI thread. Only the value 1 counts as connected.
     */
    private void refreshSppState(int anInt) {
        if (this.spp_state_text == null) {
            return;
        }
        if (anInt == 1) {
            this.spp_state_text.setText("Connect");
            this.spp_state_text.setTextColor(getColor(R.color.green));
        } else {
            this.spp_state_text.setText("disconnect");
            this.spp_state_text.setTextColor(getColor(R.color.fff06e6e));
        }
    }

    /**
     * Disables all three audio test buttons while one test runs; index 0 is left, 1 is right,
     * anything else is the mic. Enabling restores every label, with "Check Speaker" for
     * single-unit models, and resets the mic text colour.
     */
    private void refreshSpeakerButtonState(boolean isEnable, int index) {
        check_left_speaker.setEnabled(isEnable);
        check_right_speaker.setEnabled(isEnable);
        check_mic_state.setEnabled(isEnable);
        if (isEnable) {
            if (curModelName.equals("255_ARC")
                    || curModelName.equals("HS1")
                    || curModelName.equals("KB20")
                    || curModelName.equals("R2")
                    || curModelName.equals("TOUCH_HEADPHONE")
                    || speakBoxModels.contains(curModelName)) {
                this.check_left_speaker.setText("Check Speaker");
            } else {
                this.check_left_speaker.setText("Check Left Speaker");
            }
            this.check_right_speaker.setText("Check Right Speaker");
            this.check_mic_state.setText("Check MIC State");
            this.check_mic_state.setTextColor(getColor(R.color.white));
            check_mic_state.setEnabled(true);
        } else {
            if (index == 0) {
                this.check_left_speaker.setText("Playing...");
            } else if (index == 1) {
                this.check_right_speaker.setText("Playing...");
            } else {
                this.check_mic_state.setText("Please speak...");
                check_mic_state.setTextColor(getColor(R.color.ffff5d5d));
                mic_state_text.setTextColor(getColor(R.color.black));
                mic_state_text.setText("Detection progress：0%");
            }
        }
    }

    /**
     * After a role switch a successful connect only re-queries state, because the command layout
     * already exists. A first connect swaps layouts, dismisses the loading dialog, reads the
     * button mapping and marks SPP connected on SPP links. A failure only clears the role-switch
     * flag; the failure toast comes from message 444.
     */
    @Override
    public void onTotaConnectState(boolean state, HmDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state) {
                    if (isReceiveRoleSwitch) {
                        isReceiveRoleSwitch = false;
                        getUIState();
                    } else {
                        initlayout();
                        loadingDialog.dismiss();
                        getButtonState();
                        if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_SPP) {
                            refreshSppState(1);
                        }
                    }
                } else {
                    if (isReceiveRoleSwitch) {
                        isReceiveRoleSwitch = false;
                    }

                }
            }
        });
    }

    /**
     * Error and success callbacks are ignored; connect failures surface through message 444 in
     * onStateChangedMessage.
     */
    @Override
    public void onErrorMessage(int msg, HmDevice device) {

    }

    @Override
    public void onSuccessMessage(int msg, HmDevice device) {

    }

    /**
     * Every message is logged to the CommandSet file before any UI work, and the UI work runs on
     * the UI thread. Payloads are hex strings turned into bytes by ArrayUtil.toBytes, and each
     * branch reads fixed positions, so a payload shorter than its branch expects throws.
     */
    @Override
    public void onStateChangedMessage(int msg, String msgStr, HmDevice device) {
        Log.i(TAG, "onStateChangedMessage: +" + msgStr);
        FileUtils.writeTOfileAndActiveClear("CommandSet", "onStateChangedMessage------->" + msg + "<--->msgStr-->" + msgStr);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 444 is treated as a connect failure, except during a role switch, when the drop
                // is left alone and no toast appears.
                if (msg == 444) {
                    if (isReceiveRoleSwitch) {
                        return;
                    }
                    Log.i(TAG, "run: failed");
                    loadingDialog.dismiss();
                    ActivityUtils.showToast(R.string.connect_failed);
                    if (mServiceConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_SPP) {
                        refreshSppState(0);
                    }
                } else if (msg == 517) {
                    // 517 SPP state from the 0x08 query: 1 linked, 2 not.
                    refreshSppState(Integer.parseInt(msgStr));
                } else if (msg == 544) {
                    // 544 carries the multipoint state in byte 0 (1 means on). The dedicated flag
                    // is held for 500 ms so this setChecked is not sent back as a command.
                    isMultipointSwitchButtonChange = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 1) {
                        switchButton_multiPoint.setChecked(true);
                    } else {
                        switchButton_multiPoint.setChecked(false);
                    }
                    // The reset runs on its own thread so the UI thread is not blocked during the
                    // wait.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                isMultipointSwitchButtonChange = false;
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }).start();
                } else if (msg == 530) {
                    // 530 confirms a mapping change: byte 0 is the side, 1 the gesture, 2 the
                    // function and 3 the result, where 0 means the earbud is not connected.
                    // Example: [2, 2, 5, 1] shows "set right ear double click volume ++:SUCCESS".
                    // One model uses Touch and MFB wording for the two sides.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    String str = "";
                    if (bytes[0] == 0x01) {
                        str = "set" + (curModelName.equals("TOUCH_HEADPHONE") ? " Touch" : " left ear");
                    } else {
                        str = "set" + (curModelName.equals("TOUCH_HEADPHONE") ? " MFB" : " right ear");
                    }
                    // With byte 3 at 0 the gesture and function are not shown at all. Function -1
                    // and -2 are the codes the swipe switches send, shown as Disable and Enable.
                    if (bytes[3] == 0) {
                        str = str + ":Earphone not connected";
                    } else {
                        if (bytes[1] == 1) {
                            str = str + " click";
                        } else if (bytes[1] == 2) {
                            str = str + " double click";
                        } else if (bytes[1] == 3) {
                            str = str + " triple click";
                        } else if (bytes[1] == 4) {
                            str = str + " long press";
                        } else if (bytes[1] == 5) {
                            str = str + " swipe";
                        }
                        if (bytes[2] == 1) {
                            str = str + " last music";
                        } else if (bytes[2] == 2) {
                            str = str + " next music";
                        } else if (bytes[2] == 3) {
                            str = str + " ambient music";
                        } else if (bytes[2] == 4) {
                            str = str + " call back";
                        } else if (bytes[2] == 5) {
                            str = str + " volume ++";
                        } else if (bytes[2] == 6) {
                            str = str + " volume --";
                        } else if (bytes[2] == 7) {
                            str = str + " play music";
                        } else if (bytes[2] == 8) {
                            str = str + " stop music";
                        } else if (bytes[2] == 9) {
                            str = str + " assistant";
                        } else if (bytes[2] == 10) {
                            str = str + " play pause music";
                        } else if (bytes[2] == 11) {
                            str = str + " game mode";
                        } else if (bytes[2] == 12) {
                            str = str + " ALGO";
                        } else if (bytes[2] == 13) {
                            str = str + " SpeakThru";
                        } else if (bytes[2] == 0) {
                            str = str + " Disable";
                        } else if (bytes[2] == -1) {
                            str = str + " Disable";
                        } else if (bytes[2] == -2) {
                            str = str + " Enable";
                        }
                        if (bytes[3] == 1) {
                            str = str + ":SUCCESS";
                        } else {
                            str = str + ":FAIL";
                        }
                    }
                    ActivityUtils.showToast(str);
                } else if (msg == 515) {
                    // 515 shows the raw received data and appends it to the CommandSet log.
                    command_set_receive_data.setText(msgStr);
                    FileUtils.writeTOfileAndActiveClear("CommandSet", msgStr);
                } else if (msg == 512) {
                    // 512, 513 and 548 fill the left, right and case battery texts. For two models
                    // the number is shown minus 10, so "60" shows as 50; Integer.parseInt then
                    // needs a plain decimal string. Other models show the string unchanged.
                    if (curModelName.equals("255_ARC") || curModelName.equals("HS1")) {
                        text_left_battery.setText(Integer.parseInt(msgStr) - 10 + "");
                    } else {
                        text_left_battery.setText(msgStr);
                    }
                } else if (msg == 513) {
                    if (curModelName.equals("255_ARC") || curModelName.equals("HS1")) {
                        text_right_battery.setText(Integer.parseInt(msgStr) - 10 + "");
                    } else {
                        text_right_battery.setText(msgStr);
                    }
                } else if (msg == 548) {
                    if (curModelName.equals("255_ARC") || curModelName.equals("HS1")) {
                        text_box_battery.setText(Integer.parseInt(msgStr) - 10 + "");
                    } else {
                        text_box_battery.setText(msgStr);
                    }
                } else if (msg == 514 && fit_test != null) {
                    // 514 restores the fit-test button and shows the result text, on a layout that
                    // has them; activity_commandset has no fit-test views, so there it is dropped.
                    fit_test.setClickable(true);
                    fit_test.setText("Earbud Fit Test");
                    fit_text.setText(msgStr);
                } else if (msg == 549) {
                    // 549 sets the wear-prompt switch from byte 0 (1 means on) under the switch
                    // guard, released after 200 ms.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    isReceiveSwitchButtonChange = true;
                    if (bytes[0] == 0x01) {
                        switchButton_wd_prompt.setChecked(true);
                    } else {
                        switchButton_wd_prompt.setChecked(false);
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                                isReceiveSwitchButtonChange = false;
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }).start();
                } else if (msg == 516) {
                    // Listed models skip in-ear reports entirely.
                    if (curModelName.equals("E53B")
                            || curModelName.equals("K7PRO")
                            || curModelName.equals("K6PRO")
                            || curModelName.equals("I9")
                            || curModelName.equals("I9PRO")
                            || curModelName.equals("I9ChatGpt")
                            || curModelName.equals("I9ANC")
                            || curModelName.equals("NirvanaZPro")
                            || curModelName.equals("Nirvana_Ultron")
                    ) {
                        return;
                    }
                    Log.i(TAG, "run: ------msg == COMMAND_SET_RECEIVE_IN_EAR_DETECTION_RESULT");
                    // After the user switched detection off as a whole, reports are dropped until
                    // one side is switched on again.
                    if (isArtificialShutdownAll) {
                        return;
                    }
                    isReceiveSwitchButtonChange = true;
                    // When byte 0 is 0 the payload holds both sides: bytes 1 and 2 are left
                    // enabled and left in ear, bytes 3 and 4 the same for right. Example: [0, 1,
                    // 1, 1, 0] shows left "Be in the ear" and right "Not in the ear", and checks
                    // the combined switch because both sides are enabled.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 0x00) {
                        refreshInEarDetectionUI(true, bytes[1] == 0 ? isClosed : bytes[2] == 0 ? outEar : inEar);
                        refreshInEarDetectionUI(false, bytes[3] == 0 ? isClosed : bytes[4] == 0 ? outEar : inEar);
                        if (bytes[1] == 1 && bytes[3] == 1) {
                            switchButton_in_ear_detection_all.setChecked(true);
                        } else {
                            switchButton_in_ear_detection_all.setChecked(false);
                        }
                    } else {
                        // Otherwise byte 0 names one side (1 left, anything else right) with bytes
                        // 1 and 2. The combined switch is on only if this side is enabled and the
                        // other side's switch is already checked.
                        refreshInEarDetectionUI(bytes[0] == 0x01, bytes[1] == 0 ? isClosed : bytes[2] == 0 ? outEar : inEar);
                        boolean isChecked = bytes[0] == 0x01 ? switchButton_in_ear_detection_right.isChecked() : switchButton_in_ear_detection_left.isChecked();
                        if (bytes[1] == 1 && isChecked) {
                            switchButton_in_ear_detection_all.setChecked(true);
                        } else {
                            switchButton_in_ear_detection_all.setChecked(false);
                        }
                    }
                    // Keeps the guard for 500 ms so the switch changes made above are not sent
                    // back.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                isReceiveSwitchButtonChange = false;
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }).start();
                } else if (msg == 537) {
                    // 537: byte 0 is the pair link (0 down, 1 up) and byte 1 the master side (1
                    // left, 2 right). Other values leave the texts unchanged.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 0x00) {
                        text_tws_connect_state.setText("disconnect");
                    } else if (bytes[0] == 0x01) {
                        text_tws_connect_state.setText("connect");
                    }
                    if (bytes[1] == 0x01) {
                        text_master_ear.setText("Left");
                        text_slave_ear.setText("Right");
                    } else if (bytes[1] == 0x02) {
                        text_master_ear.setText("Right");
                        text_slave_ear.setText("Left");
                    }
                    // With the link down, the in-ear text of the non-master side is reset to "Not
                    // in the ear".
                    if (bytes[0] == 0) {
                        if (bytes[1] == 1) {
                            text_in_ear_detection_right.setText(outEar);
                            text_in_ear_detection_right.setTextColor(getColor(R.color.black));
                        } else if (bytes[1] == 2) {
                            text_in_ear_detection_left.setText(outEar);
                            text_in_ear_detection_left.setTextColor(getColor(R.color.black));
                        }
                    }
                } else if (msg == 547) {
                    // 547 marks a role switch, so the drop and reconnect that follow do not
                    // rebuild the screen.
                    text_tws_connect_state.setText("disconnect");
                    isReceiveRoleSwitch = true;
                } else if (msg == 536) {
                    // 536 stops SPP, blocks this UI thread for two seconds, then opens OTA over
                    // SPP with the older OTA UUID and USER_FLAG -1, reusing the picked device.
                    mPresenter.stopSpp();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    Intent intent = new Intent();
                    BesServiceConfig config = new BesServiceConfig();
                    config.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
                    config.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID_OLD);
                    config.setUSER_FLAG(-1);
                    config.setDevice(mHmDevice);
                    intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", config);
                    ActivityUtils.gotoAct(intent, instance, OtaUIActivity.class);
                } else if (msg == 518) {
                    // 518: bytes 0 to 15 hold eight (slot, function) pairs with slots 1 to 8 in
                    // order. A function of -1 leaves the label unchanged; any other value indexes
                    // this table, so it must be 0 to 13. Example: bytes 2 and 3 = [2, 10] show
                    // "play/pause" in button_state_2.
                    String[] modes = {"no functon", "Last Music", "Next Music", "ANC", "Call back", "Volume+", "Volume-", "Play music", "Stop music", "Wake up voice assistant", "play/pause", "game mode", "ALGO", "Speakthru"};
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    Log.i(TAG, "COMMAND_SET_RECEIVE_BUTTON_STATUS: -------------" + bytes.length);
                    Log.i(TAG, "COMMAND_SET_RECEIVE_BUTTON_STATUS: -------------" + msgStr);
                    if (bytes[0] == 1) {
                        if (bytes[1] != -1) {
                            button_state_1.setText(modes[bytes[1]]);
                        }
                    }
                    if (bytes[2] == 2) {
                        if (bytes[3] != -1) {
                            button_state_2.setText(modes[bytes[3]]);
                        }
                    }
                    if (bytes[4] == 3) {
                        if (bytes[5] != -1) {
                            button_state_3.setText(modes[bytes[5]]);
                        }
                    }
                    if (bytes[6] == 4) {
                        if (bytes[7] != -1) {
                            button_state_4.setText(modes[bytes[7]]);
                        }
                    }
                    if (bytes[8] == 5) {
                        if (bytes[9] != -1) {
                            button_state_5.setText(modes[bytes[9]]);
                        }
                    }
                    if (bytes[10] == 6) {
                        if (bytes[11] != -1) {
                            button_state_6.setText(modes[bytes[11]]);
                        }
                    }
                    if (bytes[12] == 7) {
                        if (bytes[13] != -1) {
                            button_state_7.setText(modes[bytes[13]]);
                        }
                    }
                    if (bytes[14] == 8) {
                        if (bytes[15] != -1) {
                            button_state_8.setText(modes[bytes[15]]);
                        }
                    }
                    // For models with swipe control, bytes 16 to 19 hold two more pairs: slot 9
                    // for the left swipe switch and 16 for the right. -2 clears the disable switch
                    // and any other value checks it.
                    if (curModelName.equals("AD271")
                            || curModelName.equals("D49")
                            || curModelName.equals("J1")
                            || curModelName.equals("1053")
                            || curModelName.equals("AD Blue")) {
                        isReceiveSwitchButtonChange = true;
                        if (bytes[16] == 9) {
                            if ((int) bytes[17] == -2) {
                                switchButton_disable_swipe_left.setChecked(false);
                            } else {
                                switchButton_disable_swipe_left.setChecked(true);
                            }
                        }
                        if (bytes[18] == 16) {
                            if ((int) bytes[19] == -2) {
                                switchButton_disable_swipe_right.setChecked(false);
                            } else {
                                switchButton_disable_swipe_right.setChecked(true);
                            }
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(500);
                                    isReceiveSwitchButtonChange = false;
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }).start();
                    }

                } else if (msg == 519) {
                    // 519 stores the model, then shows each panel that model supports and queries
                    // it with getSwitchState: 0x12 for linear_anc_state, 0x14 for
                    // linear_dolby_state, 0x15 for the spatial panel, 0x16 for linear_mimi_state,
                    // 0x17 for linear_ceva_state and 0x83 for the touch switch.
                    curModelName = msgStr;
                    command_set_current_product_model.setText("PRODUCT MODEL:" + curModelName);
                    // The second model in this test shows no extra panels here; it only gets the
                    // swipe layout further down.
                    if (curModelName.equals("IE2A") || curModelName.equals("D49")) {
                        if (curModelName.equals("IE2A")) {
                            linear_bes_spatial_state.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x15);

                            linear_mimi_state.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x16);
                        }
                    } else if (curModelName.equals("IM2_Dolby") || curModelName.equals("R1")) {
                        linear_dolby_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x14);
                        linear_mimi_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x16);
                    } else if (curModelName.equals("IH5") || curModelName.equals("R2")) {
                        linear_bes_spatial_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x15);

                        linear_mimi_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x16);

                        linear_anc_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x12);

                    } else if (curModelName.equals("IH6")) {
                        linear_ceva_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x17);

                        linear_mimi_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x16);

                        linear_anc_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x12);
                        regulate_anc_speakthru.setVisibility(View.VISIBLE);
                        text_anc_speakthru.setVisibility(View.VISIBLE);
                    } else if (curModelName.equals("255_ARC_PLUS")
                            || curModelName.equals("255_ARC")
                            || curModelName.equals("HS1")
                            || curModelName.equals("KB20")
                            || curModelName.equals("TOUCH_HEADPHONE")) {
                        // In this group one model gets the touch switch instead of the spatial
                        // panel, and that same model also gets linear_dolby_state; the inner
                        // four-name test only narrows down to it.
                        if (!curModelName.equals("TOUCH_HEADPHONE")) {
                            linear_bes_spatial_state.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x15);
                        } else {
                            linear_touch_onoff.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x83);
                        }
                        linear_mimi_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x16);
                        if (curModelName.equals("255_ARC")
                                || curModelName.equals("HS1")
                                || curModelName.equals("KB20")
                                || curModelName.equals("TOUCH_HEADPHONE")) {
                            if (curModelName.equals("TOUCH_HEADPHONE")) {
                                linear_dolby_state.setVisibility(View.VISIBLE);
                                getSwitchState((byte) 0x14);
                            }
                        }
                    } else if (curModelName.equals("B2")
                            || curModelName.equals("IM2PRO")
                            || curModelName.equals("IM2LDAC")) {
                        linear_mimi_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x16);
                        if (!curModelName.equals("IM2LDAC")) {
                            linear_bes_spatial_state.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x15);
                        }
                    } else if (curModelName.equals("Anavrin")
                            || curModelName.equals("Nebula")
                            || curModelName.equals("Zenith")
                            || curModelName.equals("IH6PRO")) {
                        linear_dolby_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x14);
                        linear_mimi_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x16);
                        linear_anc_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x12);
                        if (curModelName.equals("IH6PRO")) {
                            linear_head_tracking_pro.setVisibility(View.VISIBLE);
                        }
                    } else if (curModelName.equals("IE_Gaming")) {
                        linear_dolby_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x14);
                        linear_mimi_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x16);

                        linear_ceva_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x17);
                    } else if (curModelName.equals("E53B")
                            || curModelName.equals("K7PRO")
                            || curModelName.equals("K6PRO")
                            || curModelName.equals("I9")
                            || curModelName.equals("I9PRO")
                            || curModelName.equals("I9ChatGpt")
                            || curModelName.equals("I9ANC")
                            || curModelName.equals("NirvanaZPro")
                            || curModelName.equals("Nirvana_Ultron")) {
                        // Within this group three names skip both the mimi and spatial panels and
                        // a fourth skips only mimi. ANC is skipped for three names, but one of
                        // them gets it back below.
                        if (!msgStr.equals("I9") && !msgStr.equals("I9PRO") && !msgStr.equals("I9ANC")) {
                            if (!msgStr.equals("I9ChatGpt")) {
                                linear_mimi_state.setVisibility(View.VISIBLE);
                                getSwitchState((byte) 0x16);
                            }
                            linear_bes_spatial_state.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x15);
                        }
                        if (!msgStr.equals("K6PRO") && !msgStr.equals("I9") && !msgStr.equals("I9ANC")) {
                            linear_anc_state.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x12);
                        }
                        // These six names move to the ten-band EQ, game mode and volume panels and
                        // hide the seven-band sliders and the first preset group.
                        if (curModelName.equals("K7PRO") || curModelName.equals("K6PRO") || curModelName.equals("I9") || curModelName.equals("I9PRO") || curModelName.equals("I9ChatGpt") || curModelName.equals("I9ANC")) {
                            seekbar_eq_bg.setVisibility(View.GONE);
                            linear_game_mode.setVisibility(View.VISIBLE);
                            getStateFF((byte) 0x81);
                            linear_volume.setVisibility(View.VISIBLE);
                            getStateFF((byte) 0x82);
                            eq_basetype.setVisibility(View.GONE);
                            eq_basetype2.setVisibility(View.VISIBLE);
                            seekbar_eq_2_bg.setVisibility(View.VISIBLE);
                        }
                        if (curModelName.equals("I9") || curModelName.equals("I9PRO") || curModelName.equals("I9ANC")) {
                            linear_dolby_state.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x14);
                        }
                        if (curModelName.equals("I9ANC")) {
                            linear_anc_state.setVisibility(View.VISIBLE);
                            getSwitchState((byte) 0x12);
                        }
                    } else if (speakBoxModels.contains(curModelName)) {
                        // Speaker units get the single layout, lose the EQ, button, multipoint,
                        // function and codec sections, and gain LED, spatial audio and share mode.
                        // One model uses the second spatial and LED groups. getSpeakBoxState then
                        // reads the new panels.
                        setSingleUI();
                        seekbar_eq_bg.setVisibility(View.GONE);
                        eq_bgview.setVisibility(View.GONE);
                        button_setting_bg.setVisibility(View.GONE);
                        linear_led_onoff_state.setVisibility(View.VISIBLE);
                        linear_spatial_audio_state.setVisibility(View.VISIBLE);
                        if (curModelName.equals("Nirvana Luxe")) {
                            spatial_audio_switch_type_2.setVisibility(View.VISIBLE);
                        }else {
                            spatial_audio_switch_type.setVisibility(View.VISIBLE);
                        }
                        linear_share_mode_onoff.setVisibility(View.VISIBLE);
                        linear_multiPoint_bg.setVisibility(View.GONE);
                        linear_function_btn.setVisibility(View.GONE);
                        linear_get_codec_type.setVisibility(View.GONE);
                        if (curModelName.equals("Nirvana Luxe")) {
                            led_switch_type.setVisibility(View.GONE);
                            led_switch_type_2.setVisibility(View.VISIBLE);
                        }
                        getSpeakBoxState();
                    } else if (curModelName.equals("IE2B")) {
                        linear_bes_spatial_state.setVisibility(View.VISIBLE);
                        getSwitchState((byte) 0x15);
                    }
                    // More single-unit headsets also get setSingleUI; for speakBoxModels it has
                    // already run above, so it runs twice for them.
                    if (msgStr.equals("K7PRO")
                            || msgStr.equals("K6PRO")
                            || curModelName.equals("I9")
                            || curModelName.equals("I9PRO")
                            || curModelName.equals("I9ChatGpt")
                            || curModelName.equals("I9ANC")
                            || msgStr.equals("255_ARC")
                            || curModelName.equals("HS1")
                            || msgStr.equals("TOUCH_HEADPHONE")
                            || msgStr.equals("R2")
                    ) {
                        setSingleUI();
                    }
                    // For two models the ANC group shows "off" instead of "default" and adds the
                    // level group, which matches the seven-value ANC encoding in message 520.
                    if (curModelName.equals("IH6PRO") || curModelName.equals("NirvanaZPro")) {
                        text_anc_default.setVisibility(View.GONE);
                        regulate_anc_default.setVisibility(View.GONE);
                        text_anc_off.setVisibility(View.VISIBLE);
                        regulate_anc_off.setVisibility(View.VISIBLE);
                        linear_anc_new_state.setVisibility(View.VISIBLE);
                    }
                    // Models with swipe control lose the wear-detection rows and gain the disable
                    // option and the two swipe switches.
                    if (curModelName.equals("AD271")
                            || curModelName.equals("D49")
                            || curModelName.equals("J1")
                            || curModelName.equals("1053")
                            || curModelName.equals("AD Blue")) {
                        line_wear_detect.setVisibility(View.GONE);
                        wear_bg1.setVisibility(View.GONE);
                        wear_bg2.setVisibility(View.GONE);
                        wear_bg3.setVisibility(View.GONE);
                        wear_bg4.setVisibility(View.GONE);
                        tv_click_func_disable.setVisibility(View.VISIBLE);
                        earbuds_click_func_disable.setVisibility(View.VISIBLE);
                        linear_disable_swipe.setVisibility(View.VISIBLE);
                    }
                } else if (msg == 520) {
                    // 520 ANC mode. The two models with the level group use 1 adaptive, 2 ambient,
                    // 4 off, 5 low, 6 mid and 7 high; all others use 1 ANC, 2 ambient, 3 speakthru
                    // and 4 default. These are the values onCheckedChanged sends after 0x12, 0x02.
                    isReceiveButtonCmd = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (curModelName.equals("IH6PRO") || curModelName.equals("NirvanaZPro")) {
                        if (bytes[0] == 1) {
                            linear_anc_new_state.setVisibility(View.VISIBLE);
                            regulate_anc_type.check(R.id.regulate_anc_anc);
                            anc_new_type.check(R.id.anc_new_type_adapt);
                        } else if (bytes[0] == 2) {
                            linear_anc_new_state.setVisibility(View.GONE);
                            regulate_anc_type.check(R.id.regulate_anc_ambient);
                        } else if (bytes[0] == 4) {
                            linear_anc_new_state.setVisibility(View.GONE);
                            regulate_anc_type.check(R.id.regulate_anc_off);
                        } else if (bytes[0] == 5) {
                            linear_anc_new_state.setVisibility(View.VISIBLE);
                            regulate_anc_type.check(R.id.regulate_anc_anc);
                            anc_new_type.check(R.id.anc_new_type_low);
                        } else if (bytes[0] == 6) {
                            linear_anc_new_state.setVisibility(View.VISIBLE);
                            regulate_anc_type.check(R.id.regulate_anc_anc);
                            anc_new_type.check(R.id.anc_new_type_mid);
                        } else if (bytes[0] == 7) {
                            linear_anc_new_state.setVisibility(View.VISIBLE);
                            regulate_anc_type.check(R.id.regulate_anc_anc);
                            anc_new_type.check(R.id.anc_new_type_high);
                        }
                    } else {
                        if (bytes[0] == 1) {
                            regulate_anc_type.check(R.id.regulate_anc_anc);
                        } else if (bytes[0] == 2) {
                            regulate_anc_type.check(R.id.regulate_anc_ambient);
                        } else if (bytes[0] == 4) {
                            regulate_anc_type.check(R.id.regulate_anc_default);
                        } else if (bytes[0] == 3) {
                            regulate_anc_type.check(R.id.regulate_anc_speakthru);
                        }
                    }
                    isReceiveButtonCmd = false;
                } else if (msg == 521) {
                    // 521 EQ state: byte 0 is 1 for on and 2 for off. Byte 1 is 0 for flat, -1 for
                    // custom with bytes 2 to 8 as seven band values, or 2 to 6 for a preset in the
                    // first group. Progress 5 is the flat position and shows as 0.0.
                    isReceiveButtonCmd = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 1) {
                        // When spatial audio was just switched on, an EQ-on report is answered
                        // with EQ off and the UI is left as it is, so EQ and spatial audio do not
                        // stay on together.
                        if (openSpa
                                && linear_bes_spatial_state.getVisibility() == View.VISIBLE
                                && bes_spatial_switch_type.getCheckedRadioButtonId() == R.id.bes_spatial_switch_open) {
                            openSpa = false;
                            isReceiveButtonCmd = false;
                            mPresenter.sendTestData((byte) 0x13, true, (byte) 0x02, (byte) 0x02);
                            return;
                        }
                        eq_switch_type.check(R.id.eq_switch_open);
                        seekbar_eq_60.setProgress(5);
                        seekbar_eq_120.setProgress(5);
                        seekbar_eq_250.setProgress(5);
                        seekbar_eq_750.setProgress(5);
                        seekbar_eq_2k.setProgress(5);
                        seekbar_eq_5k.setProgress(5);
                        seekbar_eq_15k.setProgress(5);
                    } else if (bytes[0] == 2) {
                        eq_switch_type.check(R.id.eq_switch_off);
                    }
                    // The flag only has to cover RadioGroup checks. The setProgress calls below
                    // reach onProgressChanged, which updates labels but never sends.
                    isReceiveButtonCmd = false;
                    refreshEqButtonStateUI();
                    // A flat report resets the sliders only when EQ is off; when EQ is on they
                    // were already reset above.
                    if (bytes[1] == 0x00) {
                        if (bytes[0] == 2) {
                            seekbar_eq_60.setProgress(5);
                            seekbar_eq_120.setProgress(5);
                            seekbar_eq_250.setProgress(5);
                            seekbar_eq_750.setProgress(5);
                            seekbar_eq_2k.setProgress(5);
                            seekbar_eq_5k.setProgress(5);
                            seekbar_eq_15k.setProgress(5);
                        }
                    } else if (bytes[1] == -1) {
                        // Custom values are raw progress; for example 7 shows as +2.0, since the
                        // label subtracts 5.
                        seekbar_eq_60.setProgress(bytes[2]);
                        seekbar_eq_120.setProgress(bytes[3]);
                        seekbar_eq_250.setProgress(bytes[4]);
                        seekbar_eq_750.setProgress(bytes[5]);
                        seekbar_eq_2k.setProgress(bytes[6]);
                        seekbar_eq_5k.setProgress(bytes[7]);
                        seekbar_eq_15k.setProgress(bytes[8]);
                    } else {
                        // Preset reports re-raise the flag because checking eq_basetype fires its
                        // listener.
                        isReceiveButtonCmd = true;
                        if (bytes[1] == 0x02) {
                            eq_basetype.check(R.id.eq_basetype_pop);
                        } else if (bytes[1] == 0x03) {
                            eq_basetype.check(R.id.eq_basetype_rock);
                        } else if (bytes[1] == 0x04) {
                            eq_basetype.check(R.id.eq_basetype_jazz);
                        } else if (bytes[1] == 0x05) {
                            eq_basetype.check(R.id.eq_basetype_classic);
                        } else if (bytes[1] == 0x06) {
                            eq_basetype.check(R.id.eq_basetype_country);
                        }
                        isReceiveButtonCmd = false;
                    }
                } else if (msg == 528) {
                    // 528: byte 0 at 2 means off. Otherwise byte 1 is the mode, with 0 mapped to
                    // 3, so refreshDolbyButtonUI highlights natural and sends the natural setting.
                    // Example: [1, 2] selects movie, and [1, 0] selects natural and sends 0x14,
                    // 0x03, 0x01.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 0x02) {
                        curDolbyType = 0;
                        refreshDolbyButtonUI();
                    } else {
                        // A one-byte payload that is not off changes nothing.
                        if (bytes.length > 1) {
                            curDolbyType = bytes[1];
                            if (curDolbyType == 0) {
                                curDolbyType = 3;
                            }
                            refreshDolbyButtonUI();
                        }
                    }
                } else if (msg == 531) {
                    // 531, 532 and 534 use the same encoding as their setters, 1 for on and 2 for
                    // off, with the radio guard raised.
                    isReceiveButtonCmd = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 1) {
                        bes_spatial_switch_type.check(R.id.bes_spatial_switch_open);
                    } else if (bytes[0] == 2) {
                        bes_spatial_switch_type.check(R.id.bes_spatial_switch_off);
                    }
                    isReceiveButtonCmd = false;

                } else if (msg == 532) {
                    isReceiveButtonCmd = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 1) {
                        mimi_switch_type.check(R.id.mimi_switch_open);
                    } else if (bytes[0] == 2) {
                        mimi_switch_type.check(R.id.mimi_switch_off);
                    }
                    isReceiveButtonCmd = false;
                } else if (msg == 545) {
                    // 545 shows the tech-level text as received.
                    tech_level_text.setText(msgStr);
                } else if (msg == 546) {
                    // 546: the payload is a decimal percent, so "75" shows intensity 0.75.
                    // Negative values show as 0 while the slider still gets the raw value.
                    float anInt = (float) (Integer.valueOf(msgStr) * 0.01);
                    if (anInt < 0)anInt = 0;
                    seekbar_mimi_switch_intensity.setProgress(Integer.valueOf(msgStr));
                    text_mimi_switch_intensity.setText("intensity: " + anInt );
                } else if (msg == 533) {
                    // 533 reports whether a preset table was accepted, from byte 0.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 1) {
                        ActivityUtils.showToast("MIMI set preset success");
                    } else {
                        ActivityUtils.showToast("MIMI set preset fail");
                    }
                } else if (msg == 534) {
                    isReceiveButtonCmd = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 1) {
                        ceva_switch_type.check(R.id.ceva_switch_open);
                    } else if (bytes[0] == 2) {
                        ceva_switch_type.check(R.id.ceva_switch_off);
                    }
                    isReceiveButtonCmd = false;
                } else if (msg == 535) {
                    // 535 shows the version text as received.
                    command_set_current_version.setText(msgStr);
                } else if (msg == 550) {
                    // 550 LED state: 0 selects the extra option of the second group; 1, 2 and 3
                    // select on, off and flash in whichever group the model uses. These match the
                    // values the 0x1c setters send.
                    isReceiveButtonCmd = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 0) {
                        led_switch_type_2.check(R.id.led_switch_2_open_0);
                    } else
                    if (bytes[0] == 1) {
                        if (curModelName.equals("Nirvana Luxe")){
                            led_switch_type_2.check(R.id.led_switch_2_open_1);
                        }else {
                            led_switch_type.check(R.id.led_switch_open);
                        }
                    } else if (bytes[0] == 2) {
                        if (curModelName.equals("Nirvana Luxe")){
                            led_switch_type_2.check(R.id.led_switch_2_off);
                        }else {
                            led_switch_type.check(R.id.led_switch_off);
                        }
                    } else if (bytes[0] == 3) {
                        if (curModelName.equals("Nirvana Luxe")){
                            led_switch_type_2.check(R.id.led_switch_2_flash);
                        }else {
                            led_switch_type.check(R.id.led_switch_flash);
                        }
                    }
                    isReceiveButtonCmd = false;
                } else if (msg == 551) {
                    // 551 spatial audio: the second group maps 0, 1, 2 to spa, 360 and off; the
                    // first group maps 1 to on and 2 to off.
                    isReceiveButtonCmd = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (curModelName.equals("Nirvana Luxe")){
                        if (bytes[0] == 0) {
                            spatial_audio_switch_type_2.check(R.id.spatial_audio_switch_spa);
                        } else if (bytes[0] == 1) {
                            spatial_audio_switch_type_2.check(R.id.spatial_audio_switch_360);
                        } else if (bytes[0] == 2) {
                            spatial_audio_switch_type_2.check(R.id.spatial_audio_switch_off_2);
                        }
                    }else {
                        if (bytes[0] == 1) {
                            spatial_audio_switch_type.check(R.id.spatial_audio_switch_open);
                        } else if (bytes[0] == 2) {
                            spatial_audio_switch_type.check(R.id.spatial_audio_switch_off);
                        }
                    }
                    isReceiveButtonCmd = false;
                } else if (msg == 552) {
                    // 552 head-tracking state: 0 OFF, 1 ON; other values leave the text unchanged.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 0) {
                        tv_get_head_tracking_result.setText("OFF");
                    } else
                    if (bytes[0] == 1) {
                        tv_get_head_tracking_result.setText("ON");
                    }
                } else if (msg == 553) {
                    // 553 auto-centre mode: 0x27 slow and 0x28 fast, the same codes the recentre
                    // buttons send, and 0x62 stationary.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 0x27) {
                        tv_get_auto_center_mode_result.setText("Slow");
                    } else if (bytes[0] == 0x28) {
                        tv_get_auto_center_mode_result.setText("Fast");
                    } else if (bytes[0] == 0x62) {
                        tv_get_auto_center_mode_result.setText("Stationary");
                    }
                } else if (msg == 561) {
                    // 561 share mode with 1 on and 2 off, under the radio guard.
                    isReceiveButtonCmd = true;
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 1) {
                        share_mode_switch_type.check(R.id.share_mode_switch_open);
                    } else if (bytes[0] == 2) {
                        share_mode_switch_type.check(R.id.share_mode_switch_off);
                    }
                    isReceiveButtonCmd = false;

                } else if (msg == 560) {
                    // 560 IMU orientation: four little-endian signed 16-bit values scaled by
                    // 1/16384, so raw bytes 00 40 (0x4000) become 1.0.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    ByteBuffer buffer = ByteBuffer.wrap(bytes);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    float q0 = (float) buffer.getShort(0);
                    float q1 = (float) buffer.getShort(2);
                    float q2 = (float) buffer.getShort(4);
                    float q3 = (float) buffer.getShort(6);
                    q0 *= (1.0f / (1 << 14));
                    q1 *= (1.0f / (1 << 14));
                    q2 *= (1.0f / (1 << 14));
                    q3 *= (1.0f / (1 << 14));
                    // The second and third components are swapped and the fourth negated before
                    // conversion; the radians are then turned into degrees, so π/2 shows as 90.0.
                    float[] rot = getOrientation(q0, q2, q1, -q3);
                    float yaw = rot[0] * (180 / (float) Math.PI);
                    float pitch = rot[1] * (180 / (float) Math.PI);
                    float roll = rot[2] * (180 / (float) Math.PI);

                    tv_get_imu_orientation_result.setText("yaw:" + yaw + "  pitch:" + pitch + "  roll:" + roll);
                } else if (msg == 563) {
                    // 563 codec report: -67 in byte 0 means nothing was obtained. Byte 0 is shared
                    // by both lines, and bytes 1 and 2 give the A and B values. Example: [2, 1,
                    // -67] shows "A:SBC    AAC" with no B line.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == -67) {
                        text_codec_type.setText("No type was obtained");
                        return;
                    }
                    // A value of exactly 4, LDAC alone, on either side hides the mimi panel;
                    // otherwise the listed models show it again.
                    if (bytes[1] == 0x04 || bytes[2] ==  0x04) {
                        linear_mimi_state.setVisibility(View.GONE);
                    } else
                        if (curModelName.equals("NirvanaZPro")
                                || curModelName.equals("IM2_Dolby")
                                || curModelName.equals("R1")
                                || curModelName.equals("IH5")
                                || curModelName.equals("R2")
                                || curModelName.equals("IH6")
                                || curModelName.equals("255_ARC_PLUS")
                                || curModelName.equals("255_ARC")
                                || curModelName.equals("HS1")
                                || curModelName.equals("KB20")
                                || curModelName.equals("TOUCH_HEADPHONE")
                                || curModelName.equals("B2")
                                || curModelName.equals("IM2PRO")
                                || curModelName.equals("IM2LDAC")
                                || curModelName.equals("Anavrin")
                                || curModelName.equals("Nebula")
                                || curModelName.equals("Zenith")
                                || curModelName.equals("IH6PRO")
                                || curModelName.equals("IE_Gaming")) {
                            linear_mimi_state.setVisibility(View.VISIBLE);
                    }
                    String strResult = "A:" + getCodecType(bytes[0]) + "    " + getCodecType(bytes[1]);

                    if (bytes[2] != -67) {
                        strResult += "\nB:" + getCodecType(bytes[0]) + "    " + getCodecType(bytes[2]);
                    }
                    text_codec_type.setText(strResult);
                } else if (msg == 564) {
                    // 564 game mode: 0 closed, 1 open, under the radio guard.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    isReceiveButtonCmd = true;
                    if (bytes[0] == 0) {
                        game_mode_type.check(R.id.game_mode_close);
                    } else if (bytes[0] == 1) {
                        game_mode_type.check(R.id.game_mode_open);
                    }
                    isReceiveButtonCmd = false;
                } else if (msg == 565) {
                    // 565 volume: byte 0 is A and byte 1 is B; the slider and current label follow
                    // A.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    tv_volume.setText("A:" + bytes[0] + "\nB:" + bytes[1]);
                    seekbar_volume.setProgress(bytes[0]);
                    tv_volume_cur.setText(bytes[0] + "");
                } else if (msg == 566) {
                    // 566 touch switch: 0 off, 1 on.
                    byte[] bytes = ArrayUtil.toBytes(msgStr);
                    if (bytes[0] == 0) {
                        switchButton_touch_onoff.setChecked(false);
                    } else if (bytes[0] == 1) {
                        switchButton_touch_onoff.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Quaternion (w, x, y, z) to yaw, pitch and roll in radians. Example: (0.7071, 0, 0, 0.7071)
     * gives yaw atan2(1, 0) = π/2 with pitch and roll 0.
     */
    private float[] getOrientation(float q0, float q1, float q2, float q3) {
        float[] rpy = new float[3];
        rpy[0] = (float) Math.atan2(2 * q0 * q3 + 2 * q1 * q2, 1 - 2 * q2 * q2 - 2 * q3 * q3);
        // If rounding pushes the asin argument past ±1, Math.asin returns NaN and the pitch shows
        // as NaN.
        rpy[1] = (float) Math.asin(2 * q0 * q2 - 2 * q1 * q3);
        rpy[2] = (float) Math.atan2(2 * q0 * q1 + 2 * q2 * q3, 1 - 2 * q1 * q1 - 2 * q2 * q2);
        return rpy;
    }

    /**
     * Reads LED (0x1c), spatial audio (0x1d), share mode (0x1e) and battery (0x04, left) with sub
     * 0x01, 100 ms apart. The spacing runs on a background thread and each send is posted to the
     * UI thread; the codes match the setters and the left-battery button.
     */
    private void getSpeakBoxState() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.sendTestData((byte) 0x1c, true, (byte) 0x01);
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.sendTestData((byte) 0x1d, true, (byte) 0x01);
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.sendTestData((byte) 0x1e, true, (byte) 0x01);
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.sendTestData((byte) 0x04, true, (byte) 0x01);
                    }
                });
            }
        }).start();
    }

    /**
     * Collapses two-sided controls for one-unit devices. Both branches hide the wear rows and the
     * right and case battery controls.
     */
    private void setSingleUI() {
        check_left_speaker.setText("Check Speaker");
        check_right_speaker.setVisibility(View.INVISIBLE);
        // One model keeps both button columns, relabelled for its Touch and MFB controls; every
        // other model hides the right-side buttons and their status labels.
        if (curModelName.equals("TOUCH_HEADPHONE")) {
            earbuds_click_left.setText("Click Touch");
            earbuds_click_right.setText("Click MFB");

            earbuds_double_click_left.setText("Double Click Touch");
            earbuds_double_click_right.setText("Double Click MFB");

            earbuds_triple_click_left.setText("Triple Click Touch");
            earbuds_triple_click_right.setText("Triple Click MFB");

            earbuds_long_press_left.setText("Long Press Touch");
            earbuds_long_press_right.setText("Long Press MFB");
        } else {
            earbuds_click_left.setText("Click Earbud");
            earbuds_click_right.setVisibility(View.INVISIBLE);
            button_state_2.setVisibility(View.INVISIBLE);

            earbuds_double_click_left.setText("Double Click Earbud");
            earbuds_double_click_right.setVisibility(View.INVISIBLE);
            button_state_4.setVisibility(View.INVISIBLE);

            earbuds_triple_click_left.setText("Triple Click Earbud");
            earbuds_triple_click_right.setVisibility(View.INVISIBLE);
            button_state_6.setVisibility(View.INVISIBLE);

            earbuds_long_press_left.setText("Long Press Earbud");
            earbuds_long_press_right.setVisibility(View.INVISIBLE);
            button_state_8.setVisibility(View.INVISIBLE);
        }
        line_wear_detect.setVisibility(View.GONE);
        wear_bg1.setVisibility(View.GONE);
        wear_bg2.setVisibility(View.GONE);
        wear_bg3.setVisibility(View.GONE);
        wear_bg4.setVisibility(View.GONE);

        button_get_left_battery.setText("GET Battery");

        button_get_right_battery.setVisibility(View.GONE);
        text_right_battery.setVisibility(View.GONE);

        button_get_box_battery.setVisibility(View.GONE);
        text_box_battery.setVisibility(View.GONE);
    }

    /**
     * Sends value with 0xff after 50 ms, waiting on a background thread and sending from the UI
     * thread; message 519 uses it for game mode (0x81) and volume (0x82).
     */
    private void getStateFF(byte value) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData(value, true, (byte) 0xff);
                        }
                    });
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();

    }

    /**
     * Sends value with 0x01 after 50 ms. For 0x16 it also sends value with 0x04 another 200 ms
     * later, the same sub-byte the intensity slider uses. Example: 0x16 gives [0x16, 0x01] at
     * about 50 ms and [0x16, 0x04] at about 250 ms.
     */
    private void getSwitchState(byte value) {
        if (value == 0x14) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean isOpen = false;
                    // For 0x14 only, the platform decoders are scanned first; any decoder listing
                    // "audio/ac4" or "audio/eac3" counts. The result is shown as a toast and sent
                    // as 0x84 with 1 or 0, with encoders skipped.
                    for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                        MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
                        if (mediaCodecInfo.isEncoder()) {
                            continue;
                        }
                        String[] types = mediaCodecInfo.getSupportedTypes();
                        for (String name : types) {
                            if (name.equals("audio/ac4")) {
                                isOpen = true;
                            } else if (name.equals("audio/eac3")) {
                                isOpen = true;
                            }
                        }
                    }
                    ActivityUtils.showToast("DAX:" + (isOpen ? "YES" : "NO"));
                    mPresenter.sendTestData((byte) 0x84, true, (byte) (isOpen ? 0x01 : 0x00));
                }
            });
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData(value, true, (byte) 0x01);
                        }
                    });
                    if (value == 0x16) {
                        Thread.sleep(200);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.sendTestData(value, true, (byte) 0x04);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }


    /**
     * Replaces the whole content view, so every field from the connect layout is stale and each
     * control is found again here, with instance as listener. Message 519 decides which panels
     * stay visible afterwards.
     */
    public void initlayout() {
        setContentView(R.layout.activity_commandset);
        inittoolbar(cur_title);
        logV = (TextView) findViewById(R.id.logV);
        done = (Button) findViewById(R.id.done);
        loginfo = findViewById(R.id.loginfo);
        tv_title.setOnClickListener(instance);
        done.setOnClickListener(instance);
        earbuds_click_func_0_group = findViewById(R.id.earbuds_click_func_0);
        earbuds_click_func_1_group = findViewById(R.id.earbuds_click_func_1);
        earbuds_click_func_2_group = findViewById(R.id.earbuds_click_func_2);
        earbuds_click_func_3_group = findViewById(R.id.earbuds_click_func_3);
        switchButton_disable_swipe_left = findViewById(R.id.switchButton_disable_swipe_left);
        switchButton_disable_swipe_right = findViewById(R.id.switchButton_disable_swipe_right);
        switchButton_disable_swipe_left.setOnCheckedChangeListener(instance);
        switchButton_disable_swipe_right.setOnCheckedChangeListener(instance);
        linear_disable_swipe = findViewById(R.id.linear_disable_swipe);
        earbuds_click_left = findViewById(R.id.earbuds_click_left);
        earbuds_click_right = findViewById(R.id.earbuds_click_right);
        earbuds_double_click_left = findViewById(R.id.earbuds_double_click_left);
        earbuds_double_click_right = findViewById(R.id.earbuds_double_click_right);
        earbuds_triple_click_left = findViewById(R.id.earbuds_triple_click_left);
        earbuds_triple_click_right = findViewById(R.id.earbuds_triple_click_right);
        earbuds_long_press_left = findViewById(R.id.earbuds_long_press_left);
        earbuds_long_press_right = findViewById(R.id.earbuds_long_press_right);
        tv_click_func_disable = findViewById(R.id.tv_click_func_disable);
        earbuds_click_func_disable = findViewById(R.id.earbuds_click_func_disable);
        factory_reset_cmd_set = findViewById(R.id.factory_reset_cmd_set);
        play = findViewById(R.id.play);
        pause = findViewById(R.id.pause);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        button_get_left_battery = findViewById(R.id.button_get_left_battery);
        text_left_battery = findViewById(R.id.text_left_battery);
        button_get_right_battery = findViewById(R.id.button_get_right_battery);
        text_right_battery = findViewById(R.id.text_right_battery);
        button_get_box_battery = findViewById(R.id.button_get_box_battery);
        text_box_battery = findViewById(R.id.text_box_battery);
        linear_get_codec_type = findViewById(R.id.linear_get_codec_type);
        button_get_codec_type = findViewById(R.id.button_get_codec_type);
        text_codec_type = findViewById(R.id.text_codec_type);
        eq_test = findViewById(R.id.eq_test);
        eq_text = findViewById(R.id.eq_text);
        command_set_receive_data = findViewById(R.id.command_set_receive_data);
        eq_basetype = findViewById(R.id.eq_basetype);
        command_set_current_product_model = findViewById(R.id.command_set_current_product_model);
        command_set_current_version = findViewById(R.id.command_set_current_version);
        regulate_anc_type = findViewById(R.id.regulate_anc_type);
        eq_switch_type = findViewById(R.id.eq_switch_type);
        bes_spatial_switch_type = findViewById(R.id.bes_spatial_switch_type);
        mimi_switch_type = findViewById(R.id.mimi_switch_type);
        ceva_switch_type = findViewById(R.id.ceva_switch_type);
        wear_bg1 = findViewById(R.id.wear_bg1);
        wear_bg2 = findViewById(R.id.wear_bg2);
        wear_bg3 = findViewById(R.id.wear_bg3);
        wear_bg4 = findViewById(R.id.wear_bg4);
        disconnect = findViewById(R.id.disconnect);

        earbuds_click_func_0_group.setOnCheckedChangeListener(instance);
        earbuds_click_func_1_group.setOnCheckedChangeListener(instance);
        earbuds_click_func_2_group.setOnCheckedChangeListener(instance);
        earbuds_click_func_3_group.setOnCheckedChangeListener(instance);
        factory_reset_cmd_set.setOnClickListener(instance);
        earbuds_click_left.setOnClickListener(instance);
        earbuds_click_right.setOnClickListener(instance);
        earbuds_double_click_left.setOnClickListener(instance);
        earbuds_double_click_right.setOnClickListener(instance);
        earbuds_triple_click_left.setOnClickListener(instance);
        earbuds_triple_click_right.setOnClickListener(instance);
        earbuds_long_press_left.setOnClickListener(instance);
        earbuds_long_press_right.setOnClickListener(instance);
        play.setOnClickListener(instance);
        pause.setOnClickListener(instance);
        next.setOnClickListener(instance);
        prev.setOnClickListener(instance);
        button_get_left_battery.setOnClickListener(instance);
        button_get_right_battery.setOnClickListener(instance);
        button_get_codec_type.setOnClickListener(instance);
        button_get_box_battery.setOnClickListener(instance);
        eq_test.setOnClickListener(instance);
        eq_basetype.setOnCheckedChangeListener(instance);
        regulate_anc_type.setOnCheckedChangeListener(instance);
        eq_switch_type.setOnCheckedChangeListener(instance);
        bes_spatial_switch_type.setOnCheckedChangeListener(instance);
        mimi_switch_type.setOnCheckedChangeListener(instance);
        ceva_switch_type.setOnCheckedChangeListener(instance);
        disconnect.setOnClickListener(instance);

        start_ota_btn = findViewById(R.id.start_ota_btn);
        start_ota_btn.setOnClickListener(instance);
        get_bt_state = findViewById(R.id.get_bt_state);
        get_bt_state.setOnClickListener(instance);
        bt_state_text = findViewById(R.id.bt_state_text);
        // The first point where refreshBtState has an effect, because bt_state_text has only just
        // been bound.
        refreshBtState(mPresenter.getBtState());
        get_spp_state = findViewById(R.id.get_spp_state);
        get_spp_state.setOnClickListener(instance);
        spp_state_text = findViewById(R.id.spp_state_text);
        // 0x08 is sent while binding, before the staggered queries below begin.
        mPresenter.sendTestData((byte) 0x08, false, (byte) 0);
        check_mic_state = findViewById(R.id.check_mic_state);
        check_mic_state.setOnClickListener(instance);
        mic_state_text = findViewById(R.id.mic_state_text);
        check_left_speaker = findViewById(R.id.check_left_speaker);
        check_left_speaker.setOnClickListener(instance);
        check_right_speaker = findViewById(R.id.check_right_speaker);
        check_right_speaker.setOnClickListener(instance);
        line_wear_detect = (View) findViewById(R.id.line_wear_detect);
        switchButton_multiPoint = findViewById(R.id.switchButton_multiPoint);
        switchButton_in_ear_detection_all = findViewById(R.id.switchButton_in_ear_detection_all);
        switchButton_in_ear_detection_left = findViewById(R.id.switchButton_in_ear_detection_left);
        switchButton_in_ear_detection_right = findViewById(R.id.switchButton_in_ear_detection_right);
        switchButton_touch_onoff = findViewById(R.id.switchButton_touch_onoff);
        switchButton_wd_prompt = findViewById(R.id.switchButton_wd_prompt);
        switchButton_multiPoint.setOnCheckedChangeListener(instance);
        switchButton_in_ear_detection_all.setOnCheckedChangeListener(instance);
        switchButton_in_ear_detection_left.setOnCheckedChangeListener(instance);
        switchButton_in_ear_detection_right.setOnCheckedChangeListener(instance);
        switchButton_wd_prompt.setOnCheckedChangeListener(instance);
        switchButton_touch_onoff.setOnCheckedChangeListener(instance);
        text_tws_connect_state = findViewById(R.id.text_tws_connect_state);
        text_master_ear = findViewById(R.id.text_master_ear);
        text_slave_ear = findViewById(R.id.text_slave_ear);
        text_in_ear_detection_left = findViewById(R.id.text_in_ear_detection_left);
        text_in_ear_detection_right = findViewById(R.id.text_in_ear_detection_right);
        button_state_1 = findViewById(R.id.button_state_1);
        button_state_2 = findViewById(R.id.button_state_2);
        button_state_3 = findViewById(R.id.button_state_3);
        button_state_4 = findViewById(R.id.button_state_4);
        button_state_5 = findViewById(R.id.button_state_5);
        button_state_6 = findViewById(R.id.button_state_6);
        button_state_7 = findViewById(R.id.button_state_7);
        button_state_8 = findViewById(R.id.button_state_8);
        dolby_switch_title = findViewById(R.id.dolby_switch_title);

        dolby_turn_off = findViewById(R.id.dolby_turn_off);
        dolby_type_natual = findViewById(R.id.dolby_type_natual);
        dolby_type_movie = findViewById(R.id.dolby_type_movie);
        dolby_turn_off.setOnClickListener(instance);
        dolby_type_natual.setOnClickListener(instance);
        dolby_type_movie.setOnClickListener(instance);

        linear_touch_onoff = findViewById(R.id.linear_touch_onoff);
        eq_bgview = findViewById(R.id.eq_bgview);
        linear_dolby_state = findViewById(R.id.linear_dolby_state);
        linear_bes_spatial_state = findViewById(R.id.linear_bes_spatial_state);
        linear_mimi_state = findViewById(R.id.linear_mimi_state);
        linear_ceva_state = findViewById(R.id.linear_ceva_state);
        head_tracking_on = findViewById(R.id.head_tracking_on);
        head_tracking_off = findViewById(R.id.head_tracking_off);
        ceva_recentre = findViewById(R.id.ceva_recentre);
        ceva_fast_recentre = findViewById(R.id.ceva_fast_recentre);
        ceva_slow_recentre = findViewById(R.id.ceva_slow_recentre);
        head_tracking_on.setOnClickListener(instance);
        head_tracking_off.setOnClickListener(instance);
        ceva_recentre.setOnClickListener(instance);
        ceva_fast_recentre.setOnClickListener(instance);
        ceva_slow_recentre.setOnClickListener(instance);
        linear_head_tracking_pro = findViewById(R.id.linear_head_tracking_pro);
        head_tracking_on_pro = findViewById(R.id.head_tracking_on_pro);
        head_tracking_off_pro = findViewById(R.id.head_tracking_off_pro);
        head_tracking_on_pro.setOnClickListener(instance);
        head_tracking_off_pro.setOnClickListener(instance);
        linear_multiPoint_bg = findViewById(R.id.linear_multiPoint_bg);
        linear_function_btn = findViewById(R.id.linear_function_btn);
        btn_get_head_tracking = findViewById(R.id.btn_get_head_tracking);
        btn_get_auto_center_mode = findViewById(R.id.btn_get_auto_center_mode);
        btn_get_imu_orientation = findViewById(R.id.btn_get_imu_orientation);
        btn_get_head_tracking.setOnClickListener(instance);
        btn_get_auto_center_mode.setOnClickListener(instance);
        btn_get_imu_orientation.setOnClickListener(instance);
        tv_get_head_tracking_result = findViewById(R.id.tv_get_head_tracking_result);
        tv_get_auto_center_mode_result = findViewById(R.id.tv_get_auto_center_mode_result);
        tv_get_imu_orientation_result = findViewById(R.id.tv_get_imu_orientation_result);
        linear_led_onoff_state = findViewById(R.id.linear_led_onoff_state);
        led_switch_type = findViewById(R.id.led_switch_type);
        led_switch_type.setOnCheckedChangeListener(instance);
        led_switch_type_2 = findViewById(R.id.led_switch_type_2);
        led_switch_type_2.setOnCheckedChangeListener(instance);
        linear_spatial_audio_state = findViewById(R.id.linear_spatial_audio_state);
        spatial_audio_switch_type = findViewById(R.id.spatial_audio_switch_type);
        spatial_audio_switch_type.setOnCheckedChangeListener(instance);
        spatial_audio_switch_type_2 = findViewById(R.id.spatial_audio_switch_type_2);
        spatial_audio_switch_type_2.setOnCheckedChangeListener(instance);

        linear_share_mode_onoff = findViewById(R.id.linear_share_mode_onoff);
        share_mode_switch_type = findViewById(R.id.share_mode_switch_type);
        share_mode_switch_type.setOnCheckedChangeListener(instance);
        linear_anc_state = findViewById(R.id.linear_anc_state);
        regulate_anc_speakthru = findViewById(R.id.regulate_anc_speakthru);
        text_anc_speakthru = findViewById(R.id.text_anc_speakthru);
        regulate_anc_off = findViewById(R.id.regulate_anc_off);
        regulate_anc_default = findViewById(R.id.regulate_anc_default);
        text_anc_off = findViewById(R.id.text_anc_off);
        text_anc_default = findViewById(R.id.text_anc_default);
        linear_anc_new_state = findViewById(R.id.linear_anc_new_state);
        anc_new_type = findViewById(R.id.anc_new_type);
        anc_new_type.setOnCheckedChangeListener(instance);

        get_tech_level = findViewById(R.id.get_tech_level);
        get_tech_level.setOnClickListener(instance);
        tech_level_text = findViewById(R.id.tech_level_text);

        text_mimi_switch_preset = findViewById(R.id.text_mimi_switch_preset);
        text_mimi_switch_intensity = findViewById(R.id.text_mimi_switch_intensity);
        seekbar_mimi_switch_preset = findViewById(R.id.seekbar_mimi_switch_preset);
        seekbar_mimi_switch_intensity = findViewById(R.id.seekbar_mimi_switch_intensity);
        seekbar_mimi_switch_preset.setOnSeekBarChangeListener(instance);
        seekbar_mimi_switch_intensity.setOnSeekBarChangeListener(instance);

        text_eq_60 = findViewById(R.id.text_eq_60);
        text_eq_120 = findViewById(R.id.text_eq_120);
        text_eq_250 = findViewById(R.id.text_eq_250);
        text_eq_750 = findViewById(R.id.text_eq_750);
        text_eq_2k = findViewById(R.id.text_eq_2k);
        text_eq_5k = findViewById(R.id.text_eq_5k);
        text_eq_15k = findViewById(R.id.text_eq_15k);
        button_setting_bg = findViewById(R.id.button_setting_bg);
        seekbar_eq_bg = findViewById(R.id.seekbar_eq_bg);
        seekbar_eq_60 = findViewById(R.id.seekbar_eq_60);
        seekbar_eq_120 = findViewById(R.id.seekbar_eq_120);
        seekbar_eq_250 = findViewById(R.id.seekbar_eq_250);
        seekbar_eq_750 = findViewById(R.id.seekbar_eq_750);
        seekbar_eq_2k = findViewById(R.id.seekbar_eq_2k);
        seekbar_eq_5k = findViewById(R.id.seekbar_eq_5k);
        seekbar_eq_15k = findViewById(R.id.seekbar_eq_15k);
        seekbar_eq_60.setOnSeekBarChangeListener(instance);
        seekbar_eq_120.setOnSeekBarChangeListener(instance);
        seekbar_eq_250.setOnSeekBarChangeListener(instance);
        seekbar_eq_750.setOnSeekBarChangeListener(instance);
        seekbar_eq_2k.setOnSeekBarChangeListener(instance);
        seekbar_eq_5k.setOnSeekBarChangeListener(instance);
        seekbar_eq_15k.setOnSeekBarChangeListener(instance);
        linear_game_mode = findViewById(R.id.linear_game_mode);
        game_mode_type = findViewById(R.id.game_mode_type);
        game_mode_type.setOnCheckedChangeListener(instance);
        linear_volume = findViewById(R.id.linear_volume);
        btn_volume = findViewById(R.id.btn_volume);
        btn_volume.setOnClickListener(instance);
        seekbar_volume = findViewById(R.id.seekbar_volume);
        seekbar_volume.setOnSeekBarChangeListener(instance);
        tv_volume = findViewById(R.id.tv_volume);
        tv_volume_cur = findViewById(R.id.tv_volume_cur);
        eq_basetype2 = findViewById(R.id.eq_basetype2);
        eq_basetype2.setOnCheckedChangeListener(instance);
        seekbar_eq_2_bg = findViewById(R.id.seekbar_eq_2_bg);
        seekbar_eq_2_32 = findViewById(R.id.seekbar_eq_2_32);
        seekbar_eq_2_32.setOnSeekBarChangeListener(instance);
        seekbar_eq_2_64 = findViewById(R.id.seekbar_eq_2_64);
        seekbar_eq_2_64.setOnSeekBarChangeListener(instance);
        seekbar_eq_2_125 = findViewById(R.id.seekbar_eq_2_125);
        seekbar_eq_2_125.setOnSeekBarChangeListener(instance);
        seekbar_eq_2_250 = findViewById(R.id.seekbar_eq_2_250);
        seekbar_eq_2_250.setOnSeekBarChangeListener(instance);
        seekbar_eq_2_500 = findViewById(R.id.seekbar_eq_2_500);
        seekbar_eq_2_500.setOnSeekBarChangeListener(instance);
        seekbar_eq_2_1k = findViewById(R.id.seekbar_eq_2_1k);
        seekbar_eq_2_1k.setOnSeekBarChangeListener(instance);
        seekbar_eq_2_2k = findViewById(R.id.seekbar_eq_2_2k);
        seekbar_eq_2_2k.setOnSeekBarChangeListener(instance);
        seekbar_eq_2_4k = findViewById(R.id.seekbar_eq_2_4k);
        seekbar_eq_2_4k.setOnSeekBarChangeListener(instance);
        seekbar_eq_2_8k = findViewById(R.id.seekbar_eq_2_8k);
        seekbar_eq_2_8k.setOnSeekBarChangeListener(instance);

        seekbar_eq_2_16k = findViewById(R.id.seekbar_eq_2_16k);
        seekbar_eq_2_16k.setOnSeekBarChangeListener(instance);
        text_eq_2_32 = findViewById(R.id.text_eq_2_32);
        text_eq_2_64 = findViewById(R.id.text_eq_2_64);
        text_eq_2_125 = findViewById(R.id.text_eq_2_125);
        text_eq_2_250 = findViewById(R.id.text_eq_2_250);
        text_eq_2_500 = findViewById(R.id.text_eq_2_500);
        text_eq_2_1k = findViewById(R.id.text_eq_2_1k);
        text_eq_2_2k = findViewById(R.id.text_eq_2_2k);
        text_eq_2_4k = findViewById(R.id.text_eq_2_4k);
        text_eq_2_8k = findViewById(R.id.text_eq_2_8k);
        text_eq_2_16k = findViewById(R.id.text_eq_2_16k);

        FileUtils.writeTOfileAndActiveClear("CommandSet", "CommandSet initView");
        // After 500 ms, getButtonState sends from this background thread, while getCurProductModel
        // and getUIState each start their own threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    getButtonState();
                    getCurProductModel();
                    getUIState();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    /**
     * Sweep of nine queries, the first after 200 ms and the rest 100 ms apart, each posted to the
     * UI thread. It runs after initlayout and after a role-switch reconnect. The codes match the
     * setters: 0x1a multipoint, 0x07 with 0x03 wear prompt and 0x00 in-ear, 0x13 EQ, 0x10 button
     * state and 0x80 codec.
     */
    private void getUIState() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x1a, true, (byte) 0x00);
                        }
                    });
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x07, true, (byte) 0x03);
                        }
                    });
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendGetVersionCrcData();
                        }
                    });
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x19, false, (byte) 0);
                        }
                    });
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x10, false, (byte) 0);
                        }
                    });
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x13, true, (byte) 0x01);
                        }
                    });
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x07, true, (byte) 0x00);
                        }
                    });
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x13, true, (byte) 0x05);
                        }
                    });
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x80, true, (byte) 0x01);
                        }
                    });

                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    /**
     * Sends 0x11, waits three seconds, and if message 519 has not yet set curModelName, calls
     * itself again on a new thread; retries go on until a name arrives.
     */
    private void getCurProductModel() {
        Log.i(TAG, "getCurProductModel: ------------");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendTestData((byte) 0x11, false, (byte) 0);
                        }
                    });
                    // The check runs on the background thread and reads curModelName written on
                    // the UI thread.
                    Thread.sleep(3000);
                    if (curModelName.length() == 0) {
                        getCurProductModel();
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    /**
     * Sleeps 100 ms on the calling thread, then sends 0x10; when it is called from click handlers
     * or onTotaConnectState, that pause is on the UI thread.
     */
    private void getButtonState() {
        try {
            Thread.sleep(100);
            mPresenter.sendTestData((byte) 0x10, false, (byte) 0);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Ends the background polling loop; SPP is stopped on back, home, disconnect and factory reset.
     */
    @Override
    protected void onDestroy() {
        isInBackground = false;
        super.onDestroy();
    }


    /**
     * Returns at once while a report is being applied. Otherwise a click-function choice is
     * mirrored into all four groups, and the checked id either sends a command or stores a code
     * that is sent later.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.i(TAG, "onCheckedChanged: --------aaaaa");
        if (isReceiveButtonCmd) return;
        Log.i(TAG, "onCheckedChanged: --------" + checkedId);
        // RadioGroup.check does nothing when the id is already checked, so the nested callbacks
        // from this mirroring stop after one pass.
        if (group == earbuds_click_func_0_group
                || group == earbuds_click_func_1_group
                || group == earbuds_click_func_2_group
                || group == earbuds_click_func_3_group
        ) {
            earbuds_click_func_0_group.check(checkedId);
            earbuds_click_func_1_group.check(checkedId);
            earbuds_click_func_2_group.check(checkedId);
            earbuds_click_func_3_group.check(checkedId);
        }
        switch (checkedId) {
            // ANC levels for the two models with the level group: high 7, mid 6, low 5, adaptive
            // 1, all after 0x12, 0x02.
            case R.id.anc_new_type_high:
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_high");
                mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x07);
                break;
            case R.id.anc_new_type_mid:
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_mid");
                mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x06);
                break;
            case R.id.anc_new_type_low:
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_low");
                mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x05);
                break;
            case R.id.anc_new_type_adapt:
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_adapt");
                mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x01);
                break;
            // mimi and ceva switches send 1 for on and 2 for off after their command byte and
            // 0x02.
            case R.id.mimi_switch_off:
                mPresenter.sendTestData((byte) 0x16, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.mimi_switch_open:
                mPresenter.sendTestData((byte) 0x16, true, (byte) 0x02, (byte) 0x01);
                break;
            case R.id.ceva_switch_off:
                mPresenter.sendTestData((byte) 0x17, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.ceva_switch_open:
                mPresenter.sendTestData((byte) 0x17, true, (byte) 0x02, (byte) 0x01);
                break;
            // Spatial audio: the second group sends 2 off, 0 spa and 1 360; the first group sends
            // 2 off and 1 on.
            case R.id.spatial_audio_switch_off_2:
                mPresenter.sendTestData((byte) 0x1d, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.spatial_audio_switch_spa:
                mPresenter.sendTestData((byte) 0x1d, true, (byte) 0x02, (byte) 0x00);
                break;
            case R.id.spatial_audio_switch_360:
                mPresenter.sendTestData((byte) 0x1d, true, (byte) 0x02, (byte) 0x01);
                break;
            case R.id.spatial_audio_switch_off:
                mPresenter.sendTestData((byte) 0x1d, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.spatial_audio_switch_open:
                mPresenter.sendTestData((byte) 0x1d, true, (byte) 0x02, (byte) 0x01);
                break;
            case R.id.share_mode_switch_off:
                mPresenter.sendTestData((byte) 0x1e, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.share_mode_switch_open:
                mPresenter.sendTestData((byte) 0x1e, true, (byte) 0x02, (byte) 0x01);
                break;
            // LED: flash 3, off 2, on 1 and the extra option 0, in either group.
            case R.id.led_switch_2_flash:
                mPresenter.sendTestData((byte) 0x1c, true, (byte) 0x02, (byte) 0x03);
                break;
            case R.id.led_switch_2_off:
                mPresenter.sendTestData((byte) 0x1c, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.led_switch_2_open_1:
                mPresenter.sendTestData((byte) 0x1c, true, (byte) 0x02, (byte) 0x01);
                break;
            case R.id.led_switch_2_open_0:
                mPresenter.sendTestData((byte) 0x1c, true, (byte) 0x02, (byte) 0x00);
                break;
            case R.id.led_switch_flash:
                mPresenter.sendTestData((byte) 0x1c, true, (byte) 0x02, (byte) 0x03);
                break;
            case R.id.led_switch_off:
                mPresenter.sendTestData((byte) 0x1c, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.led_switch_open:
                mPresenter.sendTestData((byte) 0x1c, true, (byte) 0x02, (byte) 0x01);
                break;
            // Click functions only store the code; the next mapping button sends it. Disable is 0
            // and speakthru 13, matching the modes table used for message 518.
            case R.id.earbuds_click_func_disable:
                curEarbudsClickType = 0;
                break;
            case R.id.earbuds_click_func_last_music:
                curEarbudsClickType = 1;
                break;
            case R.id.earbuds_click_func_next_music:
                curEarbudsClickType = 2;
                break;
            case R.id.earbuds_click_func_ambient_music:
                curEarbudsClickType = 3;
                break;
            case R.id.earbuds_click_func_call_back:
                curEarbudsClickType = 4;
                break;
            case R.id.earbuds_click_func_volume_add:
                curEarbudsClickType = 5;
                break;
            case R.id.earbuds_click_func_volume_lose:
                curEarbudsClickType = 6;
                break;
            case R.id.earbuds_click_func_play_music:
                curEarbudsClickType = 7;
                break;
            case R.id.earbuds_click_func_stop_music:
                curEarbudsClickType = 8;
                break;
            case R.id.earbuds_click_func_assistant:
                curEarbudsClickType = 9;
                break;
            case R.id.earbuds_click_func_play_pause_music:
                curEarbudsClickType = 10;
                break;
            case R.id.earbuds_click_func_game_mode:
                curEarbudsClickType = 11;
                break;
            case R.id.earbuds_click_func_algo:
                curEarbudsClickType = 12;
                break;
            case R.id.earbuds_click_func_speakthru:
                curEarbudsClickType = 13;
                break;
            // Spatial on also sets openSpa, so a following EQ-on report is answered with EQ off.
            case R.id.bes_spatial_switch_off:
                mPresenter.sendTestData((byte) 0x15, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.bes_spatial_switch_open:
                openSpa = true;
                mPresenter.sendTestData((byte) 0x15, true, (byte) 0x02, (byte) 0x01);
                break;
            // For the two models with levels, "ANC" sends 7, the high level, and reveals the level
            // group; all other models send 1.
            case R.id.regulate_anc_anc:
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_anc");
                if (curModelName.equals("IH6PRO") || curModelName.equals("NirvanaZPro")) {
                    mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x07);
                    linear_anc_new_state.setVisibility(View.VISIBLE);
                } else {
                    mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x01);
                }
                break;
            case R.id.regulate_anc_ambient:
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_ambient");
                if (curModelName.equals("IH6PRO") || curModelName.equals("NirvanaZPro")) {
                    linear_anc_new_state.setVisibility(View.GONE);
                }
                mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x02);
                break;
            case R.id.regulate_anc_off:
                if (curModelName.equals("IH6PRO") || curModelName.equals("NirvanaZPro")) {
                    linear_anc_new_state.setVisibility(View.GONE);
                }
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_off");
                mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x04);
                break;
            // Default sends 4, the same value as off for the two models with levels; message 520
            // tells them apart only by model.
            case R.id.regulate_anc_default:
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_default");
                mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x04);
                break;
            case R.id.regulate_anc_speakthru:
                Log.i(TAG, "onCheckedChanged: --------regulate_anc_speakthru");
                mPresenter.sendTestData((byte) 0x12, true, (byte) 0x02, (byte) 0x03);
                break;
            // EQ on clears openSpa; both EQ choices refresh the preset controls.
            case R.id.eq_switch_off:
                mPresenter.sendTestData((byte) 0x13, true, (byte) 0x02, (byte) 0x02);
                refreshEqButtonStateUI();
                break;
            case R.id.eq_switch_open:
                openSpa = false;
                mPresenter.sendTestData((byte) 0x13, true, (byte) 0x02, (byte) 0x01);
                refreshEqButtonStateUI();
                break;
            // Presets in the first group are stored as 2 to 6 and sent later by eq_test.
            case R.id.eq_basetype_pop:
                curEqBaseType = 2;
                break;
            case R.id.eq_basetype_rock:
                curEqBaseType = 3;
                break;
            case R.id.eq_basetype_jazz:
                curEqBaseType = 4;
                break;
            case R.id.eq_basetype_country:
                curEqBaseType = 6;
                break;
            case R.id.eq_basetype_classic:
                curEqBaseType = 5;
                break;
            // The second group's codes differ from the first group's; for example bass boost is 2
            // and pop is 8.
            case R.id.eq_basetype2_podcast:
                curEqBaseType = 6;
                break;
            case R.id.eq_basetype2_bass_boost:
                curEqBaseType = 2;
                break;
            case R.id.eq_basetype2_rock:
                curEqBaseType = 7;
                break;
            case R.id.eq_basetype2_hip_hop:
                curEqBaseType = 4;
                break;
            case R.id.eq_basetype2_pop:
                curEqBaseType = 8;
                break;
            case R.id.eq_basetype2_jazz:
                curEqBaseType = 5;
                break;
            case R.id.eq_basetype2_classic:
                curEqBaseType = 3;
                break;
            // Game mode sends 0x81 with 0 or 1.
            case R.id.game_mode_close:
                mPresenter.sendTestData((byte) 0x81, true, (byte) 0x00);
                break;
            case R.id.game_mode_open:
                mPresenter.sendTestData((byte) 0x81, true, (byte) 0x01);
                break;
        }
    }

    /**
     * The multipoint switch is handled first with its own guard. The other switches are then
     * blocked by the general guard; in-ear switches send 0x07 with side 0 for all, 1 left and 2
     * right, then 1 or 0.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        Log.i(TAG, "onCheckedChanged: ----isReceiveSwitchButtonChange--" + isReceiveSwitchButtonChange);
        // Multipoint sends 0x1a, 0x00 and then 1 or 0.
        if (view == switchButton_multiPoint) {
            if (isMultipointSwitchButtonChange) {
                return;
            }
            Log.i(TAG, "onCheckedChanged: ----switchButton_multiPoint");
            mPresenter.sendTestData((byte) 0x1a, true, (byte) 0x00, (byte) (isChecked ? 1 : 0));
            return;
        }
        if (isReceiveSwitchButtonChange) return;
        // The fit-test switch only relabels fit_test and sends nothing.
        if (view == switchButton_fit_test) {
            if (isChecked) {
                fit_test.setClickable(true);
                fit_test.setText("Earbud Fit Test");
            } else {
                fit_test.setClickable(true);
                fit_test.setText("Close Fit Test");
            }
        } else if (view == switchButton_in_ear_detection_all) {
            // Both labels show the transitional text on enable or "off" text on disable, and
            // isArtificialShutdownAll records a user shutdown.
            if (!isChecked) isReceiveSwitchButtonChange = true;
            refreshInEarDetectionUI(true, isChecked ? beOpening : isClosed);
            refreshInEarDetectionUI(false, isChecked ? beOpening : isClosed);
            mPresenter.sendTestData((byte) 0x07, true, (byte) 0x00, (byte) (isChecked ? 1 : 0));
            isArtificialShutdownAll = !isChecked;
            if (!isChecked) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            isReceiveSwitchButtonChange = false;
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }).start();
            }
        } else if (view == switchButton_in_ear_detection_left) {
            // A single side shows "Be opening..." or "Be closing..." until the next report;
            // switching a side on ends the user shutdown.
            refreshInEarDetectionUI(true, isChecked ? beOpening : beCloseing);
            mPresenter.sendTestData((byte) 0x07, true, (byte) 0x01, (byte) (isChecked ? 1 : 0));
            if (isChecked) isArtificialShutdownAll = false;
        } else if (view == switchButton_in_ear_detection_right) {
            refreshInEarDetectionUI(false, isChecked ? beOpening : beCloseing);
            mPresenter.sendTestData((byte) 0x07, true, (byte) 0x02, (byte) (isChecked ? 1 : 0));
            if (isChecked) isArtificialShutdownAll = false;
        } else if (view == switchButton_wd_prompt) {
            // Wear prompt uses 0x07 with sub 0x03; the touch switch uses 0x83 with 0x00.
            mPresenter.sendTestData((byte) 0x07, true, (byte) 0x03, (byte) (isChecked ? 1 : 0));
        } else if (view == switchButton_touch_onoff) {
            mPresenter.sendTestData((byte) 0x83, true, (byte) 0x00, (byte) (isChecked ? 1 : 0));
        } else if(view == switchButton_disable_swipe_left){
            mPresenter.sendTestData((byte) 0x01, true, (byte) 0x01,(byte) 0x05,  (byte) (!isChecked ? -2 : -1));
        }else if(view == switchButton_disable_swipe_right){
            mPresenter.sendTestData((byte) 0x01, true, (byte) 0x02,(byte) 0x05,  (byte) (!isChecked ? -2 : -1));
        }

    }

    /**
     * The text decides colour and switch. In ear gives green with the switch on; not in ear gives
     * red with the switch on, since detection is running; opening or closing gives black and
     * leaves the switch alone; closed leaves the default colour and turns the switch off.
     */
    private void refreshInEarDetectionUI(boolean isLeft, String isLeftText) {
        Log.i(TAG, "refreshInEarDetectionUI: ------" + isLeft + "----" + isLeftText);
        TextView textView = isLeft ? text_in_ear_detection_left : text_in_ear_detection_right;
        SwitchButton switchButton = isLeft ? switchButton_in_ear_detection_left : switchButton_in_ear_detection_right;
        textView.setText(isLeftText);
        textView.setTextColor(getColor(R.color.activityTextMainClor));
        // Any other text keeps only the default colour set just above.
        if (isLeftText.equals(inEar)) {
            switchButton.setChecked(true);
            textView.setTextColor(getColor(R.color.green));
        } else if (isLeftText.equals(outEar)) {
            switchButton.setChecked(true);
            textView.setTextColor(getColor(R.color.fff06e6e));
        } else if (isLeftText.equals(beOpening) || isLeftText.equals(beCloseing)) {
            textView.setTextColor(getColor(R.color.black));
        }
        // This setChecked goes through the switch listener, so callers hold the switch guard when
        // it comes from a report.
        if (isLeftText.equals(isClosed)) {
            switchButton.setChecked(false);
        }
    }

    /**
     * Resets all three backgrounds, then highlights the current mode.
     */
    private void refreshDolbyButtonUI() {
        addlog("refreshDolbyButtonUI----" + curDolbyType);
        dolby_turn_off.setBackground(getDrawable(R.drawable.ota_button_bg_press));
        dolby_type_natual.setBackground(getDrawable(R.drawable.ota_button_bg_press));
        dolby_type_movie.setBackground(getDrawable(R.drawable.ota_button_bg_press));
        if (curDolbyType == 0) {
            dolby_turn_off.setBackground(getDrawable(R.drawable.ota_click));
        } else if (curDolbyType == 1) {
            dolby_type_natual.setBackground(getDrawable(R.drawable.ota_click));
        } else if (curDolbyType == 2) {
            dolby_type_movie.setBackground(getDrawable(R.drawable.ota_click));
        } else if (curDolbyType == 3) {
            // Mode 3 highlights natural and sends the natural setting but leaves curDolbyType at
            // 3, so a later tap on natural, which returns early only at 1, sends again.
            dolby_type_natual.setBackground(getDrawable(R.drawable.ota_click));
            mPresenter.sendTestData((byte) 0x14, true, (byte) 0x03, (byte) 0x01);
        }
    }

    /**
     * Skipped until eq_bgview is bound and visible. Shows eq_test only when EQ is on; for six
     * models it also keeps the first preset group hidden and shows or hides the second one.
     */
    private void refreshEqButtonStateUI() {
        if (eq_bgview == null || eq_bgview.getVisibility() == View.GONE) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (eq_switch_type.getCheckedRadioButtonId() == R.id.eq_switch_open) {
                    eq_test.setEnabled(true);
                    eq_test.setVisibility(View.VISIBLE);
                    if (curModelName.equals("K7PRO") || curModelName.equals("K6PRO") || curModelName.equals("I9") || curModelName.equals("I9PRO") || curModelName.equals("I9ChatGpt") || curModelName.equals("I9ANC")) {
                        eq_basetype.setVisibility(View.GONE);
                        eq_basetype2.setVisibility(View.VISIBLE);
                    }
                } else {
                    eq_test.setEnabled(false);
                    eq_test.setVisibility(View.INVISIBLE);
                    if (curModelName.equals("K7PRO") || curModelName.equals("K6PRO") || curModelName.equals("I9") || curModelName.equals("I9PRO") || curModelName.equals("I9ChatGpt") || curModelName.equals("I9ANC")) {
                        eq_basetype.setVisibility(View.GONE);
                        eq_basetype2.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * State 0 is normal and state 1 carries the progress percent in msg, so "40" shows "Detection
     * progress：40%". Any other state shows msg as a toast and marks the mic abnormal; states 0 and
     * other both re-enable the test buttons.
     */
    @Override
    public void onMicStateChanged(int state, String msg) {
        Log.i(TAG, "onMicStateChanged: --------" + state + "----" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 0x00) {
                    refreshSpeakerButtonState(true, 2);
                    mic_state_text.setText("mic state normal");
                    mic_state_text.setTextColor(getColor(R.color.green));
                } else if (state == 0x01) {
                    mic_state_text.setTextColor(getColor(R.color.black));
                    mic_state_text.setText("Detection progress：" + msg + "%");
                } else {
                    ActivityUtils.showToast(msg);
                    refreshSpeakerButtonState(true, 2);
                    mic_state_text.setText("mic state abnormality");
                    mic_state_text.setTextColor(getColor(R.color.fff06e6e));
                }
            }
        });
    }

    /**
     * Also fires for setProgress calls made by reports, which keeps labels in line with device
     * values; nothing is sent from here. Preset positions 0, 1 and 2 show 18, 45 and 60.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.i(TAG, "onProgressChanged: ------" + progress);
        // Preset, intensity and volume share curSeekbarProgress for the send in
        // onStopTrackingTouch.
        if (seekBar == seekbar_mimi_switch_preset) {
            curSeekbarProgress = progress;
            if (progress == 2) {
                text_mimi_switch_preset.setText("preset: 60");
            } else if (progress == 1) {
                text_mimi_switch_preset.setText("preset: 45");
            } else {
                text_mimi_switch_preset.setText("preset: 18");
            }
        } else if (seekBar == seekbar_mimi_switch_intensity) {
            curSeekbarProgress = progress;
            float anInt = (float) (progress * 0.01);
            text_mimi_switch_intensity.setText("intensity: " + anInt );
        } else if (seekBar == seekbar_eq_60) {
            // The seven-band labels subtract 5, so progress 3 shows -2.0 and 5 shows 0.0.
            text_eq_60.setText(5.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_120) {
            text_eq_120.setText(5.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_250) {
            text_eq_250.setText(5.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_750) {
            text_eq_750.setText(5.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2k) {
            text_eq_2k.setText(5.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_5k) {
            text_eq_5k.setText(5.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_15k) {
            text_eq_15k.setText(5.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_32) {
            // The ten-band labels subtract 12, so progress 15 shows 3.0 and 12 shows 0.0.
            text_eq_2_32.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_64) {
            text_eq_2_64.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_125) {
            text_eq_2_125.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_250) {
            text_eq_2_250.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_500) {
            text_eq_2_500.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_1k) {
            text_eq_2_1k.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_2k) {
            text_eq_2_2k.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_4k) {
            text_eq_2_4k.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_8k) {
            text_eq_2_8k.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_eq_2_16k) {
            text_eq_2_16k.setText(12.0f * -1 + (progress * 1) + "");
        } else if (seekBar == seekbar_volume) {
            // Volume shows the raw progress, the same number later sent with 0x82.
            curSeekbarProgress = progress;
            tv_volume_cur.setText(curSeekbarProgress + "");
        }
    }

    /**
     * Nothing is sent when a drag starts; commands go out only when it ends.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.i(TAG, "onStartTrackingTouch: ------");
    }

    /**
     * Only user drags reach this method, so sliders moved by reports never trigger sends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.i(TAG, "onStopTrackingTouch: ------");
        if (seekBar == seekbar_mimi_switch_preset) {
            // Each preset position picks one fixed hex table. Every "0x" and space is removed from
            // the text before ArrayUtil.toBytes, and the bytes go to sendMimiSetPresentData;
            // positions 1 and 0 are handled the same way.
            if (curSeekbarProgress == 2) {
                byte mimi_60s[] = ArrayUtil.toBytes ("0xD7, 0x49, 0xD6, 0x38, 0xD6, 0x30, 0xD6, 0x3C, 0xD6, 0x4F, 0xD6, 0x7E, 0xD6, 0x6B, 0xD7, 0x4E, 0xD7, 0xA8, 0xD7, 0xD0, 0xD4, 0x0C, 0xD4, 0xAC, 0xD5, 0xEE, 0xD7, 0x68, 0xD6, 0x38, 0xD6, 0x30, 0xD6,0x3C, 0xD6, 0x4F, 0xD6, 0x7E, 0xD6, 0x6B, 0xD7, 0x4E, 0xD7, 0xA8, 0xD7, 0xD0, 0xD4, 0x0C, 0xD4, 0xAC, 0xD5, 0xEE, 0x22, 0x68, 0x2D, 0x40, 0x2D, 0x7E, 0x2C, 0xA0, 0x2F, 0xD4, 0x2E, 0x06, 0x2E, 0x4D,0x21, 0x87, 0x20, 0xD1, 0x23, 0xD2, 0x22, 0xD4, 0x25, 0x39, 0x24, 0x20, 0x22, 0x2B, 0x2D, 0x40, 0x2D, 0x7E, 0x2C, 0xA0, 0x2F, 0xD4, 0x2E, 0x06, 0x2E, 0x4D, 0x21, 0x87, 0x20, 0xD1, 0x23, 0xD2, 0x22,0xD4, 0x25, 0x39, 0x24, 0x20, 0x9B, 0x2B, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0xDC, 0xFB,0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0x56, 0x45, 0x56, 0x44, 0xD6, 0x46, 0xD6, 0x59, 0x56, 0x58, 0x56, 0x58, 0x56, 0x58, 0x56, 0x58, 0x56, 0x58, 0x56, 0x58, 0x56,0x58, 0x56, 0x58, 0x56, 0x58, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0xE4, 0x6F, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84".replace("0x","").replace(" ",""));
                mPresenter.sendMimiSetPresentData(mimi_60s);
            } else if (curSeekbarProgress == 1) {
                byte mimi_45s[] = ArrayUtil.toBytes("0xD6, 0x49, 0xD6, 0x33, 0xD6, 0xE2, 0xD6, 0x25, 0xD6, 0x01, 0xD6, 0x22, 0xD6, 0x27, 0xD6, 0x36, 0xD6, 0x3D, 0xD6, 0x3F, 0xD6, 0x20, 0xD6, 0x25, 0xD6, 0x2F, 0xD6, 0x4D, 0xD6, 0x33, 0xD6, 0xE2, 0xD6,0x25, 0xD6, 0x01, 0xD6, 0x22, 0xD6, 0x27, 0xD6, 0x36, 0xD6, 0x3D, 0xD6, 0x3F, 0xD6, 0x20, 0xD6, 0x25, 0xD6, 0x2F, 0x2B, 0x4D, 0x29, 0xB6, 0x29, 0xB6, 0x2B, 0xB6, 0x2A, 0xB6, 0x2A, 0x36, 0x2D, 0xB6,0x2D, 0x36, 0x2C, 0xB6, 0x2C, 0x36, 0x2F, 0xB6, 0x2F, 0x36, 0x21, 0xB6, 0x2B, 0x36, 0x29, 0xB6, 0x29, 0xB6, 0x2B, 0xB6, 0x2A, 0xB6, 0x2A, 0x36, 0x2D, 0xB6, 0x2D, 0x36, 0x2C, 0xB6, 0x2C, 0x36, 0x2F,0xB6, 0x2F, 0x36, 0x21, 0xB6, 0xB0, 0x36, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xDC, 0xD0,0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xD6, 0x4A, 0x56, 0x4D, 0x56, 0x4E, 0x56, 0x40, 0xD6, 0x43, 0xD6, 0x43, 0xD6, 0x43, 0xD6, 0x43, 0xD6, 0x43, 0xD6, 0x43, 0xD6,0x43, 0xD6, 0x43, 0xD6, 0x43, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0xE4, 0x6F, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84".replace("0x","").replace(" ",""));
                mPresenter.sendMimiSetPresentData(mimi_45s);
            } else {
                byte mimi_18s[] = ArrayUtil.toBytes("0xD6, 0x49, 0xD6, 0xC0, 0xD6, 0x80, 0xD6, 0x20, 0xD6, 0x01, 0xD6, 0x3C, 0xD6, 0x2E, 0xD6, 0xC0, 0xD6, 0xC4, 0xD6, 0xD9, 0xD6, 0xDB, 0xD6, 0xCE, 0xD6, 0x34, 0xD6, 0x64, 0xD6, 0xC0, 0xD6, 0x80, 0xD6,0x20, 0xD6, 0x01, 0xD6, 0x3C, 0xD6, 0x2E, 0xD6, 0xC0, 0xD6, 0xC4, 0xD6, 0xD9, 0xD6, 0xDB, 0xD6, 0xCE, 0xD6, 0x34, 0x28, 0x64, 0x29, 0xB6, 0x29, 0xB6, 0x2B, 0xB6, 0x2A, 0xB6, 0x2A, 0x36, 0x2D, 0xB6,0x2D, 0x36, 0x2C, 0xB6, 0x2C, 0x36, 0x2C, 0xB6, 0x2F, 0xB6, 0x2E, 0x36, 0x28, 0x36, 0x29, 0xB6, 0x29, 0xB6, 0x2B, 0xB6, 0x2A, 0xB6, 0x2A, 0x36, 0x2D, 0xB6, 0x2D, 0x36, 0x2C, 0xB6, 0x2C, 0x36, 0x2C,0xB6, 0x2F, 0xB6, 0x2E, 0x36, 0x65, 0x36, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0xDC, 0x05,0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0x56, 0x4B, 0x56, 0x4B, 0xD6, 0x4D, 0xD6, 0x41, 0xD6, 0x40, 0xD6, 0x40, 0xD6, 0x40, 0xD6, 0x40, 0xD6, 0x40, 0xD6, 0x40, 0xD6,0x40, 0xD6, 0x40, 0xD6, 0x40, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0xE4, 0x6F, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84".replace("0x","").replace(" ",""));
                mPresenter.sendMimiSetPresentData(mimi_18s);
            }
        } else if (seekBar == seekbar_mimi_switch_intensity) {
            // Intensity sends the raw progress, so 75 goes out as 0x16, 0x04, 75 and is shown as
            // 0.75.
            mPresenter.sendTestData((byte) 0x16, true, (byte) 0x04, (byte) curSeekbarProgress);
        } else if (seekBar == seekbar_eq_60 || seekBar == seekbar_eq_120 || seekBar == seekbar_eq_250 || seekBar == seekbar_eq_750 || seekBar == seekbar_eq_2k || seekBar == seekbar_eq_5k || seekBar == seekbar_eq_15k) {
            sendSetEqParamData();
        } else if (seekBar == seekbar_eq_2_32 ||seekBar == seekbar_eq_2_64 ||seekBar == seekbar_eq_2_125 ||seekBar == seekbar_eq_2_250 ||seekBar == seekbar_eq_2_500 ||seekBar == seekbar_eq_2_1k ||seekBar == seekbar_eq_2_2k ||seekBar == seekbar_eq_2_4k ||seekBar == seekbar_eq_2_8k ||seekBar == seekbar_eq_2_16k) {
            sendSetEqParamData2();
        } else if (seekBar == seekbar_volume) {
            mPresenter.sendTestData((byte) 0x82, true, (byte) curSeekbarProgress);
        }
    }

    /**
     * Sends 0x13, 0x04 and then seven raw progress bytes in slider order; the -5 display offset is
     * not applied, so a flat curve goes out as seven 5s.
     */
    private void sendSetEqParamData() {
        mPresenter.sendTestData((byte) 0x13, true, (byte) 0x04,
                (byte) (seekbar_eq_60.getProgress()),
                (byte) (seekbar_eq_120.getProgress()),
                (byte) (seekbar_eq_250.getProgress()),
                (byte) (seekbar_eq_750.getProgress()),
                (byte) (seekbar_eq_2k.getProgress()),
                (byte) (seekbar_eq_5k.getProgress()),
                (byte) (seekbar_eq_15k.getProgress()));
    }

    /**
     * Same framing with ten bytes; a slider showing 0.0 sits at 12 and is sent as 12.
     */
    private void sendSetEqParamData2() {
        mPresenter.sendTestData((byte) 0x13, true, (byte) 0x04,
                (byte) (seekbar_eq_2_32.getProgress()),
                (byte) (seekbar_eq_2_64.getProgress()),
                (byte) (seekbar_eq_2_125.getProgress()),
                (byte) (seekbar_eq_2_250.getProgress()),
                (byte) (seekbar_eq_2_500.getProgress()),
                (byte) (seekbar_eq_2_1k.getProgress()),
                (byte) (seekbar_eq_2_2k.getProgress()),
                (byte) (seekbar_eq_2_4k.getProgress()),
                (byte) (seekbar_eq_2_8k.getProgress()),
                (byte) (seekbar_eq_2_16k.getProgress()));
    }

    /**
     * Codes 1, 2 and 4 are AAC, SBC and LDAC, and 3, 5, 6 and 7 are their combinations; for
     * example 6 = 2 | 4 gives "SBC/LDAC". Any other value, including -67, gives an empty string.
     */
    private String getCodecType(byte codec) {
        String codecType = "";
        if (codec == 0x01) {
            codecType = "AAC";
        } else if (codec == 0x02) {
            codecType = "SBC";
        } else if (codec == 0x04) {
            codecType = "LDAC";
        } else if (codec == 0x03) {
            codecType = "AAC/SBC";
        } else if (codec == 0x05) {
            codecType = "AAC/LDAC";
        } else if (codec == 0x06) {
            codecType = "SBC/LDAC";
        } else if (codec == 0x07) {
            codecType = "AAC/SBC/LDAC";
        }
        return codecType;
    }

    /**
     * Scroll events are accepted but ignored.
     */
    @Override
    public void scrollViewDidScroll(int x, int y) {

    }

}
