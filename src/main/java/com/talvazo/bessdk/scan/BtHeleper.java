/*
 * Gives the phone's Bluetooth adapter.
 */
package com.talvazo.bessdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Returns the adapter from BluetoothManager, or the default adapter when that system service is
 * missing.
 */
public class BtHeleper {
  public static BluetoothAdapter getBluetoothAdapter(Context context) {
    BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
  }
}
