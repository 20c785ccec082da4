/*
 * Bluetooth service that runs the crash-dump download by passing each incoming frame to
 * CrashDumpCMD and acting on the result code it returns. Construction starts the connection, and
 * CrashDumpStart sends the opening request once the TOTA link is up. After that each reply yields
 * either the next frame to send, such as a parameter request, a download start, a chunk ack or the
 * end frame, or an error callback to the listener. Progress strings from CrashDumpCMD travel as
 * the text of the START and RECEIVED_ACK state callbacks.
 */
package com.quaritra.allbase.bluetooth.service.crashdump;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_6504_ERROR;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_LENGTH_ERROR;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_ROLE_ERROR;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_TOTA_CRASH_DUMP_END;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_TOTA_CRASH_DUMP_PARAM_REQ;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_TOTA_CRASH_DUMP_RECEIVED_ACK;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.CMD_TOTA_CRASH_DUMP_START;
import static com.quaritra.allbase.bluetooth.service.crashdump.CrashDumpConstants.NO_CRASHDATA;

public class CrashDumpService extends BesBaseService {

    public CrashDumpService(BesServiceConfig config, BesServiceListener callback, Context context) {
        super(config, callback, context);
        Log.i(TAG, "CrashDumpService: startconnect");
        // Connects immediately, so the service is usable only after the base class reports the
        // link state.
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol deviceProtocol) {
        super.onStatusChanged(device, status, deviceProtocol);
        if (status == 0x1BC) {
            callBackStateChangedMessage(0x1BC, "");
        }
    }

    @Override
    public void onDataReceived(BaseMessage baseMessage) {
        super.onDataReceived(baseMessage);
        Log.i(TAG, "onDataReceived: -----" + ArrayUtil.toHex((byte[]) baseMessage.getMsgContent()));
        // When the configuration asks for a TOTA connection, frames are dropped until the
        // inherited totauccess flag is set. Dropped frames also skip the raw-frame callback below.
        if (mConfig.getTotaConnect()) {
            if (!totauccess) {
                Log.i(TAG, "onDataReceived: ----tota no connect");
                return;
            }
        }



        // Result 0, returned for unknown or too-short replies, matches no branch, so only the
        // raw-frame callback runs.
        int cmd = CrashDumpCMD.receiveData((byte[]) baseMessage.getMsgContent(), mContext);
        if (cmd == CMD_LENGTH_ERROR) {
            callBackErrorMessage(CMD_LENGTH_ERROR);
        } else if (cmd == NO_CRASHDATA) {
            callBackErrorMessage(NO_CRASHDATA);
        } else if (cmd == CMD_TOTA_CRASH_DUMP_PARAM_REQ) {
            sendData(CrashDumpCMD.crashDumpCMD());
        } else if (cmd == CMD_ROLE_ERROR) {
            callBackErrorMessage(CMD_ROLE_ERROR);

        } else if (cmd == CMD_TOTA_CRASH_DUMP_END) {
            // The end frame is sent before listeners hear END, both after the last entry and after
            // the last rejected entry.
            sendData(CrashDumpCMD.crashDumpEnd());
            callBackStateChangedMessage(CMD_TOTA_CRASH_DUMP_END, "");

        } else if (cmd == CMD_TOTA_CRASH_DUMP_START) {
            // Requests the current entry's crash or log file and reports overall progress across
            // entries.
            sendData(CrashDumpCMD.crashDumpStartDownload());
            callBackStateChangedMessage(CMD_TOTA_CRASH_DUMP_START, CrashDumpCMD.crashDumpTotalProgress());

        } else if (cmd == CMD_TOTA_CRASH_DUMP_RECEIVED_ACK) {
            // Each data chunk is acknowledged before the next one arrives. The report carries
            // progress within the current file.
            sendData(CrashDumpCMD.crashDumpAckCMD());
            callBackStateChangedMessage(CMD_TOTA_CRASH_DUMP_RECEIVED_ACK, CrashDumpCMD.crashDumpCurrentProgress());

        } else if (cmd == CMD_6504_ERROR) {
            callBackErrorMessage(CMD_6504_ERROR);
        } else if (cmd == NO_CRASHDATA) {
            callBackErrorMessage(NO_CRASHDATA);
        }

        // Every processed frame is also reported raw, as hex text under code 0x304, whatever
        // result code it produced.
        callBackStateChangedMessage(0x304, ArrayUtil.toHex((byte[]) baseMessage.getMsgContent()));


    }
    /**
     * Sends the opening frame with the extra argument 5000. Without a TOTA link it only reports
     * error 771.
     */
    public void CrashDumpStart() {
        if (totauccess) {
            sendData(CrashDumpCMD.crashDumpStart(), 5000);
        } else {
            callBackErrorMessage(771);
        }
    }
}
