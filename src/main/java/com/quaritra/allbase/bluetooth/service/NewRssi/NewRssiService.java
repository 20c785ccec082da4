/*
 * Connects when it is constructed, sends the RSSI read request and passes decoded replies to the
 * listener. RssiReadStart sends the frame built by NewRssiCMD with a 5000 ms argument.
 * onDataReceived decodes each reply through NewRssiCMD.receiveData and reports it under
 * RSSI_START. LOG copies messages into a log file chosen by stored preferences.
 */
package com.quaritra.allbase.bluetooth.service.NewRssi;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.common.utils.LogUtils;

public class NewRssiService extends BesBaseService {

    /**
     * Static, so all instances share it. It is set only when the constructor gets a non-null
     * context, so a later null keeps the earlier value. receiveData's file writes and LOG both
     * depend on it.
     */
    private static Context mContext;

    public NewRssiService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
        startConnect(config);
        if (context != null) {
            mContext = context;
        }
    }

    @Override
    public void onStatusChanged(HmDevice device, int state, DeviceProtocol type) {
        super.onStatusChanged(device, state, type);
        LOG(TAG,"RSSI onStatusChanged"+state);
        Log.i(TAG, "onStatusChanged: ---------"+state);
        // States 666 and 444 are passed on unchanged, and 771 is reported as a lost tota
        // connection. Other states are only logged.
        if (state == 666) {
            callBackStateChangedMessage(state, "");
        } else if (state == 444) {
            callBackStateChangedMessage(state, "");
        } else if (state == 771) {
            callBackTotaConnectState(false);
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        Log.i(TAG, "onDataReceived: -----"+ArrayUtil.toHex((byte[]) message.getMsgContent()));
        LOG(TAG,"RSSI onDataReceived"+ArrayUtil.toHex((byte[]) message.getMsgContent()));
        // While tota is required and has not yet succeeded, replies are logged but not decoded.
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }

        String rssiinfo = NewRssiCMD.receiveData((byte[]) message.getMsgContent(),mContext);

        // The 20-character threshold drops "", "error" and "no recv data". Decoded text always
        // carries several labels and is longer.
        if (rssiinfo.length()>20){
            callBackStateChangedMessage(NewRssiConstants.RSSI_START,rssiinfo);
        }
    }

    @Override
    public void LOG(String tag, String msg){
        // Without a stored context, nothing is logged at all.
        if (mContext==null) return;
        Log.i(tag,"LOG:"+msg);
        //是否保存日志
        String logsavename = (String) SPHelper.getPreference(mContext, "BES_SAVE_LOG_NAME", "");
        // Saving defaults to on. BES_SAVE_LOG_NAME picks the writer: "BESOTA.txt" uses
        // writeForOTA, any other non-empty name uses writeForLOG, and an empty name writes
        // nothing.
        Boolean issave = (Boolean) SPHelper.getPreference(mContext, "BES_SAVE_LOG", true);
        if (issave){
            //保存ota日志
            if (logsavename.equals("BESOTA.txt")){
                LogUtils.writeForOTA(tag,msg,logsavename);
            }else if (logsavename.length()>0){
                LogUtils.writeForLOG(tag,msg,logsavename);
            }
        }
    }

    public void RssiReadStart(Context context) {


        int RSSIProtocol = (int) SPHelper.getPreference(context, NewRssiConstants.RSSI_PROTOCOL, 0);
        // Protocol 2 sends without checking totauccess. The tota check below applies only to
        // other protocols.
        if (RSSIProtocol == 2){
            sendData(NewRssiCMD.RssiReadStart(context),5000L);
            LOG(TAG,"RSSI sendData"+ArrayUtil.toHex(NewRssiCMD.RssiReadStart(context)));}

        else if (totauccess) {
            sendData(NewRssiCMD.RssiReadStart(context),5000L);
            LOG(TAG,"RSSI sendData"+ArrayUtil.toHex(NewRssiCMD.RssiReadStart(context)));

        } else {
            // Reports 771, the same number onStatusChanged treats as a lost tota connection.
            callBackErrorMessage(771);
        }
    }

}
