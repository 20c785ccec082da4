/*
 * Holds the string keys and integer codes that the scan screen and its callers share: intent extra
 * keys, the scan-type codes matched against the BES_SCAN extra, request codes, and a connect
 * command byte.
 */
package com.quaritra.allbase.bluetooth;

public class BluetoothConstants {
    public class Scan {
        public static final String BES_SCAN_RESULT = "BES_SCAN_RESULT";
        public static final String BES_SCAN = "BES_SCAN";
        /**
         * ScanActivity compares the BES_SCAN extra against these three codes, and any other value
         * selects no protocol.
         */
        public static final int SCAN_SPP = 0x000003E0;
        public static final int SCAN_BLE = 0x000003E1;
        public static final int SCAN_USB = 0x000003E2;
        public static final String BES_SCAN_IS_MULTIPLE_DEVICES = "BES_SCAN_IS_MULTIPLE_DEVICES";


        public static final String CHOOSE_WIFI_RESULT_KEY = "CHOOSE_WIFI_RESULT_KEY";


        public static final int REQUEST_CODE_SCAN = 0x000000002e0;
        public static final int REQUEST_CODE_CAPTURE_CAMEIA = 0x000000002e1;
        public static final int REQUEST_CODE_CHOOSE_PHOTO = 0x000000002e2;

    }


    public class Connect {

        public static final byte CMD_CONFIRM = 0x01;

    }
}
