/*
 * Builds and parses the tagged byte frames of the AVS/LWA exchange. Each frame starts with a
 * 10-character tag string converted through str2HexStr and toBytes. The builder methods return
 * arrays that AvsLwaService sends. receiveData matches a reply by its tag prefix and returns an
 * AvsLwaConstants state code, or 0. Parsed values are kept in static fields (the product map, the
 * current type and value, and the whole setting string), and the service reads them through the
 * getters after the matching state. getCurSettingData records the value it writes in oldValue, and
 * receiveData compares the echoed value against it, so a write must come before its reply. All of
 * this state is static and shared by every caller.
 */
package com.quaritra.allbase.bluetooth.service.avslwa;

import android.content.Context;
import android.util.Log;

import com.talvazo.bessdk.utils.ArrayUtil;

import java.util.HashMap;
import java.util.Map;

public class AvsLwaCMD {

    /**
     * Tag prefixes: outgoing frames start with them, and receiveData picks a branch by checking
     * which tag the reply starts with. The field names are used as they stand.
     */
    private static byte[] avsLinkSta = ArrayUtil.toBytes(ArrayUtil.str2HexStr("avslinksta"));
    private static byte[] wifiConfig = ArrayUtil.toBytes(ArrayUtil.str2HexStr("wificonfig"));
    private static byte[] avslwastat = ArrayUtil.toBytes(ArrayUtil.str2HexStr("avslwastat"));
    private static byte[] productsid = ArrayUtil.toBytes(ArrayUtil.str2HexStr("productsid"));
    private static byte[] authorcode = ArrayUtil.toBytes(ArrayUtil.str2HexStr("authorcode"));
    private static byte[] redirecUri = ArrayUtil.toBytes(ArrayUtil.str2HexStr("redirecUri"));
    private static byte[] clientidst = ArrayUtil.toBytes(ArrayUtil.str2HexStr("clientidst"));
    private static byte[] avssetting = ArrayUtil.toBytes(ArrayUtil.str2HexStr("avssetting"));


    /**
     * Setting frames are built as text: the tag, then "1" for read or "2" for write.
     */
    private static String avssettingStr = "avssetting";
    private static String readStr = "1";
    private static String writeStr = "2";

    /**
     * curType and curValue hold the last parsed write echo; oldValue holds the last value sent by
     * getCurSettingData and starts as "0".
     */
    private static String curType = "";
    private static String curValue = "";
    private static String oldValue = "0";

    /**
     * Text after "avssetting1" in the last read reply.
     */
    private static String curWholeSettingData = "";


    /**
     * Stays null until the first productsid reply is parsed, and is replaced with a new map on
     * each one.
     */
    private static Map<String, String> mProductSid;

    public static byte[] getAvsLinkStaData() {
        return avsLinkSta;
    }


    public static byte[] getAvsLwaStateData() {
        return avslwastat;
    }


    public static byte[] getProductSidData() {
        return productsid;
    }

    /**
     * Layout: the tag, then a 32-byte name field, then a 65-byte password field only when the
     * password is non-empty, with unused bytes left zero. For example, name "home" with an empty
     * password gives 10 + 32 = 42 bytes, with the name at offsets 10 to 13.
     */
    public static byte[] getWifiData(String wifiName, String wifiPSW) {
        byte[] wifiByte = new byte[wifiConfig.length + 32 + (wifiPSW.length() > 0 ? 65 : 0)];
        String wifiNameHex = ArrayUtil.str2HexStr(wifiName);

        for (int i = 0; i < wifiConfig.length; i++) {
            wifiByte[i] = wifiConfig[i];
        }

        byte[] nameHexByte = ArrayUtil.toBytes(wifiNameHex);
        for (int i = 0; i < nameHexByte.length; i++) {
            wifiByte[i + wifiConfig.length] = nameHexByte[i];
        }

        if (wifiPSW.length() > 0) {
            byte[] passwordByte = ArrayUtil.toBytes(ArrayUtil.str2HexStr(wifiPSW));
            for (int i = 0; i < passwordByte.length; i++) {
                wifiByte[i + wifiConfig.length + 32] = passwordByte[i];
            }
        }

        return wifiByte;
    }

    /**
     * Ignores the language argument and always returns the fixed bytes 00 FF FF.
     */
    public static byte[] getSetLanguageData(String language) {
        return new byte[]{0x00, (byte) 0xFF, (byte) 0xFF};
    }

