/*
 * Holds the shared codes for a command-set protocol: product model name strings, one-byte command
 * type and parameter values, int codes for received results, a short opcode, and three preset
 * strings. The class has no methods or state. Callers pick a command type byte, add parameter
 * bytes from the matching group below, and map replies to the int receive codes. Byte values
 * repeat across groups (0x01 alone means click, left earbud, play, open and more), so a value only
 * has meaning next to the command type it travels with.
 */
package com.quaritra.allbase.bluetooth.service.commandset;

/**
 * Every member is a public static final constant, so Java inlines these primitive and String
 * values into the classes that read them; changing a value here needs those callers recompiled
 * too.
 */
public class CommandSetConstants {
    /**
     * Model names are plain text compared by exact content. Several hold spaces, underscores or
     * mixed case, and some constant names do not match their text (COMMAND_SET_PRODUCT_MODEL_H10
     * holds a multi-word name), so look a model up by its value, not by its constant name.
     */
    public static final String COMMAND_SET_PRODUCT_MODEL_NEBULA = "Nebula";
    public static final String COMMAND_SET_PRODUCT_MODEL_ZENITH = "Zenith";
    public static final String COMMAND_SET_PRODUCT_MODEL_I9CHATGPT = "I9ChatGpt";
    /**
     * Held as a String even though it is all digits, so it compares as text with equals, not as a
     * number.
     */
    public static final String COMMAND_SET_PRODUCT_MODEL_1053 = "1053";
    public static final String COMMAND_SET_PRODUCT_MODEL_BES_BOARD = "BES-board";
    public static final String COMMAND_SET_PRODUCT_MODEL_KB20 = "KB20";
    public static final String COMMAND_SET_PRODUCT_MODEL_K6PRO = "K6PRO";
    public static final String COMMAND_SET_PRODUCT_MODEL_K7PRO = "K7PRO";
    public static final String COMMAND_SET_PRODUCT_MODEL_J1 = "J1";
    public static final String COMMAND_SET_PRODUCT_MODEL_P1 = "P1";
    public static final String COMMAND_SET_PRODUCT_MODEL_H10 = "Stone Arc";
    public static final String COMMAND_SET_PRODUCT_MODEL_H20 = "Stone Arc Pro";
    public static final String COMMAND_SET_PRODUCT_MODEL_H40 = "Stone Arc Pro Plus";
    public static final String COMMAND_SET_PRODUCT_MODEL_HS1 = "HS1";
    public static final String COMMAND_SET_PRODUCT_MODEL_B2 = "B2";
    public static final String COMMAND_SET_PRODUCT_MODEL_AD271 = "AD271";
    public static final String COMMAND_SET_PRODUCT_MODEL_IE2A = "IE2A";
    public static final String COMMAND_SET_PRODUCT_MODEL_IE2B = "IE2B";
    public static final String COMMAND_SET_PRODUCT_MODEL_IM2PRO = "IM2PRO";
    public static final String COMMAND_SET_PRODUCT_MODEL_IM2LDAC = "IM2LDAC";
    public static final String COMMAND_SET_PRODUCT_MODEL_IM2_DOLBY = "IM2_Dolby";
    public static final String COMMAND_SET_PRODUCT_MODEL_I9 = "I9";
    public static final String COMMAND_SET_PRODUCT_MODEL_NIRVANAZPRO = "NirvanaZPro";
    public static final String COMMAND_SET_PRODUCT_MODEL_NIRVANA_ULTRON = "Nirvana_Ultron";
    public static final String COMMAND_SET_PRODUCT_MODEL_IH5 = "IH5";
    public static final String COMMAND_SET_PRODUCT_MODEL_IH6 = "IH6";
    public static final String COMMAND_SET_PRODUCT_MODEL_IH6PRO = "IH6PRO";
    public static final String COMMAND_SET_PRODUCT_MODEL_R1 = "R1";
    public static final String COMMAND_SET_PRODUCT_MODEL_R2 = "R2";
    public static final String COMMAND_SET_PRODUCT_MODEL_D49 = "D49";
    public static final String COMMAND_SET_PRODUCT_MODEL_255ARC = "255_ARC";
    public static final String COMMAND_SET_PRODUCT_MODEL_255ARCPLUS = "255_ARC_PLUS";
    public static final String COMMAND_SET_PRODUCT_MODEL_ANAVRIN = "Anavrin";
    public static final String COMMAND_SET_PRODUCT_MODEL_H50 = "Nirvana Luxe";
    public static final String COMMAND_SET_PRODUCT_MODEL_I9PRO = "I9PRO";
    public static final String COMMAND_SET_PRODUCT_MODEL_E53B = "E53B";
    public static final String COMMAND_SET_PRODUCT_MODEL_ADBLUE = "AD Blue";
    public static final String COMMAND_SET_PRODUCT_MODEL_I9ANC = "I9ANC";
    public static final String COMMAND_SET_PRODUCT_MODEL_IE_Gaming = "IE_Gaming";
    public static final String COMMAND_SET_PRODUCT_MODEL_TOUCH_HEADPHONE = "TOUCH_HEADPHONE";

