/*
 * Drives AVS/LWA setup with a device over BesBaseService and starts connecting on construction. On
 * status 666 it waits 200 ms and, unless the LWA-link preference is set, asks for link status.
 * Each received frame is logged to the listener as hex and as a length, then parsed by
 * AvsLwaCMD.receiveData. The resulting state either sends the next query (Wi-Fi connected leads to
 * the LWA state; Wi-Fi success or LWA offline leads to productsid) or is passed to the listener.
 * The public methods build frames with AvsLwaCMD, and the getters return static AvsLwaCMD values
 * that are filled only after the matching reply.
 */
package com.quaritra.allbase.bluetooth.service.avslwa;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.Map;

public class AvsLwaService extends BesBaseService {


    public AvsLwaService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
        super.onStatusChanged(device, status, protocol);
        LOG(TAG, "onStatusChanged---service---" + status);
        if (status == 666) {
            //发送查询链接的命令
            try {
                // The 200 ms pause blocks the thread that delivered the status; if interrupted, it
                // logs the stack trace and carries on.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Defaults to false, so a fresh install always sends the link-status query.
            boolean isLwaLink = (Boolean) SPHelper.getPreference(mContext, AvsLwaConstants.AVS_IS_LWA_LINK_KEY, false);
            if (isLwaLink) {
                Log.i(TAG, "onStatusChanged:------1111");
            } else {
                //发送命令
                sendData(AvsLwaCMD.getAvsLinkStaData());
            }

        } else if(getDeviceConnectState(mConfig) != BesSdkConstants.BesConnectState.BES_CONNECT){
            // Reached for statuses other than 666, and only when the device is not in the
            // BES_CONNECT state.
            callBackErrorMessage(status);
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        // Every frame, including ones that receiveData does not recognise, is first sent to the
        // listener twice as DATA_LOG: once as hex and once as its length.
        callBackStateChangedMessage(AvsLwaConstants.AVS_LWA_DATA_LOG, ArrayUtil.toHex((byte[]) message.getMsgContent()));
        callBackStateChangedMessage(AvsLwaConstants.AVS_LWA_DATA_LOG, "长度" + ((byte[]) message.getMsgContent()).length);

        int state = AvsLwaCMD.receiveData((byte[]) message.getMsgContent(), mContext);
        if (state == AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_OFLINE) {
            //连接未分配网络wifi
            callBackStateChangedMessage(state, "");
        } else if (state == AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_CONNECT) {
            //设备端已联网，查询lwa状态
            sendData(AvsLwaCMD.getAvsLwaStateData());
        } else if (state == AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_CONNECT_FAIL) {
            //选择的wifi连接的机失败，需要退回一步重新选择连接
            callBackStateChangedMessage(state, "");
        } else if (state == AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_CONNECT_SUCCESS) {
            //设备端已经连接了wifi
            sendData(AvsLwaCMD.getProductSidData());

        } else if (state == AvsLwaConstants.AVS_LWA_RECEIVE_LWA_STATE_OFLINE) {
            //lwa未连接需要发送productid命令，来获取设备端产品id
            sendData(AvsLwaCMD.getProductSidData());
        } else if (state == AvsLwaConstants.AVS_LWA_RECEIVE_LWA_STATE_CONNECT) {
            //lwa已经链接
            callBackStateChangedMessage(state, "");
        } else if (state == AvsLwaConstants.AVS_LWA_RECEIVE_PRODUCTID) {
            //获取到了设备端的code，dsn，product信息
            callBackStateChangedMessage(state, "");
        }else if (state == AvsLwaConstants.AVS_LWA_SET_ERROR){
            // SET_ERROR is forwarded with empty text; SET_SUCCESS and state 0 fall through to the
            // final else and are forwarded the same way.
            callBackStateChangedMessage(state,"");
        }else if(state == AvsLwaConstants.AVS_LWA_GET_WHOLE_SETTING_DATA){
            // The stored whole-setting text is sent as the message text.
            callBackStateChangedMessage(state,AvsLwaCMD.getCurWholeSettingData());
        }
        else {
            //处理未知
            callBackStateChangedMessage(state, "");
        }
    }

    // 获取产品ID等信息
    public Map<String, String> getProductSid(){
        // Returns null until a productsid reply has been parsed.
        return AvsLwaCMD.getProductSid();
    }

    // 发送wifi账号密码
    public void sendWifiData(String wifiName, String wifiPSW) {
        sendData(AvsLwaCMD.getWifiData(wifiName, wifiPSW));
    }

    // 发送授权返回信息
    public void sendAuthorizeResult(String authorizationCode, String redirectUri, String clientId) {
        sendData(AvsLwaCMD.getAuthorizeResultData(authorizationCode, redirectUri, clientId));
    }

    // 发送语言
    public void sendLanguageData(String language) {
        sendData(AvsLwaCMD.getSetLanguageData(language));
    }

    //发送参数
    public void sendCurSettingData(int type,int value){
        // Sets AvsLwaCMD.oldValue, which the echo check in receiveData compares against, so each
        // write's reply is judged against the latest call.
        sendData(AvsLwaCMD.getCurSettingData(type,value));
    }

    public void sendGetWholeSettingData(){
        sendData(AvsLwaCMD.getWholeSettingData());
    }

    public String getCurType(){
        // Returns the type and value from the last write echo, or "" before any echo.
        return AvsLwaCMD.getCurType();
    }

    public String getCurValue(){
        return AvsLwaCMD.getCurValue();
    }



}
