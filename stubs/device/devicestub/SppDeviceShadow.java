/*
 * Device stand-in, SPP side (Robolectric shadow): every RFCOMM socket the app opens to a device
 * gets a thread that reads what the app writes and feeds ChipDevice's replies back, and every
 * GATT connection is reported connected, as the device would.
 */
package devicestub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

@Implements(BluetoothDevice.class)
public class SppDeviceShadow extends ShadowBluetoothDevice {
  @RealObject
  private BluetoothDevice realDevice;

  @Implementation
  @Override
  protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
    // A socket of its own for each link (the plain shadow hands out one shared socket).
    BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
    InputStream fromApp = shadowOf(socket).getOutputStreamSink();
    OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
    ChipDevice chip = ChipDevice.at(realDevice.getAddress());
    chip.sink = frame -> {
      try {
        synchronized (toApp) {
          toApp.write(frame);
          toApp.flush();
        }
      } catch (IOException ignored) {
        // the app closed the link
      }
    };
    Thread device = new Thread(() -> serve(chip, fromApp, toApp, false), "device-stand-in");
    device.setDaemon(true);
    device.start();
    return socket;
  }

  /** The device is connected: the audio dump looks for a bonded device that is. */
  @Implementation
  protected boolean isConnected() {
    return true;
  }

  /** The device's log channel: an insecure RFCOMM link that echoes what it gets. */
  @Implementation
  protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
    BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
    InputStream fromApp = shadowOf(socket).getOutputStreamSink();
    OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
    ChipDevice.current.logLink = toApp;
    Thread device = new Thread(() -> serve(ChipDevice.current, fromApp, toApp, true), "device-log-stand-in");
    device.setDaemon(true);
    device.start();
    return socket;
  }

  private static void serve(ChipDevice chip, InputStream fromApp, OutputStream toApp, boolean echo) {
    byte[] buffer = new byte[4096];
    while (true) {
      try {
        int length = fromApp.read(buffer);
        if (length < 0) {
          return;
        }
        byte[] data = new byte[length];
        System.arraycopy(buffer, 0, data, 0, length);
        for (byte[] reply : echo ? List.of(data) : chip.onBytes(data)) {
          synchronized (toApp) {
            toApp.write(reply);
            toApp.flush();
          }
          // A real device sends its frames one by one; the app reads each as it comes.
          Thread.sleep(chip.paceMs);
        }
      } catch (InterruptedException e) {
        return;
      } catch (IOException e) {
        // A pipe reports "write end dead" while the app's writing thread is gone; wait for more.
        if ("Pipe closed".equals(e.getMessage())) {
          return;
        }
        try {
          Thread.sleep(chip.paceMs);
        } catch (InterruptedException interrupted) {
          return;
        }
      }
    }
  }

  @Implementation
  @Override
  protected BluetoothGatt connectGatt(Context context, boolean autoConnect, BluetoothGattCallback callback) {
    return connected(super.connectGatt(context, autoConnect, callback), callback);
  }

  @Implementation
  @Override
  protected BluetoothGatt connectGatt(Context context, boolean autoConnect, BluetoothGattCallback callback,
      int transport, int phy) {
    return connected(super.connectGatt(context, autoConnect, callback, transport, phy), callback);
  }

  private static BluetoothGatt connected(BluetoothGatt gatt, BluetoothGattCallback callback) {
    BleGattShadow.run(() -> callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    return gatt;
  }
}
