/*
 * The Wi-Fi network names of the scan list, one wifi_item row each.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.blewifi.wifilist.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.quaritra.allbase.R;

public class WifiAdapter extends ArrayAdapter<String> {
  public WifiAdapter(Context context) {
    super(context, R.layout.wifi_item, R.id.name);
  }
}
