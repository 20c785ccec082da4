/*
 * Device stand-in, BLE side (Robolectric shadow of the GATT client): it offers the service and
 * characteristic the app asks for, confirms notification set-up and the MTU, hands every write to
 * ChipDevice and notifies its replies paced as over SPP, each callback on the device's own thread.
 */
package devicestub;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.talvazo.bessdk.BesSdkConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(BluetoothGatt.class)
public class BleGattShadow extends ShadowBluetoothGatt {
  private static final ExecutorService DEVICE = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "ble-device-stand-in");
    thread.setDaemon(true);
    return thread;
  });
  /** The services the device offers: {service, characteristics...}, each with a notify descriptor. */
  private static final UUID[][] SERVICES = {
      {BesSdkConstants.BES_TOTA_SERVICE_OTA_UUID, BesSdkConstants.BES_TOTA_CHARACTERISTI_OTA_UUID},
      {BesSdkConstants.BES_OTA_SERVICE_OTA_UUID, BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID},
      {BesSdkConstants.BES_WIFI_SERVICE_UUID, BesSdkConstants.BES_WIFI_CHARACTERISTIC_TX_UUID,
          BesSdkConstants.BES_WIFI_CHARACTERISTIC_TX_UUID_6},
      {BesSdkConstants.THROUGHPUT_SERVICE_UUID, BesSdkConstants.THROUGHPUT_CHARACTERISTIC_RX_UUID,
          BesSdkConstants.THROUGHPUT_CHARACTERISTIC_TX_UUID},
  };
  private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  @RealObject
  private BluetoothGatt realGatt;
  private final List<BluetoothGattService> services = new ArrayList<>();

  static void run(Runnable callback) {
    DEVICE.execute(callback);
  }

  private BluetoothGattCallback callback() {
    return getGattCallback();
  }

  @Implementation
  @Override
  protected boolean discoverServices() {
    services.clear();
    for (UUID[] uuids : SERVICES) {
      BluetoothGattService service = new BluetoothGattService(uuids[0], BluetoothGattService.SERVICE_TYPE_PRIMARY);
      for (int i = 1; i < uuids.length; i++) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuids[i],
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
      }
      services.add(service);
    }
    run(() -> callback().onServicesDiscovered(realGatt, BluetoothGatt.GATT_SUCCESS));
    return true;
  }

  @Implementation
  @Override
  protected BluetoothGattService getService(UUID uuid) {
    for (BluetoothGattService service : services) {
      if (service.getUuid().equals(uuid)) {
        return service;
      }
    }
    return null;
  }

  @Implementation
  @Override
  protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
    // enable is ignored here: every call routes the device's own frames to onCharacteristicChanged
    // for this characteristic, even with false, whereas Android only turns local notification on
    // or off.
    ChipDevice.current.sink = value -> run(() -> callback().onCharacteristicChanged(realGatt, characteristic, value));
    return true;
  }

  @Implementation
  @Override
  protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
    // Reports success without sending anything, whereas Android writes the descriptor to the
    // remote device.
    run(() -> callback().onDescriptorWrite(realGatt, descriptor, BluetoothGatt.GATT_SUCCESS));
    return true;
  }

  @Implementation
  @Override
  protected boolean requestMtu(int mtu) {
    // Reports the requested MTU, always with success, whereas Android's onMtuChanged gives the MTU
    // agreed with the remote device, which can be smaller.
    run(() -> callback().onMtuChanged(realGatt, mtu, BluetoothGatt.GATT_SUCCESS));
    return true;
  }

  @Implementation
  @Override
  protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
    byte[] data = characteristic.getValue().clone();
    if (characteristic.getWriteType() == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) {
      ChipDevice.current.writesWithoutResponse++;
    }
    run(() -> {
      callback().onCharacteristicWrite(realGatt, characteristic, BluetoothGatt.GATT_SUCCESS);
      ChipDevice chip = ChipDevice.current;
      for (byte[] reply : chip.onBytes(data)) {
        callback().onCharacteristicChanged(realGatt, characteristic, reply);
        // As over SPP, the device sends its frames one by one.
        try {
          Thread.sleep(chip.paceMs);
        } catch (InterruptedException e) {
          return;
        }
      }
    });
    return true;
  }
}
