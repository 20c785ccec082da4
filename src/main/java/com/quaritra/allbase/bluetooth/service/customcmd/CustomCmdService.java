/*
 * Extends the base Bluetooth service to send custom command frames and to pass incoming data to
 * the listener. Both send methods go out only when totauccess is set and report error 771
 * otherwise. Received bytes are reported as code 772 in hex, preceded by code 25353 when
 * CustomCmdCMD.receiveData returns more than 20 characters.
 */
package com.quaritra.allbase.bluetooth.service.customcmd;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

public class CustomCmdService extends BesBaseService {

    public CustomCmdService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config ,listener , context);
        // Connecting starts from the constructor with the same config, before the caller holds the
        // instance.
        this.startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol data) {
        super.onStatusChanged(device, status, data);
        // Status 444 is passed on as a state message with the text "error", after the base
        // handling has run.
        if (status == 444) {
            callBackStateChangedMessage(444,
                    "error");
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        Log.i(TAG, "onDataReceived: -----" + ArrayUtil.toHex((byte[]) message.getMsgContent()));
        // On a TOTA-configured connection, data that arrives before totauccess is set is dropped
        // with no callback.
        if(mConfig.getTotaConnect()){
            if(!totauccess) {
                return;
            }
        }
        String actionStr = CustomCmdCMD.receiveData((byte[]) message.getMsgContent(),mContext);
        if(actionStr.length() > 20){
            callBackStateChangedMessage(25353,actionStr);
        }
        callBackStateChangedMessage(772,
                ArrayUtil.toHex((byte[]) message.getMsgContent()));
    }

    /*
    * 发送cmd命令
    * */
    public void sendCustomCmd(String info,int type){
        if(totauccess){
            // Type 0 sends info as text and type 1 as a hex string, as CustomCmdCMD.SendCustomCmd
            // parses it.
            byte[] cmdData =  CustomCmdCMD.SendCustomCmd(info, type);
            sendData(cmdData, 5000);
        }else{
            callBackErrorMessage(771);
        }
    }

    /*
    * 发送自定义命令
    * */
    public void sendCustomCommand(byte[] bytes){
        if(totauccess){
            sendData(bytes, 5000);
        }else{
            callBackErrorMessage(771);
        }
    }
}
