/*
 * Presenter operations for the command-set screen: device scan and connection, forwarding of test
 * commands, a Bluetooth profile state query, speaker playback, and a microphone check whose
 * progress and result arrive through CheckMicStateListener.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.commandset;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface ICommandSetPresenter {
    void pickDecice(CommandSetActivity activity, int scanType);
    void connectDevice(BesServiceConfig config, BesServiceListener besServiceListener, Context context);

    void sendTestData(Byte commandId, boolean crcSeed, Byte... data);

    void sendMimiSetPresentData(byte[] data);

    void sendGetVersionCrcData();

    void stopSpp();

    int getBtState();

    void startPlayVideoWithType(Context context, int type, MediaPlayer.OnCompletionListener listener);

    void checkMicState(Activity activity,Context context, CheckMicStateListener listener);

    /**
     * From the presenter's calls: state 1 is progress with the count as text, 0 is success, and 11
     * is failure with a reason message.
     */
    public interface CheckMicStateListener {
        void onMicStateChanged(int state, String msg);
    }
}
