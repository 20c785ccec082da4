/*
 * Shared constants for the capacitive-sensor feature: message codes passed to state-change
 * callbacks, the TOTA opcode, preference keys paired with their defaults, chart settings, a
 * key-event code table and a per-channel colour list.
 */
package com.quaritra.allbase.bluetooth.service.capsensor;

import android.graphics.Color;

import java.util.UUID;

public class CapSensorConstants {


    /**
     * These codes are used as `callBackStateChangedMessage` status values. `CAPSENSOR_DATA`
     * carries each decoded frame from the service.
     */
    public static final int CAPSENSOR_DATA = 4096;
    public static final int SPEED_TEST_SEND_DATA = 4097;
    public static final int CAPSENSOR_DATA_LOG = 4098;
    public static final int CAPSENSOR_DATA_MERGE = 4099;

    /**
     * `getCurChannelCount` stops at values of 8 or more. `receiveData` rejects a frame only for
     * values above 8.
     */
    public static final int CAPSENSOR_MAX_CN_NUMBER = 8;

    /**
     * The service sends this opcode through `CmdInfo` with payload 1 to start and 0 to stop when
     * the link is TOTA.
     */
    public static final short OP_TOTA_SENSOE_HUB_DUMP_SET = (short) 0x6320;

    public static final UUID BES_CAPSENSOER_SPP_UUID = UUID.fromString("99999999-9999-9999-9999-999999999999");

    public static final String BES_CAPSENSOR_CUSTOMER_UUID_KEY = "BES_CAPSENSOR_CUSTOMER_UUID_KEY";
    public static final String BES_CAPSENSOR_CUSTOMER_UUID_VALUE = "99,99,99,99,99,99,99,99,"
            + "99,99,99,99,99,99,99,99,";

    /**
     * The default of true makes `receiveData` use the 8-byte record layout with the length field
     * just before the payload.
     */
    public static final String BES_CAPSENSOR_ISBTH_KEY = "BES_CAPSENSOR_ISBTH_KEY";
    public static final boolean BES_CAPSENSOR_ISBTH_VALUE = true;

    /**
     * The default of true makes `receiveData` split off and decode the trailing extra block.
     */
    public static final String BES_CAPSENSOR_HAS_EXTRAS_PARAM_KEY = "BES_CAPSENSOR_HAS_EXTRAS_PARAM_KEY";
    public static final boolean BES_CAPSENSOR_HAS_EXTRAS_PARAM_VALUE = true;

    public static final String BES_CAPSENSOR_SEND_CMD_KEY = "BES_CAPSENSOR_SEND_CMD_KEY";
    public static final String BES_CAPSENSOR_SEND_CMD_VALUE = "";

    /**
     * `getSensorData` reads this divisor. The default of 1 decodes each received frame as whole
     * chunks of the first frame's size.
     */
    public static final String BES_CAPSENSOR_DATA_MULTIPLE = "BES_CAPSENSOR_DATA_MULTIPLE";
    public static final int BES_CAPSENSOR_DATA_MULTIPLE_VALUE = 1;

    public static final String BES_CAPSENSOR_SHOW_TOUCH_EVENT = "BES_CAPSENSOR_SHOW_TOUCH_EVENT";
    public static final boolean BES_CAPSENSOR_SHOW_TOUCH_EVENT_VALUE = true;

    /**
     * The chart settings below come in pairs, a default value and the preference key it goes with.
     * Some key strings differ in spelling from their constant names.
     */
    public static final boolean CAPSENSOR_CHART_USE_CUSTOM_DATA = false;
    public static final String CAPSENSOR_CHART_USE_CUSTOM_DATA_KEY = "CAPSENOR_CHART_USE_CUSTOM_DATA_KEY";

    public static final int CAPSENSOR_CHART_COEFFICIENTS_DATA = 500;
    public static final String CAPSENSOR_CHART_COEFFICIENTS_DATA_KEY = "CAPSENOR_CHART_COEFFICIENTS_DATA_KEY";

