/*
 * Builds command packets with CmdInfo, mostly under opcode 25352, and decodes device replies into
 * static fields that the getters expose. receiveData checks the first two bytes of a reply: a
 * 25352 header is routed by the selector byte at offset 6 to one branch, and the CRC data header
 * produces a formatted CRC text. Each branch stores its values and returns an int code telling the
 * caller which getter now has fresh data. Getters only reflect replies already passed to
 * receiveData; until then they return the field initialisers. All state is static, so every caller
 * shares one copy.
 */
package com.quaritra.allbase.bluetooth.service.commandset;

import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;

import java.util.ArrayList;
import java.util.List;

public class CommandSetCMD {

    /**
     * Replaced with a new 5- or 3-byte array on each in-ear reply, so an array obtained earlier
     * keeps its old contents.
     */
    private static byte[] inEarDetectionResult = new byte[0];
    private static byte[] wdPromptResult = new byte[0];
    /**
     * Set to 1 when a selector-8 reply carries 1 in byte 7, otherwise 2; starts at 2 before any
     * reply.
     */
    private static int isSppConnect = 2;
    private static String isFit = "";
    private static String currentProductModel = "";
    private static byte curANCState;
    private static byte curEQState;
    /**
     * Seven custom EQ bytes; reset to all 0x05 on every EQ reply before any bytes are copied.
     */
    private static byte[] curCustomEQ = new byte[7];
    private static byte curEQStateType;

    private static byte curDolbyState;
    private static byte curDolbyParamState;
    private static byte curBesSpatialState;
    private static byte curMimiState;
    private static byte curMimiPresetSetState;
    private static byte curMasterState;
    private static int curMimiIntensity;
    private static int curMimiTechLevel;
    private static byte curCEVAState;
    private static byte curTWSState;
    private static byte curMultiPiontState;
    /**
     * Filled in place, so the array returned by getButtonSettingResult shows later updates.
     */
    private static byte[] buttonSettingResult = new byte[4];
    /**
     * Both role-switch arrays are rewritten in place as {3, -1, byte, byte} by each matching
     * reply.
     */
    private static byte[] curRoleSwitchMarkData = new byte[4];
    private static byte[] curRoleSwitchMarkData2 = new byte[4];
    private static byte curLedOnoffState;
    private static byte curSpatialAudio;
    private static byte curHeadTrackingState;
    private static byte curAutoCenterMode;
    private static byte curShareMode;
    private static byte curMusicLed;
    private static byte[] curImuOri = new byte[8];
    private static byte curTouchOnOff;


    /**
     * Four-byte payload of the CRC request built by getCrcCMD.
     */
    static byte[] magicCode = new byte[]{(byte)0x42, (byte)0x45, (byte)0x53, (byte)0x54};

    private static CmdInfo crc_rsp = new CmdInfo((short) 24576,new byte[0]);
    /**
     * 25360 equals 0x6310, the CRC data opcode; a reply whose first two bytes match this header is
     * parsed as CRC text.
     */
    private static CmdInfo crc_data = new CmdInfo((short) 25360,new byte[0]);
    private static String crcAndVersionStr = "";
    private static byte curBatteryPer;

    public static byte[] getCrcCMD(){
        byte[] pack = new CmdInfo((short) 25360,magicCode).toBytes();
        return pack;
    }

    /**
     * The payload is ByteOPCode alone, or ByteOPCode followed by the argument bytes, under opcode
     * 25352. For example, code 0x13 with argument 2 gives payload {0x13, 0x02}. byteValue is
     * ignored when hasArguments is false, and a null Byte anywhere throws NullPointerException
     * when unboxed.
     */
    public static byte[] getCurCommand(Byte ByteOPCode, boolean hasArguments, Byte...byteValue ){
        if (!hasArguments){
            byte[] pack = new CmdInfo((short) 25352,new byte[]{ByteOPCode}).toBytes();
            return pack;
            }else {
            byte[] handleByte = getCurType(byteValue);
            byte[] cmdByte = new byte[]{ByteOPCode};
            byte[] pack = new CmdInfo((short) 25352,ArrayUtil.byteMerger(cmdByte,handleByte)).toBytes();
            return pack;
        }
    }

    /**
     * Unlike getCurCommand, no code byte is prepended: Value is the whole payload under opcode
     * 25352.
     */
    public static byte[] getCurMimiSetPresent(byte[] Value){
        byte[] pack = new CmdInfo((short) 25352,Value).toBytes();
        return pack;
    }

