/*
 * Builds the smart-voice command frames and parses what the device sends back. The getters wrap an
 * opcode from SmartVoiceConstants and a payload in CmdInfo. receiveAudioCmd recognises a
 * decoder-config frame and the start and stop frames, and configures the shared Opus decoder from
 * the config frame. receiveAudioData decodes audio frames and gathers the PCM in pcmData until a
 * chunk is ready in cacheData. getStartRecordCmd clears pcmData so that each recording starts from
 * an empty buffer; since one instance keeps that buffer, it serves one stream at a time.
 */
package com.quaritra.allbase.bluetooth.service.smartvoice;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.quaritra.allbase.common.opus.OpusDecoder;

public class SmartVoiceCMD {
    private String TAG="BleWifiCMD";


    private byte B_80 = (byte) 0x80;
    private byte B_00 = (byte) 0x00;
    private byte B_01 = (byte) 0x01;
    private byte B_02 = (byte) 0x02;
    private byte B_03 = (byte) 0x03;
    private byte B_04 = (byte) 0x04;
    private byte B_05 = (byte) 0x05;
    private byte B_06 = (byte) 0x06;
    private byte B_0D = (byte) 0x0D;
    private byte B_0E = (byte) 0x0E;
    private byte B_0F = (byte) 0x0F;
    private byte B_10 = (byte) 0x10;
    private byte B_FF = (byte) 0xFF;

    /**
     * Decoded PCM gathered since the last handed-out chunk. cacheData holds the last chunk over
     * 3000 bytes until the next one replaces it.
     */
    private byte[] pcmData = new byte[0];
    private byte[] cacheData = new byte[0];
    public byte[] getDecoderConfigCmd(){
        return new CmdInfo(SmartVoiceConstants.OP_GET_DECODER_CONFIG, new byte[0]).toBytes();
    }
    public byte[] getNotifySpeechState(byte notifyData){
        return new CmdInfo(SmartVoiceConstants.OP_NOTIFY_SPEECH_STATE, new byte[]{notifyData}).toBytes();
    }
    public byte[] getStartRecordCmd(boolean add80){
        pcmData = new byte[0];
        return new CmdInfo(SmartVoiceConstants.OP_START_SMART_VOICE_STREAM, new byte[]{}).toBytes();
    }
    public byte[] getStopRecordCmd(boolean add80){
        return new CmdInfo(SmartVoiceConstants.OP_STOP_SMART_VOICE_STREAM, new byte[]{}).toBytes();
    }

    public byte[] getResponseAckCmd(){
        // The acknowledgement payload is eight zero bytes.
        return new CmdInfo(SmartVoiceConstants.OP_SMART_VOICE_ACK, new byte[]{0,0,0,0,0,0,0,0}).toBytes();
    }

    public  byte[] getVideoResponseCmd4(){
        return new CmdInfo(SmartVoiceConstants.OP_RESPONSE_TO_CMD, new byte[]{}).toBytes();
    }
    public  byte[] getVideoResponseCmd5(){
        return new CmdInfo(SmartVoiceConstants.OP_RESPONSE_TO_CMD, new byte[]{}).toBytes();
    }
    public byte[] getCacheData(){
        return cacheData;
    }
    /**
     * Returns SMARTVOICE_RECEIVE_DECODER_CONFIG, SMARTVOICE_STOP_RECORD, SMARTVOICE_START_RECORD,
     * or 0 when nothing matches. The start and stop frames begin with 04 80 and 05 80, the low and
     * high bytes of OP_START_SMART_VOICE_STREAM and OP_STOP_SMART_VOICE_STREAM.
     */
    public int receiveAudioCmd(byte[] tempData){
        if(tempData.length >= 45 && ArrayUtil.startsWith(tempData,SmartVoiceConstants.SMARTVOICE_TAG)){
            int channel_num = tempData[12] & 0xff;
            // Multi-byte fields are little-endian, so the bytes 0x14, 0x00 give 20.
            int nframes_per_packet = (tempData[13] & 0xff) +((tempData[14] & 0xff)<<8);
            int bits_per_sample = (tempData[15] & 0xff) +((tempData[16] & 0xff)<<8);
            byte[] connid = new byte[]{tempData[17],tempData[18],tempData[19],tempData[20]};
            byte[] reconnect_ind = new byte[]{tempData[21],tempData[22],tempData[23],tempData[24]};
            byte[] totalOff = new byte[]{tempData[25],tempData[26],tempData[27],tempData[28]};
            byte[] audioFlag = new byte[]{tempData[29],tempData[30],tempData[31],tempData[32]};
            byte[] crashFlag = new byte[]{tempData[33],tempData[34],tempData[35],tempData[36]};
            // The sample rate is bytes 37-40, lowest first; for example, 0x80, 0x3E, 0x00, 0x00
            // gives 16000.
            int sample_rate = (tempData[37] & 0xff) +((tempData[38] & 0xff)<<8) + ((tempData[39] & 0xff)<<16) +(tempData[40]<<24);
            byte[] codec_mode = new byte[]{tempData[41],tempData[42],tempData[43],tempData[44]};

            // The third argument is channels times bits per sample, so 2 channels of 16 bits give
            // 32.
            OpusDecoder.init(sample_rate,channel_num,channel_num*bits_per_sample,nframes_per_packet);

            return SmartVoiceConstants.SMARTVOICE_RECEIVE_DECODER_CONFIG;
        }else if(tempData.length >= 4 && tempData[0] == B_05 && tempData[1] == B_80 && tempData[2]==B_00 && tempData[3] == B_00){
            return SmartVoiceConstants.SMARTVOICE_STOP_RECORD;
        }else if(tempData.length >= 5 && tempData[0] == B_04 && tempData[1] == B_80 && tempData[2]==B_01 && tempData[3] == B_00 && tempData[4] == B_02){
            return SmartVoiceConstants.SMARTVOICE_START_RECORD;
        }
        return 0;
    }

    /**
     * Audio frames start with FF FF plus a third header byte, and all three are dropped before
     * decoding. Returns 0 for non-audio frames or a null decode, SMARTVOICE_RESPONSE_ACK_TO_DEVICE
     * while pcmData holds 3000 bytes or fewer, and SMARTVOICE_RECEIVE_RECORD_DATA once it passes
     * 3000. With 1920-byte decodes, the first frame leaves 1920 (ack) and the second reaches 3840,
     * so the chunk moves to cacheData.
     */
    public int receiveAudioData(byte[] temp){
        int result = 0;
        if(temp.length >= 3 && temp[0] == B_FF && temp[1] == B_FF){
            byte[] realData = new byte[temp.length-3];
            System.arraycopy(temp,3,realData,0,temp.length-3);
            OpusDecoder opusDecoder = new OpusDecoder();

            byte[] decodeBuf = opusDecoder.decodeAll(realData);
            if(decodeBuf!= null){
                pcmData = ArrayUtil.byteMerger(pcmData,decodeBuf);
                if(pcmData.length>3000){
                    result =  SmartVoiceConstants.SMARTVOICE_RECEIVE_RECORD_DATA;
                    cacheData = pcmData;
                    pcmData = new byte[0];
                }else{
                    result = SmartVoiceConstants.SMARTVOICE_RESPONSE_ACK_TO_DEVICE;
                }
            }
        }


        return result;
    }
}
