/*
 * Presenter for the OTA file list that adds nothing to BasePresenter.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota.otafilelist;

import com.quaritra.allbase.view.base.BasePresenter;

public class OtaFilelistPresenter extends BasePresenter<IOtaFilelistActivity> implements IOtaFilelistPresenter {
}
