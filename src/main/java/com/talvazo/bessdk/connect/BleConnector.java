/*
 * BLE GATT links, one per device, on the service and characteristics of the last config handed
 * in: connect, discover services, enable notifications on the characteristic (and on the TX one,
 * if set), ask for a large MTU, then report 666. Notifications become received chunks; writes go
 * out one at a time, split to the MTU. Settings' BES_USE_NORMAL_CONNECT picks the plain connect;
 * otherwise the connect asks for the LE 2M PHY when BES_USE_PHY_2M is on. Status codes and
 * chunks are posted to the main thread.
 */
package com.talvazo.bessdk.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.connect.DeviceConnector;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each connect builds a Link, the GATT callback of one connection, that copies the current config
 * and walks the setup: connect, discover services, check the service and characteristic, enable
 * notifications on the characteristic and then the optional TX one, request a 512-byte MTU. Only
 * after the MTU answer does the link enter mLinks and report 666; any failure or disconnect goes
 * through lost, which closes GATT and reports 444 once. write splits data into MTU-sized parts
 * queued on the link, and pump sends them one at a time, each write callback releasing the next.
 * Listener calls are posted to the main thread.
 */
public class BleConnector implements DeviceConnector {
  /**
   * Requested after notifications are on; the granted value, less 3 bytes of ATT header, becomes
   * the write part size.
   */
  private static final int MTU = 512;
  /**
   * Volatile for the double-checked creation in getsConnector.
   */
  private static volatile BleConnector sConnector;
  private Context mContext;
  /**
   * Last non-null config given to getsConnector; each Link copies it at connect time, so a later
   * config does not change an open link.
   */
  private BesServiceConfig mConfig;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  /**
   * Keyed by BLE address and holding only links that finished the MTU step, so isConnected is
   * false during setup.
   */
  private final Map<String, Link> mLinks = new ConcurrentHashMap<>();

