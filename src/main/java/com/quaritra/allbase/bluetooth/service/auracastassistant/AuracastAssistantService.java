/*
 * Runs the Auracast assistant exchange on top of BesBaseService and starts connecting as soon as
 * it is built. Incoming frames that begin 0x01 0x81 are parsed for a sampling rate and, when long
 * enough, a BIS count, and each value goes to the listener as decimal text under its
 * AuracastAssistantConstants code. Outgoing join and stop requests are wrapped in CmdInfo under
 * the OP_TOTA opcodes. sendJoinData stores its arguments in two fields, and refreshJoinState later
 * sends a stop and then a join using those stored values. For that reason sendJoinData must be
 * called before refreshJoinState.
 */
package com.quaritra.allbase.bluetooth.service.auracastassistant;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

public class AuracastAssistantService extends BesBaseService {

    /**
     * Last address and parameter bytes given to sendJoinData, which refreshJoinState reuses.
     */
    private byte[] joinData;
    private byte[] joinPsw;

    public AuracastAssistantService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
        // Connecting starts at once with the same config that was passed to the base class.
        startConnect(config);

    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
        super.onStatusChanged(device, status, protocol);

        // After the base class handles the change, status 444 is also sent to the listener as
        // state 444 with the text "error".
        if(status == 444){
            callBackStateChangedMessage(444,"error");
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);

        // When the config asks for a TOTA connection, frames are dropped until the inherited
        // totauccess flag is set.
        if(mConfig.getTotaConnect() && !totauccess )
            return;

        Log.i(TAG, "AuracastAssistantService onDataReceived: ----------"+ArrayUtil.toHex((byte[]) message.getMsgContent()));
        byte[] mData = (byte[]) message.getMsgContent();
        // Frames of at least 9 bytes that start 0x01 0x81 carry the sampling rate in bytes 4 to 7,
        // decoded with ArrayUtil.bytesToIntLittle.
        if(mData.length>8 && mData[0]==0x01 && mData[1]==(byte)0x81){
            //Sampling Rate
            byte[] sampingByte = new byte[4];
            System.arraycopy(mData,4,sampingByte,0,4);
            callBackStateChangedMessage(AuracastAssistantConstants.AURACAST_ASSISTANT_RECEIVE_SAMPLING_RATE,""+ArrayUtil.bytesToIntLittle(sampingByte));

            //Number of BISs
            if(mData.length>11){
                byte[] bisByte = new byte[4];
                System.arraycopy(mData,8,bisByte,0,4);
                callBackStateChangedMessage(AuracastAssistantConstants.AURACAST_ASSISTANT_RECEIVE_NUMBER_OF_BIS,""+ArrayUtil.bytesToIntLittle(bisByte));
            }
        }
    }

    /**
     * Sends the bytes as given, without a CmdInfo wrapper.
     */
    public void auracastAssistantSendData(byte[] data){
        sendData(data);
    }

    public void sendJoinData(byte[] addressData, byte[] paramData){

        joinData = addressData;
        joinPsw = paramData;

        // The payload is the address bytes followed directly by the parameter bytes, with no
        // separator or length field between them.
        byte[] mergedArray = ArrayUtil.byteMerger(addressData,paramData);

        sendData(new CmdInfo(AuracastAssistantConstants.OP_TOTA_BIS_ADV,mergedArray).toBytes());
    }

    public void refreshJoinState(){
        // Sends a stop for the stored address, then a new thread waits 100 ms and resends the
        // stored join, so this method returns before the join goes out.
        sendStopData(joinData);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    sendJoinData(joinData,joinPsw);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the thread ends with a RuntimeException and no
                    // join is sent.
                    throw new RuntimeException(e);
                }
            }
        }).start();

    }

    public void sendStopData(byte[] addressData){
        // The stop payload is only the address bytes.
        sendData(new CmdInfo(AuracastAssistantConstants.OP_TOTA_BIS_ADV_STOP,addressData).toBytes());
    }


}