    /**
     * Unboxes the varargs into a primitive array in the same order; no arguments give an empty
     * array.
     */
    private static byte[] getCurType(Byte...values){
        List<Byte> list = new ArrayList<>();
        for (Byte str: values){
            list.add(str);
        }
        byte[] valuesByte = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            valuesByte[i] = list.get(i);
        }
        return valuesByte;
    }

    /**
     * The getters below return the last value parsed by receiveData, or the field's initial value
     * if none has arrived. Array getters return the stored array itself, not a copy.
     */
    public static byte getCurBatteryPercent(){
        return curBatteryPer;
    }

    public static String getCurFitStatus(){
        return isFit;
    }

    public static byte[] getCurInEarDetectionResult(){
        return inEarDetectionResult;
    }

    public static byte[] getWdPromptResult(){
        return wdPromptResult;
    }

    public static int getCurSppConnectStatus(){
        return isSppConnect;
    }

    private static byte[] buttonStateResult = new byte[0];
    public static byte[] getCurButtonState(){
        return buttonStateResult;
    }

    public static String getCurrentProductModel(){
        return currentProductModel;
    }

    public static byte getCurANCState(){
        return curANCState;
    }

    public static byte getCurEQState(){
        return curEQState;
    }

    public static byte getCurEQStateType(){
        return curEQStateType;
    }

    public static byte[] getCurCustomEQ(){
        return curCustomEQ;
    }

    public static byte getCurDolbyState(){
        return curDolbyState;
    }
    public static byte getCurDolbyParamState(){
        return curDolbyParamState;
    }
    public static byte getCurBesSpatialState(){
        return curBesSpatialState;
    }
    public static byte getCurMimiState(){
        return curMimiState;
    }
    public static byte getCurMimiPresetSetState(){
        return curMimiPresetSetState;
    }
    public static byte getCurCEVAState(){
        return curCEVAState;
    }

    public static byte[] getButtonSettingResult(){
        return buttonSettingResult;
    }
    public static String getCrcAndVersionStr(){
        return crcAndVersionStr;
    }

    public static byte getCurTWSState() {
        return curTWSState;
    }

    public static byte getCurMultiPiontState() {
        return curMultiPiontState;
    }

    public static int getCurMimiTechLevel() {
        return curMimiTechLevel;
    }

    public static byte getCurMasterState() {
        return curMasterState;
    }

    public static int getCurMimiIntensity() {
        return curMimiIntensity;
    }

    public static byte[] getCurRoleSwitchMarkData() {
        return curRoleSwitchMarkData;
    }

    public static byte[] getCurRoleSwitchMarkData2() {
        return curRoleSwitchMarkData2;
    }

    public static byte getCurLedOnoffState() {
        return curLedOnoffState;
    }

    public static byte getCurSpatialAudio() {
        return curSpatialAudio;
    }

    public static byte getCurHeadTrackingState() {
        return curHeadTrackingState;
    }

    public static byte getCurAutoCenterMode() {
        return curAutoCenterMode;
    }

    public static byte getCurShareMode() {
        return curShareMode;
    }

    public static byte[] getCurImuOri() {
        return curImuOri;
    }
    public static byte getCurMusicLed() {
        return curMusicLed;
    }
    public static byte getCurGameMode(){ return curGameMode; }
    private static byte curGameMode;

    public static byte[] getCurVolume() {
        return curVolume;
    }

    private static byte[] curVolume = new byte[2];

    public static byte[] getCurCodecType(){ return curCodecType; }
    private static byte[] curCodecType = new byte[0];

    public static byte getCurTouchOnOff(){ return curTouchOnOff; }
    /**
     * Returns a nonzero code naming what was updated, or 0 when the input has 4 bytes or fewer,
     * matches neither header, has an unknown selector, or is too short for its branch. When it
     * returns 0, no field is changed.
     */
    public static int receiveData(byte[] data){
        int OP_CODE = 0;
        if(data.length > 4){
            CmdInfo lastCmd = new CmdInfo((short) 25352,new byte[0]);
         Log.i("TAG", "lastCmd: -------"+ArrayUtil.toHex(lastCmd.toBytes()));
            // Command replies share opcode 25352 in bytes 0-1 and need at least seven bytes so
            // that data[6] can pick the branch.
            if(data.length > 6 && data[0] == lastCmd.toBytes()[0] && data[1] == lastCmd.toBytes()[1]){
              // Needs bytes 7-10 for the four button-setting bytes.
              if(data[6] == 1 && data.length >= 7 + buttonSettingResult.length){
                    System.arraycopy(data,7,buttonSettingResult,0,buttonSettingResult.length);
                    OP_CODE = 530;
                }else if(data[6] == 4 ){                                                              // battery
                  // The battery branch needs data[8]. data[7] only picks the code: 1 gives 512, 2
                  // gives 513 and anything else gives 548, with the percentage stored in all three
                  // cases.
                  if(data.length < 9){
                      return OP_CODE;
                  }
                  curBatteryPer = data[8];
                  if(data[7] == 1){
                      OP_CODE = 512;
                  }else if(data[7] == 2){
                      OP_CODE = 513;
                  }else {
                      OP_CODE = 548;
                  }
                }else if(data[6] == 5 && data.length > 8){
                    // Example: data[7] = 1 and data[8] = 0 give "M->true S->false".
                    isFit = "M->"+(data[7] == 1)  +" "+ "S->"+(data[8] == 1);
                    OP_CODE = 514;
                }else if(data[6] == 7 && data.length > 7){
                    // data[7] picks the layout: 0 copies five bytes from offset 7 (needs 12
                    // bytes), 3 stores only data[8] as the prompt result and returns 549 early,
                    // and any other value copies three bytes (needs 10).
                    if(data[7] == 0x00){
                        if(data.length < 12){
                            return OP_CODE;
                        }
                        inEarDetectionResult = new byte[5];
                    }else if(data[7] == 0x03){
                        if(data.length < 9){
                            return OP_CODE;
                        }
                        wdPromptResult = new byte[]{data[8]};
                        OP_CODE = 549;
                        return OP_CODE;
                    }
                    else {
                        if(data.length < 10){
                            return OP_CODE;
                        }
                        inEarDetectionResult = new byte[3];
                    }
                    System.arraycopy(data,7,inEarDetectionResult,0,inEarDetectionResult.length);
                    Log.i("TAG", "inEarDetectionResult: -------"+ArrayUtil.toHex(inEarDetectionResult));
                    OP_CODE = 516;

                }else if(data[6] == 8 && data.length > 7){
                    if(data[7] == 1){
                        isSppConnect = 1;// Linked
                    }else {
                        isSppConnect = 2;// unlink
                    }
                    OP_CODE = 517;
                }else if(data[6] == 0x10){
                    // Takes everything after the selector byte; a seven-byte reply gives an empty
                    // array.
                    buttonStateResult = new byte[data.length-7];
                    System.arraycopy(data,7,buttonStateResult,0,buttonStateResult.length);
                    OP_CODE = 518;
                }else if(data[6] == 0x11 && data.length >= 9){
                    // The model length comes from bytes 7-8 and must fit after offset 9, so a
                    // 20-byte reply allows at most 11 model bytes. Otherwise the model is kept and
                    // 0 is returned.
                    byte[] model_len = new byte[2];
                    System.arraycopy(data,7,model_len,0,model_len.length);
                    int length = (int) ArrayUtil.byte2int(model_len);
                    if(length >= 0 && length <= data.length - 9){
                        byte[] model = new byte[length];
                        System.arraycopy(data,9,model,0,model.length);
                        currentProductModel = ArrayUtil.toASCII(model);
                        OP_CODE = 519;
                    }
                }else if(data[6] == 0x12 && data.length > 7){
                    curANCState = data[7];
                    OP_CODE = 520;
                }else if(data[6] == 0x13 && data.length > 7){
                    // Defaults are reset first, so a reply without byte 8 leaves type 0, and one
                    // shorter than 16 bytes leaves all seven bands at 0x05.
                    curCustomEQ = new byte[]{0x05,0x05,0x05,0x05,0x05,0x05,0x05};
                    curEQStateType = 0;
                    curEQState = data[7];
                    if(data.length>8){
                        curEQStateType = data[8];
                    }
                    if (data.length>15){
                        System.arraycopy(data,9,curCustomEQ,0,7);
                    }
                    OP_CODE = 521;
                }
                else if(data[6] == 0x14 && data.length > 7){
                    curDolbyState = data[7];
                    // The parameter is stored only when the state is 1 and byte 8 exists;
                    // otherwise it keeps its earlier value and the code is 528.
                    if (curDolbyState==0x01 && data.length>8){
                        curDolbyParamState = data[8];
                        OP_CODE = 529;
                    }else{
                        OP_CODE = 528;
                    }
                }
                else if(data[6] == 0x15 && data.length > 7){
                    curBesSpatialState = data[7];
                    OP_CODE = 531;
                }
                else if(data[6] == 0x16 && data.length > 7){
                    // data[7] is a sub-code: 5 reads bytes 8-11 in reverse order through
                    // bytesToIntLittle and needs 12 bytes; 4, 3 and 1 read data[8]; other
                    // sub-codes return 0. The intensity byte is sign-extended, so values above
                    // 0x7F become negative.
                    if (data[7] == 5 && data.length > 11){
                        curMimiTechLevel = ArrayUtil.bytesToIntLittle(new byte[]{data[11],data[10],data[9],data[8]});
                        OP_CODE = 545;
                    }else if (data[7] == 4 && data.length > 8){
                        curMimiIntensity = data[8];
                        OP_CODE = 546;
                    }else if (data[7] == 3 && data.length > 8){
                        curMimiPresetSetState = data[8];
                        OP_CODE = 533;
                    }else if (data[7] == 1 && data.length > 8){
                        curMimiState = data[8];
                        OP_CODE = 532;
                    }
                }
                else if(data[6] == 0x17 && data.length > 7){
                    curCEVAState = data[7];
                    OP_CODE = 534;
                }
                else if(data[6] == 0x18){
                    // This selector returns 536 without storing anything.
                    OP_CODE = 536;
                }
                else if(data[6] == 0x19 && data.length > 8){
                    curTWSState = data[7];
                    curMasterState = data[8];
                    OP_CODE = 537;
                }
                else if(data[6] == 26 && data.length > 7){
                    // Only sub-code 1 is handled; any other value returns 0.
                    if (data[7] == 0x01 && data.length > 8){
                        curMultiPiontState = data[8];
                        OP_CODE = 544;
                    }
                }
                else if(data[6] == 27 && data.length > 10){
                    // Each array becomes {3, -1, x, y}, the first taking bytes 7-8 and the second
                    // bytes 9-10, so the reply needs 11 bytes.
                    curRoleSwitchMarkData[0] = 3;
                    curRoleSwitchMarkData[1] = -1;
                    curRoleSwitchMarkData[2] = data[7];
                    curRoleSwitchMarkData[3] = data[8];
                    curRoleSwitchMarkData2[0] = 3;
                    curRoleSwitchMarkData2[1] = -1;
                    curRoleSwitchMarkData2[2] = data[9];
                    curRoleSwitchMarkData2[3] = data[10];
                    OP_CODE = 547;
                }
                else if(data[6] == 28 && data.length > 7){
                    curLedOnoffState = data[7];
                    OP_CODE = 550;
                }
                else if(data[6] == 29 && data.length > 7){
                    curSpatialAudio = data[7];
                    OP_CODE = 551;
                }
                else if(data[6] == 0x63 && data.length > 7){
                    curHeadTrackingState = data[7];
                    OP_CODE = 552;
                }
                else if(data[6] == 0x64 && data.length > 7){
                    curAutoCenterMode = data[7];
                    OP_CODE = 553;
                }
                else if(data[6] == 30 && data.length > 7){
                    curShareMode = data[7];
                    OP_CODE = 561;
                }
                else if(data[6] == 0x65 && data.length >= 7 + curImuOri.length){
                    System.arraycopy(data,7,curImuOri,0,8);
                    OP_CODE = 560;
                }else if(data[6] == -128){
                    byte[] codec_len = new byte[2];
                    System.arraycopy(data,4,codec_len,0,codec_len.length);
                    // The codec length is the two bytes at offsets 4-5, decoded by byte2int, minus
                    // one. For example, 3 there copies two bytes from offset 7, which needs a
                    // data.length of at least 9.
                    int length = (int) ArrayUtil.byte2int(codec_len)-1;
                    if(length >= 0 && length <= data.length - 7){
                        curCodecType = new byte[length];
                        System.arraycopy(data,7,curCodecType,0,curCodecType.length);
                        OP_CODE = 563;
                    }
                }else if(data[6] == -127 && data.length > 7){
                    curGameMode = data[7];
                    OP_CODE = 564;
                }
                else if(data[6] == -126 && data.length > 8){
                    // Writes both volume bytes into the existing two-byte array.
                    curVolume[0] = data [7];
                    curVolume[1] = data [8];
                    OP_CODE = 565;
                }else if(data[6] == -125 && data.length > 8){
                    curTouchOnOff = data[8];
                    OP_CODE = 566;
                }
                return OP_CODE;
            }else if(crc_data.toBytes()[0] == data[0] && crc_data.toBytes()[1] == data[1] && data.length >= 46){
                byte[] crc = new byte[4];
                System.arraycopy(data, 6, crc, 0, crc.length);
                byte[] version = new byte[4];
                System.arraycopy(data, 10, version, 0, version.length);
                byte[] buildData = new byte[32];
                System.arraycopy(data, 14, buildData, 0, buildData.length);
                // Same formatting as CheckCrcCMD.receiveData; the text stays in crcAndVersionStr
                // for getCrcAndVersionStr.
                crcAndVersionStr = "CRC: "+"0x"+ArrayUtil.toHex(crc).replace(",", "")+"\n"+
                        "Version: "+ArrayUtil.toHex(version).replace(",", ".")+"\n"+
                        "Build Data: "+ArrayUtil.toASCII(buildData).replace("-", " ");
                OP_CODE = 535;
            }
        }
            return OP_CODE;
    }
}