    // device
    public static final byte COMMAND_SET_TYPE_BUTTON_SETTINGS_CONTROL = 0x01;
    /**
     * Command type codes run from 0x01 upward, one per feature. They are declared out of numeric
     * order (0x13 before 0x12, 0x1D before 0x1C), so when adding one, check the values rather than
     * the position to avoid reusing a code.
     */
    public static final byte COMMAND_SET_TYPE_FACTORY_RESET = 0x02;
    public static final byte COMMAND_SET_TYPE_MUSIC_PLAY_BACK = 0x03;
    public static final byte COMMAND_SET_TYPE_BATTREY_PERCENTAGE = 0x04;
    public static final byte COMMAND_SET_TYPE_EARBUD_FIT_TEST = 0x05;
    public static final byte COMMAND_SET_TYPE_IN_EAR_DETECTION = 0x07;
    public static final byte COMMAND_SET_TYPE_GET_SPP_CONNECT_STATUS = 0x08;
    public static final byte COMMAND_SET_TYPE_GET_BT_STATE_AND_ADDREDSS = 0x09;
    public static final byte COMMAND_SET_TYPE_GET_BUTTON_STATE = 0x10;
    public static final byte COMMAND_SET_TYPE_GET_CURRENT_PRODUCT_MODEL = 0x11;
    public static final byte COMMAND_SET_TYPE_EQ_SWITCH = 0x13;
    public static final byte COMMAND_SET_TYPE_REGULATE_ANC = 0x12;
    public static final byte COMMAND_SET_TYPE_DOLBY_SWITCH = 0x14;
    public static final byte COMMAND_SET_TYPE_BES_SPATIAL_SWITCH = 0x15;
    public static final byte COMMAND_SET_TYPE_MIMI_SWITCH = 0x16;
    public static final byte COMMAND_SET_TYPE_CEAV_SWITCH = 0x17;
    public static final byte COMMAND_SET_TYPE_START_OTA = 0x18;
    public static final byte COMMAND_SET_TYPE_TWS_STATUS = 0x19;
    public static final byte COMMAND_SET_TYPE_MULTIPOINT = 0x1A;
    public static final byte COMMAND_SET_TYPE_SWITCH_ROLE = 0x1B;
    public static final byte COMMAND_SET_TYPE_SPATIAL_AUDIO_ONOFF = 0x1D;
    public static final byte COMMAND_SET_TYPE_LED_ONOFF = 0x1C;
    public static final byte COMMAND_SET_TYPE_SHARE_MODE_ONOFF = 0x1E;

    /**
     * These three values exceed 127, so the (byte) cast is required, and they are stored as
     * negative numbers: 0x83 becomes -125, 0x82 becomes -126 and 0xFF becomes -1. An unsigned int
     * read from a buffer (b & 0xFF gives 131 for 0x83) will not equal them unless it is cast back
     * to byte first.
     */
    public static final byte APP_TOTA_TOUCH_ONOFF = (byte) 0x83;
    public static final byte APP_TOTA_VOLUME = (byte) 0x82;
    public static final byte APP_TOTA_GET  =(byte) 0xFF;

