/*
 * Marker view contract with no methods, the view type of AudioListPresenter.
 */
package com.quaritra.allbase.view.activity.tools.AudioListActivity;

interface IAudioListActivity {
}
