package com.quaritra.allbase.view.activity.chipstoollevel4.audiodump;

import android.content.Context;

interface IAudioDumpPresenter {

    /**
     * findSppChannel finds the audio dump SPP channels of the connected device and connects them
     * @param _this context
     * @return connecting bluetooth result
     */
    String findSppChannel(Context _this);

    /**
     * openSppRxThread starts the SPP receive thread
     */
    void openSppRxThread();

    /**
     * closeSppRxThread close thread
     */
    void closeSppRxThread();

    /**
     * startRecord begins to Receive Buffer get Data
     * @param startText text sent with the stream start command
     */
    void startRecord(String startText);

    /**
     * stopRecord close thread send stop cmd
     */
    void stopRecord();

    /**
     * audioDumpSetInsertData sets the data written in place of lost packets
     */
    void audioDumpSetInsertData(byte InsertVal);

    /**
     * player plays a pcm file
     * @param path file path
     * @param sampleRate audio dump mode sample rate
     */
    void player(String path, int sampleRate);
    void selectfile(AudioDumpActivity audioDumpActivity, int audiolist_code);
}
