/*
 * Classic Bluetooth (RFCOMM) links, one per device, opened on the service UUID of the last config
 * handed in. Status codes (666 connected, 444 failed or lost) and received chunks are posted to
 * the main thread, in the order they happen.
 */
package com.talvazo.bessdk.connect;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.sdk.connect.DeviceConnector;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each connect starts a thread that opens an RFCOMM socket to the device's MAC, registers the
 * link, reports 666 and then reads until the stream ends or fails. Any failure on that thread, in
 * connecting or reading, removes the link, closes the socket and reports 444, so a failed connect
 * and a lost link look the same to the listener. Statuses and data go through post onto one
 * main-thread handler, keeping their order. write sends on the caller's thread.
 */
public class SppConnector implements DeviceConnector {
  private static volatile SppConnector sConnector;
  private Context mContext;
  private BesServiceConfig mConfig;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  /**
   * Keyed by classic MAC; a link enters only after its socket connects, so isConnected is false
   * while connecting.
   */
  private final Map<String, Link> mLinks = new ConcurrentHashMap<>();

  private static class Link {
    HmDevice device;
    BluetoothSocket socket;
    ConnectionListener listener;
  }

  public static SppConnector getsConnector(Context context, BesServiceConfig config) {
    if (sConnector == null) {
      synchronized (SppConnector.class) {
        if (sConnector == null) {
          sConnector = new SppConnector();
        }
      }
    }
    if (context != null) {
      sConnector.mContext = context.getApplicationContext();
    }
    if (config != null) {
      sConnector.mConfig = config;
    }
    return sConnector;
  }

  @Override
  public void connect(HmDevice device) {
  }

  @Override
  public void connect(HmDevice device, ConnectionListener listener) {
    // Read on the caller's thread at connect time: the config's service UUID, else
    // BES_SPP_CONNECT.
    UUID uuid = mConfig != null && mConfig.getServiceUUID() != null ? mConfig.getServiceUUID() : BesSdkConstants.BES_SPP_CONNECT;
    Link link = new Link();
    link.device = device;
    link.listener = listener;
    // One thread per connection, which stays blocked in read for as long as the link lives.
    new Thread(() -> {
      try {
        // Discovery is stopped first, since a running discovery slows RFCOMM connects.
        BtHeleper.getBluetoothAdapter(mContext).cancelDiscovery();
        link.socket = BtHeleper.getBluetoothAdapter(mContext).getRemoteDevice(device.getDeviceMAC())
            .createRfcommSocketToServiceRecord(uuid);
        link.socket.connect();
        // Registered before 666 is posted, so isConnected is already true when the listener hears
        // 666.
        mLinks.put(device.getDeviceMAC(), link);
        post(link, 666, null);
        // Returns only by throwing, which leads to the removal and 444 below.
        read(link);
      } catch (IOException | RuntimeException e) {
        // Removes by value, so only this link goes and a newer link for the same MAC stays.
        mLinks.values().remove(link);
        if (link.socket != null) {
          try {
            link.socket.close();
          } catch (IOException ignored) {
          }
        }
        // Also reached after disconnect closes the socket, since the blocked read then throws;
        // that is where 444 for a disconnect comes from.
        post(link, 444, null);
      }
    }, "SppConnector").start();
  }

  /**
   * Each read becomes a chunk of exactly the bytes read, for example 37 bytes from the 4096-byte
   * buffer. End of stream is turned into an exception to share the failure path.
   */
  private void read(Link link) throws IOException {
    InputStream in = link.socket.getInputStream();
    byte[] buffer = new byte[4096];
    int length;
    while ((length = in.read(buffer)) >= 0) {
      byte[] chunk = new byte[length];
      System.arraycopy(buffer, 0, chunk, 0, length);
      post(link, 0, chunk);
    }
    throw new IOException("stream ended");
  }

  /**
   * A null chunk means a status report; otherwise the status is ignored and the chunk goes out as
   * a pushed message.
   */
  private void post(Link link, int status, byte[] chunk) {
    mMainHandler.post(() -> {
      if (chunk == null) {
        link.listener.onStatusChanged(link.device, status, DeviceProtocol.PROTOCOL_SPP);
        return;
      }
      BaseMessage message = new BaseMessage();
      message.setPush(true);
      message.setMsgContent(chunk);
      link.listener.onDataReceived(message);
    });
  }

  /**
   * Sends the whole array in one stream write on the caller's thread, with no splitting; false for
   * an unknown device or an IO error.
   */
  public boolean write(HmDevice device, byte[] data) {
    Link link = device == null ? null : mLinks.get(device.getDeviceMAC());
    if (link == null) {
      return false;
    }
    try {
      link.socket.getOutputStream().write(data);
      link.socket.getOutputStream().flush();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public boolean isConnected(HmDevice device) {
    return device != null && device.getDeviceMAC() != null && mLinks.containsKey(device.getDeviceMAC());
  }

  public ArrayList<HmDevice> getCurConnectDevices() {
    ArrayList<HmDevice> devices = new ArrayList<>();
    for (Link link : mLinks.values()) {
      devices.add(link.device);
    }
    return devices;
  }

  @Override
  public void disconnect(HmDevice device) {
    // Removed first, so isConnected turns false at once; the reader thread then reports 444 when
    // its read fails.
    Link link = device == null ? null : mLinks.remove(device.getDeviceMAC());
    if (link != null) {
      try {
        link.socket.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void registerConnectionListener(ConnectionListener listener) {
  }

  @Override
  public void unregisterConnectionListener(ConnectionListener listener) {
  }

  @Override
  public List<DeviceProtocol> getSupportedProtocols() {
    return Collections.singletonList(DeviceProtocol.PROTOCOL_SPP);
  }

  @Override
  public boolean isProtocolSupported(DeviceProtocol protocol) {
    // Only SPP; GATT over BR/EDR goes to BleConnector.
    return protocol == DeviceProtocol.PROTOCOL_SPP;
  }
}
