/*
 * Holds the string keys and integer codes shared by the AVS/LWA classes. AvsLwaCMD.receiveData
 * returns the 0x42xx state codes, and AvsLwaService either acts on them or forwards them to its
 * listener through callBackStateChangedMessage.
 */
package com.quaritra.allbase.bluetooth.service.avslwa;

public class AvsLwaConstants {
    public static final String AVS_INTENT_SERVICECONFIG_KEY = "AVS_INTENT_SERVICECONFIG_KEY";
    public static final String AVS_LANGUAGE_DIDSELECT_KEY = "AVS_LANGUAGE_DIDSELECT_KEY";
    /**
     * AvsLwaService reads this preference with a default of false; when it is true, the
     * link-status query is skipped after connecting.
     */
    public static final String AVS_IS_LWA_LINK_KEY = "AVS_IS_LWA_LINK_KEY";
    public static final String AVS_LANGUAGE_SELECT = "AVS_LANGUAGE_SELECT";

    public static final int AVS_CHOOSE_WIFI_RESULT = 50;

    public static final int AVS_LWA_REQUEST_CODE_LOGOUT = 200;

    /**
     * Used for the raw hex and length messages that the service sends for every received frame.
     */
    public static final int AVS_LWA_DATA_LOG = 0x4201;
    public static final int AVS_LWA_RECEIVE_WIFI_STATE_CONNECT = 0x4202;
    public static final int AVS_LWA_RECEIVE_WIFI_STATE_OFLINE = 0x4203;
    /**
     * FAIL is 0x4205 and SUCCESS is 0x4204; codes are compared only by value, so their order does
     * not matter.
     */
    public static final int AVS_LWA_RECEIVE_WIFI_STATE_CONNECT_FAIL = 0x4205;
    public static final int AVS_LWA_RECEIVE_WIFI_STATE_CONNECT_SUCCESS = 0x4204;
    public static final int AVS_LWA_RECEIVE_LWA_STATE_CONNECT = 0x4206;
    public static final int AVS_LWA_RECEIVE_LWA_STATE_OFLINE = 0x4207;
    public static final int AVS_LWA_RECEIVE_PRODUCTID = 0x4208;
    public static final int AVS_LWA_RECEIVE_LWA_CONNECT_SUCCESS = 0x4214;
    public static final int AVS_LWA_RECEIVE_LWA_CONNECT_FAIL = 0x4215;
//state
    public static final int AVS_LWA_LANGUAGE_SELECT = 0x4200;
    public static final int AVS_LWA_SET_LANGUANGE_OK = 0x4209;
    public static final int AVS_LWA_SET_LANGUANGE_ERROR = 0x4210;
    /**
     * AVS_LWA_SET_SUCCESS has no branch of its own in AvsLwaService and reaches its final else, so
     * it is still forwarded with empty text.
     */
    public static final int AVS_LWA_SET_SUCCESS = 0x4212;
    public static final int AVS_LWA_SET_ERROR = 0x4211;
    public static final int AVS_LWA_GET_WHOLE_SETTING_DATA = 0x4213;


}
