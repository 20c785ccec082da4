/*
 * Shared constants for the smart-voice feature. They cover link-type bytes, the 0x80xx opcodes
 * that SmartVoiceCMD wraps in CmdInfo, speech-state byte values, and the int result codes.
 * SmartVoiceCMD's parsers return these codes and SmartVoiceService passes them to its listener.
 */
package com.quaritra.allbase.bluetooth.service.smartvoice;

public class SmartVoiceConstants {
    public static final byte SMARTVOICE_TYPE_SPP = 0x01;
    public static final byte SMARTVOICE_TYPE_BLE = 0x02;
    public static final byte[] SMARTVOICE_TAG = new byte[]{};

    /**
     * The START and STOP stream opcodes also appear byte-swapped (04 80, 05 80) at the start of
     * raw frames matched by SmartVoiceCMD.receiveAudioCmd.
     */
    public static final short OP_START_DATA_XFER = (short) 0x8001;
    public static final short OP_VERIFY_DATA_SEGMENT = (short) 0x8002;
    public static final short OP_STOP_DATA_XFER = (short) 0x8003;
    public static final short OP_START_SMART_VOICE_STREAM = (short) 0x8004;
    public static final short OP_STOP_SMART_VOICE_STREAM = (short) 0x8005;
    public static final short OP_MUSIC_PLAYING_CONTROL = (short) 0x8006;
    public static final short OP_SMART_VOICE_ACK = (short) 0x8008;
    public static final short OP_RESPONSE_TO_CMD = (short) 0x8000;
    public static final short OP_GET_DECODER_CONFIG = (short) 0x800d;
    public static final short OP_NOTIFY_SPEECH_STATE = (short) 0x800E;
    public static final short OP_ROLE_SWITCH_REQUEST = (short) 0x800F;
    public static final short OP_ROLE_SWITCH_AI_PARAM =  (short) 0x8010;



    public static final byte PHONE_AI_STATE_FINISHED = 0X00;
    public static final byte PHONE_AI_STATE_LISTENING = 0X01;
    public static final byte PHONE_AI_STATE_PROCESSING = 0X02;
    public static final byte PHONE_AI_STATE_SPEAKING = 0X03;
    public static final byte PHONE_AI_STATE_PROMPTING = 0X04;
    public static final byte PHONE_AI_STATE_WAITING_RESPONE = 0X05;
    public static final int SENTENCE_END = 1280;
    public static final int SCAN_BLE_TIME_OUT = 1281;
    public static final int PUT_APP_IN_BACKGROUND = 1282;
    /**
     * SmartVoiceCMD returns 1104, 1105, 1106, 1109 and 1110. SmartVoiceService also uses 1105 for
     * microphone buffers, so listeners receive device audio and phone mic audio under one code.
     */
    public static final int SMARTVOICE_RECEIVE_DECODER_CONFIG = 1104;
    public static final int SMARTVOICE_RECEIVE_RECORD_DATA = 1105;
    public static final int SMARTVOICE_RESPONSE_ACK_TO_DEVICE = 1106;
    public static final int SMARTVOICE_START_RECORD = 1110;
    public static final int SMARTVOICE_RECEIVE_START_RECORD = 1107;
    public static final int SMARTVOICE_STOP_RECORD = 1109;
    public static final int SMARTVOICE_RECEIVE_STOP_RECORD = 1108;
}
