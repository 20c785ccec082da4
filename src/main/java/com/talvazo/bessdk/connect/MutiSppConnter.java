/*
 * Opens up to two Bluetooth RFCOMM links to one remote device and tags every callback with a
 * channel number. Channel 1 uses a fixed service UUID and channel 2 uses the UUID from the service
 * config. Each connect call runs on its own thread: it creates the socket, stops discovery,
 * connects, stores the streams, reports success, then passes the input stream to a reader thread.
 * Received bytes go to the one shared data callback. sendData writes only after the matching
 * output stream exists, and closeConnections closes both sockets.
 */
package com.talvazo.bessdk.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.sdk.device.HmDevice;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class MutiSppConnter {
    private static String TAG = "MutiSppConnter";

    /**
     * Channel 1 always connects to this fixed service UUID, whatever the config holds.
     */
    private UUID uuid1 = UUID.fromString("11111111-1111-1111-2233-445566778899");
    private UUID uuid2 ;

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice device;
    private BluetoothSocket socket1;
    private BluetoothSocket socket2;

    private InputStream inputStream1;
    private InputStream inputStream2;
    private OutputStream outputStream1;
    private OutputStream outputStream2;

    private DataCallback dataCallback;

    /**
     * The device is looked up by MAC on the default adapter, and uuid2 is read from the config
     * only once, here.
     */
    public MutiSppConnter(HmDevice hmDevice, BesServiceConfig besServiceConfig) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        device = bluetoothAdapter.getRemoteDevice(hmDevice.getDeviceMAC());
        uuid2 = besServiceConfig.getServiceUUID();
        Log.i(TAG, "MutiSppConnter: ------init----"+uuid1.toString()+"------------"+uuid2.toString());
    }

    public interface ConnectionCallback {
        void onConnectionSuccess(int spp);

        void onConnectionFailed(int spp, String msg);

        void onConnectionLost(int spp);
    }

    public interface DataCallback {
        void onDataReceived(int spp, byte[] data);
    }

    /**
     * Returns at once. The result arrives later on the worker thread through the callback with
     * channel 1, and a failed connect or stream fetch reports onConnectionFailed instead of
     * success.
     */
    public void connectSPP1(ConnectionCallback connectionCallback) {
        Log.i(TAG, "connectSPP1: ------11111");
        Thread thread = new Thread(() -> {
            try {
                Log.i(TAG, "connectSPP1: -----------222222");
                // The channel 1 socket is created with the insecure variant, while channel 2 uses
                // the secure one.
                socket1 = device.createInsecureRfcommSocketToServiceRecord(uuid1);
                // Discovery is cancelled before connecting because an active scan slows RFCOMM
                // connections on Android.
                bluetoothAdapter.cancelDiscovery();
                socket1.connect();
                inputStream1 = socket1.getInputStream();
                outputStream1 = socket1.getOutputStream();
                // Success is reported before the reader starts, so the caller can already send on
                // this channel from the callback.
                if (connectionCallback != null) {
                    connectionCallback.onConnectionSuccess(1);
                }
                listenForData(1, inputStream1, connectionCallback);
            } catch (IOException e) {
                if (connectionCallback != null) {
                    connectionCallback.onConnectionFailed(1, e.getMessage());
                }
            }
        });
        thread.start();
    }

    /**
     * Same flow as connectSPP1, but for channel 2 on the config UUID.
     */
    public void connectSPP2(ConnectionCallback connectionCallback) {
        Thread thread = new Thread(() -> {
            try {
                socket2 = device.createRfcommSocketToServiceRecord(uuid2);
                bluetoothAdapter.cancelDiscovery();
                socket2.connect();
                inputStream2 = socket2.getInputStream();
                outputStream2 = socket2.getOutputStream();
                if (connectionCallback != null) {
                    connectionCallback.onConnectionSuccess(2);
                }
                listenForData(2, inputStream2, connectionCallback);
            } catch (IOException e) {
                if (connectionCallback != null) {
                    connectionCallback.onConnectionFailed(2, e.getMessage());
                }
            }
        });
        thread.start();
    }

    /**
     * i selects the channel, 1 or 2. Any other value, or a channel not yet connected, is ignored
     * without error. Write errors are only printed and reach no callback, and only channel 1
     * writes are logged as hex.
     */
    public void sendData(int i, byte[] bArr) {
        try {
            if (i == 1 && outputStream1 != null) {
                Log.i(TAG, "sendData: " + ArrayUtil.toHex(bArr));
                outputStream1.write(bArr);
            } else if (i == 2 && outputStream2 != null) {
                outputStream2.write(bArr);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Reads from the stream on a background thread until it fails or ends, then reports the loss
    private void listenForData(int i, InputStream inputStream, ConnectionCallback connectionCallback) {
        new Thread(() -> {
            byte[] buffer = new byte[1024];
            int bytes;
            try {
                while (true) {
                    // A negative count means end of stream. Throwing EOFException routes it into
                    // the same catch as a read error, so both cases end in onConnectionLost.
                    if ((bytes = inputStream.read(buffer)) < 0) throw new EOFException("closed by the device");
                    if (bytes == 0) continue;
                    // Only the bytes actually read are copied, so a 5-byte read yields a 5-byte
                    // array and the reused 1024-byte buffer can be refilled by the next read.
                    byte[] receivedData = new byte[bytes];
                    System.arraycopy(buffer, 0, receivedData, 0, bytes);
                    // The callback is read again for each chunk, so one set later takes effect
                    // without reconnecting. Chunks read while it is null are dropped.
                    if (dataCallback != null) {
                        dataCallback.onDataReceived(i, receivedData);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (connectionCallback != null) {
                    connectionCallback.onConnectionLost(i);
                }
            }
        }).start();
    }

    /**
     * Shared by both channels, which are told apart by the channel number passed to
     * onDataReceived.
     */
    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Closes whichever sockets were created. A channel that was never connected is skipped by the
     * null checks.
     */
    public void closeConnections() {
        try {
            if (socket1 != null) {
                socket1.close();
            }
            if (socket2 != null) {
                socket2.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
