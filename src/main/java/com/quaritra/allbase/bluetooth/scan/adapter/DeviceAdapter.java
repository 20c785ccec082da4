/*
 * Backs a list view of discovered devices, keeping each device with its signal value and a
 * selection flag in lists that share one index. In USB mode a row shows the device name with
 * product and vendor ids. Otherwise the adapter looks up the Bluetooth device by the address its
 * preferred protocol uses, and shows the system name, the address and a signal icon. Entries added
 * through addBefore count as pinned, so later scan results for their addresses are ignored, while
 * results for other listed addresses update those entries in place. List changes run under a lock
 * on mHmDevices and then call notifyDataSetChanged.
 */
package com.quaritra.allbase.bluetooth.scan.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvazo.bessdk.connect.BTService;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Chooses the row layout and the add path; PROTOCOL_USB skips every Bluetooth lookup.
     */
    private DeviceProtocol mDeviceProtocol;

    private Context mContext;

    private List<HmDevice> mHmDevices;
    /**
     * Signal value per entry, at the same index as mHmDevices; 1000 is a marker that replaces the
     * signal display with a disconnect button.
     */
    private List<Integer> mRssis;
    private List<Boolean> mSelects;
    /**
     * Number of leading entries that add must not touch; set by addBefore.
     */
    private int connectDevNum = 0;
    /**
     * When true, every row shows the selection image; the setter does not notify, so it takes
     * effect at the next redraw.
     */
    private boolean isMultipleDevices = false;

    public DeviceAdapter(Context context, DeviceProtocol deviceProtocol) {
        mContext = context;
        this.mDeviceProtocol = deviceProtocol;

        mHmDevices = new ArrayList<HmDevice>();
        mRssis = new ArrayList<Integer>();
        mSelects = new ArrayList<Boolean>();
    }

    @Override
    public int getCount() {
        return mHmDevices.size();
    }

    @Override
    public HmDevice getItem(int position) {
        return mHmDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; otherwise the cached holder
        // avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.device_item, parent, false);
            holder = new ViewHolder();
            holder.mSelect = convertView.findViewById(R.id.select_image);
            holder.mName = convertView.findViewById(R.id.name);
            holder.mAddress = convertView.findViewById(R.id.address);
            holder.mRssiIcon = convertView.findViewById(R.id.rssi_icon);
            holder.mRssiValue = convertView.findViewById(R.id.rssi_value);
            holder.disconnect_btn = convertView.findViewById(R.id.disconnect_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isMultipleDevices) {
            holder.mSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mSelect.setVisibility(View.GONE);
        }
        if (mDeviceProtocol == DeviceProtocol.PROTOCOL_USB) {
            HmDevice device = mHmDevices.get(position);
            holder.mName.setText(device.getDeviceName());
            holder.mAddress.setText("ProductId:" + device.getDevicePid() + "    VendorId:" + device.getDeviceVid());
        } else {
            // Picks the selected or unselected drawable from this entry's flag.
            holder.mSelect.setImageDrawable(mSelects.get(position) ? mContext.getDrawable(R.drawable.ota_top_sele) : mContext.getDrawable(R.drawable.ota_top_nor));

            HmDevice device = mHmDevices.get(position);
            // BLE devices are looked up by their BLE address, all others by their MAC.
            DeviceProtocol protocol = device.getPreferredProtocol();
            String address;
            if (protocol == DeviceProtocol.PROTOCOL_BLE) {
                address = device.getBleAddress();
            } else {
                address = device.getDeviceMAC();
            }
            // Android's getRemoteDevice throws IllegalArgumentException if the string is not a
            // valid Bluetooth address.
            BluetoothDevice deviceb = BtHeleper.getBluetoothAdapter(mContext).getRemoteDevice(address);


            String name = deviceb.getName();
            // A device with no cached system name is shown by its address instead.
            if (TextUtils.isEmpty(name)) {
                name = deviceb.getAddress();
            }
            holder.mName.setText(name);
            // Resets the name colour to the address text colour, because a recycled row may still
            // carry the green used for marked entries.
            holder.mName.setTextColor(holder.mAddress.getTextColors().getDefaultColor());
            holder.mAddress.setText(deviceb.getAddress());

            int rata = mRssis.get(position);
            holder.mRssiIcon.setImageResource(getRssiLevel(rata));
            holder.mRssiValue.setText(String.valueOf(rata));
            // These visibility resets undo the marked-row layout below when a view is reused for
            // an ordinary entry.
            holder.mRssiIcon.setVisibility(View.VISIBLE);
            holder.mRssiValue.setVisibility(View.VISIBLE);
            holder.disconnect_btn.setVisibility(View.GONE);
            // Example: an entry added with signal 1000 gets a green name, hidden signal icon and
            // value, and a disconnect button tagged with its position for onClick.
            if (rata == 1000) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.mRssiIcon.setVisibility(View.GONE);
                holder.mRssiValue.setVisibility(View.GONE);
                holder.disconnect_btn.setVisibility(View.VISIBLE);
                holder.disconnect_btn.setOnClickListener(this);
                holder.disconnect_btn.setTag(position);
            }
        }
        return convertView;
    }

    /**
     * Appends without any duplicate check and marks the whole list as pinned.
     */
    public void addBefore(HmDevice device, int rssi) {
        synchronized (mHmDevices) {
            mHmDevices.add(device);
            mSelects.add(false);
            mRssis.add(rssi);
            notifyDataSetChanged();

        }
        // Uses the full list size, so every entry present now, including earlier scan results,
        // becomes pinned against updates from add.
        connectDevNum = mHmDevices.size();
    }


    /**
     * In USB mode the device is appended directly; in Bluetooth mode it is first matched by
     * address against the listed entries.
     */
    public void add(HmDevice device, int rssi) {
        synchronized (mHmDevices) {
            if (mDeviceProtocol == DeviceProtocol.PROTOCOL_USB) {
                mHmDevices.add(device);
            } else {
                DeviceProtocol protocol = device.getPreferredProtocol();
                String address;
                if (protocol == DeviceProtocol.PROTOCOL_BLE) {
                    address = device.getBleAddress();
                } else {
                    address = device.getDeviceMAC();
                }
                BluetoothDevice deviceb = BtHeleper.getBluetoothAdapter(mContext).getRemoteDevice(address);
                int position = -1;
                // Any match in the pinned range ends the call with no change; among the rest the
                // last match wins. Example: with connectDevNum 2, a match at index 1 returns,
                // while a match at index 4 sets position to 4.
                for (int i = 0; i < mHmDevices.size(); i++) {
                    if (i < connectDevNum) {
                        if (deviceb.getAddress().equals(mHmDevices.get(i).getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevices.get(i).getBleAddress() : mHmDevices.get(i).getDeviceMAC())) {
                            return;
                        }
                    } else {
                        if (deviceb.getAddress().equals(mHmDevices.get(i).getPreferredProtocol() == DeviceProtocol.PROTOCOL_BLE ? mHmDevices.get(i).getBleAddress() : mHmDevices.get(i).getDeviceMAC())) {
                            position = i;
                        }
                    }

                }

                if (position < 0) {
                    mHmDevices.add(device);
                    mSelects.add(false);
                    mRssis.add(rssi);
                    notifyDataSetChanged();
                } else {
                    // The stored device object is replaced only when the system knows a name for
                    // it, so a nameless repeat keeps the earlier entry.
                    if (!TextUtils.isEmpty(deviceb.getName())) {
                        mHmDevices.set(position, device);
                        notifyDataSetChanged();
                    }
                    // The new signal value is stored without notifying, so it shows at the next
                    // refresh.
                    mRssis.set(position, rssi);
                }
            }
        }
    }

    public void addSelectState(int position) {
        mSelects.set(position, !mSelects.get(position));
        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (mHmDevices) {

            mHmDevices.clear();
            mRssis.clear();
            mSelects.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps only entries whose device name contains name, ignoring case, and removes the rest from
     * all three lists.
     */
    public void clear(String name) {
        synchronized (mHmDevices) {
            for (int i = 0; i < mHmDevices.size(); i++) {
                if (!mHmDevices.get(i).getDeviceName().toLowerCase().contains(name.toLowerCase())) {
                    mHmDevices.remove(i);
                    mRssis.remove(i);
                    mSelects.remove(i);
                    // Steps back after a removal because the next entry has shifted into index i;
                    // for example, removing index 2 of 5 moves old index 3 to 2, which is checked
                    // next.
                    i--;
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setIsMultipleDevices(boolean isMultipleDevices) {
        this.isMultipleDevices = isMultipleDevices;
    }

    /**
     * Returns selected devices in list order, capped at the first 10.
     */
    public List<HmDevice> getSelectedDevices() {
        List<HmDevice> devices = new ArrayList<>();
        for (int i = 0; i < mHmDevices.size(); i++) {
            if (mSelects.get(i)) {
                if (devices.size() < 10) {
                    devices.add(mHmDevices.get(i));
                }
            }
        }
        return devices;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set on the button in getView.
        int position = (int) v.getTag();
        BTService.disconnect(mHmDevices.get(position));
    }

    private class ViewHolder {
        ImageView mSelect;
        TextView mName;
        TextView mAddress;
        ImageView mRssiIcon;
        TextView mRssiValue;
        Button disconnect_btn;
    }

    /**
     * Maps a signal value to one of six icons in steps of 10: below -90 gives level0, and -50 or
     * above gives level5. Example: -75 is not below -80 but is below -70, so it gets level2.
     */
    private int getRssiLevel(int rssi) {
        if (rssi < -90) {
            return R.mipmap.signal_level0;
        } else if (rssi < -80) {
            return R.mipmap.signal_level1;
        } else if (rssi < -70) {
            return R.mipmap.signal_level2;
        } else if (rssi < -60) {
            return R.mipmap.signal_level3;
        } else if (rssi < -50) {
            return R.mipmap.signal_level4;
        } else {
            return R.mipmap.signal_level5;
        }
    }

}
