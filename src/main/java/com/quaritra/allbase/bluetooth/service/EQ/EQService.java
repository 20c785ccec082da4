/*
 * Connects to the device when it is constructed and sends the tota EQ set command built by EQCMD.
 * Status changes go to the base service first, and state 444 is then also reported to the listener
 * with the text "error". Incoming data is only logged here; no EQ reply is parsed.
 */
package com.quaritra.allbase.bluetooth.service.EQ;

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
import com.quaritra.allbase.view.activity.chipstoollevel4.EQ.EQListBeans;

import java.util.ArrayList;

public class EQService extends BesBaseService {

    public EQService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);

        // For SPP links the CONNECT_SERVICE preference is written before startConnect, so it is
        // already stored when the connection starts.
        if (config.getDeviceProtocol() == DeviceProtocol.PROTOCOL_SPP) {
            SPHelper.putPreference(mContext, "CONNECT_SERVICE", BesSdkConstants.BES_SPP_CONNECT.toString());
        }
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice device, int state, DeviceProtocol type) {
        super.onStatusChanged(device, state, type);
        // Handled after super, so the base class has processed state 444 before the listener hears
        // of it.
        if (state == 444) {
            callBackStateChangedMessage(444, "error");
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        Log.i(TAG, "onDataReceived: -----" + ArrayUtil.toHex((byte[]) message.getMsgContent()));
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
    }

    /**
     * tota EQ 设置
     * @param active Drc开关
     * @param DrcPara drc参数
     * @param rendergain render增益
     * @param outgain 输出增益
     * @param list EQ参数
     */
    public void eqSet(int active, String DrcPara, float rendergain, float outgain, ArrayList<EQListBeans> list){
        // Builds and sends in one step; the method does not wait for a reply or check one.
        sendData(EQCMD.getEqSetCMD(active, DrcPara, rendergain, outgain, list));
    }


}
