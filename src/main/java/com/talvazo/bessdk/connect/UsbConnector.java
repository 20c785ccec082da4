/*
 * Drives a USB device over bulk transfers. scanDevice stores the attached-device map and reports
 * each device as an HmDevice whose product and vendor ids are decimal strings. connect matches an
 * HmDevice against that map and requests permission. The broadcast receiver then finds the
 * interface, its endpoints and an open connection, and reports a status code to the listener. A
 * background thread polls the IN endpoint and posts every chunk it reads to the main thread as a
 * push message. Almost all state is static and shared through the singleton, so scanDevice must
 * run before connect, and writes need the permission step to have set the connection.
 */
package com.talvazo.bessdk.connect;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.connect.DeviceConnector;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.scan.ScanManager;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.common.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

public class UsbConnector implements DeviceConnector {
    /**
     * Created lazily by getsConnector; every caller shares this one instance and the static fields
     * below.
     */
    private static volatile UsbConnector sConnector;
    private static UsbDevice mUsbDevice;
    private static HmDevice mHmDevice;
    /**
     * Holds only the listener from the most recent connect call; earlier listeners stop receiving
     * status and data.
     */
    private static DeviceConnector.ConnectionListener mConnectionListener;
    private static Context mContext;

    private static UsbInterface mInterface;
    private static UsbEndpoint inEndpoint;
    private static UsbEndpoint outEndpoint;
    private static UsbManager mUsbManager;
    private static UsbDeviceConnection mDeviceConnection;

    /**
     * Overwritten on the reader thread by each successful didReceiveData with exactly the bytes
     * read, then consumed in the same loop pass.
     */
    private byte[] curReceiveData = new byte[0];

    private static HashMap<String, UsbDevice> deviceList;
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    protected static final String TAG = "UsbConnector";

