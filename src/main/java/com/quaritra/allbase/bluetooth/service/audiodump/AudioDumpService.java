/*
 * Drives an audio dump over a TOTA link. Start and stop send AudioDumpCMD commands only after TOTA
 * has succeeded, and otherwise report error 771. Incoming data goes to AudioDumpCMD.receiveData,
 * which writes it to files. A result is forwarded as AUDIO_DUMP_START only if it is longer than 20
 * characters.
 */
package com.quaritra.allbase.bluetooth.service.audiodump;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

/**
 * @ClassName AudioDumpService
 */
public class AudioDumpService extends BesBaseService {
    public AudioDumpService(BesServiceConfig config, BesServiceListener besServiceListener, Context context) {
        super(config, besServiceListener, context);
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice hmDevice, int state, DeviceProtocol protocol) {
        super.onStatusChanged(hmDevice, state, protocol);
        // State 444 is reported with the text "error". Other states are left to the base class.
        if (state == 444) {
            callBackStateChangedMessage(444, "error");
        }
    }

    @Override
    public void onDataReceived(BaseMessage baseMessage) {
        super.onDataReceived(baseMessage);
        // When the config requires a TOTA connection, data arriving before TOTA succeeds is
        // dropped and not written.
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        String message = AudioDumpCMD.receiveData((byte[]) baseMessage.getMsgContent(), mContext);
        // Short results such as "null" or "" are not forwarded.
        if (message.length() > 20) {
            callBackStateChangedMessage(AudioDumpConstants.AUDIO_DUMP_START, message);
        }
    }

    /**
     * Delegates to a static setter, so the fill byte is shared by all instances.
     */
    public void setInsertData(byte insertData) {
        AudioDumpCMD.setInsertData(insertData);
    }

    public void audioDumpStart() {
        if (totauccess) {
            sendData(AudioDumpCMD.audioDumpStart(), 5000);
        } else {
            callBackErrorMessage(771);
        }
    }

    public void audioDumpStop() {
        if (totauccess) {
            sendData(AudioDumpCMD.audioDumpStop(), 5000);
        } else {
            callBackErrorMessage(771);
        }
    }

}