    // device
    public static final byte BUTTON_SETTINGS_CONTROL_DISABLE = 0x00;
    /**
     * Gesture codes start at 0x00 for disabled and rise by one per gesture, up to 0x05 for swipe.
     */
    public static final byte BUTTON_SETTINGS_CONTROL_CLICK = 0x01;
    public static final byte BUTTON_SETTINGS_CONTROL_DOUBLE_CLICK = 0x02;
    public static final byte BUTTON_SETTINGS_CONTROL_TRIPLE_CLICK = 0x03;
    public static final byte BUTTON_SETTINGS_CONTROL_LONG_PRESS = 0x04;
        public static final byte BUTTON_SETTINGS_CONTROL_SWIPE = 0x05;
    /**
     * The swipe enable and disable flags sit at 0xfe and 0xff, at the top of the byte range and
     * well apart from the gesture codes 0x00 to 0x05. As signed bytes they read -2 and -1.
     */
    public static final byte BUTTON_SETTINGS_CONTROL_SWIPE_ENABLE = (byte) 0xfe;
    public static final byte BUTTON_SETTINGS_CONTROL_SWIPE_DISABLE = (byte) 0xff;

    /**
     * Side selectors reuse 0x01 and 0x02, the same values as CLICK and DOUBLE_CLICK, so which
     * meaning applies depends on the field the byte fills.
     */
    public static final byte BUTTON_SETTINGS_CONTROL_CLICK_LEFT = 0x01;
    public static final byte BUTTON_SETTINGS_CONTROL_CLICK_RIGHT = 0x02;

    /**
     * Action codes assigned to a gesture run from 0x01 to 0x0D. 0x0A for play/pause is declared
     * after 0x0C, so the list is not in numeric order.
     */
    public static final byte BUTTON_SETTINGS_CONTROL_LAST_MUSIC = 0x01;
    public static final byte BUTTON_SETTINGS_CONTROL_NEXT_MUSIC = 0x02;
    public static final byte BUTTON_SETTINGS_CONTROL_AMBIENT_MUSIC = 0x03;
    public static final byte BUTTON_SETTINGS_CONTROL_PHONE_CALL_BACK = 0x04;
    public static final byte BUTTON_SETTINGS_CONTROL_VOLUME_ADD = 0x05;
    public static final byte BUTTON_SETTINGS_CONTROL_VOLUME_LOSE = 0x06;
    public static final byte BUTTON_SETTINGS_CONTROL_PLAY_MUSIC = 0x07;
    public static final byte BUTTON_SETTINGS_CONTROL_STOP_MUSIC = 0x08;
    public static final byte BUTTON_SETTINGS_CONTROL_ASSISTANT = 0x09;
    public static final byte BUTTON_SETTINGS_CONTROL_GAME_MODE = 0x0B;
    public static final byte BUTTON_SETTINGS_CONTROL_ALGO = 0x0C;
    public static final byte BUTTON_SETTINGS_CONTROL_PLAY_PAUSE_MUSIC = 0x0A;
    public static final byte BUTTON_SETTINGS_CONTROL_SPEAKTHRU = 0x0D;



    /**
     * The result values here, 0x01 fit and 0x02 not fit, equal EARBUD_FIT_TEST_FIT and
     * EARBUD_FIT_TEST_NOT_FIT below.
     */
    public static final byte FUNCTION_TEST_TYPE_CEVA = 0x01;
    public static final byte FUNCTION_TEST_TYPE_DOLBY = 0x02;
    public static final byte FUNCTION_TEST_RESULT_FIT = 0x01;
    public static final byte FUNCTION_TEST_RESULT_NOT_FIT = 0x02;

    /**
     * In the result of a button setting request, 0x00 means no connection rather than failure;
     * failure is 0x02.
     */
    public static final byte BUTTON_SETTINGS_CONTROL_RESULT_NO_CONNECT = 0x00;
    public static final byte BUTTON_SETTINGS_CONTROL_RESULT_SUCCESS = 0x01;
    public static final byte BUTTON_SETTINGS_CONTROL_RESULT_FAIL = 0x02;

    public static final byte EARBUD_FIT_TEST_FIT = 0x01;
    public static final byte EARBUD_FIT_TEST_NOT_FIT = 0x02;

    /**
     * In-ear detection uses 0x01 for on and 0x00 for off. The SWITCH_STATUS group below uses 0x01
     * for open and 0x02 for off, so the byte 0x02 means off only for the switch commands.
     */
    public static final byte IN_EAR_DETECTION_OPEN = 0x01;
    public static final byte IN_EAR_DETECTION_CLOSE = 0x00;

