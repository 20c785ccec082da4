/*
 * Firmware update of one device. It connects in its constructor; once linked (and TOTA is up
 * when asked for) it reads the version and sets the user (2305, 2306, then 2307 with the version
 * text), except on the old service (USER_FLAG -1), which has no version step.
 *
 * startDataTransfer reads the image (in a differential update the slave's then the master's) and
 * asks the device to start with the side, upgrade type, length and CRC32. A device holding part of
 * the same image answers the offset to resume from (2320, when the breakpoint flag allows it);
 * otherwise 2312 waits for the settings: the next startDataTransfer sends them (BES_OTA_CONFIG_*)
 * and the image goes from the start (2321). Segments carry their offset and CRC32 (written without
 * response when the screen's choice says so: v1's ack type, v2's response) and wait for the
 * device's acknowledgement; a CRC the device rejects is sent again (2371), up to three times.
 * Each one reports its progress (onOTAProgressChanged and 2336); the whole-image check (2328) ends
 * in onSuccessMessage, and a refusal or no answer in the error the screen names.
 *
 * Frames ([opcode LE16][length LE16][payload]) and the device's answers:
 *   0x8400 version    []                                       -> [version text]
 *   0x8401 user       [user]                                   -> [status]
 *   0x8402 start      [resume, side, upgrade type, length LE32, crc LE32] -> [status, offset LE32]
 *   0x8403 settings   [clear user data, then BT address, BT name, BLE address, BLE name as
 *                      length + UTF-8, length 0 keeping the device's own]  -> [status]
 *   0x8404 segment    [offset LE32, crc LE32, bytes]              -> [status: 0 ok, 1 CRC error]
 *   0x8405 check      []                                       -> [status: 0 ok, 1 CRC, 2 incomplete]
 */
