/*
 * Drives a throughput test with a device over SPP or BLE. A start method arms a timeout and sends
 * an init-config command built by ThroughputCMD, and sendPackage and sendDone push the test data.
 * Each reply is classified by ThroughputCMD.receiveData and passed to the listener as a numeric
 * state code with a text label. The shared field blestatus chooses how replies are parsed and
 * which code set is reported: the constructor sets it from the configured protocol, and
 * throughupStart may change it. The stored preference is_with_response decides whether received
 * packages are acknowledged here or whether sendPackage reports the next-send state itself.
 */
package com.quaritra.allbase.bluetooth.service.throughput;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.common.utils.BlePreferenceUtil;

public class ThrougputService extends BesBaseService {
    // 0: SPP, 1: BLE
    public int blestatus = 0;

    /**
     * Sets blestatus from the configured protocol before startConnect, so replies are parsed for
     * the right transport; any other protocol keeps the default 0.
     */
    public ThrougputService(BesServiceConfig config,
                          BesServiceListener listener, Context context) {
        super(config, listener, context);
        Log.i(TAG, "ThrougputService: +++++" + config.getDeviceProtocol());
        if (config.getDeviceProtocol() == DeviceProtocol.PROTOCOL_BLE) {
            blestatus=1;
        }else if (config.getDeviceProtocol() == DeviceProtocol.PROTOCOL_SPP) {
            blestatus=0;
        }
        startConnect(config);
    }