    /**
     * In the ear selector, 0x00 covers both ears, 0x01 and 0x02 pick one ear, and 0x03 selects the
     * prompt setting instead of an ear.
     */
    public static final byte IN_EAR_DETECTION_LEFT_EAR = 0x01;
    public static final byte IN_EAR_DETECTION_RIGHT_EAR = 0x02;
    public static final byte IN_EAR_DETECTION_ALL = 0x00;
    public static final byte IN_EAR_DETECTION_WD_PROMTP = 0x03;

    /**
     * Reported wear state is 0x01 in ear and 0x00 out of ear, the same polarity as
     * IN_EAR_DETECTION_OPEN and IN_EAR_DETECTION_CLOSE.
     */
    public static final byte IN_EAR_DETECTION_RESULT_IN_EAR = 0x01;
    public static final byte IN_EAR_DETECTION_RESULT_OUT_EAR = 0x00;

    /**
     * SPP link state uses 0x01 for connected and 0x02 for disconnected; 0x00 is not among the
     * defined values.
     */
    public static final byte GET_SPP_CONNECT_STATUS_CONNECT = 0x01;
    public static final byte GET_SPP_CONNECT_STATUS_DISCONNECT = 0x02;

    /**
     * Battery source selector: 0x01 left, 0x02 right, 0x03 the case. The receive codes further
     * down are split the same way (0x200 left, 0x201 right, 0x224 box).
     */
    public static final byte BATTREY_PERCENTAGE_LEFT = 0x01;
    public static final byte BATTREY_PERCENTAGE_RIGHT = 0x02;
    public static final byte BATTREY_PERCENTAGE_BOX = 0x03;

    /**
     * Each gesture is paired with a side, left odd and right even: left click 0x01 and right click
     * 0x02, up to left long press 0x07 and right long press 0x08.
     */
    public static final byte GET_BUTTON_STATE_LEFT_CLICK = 0x01;
    public static final byte GET_BUTTON_STATE_RIGHT_CLICK = 0x02;
    public static final byte GET_BUTTON_STATE_LEFT_DOUBLE_CLICK = 0x03;
    public static final byte GET_BUTTON_STATE_RIGHT_DOUBLE_CLICK = 0x04;
    public static final byte GET_BUTTON_STATE_LEFT_TRIPLE_CLICK = 0x05;
    public static final byte GET_BUTTON_STATE_RIGHT_TRIPLE_CLICK = 0x06;
    public static final byte GET_BUTTON_STATE_LEFT_LONG_PRESS = 0x07;
    public static final byte GET_BUTTON_STATE_RIGHT_LONG_PRESS = 0x08;
    public static final byte GET_BUTTON_STATE_LEFT_SWIPE = 0x09;
    public static final byte GET_BUTTON_STATE_RIGHT_SWIPE = 0x10;

    /**
     * Operation selector for switch commands: 0x01 reads the state, 0x02 sets it, and 0x03 to 0x05
     * set extra parameters.
     */
    public static final byte SWITCH_STATUS_GET = 0x01 ;
    public static final byte SWITCH_STATUS_SET = 0x02 ;
    public static final byte SWITCH_STATUS_SET_PARAM = 0x03 ;
    public static final byte SWITCH_STATUS_SET_PARAM_2 = 0x04;
    public static final byte SWITCH_STATUS_SET_PARAM_3 = 0x05;

    /**
     * SWITCH_STATUS_NEW shares 0x03 with SWITCH_STATUS_SET_PARAM, so the two cannot be told apart
     * by value alone; the command type decides which meaning applies.
     */
    public static final byte SWITCH_STATUS_NEW = 0x03;

    /**
     * Switch state bytes are 0x01 for on and 0x02 for off; 0x00 is not among them.
     */
    public static final byte SWITCH_STATUS_OPEN = 0x01;
    public static final byte SWITCH_STATUS_OFF = 0x02;

    /**
     * Both equal 0x00, giving a zero value alongside SWITCH_STATUS_SET (0x02) and
     * SWITCH_STATUS_OPEN (0x01).
     */
    public static final byte SWITCH_STATUS_SET_0 = 0X00;
    public static final byte SWITCH_STATUS_OPEN_0 = 0X00;

    /**
     * Multipoint uses 0x00 for its get operation, unlike SWITCH_STATUS_GET, which is 0x01.
     */
    public static final byte MULTIPOINT_SET_GET = 0X00;

