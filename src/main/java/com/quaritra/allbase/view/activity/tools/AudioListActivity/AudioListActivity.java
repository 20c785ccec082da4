/*
 * Lists the entries of the app-specific external AudioDump folder and lets the user play, stop or
 * delete each one. bindView builds a Handler, then getData scans the folder on a worker thread
 * into mList and posts message 1; the handler creates MyFileAdapter on the first load and only
 * refreshes it afterwards. Playback is tracked across rows by audioplay (something is playing), hp
 * (its row index) and imageViewIV (its icon view), which the row click handler, the slide-menu
 * listener, the delete button and audiodone all read and reset. Opening a row's slide menu closes
 * any other open menu and stops playback.
 */
package com.quaritra.allbase.view.activity.tools.AudioListActivity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.LogUtils;
import com.quaritra.allbase.common.utils.SlideLayout;
import com.quaritra.allbase.view.activity.tools.FileActivity.FileEntity;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AudioListActivity extends BaseActivity<IAudioListActivity, AudioListPresenter> implements IAudioListActivity, AdapterView.OnItemClickListener {
    private static AudioListActivity instance;
    private static final String TAG = "AudioListActivity";

    private AudioListActivity mContext;
    private Handler mHandler;
    private MyFileAdapter mAdapter;
    private ListView mListView;
    /**
     * The same list object is handed to the adapter as mAList, so clearing or removing entries
     * here changes what the list shows after notifyDataSetChanged.
     */
    private ArrayList<FileEntity> mList;
    private File currentFile;

    /**
     * Title passed to inittoolbar in initView.
     */
    public String cur_title = "FILES";

    /**
     * Rows whose slide menu is open; onOpen closes and drops earlier rows before adding the new
     * one, and onClose removes a row when it shuts.
     */
    private Set<SlideLayout> sets = new HashSet<>();

    /**
     * True from a play tap until the same row is tapped again or audiodone runs; a tap on another
     * row keeps it true.
     */
    public boolean audioplay = false;

    /**
     * Index in mList of the playing row; -1 until the first play, and read only while audioplay is
     * true.
     */
    public int hp = -1;

    /**
     * Icon view of the playing row, kept so it can be switched back to the play symbol; it is
     * first set by a play tap, so audiodone depends on a play having started.
     */
    public ImageView imageViewIV;

    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter();
    }

    @Override
    protected void bindView() {
        // A Handler built without an explicit Looper binds to the thread running bindView, so
        // handleMessage runs there while findAllFiles runs on a worker thread; message 1 means
        // mList has been refilled.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // First load creates and attaches the adapter; later loads only ask the
                        // existing adapter to redraw.
                        if (mAdapter == null) {
                            Log.i(TAG, "handleMessage: -111");
                            mAdapter = new MyFileAdapter(mContext, mList);
                            mListView.setAdapter(mAdapter);
                        } else {
                            Log.i(TAG, "handleMessage: -2222");
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        };
        // The handler, list view, context and list must all exist before getData starts the
        // worker, which clears mList and then posts to mHandler.
        mListView = (ListView) findViewById(R.id.filename);
        mContext = this;
        mList = new ArrayList<>();
        currentFile = getExternalFilesDir("AudioDump");

        Log.i(TAG, "bindView: "+currentFile);
        // initView is called directly here, before the folder scan starts.
        initView();
        getData();
    }

    @Override
    protected void initBeforeSetContent() {

    }

    @Override
    public void initView() {
        inittoolbar(cur_title);

        audioplay = false;

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    @Override
    protected void setInstance() {
        this.instance = this;
    }

    @Override
    protected void removeInstance() {
        this.instance = null;
    }

    private void getData() {
        // Scans the folder off the calling thread; results come back only through the message that
        // findAllFiles posts.
        new Thread() {
            @Override
            public void run() {
                super.run();
                findAllFiles();
            }
        }.start();
    }

    /**
     * Rebuilds mList from scratch: each folder entry becomes a FileEntity marked as folder or
     * file, with its name, absolute path, byte length as a string and playstatus false. When
     * listFiles returns null or an empty array, the list stays empty, but message 1 is still sent
     * so the view redraws.
     */
    public void findAllFiles() {
        mList.clear();
        File[] files = getExternalFilesDir("AudioDump").listFiles();
        if (files != null) {
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    FileEntity fe = new FileEntity();
                    if (files[i].isDirectory()) {
                        fe.setFileType(FileEntity.Type.FLODER);
                    } else {
                        fe.setFileType(FileEntity.Type.FILE);
                    }
                    fe.setFileName(files[i].getName().toString());
                    fe.setFilePath(files[i].getAbsolutePath());
                    fe.setFileSize("" + files[i].length());
                    fe.setPlaystatus(false);
                    mList.add(fe);
                }
            }
        }
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; it is stored as
     * the row's tag.
     */
    class ViewHolder {
        View Content;
        ImageView iv;
        TextView tv;
        TextView file_size;
        TextView dv;
    }


    class MyFileAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<FileEntity> mAList;
        private LayoutInflater mInflater;

        public MyFileAdapter(AudioListActivity mContext, ArrayList<FileEntity> list) {
            this.mContext = mContext;
            this.mAList = list;
            this.mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Folders report type 0 and files type 1, though both inflate the same item_audio_list
         * layout.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (mAList.get(position).getFileType() == FileEntity.Type.FLODER) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getCount() {
            return mAList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final FileEntity fe = mAList.get(position);
            View localView = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                localView = mInflater.inflate(R.layout.item_audio_list, parent, false);
                holder.Content = localView.findViewById(R.id.content);
                holder.iv = (ImageView) localView.findViewById(R.id.item_imageview);
                holder.tv = (TextView) localView.findViewById(R.id.file_name);
                holder.file_size = (TextView) localView.findViewById(R.id.file_size);
                holder.dv = (TextView) localView.findViewById(R.id.delete_button);
                localView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Log.i(TAG, "getView: finalHolder");
            final ViewHolder finalHolder = holder;

            // The play icon toggles playback. Since the listener sits on holder.iv, v is this
            // row's icon. Example: nothing playing, tap row 2 and it starts with hp = 2; tap row 2
            // again and it stops; tap row 5 while row 2 plays and row 2's icon reverts while row 5
            // starts and hp becomes 5.
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onItemClick: +1");
                    final FileEntity fileEntity = mList.get(position);
                    Log.i(TAG, "onClick: +++++"+hp +"  "+position);

                    Log.i(TAG, "getView: tag1---" + v );
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "onItemClick: +++file");
                            // Nothing is playing: this row becomes the playing row, its text is
                            // recolored, its icon turns to stop, and the file is played from
                            // position 0.
                            if (!audioplay) {
                                hp = position;
                                Log.i(TAG, "run: audioplay" + audioplay);
                                Log.i(TAG, "run: item ++" + getItemId(position));
                                finalHolder.tv.setTextColor(ContextCompat.getColor(AudioListActivity.this, R.color.listtvd));
                                finalHolder.iv.setImageResource(R.drawable.chips_tools_icon_stop);
                                mPresenter.player(AudioListActivity.this,fileEntity.getFilePath(),0);
                                // Stores this row's icon in imageViewIV so a later tap on another
                                // row, or audiodone, can switch it back to play.
                                v.setTag(finalHolder.iv);
                                imageViewIV = (ImageView)v.getTag();
                                Log.i(TAG, "set1: imageViewIV"+imageViewIV);
                                audioplay = true;
                                fileEntity.setPlaystatus(true);
                                Log.i(TAG, "run: hp" +hp);
                            } else {
                                // Same row tapped while it plays: playback stops and the method
                                // returns before the toast below.
                                if(hp == position){
                                    Log.i(TAG, "run: stop");

                                    mPresenter.stopplay(fileEntity.getFileName());
                                    finalHolder.iv.setImageResource(R.drawable.chips_tools_icon_sound_play);
                                    audioplay = false;
                                    fileEntity.setPlaystatus(false);
                                    return;
                                }else {
                                    // A different row is playing: stop that file, reset its icon
                                    // through imageViewIV, then make this row's icon the stored
                                    // one and start this file.
                                    Log.i(TAG, "run222: audioplay" + audioplay);
                                    Log.i(TAG, "get1: imageViewIV"+imageViewIV);
                                    FileEntity fileEntity2 = mList.get(hp);
                                    mPresenter.stopplay(fileEntity2.getFilePath());
                                    finalHolder.tv.setTextColor(ContextCompat.getColor(AudioListActivity.this, R.color.listtv));
                                    imageViewIV.setImageResource(R.drawable.chips_tools_icon_sound_play);
                                    Log.i(TAG, "check1: imageViewIV"+imageViewIV);
                                    v.setTag(finalHolder.iv);
                                    Log.i(TAG, "run: v" + v );
                                    imageViewIV = (ImageView)v.getTag();
                                    Log.i(TAG, "set1: imageViewIV"+imageViewIV);
                                    imageViewIV.setImageResource(R.drawable.chips_tools_icon_stop);
                                    mPresenter.player(AudioListActivity.this,fileEntity.getFilePath(),0);
                                    audioplay = true;
                                    fileEntity.setPlaystatus(true);
                                    Log.i(TAG, "run: ----"+fileEntity.getPlaystatus());
                                    hp = position;
                                }

                            }
                            ActivityUtils.showToast(fileEntity.getFilePath());

                        }
                    });

                }
            });

            holder.dv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SlideLayout) v.getParent()).closeMenu();
                    // A delete ends the playback (opening the menu stopped it), so the playing
                    // index, which the removal would shift, is not read again.
                    if (audioplay) {
                        mPresenter.stopplay(fe.getFilePath());
                        mList.get(hp).setPlaystatus(false);
                        audiodone();
                    }
                    // The file is removed from disk and then the entity is dropped from the list
                    // by identity before redrawing; the boolean from File.delete is not checked,
                    // so the row disappears even if the disk delete fails.
                    new File(fe.getFilePath()).delete();
                    mList.remove(fe);
                    notifyDataSetChanged();
                }
            });
            // The icon is taken from playstatus so a recycled row shows its own entity's state
            // rather than the previous one's.
            if (fe.getPlaystatus()==false){
                finalHolder.iv.setImageResource(R.drawable.chips_tools_icon_sound_play);
            }else{
                finalHolder.iv.setImageResource(R.drawable.chips_tools_icon_stop);
            }
            finalHolder.iv.setScaleX((float)1.5);
            finalHolder.iv.setScaleY((float)1.5);
            finalHolder.tv.setText(fe.getFileName());
            // Converts the stored byte count to kilobytes rounded half up to four decimals; for
            // example "1500" gives 1.46484375, shown as 1.4648KB, and "2048" gives 2.0KB.
            finalHolder.file_size.setText(new BigDecimal(Float.valueOf(fe.getFileSize()) / 1024).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue() + "KB");

            ((SlideLayout) localView).setOnStateChangeListener(new MyOnStateChangeListener());
            return localView;
        }
    }

    /**
     * Writes str to the log file only when WRITE_EXTERNAL_STORAGE is granted; otherwise the
     * message is dropped.
     */
    protected void LOG(String str) {
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            LogUtils.e_write(TAG, "" + str);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    String sdRootPath;

    /**
     * Row whose menu opened last; onClose clears it when that same row closes, and onMove uses it
     * to close a menu left open.
     */
    public SlideLayout slideLayout = null;
    class MyOnStateChangeListener implements SlideLayout.OnStateChangeListener{

        /**
         * Closes every previously open row, stopping playback and resetting the playing icon for
         * each one while audioplay is true, then records the new row.
         */
        @Override
        public void onOpen(SlideLayout layout) {
            slideLayout = layout;
            if(sets.size() >0){
                for (SlideLayout s : sets) {
                    s.closeMenu();
                    sets.remove(s);
                    Log.i(TAG, "onOpen: 111");
                    if (audioplay){
                        FileEntity fileEntity2 = mList.get(hp);
                        mPresenter.stopplay(fileEntity2.getFileName());
                        imageViewIV.setImageResource(R.drawable.chips_tools_icon_sound_play);
                    }
                }
            }
            sets.add(layout);
            Log.i(TAG, "open: ----------");

            // Any opening of a menu stops the current playback, even when no other menu was open;
            // audioplay itself is not cleared here.
            if (audioplay){
                FileEntity fileEntity2 = mList.get(hp);
                mPresenter.stopplay(fileEntity2.getFileName());
            }
        }

        @Override
        public void onMove(SlideLayout layout) {
            if(slideLayout != null && slideLayout != layout){
                Log.i(TAG, "onMove: ----------");
                slideLayout.closeMenu();

            }
        }

        @Override
        public void onClose(SlideLayout layout) {
            if(sets.size() >0){
                sets.remove(layout);
            }
            if(slideLayout ==layout){
                slideLayout = null;
            }

        }
    }

    /**
     * Resets the playing icon and clears audioplay, leaving hp unchanged; the delete handler calls
     * it only while audioplay is true, and imageViewIV has been set by then.
     */
    public void audiodone(){

        Log.i(TAG, "audiodone: ++++++");
        imageViewIV.setImageResource(R.drawable.chips_tools_icon_sound_play);
        audioplay =false;
    };

    @Override
    protected int getContentViewId() {
        return R.layout.file_list;
    }
}
