/*
 * Bridges a picked Bluetooth device to local socket servers over two channels: a command ("Tune")
 * channel opened through the presenter's service and a log channel opened through a
 * MutiSppConnter. The user scans first. The result arrives in onActivityResult, which builds
 * mServiceConfig and normalSpp, and the two connect buttons then open each channel. Bytes from the
 * log channel are hex-encoded and handed to CombinedServer for port 9996, command replies are
 * forwarded as text toward port 9999, and data arriving from those ports is routed back to the
 * matching channel. The IsADB and IsTota flags decide where the send button routes the edit-box
 * text, and on-screen log lines are added through appendColoredText.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;
import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.SCAN_SPP;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.connect.BTService;
import com.talvazo.bessdk.connect.MutiSppConnter;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.LogUtils;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

@SuppressLint({"SetTextI18n", "NonConstantResourceId", "JavaReflectionMemberAccess", "ClickableViewAccessibility"})
public class UsbConnectActivity extends BaseActivity<IUsbConnectActivity, UsbConnectPresenter> implements IUsbConnectActivity, BesServiceListener, View.OnClickListener, TextWatcher {

    private static final String HOST = "localhost";
    private static final int PORT = 9996;
    private static final int SERVICE_PORT = 9999;
    private static final String TAG = "ADB test";
    // Set in setInstance and cleared in removeInstance. The listeners, the presenter calls and the
    // preference lookups all go through it, so it must be set before initView runs.
    private static UsbConnectActivity instance;
    private static Context mContext;
    public String cur_title = "ADB Forward";
    public CustomScrollView scr_policy;
    BesServiceConfig mServiceConfig;
    HmDevice mHmDevice;
    BluetoothDevice mDevice;
    private MutiSppConnter normalSpp;
    OutputStream outResp;
    Socket socket = null;
    private Socket clientSocket;
    private ServerSocket serverSocket;
    private String receivedMessage;
    private CustomTextView logV;
    private ImageButton btn_send;
    private ImageButton ConnectDevice, ConnectDevice2, scan;
    private ImageButton setuuid;
    private Button connect_device, pick_device, spp_stop;
    private TextView device_address, device_name;
    // CMD_DOWN prefixes text sent on the command channel, CMD_UP prefixes replies that arrive as
    // message type 4096, and LOG_DOWN prefixes text sent on the log channel.
    private String CMD_DOWN = "Tune> ", CMD_UP = "Tune< ";
    private String LOG_DOWN = "Log> ", LOG_UP = "Log< ";
    private int LIGHT_BLUE = Color.rgb(173, 216, 230);
    private int BLUE = Color.rgb(0, 176, 255);
    private int LIGHT_GREEN = Color.rgb(100, 250, 100);
    private int GREEN = Color.rgb(76, 175, 80);
    // Mirrors the whole edit box and is refreshed in onTextChanged. The send button and its echo
    // lines read this copy rather than cmd_ed.
    private String tempMsg = "";
    private String adbMsg = "";
    // Bound to the main looper, so Runnables posted from Bluetooth or socket callbacks touch the
    // views on the UI thread.
    private Handler handler = new Handler(Looper.getMainLooper());
    private UUID uuid1 = UUID.fromString("11111111-1111-1111-4175-645f44756d70");
    private UUID uuid2 = UUID.fromString("00001102-0000-1000-8000-00805F9B34FB");
    private EditText cmd_ed;
    private ImageButton switchmode, clear;
    // IsADB false means SPP mode, where the send button writes to the Bluetooth channels; true
    // means ADB mode, where it writes to the local ports. IsTota true picks the command channel
    // and false picks the log channel, so the screen starts in SPP mode on the command channel.
    private boolean IsForward = false;
    private boolean IsADB = false, IsTota = true;
    private CombinedServer combinedServer;
    // Stays 0 until the post in initView measures logV after layout.
    private int maxChars = 0;
    private ImageButton totaswitch;
    // Only runs clearFocusRunnable, which afterTextChanged re-arms after every edit.
    private Handler texthandler = new Handler();
    private Runnable clearFocusRunnable = new Runnable() {
        @Override
        public void run() {
            cmd_ed.clearFocus(); // 移除焦点
        }
    };

    @Override
    protected UsbConnectPresenter createPresenter() {
        return new UsbConnectPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_usbconnect;
    }

    @Override
    protected void initBeforeSetContent() {
        mServiceConfig = new BesServiceConfig();
        // Because "ADB_Test" is non-empty and not "BESOTA.txt", LOG sends writes to
        // LogUtils.writeForLOG.
        SPHelper.putPreference(instance, "BES_SAVE_LOG_NAME", "ADB_Test");
    }

    @Override
    protected void bindView() {
        logV = findViewById(R.id.logV);
        scr_policy = findViewById(R.id.scr_policy);
        logV.setParentScrollView(scr_policy);
        btn_send = findViewById(R.id.btn_send);
        scan = findViewById(R.id.scan);
        ConnectDevice = findViewById(R.id.connect_1);
        ConnectDevice2 = findViewById(R.id.connect_2);
        cmd_ed = findViewById(R.id.cmd_ed);
        switchmode = findViewById(R.id.switchmode);
        clear = findViewById(R.id.clear);
        totaswitch = findViewById(R.id.totaswitch);
    }

    @Override
    protected void initView() {
        inittoolbar(cur_title);
        scan.setOnClickListener(instance::onClick);
        ConnectDevice.setOnClickListener(instance::onClick);
        ConnectDevice2.setOnClickListener(instance::onClick);
        btn_send.setOnClickListener(instance::onClick);
        cmd_ed.addTextChangedListener(instance);
        switchmode.setOnClickListener(instance);
        clear.setOnClickListener(instance);
        totaswitch.setOnClickListener(instance);

        // Stopped in onDestroy. It receives the main-thread handler and this activity.
        combinedServer = new CombinedServer(handler, instance);
        combinedServer.start(); // 启动合并服务

        // Posting waits for layout, because getWidth returns 0 before logV is laid out.
        logV.post(new Runnable() {
            @Override
            public void run() {
                maxChars = getMaxCharsInLine(logV);
                Log.i(TAG, "initView222222222222: " + maxChars);
            }
        });
    }

    // 设置实例和移除实例的方法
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
        // Only the scan screen's result is handled here, and other request codes fall through to
        // the base class.
        if (requestCode == REQUEST_CODE_SCAN) {
            onPickDevice(resultCode, data);
        }
    }

    // Acts only on RESULT_OK, so a cancelled scan keeps the earlier device and channels. The
    // remote device is resolved by its BLE address when the preferred protocol is BLE and by its
    // MAC otherwise. The config then takes the stored service UUID plus two flags that default to
    // true, and a fresh log-channel connector replaces any earlier one.
    private void onPickDevice(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            mHmDevice = (HmDevice) data.getSerializableExtra("BES_SCAN_RESULT");
            mDevice = BtHeleper.getBluetoothAdapter(instance).getRemoteDevice(mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevice.getBleAddress() : mHmDevice.getDeviceMAC());
            Log.i(TAG, "onPickDevice: " + mDevice.getName());
            Log.i(TAG, "onPickDevice: " + mDevice.getAddress());

            // The UUID is stored as a string and defaults to the SDK's SPP connect constant, so
            // UUID.fromString throws if the stored text is not a UUID.
            String preference = (String) SPHelper.getPreference(instance, "CONNECT_SERVICE", BesSdkConstants.BES_SPP_CONNECT.toString());
            UUID uuid = UUID.fromString(preference);
            Log.i(TAG, "onPickDevice: " + preference);

            mServiceConfig.setServiceUUID(uuid);
            mServiceConfig.setDevice(mHmDevice);

            boolean totaEncryption = (boolean) SPHelper.getPreference(instance, "BES_TOTA_ENCRYPTION_KEY", true);
            mServiceConfig.setTotaConnect(totaEncryption);

            boolean useTotaV2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
            mServiceConfig.setUseTotaV2(useTotaV2);

            String str = mDevice.getName();
            SpannableString ss = new SpannableString(str);
            // The connect state is used only to tint the device name green when the device is
            // already connected.
            BesSdkConstants.BesConnectState connectState = BTService.getDeviceConnectState(instance, mServiceConfig);

            Log.i(TAG, "onPickDevice: -------" + connectState);

            if (connectState == BesSdkConstants.BesConnectState.BES_CONNECT) {
                ss.setSpan(new ForegroundColorSpan(Color.rgb(103, 200, 77)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Created on every successful pick. connect_2 opens it, the send button and port 9996
            // write to its channel 1, and onDestroy closes it.
            normalSpp = new MutiSppConnter(mHmDevice, mServiceConfig);
            normalSpp.setDataCallback(new MutiSppConnter.DataCallback() {
                @Override
                public void onDataReceived(int channel, byte[] data) {
                    // Received bytes are turned into text with ArrayUtil.toHex before the socket
                    // server gets them, so port 9996 sees the hex text rather than the raw bytes.
                    String receved8 = ArrayUtil.toHex(data);
                    combinedServer.sendMessageToPort9996(receved8);
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    appendColoredText(mDevice.getAddress() + "\n", Color.MAGENTA);
                    appendColoredText(ss + "\n", Color.MAGENTA);
                }
            });

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            releaseResources();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan:
                mPresenter.pickDecice(instance, SCAN_SPP);
                break;
            case R.id.connect_1:
                // Both connect buttons need a device from a scan first. Without one they show a
                // toast and return.
                if (mHmDevice == null) {
                    Log.i(TAG, "onClick: failed");
                    ActivityUtils.showToast(R.string.connect_failed);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "run: 1");
                        mServiceConfig.setDevice(mHmDevice);
                        Log.i(TAG, "onPickDevice:1111 " + mDevice.getAddress());
                        mServiceConfig.setTotaConnect(true);
                        boolean totaEncryption = (boolean) SPHelper.getPreference(instance, "BES_TOTA_ENCRYPTION_KEY", true);
                        mServiceConfig.setTotaConnect(totaEncryption);
                        boolean useTotaV2 = (boolean) SPHelper.getPreference(instance, "BES_TOTA_USE_TOTAV2", true);
                        mServiceConfig.setUseTotaV2(useTotaV2);

                        // Forces SPP for the command channel, whatever protocol the scan
                        // preferred.
                        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
                        appendColoredText("totaEncryption: " + totaEncryption + "useTotaV2: " + useTotaV2 + "\n", BLUE);

                        // The presenter builds a new UsbConnectService with this activity as
                        // listener. Connection results come back through onTotaConnectState and
                        // onStateChangedMessage.
                        mPresenter.connectDevice(mServiceConfig, instance, instance);
                    }
                });
                break;
            case R.id.connect_2:
                if (mHmDevice == null) {
                    Log.i(TAG, "onClick: failed");
                    ActivityUtils.showToast(R.string.connect_failed);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callbacks may arrive off the UI thread, so each one posts to
                        // handler. The icon turns green on success and goes back to the default
                        // drawable on failure or loss.
                        normalSpp.connectSPP1(new MutiSppConnter.ConnectionCallback() {
                            @Override
                            public void onConnectionSuccess(int channel) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        appendColoredText("Log Channel connected \n", Color.MAGENTA);
                                        ConnectDevice2.setBackgroundResource(R.drawable.connect_2_24dp_green);
                                    }
                                });
                            }

                            @Override
                            public void onConnectionFailed(int channel, String reason) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        appendColoredText("Log Channel connect failed " + reason + "\n", Color.MAGENTA);
                                        ConnectDevice2.setBackgroundResource(R.drawable.connect_2_24dp);
                                    }
                                });
                            }

                            @Override
                            public void onConnectionLost(int channel) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        appendColoredText("Log Channel disconnected\n", Color.MAGENTA);
                                        ConnectDevice2.setBackgroundResource(R.drawable.connect_2_24dp);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case R.id.btn_send:
                Log.i(TAG, "onClick: IsADB" + IsADB);
                // Routing by flags: ADB with command sends the text to port 9999; ADB with log
                // sends its hex form to port 9996; SPP with command goes to the presenter and is
                // echoed blue; SPP with log goes to normalSpp channel 1 and is echoed green.
                // getBytes() without an argument uses the platform default charset.
                if (IsADB) {
                    Log.i(TAG, "adb: ----------1111");
                    if (IsTota) {
                        combinedServer.sendMessageToPort9999(tempMsg);
                    } else {
                        String receved8 = ArrayUtil.toHex(tempMsg.getBytes());
                        combinedServer.sendMessageToPort9996(receved8);
                    }
                } else {
                    if (IsTota) {
                        // The presenter drops the bytes when connect_1 has not created its
                        // service, but the echo line is still shown.
                        mPresenter.adbMessage(tempMsg.getBytes(), IsTota);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                appendColoredText(CMD_DOWN + tempMsg + "\n", BLUE);
                            }
                        });
                    } else {
                        // Before any scan normalSpp is null, so nothing is sent, but the echo
                        // still appears.
                        if (normalSpp != null) {
                            normalSpp.sendData(1, tempMsg.getBytes());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                appendColoredText(LOG_DOWN + tempMsg + "\n", GREEN);
                            }
                        });
                    }
                }

                break;
            case R.id.clear:
                logV.setText("");
                break;
            case R.id.switchmode:
                // The label is taken before the flip, so it names the mode being entered. With
                // IsADB false it prints "ADB Mode", then IsADB becomes true and the computer icon
                // is shown.
                String mode = IsADB ? "SPP Mode" : "ADB Mode";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appendColoredText("App Mode: " + mode + "\n", Color.MAGENTA);
                    }
                });
                IsADB = !IsADB;

                if (IsADB) {
                    switchmode.setBackgroundResource(R.drawable.computer_24dp);
                } else {
                    switchmode.setBackgroundResource(R.drawable.headphones_24dp);
                }
                break;
            case R.id.totaswitch:
                // Same pattern as switchmode. With IsTota true it prints "Log Mode", then IsTota
                // becomes false and the log-channel icon is shown.
                String isTota = IsTota ? "Log Mode" : "CMD Mode";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appendColoredText("Tunnel: " + isTota + "\n", Color.MAGENTA);
                    }
                });
                IsTota = !IsTota;
                if (IsTota) {
                    Log.i(TAG, "IsTota: " + IsTota);

                    totaswitch.setBackgroundResource(R.drawable.tune_24dp);
                } else {
                    totaswitch.setBackgroundResource(R.drawable.connect_2_24dp);
                }
                break;
        }
    }

    @Override
    public void onTotaConnectState(boolean b, HmDevice mHmDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (b) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            appendColoredText("Tune Channel Connected\n", Color.MAGENTA);
                        }
                    });
                    ConnectDevice.setBackgroundResource(R.drawable.tune_24dp_green);
                }

            }
        });

    }


    @Override
    public void onSuccessMessage(int msgType, HmDevice mHmDevice) {

    }


    @Override
    public void onErrorMessage(int msgType, HmDevice mHmDevice) {

    }

    @Override
    public void onStateChangedMessage(int msgType, String mMessageStr, HmDevice mHmDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Four message types are acted on and all others are ignored: 444 shows the
                // failure toast and resets the icon, 666 turns the icon green, 772 passes the text
                // to addlog, and 4096 forwards the text to port 9999 and echoes it with CMD_UP.
                if (msgType == 444) {
                    Log.i(TAG, "run: failed");
                    ActivityUtils.showToast(R.string.connect_failed);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            appendColoredText("Tune Channel Disconnected\n", Color.MAGENTA);
                        }
                    });
                    ConnectDevice.setBackgroundResource(R.drawable.tune_24dp);
                }
                if (msgType == 666) {
                    ConnectDevice.setBackgroundResource(R.drawable.tune_24dp_green);
                }

                if (msgType == 772) {
                    addlog(mMessageStr);
                }
                if (msgType == 4096) {
                    Log.i(TAG, "run: ---" + mMessageStr);
                    combinedServer.sendMessageToPort9999(mMessageStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            appendColoredText(CMD_UP + mMessageStr + "\n", LIGHT_BLUE);
                        }
                    });

                }

            }
        });
    }

    // Teardown closes the command service, then the log channel, then the socket servers, then the
    // sockets. The null checks cover a device or server that was never created.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.stopSpp();
        if (normalSpp != null) {
            normalSpp.closeConnections();
        }
        if (combinedServer != null) {
            combinedServer.stopServers(); // 停止合并服务
        }
        releaseResources();
    }


    // Both the append and the scroll to the bottom are queued rather than run inline, so any
    // thread may call this. The whole text gets one color.
    public void appendColoredText(String text, int color) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                logV.append(spannableString);
            }
        });
        scr_policy.post(new Runnable() {
            @Override
            public void run() {
                scr_policy.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the full edit-box text instead of the changed range s, so tempMsg always equals
        // what is shown.
        tempMsg = cmd_ed.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Debounce: with edits at 0 s and 3 s, the first callback is removed and focus clears at 8
        // s.
        texthandler.removeCallbacks(clearFocusRunnable); // 移除之前的回调

        texthandler.postDelayed(clearFocusRunnable, 5000); // 设置5秒后移除焦点
    }

    // Bytes from port 9999 go to the presenter with the current IsTota flag.
    public void onDataReceivedFromPort9999(byte[] data) {
        mPresenter.adbMessage(data, IsTota);
    }

    // Bytes from port 9996 go to log channel 1. They are dropped when no device has been picked.
    public void onDataReceivedFromPort9996(byte[] data) {
        Log.i(TAG, "onDataReceivedFromPort9996: ---------------");
        if (normalSpp != null) {
            normalSpp.sendData(1, data);
        }
    }

    // Always encodes as UTF-8, whatever the platform default charset is.
    public byte[] charArrayToByteArray(char[] charArray) {
        Charset charset = StandardCharsets.UTF_8;
        return new String(charArray).getBytes(charset);
    }


    // True only for a non-null socket that is open, connected and not shut down in either
    // direction.
    private static boolean isSocketConnected(Socket socket) {
        if (socket == null) {
            return false;
        }
        return !socket.isClosed() && socket.isConnected() && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    // 确保在不需要socket时将其关闭
    private void releaseResources() {
        // One try covers both closes, so an IOException from clientSocket skips closing
        // serverSocket.
        try {
            if (clientSocket != null) {
                clientSocket.close();
            }
            if (serverSocket != null) {
                serverSocket.close();
            }
            Log.i(TAG, "Resources released");
        } catch (IOException e) {
            Log.e(TAG, "Error releasing resources", e);
        }
    }

    // Estimates how many characters fit on one line from the width of 'M'. For example, a 1080 px
    // view with 'M' at 27 px gives 40.
    private int getMaxCharsInLine(TextView textView) {
        int width = textView.getWidth();
        Paint paint = textView.getPaint();
        float[] charWidth = new float[1];
        paint.getTextWidths("M", charWidth); // 使用'M'作为参考字符
        return (int) (width / charWidth[0]);
    }

    // Splits on commas and keeps the first and last maxChars/2 items around "...". With maxChars 5
    // the half is 2, so "a,b,c,d,e" (5 items, more than 4) becomes "len:5, Data:a,b,...,d,e". With
    // an odd maxChars, the threshold half+half is one less than maxChars.
    private String formatData(String data, int maxChars) {
        String[] parts = data.split(",");
        int length = parts.length;
        int half = maxChars / 2;
        if (length <= half + half) {
            return "len:" + length + ", Data:" + data; // 如果数据不足以填充两端
        } else {
            StringBuilder result = new StringBuilder();
            result.append("len:").append(length).append(", Data:");
            // 处理头部
            for (int i = 0; i < half; i++) {
                result.append(parts[i]).append(",");
            }
            result.append("...,");
            // 处理尾部
            for (int i = length - half; i < length; i++) {
                result.append(parts[i]);
                if (i < length - 1) {
                    result.append(",");
                }
            }
            return result.toString();
        }
    }

    // Writes nothing when mContext is null or the file-name preference is empty. "BESOTA.txt" goes
    // to the OTA writer and any other name to the general log writer, and saving defaults to on.
    public void LOG(String title, String mLogStr) {
        if (mContext == null)
            return;
        String mLogFile = (String) SPHelper.getPreference(mContext, "BES_SAVE_LOG_NAME", "");
        boolean isLog = (boolean) SPHelper.getPreference(mContext, "BES_SAVE_LOG", true);
        if (isLog) {
            if (mLogFile.equals("BESOTA.txt")) {
                LogUtils.writeForOTA(title, mLogStr, mLogFile);
            } else if (mLogFile.length() > 0) {
                LogUtils.writeForLOG(title, mLogStr, mLogFile);
            }
        }
    }
}
