/*
 * Scans for devices: BLE through the adapter's BluetoothLeScanner, classic (SPP) through discovery
 * and its ACTION_FOUND broadcasts. The protocol is picked with contains() alone, since callers may
 * pass a collection that answers nothing else. Results reach the listener on the main thread.
 */
package com.talvazo.bessdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.scan.ScanManager;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.Collection;

/**
 * Runs one scan per call: a BLE scan through BluetoothLeScanner, or, when BLE is not asked for,
 * classic discovery with a receiver for ACTION_FOUND. Each result becomes a new HmDevice with
 * name, address, RSSI and preferred protocol, posted to the latest listener on the main thread.
 * Starting again replaces the previous callback or receiver after stopping it, and stopScan ends
 * whatever is running.
 */
public class BesScanManager implements ScanManager {
  private final Context mContext;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  private ScanListener mListener;
  private ScanCallback mBleCallback;
  private BroadcastReceiver mClassicReceiver;

  public BesScanManager(Context context) {
    mContext = context;
  }

  @Override
  public void startScan(Collection<DeviceProtocol> protocols, ScanListener listener, Object extra) {
    // Kept for report, which reads it when the post runs, so results go to the latest listener.
    mListener = listener;
    BluetoothAdapter adapter = BtHeleper.getBluetoothAdapter(mContext);
    // BLE wins: when both protocols are asked for, only the BLE scan runs.
    if (protocols.contains(DeviceProtocol.PROTOCOL_BLE)) {
      BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
      // The scanner is null while Bluetooth is off; the failure is posted and nothing starts.
      if (scanner == null) {
        mMainHandler.post(() -> listener.onScanFailed("bluetooth is off"));
        return;
      }
      // The old callback is stopped before being replaced, so a restart does not leave two scans
      // running.
      if (mBleCallback != null) {
        scanner.stopScan(mBleCallback);
      }
      mBleCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
          // One report per advertisement, so the same device comes back many times; nothing here
          // merges them.
          HmDevice device = new HmDevice();
          // With no scan record, the name is null.
          device.setDeviceName(result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null);
          device.setBleAddress(result.getDevice().getAddress());
          device.setRssi(result.getRssi());
          device.setPreferredProtocol(DeviceProtocol.PROTOCOL_BLE);
          report(device);
        }
      };
      scanner.startScan(mBleCallback);
    } else if (protocols.contains(DeviceProtocol.PROTOCOL_SPP)) {
      if (mClassicReceiver != null) {
        // Unregistered before replacing, so a restart leaves one receiver.
        mContext.unregisterReceiver(mClassicReceiver);
      }
      mClassicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          BluetoothDevice found = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
          HmDevice device = new HmDevice();
          device.setDeviceName(intent.getStringExtra(BluetoothDevice.EXTRA_NAME));
          device.setDeviceMAC(found.getAddress());
          // A broadcast without RSSI gives Short.MIN_VALUE, -32768.
          device.setRssi(intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE));
          device.setPreferredProtocol(DeviceProtocol.PROTOCOL_SPP);
          report(device);
        }
      };
      // The receiver is registered before discovery starts, so no early result is missed.
      mContext.registerReceiver(mClassicReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
      adapter.startDiscovery();
    }
  }

  private void report(HmDevice device) {
    mMainHandler.post(() -> mListener.onScanResult(device));
  }

  @Override
  public void stopScan(Collection<DeviceProtocol> protocols) {
    BluetoothAdapter adapter = BtHeleper.getBluetoothAdapter(mContext);
    // With Bluetooth off there is no scanner to stop, but the callback is still cleared.
    if (mBleCallback != null && adapter.getBluetoothLeScanner() != null) {
      adapter.getBluetoothLeScanner().stopScan(mBleCallback);
    }
    mBleCallback = null;
    if (mClassicReceiver != null) {
      adapter.cancelDiscovery();
      mContext.unregisterReceiver(mClassicReceiver);
      mClassicReceiver = null;
    }
  }
}
