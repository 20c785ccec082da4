/*
 * Bridges a watch link and AlexaHttpManager. Watch packets are parsed by WatchAvsCMD. START_SPEECH
 * stamps startTime, readies the manager and answers success. Audio chunks are saved as opus,
 * decoded to PCM, saved again and handed to addData, and STOP_SPEECH stops recording. Manager
 * state changes arrive in onAlexaStateChange and are acted on through the main looper, where reply
 * text is split into TTS packets by a delayed handler loop that shares the cur* fields.
 */
package com.quaritra.allbase.bluetooth.service.watchavs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.amazon.alexa.accessory.protocol.Accessories;
import com.amazon.alexa.accessory.protocol.Common;
import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.common.manager.AlexaHttpManager;
import com.quaritra.allbase.common.opus.OpusDecoder;
import com.quaritra.allbase.common.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WatchAvsService extends BesBaseService implements AlexaHttpManager.AlexaHttpListener {
    private AlexaHttpManager alexaHttpManager;
    private OpusDecoder opusDecoder;

    public WatchAvsService(BesServiceConfig config,
                           BesServiceListener listener, Context context) {
        super(config, listener, context);
        // The service registers itself, so manager state changes come back through
        // onAlexaStateChange.
        alexaHttpManager = AlexaHttpManager.getHttpManager(context, this);
        OpusDecoder.init(-1, 160, 320, -1);
        opusDecoder = new OpusDecoder();
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice iDevice, int state, DeviceProtocol protocol) {
        super.onStatusChanged(iDevice, state, protocol);
        if (state == 444) {
            callBackStateChangedMessage(444, "error");
        }
    }

    @Override
    public void callBackTotaConnectState(boolean isSuccess) {
        super.callBackTotaConnectState(isSuccess);
        if (isSuccess){
            // Tells the watch it is connected only when the manager's state is
            // ALEXA_STATE_LOGIN_SUCCESS.
            sendData(WatchAvsCMD.getConnectStateCmd(alexaHttpManager.curAlexaState == AlexaHttpManager.ALEXA_STATE_LOGIN_SUCCESS));
        }
    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        // When the config asks for a TOTA connection, packets are dropped until totauccess is set.
        if (mConfig.getTotaConnect()) {
            if (!totauccess) {
                return;
            }
        }
        Log.i(TAG, "onDataReceived: ---------" + ArrayUtil.toHex((byte[])message.getMsgContent()));
        int result = WatchAvsCMD.receiveData((byte[])message.getMsgContent());
        // Each packet's result code is reported as text, including 0 for ignored packets.
        callBackStateChangedMessage(WatchAvsConstants.WATCH_AVS_RECEIVE_DATA,"result--------" + result);
        Log.i(TAG, "onDataReceived: ---------" + result);
        if (result == WatchAvsConstants.WATCH_AVS_RECEIVE_ALEXA_AUDIO_DATA){
            byte[] audioData = WatchAvsCMD.getAudioData();
            // startTime names both dump files; before any START_SPEECH it is empty, giving base
            // names "_opus" and "_pcm".
            FileUtils.writeTOFile(audioData,"WatchAVS",startTime + "_opus","opus");
            byte[] pcms = opusDecoder.decodeAll(audioData);
            FileUtils.writeTOFile(pcms,"WatchAVS",startTime + "_pcm","pcm");
            alexaHttpManager.addData(pcms);
        }else  if (result == WatchAvsConstants.WATCH_AVS_RECEIVE_ALEXA_CMD_CTL){
            Accessories.ControlEnvelope controlEnvelope = WatchAvsCMD.getmControlEnvelope();
            // The envelope is non-null here because receiveData returns the control result only
            // after a successful parse.
            if (controlEnvelope.getCommand() == Accessories.Command.START_SPEECH){
                startTime = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(System.currentTimeMillis()));
                alexaHttpManager.ready();
                // The success response is sent only after the manager has been readied.
                sendData(WatchAvsCMD.getResponseCmd(Accessories.Command.START_SPEECH, Common.ErrorCode.SUCCESS));
            }else if (controlEnvelope.getCommand() == Accessories.Command.STOP_SPEECH){
                alexaHttpManager.stopRecording();
            }
        }
    }

    @Override
    public void onAlexaStateChange(int state,Object object) {
        callBackStateChangedMessage(WatchAvsConstants.WATCH_AVS_RECEIVE_DATA,"onAlexaStateChange----------" + state);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (state == AlexaHttpManager.ALEXA_STATE_RECEIVE_DIRECTIVES_SPEAK) {
                    sendData(WatchAvsCMD.getStopSpeechCommandCmd(Accessories.Command.STOP_SPEECH, Common.ErrorCode.SUCCESS));
                } else if (state == AlexaHttpManager.ALEXA_STATE_SPEECH_START) {
                    // nothing is sent to the watch when speech starts
                } else if (state == AlexaHttpManager.ALEXA_STATE_RECEIVE_TEXT) {
                    Log.i(TAG, "runtts: ---------" + object);
                    // The text goes through ArrayUtil's str2HexStr and toBytes before chunking.
                    // Resetting the offset means new text restarts the transfer even if an earlier
                    // one is unfinished.
                    curTotalData = ArrayUtil.toBytes(ArrayUtil.str2HexStr((String) object));
                    curSendLength = 0;
                    curCmd = WatchAvsConstants.OP_TOTA_ALEXA_TTS_DATA;
                    sendAudioData();
                } else if (state == AlexaHttpManager.ALEXA_STATE_NETWORK_DISCONNECT) {
                    sendData(WatchAvsCMD.getConnectStateCmd(false));
                } else if (state == AlexaHttpManager.ALEXA_STATE_NETWORK_RECONNECT) {
                    sendData(WatchAvsCMD.getConnectStateCmd(true));
                }
            }
        };
        new Handler(Looper.getMainLooper()).post(runnable);

        callBackStateChangedMessage(WatchAvsConstants.WATCH_ALEXA_STATE_CHANGED,"" + state);
    }

    /**
     * Largest payload per TTS packet. Example: 1500 bytes go out as 636, 636 and 228.
     */
    private int curMtu = 636;
    private byte[] curTotalData;
    private int curSendLength; //已经传输的长度
    private short curCmd;

    /**
     * Schedules the next chunk with a delay of 15 through sendDataDelay on besWatchAvsMsgHandler.
     */
    private void sendAudioData(){
        watchAvsSendDataDelay(WatchAvsConstants.MSG_WATCH_AVS_SEND_AUDIO_DATA,15);
    }


    private String startTime = "";

    private void watchAvsSendDataDelay(int what,long time) {
        sendDataDelay(besWatchAvsMsgHandler, what, time);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service.
     */
    private Handler besWatchAvsMsgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LOG(TAG, "besWatchAvsMsgHandler-----");
            switch (msg.what) {
                case WatchAvsConstants.MSG_WATCH_AVS_SEND_AUDIO_DATA:
                    boolean hasNext = true;
                    int sendLength = curMtu;
                    // The last chunk is the one that reaches or passes the end. Empty data still
                    // sends one packet with no payload.
                    if (curSendLength + curMtu >= curTotalData.length) {
                        hasNext = false;
                        sendLength = curTotalData.length - curSendLength;
                    }
                    byte[] data = new byte[sendLength];
                    System.arraycopy(curTotalData, curSendLength, data, 0, sendLength);
                    sendDataWithoutResponse(WatchAvsCMD.getTransferDataCmd(data, curCmd));
                    if (hasNext) {
                        // The offset advances only when another chunk follows.
                        curSendLength += sendLength;
                        sendAudioData();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