    /**
     * Here failure is 0x00 and success 0x01, unlike BUTTON_SETTINGS_CONTROL_RESULT_FAIL, which is
     * 0x02, so each reply is checked against its own group.
     */
    public static final byte MIMI_SET_PRESENT_FAIL = 0x00;
    public static final byte MIMI_SET_PRESENT_SUCCESS = 0x01;


    /**
     * First equaliser numbering, in hex, runs from 0x02 pop to 0x06 country and is declared out of
     * order; 0x01 is not assigned here.
     */
    public static final byte EQ_TYPE_CLASSIC= 0x05;
    public static final byte EQ_TYPE_ROCK= 0x03;
    public static final byte EQ_TYPE_POP= 0x02;
    public static final byte EQ_TYPE_COUNTRY= 0x06;
    public static final byte EQ_TYPE_JAZZ= 0x04;


    /**
     * Second equaliser numbering runs in decimal from 2 to 8 and differs from the first set: rock
     * is 0x03 there but 7 here. A value is only meaningful within the set in use.
     */
    public static final byte EQ_TYPE_2_BASS_BOOST = 2;
    public static final byte EQ_TYPE_2_CLASSIC = 3;
    public static final byte EQ_TYPE_2_HIP_HOP = 4;
    public static final byte EQ_TYPE_2_JAZZ = 5;
    public static final byte EQ_TYPE_2_PODCAST = 6;
    public static final byte EQ_TYPE_2_ROCK = 7;
    public static final byte EQ_TYPE_2_POP = 8;

    /**
     * Zero sits below the type codes 0x01 and 0x02 declared further down, so it can stand for the
     * absence of a reported type.
     */
    public static final byte DOLBY_TYPE_NO_STATE = 0;

    /**
     * Written as binary literals, these equal 1 and 0.
     */
    public static final byte DAX_PHONE_TRUE = 0b00000001;
    public static final byte DAX_PHONE_FALSE = 0b00000000;



    public static final byte DOLBY_TYPE_NATUAL = 0X01 ;
    public static final byte DOLBY_TYPE_MOVIE = 0X02 ;

    /**
     * Mode codes 0x01 to 0x03 and level codes 0x04 to 0x07 share one number range without overlap,
     * so a single byte can carry either a mode or a level. 0x02 is declared after 0x03.
     */
    public static final byte REGULATE_ANC_TYPE_ANC = 0x01;
    public static final byte REGULATE_ANC_TYPE_SPEAKTHRU = 0x03;
    public static final byte REGULATE_ANC_TYPE_AMNBITNE = 0x02;

    public static final byte REGULATE_ANC_TYPE_DEFAULT = 0x04;
    public static final byte REGULATE_ANC_TYPE_LOW = 0x05;
    public static final byte REGULATE_ANC_TYPE_MID = 0x06;
    public static final byte REGULATE_ANC_TYPE_HIGH = 0x07;


    /**
     * Has the same value, 0x05, as SWITCH_STATUS_SET_PARAM_3.
     */
    public static final byte  SWITCH_STATUS_SET_PARAM_GET_TECH_LEVEL = 0X05;

    /**
     * Multipoint state uses 0x01 for on and 0x00 for off, not the 0x02 off used by
     * SWITCH_STATUS_OFF.
     */
    public static final byte MULTIPOINT_OPEN= 0X01;
    public static final byte MULTIPOINT_CLOSE = 0X00;

    public static final byte MULTIPOINT_RECEIVE = 0X01;


    /**
     * Int code 0x250 (592) lies above the 0x200 to 0x236 receive range, so it does not clash with
     * any receive code below or with any one-byte command value.
     */
    public static final int MSG_COMMSND_SET_ROLE_SWITCH_SCAN_TIME_OUT = 0x250;

    /**
     * A 16-bit opcode; 0x6308 is 25352, within the signed short maximum of 32767, so no cast is
     * needed.
     */
    public static final short OP_TOTA_COMMAND_SET_CMD = 0x6308;

    /**
     * Playback actions run from 0x01 to 0x04. 0x01 means play here but previous track in the
     * button action codes above.
     */
    public static final byte MUSIC_PLAY_BACK_PLAY = 0x01;
    public static final byte MUSIC_PLAY_BACK_PAUSE = 0x02;
    public static final byte MUSIC_PLAY_BACK_NEXT = 0x03;
    public static final byte MUSIC_PLAY_BACK_PREV = 0x04;

