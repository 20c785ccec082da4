/*
 * Starts and stops device discovery for ScanActivity. USB discovery is handed to UsbConnector. For
 * BLE and SPP it first requests the platform's scan permissions; once they are granted it creates
 * a BesScanManager whose results go straight to the context as a ScanListener. The scan condition
 * is a one-off Collection whose contains answers true only for the selected protocol. The scanner
 * and that collection are kept in fields so that stopScanWithScanType stops the same scan.
 */
package com.quaritra.allbase.bluetooth.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.talvazo.bessdk.connect.UsbConnector;
import com.talvazo.bessdk.scan.BesScanManager;
import com.talvazo.sdk.scan.ScanManager;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.common.manager.PermissionManager;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.Collection;
import java.util.Iterator;

public class ScanPresenter extends BasePresenter<IScanActivity> implements IScanPresenter {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Created only inside the permission callback for BLE and SPP. It stays null for USB and until
     * permissions are granted, and stopping then does nothing.
     */
    private ScanManager mScanner;
    /**
     * Cleared when a new BLE or SPP start is requested, so it also marks that the current start
     * has already begun its scan.
     */
    private Collection mCollection;//为了让扫描条件得以过滤
    /**
     * Counts onGranted calls below S and is never reset.
     */
    private int onGrantedCount = 0;

    @Override
    public void starScanWithScanType(Context context, DeviceProtocol deviceProtocol) {
        if (deviceProtocol == DeviceProtocol.PROTOCOL_USB) {
            // The context must be a ScanListener, and for BLE and SPP it must also be an Activity.
            UsbConnector.scanDevice(context, (ScanManager.ScanListener) context);
        } else {
            if (mScanner != null) {
                mScanner.stopScan(mCollection);
                mScanner = null;
            }
            mCollection = null;
            //添加权限
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};
            }
            PermissionManager.getInstance()
                    .requestPermissions((Activity) context, new PermissionManager.PermissionUtilListener() {
                        @Override
                        public void onGranted() {
                            // Below S the first grant callback is ignored and scanning begins on
                            // the second. From S on, the first callback starts it.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                onGrantedCount++;
                                if (onGrantedCount < 2) {
                                    return;
                                }
                            }
                            // Later grants return here, so the collection and scanner are created
                            // at most once per start. The protocol captured by contains is the
                            // one from that start.
                            if (mCollection != null)
                                return;
                            // Only size, isEmpty and contains carry meaning. contains matches
                            // PROTOCOL_BLE when BLE was chosen and PROTOCOL_SPP for any other
                            // protocol, while the iterator is null and the mutators do nothing.
                            mCollection = new Collection() {
                                @Override
                                public int size() {
                                    return 1;
                                }

                                @Override
                                public boolean isEmpty() {
                                    return false;
                                }

                                @Override
                                public boolean contains(Object o) {
                                    if (deviceProtocol == DeviceProtocol.PROTOCOL_BLE) {
                                        if (o == DeviceProtocol.PROTOCOL_BLE) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        if (o == DeviceProtocol.PROTOCOL_SPP) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                }

                                @Override
                                public Iterator iterator() {
                                    return null;
                                }

                                @Override
                                public Object[] toArray() {
                                    return new Object[0];
                                }

                                @Override
                                public Object[] toArray(Object[] a) {
                                    return new Object[0];
                                }

                                @Override
                                public boolean add(Object o) {
                                    return false;
                                }

                                @Override
                                public boolean remove(Object o) {
                                    return false;
                                }

                                @Override
                                public boolean containsAll(Collection c) {
                                    return false;
                                }

                                @Override
                                public boolean addAll(Collection c) {
                                    return false;
                                }

                                @Override
                                public boolean removeAll(Collection c) {
                                    return false;
                                }

                                @Override
                                public boolean retainAll(Collection c) {
                                    return false;
                                }

                                @Override
                                public void clear() {

                                }
                            };

                            if (mScanner != null) {
                                mScanner.stopScan(mCollection);
                                mScanner = null;
                            }
                            // Scan results and failures go to the context, cast as a ScanListener.
                            mScanner = new BesScanManager(context);
                            mScanner.startScan(mCollection, (ScanManager.ScanListener) context, null);
                        }

                        // A refused permission or a permission error leaves no scan running and
                        // tells the screen nothing.
                        @Override
                        public void onUngranted(String permission) {

                        }

                        @Override
                        public void onError(String err) {

                        }
                    }, permissions);
        }
    }

    @Override
    public void stopScanWithScanType(Context context, DeviceProtocol deviceProtocol) {
        // Stops with the same condition collection the scan started with. mScanner is not cleared,
        // so a later stop call reaches it again.
        if (mScanner != null) {
            mScanner.stopScan(mCollection);
        }
    }
}
