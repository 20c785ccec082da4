/*
 * Passes throughput-test commands from the throughput screen to a ThrougputService that
 * connectDevice creates. connectDevice must run first, because until then most methods find the
 * service field null and do nothing. The start and packet methods accept only flag 0 or 1 and pass
 * it on unchanged, and any other value is dropped without effect.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.throughput;

import static com.quaritra.allbase.bluetooth.BluetoothConstants.Scan.REQUEST_CODE_SCAN;

import android.content.Context;
import android.content.Intent;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.quaritra.allbase.bluetooth.scan.ScanActivity;
import com.quaritra.allbase.bluetooth.service.throughput.ThrougputService;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.view.base.BasePresenter;

import java.util.Timer;
import java.util.TimerTask;

class ThroughputPresenter extends BasePresenter<IThroughputActivity> implements IThroughputPresenter {
  /**
   * Every command uses this one service; each connectDevice call replaces it with a new instance.
   */
  private ThrougputService ThrougputService;
  private Timer timer;
  private TimerTask task;
  static String TAG = "ThroughputPRESENTER";


  @Override
  public void pickDecice(ThroughputActivity upDateUiThroughputActivity, int scanType) {
    Intent intent = new Intent();
    intent.putExtra("BES_SCAN", scanType);
    // Opens ScanActivity for a result with request code 736, and the chosen mode goes along under
    // the BES_SCAN extra.
    ActivityUtils.gotoActForResult(intent, REQUEST_CODE_SCAN, upDateUiThroughputActivity, ScanActivity.class);
  }

  @Override
  public void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context ctx) {
    ThrougputService = new ThrougputService(besServiceConfig, besServiceListener, ctx);
  }

  @Override
  public void throughDownStart(int flag) {
    if (null != ThrougputService) {
      if (flag == 0) {
        ThrougputService.throughDownStart(0);
      } else if (flag == 1) {
        ThrougputService.throughDownStart(1);
      }
    }
  }

  @Override
  public void syncThroughPutTest(int MTTYPE, boolean isThroughup) {
    if (null != ThrougputService) {
      ThrougputService.syncThroughPutTest(MTTYPE, isThroughup);
    }
  }

  @Override
  public void stopSpp() {
    if (null != ThrougputService) {
      // Only the link is closed and the field keeps its service object, so later calls still reach
      // the same instance.
      ThrougputService.disconnected();
    }
  }

  @Override
  public void throughupStart(int flag) {
    if (null != ThrougputService) {
      if (flag == 0) {
        ThrougputService.throughupStart(0);
      } else if (flag == 1) {
        ThrougputService.throughupStart(1);
      }
    }
  }

  @Override
  public void sendThroughputPackage(int PACKETid) {

    if (PACKETid == 0) {
      ThrougputService.sendPackage(0);
    } else if (PACKETid == 1) {
      ThrougputService.sendPackage(1);
    }
  }

  @Override
  public void sendDoneMsg(int up_or_down) {
    if (null != ThrougputService) {
      ThrougputService.sendDone();
    }
  }

  @Override
  public void sendack() {
    ThrougputService.sendThroughputAck();
  }
}
