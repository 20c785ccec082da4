/*
 * Base of every device service. startConnect opens the link over the connector of the config's
 * protocol; the connector reports 666 (connected) and 444 (lost) to onStatusChanged and hands
 * received chunks to onDataReceived. When the config asks for TOTA, the base greets the device
 * after 666 and, once the device accepts, sets totauccess and reports onTotaConnectState(true);
 * a refusal or no answer reports status 771 and onTotaConnectState(false). Listener callbacks run
 * on the main thread; timers run on the service's own handler thread.
 */
package com.talvazo.bessdk.service.base;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.quaritra.allbase.common.utils.LogUtils;
import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.connect.BTService;
import com.talvazo.bessdk.connect.BleConnector;
import com.talvazo.bessdk.connect.SppConnector;
import com.talvazo.bessdk.connect.UsbConnector;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.connect.DeviceConnector;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.Arrays;

/**
 * Subclasses such as BesOtaService override onStatusChanged and onDataReceived and call super
 * first, so the TOTA handshake state here is updated before their own handling runs.
 */
public class BesBaseService implements DeviceConnector.ConnectionListener {
  /** TOTA greeting: the phone sends [version]; the device answers [0] to accept. */
  private static final short OP_TOTA_CONNECT = 0x6F00;
  private static final int TOTA_STATUS_OK = 0;
  /**
   * What codes posted to mMsgHandler: MSG_TIME_OUT reports CODE_TIME_OUT as an error, and
   * MSG_TOTA_TIME_OUT ends a greeting that got no answer.
   */
  private static final int MSG_TIME_OUT = 1028;
  private static final int MSG_TOTA_TIME_OUT = 1029;
  private static final long TOTA_TIME_OUT_MS = 5000;
  private static final int CODE_TIME_OUT = 4097;
  /**
   * Passed as a status through onStatusChanged, so subclass overrides see a TOTA refusal like any
   * other link status.
   */
  private static final int CODE_TOTA_FAILED = 771;

  protected String TAG = getClass().getSimpleName();
  protected BesServiceConfig mConfig;
  protected Context mContext;
  /**
   * True only once the device has accepted the greeting; startConnect, a 444 status and
   * disconnected all clear it.
   */
  protected boolean totauccess;
  protected boolean isConnect;
  protected HandlerThread mHandlerThread;
  protected Handler mMsgHandler;
  private final BesServiceListener mListener;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  /**
   * True from sending the greeting until the first received chunk, the timeout or link loss; only
   * that first chunk is checked as the answer.
   */
  private boolean totaWaiting;
  /**
   * Records whether callBackTotaConnectState already ran since the last greeting, so a failure is
   * not reported a second time.
   */
  private boolean totaStateReported;

