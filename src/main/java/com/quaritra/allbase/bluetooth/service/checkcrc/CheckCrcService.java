/*
 * Runs the CRC check and factory reset over a device connection provided by BesBaseService. getCrc
 * and factoryReset send the packets built by CheckCrcCMD. Replies arrive in onDataReceived, which
 * reports them to the listener through callBackStateChangedMessage under the CRC data opcode, and
 * onStatusChanged forwards one error state.
 */
package com.quaritra.allbase.bluetooth.service.checkcrc;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

public class CheckCrcService extends BesBaseService {

    public CheckCrcService(
            BesServiceConfig config,
            BesServiceListener besServiceListener,
            Context mContext) {
        super(config, besServiceListener, mContext);

        // Starts connecting from within the constructor, so the connection begins as soon as the
        // service is built.
        this.startConnect(config);
    }

    @Override
    public void onDataReceived(BaseMessage baseMessage) {
        super.onDataReceived(baseMessage);
        // When the config asks for a TOTA connection, messages are dropped until totauccess is
        // set.
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        // Message content is cast to byte[], and any other type throws ClassCastException. The
        // listener first gets the raw hex, then, only for a recognised CRC reply, the formatted
        // text under the same code.
        String luID = ArrayUtil.toHex((byte[]) baseMessage.getMsgContent());
        callBackStateChangedMessage(CheckCrcConstants.OP_TOTA_CHECK_CRC_DATA, luID);
        luID = CheckCrcCMD.receiveData((byte[]) baseMessage.getMsgContent());
        if (luID.length() > 0) {
            callBackStateChangedMessage(CheckCrcConstants.OP_TOTA_CHECK_CRC_DATA, luID);
        }
    }

    public void getCrc() {
        byte[] readModelNoCMD = CheckCrcCMD.getCrcCMD();
        sendData(readModelNoCMD);// 查询FW版本
    }

    public void factoryReset() {
        byte[] readModelNoCMD = CheckCrcCMD.getFactoryReset();
        sendData(readModelNoCMD);// 重置耳机
    }

    @Override
    public void onStatusChanged(final HmDevice device, int state, DeviceProtocol deviceProtocol) {
        super.onStatusChanged(device, state, deviceProtocol);
        // State 444 is forwarded with the text "error"; other states only reach the base class.
        if (state == 444) {
            callBackStateChangedMessage(
                    state,
                    "error");
        }
    }
}