    /**
     * Head tracking command bytes: 0x63 to 0x65 are reads, while 0x20, 0x21 and 0x26 to 0x28
     * change state. All are below 128, so the (byte) casts leave their values unchanged.
     */
    public static final byte APP_TOTA_GET_AUTO_CENTER_MODE_CMD = (byte) 0x64;
    public static final byte APP_TOTA_GET_HEAD_TRACKING_STATE_CMD = (byte) 0x63;
    public static final byte APP_TOTA_GET_IMU_ORIENTATION_CMD = (byte) 0x65;
    public static final byte APP_TOTA_HEAD_TRACKING_OFF_CMD = (byte) 0x20;
    public static final byte APP_TOTA_HEAD_TRACKING_ON_CMD = (byte) 0x21;
    public static final byte APP_TOTA_AUTOCENTER_SLOW_CMD = (byte) 0x27;
    public static final byte APP_TOTA_AUTOCENTER_FAST_CMD = (byte) 0x28;
    public static final byte APP_TOTA_TARE_CMD = (byte) 0x26;

    /**
     *  get head Traking state
     */
    public static final int COMMAND_SET_RECEIVE_HEAD_TRACKING_STATE_RESULT = 0X228;
    public static final byte HEAD_TRACKING_STATE_OFF= 0x00;
    public static final byte HEAD_TRACKING_STATE_ON = 0x01;

    public static final int COMMAND_SET_RECEIVE_IMU_ORIENTATION_RESULT = 0X230;

    /**
     * get Auto Center Mode
     */
    public static final int COMMAND_SET_RECEIVE_AUTO_CENTER_MODE_RESULT = 0X229;
    /**
     * The fast and slow modes reuse the command bytes 0x28 and 0x27, so a reported mode can be
     * compared directly with the byte that sets it, and changing either command constant changes
     * the matching mode too.
     */
    public static final byte AUTO_CENTER_MODE_FAST = APP_TOTA_AUTOCENTER_FAST_CMD;
    public static final byte AUTO_CENTER_MODE_SLOW = APP_TOTA_AUTOCENTER_SLOW_CMD;
    public static final byte AUTO_CENTER_MODE_STATIONARY = (byte) 0x62;


    /**
     * Receive codes are ints starting at 0x200 (512), beyond the byte range, so they never equal a
     * one-byte command or parameter value. They are declared out of order, so check for reuse
     * before adding one.
     */
    public static final int COMMAND_SET_RECEIVE_CURRENT_PRODUCT_MODEL = 0X207;
    public static final int COMMAND_SET_RECEIVE_REGULATE_ANC = 0X208;
    public static final int COMMAND_SET_RECEIVE_EQ_SWITCH = 0X209;
    public static final int COMMAND_SET_RECEIVE_BUTTON_STATUS = 0X206;
    public static final int COMMAND_SET_RECEIVE_SPP_CONNECT_STATUS = 0X205;
    public static final int COMMAND_SET_RECEIVE_IN_EAR_DETECTION_RESULT = 0X204;
    public static final int COMMAND_SET_RECEIVE_IS_FIT = 0X202;
    public static final int  COMMAND_SET_RECEIVE_DATA = 0X203;
    public static final int COMMAND_SET_RECEIVE_BATTERY_RIGHT = 0X201;
    public static final int COMMAND_SET_RECEIVE_BATTERY_LEFT = 0X200;

    public static final int COMMAND_SET_RECEIVE_BUTTON_SETTINGS_CONTROL = 0X212;
    public static final int COMMAND_SET_RECEIVE_DOLBY_SWITCH = 0X210;
    public static final int COMMAND_SET_RECEIVE_DOLBY_SWITCH_AND_PARAM= 0X211;
    public static final int COMMAND_SET_RECEIVE_BES_SPATIAL_SWITCH = 0X213;
    public static final int COMMAND_SET_RECEIVE_MIMI_SWITCH = 0X214;

    public static final int COMMAND_SET_RECEIVE_CEVA_SWITCH = 0X216;
    public static final int COMMAND_SET_RECEIVE_VERSION_CRC = 0X217;
    public static final int COMMAND_SET_RECEIVE_START_OTA = 0X218;
    public static final int COMMAND_SET_RECEIVE_TWS_AND_MASTER_STATE = 0X219;
    public static final int COMMAND_SET_RECEIVE_BATTERY_BOX = 0X224;