package com.talvazo.bessdk.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.CmdInfo;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.ota.OTADfuInfo;
import com.talvazo.sdk.ota.OTATask;
import com.talvazo.sdk.ota.RemoteOTAConfig;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.talvazo.sdk.utils.OTAStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BesOtaService extends BesBaseService implements OTATask {
  private static final short OP_VERSION = (short) 0x8400;
  private static final short OP_USER = (short) 0x8401;
  private static final short OP_START = (short) 0x8402;
  private static final short OP_SETTINGS = (short) 0x8403;
  private static final short OP_SEGMENT = (short) 0x8404;
  private static final short OP_CHECK = (short) 0x8405;

  private static final int GET_VERSION_SUCCESS = 2305;
  private static final int SET_USER_SUCCESS = 2306;
  private static final int VERSION = 2307;
  private static final int SET_UPGRADE_TYPE_SLOW = 2308;
  private static final int SET_UPGRADE_TYPE_FAST = 2309;
  private static final int SELECT_SIDE_OK = 2311;
  private static final int NO_BREAKPOINT_RESUME = 2312;
  private static final int BREAKPOINT_RESUME = 2320;
  private static final int OTA_START = 2321;
  private static final int WHOLE_CRC_SUCCESS = 2328;
  private static final int PERCENT = 2336;
  private static final int ERROR_CONFIG_BEFORE_START = 2368;
  private static final int ERROR_CONFIG_BEGIN_START = 2370;
  private static final int ERROR_PERCENT_CRC = 2371;
  private static final int ERROR_WHOLE_CRC = 2372;
  private static final int ERROR_WHOLE_IMAGE = 2373;
  private static final int ERROR_SET_USER = 2374;
  private static final int ERROR_GET_VERSION_TIMEOUT = 2384;
  private static final int ERROR_GET_USER_TIMEOUT = 2387;

  private static final int SEGMENT_LENGTH = 512;
  private static final int SEGMENT_TRIES = 3;
  private static final long ANSWER_TIME_OUT_MS = 5000;

  private final Handler mMain = new Handler(Looper.getMainLooper());
  private final Runnable mTimeOut = this::onTimeOut;
  private RemoteOTAConfig mOtaConfig;
  private StatusListener mStatusListener;
  /** The request waiting for the device's answer; 0 when none. */
  private short mWaiting;
  private boolean mAwaitingSettings;
  private boolean mResume;
  private String mVersion;
  private boolean mFinished;
  private byte[] mImage;
  private int mOffset;
  private int mSegmentTries;

  public BesOtaService(BesServiceConfig config, BesServiceListener listener, Context context) {
    super(config, listener, context);
    startConnect(config);
  }

  @Override
  public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
    super.onStatusChanged(device, status, protocol);
    if (status == 666) {
      callBackStateChangedMessage(666, "");
      if (!mConfig.getTotaConnect()) {
        readVersion();
      }
    } else if (status == 444) {
      stopWaiting();
      if (!mFinished) {
        callBackStateChangedMessage(444, "");
      }
    }
  }

  @Override
  public void callBackTotaConnectState(boolean isConnected) {
    super.callBackTotaConnectState(isConnected);
    if (isConnected) {
      readVersion();
    }
  }

  private void readVersion() {
    if (mConfig.getUSER_FLAG() != -1) {
      request(OP_VERSION, new byte[0]);
    }
  }

  @Override
  public void onDataReceived(BaseMessage message) {
    super.onDataReceived(message);
    if (mConfig.getTotaConnect() && !totauccess) {
      return;
    }
    byte[] data = (byte[]) message.getMsgContent();
    for (int pos = 0; pos + 4 <= data.length; ) {
      short opcode = (short) ((data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8);
      int length = Math.min((data[pos + 2] & 0xFF) | (data[pos + 3] & 0xFF) << 8, data.length - pos - 4);
      byte[] payload = new byte[length];
      System.arraycopy(data, pos + 4, payload, 0, length);
      pos += 4 + length;
      if (opcode == mWaiting && payload.length > 0) {
        stopWaiting();
        onAnswer(opcode, payload);
      }
    }
  }

  private void onAnswer(short opcode, byte[] answer) {
    int status = answer[0];
    switch (opcode) {
      case OP_VERSION:
        callBackStateChangedMessage(GET_VERSION_SUCCESS, "");
        mVersion = new String(answer, StandardCharsets.UTF_8);
        request(OP_USER, new byte[]{mConfig.getCurUser().byteValue()});
        break;
      case OP_USER:
        if (status != 0) {
          callBackErrorMessage(ERROR_SET_USER);
          return;
        }
        callBackStateChangedMessage(SET_USER_SUCCESS, "");
        callBackStateChangedMessage(VERSION, mVersion);
        break;
      case OP_START:
        if (status != 0 || answer.length < 5) {
          fail(ERROR_CONFIG_BEFORE_START);
          return;
        }
        callBackStateChangedMessage(SELECT_SIDE_OK, "");
        callBackStateChangedMessage(mConfig.getCurUpgateType() == 2 ? SET_UPGRADE_TYPE_FAST : SET_UPGRADE_TYPE_SLOW, "");
        int offset = ArrayUtil.bytesToIntLittle(new byte[]{answer[1], answer[2], answer[3], answer[4]});
        if (mResume && offset > 0 && offset <= mImage.length) {
          callBackStateChangedMessage(BREAKPOINT_RESUME, "");
          sendFrom(offset);
        } else {
          mAwaitingSettings = true;
          callBackStateChangedMessage(NO_BREAKPOINT_RESUME, "");
        }
        break;
      case OP_SETTINGS:
        if (status != 0) {
          fail(ERROR_CONFIG_BEGIN_START);
          return;
        }
        sendFrom(0);
        break;
      case OP_SEGMENT:
        if (status != 0) {
          if (++mSegmentTries >= SEGMENT_TRIES) {
            fail(ERROR_PERCENT_CRC);
            return;
          }
          callBackStateChangedMessage(ERROR_PERCENT_CRC, "");
        } else {
          mSegmentTries = 0;
          mOffset = Math.min(mOffset + SEGMENT_LENGTH, mImage.length);
          progress(mOffset * 100 / mImage.length);
        }
        sendSegment();
        break;
      case OP_CHECK:
        if (status != 0) {
          fail(status == 1 ? ERROR_WHOLE_CRC : ERROR_WHOLE_IMAGE);
          return;
        }
        mFinished = true;
        callBackStateChangedMessage(WHOLE_CRC_SUCCESS, "");
        status(OTAStatus.STATUS_SUCCEED);
        callBackSuccessMessage(WHOLE_CRC_SUCCESS);
        break;
      default:
        break;
    }
  }

  @Override
  public void setOtaConfig(RemoteOTAConfig config) {
    mOtaConfig = config;
  }

  @Override
  public boolean startDataTransfer(OTADfuInfo info, StatusListener listener) {
    mStatusListener = listener;
    if (mAwaitingSettings) {
      mAwaitingSettings = false;
      request(OP_SETTINGS, settings());
      return true;
    }
    if (mWaiting != 0 || mFinished) {
      return false;
    }
    try {
      ByteArrayOutputStream image = new ByteArrayOutputStream();
      image.write(Files.readAllBytes(Paths.get(mOtaConfig.getLocalPath())));
      if (mOtaConfig.getLocalPathMaster() != null) {
        image.write(Files.readAllBytes(Paths.get(mOtaConfig.getLocalPathMaster())));
      }
      mImage = image.toByteArray();
    } catch (IOException | RuntimeException e) {
      LOG(TAG, "read image: " + e);
      fail(ERROR_WHOLE_IMAGE);
      return false;
    }
    mResume = info.getBreakpoint() == 1;
    status(OTAStatus.STATUS_STARTED);
    byte[] start = new byte[11];
    start[0] = (byte) (mResume ? 1 : 0);
    start[1] = (byte) mConfig.getImageSideSelection();
    start[2] = (byte) mConfig.getCurUpgateType();
    System.arraycopy(ArrayUtil.intToBytesLittle(mImage.length), 0, start, 3, 4);
    System.arraycopy(ArrayUtil.intToBytesLittle((int) ArrayUtil.crc32(mImage, 0, mImage.length)), 0, start, 7, 4);
    request(OP_START, start);
    return true;
  }

  private byte[] settings() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write((boolean) SPHelper.getPreference(mContext, "BES_OTA_CONFIG_CLEAR_USER_DATA", false) ? 1 : 0);
    for (String key : new String[]{"BES_OTA_CONFIG_BT_ADDR", "BES_OTA_CONFIG_BT_NAME", "BES_OTA_CONFIG_BLE_ADDR", "BES_OTA_CONFIG_BLE_NAME"}) {
      byte[] text = ((String) SPHelper.getPreference(mContext, key, "")).getBytes(StandardCharsets.UTF_8);
      out.write(text.length);
      out.write(text, 0, text.length);
    }
    return out.toByteArray();
  }

  private void sendFrom(int offset) {
    callBackStateChangedMessage(OTA_START, "");
    mOffset = offset;
    mSegmentTries = 0;
    sendSegment();
  }

  private void sendSegment() {
    if (mOffset >= mImage.length) {
      request(OP_CHECK, new byte[0]);
      return;
    }
    int length = Math.min(SEGMENT_LENGTH, mImage.length - mOffset);
    byte[] segment = new byte[8 + length];
    System.arraycopy(ArrayUtil.intToBytesLittle(mOffset), 0, segment, 0, 4);
    System.arraycopy(ArrayUtil.intToBytesLittle((int) ArrayUtil.crc32(mImage, mOffset, length)), 0, segment, 4, 4);
    System.arraycopy(mImage, mOffset, segment, 8, length);
    request(OP_SEGMENT, segment);
  }

  private void request(short opcode, byte[] payload) {
    mWaiting = opcode;
    mMain.postDelayed(mTimeOut, ANSWER_TIME_OUT_MS);
    byte[] frame = new CmdInfo(opcode, payload).toBytes();
    if (opcode == OP_SEGMENT && (mConfig.getUSER_FLAG() < 1 ? !mConfig.getCurAckType() : mConfig.getIsWithoutResponse())) {
      sendDataWithoutResponse(frame);
    } else {
      sendData(frame);
    }
  }

  private void stopWaiting() {
    mWaiting = 0;
    mMain.removeCallbacks(mTimeOut);
  }

  private void onTimeOut() {
    short waited = mWaiting;
    mWaiting = 0;
    if (waited == OP_VERSION) {
      callBackErrorMessage(ERROR_GET_VERSION_TIMEOUT);
    } else if (waited == OP_USER) {
      callBackErrorMessage(ERROR_GET_USER_TIMEOUT);
    } else if (waited == OP_START) {
      fail(ERROR_CONFIG_BEFORE_START);
    } else if (waited == OP_SETTINGS) {
      fail(ERROR_CONFIG_BEGIN_START);
    } else if (waited == OP_SEGMENT) {
      fail(ERROR_PERCENT_CRC);
    } else if (waited == OP_CHECK) {
      fail(ERROR_WHOLE_IMAGE);
    }
  }

  private void fail(int code) {
    status(OTAStatus.STATUS_FAILED);
    callBackErrorMessage(code);
  }

  private void progress(int percent) {
    callBackStateChangedMessage(PERCENT, String.valueOf(percent));
    StatusListener listener = mStatusListener;
    HmDevice device = mConfig.getDevice();
    if (listener != null) {
      mMain.post(() -> listener.onOTAProgressChanged(percent, device));
    }
  }

  private void status(OTAStatus status) {
    StatusListener listener = mStatusListener;
    HmDevice device = mConfig.getDevice();
    if (listener != null) {
      mMain.post(() -> listener.onOTAStatusChanged(status, device));
    }
  }

  @Override
  public boolean stopDataTransfer() {
    boolean running = mWaiting != 0 || mAwaitingSettings;
    stopWaiting();
    mAwaitingSettings = false;
    if (running) {
      status(OTAStatus.STATUS_CANCELED);
    }
    return running;
  }

  public boolean sendTestDsata(byte[] value) {
    return sendData(value);
  }
}