    /**
     * After the base handling, states 666 and 444 go to the listener as success and error, 771
     * calls callBackTotaConnectState(false), and any other state is only logged.
     */
    @Override
    public void onStatusChanged(HmDevice iDevice, int state, DeviceProtocol protocol) {
        super.onStatusChanged(iDevice, state, protocol);
        Log.i(TAG, "onStatusChanged: ---------"+state);
        if (state == 666){
            callBackStateChangedMessage(666, "success");
        }else if (state == 444){
            callBackStateChangedMessage(444, "error");
        }else if (state == 771){
            callBackTotaConnectState(false);
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
       super.onDataReceived(message);
        byte[] msgContent=(byte[])message.getMsgContent();
        // A null payload ends handling before message 1028 is removed, so it does not count as a
        // reply.
        if (msgContent==null){
            return;
        }
        // Any non-null reply removes pending message 1028 before parsing, even a reply that yields
        // no known result code.
        removeTimeoutMsg(mMsgHandler,1028);
        int result = 0;
        // Parsing uses the same blestatus value that picks the branch below; result codes a branch
        // does not list are ignored.
        result= ThroughputCMD.receiveData(msgContent,mContext,blestatus);
        if (blestatus==0){
                if (msgContent!=null){
                    // Example: a 4103 result is reported as 4103 here but as 4102 in the BLE
                    // branch, with the same label.
                    if(result==4103){
                        Log.i(TAG, "handleDeviceControlCmd: spp");
                        removeTimeoutMsg(mMsgHandler,1028);
                        callBackStateChangedMessage(4103, "RECEIVED_INI_CONFIG_RET");
                    }
                   if(result==4100){
                       callBackStateChangedMessage(4100, "SPP_GET_THROUGH_PUT_PACKAGE");
                       // The preference is stored as a string. With the default "1" each received
                       // package is acknowledged, and a non-numeric value makes Integer.valueOf
                       // throw NumberFormatException.
                       if(Integer.valueOf((String) BlePreferenceUtil.get(mContext, "is_with_response", "1"))==1){
                            sendThroughputAck();
                       }
                   }else if(result==4099){
                        callBackStateChangedMessage(4099, "SPP_SEND_THROUGH_PUT_NEXT");
                   }else if(result==4101){
                       callBackStateChangedMessage(4101, "SPP_GET_THROUGH_PUT_DONE_MSG");
                   }else if (result==4105){
                        Log.i(TAG, "RESPONE: ");
                   }
            }else {
               Log.i(TAG, "NO DATA ");
           }
        }else   if (blestatus==1){
            if (msgContent!=null){
                if(result==4103){
                    Log.i(TAG, "handleDeviceControlCmd: ble");
                    removeTimeoutMsg(mMsgHandler,1028);
                    callBackStateChangedMessage(4102, "RECEIVED_INI_CONFIG_RET");
                }
                if(result==4116){
                    callBackStateChangedMessage(4116, "GET_BLE_THROUGH_PUT_PACKAGE");
                    if(Integer.valueOf((String) BlePreferenceUtil.get(mContext, "is_with_response", "1"))==1){
                        sendThroughputAck();
                    }
                }else if(result==4099){
                    callBackStateChangedMessage(4099, "BLE_SEND_THROUGH_PUT_NEXT");
                }else if(result==4101){
                    callBackStateChangedMessage(4101, "BLE_GET_THROUGH_PUT_DONE_MSG");
                }else if (result==4105){
                    Log.i(TAG, "handleDeviceControlCmd: RESPONE");
                }
            }

        }

    }
    /**
     * Starts an upload test for mtype 0 (SPP) or 1 (BLE). It stores mtype in blestatus so replies
     * are parsed for that transport, arms a timeout of 1000 for SPP or 10000 for BLE, then sends
     * the init config. Without a connection it reports error 444; any other mtype does nothing.
     */
    public void throughupStart (int mtype){

        if (mtype==0){
            blestatus=0;
            Log.i(TAG, "throughupStart: spp");
            if (isConnect) {
                addTimeOut(1000);
                sendData(ThroughputCMD.sendInitConfigToDevice(mContext,mtype));
            }else {
                callBackErrorMessage(444);
            }
        }else if (mtype==1){
            blestatus=1;
            Log.i(TAG, "throughupStart: ble start"+isConnect);
            if (isConnect) {
                addTimeOut(10000);
                sendData(ThroughputCMD.sendInitConfigToDevice(mContext, mtype));
            } else {
                Log.i(TAG, "SEND_INI_CONFIG_TO_DEVICE bleManager == null || !bleManager.isConnected() ");
                callBackErrorMessage(444);
            }
        }
    }

    /**
     * Runs the same init sequence as throughupStart but leaves blestatus unchanged, so replies are
     * parsed for whichever transport was last set; the SPP timeout here is 2000.
     */
    public void throughDownStart(int mtype){

        if (mtype==0){
            if (isConnect) {
                addTimeOut(2000);
                sendData(ThroughputCMD.sendInitConfigToDevice(mContext,mtype));
            }else {
                callBackErrorMessage(444);
            }
        }else if (mtype==1){
            Log.i(TAG, "throughDownStart: ");
            if (isConnect) {
                addTimeOut(10000);
                sendData(ThroughputCMD.sendInitConfigToDevice(mContext, mtype));
            } else {
                Log.i(TAG, "SEND_INI_CONFIG_TO_DEVICE bleManager == null || !bleManager.isConnected() ");
                callBackErrorMessage(444);
            }
        }
    }
    public boolean isSyncTest=false;
    /**
     * Records isTest in isSyncTest, then sends the same init config with the same timeouts as
     * throughupStart, again without touching blestatus.
     */
    public void syncThroughPutTest(int mtype,boolean isTest){
        this.isSyncTest=isTest;
        if (mtype==0){
            if (isConnect) {
                addTimeOut(1000);
                sendData(ThroughputCMD.sendInitConfigToDevice(mContext,mtype));
            }else {
                callBackErrorMessage(444);
            }
        }else if (mtype==1){
            if (isConnect) {
                addTimeOut(10000);
                sendData(ThroughputCMD.sendInitConfigToDevice(mContext, mtype));
            } else {
                Log.i(TAG, "SEND_INI_CONFIG_TO_DEVICE bleManager == null || !bleManager.isConnected() ");
                callBackErrorMessage(444);
            }
        }
    }


    /**
     * Sends one test package on the main looper; an mtype other than 0 or 1 sends nothing. When
     * is_with_response is "0", the runnable reports next-send state 4099 itself instead of taking
     * it from a device reply. For SPP it does so only when sendData succeeded; for BLE it does so
     * every time, plus code 4115 carrying the package length on success.
     */
    public void sendPackage(int mtype){
        if (isConnect) {
            Runnable send_package_runnable;
            if (mtype==0) {
                send_package_runnable = new Runnable() {
                    @Override
                    public void run() {
                        boolean result = sendData(ThroughputCMD.sendThroughputPackage(mContext,0));
                        if(Integer.valueOf((String) BlePreferenceUtil.get(mContext, "is_with_response", "1"))==0){
                            if (result){
                                callBackStateChangedMessage(4099, "SPP_SEND_THROUGH_PUT_NEXT");
                            }
                        }
                    }
                };
                // Posting puts the send into a later main-thread message, even when this method is
                // called on the main thread.
                new Handler(Looper.getMainLooper()).post(send_package_runnable);
            }else if (mtype==1){
                long persend = 10;
                send_package_runnable = new Runnable() {
                    @Override
                    public void run() {
                        boolean result = sendData(ThroughputCMD.sendThroughputPackage(mContext,1),persend);
                        if(Integer.valueOf((String) BlePreferenceUtil.get(mContext, "is_with_response", "1"))==0){
                            callBackStateChangedMessage(4099, "BLE_SEND_THROUGH_PUT_NEXT");
                            if (result){
                                // The package is built a second time only to report its byte
                                // length as decimal text.
                                callBackStateChangedMessage(4115,String.valueOf(ThroughputCMD.sendThroughputPackage(mContext,1).length));
                            }
                        }
                    }
                };
                new Handler(Looper.getMainLooper()).post(send_package_runnable);
            }
        }else {
            Log.i(TAG, "sendpackage bleManager == null || !bleManager.isConnected() ");
            callBackErrorMessage(444);
        }
    }
    /**
     * Sends the end-of-data command from ThroughputCMD.sendPackageDone; without a connection it
     * reports error 444.
     */
    public void sendDone(){
        Log.i(TAG, "senddone: ");
        if (isConnect) {
            sendData(ThroughputCMD.sendPackageDone());
        }else {
            Log.i(TAG, "senddone bleManager == null || !bleManager.isConnected() ");
            callBackErrorMessage(444);
        }
    }
    /**
     * Acknowledges a received test package. onDataReceived calls it for results 4100 and 4116 when
     * is_with_response is "1".
     */
    public void sendThroughputAck(){
        Log.i(TAG, "sendthroughputack: ");
        if (isConnect) {
            sendData(ThroughputCMD.sendack());
        }else {
            Log.i(TAG, "senddone bleManager == null || !bleManager.isConnected() ");
            callBackErrorMessage(444);
        }
    }


}
