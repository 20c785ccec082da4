/*
 * Drives the phone side of a chunked file transfer to a watch, with all state kept in static
 * fields that every call shares. getStartTransferCmd stores the data and prepares the 0x2002 start
 * frame, but it returns an MTU request. receiveData then sorts each watch reply by its leading
 * bytes, updates curMtu, the start flash address, the per-package ack state or the dial screen
 * settings, and returns a numeric code that tells the caller what to do next. When the address
 * arrives, initDataListSource cuts the data into 4 KB packages using the curMtu known at that
 * moment. getSendPackageData then hands these out until every package is acked.
 */
package com.quaritra.allbase.bluetooth.service.customerdial;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.common.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerDialCMD {

    static byte[][][] dataListSource ;//每包按MTU拆分后的数据
    /**
     * Holds the per-package state, parallel to flashAddressList_init: 0 means not yet sent, 1
     * means handed out by getSendPackageData, and any other value is the flash address the watch
     * acked.
     */
    static List<Integer> flashAddressList_receive = new ArrayList<>();//ACK接收判断
    static List<Integer> flashAddressList_init = new ArrayList<>();//各包的flash地址
    static int packageCount;//包数
    static byte[] curGetFlashAddrData = null;
    static int packagelength = 1024 * 4;//手表默认4k分包长度
    /**
     * Set from the watch's reply to the address request, then advanced by initDataListSource until
     * it points past the last package.
     */
    static int curFlashAddress;
    static byte[] dataSource;//数据源
    static byte[] oldDataSource;//原始的数据源
    static int curFileType = 0;
    /**
     * Counts packages in flight; resetAndCanSend raises it and each data ack lowers it.
     */
    static int sendPackageCount = 0;//已发送的数据包
    static boolean isDiffUpgrade = false;//是否差分升级
    /**
     * Replaced by receiveData when a usable MTU reply arrives.
     */
    static int curMtu = 624;//发包大小
    //trasport header一共是16bytes
    static byte[] curCmdGetAddress = new CmdInfo((short) 0x2003, new byte[]{}).toBytes();
    /**
     * These prebuilt empty frames serve receiveData, which compares only their first two bytes
     * with a reply and uses their full length as the offset where the reply's payload starts.
     */
    static byte[] curCmdAck = new CmdInfo((short) 0x6000, new byte[]{}).toBytes();
    static byte[] curReceiveDataAck = new CmdInfo((short) 0x6200, new byte[]{}).toBytes();
    static byte[] curCmdCheck = new CmdInfo((short) 0x2005, new byte[]{}).toBytes();
    static byte[] curScreenParameterAck = new CmdInfo((short) 0x2001, new byte[]{}).toBytes();
    /**
     * 获取MTU大小
     */
    static byte[] curMtuAck = new CmdInfo((short) 0x6301, new byte[]{}).toBytes();
    static byte[] curReceiveDataErrorAck = new CmdInfo((short) 0x62FE, new byte[]{}).toBytes();
    static byte[] curReceiveLastFlashAddr = new CmdInfo((short) 0x62FC, new byte[]{}).toBytes();

    /**
     * Drives getCurProgress; it is reset at transfer start and after a successful whole-data
     * check.
     */
    static int receiveAckCount;//已发送数据包次数ACK


    /**
     * Asks for the dial screen parameters; receiveData parses the reply that matches
     * curScreenParameterAck.
     */
    public static byte[] getCurrentScreenParameterCmd() {
        return new CmdInfo((short) 0x2000, new byte[]{}).toBytes();
    }

    public static byte[] getCurrentMtuCmd() {
        return new CmdInfo((short) 0x6301, new byte[]{}).toBytes();
    }

    /**
     * Returns the start frame built by the most recent getStartTransferCmd, or null before the
     * first call.
     */
    public static byte[] getCurGetFlashAddrData() {
        return curGetFlashAddrData;
    }

    /**
     * 读取地址
     *
     * @param buff            未使用
     * @param data            升级数据源bytes
     * @param fileType        文件类型
     * @param isDiffOrFull    是否差分升级
     * @param lastPackageDate 打包时间
     * @return 获取MTU命令
     */
    public static byte[] getStartTransferCmd(byte[] buff, byte[] data, int fileType, int isDiffOrFull,byte[] lastPackageDate) {

        // For file type 1 the caller's lastPackageDate is replaced by the current local time as
        // seven bytes: year in two little-endian bytes, then month, day, hour, minute and second.
        if(fileType == 1 ){
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String date = formatter.format(curDate);
            String[] dateStr = date.split("-");
            Log.i("TAG", "getStartTransferCmd: ------"+date);

            byte yearByte1 = ArrayUtil.intToBytesLittle(Integer.valueOf(dateStr[0]))[0];
            byte yearByte2 = ArrayUtil.intToBytesLittle(Integer.valueOf(dateStr[0]))[1];

            byte monthByte = (byte) Integer.valueOf(dateStr[1]).intValue();

            byte dayByte = (byte) Integer.valueOf(dateStr[2]).intValue();

            byte hourByte = (byte) Integer.valueOf(dateStr[3]).intValue();

            byte minuteByte = (byte) Integer.valueOf(dateStr[4]).intValue();

            byte secondByte = (byte) Integer.valueOf(dateStr[5]).intValue();

            lastPackageDate = new byte[]{yearByte1,yearByte2,monthByte,dayByte,hourByte,minuteByte,secondByte};

        }

        // Resets the per-transfer counters so that progress and the in-flight count start from
        // zero for this data.
        sendPackageCount = 0;
        isDiffUpgrade = false;
        dataSource = data;
        curFileType = fileType;
        receiveAckCount = 0;

        // The payload is the file type byte, the diff/full byte, the data length as four
        // little-endian bytes, then the date bytes; it is stored for later while the MTU request
        // is returned.
        CmdInfo curCmdInfo = new CmdInfo((short) 0x2002, ArrayUtil.bytesSplic(new byte[]{(byte) fileType}, new byte[]{(byte) isDiffOrFull}, ArrayUtil.intToBytesLittle(data.length), lastPackageDate));
        curGetFlashAddrData = curCmdInfo.toBytes();
        return getCurrentMtuCmd();
    }

    /**
     * 初始化数据集合
     */
    public static void initDataListSource() {

        byte[] sData = dataSource;
        // Computes the ceiling of length / 4096; empty data gives zero packages and an empty
        // dataListSource.
        packageCount = sData.length % packagelength == 0 ? sData.length / packagelength : sData.length / packagelength + 1;//总包数
        LOG("initDataListSource", "packageCount---" + packageCount);
        LOG("initDataListSource", "dataSource---" + dataSource.length);

        // Both lists are rebuilt together, so index i in each refers to package i.
        flashAddressList_init = new ArrayList<>();
        flashAddressList_receive = new ArrayList<>();
        dataListSource = new byte[packageCount][][];

        for (int i = 0; i < packageCount; i++) {

            // The last package takes the remainder; for example, 10000 bytes give packages of
            // 4096, 4096 and 1808 bytes.
            int curLength = (i + 1) * packagelength > sData.length ? sData.length - i * packagelength : packagelength;

            byte[] byte40k = new byte[curLength];
            System.arraycopy(sData, packagelength * i, byte40k, 0, curLength);
            // Each package's address starts at the address the watch returned and grows by the
            // previous package's length: with start A, the packages above sit at A, A+4096 and
            // A+8192.
            byte[] curFlash = ArrayUtil.int2byte(curFlashAddress);
            flashAddressList_init.add(curFlashAddress);
            flashAddressList_receive.add(0);
            curFlashAddress = curFlashAddress + curLength;
            long crc32Value = ArrayUtil.crc32(byte40k, 0, curLength);
            // The CRC32 of the package payload is stored low byte first.
            byte[] byteCheckSum = new byte[]{(byte) crc32Value, (byte) (crc32Value >> 8), (byte) (crc32Value >> 16), (byte) (crc32Value >> 24)};
            // Only the low two bytes of the length are sent, which is enough for the 4096-byte
            // maximum.
            byte[] byteAllDataLen = new byte[]{ArrayUtil.intToBytesLittle(curLength)[0], ArrayUtil.intToBytesLittle(curLength)[1]};
            byte[] data = ArrayUtil.bytesSplic(curFlash, byteCheckSum, byteAllDataLen, byte40k);
            CmdInfo curCmdInfo = new CmdInfo((short) 0x6200, data);
            byte[] sendData = curCmdInfo.toBytes();
            // The encoded 0x6200 frame is split into curMtu-sized chunks; a 5000-byte frame with
            // curMtu 624 gives nine chunks, eight of 624 bytes and one of 8. This local
            // packageCount shadows the field.
            int packageCount = sendData.length % curMtu == 0 ? sendData.length / curMtu : sendData.length / curMtu + 1;
            if (packageCount == 0) packageCount = 1;
            dataListSource[i] = new byte[packageCount][];

            for (int j = 0; j < packageCount; j++) {

                int packMinLen = curMtu;

                int split = (j + 1) * packMinLen > sendData.length ? sendData.length - j * packMinLen : packMinLen;

                byte[] bigPackage = new byte[split];
                System.arraycopy(sendData, packMinLen * j, bigPackage, 0, split);

                dataListSource[i][j] = bigPackage;
            }
        }
        LOG("initDataListSource", "flashAddressList_init---" + flashAddressList_init.size());
    }

    /**
     * 获取要发送的数据
     * 判断receive集合里是否有0，
     * 如果有0取位置的下标，
     * 移除集合，再把此位置设为1
     */
    public static byte[][] getSendPackageData() {

        // Picks the earliest unsent package, marks it 1 and returns its chunks.
        int index = flashAddressList_receive.indexOf(0);//取下标
        LOG("CustomerDialCMD", "getSendPackageData: index0------>" + index);
            // With no unsent package, every package still marked 1 is reset to 0 and the first
            // one's chunks are returned, with its state left at 0. With none marked 1 either,
            // every package is acked and an empty array is returned.
            if (index == -1) {
                index = flashAddressList_receive.indexOf(1);//证明没有0,取1下标
                LOG("CustomerDialCMD", "getSendPackageData: index1------>" + index);
                if (index == -1) {
                    return new byte[0][];
                }
                index = flashAddressList_receive.indexOf(1);
                LOG("CustomerDialCMD", "getSendPackageData: index2------>" + index);
                while (index != -1){
                    // remove(int) removes by index, so removing and then adding at the same index
                    // replaces the state in place.
                    flashAddressList_receive.remove(index);
                    flashAddressList_receive.add(index,0);
                    index = flashAddressList_receive.indexOf(1);//取1下标
                }

                return dataListSource[flashAddressList_receive.indexOf(0)];//取0下标
            }
            flashAddressList_receive.remove(index);
            flashAddressList_receive.add(index, 1);
            return dataListSource[index];

    }

    /**
     * 校验命令
     */
    public static byte[] getWholeDataCheckCmd() {
        CmdInfo curCmdInfo = new CmdInfo((short) 0x2004, new byte[]{(byte) curFileType});
        return curCmdInfo.toBytes();
    }

    /**
     * 数据错误确认命令
     */
    public static byte[] getConfirmDataErrorCmd() {
        CmdInfo cmdInfo = new CmdInfo((short) 0x62FD, new byte[]{});
        return cmdInfo.toBytes();
    }

    /**
     * 接收命令
     */
    public static int receiveData(byte[] value,Context context) {

            LOG("CustomerDialCMD", "receiveData: ------" + ArrayUtil.toHex(value));

            // Each reply is recognised by its first two bytes, checked against the prebuilt frames
            // in this order, and the first match decides the result.
            byte[] getAddressHead = new byte[]{curCmdGetAddress[0], curCmdGetAddress[1]};
            if (ArrayUtil.startsWith(value, getAddressHead)) {
                LOG("CustomerDialCMD", "receiveData: --------读取地址");
                byte[] byteFAddr = new byte[4];
                // The 4-byte little-endian start address follows the header; zero gives 768, and
                // otherwise the packages are built and 769 asks to start sending.
                System.arraycopy(value, curCmdGetAddress.length, byteFAddr, 0, 4);
                curFlashAddress = ArrayUtil.bytesToIntLittle(byteFAddr);
                LOG("CustomerDialCMD", "curFlashAddress---" + curFlashAddress);
                if (curFlashAddress == 0) {
                    return 768;
                } else {
                    initDataListSource();
                    return 769;//开始发送数据
                }
            }

            byte[] cmdAckHead = new byte[]{curCmdAck[0], curCmdAck[1]};
            // A generic ack whose next two bytes match the 0x6200 data frame confirms one package,
            // and its flash address is read at header + 6.
            if (ArrayUtil.startsWith(value, cmdAckHead)) {
                byte[] traport_crcCode = new byte[2];
                System.arraycopy(value, curCmdAck.length, traport_crcCode, 0, 2);
                byte[] traport3 = new byte[]{curReceiveDataAck[0], curReceiveDataAck[1]};
                if (ArrayUtil.startsWith(traport_crcCode, traport3)) {
                    receiveAckCount = receiveAckCount + 1;
                    LOG("CustomerDialCMD", "receive ack receiveAckCount---" + receiveAckCount);
                    byte[] byteFAddr = new byte[4];
                    System.arraycopy(value, curCmdAck.length + 2 + 4, byteFAddr, 0, 4);
                    int curFAddr = ArrayUtil.bytesToIntLittle(byteFAddr);
                    LOG("CustomerDialCMD", "receive ack curFAddr--->" + curFAddr);
                    if (curFAddr == 0) {
                        return 0;
                    } else {
                        // The acked address is matched to its package index, and the state there
                        // becomes the address itself, which getSendPackageData skips because it is
                        // neither 0 nor 1.
                        int curIndex = flashAddressList_init.indexOf(curFAddr);
                        LOG("CustomerDialCMD", "receive ack curIndex--->" + curIndex);
                        if (curIndex > -1) {
                            flashAddressList_receive.remove(curIndex);
                            flashAddressList_receive.add(curIndex, curFAddr);
                        } else {
                            LOG("CustomerDialCMD", "receive ack curIndex---error");
                        }
                        // With more than one package in flight, one is released and 770 continues
                        // sending. For the last one the count drops and control falls through to
                        // the checks below, which end in 0.
                        if(sendPackageCount > 1){
                            sendPackageCount =  sendPackageCount - 1;
                            return 770;//继续发送数据
                        }else{
                            synchronized (new Object()){
                                sendPackageCount = sendPackageCount - 1;
                            }
                        }
                    }
                }
            }

            byte[] cmdCheckHead = new byte[]{curCmdCheck[0], curCmdCheck[1]};
            if (ArrayUtil.startsWith(value, cmdCheckHead)) {
                // Byte 5 of the check reply is the result: zero resets receiveAckCount and gives
                // 772, and any other value gives 773.
                if (value[5] == 0) {
                    receiveAckCount = 0;
                    return 772;// 继续发送下一包数据
                } else {
                    return 773;// 升级失败
                }
            }

            byte[] screenParameterHead = new byte[]{curScreenParameterAck[0], curScreenParameterAck[1]};
            if (ArrayUtil.startsWith(value, screenParameterHead)) {
                // After the header come one shape byte, two width bytes and two height bytes,
                // decoded by ArrayUtil.byte2int and saved as preferences for photo cropping.
                int index = curScreenParameterAck.length;
                byte dialForm = value[index];//表盘形状
                index = index + 1;
                byte[] byteDialWidth = new byte[2];
                System.arraycopy(value, index, byteDialWidth, 0, 2);
                index = index + 2;
                byte[] byteDialHight = new byte[2];
                System.arraycopy(value, index, byteDialHight, 0, 2);
                int dialWidth = ArrayUtil.byte2int(byteDialWidth);
                int dialHight = ArrayUtil.byte2int(byteDialHight);
                LOG("CustomerDialCMD", "dialForm: --------" + dialForm);
                LOG("CustomerDialCMD", "dialWidth: --------" + dialWidth);
                LOG("CustomerDialCMD", "dialHight: --------" + dialHight);

                SPHelper.putPreference(context, "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY", (int) dialForm);//剪切照片形状
                SPHelper.putPreference(context, "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY", dialHight);//长
                SPHelper.putPreference(context, "CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY", dialWidth);//宽

                return 777;
            }

            byte[] mtuAckHead = new byte[]{curMtuAck[0], curMtuAck[1]};
            if (ArrayUtil.startsWith(value, mtuAckHead)) {//获取Mtu

                byte[] byteMucMsg = new byte[2];
                System.arraycopy(value, curMtuAck.length, byteMucMsg, 0, 2);
                int mtu = ArrayUtil.byte2int(byteMucMsg);
                // Rounds the reported value down to a multiple of 16 and subtracts 16, so 247
                // gives 240 and then 224. Values under 32 give 0 or less and keep the previous
                // curMtu.
                mtu = (mtu/16*16) - 16;
                if (mtu > 0) {
                    curMtu = mtu;
                }
                LOG("TAG", "curMtu: -----"+curMtu);
                return 1024;
            }
        return 0;
    }

    public static int getCurMtu() {
        return curMtu;
    }

    public static void resetSendPackageCount() {
        sendPackageCount = 0;
    }

    /**
     * Counts one more package in flight and returns 1 while more than one is outstanding,
     * otherwise 0.
     */
    public static int resetAndCanSend() {
        synchronized (new Object()) {
            sendPackageCount = sendPackageCount + 1;
        }
        LOG("CustomerDialCMD", "resetAndCanSend: ------" + sendPackageCount);
            return sendPackageCount > 1 ? 1 : 0;


    }

    /**
     * 获取进度
     */
    public static String getCurProgress() {
        // Returns an empty string until initDataListSource has run.
        if (dataListSource == null) return "";
        int dataListSourceLength = dataSource.length;
        if (dataListSourceLength == 0) {
            return "0.00";
        } else {
            // Assumes each ack covers 4096 bytes and caps the result at 100. For 10000 bytes, 2
            // acks give 819200 / 10000 = 81.92; with 3 acks, 12288 exceeds 10000, so the result is
            // 100.00, rounded to two places by ArrayUtil.div.
            double cur = (double) receiveAckCount * packagelength * 100;
            double count = dataListSourceLength;
            String progress = "" + ArrayUtil.div(cur / 100 > count ? dataListSourceLength * 100.0 : cur, count, 2);
            return progress;
        }
    }

    /**
     * Writes each message both to logcat and to LogUtils under the "CustomerDial OTA" label.
     */
    private static void LOG(String TAG, String msg) {
        Log.i(TAG, msg);
        LogUtils.writeForLOG(TAG, msg, "CustomerDial OTA");
    }


}
