/*
 * Runs a dial image upload to the device as a request/reply state machine over the base service's
 * SPP link. startTransfer resets state and sends the start command, onDataReceived classifies each
 * reply through CustomerDialCMD.receiveData, and lastResult gates which reply may come next: MTU,
 * then flash address, then packages with ACKs, then a whole-data check. Packages are split into
 * frames by CustomerDialCMD and sent one frame per handler message on the base handler thread.
 * Each request arms a timeout message that resends it every 1 to 2 seconds until the matching
 * reply cancels it through removeMessages.
 */
package com.quaritra.allbase.bluetooth.service.customerdial;

import static com.quaritra.allbase.bluetooth.service.customerdial.CustomerDialConstants.*;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;

public class CustomerDialService extends BesBaseService {




    long sppSendDataDelay = 0;


    /**
     * Starts at 640; overwritten when the MTU reply arrives, rounded down to a multiple of 16.
     */
    int mMtu = 8 * 80;
    /**
     * Cleared when the device reports a receive error and set again when it reports the last flash
     * address; while false, no frame is scheduled or sent.
     */
    boolean canSendData = true;
    /**
     * Last nonzero result handled by onDataReceived; 0 marks a fresh transfer, in which only an
     * MTU reply is accepted.
     */
    int lastResult = 0;
    /**
     * Set once the package source runs out; whole-check results are forwarded only while it is
     * set, and it is cleared on the first one, so listeners see a single final outcome.
     */
    boolean beginLastCheck = false;

    /**
     * Frames of the current package, one row per SPP write.
     */
    private byte[][] curData = new byte[0][];
    /**
     * Milliseconds between frames: 6 unless the preference below overrides it.
     */
    private long sendDataDelay = 6;

    /**
     * Index of the next row of curData to send.
     */
    private int curSendCount = 0;


