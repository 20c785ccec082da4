/*
 * Plays an audio file from local storage through the shared PcmUtils player. player reads the
 * whole file into memory, resets and stops the player, hands it the bytes and then starts
 * playback, passing voice to play. stopplay stops that same player.
 */
package com.quaritra.allbase.view.activity.tools.AudioListActivity;

import android.util.Log;

import com.quaritra.allbase.common.utils.PcmUtils;
import com.quaritra.allbase.view.base.BasePresenter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AudioListPresenter extends BasePresenter<IAudioListActivity> implements IAudioListPresenter {

    static String TAG = "AudioListPresenter";
    /**
     * Assigned only in player, so stopplay relies on player having run at least once.
     */
    PcmUtils pcmUtils;

    @Override
    public void player(AudioListActivity activity,String cur,int voice) {
        Log.i(TAG, "player: cur-----"+cur);

        pcmUtils=PcmUtils.getInstant();
        // If the read fails this is an empty array, and the reset, add and play steps below still
        // run with no data.
        byte[] bytes=getbytesFromeLocalFile(cur);

        Log.i(TAG, "player: ++++"+bytes);
        // Reset and stop run before the new bytes are added, so each call starts from a cleared
        // player.
        pcmUtils.resetPcmFile();
        pcmUtils.stopPlay();
        pcmUtils.addData(activity,bytes);
        pcmUtils.play(voice);
    }

    @Override
    public void stopplay(String cur) {
        Log.i(TAG, "stopplay: "+cur);
        pcmUtils.stopPlay();
    }

    private byte[] getbytesFromeLocalFile(String filename) {
        byte[] by = new byte[0];
        try {
            try (InputStream in = new FileInputStream(filename)) {
                by = toByteArray(in);
            }
        } catch (IOException e) {
            Log.i(TAG, "++++"+e.toString());
            e.printStackTrace();
        }
        return  by;
    }

    /**
     * 从InputStream中读取数据，转换成byte[]
     */
    private byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        int n = 0;
        // Copies only the n bytes each read returned, so a 10000-byte file arrives as chunks of
        // 4096, 4096 and 1808 with no padding.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
