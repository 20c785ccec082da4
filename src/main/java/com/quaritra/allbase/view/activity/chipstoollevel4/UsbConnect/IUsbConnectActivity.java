/*
 * Empty interface that declares no methods and serves only as a type.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect;

public interface IUsbConnectActivity {
}