    public static final int COMMAND_SET_RECEIVE_MULTIPOINT_STATE = 0X220;
    public static final int COMMAND_SET_RECEIVE_SWITCH_ROLE= 0X223;

    public static final int COMMAND_SET_RECEIVE_MIMI_SET_PRESENT_RESULT = 0X215;

    public static final int COMMAND_SET_RECEIVE_WD_PROMPT_RESULT = 0X225;
    public static final int COMMAND_SET_RECEIVE_LED_ONOFF_RESULT = 0X226;
    public static final int COMMAND_SET_RECEIVE_SPATIAL_AUDIO_RESULT = 0X227;

    public static final int COMMAND_SET_RECEIVE_SHARE_MODE_RESULT = 0X231;
    public static final int COMMAND_SET_RECEIVE_MIMI_TECH_LEVEL = 0X221;
    public static final int COMMAND_SET_RECEIVE_MIMI_INTENSITY = 0X222;
    public static final int COMMAND_SET_RECEIVE_GAME_MODE_RESULT = 0X234;

    public static final int COMMAND_SET_RECEIVE_CODEC_TYPE_RESULT = 0X233;

    /**
     * Codec and game command bytes 0x80 and 0x81 begin a run through 0x84 (volume, touch, DAX
     * phone). All exceed 127 and read as negative bytes, 0x80 being -128.
     */
    public static final byte APP_TOTA_CODEC_TYPE = (byte) 0x80;
    public static final byte APP_TOTA_GAME = (byte) 0x81;


    public static final int COMMAND_SET_RECEIVE_VOLUME_RESULT= 0X235;
    public static final int COMMAND_SET_RECEIVE_TOUCH_ONOFF_RESULT= 0X236;


    /**
     * 0x84 continues the 0x80 run and reads as -124 when held as a byte.
     */
    public static final byte APP_TOTA_DAX_PHONE = (byte) 0x84;