    /**
     * Builds "avssetting" + "2" + a two-digit type + the decimal value; type 3 and value 15 give
     * "avssetting20315". It also stores the value in oldValue for the check in receiveData.
     */
    public static byte[] getCurSettingData(int type, int value) {
        oldValue = "" + value;
        String type_str = "" + type;
        String value_str = "" + value;
        String type_str_2 = "";

        // Pads the type to two digits so receiveData can read it from fixed positions; types of
        // 100 or more give three digits.
        if (type_str.length() == 1) {
            type_str_2 = "0" + type_str;
        } else {
            type_str_2 = type_str;
        }

        byte[] avs_data = ArrayUtil.toBytes(ArrayUtil.str2HexStr(avssettingStr + writeStr + type_str_2 + value_str));

        return avs_data;
    }

    public static byte[] getWholeSettingData() {
        // The read request is just "avssetting1".
        return ArrayUtil.toBytes(ArrayUtil.str2HexStr(avssettingStr + readStr));
    }

    /**
     * Layout: "authorcode", a two-digit decimal length, the code, then "redirecUri", a length and
     * the URI, then "clientidst", a length and the id. For example, code "abc" starts
     * "authorcode03abc". Sizes use String.length(), so each field is expected to convert to one
     * byte per character.
     */
    public static byte[] getAuthorizeResultData(String authorizationCode, String redirectUri, String clientId) {
        byte[] dataByte = new byte[authorcode.length + 2 + authorizationCode.length() + redirecUri.length + 2 + redirectUri.length()
                + clientidst.length + 2 + clientId.length()];


        String authorizationCodeLengthStr = "" + authorizationCode.length();
        String byteLeghtStr = "";
        // Lengths are written as two characters, so each field is expected to be under 100
        // characters; values of 100 or more give three digits, of which only two are copied.
        if (authorizationCodeLengthStr.length() == 1) {
            byteLeghtStr = "0" + authorizationCodeLengthStr;
        } else {
            byteLeghtStr = "" + authorizationCodeLengthStr;
        }
        String authorizationCodeByteStr = ArrayUtil.str2HexStr(byteLeghtStr);
        byte[] authorizationCodeLengthByte = ArrayUtil.toBytes(authorizationCodeByteStr);

        String authorizationCodeStr = ArrayUtil.str2HexStr(authorizationCode);
        byte[] authorizationCodeByte = ArrayUtil.toBytes(authorizationCodeStr);


        String redirectUriLengthStr = "" + redirectUri.length();
        String redirectUriLengthStr_2 = "";
        if (redirectUriLengthStr.length() == 1) {
            redirectUriLengthStr_2 = "0" + redirectUriLengthStr;
        } else {
            redirectUriLengthStr_2 = "" + redirectUriLengthStr;
        }

        String redirectUriByteStr = ArrayUtil.str2HexStr(redirectUriLengthStr_2);
        byte[] redirectUriLengthByte = ArrayUtil.toBytes(redirectUriByteStr);

        String redirectUriStr = ArrayUtil.str2HexStr(redirectUri);
        byte[] redirectUriByte = ArrayUtil.toBytes(redirectUriStr);

        String clientIdLengthStr = "" + clientId.length();
        String clientIdLengthStr_2 = "";
        if (clientIdLengthStr.length() == 1) {
            clientIdLengthStr_2 = "0" + clientIdLengthStr;
        } else {
            clientIdLengthStr_2 = "" + clientIdLengthStr;
        }
        String clientIdByteStr = ArrayUtil.str2HexStr(clientIdLengthStr_2);
        byte[] clientIdLengthByte = ArrayUtil.toBytes(clientIdByteStr);

        String clientIdStr = ArrayUtil.str2HexStr(clientId);
        byte[] clientIdByte = ArrayUtil.toBytes(clientIdStr);


        Log.i("TAG", "authorizationCodeByte: ----" + ArrayUtil.toHex(authorizationCodeByte));
        Log.i("TAG", "redirectUriByte: ----" + ArrayUtil.toHex(redirectUriByte));
        Log.i("TAG", "clientIdByte: ----" + ArrayUtil.toHex(clientIdByte));

        // Each destination offset is the previous offset plus the size of the part copied before
        // it.
        System.arraycopy(authorcode, 0, dataByte, 0, authorcode.length);
        System.arraycopy(authorizationCodeLengthByte, 0, dataByte, authorcode.length, 2);
        System.arraycopy(authorizationCodeByte, 0, dataByte, authorcode.length + 2, authorizationCodeByte.length);
        System.arraycopy(redirecUri, 0, dataByte, authorcode.length + 2 + authorizationCode.length(), redirecUri.length);
        System.arraycopy(redirectUriLengthByte, 0, dataByte, authorcode.length + 2 + authorizationCode.length() + redirecUri.length, 2);
        System.arraycopy(redirectUriByte, 0, dataByte, authorcode.length + 2 + authorizationCode.length() + redirecUri.length + 2, redirectUriByte.length);
        System.arraycopy(clientidst, 0, dataByte, authorcode.length + 2 + authorizationCode.length() + redirecUri.length + 2 + redirectUri.length(), clientidst.length);
        System.arraycopy(clientIdLengthByte, 0, dataByte, authorcode.length + 2 + authorizationCode.length() + redirecUri.length + 2 + redirectUri.length() + clientidst.length, 2);
        System.arraycopy(clientIdByte, 0, dataByte, authorcode.length + 2 + authorizationCode.length() + redirecUri.length + 2 + redirectUri.length() + clientidst.length + 2, clientIdByte.length);


        return dataByte;
    }

