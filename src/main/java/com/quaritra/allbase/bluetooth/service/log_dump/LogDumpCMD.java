/*
 * Drives a chunked read of the device's log dump and saves each chunk to a file. All dump state is
 * static, so one dump runs at a time and init must run before a new one. The caller sends
 * logDumpFlashRead, passes every reply to receiveData, and sends the frame whose builder matches
 * the returned code. receiveData updates the address, size and counter that those builders and
 * logDumpProgress read.
 */
package com.quaritra.allbase.bluetooth.service.log_dump;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.common.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogDumpCMD {

    /**
     * Bytes requested per chunk and saved from each dump-info reply.
     */
    static int packagelength = 550;

    /**
     * Address base copied from offset 6 of every parsed reply.
     */
    static byte[] flashdatainfo = new byte[4];

    static  byte[] flashtotallength = new byte[4];

    static byte[] curlength = ArrayUtil.int2byte(640);

    /**
     * Address written into the start and last-package requests.
     */
    static byte[] curaddress = new byte[4];

    /**
     * Dump-info replies handled since init; drives the remaining-size arithmetic.
     */
    private static  int  dumpTimes = 0;
    /**
     * Shared timestamp that names one dump's file; empty means saveData picks a new one.
     */
    static  String startTime = "";

    /**
     * 初始化全局变量
     */
    public static void init(){
        // Resets every field so a new dump reuses no counter, address or file name from an earlier
        // one.
        flashdatainfo = new byte[4];
        flashtotallength = new byte[4];
        packagelength = 550;
        curlength = ArrayUtil.int2byte(640);
        curaddress = new byte[4];
        dumpTimes = 0;
        startTime = "";
    }

    /**
     * 获取flash中的内容
     */
    public static  byte[] logDumpFlashRead( Context context ){
        // Opcode follows the BES_TOTA_USE_TOTAV2 preference, which counts as true when unset;
        // receiveData matches replies with the same choice.
        int cmd = (boolean) SPHelper.getPreference(context, "BES_TOTA_USE_TOTAV2", true) ?
                LogDumpConstants.OP_TOTA_READ_FLASH_CMD :LogDumpConstants.OP_TOTA_READ_FLASH_CMD_OLD;
        byte[] logid = {0x01};
        return  ( new CmdInfo( (short) cmd, logid)).toBytes();
    }

    /**
     * 准备开始获取数据
     */
    public static  byte[] logDumpStart( ){
        // Payload is the four bytes of curaddress, then the first two bytes of
        // int2byte(packagelength).
        byte[] data = new byte[6];
        System.arraycopy(curaddress, 0, data, 0, 4);
        System.arraycopy(ArrayUtil.int2byte(packagelength), 0, data, 4, 2);
        return  ( new CmdInfo( LogDumpConstants.OP_TOTA_GET_DUMP_INFO, data)).toBytes();
    }

    public static  byte[] logDumpLastPackage( ){
        byte[] data = new byte[6];
        System.arraycopy(curaddress, 0, data, 0, 4);
        System.arraycopy(curlength, 0, data, 4, 2);
        return  ( new CmdInfo( LogDumpConstants.OP_TOTA_GET_DUMP_INFO, data)).toBytes();
    }

    /**
     * 停止获取
     */
    public static  byte[] logDumpStop( ){
        byte[] status = {0x01};
        return (new CmdInfo(LogDumpConstants.OP_TOTA_AUDIO_DUMP_STOP, status)).toBytes();
    }

    public static  byte[] logDumpFinish( ){
        byte[] status = {0x01};
        return (new CmdInfo(LogDumpConstants.OP_TOTA_GET_DUMP_FINISH , status)).toBytes();
    }


    /**
     * 数据处理以及回复逻辑
     */
    public static int receiveData( byte[] bytes , Context context ){

        Log.i("TAG", "logDump receive: ----"+ArrayUtil.toHex(bytes));
        // Short replies return 0, which makes the caller send nothing.
        if( bytes.length < 10  ){
            return 0 ;
        }

        boolean status = (boolean) SPHelper.getPreference(context, "BES_TOTA_USE_TOTAV2", true);

        // Skipping the first four bytes leaves the reply opcode in cmd[0] and cmd[1].
        byte[] cmd = new byte[ (bytes.length - 4) ];

        if( bytes.length < 5 ){
            return 0 ;
        }

        for( int i = 0 ;i < bytes.length-4 ; i++ ){
            cmd[i] = bytes[i+4];
        }

        // Each read goes through fits first, so a truncated reply returns 0 instead of throwing.
        if( !fits(cmd, 6, 4) ){
            return 0 ;
        }

        System.arraycopy(cmd, 6, flashdatainfo, 0, 4);
        LOG("flashdatainfo:"+ArrayUtil.toHex(flashdatainfo));

        // opcode is little-endian: low byte first, high byte second
        if( cmd[0] == (status ? LogDumpConstants.OP_TOTA_READ_FLASH_CMD & 0xFF : LogDumpConstants.OP_TOTA_READ_FLASH_CMD_OLD & 0xFF ) &&
                ((int)cmd[1] & 0xFF) == ((LogDumpConstants.OP_TOTA_READ_FLASH_CMD >> 8) & 0xFF)) {

            // In a read-flash reply, bytes 10 to 13 hold the total size, and the address base
            // becomes the first request address; the new read counts its chunks from zero.
            if( !fits(cmd, 10, 4) ){
                return 0 ;
            }
            dumpTimes = 0;

            System.arraycopy(cmd, 10, flashtotallength, 0, 4);

            curaddress = ArrayUtil.int2byte(ArrayUtil.getFloat(flashdatainfo));
            LOG("curaddress:"+ArrayUtil.toHex(curaddress));
            return LogDumpConstants.LOGDUMP_START;
        }

        if( cmd[0] == ( LogDumpConstants.OP_TOTA_GET_DUMP_INFO & 0xFF ) &&
                ((int)cmd[1] & 0xFF) == ( (LogDumpConstants.OP_TOTA_GET_DUMP_INFO >> 8) & 0xFF )) {

            // Counted before use, so the remaining size already excludes the chunk in this reply.
            dumpTimes++;
            LOG("dumpTimes:"+dumpTimes);

            int total = (int) ArrayUtil.getFloat(flashtotallength);

            // More than one chunk left: save packagelength bytes from offset 12 and request the
            // next chunk at base plus packagelength. With a total of 1200, the first reply leaves
            // 650 and lands here.
            if( ( total - packagelength * dumpTimes ) > packagelength ){

                if( !fits(cmd, 12, packagelength) ){
                    return 0 ;
                }

                curlength = ArrayUtil.int2byte( ((ArrayUtil.getFloat(curlength)) * dumpTimes) );
                curaddress = ArrayUtil.int2byte( (ArrayUtil.getFloat(flashdatainfo) ) +  packagelength );

                byte[] data = new byte[ packagelength ];
                System.arraycopy(cmd, 12, data, 0, packagelength );

                saveData(data , context);

                LOG("curlength:"+curlength);
                LOG("curaddress:"+curaddress);

                return LogDumpConstants.LOGDUMP_START;
            }

            // Between 1 and packagelength bytes left: save this chunk and set curlength to the
            // rest, read from just after this chunk. With a total of 1200, the second reply leaves
            // 100, so curlength becomes 100.
            if( (( total - packagelength * dumpTimes )< packagelength && ( total - packagelength * dumpTimes) > 0  )
                    || ( total - packagelength * dumpTimes) == packagelength  ){
                if( !fits(cmd, 12, packagelength) ){
                    return 0 ;
                }
                curlength =  ArrayUtil.int2byte(total - ( dumpTimes ) *  packagelength );
                curaddress = ArrayUtil.int2byte(  ArrayUtil.getFloat(flashdatainfo) +  packagelength );

                byte[] data = new byte[ packagelength ];
                System.arraycopy(cmd, 12, data, 0, packagelength  );


                saveData(data , context );
                LOG("curlength:"+curlength);
                LOG("curaddress:"+curaddress);

                return LogDumpConstants.LOGDUMP_LAST_PACKAGE;

            }
            if(  ( total - packagelength * dumpTimes ) < 0 || ( total - packagelength * dumpTimes ) == 0 ){
                // Nothing left, so this reply holds the tail. With a total of 1200, the third
                // reply gives 1200 - 550*2 = 100 bytes; clearing startTime sends the next dump to
                // a new file.
                int lastLength = total - packagelength *( dumpTimes -1 );
                if( !fits(cmd, 12, lastLength) ){
                    return 0 ;
                }
                byte[] data = new byte[ lastLength ];
                System.arraycopy(cmd, 12, data, 0, lastLength  );

                saveData(data , context );

                startTime = "";
                LOG("curlength:"+curlength);
                LOG("curaddress:"+curaddress);

                return LogDumpConstants.LOGDUMP_FINISH;
            }


        }
        return 0;
    }

    /**
     * 存储log-dump数据。
     */
    private static void saveData( byte[] date , Context context ){

        // The first chunk fixes the timestamp, so every chunk of one dump goes to the same file.
        if( startTime .length() == 0 ){
            startTime = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss" ).format(new Date(System.currentTimeMillis()));
        }

        FileUtils.writeTOFile( date , LogDumpConstants.LOGDUMP_SAVE_FOLDER , startTime+"_"+"logdump" , "txt" );
    }

    public static String logDumpProgress(){

       int total = (int) ArrayUtil.getFloat(flashtotallength);

       if( total == 0 ){
           return "0.00";
       }

        Log.i("TAG", "total: -------"+total);
        Log.i("TAG", "dumpTimes: -------"+dumpTimes);
        // Capped at 100 once the chunks counted pass the total. With a total of 1200, one reply
        // gives 55000 / 1200 = 45.83 and three replies give 100.00.
        return ""+ArrayUtil.div( (  packagelength * dumpTimes  > total ) ?  (double) (100 * total)  :  (double) ( packagelength * dumpTimes * 100 )  ,  (double)total , 2 ) ;
    }

    public static int logDumpTootalSize(){

        int total = (int) ArrayUtil.getFloat(flashtotallength);

        return  total ;
    }


    private static void LOG( String content ){
        FileUtils.writeTOFile( content ,  LogDumpConstants.LOGDUMP_SAVE_FOLDER , "log", "txt" );
    }

    private static boolean fits( byte[] buffer , int offset , int length ){
        // Comparing length with buffer.length - offset keeps the sum offset + length from
        // overflowing.
        return offset >= 0 && length >= 0 && offset <= buffer.length && length <= buffer.length - offset;
    }

}