    public CustomerDialService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);

        // The handler field has already been built here, because field initializers run right
        // after super returns and before this body.
        startConnect(config);
        boolean defaultInterval = (boolean) SPHelper.getPreference(mContext, "BES_default_INTERVAL", true);
        // The interval is stored as text, so a non-numeric value makes Long.parseLong throw here;
        // for example BES_default_INTERVAL false with BES_SPP_INTERVAL "20" gives 20 ms between
        // frames.
        long interval = Long.parseLong((String) SPHelper.getPreference(mContext, "BES_SPP_INTERVAL", "1000"));
        if (!defaultInterval) {
            sendDataDelay = interval;
        }

    }


    @Override
    public void onStatusChanged(HmDevice hmDevice, int connectStatus, DeviceProtocol clientProtocol) {
        super.onStatusChanged(hmDevice, connectStatus, clientProtocol);
        // 666: connected, 444: connect failed
        if (connectStatus == 666) {
            callBackStateChangedMessage(666, "");
        } else if (connectStatus == 444) {
            callBackStateChangedMessage(444, "error");
        }
    }

    @Override
    public void callBackTotaConnectState(boolean isTotaSuccess) {

        if (isTotaSuccess) {
            try {
                // Blocks the calling thread for 100 ms before asking for screen parameters; the
                // base class is notified only after that request is sent.
                Thread.sleep(100);
                sendData(CustomerDialCMD.getCurrentScreenParameterCmd());
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        super.callBackTotaConnectState(isTotaSuccess);

    }

    @Override
    public void onDataReceived(BaseMessage message) {
        super.onDataReceived(message);
        // When TOTA is configured but not yet established, replies are ignored.
        if (mConfig.getTotaConnect() && !totauccess) {
            return;
        }
        LOG(TAG, "receive decode:" + ArrayUtil.toHex((byte[]) message.getMsgContent()));
        int result = CustomerDialCMD.receiveData((byte[]) message.getMsgContent(), mContext);
        LOG(TAG, "result:" + result);
        LOG(TAG, "lastResult:" + lastResult);

        // Until the MTU reply arrives, every other result is dropped without updating lastResult.
        if (lastResult == 0 && result != CUSTOMER_DIAL_GET_MTU) {
            return;
        }
        if (result == CUSTOMER_DIAL_GET_FLASH_ADDRESS_RESULT) {

            besCustomerDialMsgHandler.removeMessages(MSG_CUSTOMER_DIAL_GET_FLASH_ADDR_TIME_OUT);
            if (lastResult != CUSTOMER_DIAL_GET_MTU) {
                LOG(TAG, "lastResult != CUSTOMER_DIAL_GET_MTU");
                return;
            }

            sendPacketData();
        } else if (result == CUSTOMER_DIAL_RECEIVE_ACK_RESULT) {

            LOG(TAG, "result:" + "result == CUSTOMER_DIAL_RECEIVE_ACK_RESULT");
            besCustomerDialMsgHandler.removeMessages(MSG_CUSTOMER_DIAL_WAIT_ACK_TIMEOUT);
            sendPacketData();
        } else if (result == CUSTOMER_DIAL_RECEIVE_ALL_ACK) {

            besCustomerDialMsgHandler.removeMessages(MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT);
            callBackStateChangedMessage(OP_TOTA_WRITE_FLASH_PROCESS, CustomerDialCMD.getCurProgress());
            sendData(CustomerDialCMD.getWholeDataCheckCmd());

        } else if (result == CUSTOMER_DIAL_SEND_DATA_OVER) {
            LOG(TAG, "result:" + "result == CUSTOMER_DIAL_SEND_DATA_OVER");
            callBackStateChangedMessage(OP_TOTA_WRITE_FLASH_PROCESS, CustomerDialCMD.getCurProgress());
            // Allows 5 seconds for the final ACK; after that the over timeout polls the whole-data
            // check every second.
            sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT, 5000);
        } else if (result == CUSTOMER_DIAL_GET_MTU) {

            besCustomerDialMsgHandler.removeMessages(MSG_CUSTOMER_DIAL_GET_MTU_TIME_OUT);
            if (lastResult != 0) {
                LOG(TAG, "lastResult != 0");
                return;
            }
            mMtu = CustomerDialCMD.getCurMtu();
            // Rounds down to a multiple of 16, e.g. 250 becomes 240; a reported MTU below 16 gives
            // 0.
            mMtu = mMtu / 16 * 16;
            sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_GET_FLASH_ADDR_TIME_OUT, 1000);
            sendData(CustomerDialCMD.getCurGetFlashAddrData());
        } else if (result == CUSTOMER_DIAL_RECEIVE_DATA_ERROR) {
            besCustomerDialMsgHandler.removeMessages(MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT);
            // Pauses frame sending and asks the device to confirm the error, retrying every 2
            // seconds until the last flash address arrives.
            canSendData = false;
            sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_WAIT_CONFIRM_ERROR_TIMEOUT, 1000);
            sendData(CustomerDialCMD.getConfirmDataErrorCmd());
        } else if (result == CUSTOMER_DIAL_RECEIVE_LSAT_FLASH_ADDR) {
            besCustomerDialMsgHandler.removeMessages(MSG_CUSTOMER_DIAL_WAIT_CONFIRM_ERROR_TIMEOUT);
            canSendData = true;
            // Resumes sending; the package content comes from CustomerDialCMD.
            sendPacketData();
        } else if (result == OP_TOTA_WRITE_FLASH_WHOLE_CHECK_RESULT_OK) {
            besCustomerDialMsgHandler.removeMessages(MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT);
            // Whole-check results return before lastResult is updated, so a late duplicate after
            // the first is ignored.
            if (!beginLastCheck) {
                return;
            }
            beginLastCheck = false;
            callBackStateChangedMessage(OP_TOTA_WRITE_FLASH_WHOLE_CHECK_RESULT_OK, "");
            return;
        } else if (result == OP_TOTA_WRITE_FLASH_WHOLE_CHECK_RESULT_FAIL) {
            besCustomerDialMsgHandler.removeMessages(MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT);
            if (!beginLastCheck) {
                return;
            }
            beginLastCheck = false;
            callBackStateChangedMessage(OP_TOTA_WRITE_FLASH_WHOLE_CHECK_RESULT_FAIL, "");
            return;
        } else if (result == CUSTOMER_DIAL_GET_SCREEN_PARAMETER) {
            return;
        } else {
            // Any other result is forwarded to listeners as its raw code.
            callBackStateChangedMessage(result, "");
        }
        if (result != 0) {
            lastResult = result;
        }

    }


    /**
     * Feeds a fixed two-byte payload through receiveData and handles an ACK or send-over result
     * directly, without the lastResult gate or any timeouts.
     */
    public void test() {
        byte[] test = new byte[]{0, 0x60};

        int result = CustomerDialCMD.receiveData(test, mContext);
        if (result == CUSTOMER_DIAL_RECEIVE_ACK_RESULT) {
            LOG(TAG, "result:" + "result == CUSTOMER_DIAL_RECEIVE_ACK_RESULT");
            sendPacketData();
        } else if (result == CUSTOMER_DIAL_SEND_DATA_OVER) {
            LOG(TAG, "result:" + "result == CUSTOMER_DIAL_SEND_DATA_OVER");
            sendData(CustomerDialCMD.getWholeDataCheckCmd());
        }
    }

    public void startTransfer(byte[] fileData, byte[] data, int address1, int address2, byte[] magic) {

        canSendData = true;

        // Resetting these makes a new transfer accept only an MTU reply first, even after an
        // aborted run.
        lastResult = 0;
        beginLastCheck = false;
        // Armed before sending, so a lost MTU reply leads to a resend of the MTU command every
        // second.
        sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_GET_MTU_TIME_OUT, 1000);
        sendData(CustomerDialCMD.getStartTransferCmd(null, data, address1, address2, magic));


    }


    /**
     * Reports progress, then takes the next package from CustomerDialCMD; an empty package means
     * all data is out, so the whole-data check begins and is polled every second.
     */
    private void sendPacketData() {
        callBackStateChangedMessage(OP_TOTA_WRITE_FLASH_PROCESS, CustomerDialCMD.getCurProgress());

        curData = CustomerDialCMD.getSendPackageData();
        if (curData.length == 0) {
            beginLastCheck = true;
            sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT, 1000);
            callBackStateChangedMessage(OP_TOTA_WRITE_FLASH_PROCESS, CustomerDialCMD.getCurProgress());
            sendData(CustomerDialCMD.getWholeDataCheckCmd());

        } else {

            LOG(TAG, "sendPacketData curData:" + "----" + curData.length);
            curSendCount = 0;
            // Resets the frame index so the handler starts from row 0 of the new package.
            sendDataDelay(sendDataDelay);
        }
    }


    /**
     * Schedules the next frame after delay milliseconds unless sending is paused.
     */
    private void sendDataDelay(long delay) {
        if (!canSendData) {
            return;
        }
        sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_SEND_DATA, delay);
    }

    /**
     * Runs on the base service's handler thread, so frame sends and timeout resends are handled
     * one message at a time.
     */
    private Handler besCustomerDialMsgHandler = new Handler(mHandlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LOG(TAG, "besCustomerDialMsgHandler-----");
            switch (msg.what) {
                case MSG_CUSTOMER_DIAL_SEND_DATA:
                    LOG(TAG, "besCustomerDialMsgHandler curSendCount:" + "----" + curSendCount);
                    // Stops when every row is sent or sending is paused; a stale send message is
                    // harmless.
                    if (curSendCount == curData.length || !canSendData) {
                        break;
                    }

                    byte[] sendData = curData[curSendCount];

                    // A failed write does not advance curSendCount and is not retried from here.
                    if (sendSppData(sendData)) {
                        curSendCount = curSendCount + 1;
                        // For 3 rows, rows 0 and 1 each schedule the next send; after row 2 the
                        // count reaches 3 and control falls through to the reset check.
                        if (curSendCount < curData.length) {
                            sendDataDelay(sendDataDelay);
                            break;
                        }
                    } else {
                        break;
                    }

                    // 0: next package can be sent, 1: wait for ack
                    int resetResult = CustomerDialCMD.resetAndCanSend();
                    if (resetResult == 0) {
                        sendPacketData();
                    } else if (resetResult == 1) {

                        LOG(TAG, "MSG_CUSTOMER_DIAL_WAIT_ACK_TIMEOUT-------------" + "等待ack");
                        // Allows 1.5 seconds for the package ACK before the package is sent again.
                        sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_WAIT_ACK_TIMEOUT, 1500);
                    }
                    break;
                case MSG_CUSTOMER_DIAL_WAIT_ACK_TIMEOUT:
                    LOG(TAG, "besCustomerDialMsgHandler-----" + "MSG_CUSTOMER_DIAL_WAIT_ACK_TIMEOUT");
                    // With no ACK, the package counter in CustomerDialCMD is reset before
                    // resending.
                    CustomerDialCMD.resetSendPackageCount();
                    sendPacketData();
                    break;
                case MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT:
                    LOG(TAG, "besCustomerDialMsgHandler-----" + "MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT");
                    // Reschedules itself every second and resends the check until a check result
                    // or the all-ACK reply cancels it.
                    sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_WAIT_OVER_TIMEOUT, 1000);
                    sendData(CustomerDialCMD.getWholeDataCheckCmd());
                    break;
                case MSG_CUSTOMER_DIAL_GET_MTU_TIME_OUT:
                    // Resends the MTU request every second until the MTU reply cancels this
                    // message.
                    sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_GET_MTU_TIME_OUT, 1000);
                    sendData(CustomerDialCMD.getCurrentMtuCmd());
                    break;
                case MSG_CUSTOMER_DIAL_GET_FLASH_ADDR_TIME_OUT:
                    // Resends the flash address request every second until the address reply
                    // cancels this message.
                    sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_GET_FLASH_ADDR_TIME_OUT, 1000);
                    sendData(CustomerDialCMD.getCurGetFlashAddrData());
                    break;
                case MSG_CUSTOMER_DIAL_WAIT_CONFIRM_ERROR_TIMEOUT:
                    LOG(TAG, "besCustomerDialMsgHandler-----" + "MSG_CUSTOMER_DIAL_WAIT_CONFIRM_ERROR_TIMEOUT");
                    // Resends the error confirmation every 2 seconds until the last flash address
                    // reply cancels this message.
                    sendDataDelay(besCustomerDialMsgHandler, MSG_CUSTOMER_DIAL_WAIT_CONFIRM_ERROR_TIMEOUT, 2000);
                    sendData(CustomerDialCMD.getConfirmDataErrorCmd());
                    break;
                default:
                    break;
            }
        }
    };
}
