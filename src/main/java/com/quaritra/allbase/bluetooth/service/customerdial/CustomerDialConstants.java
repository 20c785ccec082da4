/*
 * Shared constants for the customer dial transfer: Handler message codes for the service's timers
 * and sends, integer result codes that the service compares against the return of
 * CustomerDialCMD.receiveData and forwards to listeners, 16-bit TOTA command values, and crop,
 * request-code, folder and palette settings for the dial screens. The service matches each
 * received result against these codes to choose its next step. Some values, such as 772 to 774,
 * serve both as receive results and as the state codes reported through
 * callBackStateChangedMessage.
 */
package com.quaritra.allbase.bluetooth.service.customerdial;

public class CustomerDialConstants {


    /**
     * Values for Message.what on the service's handler; they must stay distinct from one another
     * because removeMessages cancels a pending timer by this code alone.
     */
    public static final int MSG_CUSTOMER_DIAL_SEND_DATA = 1280;
    public static final int MSG_CUSTOMER_DIAL_GET_MTU_TIME_OUT = 1281;
    public static final int MSG_CUSTOMER_DIAL_GET_FLASH_ADDR_TIME_OUT = 1282;
    public static final int MSG_CUSTOMER_DIAL_WAIT_ACK_TIMEOUT = 1283;
    public static final int MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT = 1284;
    public static final int MSG_CUSTOMER_DIAL_WAIT_CONFIRM_ERROR_TIMEOUT = 1285;

    /**
     * Results from CustomerDialCMD.receiveData; a receive result of 0 never overwrites the
     * service's lastResult, so none of these codes may be 0.
     */
    public static final int CUSTOMER_DIAL_GET_MTU = 1024;
    public static final int CUSTOMER_DIAL_GET_FLASH_ADDRESS_RESULT_FAIL = 768;
    public static final int CUSTOMER_DIAL_GET_FLASH_ADDRESS_RESULT = 769;
    public static final int CUSTOMER_DIAL_RECEIVE_ACK_RESULT = 770;
    public static final int CUSTOMER_DIAL_SEND_DATA_OVER = 771;
    public static final int OP_TOTA_WRITE_FLASH_WHOLE_CHECK_RESULT_OK = 772;
    public static final int OP_TOTA_WRITE_FLASH_WHOLE_CHECK_RESULT_FAIL = 773;
    /**
     * Also used as the state code for progress callbacks, with the progress text from
     * CustomerDialCMD.getCurProgress as the payload.
     */
    public static final int OP_TOTA_WRITE_FLASH_PROCESS = 774;
    public static final int CUSTOMER_DIAL_LOG_INFO = 776;
    public static final int CUSTOMER_DIAL_GET_SCREEN_PARAMETER = 777;
    public static final int CUSTOMER_DIAL_RECEIVE_DATA_ERROR = 1025;
    public static final int CUSTOMER_DIAL_RECEIVE_LSAT_FLASH_ADDR = 1026;
    public static final int CUSTOMER_DIAL_RECEIVE_ALL_ACK = 1027;


    /**
     * 16-bit command values declared as short; constants at or above 0x8000 would need a cast to
     * fit, so all of these stay below it.
     */
    public static final short OP_TOTA_WRITE_FLASH_DATA_CMD = 0x6200;
    public static final short OP_TOTA_WRITE_FLASH_WHOLE_CHECK = 0X2004;
    public static final short OP_TOTA_WRITE_FLASH_WHOLE_CHECK_RESULT = 0X2005;
    public static final short OP_TOTA_RECEIVE_DATA_ACK = 0x6000;
    public static final short OP_TOTA_WATCH_SEND_DATA_CMD = 0x2006;
    public static final short OP_TOTA_GET_SCREEN_PARAMETER_CMD = 0x2000;
    public static final short OP_TOTA_GET_SCREEN_PARAMETER_ACK = 0x2001;
    public static final short OP_TOTA_GET_FLASH_ADDRESS_CMD = 0x2002;
    public static final short OP_TOTA_FLASH_ADDRESS_CMD = 0x2003;
    public static final short OP_TOTA_EXCHANGE_MTU_CMD = 0x6301;
    public static final short OP_TOTA_RECEIVE_DATA_ERROR = 0x62FE;
    public static final short OP_TOTA_CONFIRM_DATA_ERROR = 0x62FD;
    public static final short OP_TOTA_LAST_FLASH_ADDR = 0x62FC;


    /**
     * Compile-time false, so any branch guarded only by this flag is left out of the built code.
     */
    public static final boolean CUSTOMER_DIAL_USE_TEST = false;


    public static final String CUSTOMER_DIAL_TEST_ADDRESS_KEY = "CUSTOMER_DIAL_TEST_ADDRESS_KEY";


    /**
     * Target crop size and form passed to the crop screen through the matching *_KEY extras below.
     */
    public static final int CUSTOMER_DIAL_CROP_PHOTO_WIDTH_VALUE = 320;
    public static final int CUSTOMER_DIAL_CROP_PHOTO_LENGTH_VALUE = 380;
    public static final int CUSTOMER_DIAL_CROP_PHOTO_FORM_VALUE = 2;

    /**
     * Relative folder names for dial photos, cache and logs; the cached crop result is stored
     * under the name below.
     */
    public static final String CUSTOMER_DIAL_FOLDER = "CustomerDial/Photo";
    public static final String CUSTOMER_DIAL_FOLDER_CACHE = "CustomerDial/Cache";

    public static final String CUSTOMER_DIAL_FOLDER_LOG = "CustomerDial/log";

    public static final String CUSTOMER_DIAL_FOLDER_CACHE_PHOTO_NAME = "dialphoto.png";

    /**
     * Activity request codes; they are kept distinct so each result can be told apart by its code.
     */
    public static final int REQUEST_CODE_CROP_PHOTO = 512;
    public static final String CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY = "CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY";
    public static final String CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY = "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY";
    public static final String CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY = "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY";
    public static final String CUSTOMER_DIAL_CROP_PHOTO_PATH_KEY = "CUSTOMER_DIAL_CROP_PHOTO_PATH_KEY";

    public static final int REQUEST_CODE_CHOOSE_DIAL = 513;
    public static final String CUSTOMER_DIAL_CHOOSE_DIAL_KEY = "CUSTOMER_DIAL_CHOOSE_DIAL_KEY";

    public static final int REQUEST_CODE_CHOOSE_DFU_FILE = 514;
    public static final String CUSTOMER_DIAL_CHOOSE_DFU_FILE_KEY = "CUSTOMER_DIAL_CHOOSE_DFU_FILE_KEY";

    /**
     * Palette entries in #AARRGGBB form; the last entry has zero alpha.
     */
    public static final String[] CUSTOM_DIAL_COLORS = new String[]{"#ffc00000", "#ffc00060", "#ffc000ff", "#ffc020a0", "#ffc040a0", "#ffc080a0"
            , "#ffc0c0a0", "#ffff00a0", "#ffff60a0", "#ff0000a0", "#ffffffa0", "#ffff80a0", "#ff006000",
            "#ff006080", "#ff0060ff", "#ff00a060", "#ff00a0c0", "#ff00ffff", "#ff804040", "#ff80a060",
            "#ff80a0a0", "#ff80a0ff", "#ffa02000", "#ffa02060", "#ffa020a0", "#ffa020ff", "#ffa04040",
            "#ffa04080", "#ffa060c0", "#ffa060ff", "#ffa080a0", "#ffa0a0a0", "#00000000"};
}
