/*
 * Presenter contract: play a local file, or stop that playback.
 */
package com.quaritra.allbase.view.activity.tools.AudioListActivity;

interface IAudioListPresenter {
    void player(AudioListActivity activity,String cur,int voice);
    void stopplay(String cur);
}
