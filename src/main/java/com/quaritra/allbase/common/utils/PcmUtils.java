/*
 * Keeps one shared PcmUtils that collects raw 16-bit PCM chunks and plays everything collected so
 * far through an AudioTrack on a worker thread. addData appends each chunk byte by byte to a
 * shared list. play cancels any earlier PcmPlayer and starts a new one, which copies the list
 * while holding its lock and writes the copy to the track. resetPcmFile empties the list and stops
 * playback. When a player finishes, it tells the activity held through a weak reference, but only
 * if it is still the current player.
 */
package com.quaritra.allbase.common.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.util.Log;

import com.quaritra.allbase.view.activity.tools.AudioListActivity.AudioListActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class PcmUtils {
    private String TAG = PcmUtils.class.getSimpleName();

    /**
     * Holds all collected PCM bytes, one boxed Byte per byte. Code touches it while holding a lock
     * on this list, and play sounds the whole list.
     */
    List<Byte> linkedDeque = new ArrayList<Byte>();
    /**
     * Each non-null chunk passed to addData is also queued here unchanged.
     */
    LinkedBlockingDeque<byte[]> linkedBlockingDeque = new LinkedBlockingDeque<byte[]>();
    String fileName = "" + System.currentTimeMillis();
    Thread pcmFileThread = new Thread();
    PcmPlayer pcmPlayer = null;
    private static PcmUtils instant;
    /**
     * Set again on every addData call, even when data is null. Used only to send the completion
     * callback.
     */
    private WeakReference<AudioListActivity> audioListActivityRef;

    private PcmUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static PcmUtils getInstant() {
        if (instant == null) {
            instant = new PcmUtils();
        }

        return instant;
    }

    public void addData(AudioListActivity audioListActivity, final byte[] data) {
        this.audioListActivityRef = new WeakReference<AudioListActivity>(audioListActivity);
        if (data != null) {
            if (linkedDeque == null) {
                Log.i(TAG, "linkedBlockingDeque == null so instant");
                linkedDeque = new ArrayList<Byte>();
            }
            Log.i(TAG, "addData: +++++++1");

            linkedBlockingDeque.add(data);
            Log.i(TAG, "addData: +++++++2");

            checkSavePcmLoopThreadAlive();
            Log.i(TAG, "addData: +++++++3");

            // Holding the lock keeps a PcmPlayer copy from seeing a chunk that is only partly
            // appended. A 320-byte chunk adds 320 entries.
            synchronized (linkedDeque) {
                for (byte b : data) {
                    linkedDeque.add(Byte.valueOf(b));
                }
            }
            Log.i(TAG, "addData: +++++++4");

        } else {
            Log.i(TAG, "addData data == null");
        }
    }


    private void checkSavePcmLoopThreadAlive() {

        // Starts a new thread when the current one is null, finished or interrupted. The unstarted
        // thread from the field initializer counts as not alive, so the first call replaces it.
        if (pcmFileThread == null || !pcmFileThread.isAlive() || pcmFileThread.isInterrupted()) {
            pcmFileThread = new Thread(new Runnable() {
                @Override
                public void run() {
                }
            });
            pcmFileThread.start();
        }
    }


    public void resetPcmFile() {
        Log.i(TAG, "resetPcmFile()");
        if (linkedDeque != null) {
            synchronized (linkedDeque) {
                linkedDeque.clear();
            }

        }
        // After clearing, play returns false until addData supplies new bytes.
        stopPlay();

    }


    /**
     * A mode of 0 selects mono and any other value selects stereo. With no data it returns false
     * and leaves a running player alone. Otherwise it cancels the old player first, so only one
     * new track is started.
     */
    public boolean play(int mModel) {
        Log.i(TAG, "play()");
        if (linkedDeque == null || linkedDeque.size() == 0) {
            Log.i(TAG, "linkedBlockingDeque == null || linkedBlockingDeque.size() == 0");
            return false;
        } else {
            if (pcmPlayer != null) {
                Log.i(TAG, "pcmPlayer != null so cancelPlay");
                pcmPlayer.cancelPlay();
            }
            pcmPlayer = new PcmPlayer(mModel);
            pcmPlayer.start();
            return true;
        }
    }

    public void stopPlay() {
        Log.i(TAG, "stopPlay()");
        if (pcmPlayer != null) {
            pcmPlayer.cancelPlay();
        }
    }

    class PcmPlayer extends Thread {
        AudioTrack audioRtack;
        boolean isPlay = false;

        public PcmPlayer(int mModel) {
            super();
            Log.i(TAG, "PcmPlayer: ++++++++" + mModel);
            int min_bytes = 0 ;
            if (mModel == 0) {
                min_bytes = AudioRecord.getMinBufferSize(16000,
                        AudioFormat.CHANNEL_CONFIGURATION_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);
            } else {
                min_bytes = AudioRecord.getMinBufferSize(16000,
                        AudioFormat.CHANNEL_IN_STEREO,
                        AudioFormat.ENCODING_PCM_16BIT);
            }

            // The track buffer is four times the minimum buffer size at 16000 Hz. For example, a
            // minimum of 1280 gives a buffer of 5120 bytes.
            Log.i(TAG, "frame size = " + min_bytes * 4);
            audioRtack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    16000,
                    mModel == 0 ? AudioFormat.CHANNEL_CONFIGURATION_MONO : AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    min_bytes * 4,
                    AudioTrack.MODE_STREAM);
            // The track starts playing here, so bytes sound as soon as run writes them.
            audioRtack.play();

        }

        public void cancelPlay() {
            // Stop and release happen only while the track reports that it is playing.
            isPlay = false;
            synchronized (audioRtack) {
                if (audioRtack != null) {
                    if (audioRtack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        audioRtack.stop();
                        audioRtack.release();
                    }
                }
            }
        }

        @Override
        public void run() {
            super.run();
            Log.i(TAG, "PcmPlayer() run++++");
            isPlay = true;
            if (linkedDeque != null) {
                Log.i(TAG, "linkedDeque size++++ = " + linkedDeque.size());
            }
            if (linkedDeque != null && linkedDeque.size() > 0 && isPlay) {
                byte[] data;
                // Copies a snapshot while holding the lock. Bytes added after the copy are not
                // played by this player.
                synchronized (linkedDeque) {
                    int linkdsize = linkedDeque.size() ;
                    data = new byte[linkdsize];
                    for(int i = 0 ; i < linkdsize; i++) {
                        try {
                            data[i] = linkedDeque.get(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    Log.i(TAG, "PcmPlayer() run data +++++ " + linkedDeque.size());
                    // In stream mode this write blocks until every copied byte has been handed to
                    // the track.
                    audioRtack.write(data, 0, data.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Log.i(TAG, "PcmPlayer() run done++++++");
            AudioListActivity activity = audioListActivityRef != null ? audioListActivityRef.get() : null;
            // A player that was cancelled and replaced by play does not report completion, because
            // only the current player sends the callback.
            if (pcmPlayer == this && activity != null) {
                activity.audiodone();
            }
            isPlay = false;
            // This matches cancelPlay. The play-state check skips a track that was already stopped
            // there.
            synchronized (audioRtack) {
                if (audioRtack != null) {
                    if (audioRtack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        audioRtack.stop();
                        audioRtack.release();
                    }
                }
            }
        }
    }

}