  public BesBaseService(BesServiceConfig config, BesServiceListener listener, Context context) {
    mConfig = config;
    mListener = listener;
    mContext = context;
    // Timers run on this thread, named after the class; it is started here and quit in
    // disconnected.
    mHandlerThread = new HandlerThread(TAG);
    mHandlerThread.start();
    mMsgHandler = new Handler(mHandlerThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        if (msg.what == MSG_TIME_OUT) {
          callBackErrorMessage(CODE_TIME_OUT);
        } else if (msg.what == MSG_TOTA_TIME_OUT) {
          // The flag is read again on the main thread. If an answer cleared it after the timer
          // fired, nothing is reported.
          mMainHandler.post(() -> {
            if (totaWaiting) {
              totaFailed();
            }
          });
        }
      }
    };
  }

  /**
   * Clearing totauccess makes the next 666 send the greeting again. Any protocol other than SPP or
   * USB connects over BLE.
   */
  public void startConnect(BesServiceConfig config) {
    mConfig = config;
    totauccess = false;
    HmDevice device = config.getDevice();
    DeviceProtocol protocol = config.getDeviceProtocol();
    if (protocol == DeviceProtocol.PROTOCOL_SPP) {
      SppConnector.getsConnector(mContext, config).connect(device, this);
    } else if (protocol == DeviceProtocol.PROTOCOL_USB) {
      UsbConnector.getsConnector(mContext, config).connect(device, this);
    } else {
      BleConnector.getsConnector(mContext, config, this).connect(device, this);
    }
  }

  @Override
  public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
    if (status == 666) {
      isConnect = true;
      // The greeting is sent only when the config asks for TOTA and it is not already up. Its byte
      // is 2 for TOTA v2, otherwise 1, and it arms a 5000 ms timer.
      if (mConfig.getTotaConnect() && !totauccess) {
        totaWaiting = true;
        totaStateReported = false;
        addTimeOutMsg(mMsgHandler, TOTA_TIME_OUT_MS, MSG_TOTA_TIME_OUT);
        write(new CmdInfo(OP_TOTA_CONNECT, new byte[]{(byte) (mConfig.getUseTotaV2() ? 2 : 1)}).toBytes(), false);
      }
    } else if (status == 444) {
      // Cancelling the pending timer here keeps a lost link from being reported later as a TOTA
      // refusal.
      isConnect = false;
      totauccess = false;
      totaWaiting = false;
      removeTimeoutMsg(mMsgHandler, MSG_TOTA_TIME_OUT);
    }
  }

  @Override
  public void onDataReceived(BaseMessage message) {
    // Outside the greeting, the base ignores incoming data and leaves it to the subclasses.
    if (!totaWaiting) {
      return;
    }
    totaWaiting = false;
    removeTimeoutMsg(mMsgHandler, MSG_TOTA_TIME_OUT);
    byte[] data = (byte[]) message.getMsgContent();
    byte[] accepted = new CmdInfo(OP_TOTA_CONNECT, new byte[]{TOTA_STATUS_OK}).toBytes();
    // The whole chunk must equal, byte for byte, the accept frame CmdInfo builds with status 0.
    // Any other status, or that frame followed by more bytes, counts as a refusal.
    if (!Arrays.equals(data, accepted)) {
      totaFailed();
      return;
    }
    // Runs after the subclasses have seen this greeting as a message before TOTA was up.
    mMainHandler.post(() -> {
      totauccess = true;
      callBackTotaConnectState(true);
    });
  }

  /**
   * Reports status 771 through onStatusChanged, which dispatches to the subclass override. It then
   * reports TOTA as down unless a state was already reported.
   */
  private void totaFailed() {
    totaWaiting = false;
    onStatusChanged(mConfig.getDevice(), CODE_TOTA_FAILED, mConfig.getDeviceProtocol());
    if (!totaStateReported) {
      callBackTotaConnectState(false);
    }
  }

  public boolean sendData(byte[] data) {
    return write(data, false);
  }

  public boolean sendData(byte[] data, long ms) {
    return write(data, false);
  }

  protected boolean sendSppData(byte[] data) {
    return write(data, false);
  }

  protected boolean sendDataWithoutResponse(byte[] data) {
    return write(data, true);
  }

  /**
   * On SPP the withoutResponse flag plays no part. USB picks the write or writeWithoutResponse
   * method by the flag, and BLE passes the flag on. The result is the connector's.
   */
  private boolean write(byte[] data, boolean withoutResponse) {
    DeviceProtocol protocol = mConfig.getDeviceProtocol();
    if (protocol == DeviceProtocol.PROTOCOL_SPP) {
      return SppConnector.getsConnector(mContext, null).write(mConfig.getDevice(), data);
    } else if (protocol == DeviceProtocol.PROTOCOL_USB) {
      UsbConnector usb = UsbConnector.getsConnector(mContext, null);
      return withoutResponse ? usb.writeWithoutResponse(data) : usb.write(data);
    }
    return BleConnector.getsConnector(mContext, null, null).write(mConfig.getDevice(), data, withoutResponse);
  }

  protected void sendDataDelay(Handler handler, int what, long delayMs) {
    handler.sendEmptyMessageDelayed(what, delayMs);
  }

  protected void addTimeOutMsg(Handler handler, long delayMs, int what) {
    handler.sendEmptyMessageDelayed(what, delayMs);
  }

  protected void removeTimeoutMsg(Handler handler, int what) {
    handler.removeMessages(what);
  }

  /**
   * Arms MSG_TIME_OUT, which reports CODE_TIME_OUT unless removeTimeoutMsg(mMsgHandler,
   * MSG_TIME_OUT) cancels it first.
   */
  protected void addTimeOut(long delayMs) {
    addTimeOutMsg(mMsgHandler, delayMs, MSG_TIME_OUT);
  }

  public void callBackStateChangedMessage(int code, String msg) {
    // The device is read when the call is made, and the listener is then called on the main thread
    // in posting order; the other callBack methods work the same way.
    HmDevice device = mConfig.getDevice();
    mMainHandler.post(() -> mListener.onStateChangedMessage(code, msg, device));
  }

  public void callBackErrorMessage(int code) {
    HmDevice device = mConfig.getDevice();
    mMainHandler.post(() -> mListener.onErrorMessage(code, device));
  }

  public void callBackTotaConnectState(boolean isConnected) {
    // The flag is set on the calling thread before the post, so totaFailed sees it at once.
    totaStateReported = true;
    HmDevice device = mConfig.getDevice();
    mMainHandler.post(() -> mListener.onTotaConnectState(isConnected, device));
  }

  protected void callBackSuccessMessage(int code) {
    HmDevice device = mConfig.getDevice();
    mMainHandler.post(() -> mListener.onSuccessMessage(code, device));
  }

  public BesSdkConstants.BesConnectState getDeviceConnectState(BesServiceConfig config) {
    return BTService.getDeviceConnectState(mContext, config);
  }

  public void disconnected() {
    // Drops every pending timer and quits the handler thread, so this service's timeouts do not
    // run after disconnecting.
    mMsgHandler.removeCallbacksAndMessages(null);
    mHandlerThread.quitSafely();
    isConnect = false;
    totauccess = false;
    HmDevice device = mConfig.getDevice();
    if (mConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_SPP) {
      SppConnector.getsConnector(mContext, null).disconnect(device);
    } else if (mConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_USB) {
      UsbConnector.getsConnector(mContext, null).disconnect(device);
    } else {
      BleConnector.getsConnector(mContext, null, null).disconnect(device);
    }
  }

  /**
   * Always logs to logcat when there is a context. The file is written only when BES_SAVE_LOG
   * (default true) is set and a file name is saved: BESOTA.txt goes to the OTA writer, and any
   * other non-empty name to the general one.
   */
  public void LOG(String TAG, String msg) {
    if (mContext == null) {
      return;
    }
    Log.i(TAG, "LOG:" + msg);
    String path = (String) SPHelper.getPreference(mContext, "BES_SAVE_LOG_NAME", "");
    boolean isSaved = (boolean) SPHelper.getPreference(mContext, "BES_SAVE_LOG", true);
    if (isSaved) {
      if (path.equals("BESOTA.txt")) {
        LogUtils.writeForOTA(TAG, msg, path);
      } else if (path.length() > 0) {
        LogUtils.writeForLOG(TAG, msg, path);
      }
    }
  }
}