    /**
     * Checks the tag branches in order and returns 0 for frames that are too short, unmatched, or
     * carry an unrecognised status byte.
     */
    public static int receiveData(byte[] data, Context context) {
        Log.i("length", "receiveData: ----" + data.length);
        Log.i("length", "receiveData: ----" + ArrayUtil.toHex(data));
        int state = 0;
        // 11 bytes is the 10-byte tag plus one status byte, which each branch reads at index
        // tag.length.
        if (data.length < 11) {
            return state;
        }

        if (ArrayUtil.startsWith(data, avsLinkSta)) {
            Log.i("TAG", "receiveData: -----avsLinkSta");
            // A status byte of 0x37 means connected; any other value means offline.
            if (data[avsLinkSta.length] == 0x37) {
                state = AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_CONNECT;
            } else {
                state = AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_OFLINE;
            }
        } else if (ArrayUtil.startsWith(data, wifiConfig)) {
            Log.i("TAG", "receiveData: -----wifiConfig");
            // A wificonfig reply counts only at exactly 11 bytes; longer ones return 0.
            if (data.length > 11) {
                return 0;
            }
            if (data[wifiConfig.length] == 0x37) {
                state = AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_CONNECT_SUCCESS;
            } else {
                state = AvsLwaConstants.AVS_LWA_RECEIVE_WIFI_STATE_CONNECT_FAIL;
            }
        } else if (ArrayUtil.startsWith(data, avslwastat)) {
            Log.i("TAG", "receiveData: -----avslwastat");
            // The local variable shadows the static tag field, so the tag has to be named through
            // AvsLwaCMD. 0x30 means connected, 0x31 means offline, and any other value leaves 0.
            byte avslwastat = data[AvsLwaCMD.avslwastat.length];
            if (avslwastat == 0x30) {
                state = AvsLwaConstants.AVS_LWA_RECEIVE_LWA_STATE_CONNECT;
            } else if (avslwastat == 0x31) {
                state = AvsLwaConstants.AVS_LWA_RECEIVE_LWA_STATE_OFLINE;
            }
        } else if (ArrayUtil.startsWith(data, AvsLwaCMD.productsid)) {
            Log.i("TAG", "receiveData: -----productsid");
            byte[] productIdByte = new byte[7];
            byte[] codeChallengeByte = new byte[43];
            // Layout: tag, 7-byte product id, tag, 43-byte code challenge, tag, then the DSN for
            // the rest. The minimum is 3×10+7+43 = 80 bytes, so a 92-byte frame gives a 12-byte
            // DSN.
            if (data.length < AvsLwaCMD.productsid.length * 3 + productIdByte.length + codeChallengeByte.length) {
                return state;
            }
            mProductSid = new HashMap<>();
            byte[] productDsnByte = new byte[data.length - AvsLwaCMD.productsid.length - productIdByte.length - AvsLwaCMD.productsid.length - codeChallengeByte.length - AvsLwaCMD.productsid.length];
            System.arraycopy(data, AvsLwaCMD.productsid.length, productIdByte, 0, productIdByte.length);
            Log.i("TAG", "productIdByte: -----" + ArrayUtil.toHex(productIdByte));
            Log.i("TAG", "receiveData: -----" + ArrayUtil.toASCII(productIdByte));
            System.arraycopy(data, AvsLwaCMD.productsid.length + productIdByte.length + AvsLwaCMD.productsid.length, codeChallengeByte, 0, codeChallengeByte.length);
            Log.i("TAG", "codeChallengeByte: -----" + ArrayUtil.toHex(codeChallengeByte));
            Log.i("TAG", "receiveData: -----" + ArrayUtil.toASCII(codeChallengeByte));
            System.arraycopy(data, AvsLwaCMD.productsid.length + productIdByte.length + AvsLwaCMD.productsid.length + codeChallengeByte.length + AvsLwaCMD.productsid.length, productDsnByte, 0, productDsnByte.length);
            Log.i("TAG", "productDsnByte: -----" + ArrayUtil.toHex(productDsnByte));
            // Commas are removed from the DSN text only; the product id and code challenge are
            // stored as toASCII returns them.
            Log.i("TAG", "receiveData: -----" + ArrayUtil.toASCII(productDsnByte).replace(",", ""));
            mProductSid.put("PRODUCT_ID", ArrayUtil.toASCII(productIdByte));
            mProductSid.put("PRODUCT_DSN", ArrayUtil.toASCII(productDsnByte).replace(",", ""));
            mProductSid.put("CODE_CHALLENGE", ArrayUtil.toASCII(codeChallengeByte));
            state = AvsLwaConstants.AVS_LWA_RECEIVE_PRODUCTID;
        } else if (ArrayUtil.startsWith(data, AvsLwaCMD.authorcode)) {
            // Here 0x30 means success and 0x31 means failure; other values leave 0.
            byte result = data[authorcode.length];
            if (result == 0x31) {
                state = AvsLwaConstants.AVS_LWA_RECEIVE_LWA_CONNECT_FAIL;
            } else if (result == 0x30) {
                state = AvsLwaConstants.AVS_LWA_RECEIVE_LWA_CONNECT_SUCCESS;
            }
        } else if (ArrayUtil.startsWith(data, avssetting)) {
            // The commas in toHex output are removed before hexStr2Str turns the bytes back into
            // text, so the indices below count characters.
            String dataStr = ArrayUtil.toHex(data).replace(",", "");
            String dataStr_2 = ArrayUtil.hexStr2Str(dataStr);
            // The one character after the tag is "1" for a read reply or "2" for a write echo.
            String typeStr = dataStr_2.substring(avssetting.length, avssetting.length + 1);

            Log.i("TAG", "receiveData dataStr: ------" + dataStr_2);
            Log.i("TAG", "receiveData markStr: ------" + typeStr);
            int dataStrLength = dataStr_2.length();
            // A write echo needs at least 13 characters (tag, mark and two type digits); shorter
            // ones return 0.
            if (typeStr.equals(writeStr) && dataStrLength < avssetting.length + 1 + 2) {
                return state;
            }
            if (typeStr.equals(readStr)) {
                // Everything after "avssetting1" is stored for getCurWholeSettingData.
                String wholeSettingDataStr = dataStr_2.substring(avssetting.length + 1, dataStrLength);
                Log.i("TAG", "receiveData: -----1111---"+wholeSettingDataStr);

                curWholeSettingData = wholeSettingDataStr;
                state = AvsLwaConstants.AVS_LWA_GET_WHOLE_SETTING_DATA;
            } else if (typeStr.equals(writeStr)) {
                Log.i("TAG", "receiveData: -----2222");
                // two-digit setting type, followed by the value
                curType = dataStr_2.substring(avssetting.length + 1, avssetting.length + 1 + 2);
                Log.i("TAG", "receiveData curType: ------" + curType);
                Log.i("TAG", "receiveData: ------" + dataStr_2);
                curValue = dataStr_2.substring(avssetting.length + 1 + 2, dataStrLength);
                Log.i("TAG", "receiveData: ------" + curValue);
                // Success only when the echoed value parses to the same integer as the last value
                // sent. For example, sending 15 and getting "avssetting20315" back gives 15, so
                // SET_SUCCESS. A non-numeric or empty value makes Integer.valueOf throw
                // NumberFormatException.
                state = Integer.valueOf(oldValue).equals(Integer.valueOf(curValue)) ? AvsLwaConstants.AVS_LWA_SET_SUCCESS : AvsLwaConstants.AVS_LWA_SET_ERROR;
                if (state == AvsLwaConstants.AVS_LWA_SET_SUCCESS) {
                    Log.i("TAG", "receiveData: ----AVS_LWA_SET_SUCCESS");
                } else {
                    Log.i("TAG", "receiveData: ----AVS_LWA_SET_ERROR");
                }
            } else {
                // Any other mark character leaves state 0.
                Log.i("TAG", "receiveData: ------" + curWholeSettingData);
            }
        }

        return state;
    }

    public static Map<String, String> getProductSid() {
        // Null until a productsid reply has been parsed.
        return mProductSid;
    }

    public static String getCurType() {
        return curType;
    }

    public static String getCurValue() {
        return curValue;
    }

    /**
     * Returns the last read result, or "" if none has been received yet.
     */
    public static String getCurWholeSettingData() {

        Log.i("TAG", "getCurWholeSettingData: ------"+curWholeSettingData);

        return curWholeSettingData;
    }
}