    /**
     * Each preset is one String of comma-separated hex tokens, not a byte array, so a caller has
     * to parse it into bytes. The pieces are joined without a space after the comma (one piece
     * ends with 0xD6, and the next starts with 0x20), so splitting on the comma and trimming each
     * token handles every join.
     */
    public static final String sample_preset_18yo = "0xD6, 0x49, 0xD6, 0xC0, 0xD6, 0x80, 0xD6, 0x20, 0xD6, 0x01, 0xD6, 0x3C, 0xD6, 0x2E, 0xD6, 0xC0, 0xD6, 0xC4, 0xD6, 0xD9, 0xD6, 0xDB, 0xD6, 0xCE, 0xD6, 0x34, 0xD6, 0x64, 0xD6, 0xC0, 0xD6, 0x80, 0xD6,"
            + "0x20, 0xD6, 0x01, 0xD6, 0x3C, 0xD6, 0x2E, 0xD6, 0xC0, 0xD6, 0xC4, 0xD6, 0xD9, 0xD6, 0xDB, 0xD6, 0xCE, 0xD6, 0x34, 0x28, 0x64, 0x29, 0xB6, 0x29, 0xB6, 0x2B, 0xB6, 0x2A, 0xB6, 0x2A, 0x36, 0x2D, 0xB6,"
            + "0x2D, 0x36, 0x2C, 0xB6, 0x2C, 0x36, 0x2C, 0xB6, 0x2F, 0xB6, 0x2E, 0x36, 0x28, 0x36, 0x29, 0xB6, 0x29, 0xB6, 0x2B, 0xB6, 0x2A, 0xB6, 0x2A, 0x36, 0x2D, 0xB6, 0x2D, 0x36, 0x2C, 0xB6, 0x2C, 0x36, 0x2C,"
            + "0xB6, 0x2F, 0xB6, 0x2E, 0x36, 0x65, 0x36, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0x65, 0x05, 0xDC, 0x05,"
            + "0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0x56, 0x4B, 0x56, 0x4B, 0xD6, 0x4D, 0xD6, 0x41, 0xD6, 0x40, 0xD6, 0x40, 0xD6, 0x40, 0xD6, 0x40, 0xD6, 0x40, 0xD6, 0x40, 0xD6,"
            + "0x40, 0xD6, 0x40, 0xD6, 0x40, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0xE4, 0x6F, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84";
    /**
     * Same text format as sample_preset_18yo and parsed the same way; only the token values
     * differ.
     */
    public static final String sample_preset_45yo = "0xD6, 0x49, 0xD6, 0x33, 0xD6, 0xE2, 0xD6, 0x25, 0xD6, 0x01, 0xD6, 0x22, 0xD6, 0x27, 0xD6, 0x36, 0xD6, 0x3D, 0xD6, 0x3F, 0xD6, 0x20, 0xD6, 0x25, 0xD6, 0x2F, 0xD6, 0x4D, 0xD6, 0x33, 0xD6, 0xE2, 0xD6,"
            + "0x25, 0xD6, 0x01, 0xD6, 0x22, 0xD6, 0x27, 0xD6, 0x36, 0xD6, 0x3D, 0xD6, 0x3F, 0xD6, 0x20, 0xD6, 0x25, 0xD6, 0x2F, 0x2B, 0x4D, 0x29, 0xB6, 0x29, 0xB6, 0x2B, 0xB6, 0x2A, 0xB6, 0x2A, 0x36, 0x2D, 0xB6,"
            + "0x2D, 0x36, 0x2C, 0xB6, 0x2C, 0x36, 0x2F, 0xB6, 0x2F, 0x36, 0x21, 0xB6, 0x2B, 0x36, 0x29, 0xB6, 0x29, 0xB6, 0x2B, 0xB6, 0x2A, 0xB6, 0x2A, 0x36, 0x2D, 0xB6, 0x2D, 0x36, 0x2C, 0xB6, 0x2C, 0x36, 0x2F,"
            + "0xB6, 0x2F, 0x36, 0x21, 0xB6, 0xB0, 0x36, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xB0, 0xD0, 0xDC, 0xD0,"
            + "0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xD6, 0x4A, 0x56, 0x4D, 0x56, 0x4E, 0x56, 0x40, 0xD6, 0x43, 0xD6, 0x43, 0xD6, 0x43, 0xD6, 0x43, 0xD6, 0x43, 0xD6, 0x43, 0xD6,"
            + "0x43, 0xD6, 0x43, 0xD6, 0x43, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0xE4, 0x6F, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84";
    /**
     * Same text format as the other two presets; it also starts with a 0x token and has no
     * trailing comma at its end.
     */
    public static final String sample_preset_60yo = "0xD7, 0x49, 0xD6, 0x38, 0xD6, 0x30, 0xD6, 0x3C, 0xD6, 0x4F, 0xD6, 0x7E, 0xD6, 0x6B, 0xD7, 0x4E, 0xD7, 0xA8, 0xD7, 0xD0, 0xD4, 0x0C, 0xD4, 0xAC, 0xD5, 0xEE, 0xD7, 0x68, 0xD6, 0x38, 0xD6, 0x30, 0xD6,"
            + "0x3C, 0xD6, 0x4F, 0xD6, 0x7E, 0xD6, 0x6B, 0xD7, 0x4E, 0xD7, 0xA8, 0xD7, 0xD0, 0xD4, 0x0C, 0xD4, 0xAC, 0xD5, 0xEE, 0x22, 0x68, 0x2D, 0x40, 0x2D, 0x7E, 0x2C, 0xA0, 0x2F, 0xD4, 0x2E, 0x06, 0x2E, 0x4D,"
            + "0x21, 0x87, 0x20, 0xD1, 0x23, 0xD2, 0x22, 0xD4, 0x25, 0x39, 0x24, 0x20, 0x22, 0x2B, 0x2D, 0x40, 0x2D, 0x7E, 0x2C, 0xA0, 0x2F, 0xD4, 0x2E, 0x06, 0x2E, 0x4D, 0x21, 0x87, 0x20, 0xD1, 0x23, 0xD2, 0x22,"
            + "0xD4, 0x25, 0x39, 0x24, 0x20, 0x9B, 0x2B, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0x9B, 0xFB, 0xDC, 0xFB,"
            + "0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0xDC, 0xBC, 0x56, 0x45, 0x56, 0x44, 0xD6, 0x46, 0xD6, 0x59, 0x56, 0x58, 0x56, 0x58, 0x56, 0x58, 0x56, 0x58, 0x56, 0x58, 0x56, 0x58, 0x56,"
            + "0x58, 0x56, 0x58, 0x56, 0x58, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0x0F, 0x6F, 0xE4, 0x6F, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84, 0xE4, 0x84";
}
