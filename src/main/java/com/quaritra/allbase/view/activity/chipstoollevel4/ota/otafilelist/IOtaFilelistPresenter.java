/*
 * Empty presenter contract for the OTA file list screen.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.ota.otafilelist;

interface IOtaFilelistPresenter {

}
