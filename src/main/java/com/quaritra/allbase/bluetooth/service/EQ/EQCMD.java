/*
 * Builds the byte payload for the tota EQ set command from a DRC switch, a DRC parameter string,
 * two gains and a list of filter rows, then wraps it with the EQ set opcode through CmdInfo. Every
 * row in the list takes one 16-byte slot, in list order, whether it is checked or not. Only
 * checked rows add to the filter count the device receives.
 */
package com.quaritra.allbase.bluetooth.service.EQ;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.quaritra.allbase.view.activity.chipstoollevel4.EQ.EQListBeans;

import java.util.ArrayList;

public class EQCMD {

    /**
     * tota EQ 设置命令
     * @param active Drc开关
     * @param DrcPara drc参数
     * @param rendergain render增益
     * @param outgain 输出增益
     * @param list EQ参数
     * @return
     */
    public static byte[] getEqSetCMD(int active,  String DrcPara, float rendergain, float outgain, ArrayList<EQListBeans> list) {

        // Starts empty and grows by one slot per row, so an empty list gives an empty filter block
        // and a count of 0.
        byte[] param= new byte[0];
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).checked){
                byte[] type = ArrayUtil.int2byte(list.get(i).getEnableFilterType());
                byte[] gain;
                // A blank gain, frequency or Q string becomes 0.0f; non-numeric text still makes
                // Float.parseFloat throw NumberFormatException.
                if(list.get(i).getGain().length()==0){
                    gain = ArrayUtil.float2byte(Float.parseFloat("0"));
                }else {
                    gain = ArrayUtil.float2byte(Float.parseFloat(list.get(i).getGain()));
                }
                byte[] freq;
                if(list.get(i).getFreq().length()==0){
                    freq = ArrayUtil.float2byte(Float.parseFloat("0"));
                }else {
                    freq = ArrayUtil.float2byte(Float.parseFloat(list.get(i).getFreq()));
                }
                byte[] Q;
                if(list.get(i).getQ().length()==0){
                    Q = ArrayUtil.float2byte(Float.parseFloat("0"));
                }else {
                    Q =ArrayUtil.float2byte(Float.parseFloat(list.get(i).getQ()));
                }
                // A checked row is packed as type, gain, frequency and Q, in that order.
                byte[]dat = ArrayUtil.bytesSplic(type, gain, freq, Q);
                num++;
                param = ArrayUtil.byteMerger(param,dat);
            }else { //不勾选情况下传0x CC CC CC CC CC CC CC CC ...
                byte[] closeparam=new byte[]{(byte) 0xCC, (byte) 0xCC, (byte) 0xCC, (byte) 0xCC};
                // Four copies of the 4-byte 0xCC block give a 16-byte filler slot.
                byte[]PARAM = ArrayUtil.bytesSplic(closeparam, closeparam, closeparam, closeparam);
                param = ArrayUtil.byteMerger(param,PARAM);
            }
        }
        byte[] define = ArrayUtil.intToBytesLittle(active);
        byte[] drcsign = new byte[]{(byte) 0xFF,(byte) 0xFF,(byte) 0xFF,(byte) 0xFF};
        // The DRC string goes through a hex-string round trip and is zero-padded into 12 bytes. A
        // result longer than 12 bytes makes the arraycopy below throw.
        byte[] drcpara = ArrayUtil.toBytes(ArrayUtil.str2HexStr(DrcPara));
        byte[] drcparalong= new byte[12];
        //drc参数补齐到12字节
        System.arraycopy(drcpara, 0, drcparalong, 0, drcpara.length);
        drcpara = drcparalong;
        byte[] rendergainbye = ArrayUtil.float2byte(rendergain);
        byte[] outgainbye = ArrayUtil.float2byte(outgain);
        byte[] Filternum = ArrayUtil.intToBytesLittle(num);
        // Counts only the bytes after the header. If each number packs to 4 bytes, two rows give
        // 4+4+4+32 = 44.
        int paramVauleNum = rendergainbye.length+outgainbye.length+Filternum.length+param.length;
        byte[] paramvaluenum = ArrayUtil.intToBytesLittle(paramVauleNum);
        // The header is the switch, the fixed 0xFF marker, the 12 DRC bytes and then the body
        // length.
        byte[] length = ArrayUtil.bytesSplic(define,drcsign,drcpara,paramvaluenum);
        byte[] val =ArrayUtil.bytesSplic(rendergainbye,outgainbye,Filternum,param);
        byte[] da= ArrayUtil.byteMerger(length,val);

        //封装格式
        CmdInfo cmdInfo = new CmdInfo(EQConstants.OP_TOTA_EQ_SET_CMD, da);

        return cmdInfo.toBytes();
    }

}
