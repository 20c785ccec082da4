/*
 * Runs the log dump exchange on a base service connection. The constructor resets LogDumpCMD's
 * static state before connecting, so each new service starts a fresh dump. logDumpFlashRead opens
 * the exchange. Each reply is then parsed by LogDumpCMD.receiveData and answered with the frame
 * that the returned code names, until LOGDUMP_FINISH, with progress reported after every reply.
 */
package com.quaritra.allbase.bluetooth.service.log_dump;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.common.utils.FileUtils;

public class LogDumpService extends BesBaseService {

    private Handler logDumpMsgHandler = new Handler(){
        public void handleMessage(Message message)
        {
            super.handleMessage(message);
            switch (message.what) {

            }
        }
    };

    public LogDumpService(BesServiceConfig config, BesServiceListener callbackListener, Context context) {
        super(config, callbackListener, context);
        Log.i(TAG, "LogDumpService: init" );
        LogDumpCMD.init();
        startConnect(config);
    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
        super.onStatusChanged(device, status, protocol);
        // Status 444 is passed on to the listener as state 444 with the text "error".
        if (status == 444)  {
            callBackStateChangedMessage(444, "error");
        }
    }


    //接收数据以及相应处理
    @Override
    public void onDataReceived(BaseMessage message) {
            super.onDataReceived(message);
            // The raw reply is reported as hex under code 772 before any filtering, and again at
            // the end.
            callBackStateChangedMessage(772, ArrayUtil.toHex((byte[]) message.getMsgContent()));
        LOG("receive:"+ArrayUtil.toHex((byte[]) message.getMsgContent()));
        Log.i( TAG, "logDump onDataReceived: -----"+ArrayUtil.toHex((byte[]) message.getMsgContent()) );
        // When the config's getTotaConnect is true, replies that arrive before totauccess is set
        // are reported but not parsed.
        if (mConfig.getTotaConnect() && !totauccess) {
            Log.i(TAG, "onDataReceived: --return");
            return ;
        }
        int data = LogDumpCMD.receiveData( (byte[]) message.getMsgContent(), mContext );

        LOG("result:"+data);
        // Each frame is built twice, once for the log and once for sending; both builds read the
        // same static state, so the logged bytes match the sent ones.
        if( data == LogDumpConstants.LOGDUMP_START ){
            LOG("LogDumpConstants.LOGDUMP_START:"+ArrayUtil.toHex(LogDumpCMD.logDumpStart()));
            sendData(  LogDumpCMD.logDumpStart());
        }else if( data == LogDumpConstants.LOGDUMP_LAST_PACKAGE ){
            LOG("LogDumpConstants.LOGDUMP_LAST_PACKAGE:"+ArrayUtil.toHex(LogDumpCMD.logDumpLastPackage()));
            sendData( LogDumpCMD.logDumpLastPackage() );
        }else if( data == LogDumpConstants.LOGDUMP_FINISH ){
            LOG("LogDumpConstants.LOGDUMP_FINISH:"+ArrayUtil.toHex(LogDumpCMD.logDumpFinish()));
           sendData(  LogDumpCMD.logDumpFinish());
        }
        // Progress is reported after every reply, including replies that produced no frame.
        callBackStateChangedMessage( LogDumpConstants.LOGDUMP_PROGRESS,  LogDumpCMD.logDumpProgress());
        callBackStateChangedMessage(772, ArrayUtil.toHex((byte[]) message.getMsgContent()));
    }


    public   void logDumpFlashRead() {
        if( totauccess ) {
            // The read-flash request starts a dump; it is sent with 2000L as the second argument,
            // and only while totauccess is set.
            sendData(LogDumpCMD.logDumpFlashRead(mContext) , 2000L);
            LOG("send:"+ArrayUtil.toHex(LogDumpCMD.logDumpFlashRead(mContext)));
        }else {
            callBackErrorMessage(771);
        }
    }

    /**
     * 获取dumpSize (耳机保存的log_dump文件大小)
     * @return
     */
    public int logDumpTotalSize( ){
        return LogDumpCMD.logDumpTootalSize();
    }

    /**
     * 停止获取
     */
    public void logDumpStop(){
        // Sent whether or not totauccess is set.
        sendData( LogDumpCMD.logDumpStop());
    }


    private void LOG( String content ){
        FileUtils.writeTOFile( content ,  LogDumpConstants.LOGDUMP_SAVE_FOLDER , "log", "txt" );
    }
}