    /**
     * Runs forever once started. While mDeviceConnection is null, didReceiveData returns at once,
     * so the loop keeps polling until the permission step opens the device.
     */
    private Thread threadReadData = new Thread(new Runnable() {
        byte[] messageByte = new byte[0];

        @Override
        public void run() {
            while (true) {
                if (didReceiveData()) {
                    LOG(TAG, "curReceiveData: -------" + curReceiveData.length);
                    LOG(TAG, "curReceiveData: -------" + ArrayUtil.toHex(curReceiveData));
                    // messageByte is empty here because it is reset after every post, so each bulk
                    // read becomes its own message with no joining across reads. For example, a
                    // 12-byte read is merged to length 12, posted, then reset to length 0.
                    messageByte = ArrayUtil.byteMerger(messageByte, curReceiveData);
                    Log.i(TAG, "reveiveData: -------" + messageByte.length);
                    Log.i(TAG, "reveiveData: -------" + ArrayUtil.toHex(messageByte));

                    // The listener's onDataReceived therefore runs on the main thread.
                    // finalMessageByte keeps the array that is being posted, since messageByte is
                    // replaced on the next line.
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    final byte[] finalMessageByte = messageByte;
                    messageByte = new byte[0];
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyReceive(finalMessageByte);
                        }
                    });
                }
            }
        }
    });

    /**
     * The first call creates the instance and fetches UsbManager from the given context; later
     * calls only replace the stored context when it is non-null. The parameter shadows the static
     * field, so the static one is assigned through the class name. config is not read.
     */
    public static UsbConnector getsConnector(Context mContext, BesServiceConfig config) {
        if (sConnector == null) {
            synchronized (UsbConnector.class) {
                sConnector = new UsbConnector();
                mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            }
        }
        if (mContext != null) {
            UsbConnector.mContext = mContext;
        }
        return sConnector;
    }

    @Override
    public void connect(HmDevice hmDevice) {

    }

    @Override
    public void disconnect(HmDevice hmDevice) {

    }

    /**
     * Looks for the device in deviceList, which scanDevice fills. Ids are compared as decimal
     * strings, so vendor id 1234 must match "1234". On a match, connect asks for permission and
     * returns; the real outcome arrives later through mUsbReceiver. With no match, status 444 is
     * reported at once. The endpoints are cleared first so getPoint cannot reuse those of an
     * earlier device.
     */
    @Override
    public void connect(HmDevice hmDevice, ConnectionListener connectionListener) {
        mConnectionListener = connectionListener;
        mHmDevice = hmDevice;
        inEndpoint = null;
        outEndpoint = null;

        if (!deviceList.isEmpty()) {
            for (UsbDevice usbDevice : deviceList.values()) {
                if (hmDevice.getDevicePid().equals(usbDevice.getProductId() + "") && hmDevice.getDeviceVid().equals(usbDevice.getVendorId() + "")) {
                    mUsbDevice = usbDevice;
                    getUsbPermission(usbDevice);
                    // 读取线程只能启动一次
                    if (threadReadData.getState() == Thread.State.NEW) {
                        threadReadData.start();
                    }
                    return;
                }
            }
        }

        if (mConnectionListener != null) {
            mConnectionListener.onStatusChanged(hmDevice, 444, DeviceProtocol.PROTOCOL_USB);
        }
    }

    @Override
    public void registerConnectionListener(ConnectionListener connectionListener) {

    }

    @Override
    public void unregisterConnectionListener(ConnectionListener connectionListener) {

    }

    @Override
    public List<DeviceProtocol> getSupportedProtocols() {
        return null;
    }

    @Override
    public boolean isProtocolSupported(DeviceProtocol deviceProtocol) {
        return false;
    }

    /**
     * Sends on the OUT endpoint with a 100 ms timeout. Any positive byte count, even a partial
     * one, returns true; a negative result on error or timeout returns false. It needs the
     * connection and endpoint set up by the permission receiver.
     */
    public boolean write(byte[] writeData) {

        LOGAAA("USB write", "----------before---dataLen" + writeData.length);

        int ncountWrite = mDeviceConnection.bulkTransfer(outEndpoint, writeData, writeData.length, 100);

        LOGAAA("USB write", "----------after");
        LOG(TAG, "USB Write: " + "--------" + ncountWrite);
        LOG(TAG, "write length: " + "--------" + writeData.length);
        if (ncountWrite > 0)
            return true;
        return false;
    }

    /**
     * Blocks for up to 1000 ms for at most 4096 bytes. Only the ncount bytes actually read are
     * copied, so curReceiveData never carries leftover buffer bytes. A result of zero or less
     * leaves curReceiveData unchanged and returns false.
     */
    private boolean didReceiveData() {
        boolean isReceived = false;
        UsbDeviceConnection connection = mDeviceConnection;
        UsbEndpoint endpoint = inEndpoint;
        if (connection == null || endpoint == null)
            return isReceived;
        byte[] rbuffer = new byte[4096];
        int ncount = connection.bulkTransfer(endpoint, rbuffer, 4096, 1000);
        if (ncount > 0) {
            isReceived = true;
            curReceiveData = new byte[ncount];
            System.arraycopy(rbuffer, 0, curReceiveData, 0, ncount);
            Log.i(TAG, "didReceiveData00: -------" + ArrayUtil.toHex(curReceiveData));
        } else {
            isReceived = false;
        }
        return isReceived;
    }

    /**
     * Same as write, but with a 1000 ms timeout instead of 100 ms.
     */
    public boolean writeWithoutResponse(byte[] writeData) {
        LOGAAA("USB writeWithoutResponse", "----------before---dataLen" + writeData.length);

        int ncountWrite = mDeviceConnection.bulkTransfer(outEndpoint, writeData, writeData.length, 1000);
        LOGAAA("USB writeWithoutResponse", "----------after");
        LOG(TAG, "USB writeWithoutResponse " + "ncountWrite: " + "--------" + ncountWrite);
        LOG(TAG, "USB writeWithoutResponse " + "length: " + "--------" + writeData.length);
        if (ncountWrite > 0) {
            return true;
        }

        return false;
    }

    /**
     * Every received chunk is marked as a push message; if no listener is set, the data is
     * dropped.
     */
    private void notifyReceive(byte[] content) {
        BaseMessage message = new BaseMessage();
        message.setPush(true);
        message.setMsgContent(content);
        if (mConnectionListener != null) {
            mConnectionListener.onDataReceived(message);
        }
    }

    /**
     * 发送广播获取权限
     */
    private void getUsbPermission(UsbDevice usbDevice) {
        // The receiver is registered before permission is requested, so the result broadcast
        // cannot arrive with nothing listening for it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                0, new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter permissionFilter = new IntentFilter(ACTION_USB_PERMISSION);
        permissionFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        permissionFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbReceiver, permissionFilter);
        mUsbManager.requestPermission(usbDevice, pendingIntent);
    }

    /**
     * 请求权限的广播
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the permission action is handled; attach and detach broadcasts match the filter
            // but are ignored. The receiver unregisters itself on the first permission result.
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    mContext.unregisterReceiver(mUsbReceiver);
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        LOG(TAG, "BroadcastReceiver: -----------同意权限");
                        mUsbDevice = usbDevice;
                        // Order matters: getInterface sets mInterface, which getPoint and
                        // openDevice both read.
                        boolean status1 = getInterface();
                        boolean status2 = status1 && getPoint();
                        boolean status3 = status2 && openDevice();

                        LOG(TAG, "getInterface: -----------" + status1);
                        LOG(TAG, "getPoint: -----------" + status2);
                        LOG(TAG, "openDevice: -----------" + status3);

                        // Status 666 is reported only when all three steps succeed. Any failed
                        // step, or a denied permission, reports 444.
                        if (status1 && status2 && status3) {
                            mConnectionListener.onStatusChanged(mHmDevice, 666, DeviceProtocol.PROTOCOL_USB);
                        } else {
                            mConnectionListener.onStatusChanged(mHmDevice, 444, DeviceProtocol.PROTOCOL_USB);
                        }
                    } else {
                        mConnectionListener.onStatusChanged(mHmDevice, 444, DeviceProtocol.PROTOCOL_USB);
                    }
                }
            }
        }
    };

    /**
     * 查找包含端点4的接口
     */
    private static boolean getInterface() {
        LOGAAA("getInterface", "----------");
        if (mUsbDevice != null) {
            for (int i = 0; i < mUsbDevice.getInterfaceCount(); i++) {
                LOGAAA("getInterface", "i----------" + i);
                UsbInterface usbInterface = mUsbDevice.getInterface(i);
                for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                    LOGAAA("getInterface", "j----------" + j);
                    UsbEndpoint tempEndpoint = usbInterface.getEndpoint(j);
                    LOGAAA("getInterface", "tempEndpoint---------" + tempEndpoint);
                    if (tempEndpoint != null) {
                        LOGAAA("getInterface", "getEndpointNumber---------" + tempEndpoint.getEndpointNumber());
                        if (tempEndpoint.getEndpointNumber() == 4) {
                            mInterface = usbInterface;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取端点信息
     */
    private static boolean getPoint() {
        boolean status = false;
        for (int i = 0; i < mInterface.getEndpointCount(); i++) {
            UsbEndpoint tempEndpoint = mInterface.getEndpoint(i);
            if (tempEndpoint != null) {
                if (tempEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    inEndpoint = tempEndpoint;
                } else if (tempEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    outEndpoint = tempEndpoint;
                }
            }
        }
        if (inEndpoint != null && outEndpoint != null)
            status = true;
        return status;
    }

    /**
     * 打开设备
     */
    private static boolean openDevice() {
        boolean status = false;
        if (mUsbDevice == null) {
            return status;
        }
        if (mDeviceConnection != null) {
            mDeviceConnection.close();
            mDeviceConnection = null;
        }
        UsbDeviceConnection connection = mUsbManager.openDevice(mUsbDevice);
        if (connection == null) {
            return status;
        }
        if (connection.claimInterface(mInterface, true)) {
            mDeviceConnection = connection;
            status = true;
        } else {
            connection.close();
            status = false;
        }
        return status;
    }

    /**
     * Reports every attached device without filtering and keeps the map for connect to search.
     * UsbManager is fetched here if getsConnector has not run yet.
     */
    public static void scanDevice(Context context, ScanManager.ScanListener scanListener) {
        if (mUsbManager == null) {
            mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        }
        deviceList = mUsbManager.getDeviceList();
        if (!deviceList.isEmpty()) {
            for (UsbDevice usbDevice : deviceList.values()) {
                HmDevice hmDevice = new HmDevice();
                hmDevice.setDeviceName(usbDevice.getProductName());
                hmDevice.setDevicePid(usbDevice.getProductId() + "");
                hmDevice.setDeviceVid(usbDevice.getVendorId() + "");
                scanListener.onScanResult(hmDevice);
            }
        }
    }

    /**
     * Does nothing, not even logcat output, until a context is set. File output depends on
     * preferences: BES_SAVE_LOG defaults to true and the log name defaults to empty. "BESOTA.txt"
     * goes to the OTA writer, any other non-empty name goes to the general writer, and an empty
     * name means logcat only.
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
            } else {
                if (path.length() > 0)
                    LogUtils.writeForLOG(TAG, msg, path);
            }
        }
    }

    /**
     * Static counterpart of LOG for the static helpers. It ignores the BES_SAVE_LOG flag, so it
     * writes to a file whenever a log name is set.
     */
    public static void LOGAAA(String TAG_MSG, String msg) {
        if (mContext == null) {
            return;
        }
        Log.i(TAG_MSG, "LOG:" + msg);
        String path = (String) SPHelper.getPreference(mContext, "BES_SAVE_LOG_NAME", "");
        if (path.equals("BESOTA.txt")) {
            LogUtils.writeForOTA(TAG_MSG, msg, path);
        } else {
            if (path.length() > 0)
                LogUtils.writeForLOG(TAG_MSG, msg, path);
        }
    }
}
