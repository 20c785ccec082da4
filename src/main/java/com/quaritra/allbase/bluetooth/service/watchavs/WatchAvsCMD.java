/*
 * Builds outgoing watch packets and parses incoming ones. Each outgoing packet is a CmdInfo of a
 * 16-bit opcode and a payload, and protobuf ControlEnvelope messages carry the speech control.
 * Incoming packets are matched on their first two bytes against the header bytes CmdInfo produces
 * for an opcode. A two-byte length at offsets 2 and 3 then gives the size of the payload, which
 * starts at offset 4. All parse state is static and shared: receiveData fills audioData or
 * mControlEnvelope, and callers read them through the getters right after the call that returned
 * the matching result code.
 */
package com.quaritra.allbase.bluetooth.service.watchavs;

import android.util.Log;

import com.amazon.alexa.accessory.protocol.Accessories;
import com.amazon.alexa.accessory.protocol.Common;
import com.amazon.alexa.accessory.protocol.Speech;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.google.protobuf.InvalidProtocolBufferException;

public class WatchAvsCMD {

    /**
     * 手表端与手机端连接状态指令
     */
    private static CmdInfo alexaConnectStatusCmd = new CmdInfo(WatchAvsConstants.OP_TOTA_ALEXA_CONNECT_STATUS, new byte[0]);

    /**
     * 手表端与手机端交互指令
     */
    private static byte[] alexaCmdCTLCmd = new CmdInfo(WatchAvsConstants.OP_TOTA_ALEXA_CMD_CTL, new byte[0]).toBytes();

    /**
     * 手机向手表发送TTS数据指令
     */
    private static byte[] alexaTTSDataCmd = new CmdInfo(WatchAvsConstants.OP_TOTA_ALEXA_TTS_DATA, new byte[0]).toBytes();

    /**
     * 手表向手机发送音频数据指令
     */
    private static byte[] alexaAudioDataCmd = new CmdInfo(WatchAvsConstants.OP_TOTA_ALEXA_AUDIO_DATA, new byte[0]).toBytes();

    /**
     * Holds the last completed audio chunk; it is replaced, not appended, each time the buffer
     * passes its threshold.
     */
    private static byte[] audioData = new byte[]{};

    /**
     * Collects audio payloads until enough has arrived; it is emptied when a chunk is handed over
     * or a control packet arrives.
     */
    private static byte[] audioDataBuffer = new byte[]{};

    /**
     *
     * @param isConnect 手表端与手机端连接状态 true:已连接;false:未连接
     * @return
     */
    public static byte[] getConnectStateCmd(boolean isConnect){
        // Payload byte 0x01 means connected and 0x02 means not connected.
        CmdInfo cmdInfo = new CmdInfo(WatchAvsConstants.OP_TOTA_ALEXA_CONNECT_STATUS,
                new byte[]{(byte) (isConnect ? 0x01 : 0x02)});
        return cmdInfo.toBytes();
    }

    /**
     * Answers the given command with an error code wrapped in a Response inside a ControlEnvelope,
     * sent under the control opcode.
     */
    public static byte[] getResponseCmd(Accessories.Command command, Common.ErrorCode errorCode){
        Accessories.Response response = Accessories.Response.newBuilder().setErrorCode(errorCode).build();
        Accessories.ControlEnvelope controlEnvelope = Accessories.ControlEnvelope.newBuilder().setCommand(command).setResponse(response).build();
        CmdInfo cmdInfo = new CmdInfo(WatchAvsConstants.OP_TOTA_ALEXA_CMD_CTL, controlEnvelope.toByteArray());
        return cmdInfo.toBytes();
    }

    public static byte[] getStopSpeechCommandCmd(Accessories.Command command, Common.ErrorCode errorCode){
        Speech.StopSpeech stopSpeech = Speech.StopSpeech.newBuilder().setErrorCode(errorCode).build();
        Accessories.ControlEnvelope controlEnvelope = Accessories.ControlEnvelope.newBuilder().setCommand(command).setStopSpeech(stopSpeech).build();
        CmdInfo cmdInfo = new CmdInfo(WatchAvsConstants.OP_TOTA_ALEXA_CMD_CTL, controlEnvelope.toByteArray());
        return cmdInfo.toBytes();
    }

    /**
     * Wraps raw bytes with any opcode; WatchAvsService uses it to send text chunks under the TTS
     * opcode.
     */
    public static byte[] getTransferDataCmd(byte[] data,short cmd){
        CmdInfo cmdInfo = new CmdInfo(cmd, data);
        return cmdInfo.toBytes();
    }

    public static byte[] getAudioData(){
        return audioData;
    }

    private static Accessories.ControlEnvelope mControlEnvelope;
    public static Accessories.ControlEnvelope getmControlEnvelope(){
        return mControlEnvelope;
    }

    /**
     * @param msg 手机端收到手表端数据
     */
    public static int receiveData(byte[] msg) {
        // Cleared first, so a failed or non-control packet never leaves an earlier envelope
        // readable.
        mControlEnvelope = null;
        if (msg.length < 4){
            return 0;
        }
        if (msg[0] == alexaAudioDataCmd[0] && msg[1] == alexaAudioDataCmd[1]){
            byte[] len = new byte[4];
            // The two length bytes fill the low half of a zeroed four-byte array before ArrayUtil
            // converts it.
            System.arraycopy(msg,2,len,0,2);
            int length = ArrayUtil.bytesToIntLittle(len);
            // A length larger than the bytes after the header drops the packet with result 0 and
            // leaves the buffer unchanged; bytes past the length are ignored.
            if (length < 0 || length > msg.length - 4){
                return 0;
            }
            byte[] data = new byte[length];
            System.arraycopy(msg,4,data,0,length);
            audioDataBuffer = ArrayUtil.byteMerger(audioDataBuffer,data);
            // The threshold uses this packet's length. With 160-byte payloads the buffer holds
            // 160, 320, 480, then 640, which exceeds 480, so every fourth packet releases a chunk.
            if (audioDataBuffer.length > length * 3){
                audioData = audioDataBuffer;
                audioDataBuffer = new byte[]{};
                return WatchAvsConstants.WATCH_AVS_RECEIVE_ALEXA_AUDIO_DATA;
            }
        }else if (msg[0] == alexaCmdCTLCmd[0] && msg[1] == alexaCmdCTLCmd[1]){
            // A control packet discards any partial audio.
            audioDataBuffer = new byte[]{};
            byte[] len = new byte[4];
            System.arraycopy(msg,2,len,0,2);
            int length = ArrayUtil.bytesToIntLittle(len);
            if (length < 0 || length > msg.length - 4){
                // Unlike the audio branch, a bad length here is reported as a parse error rather
                // than 0.
                return WatchAvsConstants.WATCH_AVS_PARSE_ERROR;
            }
            byte[] data = new byte[length];
            System.arraycopy(msg,4,data,0,length);
            Accessories.ControlEnvelope controlEnvelope;
            try {
                controlEnvelope = Accessories.ControlEnvelope.parseFrom(data);
                mControlEnvelope = controlEnvelope;
                Log.i("TAG", "controlEnvelope: ----" + controlEnvelope.toString());
            } catch (InvalidProtocolBufferException e) {
                mControlEnvelope = null;
                return WatchAvsConstants.WATCH_AVS_PARSE_ERROR;
            }
            return mControlEnvelope == null ? WatchAvsConstants.WATCH_AVS_PARSE_ERROR : WatchAvsConstants.WATCH_AVS_RECEIVE_ALEXA_CMD_CTL;
        }
        return 0;
    }

}
