/*
 * A Bluetooth service for the capacitive sensor. It connects as soon as it is built. It splits
 * each received frame into fixed-size chunks, decodes each through `CapSensorCMD`, and reports
 * every decoded chunk as a `CAPSENSOR_DATA` state change. Start and stop use either the TOTA
 * opcode command or the plain `CapSensorCMD` command, depending on the config.
 */
package com.quaritra.allbase.bluetooth.service.capsensor;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

public class CapSensorService extends BesBaseService {

    /**
     * The chunk source length is learned from the first non-empty frame after `getSensorData`. −1
     * means not yet learned.
     */
    private int dataLength = -1;
    private int curMultiple = 1;

    public CapSensorService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
        SPHelper.putPreference(mContext, "CONNECT_SERVICE", BesSdkConstants.BES_SPP_CONNECT.toString());
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice connectedDevice, int statusCode, DeviceProtocol msgObj) {
        super.onStatusChanged(connectedDevice, statusCode, msgObj);
        // Status 444 is always forwarded. Status 666 is forwarded only on a non-TOTA connection.
        if (statusCode == 444) {
            callBackStateChangedMessage(444, "");
        } else if (!mConfig.getTotaConnect()) {
            if (statusCode == 666) {
                callBackStateChangedMessage(666, "");
            }
        }
    }

    @Override
    public void onDataReceived(BaseMessage receivedMsg) {
        super.onDataReceived(receivedMsg);
        Log.i(TAG, "onDataReceived: -----" + ArrayUtil.toHex((byte[]) receivedMsg.getMsgContent()));
        // On a TOTA connection, frames are dropped until the base class's `totauccess` flag is
        // set.
        if (mConfig.getTotaConnect() && !totauccess) {
            Log.i(TAG, "onDataReceived: ----tota no connect");
            return;
        }
        byte[] data = (byte[]) receivedMsg.getMsgContent();
        if (data == null || data.length == 0) {
            return;
        }
        if (dataLength == -1) {
            dataLength = data.length;
        }
        // The chunk size is `dataLength / curMultiple`, and the count scales with the frame size.
        // With a first frame of 120 bytes and a multiple of 2, each 120-byte frame yields two
        // 60-byte chunks, and a 240-byte frame yields four. A frame shorter than `dataLength`
        // yields none.
        for (int i = 0; i < (data.length / (dataLength)) * curMultiple; i++) {
            byte[] curdata = new byte[dataLength / curMultiple];
            System.arraycopy(data, i * (dataLength / curMultiple), curdata, 0, curdata.length);
            String[] res = CapSensorCMD.receiveData(mContext, curdata, mConfig.getTotaConnect());
            if (res.length < 2) {
                continue;
            }
            // The sensor values come first, then the literal `besmask`, then `extraParam`, so the
            // receiver can split on that marker.
            callBackStateChangedMessage(CapSensorConstants.CAPSENSOR_DATA, res[1] + "besmask" + res[0]);
        }
    }

    public void test() {
        String testData = "43,41,50,53,45,4e,53,4f,52,6c,00,00,00,00,00,77,d3,07,00,01,00,00,00,ca,94,08,00,02,00,00,00,f0,5b,07,00,03,00,00,00,15,87,08,00,04,00,00,00,19,f3,06,00,05,00,00,00,ce,b2,08,00,06,00,00,00,61,35,08,00,50,5e,fe,ff,1c,ae,ff,ff,1f,5e,fe,ff,1e,ae,ff,ff,00,00,00,00,00,00,00,00,6f,00,00,00,6f,00,00,00,6f,00,00,00,6f,00,00,00,6f,00,00,00,6f,00,00,00,6f,00,00,00,6f,00,00,00,";
        byte[] data = ArrayUtil.toBytes(testData);
        // The built-in frame is a plain ("CAPSENSOR" header) frame, whatever the link.
        String[] res = CapSensorCMD.receiveData(mContext, data, false);
        callBackStateChangedMessage(CapSensorConstants.CAPSENSOR_DATA, res[1] + "besmask" + res[0]);
    }

    public String getChannelData() {
        return CapSensorCMD.getChannelData();
    }

    /**
     * 开启传感器数据
     */
    public void getSensorData() {
        // The multiple is re-read from preferences on each start, and `dataLength` is cleared so
        // the next frame sets the chunk size again.
        curMultiple = (int) SPHelper.getPreference(mContext, CapSensorConstants.BES_CAPSENSOR_DATA_MULTIPLE, CapSensorConstants.BES_CAPSENSOR_DATA_MULTIPLE_VALUE);
        dataLength = -1;
        // Building the start command also resets the decoder, which the TOTA start needs too.
        byte[] start = CapSensorCMD.getNormalStartOrStopCMD(true);
        if (mConfig.getTotaConnect()) {
            CmdInfo cmdInfo = new CmdInfo(CapSensorConstants.OP_TOTA_SENSOE_HUB_DUMP_SET, new byte[]{(byte) 1});
            sendData(cmdInfo.toBytes());
        } else {
            sendData(start);
        }
    }

    /**
     * 获取Extra param 的数据
     */
    public static String getExtraParamData() {
        return CapSensorCMD.getExtraParamData();
    }

    /**
     * 结束传感器数据
     */
    public void stopSensorData() {
        // Stopping does not reset the decoder, so the last channel and extra data stay available
        // through the getters.
        if (mConfig.getTotaConnect()) {
            CmdInfo cmdInfo = new CmdInfo(CapSensorConstants.OP_TOTA_SENSOE_HUB_DUMP_SET, new byte[]{(byte) 0});
            sendData(cmdInfo.toBytes());
        } else {
            sendData(CapSensorCMD.getNormalStartOrStopCMD(false));
        }
    }
}
