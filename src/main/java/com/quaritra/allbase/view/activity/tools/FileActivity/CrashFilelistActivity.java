/*
 * Browses a folder of crash dump files and hands a picked file back to the calling activity.
 * bindView starts at the app's external "Crash Dump" directory. findAllFiles lists whatever folder
 * currentFile holds on a background thread, then posts the result to mHandler, which creates or
 * refreshes MyFileAdapter. Tapping a folder row descends into it, and tapping a file row returns
 * its path and name as a result and closes the screen. Each row's slide-out delete button removes
 * the entry from disk and from the list, and MyOnStateChangeListener closes other rows' menus when
 * one opens.
 */
package com.quaritra.allbase.view.activity.tools.FileActivity;

import android.content.Context;
import android.content.Intent;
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

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.common.utils.LogUtils;
import com.quaritra.allbase.common.utils.SlideLayout;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CrashFilelistActivity extends BaseActivity<IFilelistActivity, FilelistPresenter> implements IFilelistActivity, AdapterView.OnItemClickListener {

    private static CrashFilelistActivity instance;
    private static final String TAG = "FilelistActivity";
    /**
     * The folder that findAllFiles lists; every navigation step assigns it before calling getData.
     */
    private File currentFile;

    /**
     * The adapter is given this same list object, so changes here appear after
     * notifyDataSetChanged; only main-thread callbacks modify it.
     */
    private ArrayList<FileEntity> mList;
    private Handler mHandler;
    private MyFileAdapter mAdapter;
    private CrashFilelistActivity mContext;
    private ListView mListView;
    public String cur_title = "FILES";
    /**
     * Rows whose slide menu is open, maintained by MyOnStateChangeListener.
     */
    private Set<SlideLayout> sets = new HashSet<>();
    /**
     * The row whose menu opened most recently, or null once that row closes.
     */
    public SlideLayout slideLayout = null;
    String sdRootPath;

    @Override
    protected FilelistPresenter createPresenter() {
        return new FilelistPresenter();
    }

    @Override
    protected void bindView() {
        // Bound to the looper of the thread running bindView. Message 1 builds the adapter on the
        // first load and only refreshes it afterwards, since the adapter already holds mList.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (mAdapter == null) {
                        Log.i(TAG, "handleMessage: -111");
                        mAdapter = new MyFileAdapter(mContext, mList);
                        mListView.setAdapter(mAdapter);
                        Log.i(TAG, "handleMessage: mListView-" + mListView);
                    } else {
                        Log.i(TAG, "handleMessage: -2222");
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        };


        // The list view and context are assigned before initView and getData, which both use them.
        mListView = findViewById(R.id.filename);
        mContext = this;

        mList = new ArrayList<FileEntity>();
        sdRootPath = FileUtils.getFolderPath() + "Android/data/com.talvazo.quaritra/files/";
        // The first listing shows this directory, because findAllFiles reads currentFile.
        currentFile = getExternalFilesDir("Crash Dump");
        System.out.println(sdRootPath);
        initView();
        getData(sdRootPath);

    }

    @Override
    public void initView() {
        inittoolbar(cur_title);
        // MyFileAdapter attaches the same folder/file handling to each row's content view as well.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: +1");
                final FileEntity entity = mList.get(position);

                // A folder replaces the listing with its contents. A file ends the screen with
                // result code 1282 and the extras getFilePath and getFileName.
                if (entity.getFileType() == FileEntity.Type.FLODER) {
                    Log.i(TAG, "onItemClick: +++floder");
                    currentFile = new File(entity.getFilePath());
                    getData(entity.getFilePath());

                } else if (entity.getFileType() == FileEntity.Type.FILE) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "onItemClick: +++file");
                                    Intent intent =new Intent();
                                    intent.putExtra("getFilePath",entity.getFilePath());
                                    intent.putExtra("getFileName",entity.getFileName());
                                    Log.i(TAG, "getFilePath: "+entity.getFilePath());
                                    Log.i(TAG, "getFileName: "+entity.getFileName());
                                    setResult(1282,intent);
                                    finish();
                            ActivityUtils.showToast(entity.getFilePath());

                        }
                    });

                }
            }
        });

    }

    @Override
    protected void setInstance() {
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    /**
     * Starts a new thread on each call so the file system work in findAllFiles stays off the
     * calling thread.
     */
    private void getData(final String path) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                findAllFiles();
            }
        }.start();
    }

    public void findAllFiles() {
        // Built in a local list so the background thread never touches mList, which the adapter
        // reads on the main thread.
        final ArrayList<FileEntity> list = new ArrayList<FileEntity>();

        File mPath = currentFile;
        File[] files = mPath.listFiles();
        // listFiles gives null for a non-directory or an I/O error, and an empty array for an
        // empty folder. In all three cases list stays empty, so the screen is cleared rather than
        // left on the old listing.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                FileEntity bean = new FileEntity();
                if (files[i].isDirectory()) {
                    bean.setFileType(FileEntity.Type.FLODER);

                } else {
                    bean.setFileType(FileEntity.Type.FILE);
                }

                bean.setFileName(files[i].getName().toString());
                bean.setFilePath(files[i].getAbsolutePath());
                // Stored as the decimal text of File.length, e.g. 2048 bytes becomes "2048".
                bean.setFileSize(files[i].length() + "");
                list.add(bean);
            }
        }
        // Swapping the contents inside one posted runnable keeps mList and the adapter in step;
        // message 1 then creates or refreshes the adapter.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                mList.addAll(list);
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One instance per row, but all of them share the activity's sets and slideLayout, so opening
     * or dragging one row closes another row's menu.
     */
    class MyOnStateChangeListener implements SlideLayout.OnStateChangeListener {

        @Override
        public void onOpen(SlideLayout slide) {
            slideLayout = slide;
            // Closes every menu recorded as open before recording this one.
            if (sets.size() > 0) {
                for (SlideLayout s : sets) {
                    s.closeMenu();
                    sets.remove(s);
                }
            }
            sets.add(slide);

        }

        @Override
        public void onMove(SlideLayout slide) {
            // Dragging a different row closes the last opened menu, e.g. with row 2 open, moving
            // row 5 closes row 2.
            if (slideLayout != null && slideLayout != slide) {
                slideLayout.closeMenu();
            }
        }

        @Override
        public void onClose(SlideLayout slide) {
            if (sets.size() > 0) {
                sets.remove(slide);
            }

            // The pointer is cleared only when the closing row is the recorded one, so closing an
            // older row keeps the current pointer.
            if (slideLayout == slide) {
                slideLayout = null;
            }
        }
    }

    /**
     * Renders the shared list as slide-out rows, each with a tappable content area and a delete
     * button behind it.
     */
    class MyFileAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;
        private ArrayList<FileEntity> mAList;

        public MyFileAdapter(CrashFilelistActivity mContext, ArrayList<FileEntity> mAList) {
            this.mContext = mContext;
            this.mAList = mAList;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getViewTypeCount() {
            // Two types, folder 0 and file 1, so ListView only recycles a row into one of the same
            // kind.
            return 2;
        }

        /**
         * 此函数根据position的位置来判断视图的类型：文件夹为0，文件为1
         */
        @Override
        public int getItemViewType(int position) {
            FileEntity entity = mAList.get(position);
            if (entity.getFileType() == FileEntity.Type.FLODER) {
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
        public Object getItem(int position) {
            return mAList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Deletes depth first. listFiles is null for a plain file, so recursion stops there, and
         * each folder is emptied before its own delete, which fails on a non-empty directory.
         */
        private void deleteRecursive(File file) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
            file.delete();
        }

        /**
         * Lists one level of cur_Path like findAllFiles, but returns the entries instead of
         * posting them. A null or empty path, or a folder that cannot be listed, gives an empty
         * list.
         */
        public ArrayList<FileEntity> findAllFolderFiles(String cur_Path) {

            ArrayList<FileEntity> list = new ArrayList<FileEntity>();
            list.clear();
            if (cur_Path != null && !cur_Path.equals("")) {
                File mPath = new File(cur_Path);
                File[] files = mPath.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        FileEntity bean = new FileEntity();
                        if (files[i].isDirectory()) {
                            bean.setFileType(FileEntity.Type.FLODER);

                        } else {
                            bean.setFileType(FileEntity.Type.FILE);
                        }

                        bean.setFileName(files[i].getName().toString());
                        bean.setFilePath(files[i].getAbsolutePath());
                        bean.setFileSize(files[i].length() + "");
                        list.add(bean);
                    }
                }

            }

            return list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);
            final FileEntity entity = mAList.get(position);
            final ViewHolder holder;
            // Both types inflate the same layout; the split only keeps recycling per type. The
            // layout root must be a SlideLayout, since the row is cast to one below.
            if (convertView == null) {
                holder = new ViewHolder();
                switch (type) {
                    case 0:
                        convertView = mInflater.inflate(R.layout.item_file_list, parent, false);
                        holder.Content = convertView.findViewById(R.id.content);
                        holder.iv = (ImageView) convertView.findViewById(R.id.item_imageview);
                        holder.tv = (TextView) convertView.findViewById(R.id.file_name);
                        holder.dv = convertView.findViewById(R.id.delete_button);
                        break;
                    case 1:
                        convertView = mInflater.inflate(R.layout.item_file_list, parent, false);
                        holder.Content = convertView.findViewById(R.id.content);
                        holder.iv = (ImageView) convertView.findViewById(R.id.item_imageview);
                        holder.tv = (TextView) convertView.findViewById(R.id.file_name);
                        holder.dv = convertView.findViewById(R.id.delete_button);
                        break;
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Listeners are set again on every bind because a recycled row still carries the
            // listeners of the position it last showed.
            holder.Content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onItemClick: +1");
                    // mList is the same list object as mAList, so position indexes the row being
                    // shown.
                    final FileEntity entity = (FileEntity) mList.get(position);

                    if (entity.getFileType() == FileEntity.Type.FLODER) {
                        Log.i(TAG, "onItemClick: +++floder");
                        currentFile = new File(entity.getFilePath());
                        getData(entity.getFilePath());

                    } else if (entity.getFileType() == FileEntity.Type.FILE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "onItemClick: +++file");
                                Intent intent = new Intent();
                                intent.putExtra("getFilePath", entity.getFilePath());
                                intent.putExtra("getFileName", entity.getFileName());
                                Log.i(TAG, "getFilePath: " + entity.getFilePath());
                                Log.i(TAG, "getFileName: " + entity.getFileName());
                                setResult(1282, intent);
                                finish();
                                ActivityUtils.showToast(entity.getFilePath());

                            }
                        });
                    }
                }
            });

            // The delete button must be a direct child of the SlideLayout, because its parent is
            // cast to one to close the menu.
            holder.dv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SlideLayout) v.getParent()).closeMenu();
                    File delFile = new File(entity.getFilePath());

                    Log.i(TAG, "onClick: delete" + entity.getFilePath());
                    Log.i(TAG, "onClick: ---" + type);
                    // type is the row type captured when getView ran; 0 means a folder.
                    if (type == 0) {
                        Log.i(TAG, "onClick: type 0 ");
                        // a folder: delete its contents first
                        ArrayList<FileEntity> list = findAllFolderFiles(entity.getFilePath());
                        Log.i(TAG, "onClick:--------" + list.size());
                        // Example: folder A holding a.txt and sub/b.txt yields two entries.
                        // deleteRecursive removes a.txt, then b.txt and sub, leaving A empty for
                        // the delete below.
                        for (int i = 0; i < list.size(); i++) {
                            String filePath = list.get(i).getFilePath();
                            File file = new File(filePath);
                            if (file.exists()) {
                                deleteRecursive(file);
                            }
                        }
                    }

                    // Runs for both files and folders. The row is then removed from mList whether
                    // or not the delete succeeded.
                    if (delFile.exists()) {
                        delFile.delete();
                    }

                    // Removing from mList and notifying is enough to refresh the rows, since mList
                    // is the adapter's own list.
                    mList.remove(entity);
                    notifyDataSetChanged();
                }
            });

            switch (type) {
                case 0:
                    holder.iv.setImageResource(R.drawable.documents);
                    // Folder rows show the full path; file rows show only the name.
                    holder.tv.setText(entity.getFilePath());
                    break;
                case 1:
                    holder.iv.setImageResource(R.drawable.file);
                    holder.tv.setText(entity.getFileName());
                    break;
            }

            SlideLayout slideLayout = (SlideLayout) convertView;
            // A new listener is created on each bind, but they all share the activity's open-row
            // state.
            slideLayout.setOnStateChangeListener(new MyOnStateChangeListener());

            return convertView;
        }


    }

    /**
     * Cached in the row's tag: Content is the tappable area and dv is the delete button.
     */
    class ViewHolder {
        TextView tv;
        View Content;
        ImageView iv;
        TextView dv;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.file_list;
    }

    @Override
    protected void initBeforeSetContent() {

    }

    /**
     * The ListView uses the listener set in initView, not this one.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected void LOG(String m) {
        // Writes only when WRITE_EXTERNAL_STORAGE is granted; 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            LogUtils.e_write(TAG, "" + m);
        }
    }
}