  private class Link extends BluetoothGattCallback {
    HmDevice device;
    ConnectionListener listener;
    BesServiceConfig config;
    BluetoothGatt gatt;
    BluetoothGattCharacteristic characteristic;
    BluetoothGattCharacteristic characteristicTX;
    boolean connected;
    /**
     * 20 bytes fits the default 23-byte MTU; replaced when the MTU answer arrives.
     */
    int payloadSize = 20;
    /**
     * pending and pendingTypes are parallel queues, one write type per part, guarded by the link's
     * own monitor.
     */
    final LinkedList<byte[]> pending = new LinkedList<>();
    final LinkedList<Integer> pendingTypes = new LinkedList<>();
    /**
     * True while one characteristic write is in flight; cleared by onCharacteristicWrite or by a
     * write the stack refused.
     */
    boolean writing;

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      // The callback may come before connectGatt has returned the object.
      this.gatt = gatt;
      // Only a successful connect moves on; any other change, a failed connect or a drop of a live
      // link, goes to lost.
      if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
        gatt.discoverServices();
      } else {
        lost(this);
      }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      // The link needs the configured service and characteristic; if discovery failed or either is
      // missing, it is dropped.
      BluetoothGattService service = gatt.getService(config.getServiceUUID());
      if (status != BluetoothGatt.GATT_SUCCESS || service == null
          || service.getCharacteristic(config.getCharacteristicsUUID()) == null) {
        lost(this);
        return;
      }
      characteristic = service.getCharacteristic(config.getCharacteristicsUUID());
      // The TX characteristic is optional; when set, notificationEnabled enables it after the main
      // one.
      if (config.getCharacteristicsTX() != null) {
        characteristicTX = service.getCharacteristic(config.getCharacteristicsTX());
      }
      enableNotification(this, characteristic);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      // Whatever the status, the setup chain moves on to the next notification or to the MTU
      // request.
      notificationEnabled(this, descriptor.getCharacteristic());
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        // For example, a granted MTU of 247 gives 244-byte parts.
        payloadSize = mtu - 3;
      }
      // The flag makes registration and the 666 report happen once, even if the MTU changes again
      // later.
      if (!connected) {
        connected = true;
        mLinks.put(device.getBleAddress(), this);
        postStatus(this, 666);
      }
    }

    /**
     * Newer platforms call this overload with the value, older ones the one below; both end in
     * received.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic ch, byte[] value) {
      received(value);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
      received(ch.getValue());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
      // Clears the in-flight flag under the lock that write and pump use, then pump sends the next
      // queued part.
      synchronized (this) {
        writing = false;
      }
      pump(this);
    }

    private void received(byte[] value) {
      // Copied so the message posted to the main thread has its own array, not the one the
      // callback handed in.
      byte[] chunk = value.clone();
      mMainHandler.post(() -> {
        BaseMessage message = new BaseMessage();
        message.setPush(true);
        message.setMsgContent(chunk);
        listener.onDataReceived(message);
      });
    }
  }

  /**
   * Creates the single instance on first use; a non-null context (kept as the application context)
   * or config replaces the stored one, null keeps it.
   */
  public static BleConnector getsConnector(Context context, BesServiceConfig config, ConnectionListener listener) {
    if (sConnector == null) {
      synchronized (BleConnector.class) {
        if (sConnector == null) {
          sConnector = new BleConnector();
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
    Link link = new Link();
    link.device = device;
    link.listener = listener;
    link.config = mConfig;
    // A null device gets 444 at once through a link whose device is null.
    if (device == null) {
      postStatus(link, 444);
      return;
    }
    // A GATT over BR/EDR config connects on the classic transport, any other on LE.
    int transport = mConfig.getDeviceProtocol() == DeviceProtocol.PROTOCOL_GATT_BR_EDR
        ? BluetoothDevice.TRANSPORT_BREDR : BluetoothDevice.TRANSPORT_LE;
    BluetoothDevice remote = BtHeleper.getBluetoothAdapter(mContext).getRemoteDevice(device.getBleAddress());
    // BES_USE_NORMAL_CONNECT (default off) uses the plain connectGatt; otherwise transport and PHY
    // are given, LE 2M unless BES_USE_PHY_2M (default on) is off.
    if ((boolean) SPHelper.getPreference(mContext, "BES_USE_NORMAL_CONNECT", false)) {
      link.gatt = remote.connectGatt(mContext, false, link);
    } else {
      link.gatt = remote.connectGatt(mContext, false, link, transport,
          (boolean) SPHelper.getPreference(mContext, "BES_USE_PHY_2M", true)
              ? BluetoothDevice.PHY_LE_2M_MASK : BluetoothDevice.PHY_LE_1M_MASK);
    }
  }

  /**
   * Turns on local notification for the characteristic, then writes the enable value to the
   * configured descriptor; onDescriptorWrite continues the chain. With no descriptor configured or
   * found, the chain continues at once.
   */
  private void enableNotification(Link link, BluetoothGattCharacteristic ch) {
    link.gatt.setCharacteristicNotification(ch, true);
    BluetoothGattDescriptor descriptor = link.config.getDescriptorUUID() == null ? null
        : ch.getDescriptor(link.config.getDescriptorUUID());
    if (descriptor == null) {
      notificationEnabled(link, ch);
      return;
    }
    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    link.gatt.writeDescriptor(descriptor);
  }

  /**
   * After the main characteristic, the TX one (if set and not yet done) is enabled; after the
   * last, the MTU is requested. If the request can't be issued, onMtuChanged is called with the
   * current size plus 3, so the part size stays (20 gives 23, back to 20) and the link still
   * finishes.
   */
  private void notificationEnabled(Link link, BluetoothGattCharacteristic ch) {
    if (link.characteristicTX != null && ch != link.characteristicTX) {
      enableNotification(link, link.characteristicTX);
    } else if (!link.gatt.requestMtu(MTU)) {
      link.onMtuChanged(link.gatt, link.payloadSize + 3, BluetoothGatt.GATT_SUCCESS);
    }
  }

  private void lost(Link link) {
    // Reports 444 if this call removed the link, or if the link never connected: a failed setup
    // reports once, and after disconnect has removed a live link, the later disconnect callback
    // does not report again. The two-argument remove leaves a newer link for the same address in
    // place.
    boolean wasKnown = mLinks.remove(link.device.getBleAddress(), link) || !link.connected;
    link.gatt.close();
    if (wasKnown) {
      postStatus(link, 444);
    }
  }

  /**
   * The protocol reported is the one in the link's config, not the connector's current one.
   */
  private void postStatus(Link link, int status) {
    mMainHandler.post(() -> link.listener.onStatusChanged(link.device, status, link.config.getDeviceProtocol()));
  }

  /** Queues data for the device, split to the MTU; false if it is not connected. */
  public boolean write(HmDevice device, byte[] data, boolean withoutResponse) {
    // Only links that finished setup are found; any other device gets false and nothing is queued.
    Link link = device == null ? null : mLinks.get(device.getBleAddress());
    if (link == null) {
      return false;
    }
    synchronized (link) {
      // For example, 50 bytes with 20-byte parts queue 20, 20 and 10 bytes; empty data queues
      // nothing and still returns true.
      for (int pos = 0; pos < data.length; pos += link.payloadSize) {
        int length = Math.min(link.payloadSize, data.length - pos);
        byte[] part = new byte[length];
        System.arraycopy(data, pos, part, 0, length);
        link.pending.add(part);
        link.pendingTypes.add(withoutResponse ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
      }
    }
    pump(link);
    return true;
  }

  /**
   * Takes one part under the lock and marks the link busy, then writes outside the lock. If the
   * stack refuses, the part and its type go back to the front and the busy flag clears, so the
   * next pump call sends it again.
   */
  private void pump(Link link) {
    byte[] part;
    int type;
    synchronized (link) {
      if (link.writing || link.pending.isEmpty()) {
        return;
      }
      link.writing = true;
      part = link.pending.poll();
      type = link.pendingTypes.poll();
    }
    // Write type is set per part, since parts queued by different write calls may differ.
    link.characteristic.setWriteType(type);
    link.characteristic.setValue(part);
    if (!link.gatt.writeCharacteristic(link.characteristic)) {
      synchronized (link) {
        link.pending.addFirst(part);
        link.pendingTypes.addFirst(type);
        link.writing = false;
      }
    }
  }

  /**
   * True from the MTU step until lost removes the link.
   */
  public boolean isConnected(HmDevice device) {
    return device != null && device.getBleAddress() != null && mLinks.containsKey(device.getBleAddress());
  }

  public BesSdkConstants.BesConnectState getDeviceConnectState(BesServiceConfig config) {
    return isConnected(config.getDevice()) ? BesSdkConstants.BesConnectState.BES_CONNECT
        : BesSdkConstants.BesConnectState.BES_NO_CONNECT;
  }

  /**
   * A new list each call, so changes to the links afterwards do not show in it.
   */
  public ArrayList<HmDevice> getCurConnectDevices() {
    ArrayList<HmDevice> devices = new ArrayList<>();
    for (Link link : mLinks.values()) {
      devices.add(link.device);
    }
    return devices;
  }

  @Override
  public void disconnect(HmDevice device) {
    // Goes through lost, so GATT is closed and 444 is reported once.
    Link link = device == null ? null : mLinks.get(device.getBleAddress());
    if (link != null) {
      lost(link);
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
    // Lists only BLE, while isProtocolSupported also accepts GATT over BR/EDR.
    return Collections.singletonList(DeviceProtocol.PROTOCOL_BLE);
  }

  @Override
  public boolean isProtocolSupported(DeviceProtocol protocol) {
    return protocol == DeviceProtocol.PROTOCOL_BLE || protocol == DeviceProtocol.PROTOCOL_GATT_BR_EDR;
  }
}
