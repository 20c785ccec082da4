/*
 * Protocol constants for the crash-dump exchange. The short OP_ values are opcodes placed in
 * outgoing frames. The int CMD_ and error values are the result codes that CrashDumpCMD returns
 * and CrashDumpService switches on. The two sets share the 0x65xx range but do not line up by
 * name: CMD_TOTA_CRASH_DUMP_END is 0x6501, while OP_TOTA_CRASH_DUMP_END is 0x6505.
 */
package com.quaritra.allbase.bluetooth.service.crashdump;

public class CrashDumpConstants {

    public static final short OP_TOTA_CRASH_DUMP_REQ = (short) 0x6500;
    public static final short OP_TOTA_CRASH_DUMP_PARAM_REQ = (short) 0x6501;
    public static final short OP_TOTA_CRASH_DUMP_END = (short) 0x6505;
    public static final short OP_TOTA_CRASH_DUMP_START_REQ = (short) 0x6502;
    public static final short OP_TOTA_CRASH_DUMP_RECEIVED_ACK = (short) 0x6503;
    public static final int CMD_TOTA_CRASH_DUMP_PARAM_REQ = 0x6500;
    public static final int CMD_TOTA_CRASH_DUMP_END = 0x6501;
    public static final int CMD_TOTA_CRASH_DUMP_START = 0x6502;
    public static final int CMD_TOTA_CRASH_DUMP_RECEIVED_ACK = 0x6503;
    /**
     * These three equal the literals 24576, 24577 and 24578 that CrashDumpCMD returns for length,
     * role and 0x6504-status failures.
     */
    public static final int CMD_LENGTH_ERROR = 0x6000;
    public static final int CMD_ROLE_ERROR = 0x6001;
    public static final int CMD_6504_ERROR = 0x6002;
    public static final int NO_CRASHDATA = 0x6100;
    public static final int CRASH_INFO = 0x1000;
    public static final int LOGDUMP_LAST_PACKAGE = 0x1001;
    public static final int CRASHDUMP_PROGRESS = 0x1002;
    public static final int LOGDUMP_FINISH = 0x1003;
    public static final byte ACK_ERROR = 0;
    /**
     * Same value as the fixed last byte of CrashDumpCMD.crashDumpAckCMD.
     */
    public static final byte ACK_OK = 1;
    /**
     * TYPE_CRASH and TYPE_LOG match curFileType 0 and 1 in CrashDumpCMD. TYPE_SPP also has value
     * 1, so these types are only meaningful within their own field.
     */
    public static final byte TYPE_CRASH = 0;
    public static final byte TYPE_LOG = 1;
    public static final byte TYPE_BLE = 2;
    public static final byte TYPE_SPP = 1;
    public static final byte TYPE_HFP = 4;
    public static final String EXT_PROFILE_TYPE = "PROFILE_TYPE";
    /**
     * Folder name passed to FileUtils.writeTOFile for every dumped file.
     */
    public static final String KEY_FILE_FOLDER_NAME = "Crash Dump";
    public static final String KEY_START_TIME = "key_start_time";
    public static final String KEY_ZIP_NAME = "key_zip_name";
    public static final String KEY_ZIP_PATH = "key_zip_path";
    public static final String USER_NAME = "user_name";
    public static final String USER_COMPANY = "user_company";
    public static final String USER_PHONE = "user_phone";
    /**用户邮箱*/
    public static final String USER_MAIL = "user_mail";
    public static final String USER_EXTRA = "user_extra";
    public static final String TOTA_SET = "tota_set";
    public static final String TOTA_SET_MASTER = "tota_set_master";
    public static final String TOTA_SET_SLAVE = "tota_set_slave";

}
