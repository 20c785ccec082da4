/*
 * Manages one command-set session with an earbud device: it connects as soon as it is built,
 * decodes each incoming payload through CommandSetCMD and reports every recognised type code to
 * the listener via callBackStateChangedMessage. Outgoing commands are built by CommandSetCMD and
 * written with sendData, each also echoed under code 515. On a BLE link, a type 547 message stores
 * two hex marks and sets isReceiveRoleSwitch, so the next 444 disconnect starts a BLE scan instead
 * of reporting an error. The scan callback reconnects to the first advertiser whose record
 * contains either mark, while handler message 592, armed for 5000 ms, ends the attempt.
 */
package com.quaritra.allbase.bluetooth.service.commandset;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

public class CommandSetService extends BesBaseService {
    private BluetoothLeScanner mLeScanner;
    /**
     * Set true only by a type 547 message on a BLE link; cleared by status 666 and by the 592
     * timeout, and read in onStatusChanged to choose between rescanning and reporting an error.
     */
    private boolean isReceiveRoleSwitch = false;
    /**
     * Hex of the role switch mark data with commas removed, so it can be searched for as a
     * substring of the scan record's hex string; while it is empty, scan results are ignored.
     */
    private String roleSwitchMark = "";
    private String roleSwitchMark2 = "";
    private final ScanCallback mCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            LOG(TAG, "onScanFailed: ---------fail");
            // Reports the failure under 515 and ends the attempt at once through the 592 path
            // instead of waiting for the 5000 ms timeout.
            callBackStateChangedMessage(515, "onScanFailed: ---------fail");
            removeTimeoutMsg(besCommandSetMsgHandler, 592);
            besCommandSetMsgHandler.sendEmptyMessage(592);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // The whole raw advertisement is turned into one hex string, so a mark matches
            // anywhere in it, not only in a particular field.
            String scanDataStr = ArrayUtil.bytesToHexString(result.getScanRecord().getBytes());
            LOG(TAG, "onScanSuccess: ---------" + scanDataStr);
            if (roleSwitchMark.length() > 0) {
                if (scanDataStr.contains(roleSwitchMark) || scanDataStr.contains(roleSwitchMark2)) {//切换后的，要重新连接
                    LOG(TAG, "match Success: ---------" + scanDataStr);
                    // Cancels the pending 592 timeout so a successful match is not followed by a
                    // DISCONNECT report.
                    removeTimeoutMsg(besCommandSetMsgHandler, 592);
                    // The scan is stopped and the scanner dropped before reconnecting, so later
                    // advertisements from the same device cannot start a second connect.
                    if (mLeScanner != null) {
                        mLeScanner.stopScan(mCallback);
                        mLeScanner = null;
                    }
                    HmDevice mDevice = mConfig.getDevice();
                    // The device keeps its other settings and only takes the advertiser's address,
                    // so startConnect reaches the device that now answers after the switch.
                    mDevice.setBleAddress(result.getDevice().getAddress());
                    mConfig.setDevice(mDevice);
                    LOG(TAG, "connect: ---------" + mConfig.getDevice().getBleAddress());
                    startConnect(mConfig);
                }
            }
        }
    };

    /**
     * Built on the base class's mHandlerThread looper; this works because the super constructor
     * runs before field initialisers, so timeouts are handled on that thread and not on the
     * caller's.
     */
    private final Handler besCommandSetMsgHandler = new Handler(mHandlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LOG(TAG, "besCommandSetMsgHandler-----");
            int what = msg.what;
            // Runs when 5000 ms pass without a matching advertisement: it stops the scan, clears
            // the role switch flag and reports 444 "DISCONNECT" to the listener.
            if (what == 592) {// 断开连接
                if (mLeScanner != null) {
                    mLeScanner.stopScan(mCallback);
                    mLeScanner = null;
                }
                isReceiveRoleSwitch = false;
                callBackStateChangedMessage(444,"DISCONNECT");
            }
        }
    };

    public CommandSetService(BesServiceConfig serviceConfig, BesServiceListener listener, Context context) {
        super(serviceConfig, listener, context);
        LOG(TAG, "CommandSetService");
        // The connection starts inside the constructor, so callbacks can arrive before the
        // caller's own code runs on the new instance.
        startConnect(serviceConfig);
    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol type) {
        super.onStatusChanged(device, status, type);
        if (status == 444) {
            // a disconnect after a role switch triggers a scan for the new address
            if(isReceiveRoleSwitch){
                scanToReConnected();
            }else{
                // A disconnect without a pending role switch goes straight to the listener as 444
                // "error".
                callBackStateChangedMessage(444,"error");
            }
        }else if(status == 666){
            // Status 666 clears the flag, so a later disconnect is reported as an error rather
            // than triggering a scan.
            isReceiveRoleSwitch = false;
        }
    }

    @Override
    public void onDataReceived(BaseMessage msg) {
        super.onDataReceived(msg);
        Log.i(TAG, "onDataReceived: -----" + ArrayUtil.toHex((byte[]) msg.getMsgContent()));
        // On a TOTA connection nothing is decoded or reported while totauccess is false.
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        callBackStateChangedMessage(515, "after decode:" + ArrayUtil.toHex((byte[]) msg.getMsgContent()));
        LOG(TAG, "after decode:" + ArrayUtil.toHex((byte[]) msg.getMsgContent()));
        byte[] datas = (byte[]) msg.getMsgContent();
        // Single-byte payloads are dropped before any header handling or type dispatch.
        if (datas.length == 1) {
            return;
        }

        // strip the 4-byte TOTA header
        if (mConfig.getTotaConnect()) {
            // For example, a 10-byte TOTA payload becomes a 6-byte body starting at the original
            // index 4, and only that body goes to CommandSetCMD.
            byte[] data = new byte[datas.length - 4];
            System.arraycopy(datas, 4, data, 0, datas.length - 4);
            datas = data;
        }
        // receiveData returns a type code, and the branches below read the matching CommandSetCMD
        // getters right after this call; a code with no branch produces no callback.
        int dataType = CommandSetCMD.receiveData(datas);
        if (dataType == 530) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(CommandSetCMD.getButtonSettingResult()));
        } else if (dataType == 512) {
            // Types 512, 513 and 548 all report the same getCurBatteryPercent value, each under
            // its own code.
            callBackStateChangedMessage(dataType, CommandSetCMD.getCurBatteryPercent() + "");
        } else if (dataType == 513) {
            callBackStateChangedMessage(dataType, CommandSetCMD.getCurBatteryPercent() + "");
        } else if (dataType == 548) {
            callBackStateChangedMessage(dataType, CommandSetCMD.getCurBatteryPercent() + "");
        } else if (dataType == 514) {
            callBackStateChangedMessage(dataType, CommandSetCMD.getCurFitStatus());
        } else if (dataType == 516) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(CommandSetCMD.getCurInEarDetectionResult()));
        } else if (dataType == 549) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(CommandSetCMD.getWdPromptResult()));
        } else if (dataType == 517) {
            callBackStateChangedMessage(dataType, CommandSetCMD.getCurSppConnectStatus() + "");
        } else if (dataType == 518) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(CommandSetCMD.getCurButtonState()));
        } else if (dataType == 519) {
            callBackStateChangedMessage(dataType, CommandSetCMD.getCurrentProductModel());
        } else if (dataType == 520) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurANCState()}));
        } else if (dataType == 521) {
            // The payload is two bytes, EQ state then EQ state type, followed by the custom EQ
            // bytes, all as one hex string.
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(ArrayUtil.byteMerger(new byte[]{CommandSetCMD.getCurEQState(), CommandSetCMD.getCurEQStateType()}, CommandSetCMD.getCurCustomEQ())));
        } else if (dataType == 528) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurDolbyState()}));
        } else if (dataType == 529) {
            ///两个一块返回
            callBackStateChangedMessage(528, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurDolbyState(), CommandSetCMD.getCurDolbyParamState()}));
        } else if (dataType == 531) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurBesSpatialState()}));
        } else if (dataType == 532) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurMimiState()}));
        } else if (dataType == 533) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurMimiPresetSetState()}));
        } else if (dataType == 534) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurCEVAState()}));
        } else if (dataType == 535) {
            callBackStateChangedMessage(dataType, CommandSetCMD.getCrcAndVersionStr());
        } else if (dataType == 536) {
            callBackStateChangedMessage(dataType, "");
        } else if (dataType == 537) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurTWSState(), CommandSetCMD.getCurMasterState()}));
        } else if (dataType == 544) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurMultiPiontState()}));
        } else if (dataType == 545) {
            callBackStateChangedMessage(dataType, CommandSetCMD.getCurMimiTechLevel() + "");
        } else if (dataType == 546) {
            callBackStateChangedMessage(dataType, CommandSetCMD.getCurMimiIntensity() + "");
        } else if (dataType == 547) {
            // On non-BLE links a 547 message is dropped without any callback, so no rescan can
            // follow there.
            if (mConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_BLE) {
                isReceiveRoleSwitch = true;
                roleSwitchMark = ArrayUtil.toHex(CommandSetCMD.getCurRoleSwitchMarkData()).replace(",", "");
                roleSwitchMark2 = ArrayUtil.toHex(CommandSetCMD.getCurRoleSwitchMarkData2()).replace(",", "");
                LOG(TAG, "COMMAND_SET_RECEIVE_SWITCH_ROLE:" + roleSwitchMark);
                LOG(TAG, "COMMAND_SET_RECEIVE_SWITCH_ROLE2:" + roleSwitchMark2);
                // Both marks and the flag are set before this callback, so the disconnect that
                // follows already finds them in place.
                callBackStateChangedMessage(dataType,"");
            }
        } else if (dataType == 550) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurLedOnoffState()}));
        } else if (dataType == 551) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurSpatialAudio()}));
        } else if (dataType == 552) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurHeadTrackingState()}));
        } else if (dataType == 553) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurAutoCenterMode()}));
        } else if (dataType == 561) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurShareMode()}));
        } else if (dataType == 560) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(CommandSetCMD.getCurImuOri()));
        } else if (dataType == 563) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(CommandSetCMD.getCurCodecType()));
        } else if (dataType == 564) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurGameMode()}));
        } else if (dataType == 565) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(CommandSetCMD.getCurVolume()));
        } else if (dataType == 566) {
            callBackStateChangedMessage(dataType, ArrayUtil.toHex(new byte[]{CommandSetCMD.getCurTouchOnOff()}));
        }
    }

    public void sendTestData(Byte type, boolean isRead, Byte... datas) {
        // The command is built twice, once for this log line and once to send; both calls get the
        // same arguments.
        Log.i(TAG, "sendTestData: ------" + ArrayUtil.toHex(CommandSetCMD.getCurCommand(type, isRead, datas)));
        byte[] sendData = CommandSetCMD.getCurCommand(type, isRead, datas);
        LOG(TAG, "send data:" + ArrayUtil.toHex(sendData));
        sendData(sendData);
        callBackStateChangedMessage(515, "send data:" + ArrayUtil.toHex(sendData));
    }

    public void sendMimiSetPresentData(byte[] datas) {
        // The frame is the two bytes 22 and 3, then the input data, then the dataToMD5 digest of
        // that data, then all 32 bytes of this array, which is never written before use.
        byte[] md5 = new byte[32];
        Log.i(TAG, "sendMimiSetPresentData: -----------");
        byte[] dataBefore = ArrayUtil.dataToMD5(datas);
        byte[] result = ArrayUtil.bytesSplic(new byte[]{22, 3}, datas, dataBefore, md5);
        LOG(TAG, "sendMimiSetPresentData: ------" + ArrayUtil.toHex(result));
        // The spliced block is wrapped by getCurMimiSetPresent, and that wrapped result is both
        // sent and echoed under 515.
        byte[] sendData = CommandSetCMD.getCurMimiSetPresent(result);

        LOG(TAG, "sendMimiSetPresentData data:" + ArrayUtil.toHex(sendData));
        sendData(sendData);
        callBackStateChangedMessage(515, "sendMimiSetPresentData data:" + ArrayUtil.toHex(sendData));
    }

    public void sendGetVersionCrcData() {
        // getCrcCMD is called again for the echo, so the logged bytes come from a second call
        // rather than from the bytes sent.
        sendData(CommandSetCMD.getCrcCMD());
        callBackStateChangedMessage(515, "sendGetVersionCrcData data:" + ArrayUtil.toHex(CommandSetCMD.getCrcCMD()));
    }

    private void scanToReConnected() {
        // Any earlier scan using mCallback is stopped first, so at most one scan delivers results
        // to this callback.
        if (mLeScanner != null) {
            mLeScanner.stopScan(mCallback);
            mLeScanner = null;
        }
        mLeScanner = BtHeleper.getBluetoothAdapter(mContext).getBluetoothLeScanner();
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // A null filter list means every advertisement reaches onScanResult, which does the mark
        // matching in code, and low latency mode makes results arrive sooner within the short
        // window.
        mLeScanner.startScan(null, scanSettings, mCallback);
        // give up reconnecting if no matching advertisement is seen in time
        addTimeOutMsg(besCommandSetMsgHandler, 5000L, 592);
    }
}