    public static final int CAPSENSOR_CHART_MAXIMUM_DATA = 14000;
    public static final String CAPSENSOR_CHART_MAXIMUM_DATA_KEY = "CAPSENOR_CHART_MAXIMUM_DATA_KEY";

    public static final int CAPSENSOR_CHART_PIECE_DATA = 20;
    public static final String CAPSENSOR_CHART_PIECE_DATA_KEY = "CAPSENSOR_CHART_PIECE_DATA_KEY";

    public static final int CAPSENSOR_CHART_LINE_WIDTH_DATA = 60;
    public static final String CAPSENSOR_CHART_LINE_WIDTH_DATA_KEY = "CAPSENOR_CHART_LINE_NUMBER_DATA_KEY";


    /**
     * This maps a numeric event code to a display name. The basic down, up and none events have
     * empty names.
     */
    public enum CAP_KEY_EVENT {
        CAP_KEY_EVENT_NONE(0x00, ""),
        CAP_KEY_EVENT_DOWN(0x01, ""),
        CAP_KEY_EVENT_UP(0x04, ""),
        //长按类事件
        CAP_KEY_EVENT_LONGPRESS(0x06, "Long Press"),
        CAP_KEY_EVENT_LONGLONGPRESS(0x07, "Long Long Press"),
        CAP_KEY_EVENT_CLICK(0x08, "Click"),
        CAP_KEY_EVENT_DOUBLECLICK(0x09, "Double Click"),
        CAP_KEY_EVENT_TRIPLECLICK(0x0A, "Triple Click"),
        CAP_KEY_EVENT_ULTRACLICK(0x0B, "Ultra Click"),
        CAP_KEY_EVENT_RAMPAGECLICK(0x0C, "Rampage Click"),
        //上下滑动
        CAP_KEY_EVENT_UPSLIDE(0x15, "Up Slide"),
        CAP_KEY_EVENT_DOWNSLIDE(0x16, "Down Slide"),
        //入耳事件
        CAP_KEY_EVENT_ON_EAR(0x17, "On Ear"),
        CAP_KEY_EVENT_OFF_EAR(0x18, "Off Ear"),
        //长按类事件
        CAP_KEY_EVENT_LONGLONGLONGPRESS(0x19, "Long Long Long Press"),
        CAP_KEY_EVENT_LONGLONGLONGLONGPRESS(0x1A, "Long Long Long Long Press"),
        //click类事件扩展
        CAP_KEY_EVENT_EXTEND(0x28, "Extend"),
        CAP_KEY_EVENT_SIXCLICK(0x29, "Six Click"),
        CAP_KEY_EVENT_SEVENCLICK(0x2A, "Seven Click"),
        //combo类型(click + long_press)
        CAP_KEY_EVENT_CLICK_AND_LONGPRESS(0x2B, "Click And LongPress"),
        CAP_KEY_EVENT_CLICK_AND_LONGLONGPRESS(0x2C, "Click And LongLongPress"),
        //combo类型(多击 + long_press)
        CAP_KEY_EVENT_DOUBLECLICK_AND_LONGLONGPRESS(0x2D, "DoubleClick And LongLongPress"),
        CAP_KEY_EVENT_TRIPLECLICK_AND_LONGLONGPRESS(0x2E, "TripleClick And LongLongPress");

        private int mValue;
        private String mName;

        CAP_KEY_EVENT(int value, String name) {
            this.mValue = value;
            this.mName = name;
        }


        public int getValue() {
            return mValue;
        }

        public String getName() {
            return mName;
        }

    }

    /**
     * There are eight colours, one for each index from 0 to 7, which matches the size of
     * `CAPSENSOR_MAX_CN_NUMBER`.
     */
    public static final int[] CAPSENSOR_COLORS = {
            Color.RED,
            Color.BLUE,
            Color.BLACK,
            Color.GREEN,
            Color.rgb(128, 0, 128),
            Color.YELLOW,
            Color.rgb(187, 255, 255),
            Color.rgb(255, 20, 147),
    };
}
