/*
 * Records audio streamed from a connected, bonded Bluetooth device over up to six RFCOMM (SPP)
 * channels whose service UUIDs carry Aud_Dump text in their low 64 bits, and plays saved files
 * back through PcmUtils. findSppChannel must run first to discover and connect the sockets.
 * startRecord then resets the reorder state, starts the receive thread and sends ping and start
 * commands; stopRecord sends the stop command, flushes what is left and finalizes the file. The
 * receive thread hands every socket read to receiveData, which reads format info blocks and places
 * numbered packets into a sliding reorder window. Finished stretches of the window are written
 * through saveData to a timestamped file, with each lost packet replaced by a constant filler.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.audiodump;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.util.Log;

import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.utils.ArrayUtil;
import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.common.utils.PcmUtils;
import com.quaritra.allbase.view.activity.tools.AudioListActivity.AudioListActivity;
import com.quaritra.allbase.view.base.BasePresenter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class AudioDumpPresenter extends BasePresenter<IAudioDumpActivity> implements IAudioDumpPresenter {
    Context mContext;
    PcmUtils pcmUtils;
    static String TAG = AudioDumpPresenter.class.getSimpleName();
    BluetoothAdapter bluetoothAdapter = null;
    BluetoothDevice bluetoothDevice = null;

    /**
     * Number of matching UUIDs found by the last findSppChannel; the receive loop and startRecord
     * use only sockets 0 to spp_uuid_cnt - 1.
     */
    int spp_uuid_cnt = 0;
    final int SPP_UUID_MAX_NUM = 6;
    /**
     * SPP_UUID[i] and bt_socket[i] pair up by index; socket 0 also carries the start and stop
     * commands.
     */
    UUID SPP_UUID[] = new UUID[SPP_UUID_MAX_NUM];
    BluetoothSocket bt_socket[] = new BluetoothSocket[SPP_UUID_MAX_NUM];
    /**
     * ifRunTime keeps the receive thread alive and isStart decides whether it reads; both are
     * volatile because they are written by callers and read on the receive thread.
     */
    private volatile boolean ifRunTime = true;
    private volatile boolean isStart = false;
    /**
     * Full packet length, including the 4-byte header; starts at 988 and is replaced by the size
     * in each valid 20-byte info block.
     */
    int SPP_PACKET_SIZE = 988;
    final int SPP_PACKET_INFO_SIZE = 4;
    /**
     * Computed once from the initial 988, so it is 984 and only sizes the first pcm_buf; later
     * resizes use SPP_PACKET_SIZE directly.
     */
    final int SPP_PACKET_PCM_SIZE = SPP_PACKET_SIZE - SPP_PACKET_INFO_SIZE;
    /**
     * Payload-sized filler written in place of each missing packet; audioDumpSetInsertData sets
     * its content.
     */
    private byte[] pcm_buf = new byte[SPP_PACKET_PCM_SIZE];//空数据包存放
    private int receiveCount = 0;
    /**
     * Guards the reorder window and file writes, which are shared by receiveData and the final
     * flush in stopRecord.
     */
    private final Object threadObj = new Object();//锁对象


    /**
     * Stream format from the latest info block; used for the file name and WAV header when
     * recording stops.
     */
    private int curSampleRate = 0;
    private int curChannels = 0;
    private int curSampleBits = 0;
    /**
     * Wrapping 8-bit sequence index of the packet that belongs in window slot 0; startRecord sets
     * it to 0.
     */
    private byte curIndex = -1;
    /**
     * Parallel lists forming the reorder window: slot k holds the packet with index curIndex + k,
     * marked 1 when received, or marked 0 with an empty array while still missing.
     */
    private ArrayList<Integer> markList = new ArrayList<Integer>();
    private ArrayList<byte[]> dataList = new ArrayList<byte[]>();
    /**
     * Base name of the current output file; startRecord clears it and saveBytesToFile sets it from
     * the clock on the first write. It is static, so all instances share it.
     */
    static String startTime = "";

    /**
     * Acts only when the adapter is on and the remembered device is not connected; otherwise it
     * returns "already connect". Picks a connected bonded device and reads its UUIDs. It keeps
     * those whose low 64 bits, read as 8 bytes of text, begin with Aud_Dump, and opens an RFCOMM
     * socket for each one not yet connected. On success it returns the device name and channel
     * count.
     */
    @Override
    public String findSppChannel(Context _this) {
        mContext = _this;
        bluetoothAdapter = BtHeleper.getBluetoothAdapter(_this);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter.isEnabled()) {
            Log.i(TAG, "findSppChannel: ------11111");
            // A device found by an earlier call that is still connected skips discovery entirely.
            if (!dev_is_connected(bluetoothDevice)) {
                Log.i(TAG, "findSppChannel: ------2222");
                /*Check Bluetooth Connect */
                bluetoothDevice = get_connected_bt_dev(bluetoothAdapter);
                Log.i(TAG, "findSppChannel: ------33333");
                if (bluetoothDevice != null) {
                    Log.i(TAG, "findSppChannel: ------444444");
                    //Get SPP Channel
                    bluetoothDevice.fetchUuidsWithSdp();
                    // fetchUuidsWithSdp runs asynchronously, so getUuids here returns the UUIDs
                    // already cached for the device.
                    ParcelUuid ParcelUuid_list[] = bluetoothDevice.getUuids();

                    spp_uuid_cnt = 0;
                    for (ParcelUuid ParcelUuid : ParcelUuid_list) {
                        String uuidname = stringToBytes(ParcelUuid.getUuid().getLeastSignificantBits());
                        Log.i(TAG, "findSppChannel: ------55555-->" + uuidname);

                        // Only the first 8 characters are compared; UUIDs are kept in the order
                        // the device reports them, and that order decides which socket is socket
                        // 0.
                        if (uuidname.regionMatches(0, "Aud_Dump", 0, 8)) {
                            // A seventh match returns an error string, with spp_uuid_cnt left at 6
                            // and no sockets opened in this call.
                            if (spp_uuid_cnt >= SPP_UUID_MAX_NUM)
                                return "spp_uuid_cnt is too large: " + spp_uuid_cnt;

                            SPP_UUID[spp_uuid_cnt] = ParcelUuid.getUuid();//Found Spp Uuid
                            spp_uuid_cnt++;
                        }
                    }
                    Log.i(TAG, "findSppChannel: ------666666");
                    /*Connect Bluetooth Socket */
                    for (int i = 0; i < spp_uuid_cnt; i++) {
                        // Sockets still connected from a previous call are reused; the first
                        // failure returns at once, so later channels stay unconnected.
                        if (bt_socket[i] == null || !bt_socket[i].isConnected()) {
                            bt_socket[i] = connect_bt_socket(bluetoothDevice, SPP_UUID[i]);
                            if (bt_socket[i] == null)
                                return "BT Device: Can not connect SPP on " + bluetoothDevice.getName();
                        }
                    }

                    return bluetoothDevice.getName() + "  Channel:" + spp_uuid_cnt;
                }
                // Reached when no bonded device reports itself connected.
                return "BT is not enabled";
            }
        }
        return "already connect";
    }


    /**
     * Starts at most one receive thread; calling again while one is referenced only sets ifRunTime
     * back to true.
     */
    @Override
    public void openSppRxThread() {
        ifRunTime = true;
        if (g_sppRxThread != null)
            return;

        /*Run SPP Receive thread*/
        g_sppRxThread = new SppRxThread();
        g_sppRxThread.start();


    }

    /**
     * Stops the receive thread cooperatively: clearing the reference fails its loop check, but a
     * read already blocked on a socket must return before the thread ends.
     */
    @Override
    public void closeSppRxThread() {
        isStart = false;
        ifRunTime = false;
        g_sppRxThread = null;
    }

    /**
     * Resets the counters and the window to a single empty slot expecting index 0, and clears
     * startTime so the next write opens a new timestamped file. Pings every channel, then one
     * second later, on a separate thread, sends Stream_start on socket 0, adding ": " and
     * startText when startText is non-empty.
     */
    @Override
    public void startRecord(String startText) {
        getView().refreshPackageLostCount(false);
        getView().refreshPackageReceiveCount(false);
        isStart = true;
        startTime = "";
        receiveCount = 0;

        curIndex = 0;
        markList = new ArrayList<>();
        dataList = new ArrayList<>();
        // The window starts with one placeholder slot for index curIndex, so the first packet,
        // index 0, fills that slot instead of leaving a gap before it.
        markList.add(0);
        dataList.add(new byte[]{});
        openSppRxThread();

        try {
            // Relies on findSppChannel having connected all spp_uuid_cnt sockets; a failed write
            // skips the remaining pings and is only printed.
            for (int i = 0; i < spp_uuid_cnt; i++) {
                String dataStr = "Ping from socket" + Integer.toString(i);
                byte[] bytes = dataStr.getBytes();
                bt_socket[i].getOutputStream().write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    try {
                        String dataStr = "Stream_start" + (startText.length() == 0 ? "" : ": " + startText);
                        byte[] bytes = dataStr.getBytes();
                        bt_socket[0].getOutputStream().write(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    /**
     * Sends Stream_stop on socket 0. Then, on a background thread, it waits 100 ms, stops the
     * receive thread and flushes the window up to the last received slot. For pcm the file is
     * renamed to include the channel count, e.g. name_2ch.pcm; for wav the header at the start of
     * the file is rewritten with the real format and length.
     */
    @Override
    public void stopRecord() {
        if (bt_socket[0] != null && bt_socket[0].isConnected()) {
            String dataStr = "Stream_stop";
            try {
                byte[] bytes = dataStr.getBytes();
                bt_socket[0].getOutputStream().write(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    closeSppRxThread();
                    synchronized (threadObj) {//the packets still waiting in the reorder window
                        // lastIndexOf(1) + 1 counts the slots through the last received packet, so
                        // trailing missing slots are dropped rather than filled; with nothing
                        // received it is 0.
                        saveData(dataList.subList(0, markList.lastIndexOf(1) + 1));
                    }
                    // Any other type, including custom, is left as written.
                    String fileType = (String) SPHelper.getPreference(mContext, "AUDIODUMP_SAVE_FILE_TYPE_KEY", "pcm");
                    if (fileType.equals("pcm")) {
                        boolean b = new File(mContext.getExternalFilesDir("AudioDump") + "/" + startTime + "." + fileType).
                                renameTo(new File(mContext.getExternalFilesDir("AudioDump") + "/" + startTime + "_" + curChannels + "ch." + fileType));
                        Log.i(TAG, "run: --------" + b);
                    } else if (fileType.equals("wav")) {
                        File f = new File(mContext.getExternalFilesDir("AudioDump") + "/" + startTime + "." + fileType);
                        // Uses the format from the last info block, replacing the placeholder
                        // values written when the file was created.
                        WavHeader wavHeader = new WavHeader((int) f.length(), curSampleRate, curChannels, curSampleBits);
                        addHeaderBytesToFile(wavHeader.getHeader());
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    /**
     * Sets every byte of the lost-packet filler to InsertVal; a later info block rebuilds the
     * buffer at the new size but keeps this value.
     */
    @Override
    public void audioDumpSetInsertData(byte InsertVal) {

        for (int i = 0; i < pcm_buf.length; i++)
            pcm_buf[i] = (byte) InsertVal;

    }

    /**
     * Loads the whole file into memory, resets PcmUtils and plays it at the given rate; a file
     * that cannot be read gives an empty array.
     */
    @Override
    public void player(String path, int sampeleRate) {
        pcmUtils = PcmUtils.getInstant();
        byte[] bytesFromeLocalFile = getbytesFromeLocalFile(path);
        Log.i(TAG, "player: ++++" + bytesFromeLocalFile);
        pcmUtils.resetPcmFile();
        pcmUtils.stopPlay();
        pcmUtils.addData(null, bytesFromeLocalFile);

        pcmUtils.play(sampeleRate);
    }

    /**
     * Opens AudioListActivity for a result with request code 1281.
     */
    @Override
    public void selectfile(AudioDumpActivity audioDumpActivity, int audiolist_code) {
        Intent audioIntent = new Intent();
        ActivityUtils.gotoActForResult(audioIntent, 1281, audioDumpActivity, AudioListActivity.class);
    }

    /**
     * Returns an empty array when the file cannot be opened or read; try-with-resources closes the
     * stream.
     */
    private byte[] getbytesFromeLocalFile(String path) {
        byte[] array = new byte[0];
        try {
            try (InputStream is = new FileInputStream(path)) {
                array = toByteArray(is);
            }
        } catch (IOException e) {
            Log.i(TAG, "++++" + e.toString());
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1.
     */
    private byte[] toByteArray(InputStream is) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
            byteStream.write(buffer, 0, n);
        }
        byte[] bytes = byteStream.toByteArray();
        return bytes;
    }


    /**
     * SPP Receive Thread
     **/
    private volatile SppRxThread g_sppRxThread;

    /**
     * While isStart is set, reads each socket in turn; each read blocks until that socket has up
     * to 9216 bytes ready and passes them to receiveData as one unit. The loop ends when ifRunTime
     * is cleared or another thread replaces it as g_sppRxThread; while recording is not started it
     * loops without reading.
     */
    class SppRxThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (ifRunTime == true && g_sppRxThread == this) {
                if (isStart) {
                    try {
                        byte[] buffer = new byte[9216];
                        // Checking g_sppRxThread between sockets lets a close take effect before
                        // the next blocking read.
                        for (int i = 0; i < spp_uuid_cnt && g_sppRxThread == this; i++) {
                            int count = bt_socket[i].getInputStream().read(buffer);
                            byte[] bytes = new byte[count];
                            System.arraycopy(buffer, 0, bytes, 0, count);
                            // A read may return any length; receiveData accepts it only as one
                            // 20-byte info block or a whole number of packets, so packets must
                            // arrive aligned within a single read.
                            receiveData(bytes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }

    }

    /**
     * Returns the last bonded device in set iteration order that reports itself connected, or null
     * when none does or the lookup throws.
     */
    private BluetoothDevice get_connected_bt_dev(BluetoothAdapter adapter) {
        BluetoothDevice device = null;

        try {
            Set<BluetoothDevice> list = adapter.getBondedDevices();
            Log.i("BLUETOOTH", "Found devices number: " + list.size());

            for (BluetoothDevice bltDevice : list) {
                if (dev_is_connected(bltDevice)) {
                    Log.i("BLUETOOTH", "Connected device: " + bltDevice.getName());
                    device = bltDevice;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return device;
    }

    /**
     * Calls the hidden BluetoothDevice.isConnected through reflection; null input or any
     * reflection failure gives false.
     */
    private boolean dev_is_connected(BluetoothDevice device) {
        boolean result = false;

        if (device == null)
            return result;

        try {
            Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
            result = (Boolean) isConnectedMethod.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Creates a secure RFCOMM socket for the UUID and connects it, blocking until done; returns
     * null on any failure.
     */
    private BluetoothSocket connect_bt_socket(BluetoothDevice bluetoothDevice, UUID uuid) {
        Log.i("BLUETOOTH2", "UUID: " + bluetoothDevice.getUuids().toString());

        try {
            BluetoothSocket bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
            if (bluetoothSocket == null) {
                Log.i("BLUETOOTH", "Create socket fail");
                return null;
            }

            bluetoothSocket.connect();
            Log.i("BLUETOOTH", "Connect OK");
            return bluetoothSocket;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("BLUETOOTH", "Connect Fail");
            return null;
        }
    }

    /**
     * Turns the long into its 8 big-endian bytes and decodes them with the platform default
     * charset; findSppChannel uses it to read text stored in a UUID's low half.
     */
    public static String stringToBytes(long data) {
        return new String(longToBytes(data));
    }

    public static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(x);

        return buffer.array();
    }

    /**
     * Handles one socket read under threadObj. A 20-byte block carries little-endian ints at
     * offsets 4 (packet size), 8 (sample rate), 12 (sample bits) and 16 (channels). A data read
     * starts with 0x7f and holds whole packets of SPP_PACKET_SIZE bytes. Each packet is a 4-byte
     * header, whose byte 3 is the sequence index, followed by PCM payload. Anything else is only
     * logged.
     */
    private void receiveData(byte[] receiveDataB) {
        synchronized (threadObj) {
                if(receiveDataB.length == 20){
                    byte[] packageSizeB = new byte[4];
                    System.arraycopy(receiveDataB, 4, packageSizeB, 0, 4);
                    int packageSizeI = ArrayUtil.bytesToIntLittle(packageSizeB);
                    // A size of 4 or less is rejected because it leaves no payload; a size of 988,
                    // for example, gives a 984-byte filler.
                    if (packageSizeI > SPP_PACKET_INFO_SIZE) {
                        SPP_PACKET_SIZE =packageSizeI;
                        byte insertVal = pcm_buf[0];//a lost packet is filled with one packet of this size
                        pcm_buf = new byte[SPP_PACKET_SIZE - SPP_PACKET_INFO_SIZE];
                        Arrays.fill(pcm_buf, insertVal);
                    } else {
                        LOG(TAG, "invalid packet size: " + packageSizeI);
                    }

                    byte[] rateB = new byte[4];
                    System.arraycopy(receiveDataB, 8, rateB, 0, 4);
                    int rateI = ArrayUtil.bytesToIntLittle(rateB);
                    curSampleRate = rateI;

                    byte[] bitsB = new byte[4];
                    System.arraycopy(receiveDataB, 12, bitsB, 0, 4);
                    int bitsI = ArrayUtil.bytesToIntLittle(bitsB);
                    curSampleBits = bitsI;

                    byte[] channelsB = new byte[4];
                    System.arraycopy(receiveDataB, 16, channelsB, 0, 4);
                    int channelsI = ArrayUtil.bytesToIntLittle(channelsB);
                    curChannels = channelsI;
                }

                else if (receiveDataB.length > 0 && receiveDataB[0] == (byte) 0x7f && receiveDataB.length % (SPP_PACKET_SIZE) == 0) {
                    // Only the first byte of the whole read is checked for 0x7f; each packet's
                    // index comes from its own header byte 3.
                    for (int i = 0; i < receiveDataB.length / (SPP_PACKET_SIZE); i++) {
                        receiveCount++;
                        getView().refreshPackageReceiveCount(true);

                        byte[] pcmByte = new byte[SPP_PACKET_SIZE - SPP_PACKET_INFO_SIZE];
                        System.arraycopy(receiveDataB, i * ((SPP_PACKET_SIZE)) + SPP_PACKET_INFO_SIZE, pcmByte, 0, SPP_PACKET_SIZE - SPP_PACKET_INFO_SIZE);
                        byte index = receiveDataB[(SPP_PACKET_SIZE) * i + 3];
                        // The signed 8-bit difference handles wrap-around: curIndex 250 and index
                        // 2 give 2 - 250 = -248, which as a byte is 8, so the packet goes 8 slots
                        // ahead.
                        byte diff = (byte) (index - curIndex);

                        LOG(TAG, "index:<-debug->" + (index & 0xFF) + "<-debug->   curIndex:" + (curIndex & 0xFF) + "   diff:" + diff + "   markList.size():" + markList.toString());


                        if (diff > 14) {
                            LOG(TAG, "------diff > 14");
                            boolean isContainZero = false;
                            int I = 0;
                            for (int j = 7; j < markList.size(); j++) {
                                if (markList.get(j) == 0) {
                                    isContainZero = true;
                                    I = j;
                                } else if (!isContainZero) {
                                    I = j + 1;
                                }
                            }
                            saveData(dataList.subList(0, I));
                            List<byte[]> subList1 = dataList.subList(I, dataList.size());
                            List<Integer> markList1 = markList.subList(I, markList.size());

                            curIndex += I;
                            // The kept tail is copied out of the subList views into new lists, so
                            // the window no longer shares storage with the flushed part.
                            markList = new ArrayList<>();
                            dataList = new ArrayList<>();
                            markList.addAll(markList1);
                            dataList.addAll(subList1);

                            diff = (byte) (index - curIndex);
                        }

                        double signum = Math.signum(diff);
                        // A negative diff means the packet is older than slot 0, so the window
                        // grows at the front and curIndex moves back. Example: curIndex 10, index
                        // 7, diff -3 inserts [packet, empty, empty], and the old slot 0 becomes
                        // slot 3 for index 10.
                        if (signum < 0) {
                            LOG(TAG, "sign0000:---------->" + signum);
                            curIndex = index;
                            for (int i1 = 0; i1 < Math.abs(diff); i1++) {
                                markList.add(i1, i1 == 0 ? 1 : 0);
                                dataList.add(i1, i1 == 0 ? pcmByte : new byte[]{});
                            }
                        } else {
                            LOG(TAG, "sign1111:---------->" + signum);
                            //比较index差值
                            while (markList.size() < diff) {//补0
                                // Pads with missing slots until slot diff is the next position;
                                // inserting just after the last received slot equals appending,
                                // since only missing slots follow it. Example: window [1] and diff
                                // 3 become [1,0,0], then the packet is appended as [1,0,0,1].
                                markList.add(markList.lastIndexOf(1) + 1, 0);
                                dataList.add(markList.lastIndexOf(1) + 1, new byte[]{});
                            }
                            // Replaces what is in slot diff, either a placeholder or an earlier
                            // copy of the same index, so duplicates do not grow the window.
                            if(diff < markList.size()){
                                markList.remove((int)diff);
                                dataList.remove((int)diff);
                            }
                            markList.add(diff, 1);
                            dataList.add(diff, pcmByte);
                        }
                    }
                    // With more than 4 slots and none missing, the whole window is written,
                    // curIndex moves past it and the window resets to one empty slot. Example:
                    // indices 0 to 4 in order give five 1s, so all five are saved and curIndex
                    // becomes 5.
                    if (markList.size()>4 && !markList.contains(0)) {
                        saveData(dataList);
                        curIndex += dataList.size();
                        markList = new ArrayList<>();
                        dataList = new ArrayList<>();
                        markList.add(0);
                        dataList.add(new byte[0]);
                    }
                } else if (receiveDataB.length > 0) {
                    LOG(TAG, "head: ---" + ArrayUtil.toHex(new byte[]{receiveDataB[0]}) + "---length-->" + receiveDataB.length);
                }
            }
    }

    /**
     * Concatenates the slots in order, using pcm_buf for each empty slot and counting it as lost,
     * then appends the result to the output file; ArrayList arguments select this overload.
     */
    private void saveData(ArrayList<byte[]> dataList) {
        byte[] packageBytes = new byte[0];

        for (int k = 0; k < dataList.size(); k++) {
            byte[] bytes = dataList.get(k);
            if (bytes.length == 0) {
                packageBytes = ArrayUtil.byteMerger(packageBytes, pcm_buf);
                getView().refreshPackageLostCount(true);
                LOG(TAG, "Package Lost");
            } else {
                packageBytes = ArrayUtil.byteMerger(packageBytes, bytes);
            }
        }

        saveBytesToFile(packageBytes);
    }

    /**
     * Same as the ArrayList overload, used for subList views.
     */
    private void saveData(List<byte[]> dataList) {
        byte[] packageBytes = new byte[0];

        for (int k = 0; k < dataList.size(); k++) {
            byte[] bytes = dataList.get(k);
            if (bytes.length == 0) {
                packageBytes = ArrayUtil.byteMerger(packageBytes, pcm_buf);
                getView().refreshPackageLostCount(true);
                LOG(TAG, "Package Lost");
            } else {
                packageBytes = ArrayUtil.byteMerger(packageBytes, bytes);
            }
        }

        saveBytesToFile(packageBytes);
    }

    /**
     * Appends to AudioDump/<startTime>.<type> under the app's external files directory; on the
     * first write of a recording the name is taken from the current time. The custom type reads
     * its extension from a second preference.
     */
    private void saveBytesToFile(byte[] bytesToSave) {
        if (startTime.length() == 0) startTime = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(System.currentTimeMillis()));

        String fileType = (String) SPHelper.getPreference(mContext, "AUDIODUMP_SAVE_FILE_TYPE_KEY", "pcm");
        if (fileType.equals("custom")) fileType = (String) SPHelper.getPreference(mContext, "AUDIODUMP_CUSTOM_TYPE_KEY", "");
        File file = new File(mContext.getExternalFilesDir("AudioDump") + "/" + startTime + "." + fileType);

        if (!file.exists()) {
            try {
                boolean newFile = file.createNewFile();
                Log.i(TAG, "saveBytesToFile: ---------" + newFile);
                Log.i(TAG, "saveBytesToFile: ---------" + file.length());
                // A new wav file first gets a placeholder header, so PCM data is appended after
                // it; stopRecord later overwrites those leading bytes with the real header.
                if (fileType.equals("wav")) {
                    WavHeader wavHeader = new WavHeader(100,16000,1,16);
                    addHeaderBytesToFile(wavHeader.getHeader());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BufferedOutputStream fos = null;
        try {
            // Opened in append mode, so each call adds to the end and never truncates.
            fos = new BufferedOutputStream(new FileOutputStream(file, true));

            fos.write(bytesToSave);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Overwrites the start of the file without truncating, so data past the header length is kept.
     * The path uses the plain file type preference, which names the same file as saveBytesToFile
     * for wav. Any I/O error is rethrown unchecked.
     */
    private void addHeaderBytesToFile(byte[] headerBytes) {
        String fileType = (String) SPHelper.getPreference(mContext, "AUDIODUMP_SAVE_FILE_TYPE_KEY", "pcm");
        File file = new File(mContext.getExternalFilesDir("AudioDump") + "/" + startTime + "." + fileType);
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.seek(0);

            raf.write(headerBytes);
            raf.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Writes to logcat and also passes the line to FileUtils.writeTOFile with AudioDump_Log, the
     * current startTime and txt.
     */
    private void LOG(String tag, String log) {
        Log.i(tag, "LOG: ---------" + log);
        FileUtils.writeTOFile(log, "AudioDump_Log", startTime, "txt");
    }
}
