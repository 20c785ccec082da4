/*
 * Declares what the throughput screen asks of its presenter: picking and connecting a device,
 * running a throughput test in either direction with its packets, done and ack messages, and
 * stopping the SPP link.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.throughput;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

interface IThroughputPresenter {
  void pickDecice(ThroughputActivity upDateUiThroughputActivity, int scanType);

  void connectDevice(BesServiceConfig besServiceConfig, BesServiceListener besServiceListener, Context context);

  void throughDownStart(int flag);

  void syncThroughPutTest(int size, boolean isThroughupTest);

  void stopSpp();

  void throughupStart(int flag);

  void sendThroughputPackage(int flag);

  void sendDoneMsg(int flag);

  void sendack();
}
