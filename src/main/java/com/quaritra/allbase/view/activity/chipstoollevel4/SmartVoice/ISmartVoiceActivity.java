/*
 * Empty view contract that SmartVoicePresenter is typed against; it declares no methods.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice;

public interface ISmartVoiceActivity {


}
