/*
 * Lets the user browse folders under the app's external files directory, return a chosen file's
 * path and name to the calling activity, or swipe a row open to delete an entry. getData starts a
 * background thread that calls findAllFiles, which lists one directory into FileEntity records and
 * posts them as message 1 to mHandler. On the handler's thread those records replace the contents
 * of mList, and MyFileAdapter is created or refreshed. The adapter holds the same mList object, so
 * the click and delete handlers change exactly what the ListView shows. MyOnStateChangeListener
 * tracks open SlideLayout rows in sets and slideLayout so that only one row stays open.
 */
package com.quaritra.allbase.view.activity.tools.FileActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

public class CustomCmdFilelistActivity
        extends BaseActivity<IFilelistActivity, FilelistPresenter>
        implements IFilelistActivity, AdapterView.OnItemClickListener {

    private static final String TAG = "FilelistActivity";
    /**
     * Self reference, set in bindView and passed to MyFileAdapter as its context.
     */
    private CustomCmdFilelistActivity mContext;
    private MyFileAdapter mAdapter;

    private ListView mListView;
    /**
     * Static handle set by setInstance and cleared by removeInstance; it is null whenever no
     * instance is registered.
     */
    private static CustomCmdFilelistActivity instance;
    /**
     * Built in bindView and printed there; the shown listing code does not read it.
     */
    String sdRootPath;
    public String cur_title ="FILES";
    /**
     * Shared with MyFileAdapter by reference, so clear and addAll here change the adapter's rows
     * without a new adapter.
     */
    private ArrayList<FileEntity> mList;
    private Handler mHandler;




    /**
     * Rows whose slide menu is currently open; onOpen empties it before adding the newly opened
     * row.
     */
    private Set<SlideLayout> sets = new HashSet<SlideLayout>();
    /**
     * Most recently opened row; onMove closes it when another row starts moving, and onClose
     * resets it to null.
     */
    public SlideLayout slideLayout = null;

    @Override
    protected void initBeforeSetContent() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.file_list;
    }

    @Override
    protected FilelistPresenter createPresenter() {
        return new FilelistPresenter();
    }

    /**
     * Replaced with the tapped folder each time a folder row is opened.
     */
    private File currentFile;
    @Override
    protected void bindView() {
        // The Handler binds to the looper of the thread running bindView, so findAllFiles can post
        // from its worker thread and the list is still touched on that looper.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1){
                    mList.clear();
                    // obj is the ArrayList built by findAllFiles(File), so this cast matches what
                    // was posted.
                    mList.addAll((ArrayList<FileEntity>) msg.obj);
                    // Only the first result creates and attaches the adapter; later results just
                    // notify it, because it already holds mList.
                    if (mAdapter == null){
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
        // mListView and mList must exist before getData runs, since the posted message reads both.
        mListView = (ListView) findViewById(R.id.filename);
        mContext = this;
        mList = new ArrayList<>();

        sdRootPath = FileUtils.getFolderPath() + "Android/data/com.talvazo.quaritra/files/";
        currentFile = getExternalFilesDir("CustomCmd");
        System.out.println(sdRootPath);

        initView();
        // A null path makes the worker list the start folder chosen from the launching intent.
        getData(null);
    }

    @Override
    public void initView() {
        inittoolbar(cur_title);
        // A folder tap reloads the list with that folder's contents; a file tap returns its
        // details and closes the screen.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // item 监听
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: +1");
                FileEntity entity = mList.get(position);
                if (entity.getFileType() == FileEntity.Type.FLODER) {
                    Log.i(TAG, "onItemClick: +++floder");
                    currentFile = new File(entity.getFilePath());
                    getData(entity.getFilePath());
                } else if (entity.getFileType() == FileEntity.Type.FILE) {
                    // onItemClick already runs on the UI thread, so this Runnable runs right away.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "onItemClick: +++file");
                            Intent intent = new Intent();
                            intent.putExtra("getFilePath", entity.getFilePath());
                            intent.putExtra("getFileName", entity.getFileName());

                            Log.i(TAG, "getFilePath: " + entity.getFilePath());
                            Log.i(TAG, "getFileName: " + entity.getFileName());

                            // Result code 1282 carries getFilePath and getFileName back to the
                            // activity that started this screen; finish() then delivers it.
                            setResult(1282, intent);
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
     * Empty; clicks are handled by the listener installed in initView and by each row's content
     * view.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Each call starts a new thread, so several quick taps can post results in any order, and the
     * last message to arrive sets the list.
     */
    private void getData(final String path) {

        new Thread() {
            public void run() {
                super.run();
                if (path == null) {
                    findAllFiles();
                } else {
                    findAllFiles(new File(path));
                }
            }
        }.start();
    }

    /**
     * With extras, the "1281" string picks a subfolder of the external files directory. If that
     * extra is absent, the path is null, and getExternalFilesDir(null) gives the directory's root.
     * With no extras at all, the folder is "CustomCmd".
     */
    public void findAllFiles() {
        Intent intent = getIntent();
        File file;
        if (intent.getExtras() != null) {
            String path = intent.getStringExtra("1281");
            file = getExternalFilesDir(path);
        } else {
            file = getExternalFilesDir("CustomCmd");
        }
        findAllFiles(file);
    }

    /**
     * Depth first: children are deleted before their parent. listFiles returns null for a plain
     * file, which stops the recursion. Only the result for the top file is returned; failures on
     * children are ignored.
     */
    private boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    /**
     * An empty, missing or unreadable folder still posts an empty list, which clears the screen.
     * Entries keep listFiles order, which is unsorted.
     */
    private void findAllFiles(File file) {
        ArrayList<FileEntity> list = new ArrayList<>();
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                FileEntity entity = new FileEntity();
                if (files[i].isDirectory()) {
                    entity.setFileType(FileEntity.Type.FLODER);
                } else {
                    entity.setFileType(FileEntity.Type.FILE);
                }
                entity.setFileName(files[i].getName().toString());
                entity.setFilePath(files[i].getAbsolutePath());
                // Size is stored as the decimal byte count, e.g. a 2048-byte file gives "2048".
                entity.setFileSize("" + files[i].length());
                list.add(entity);
            }
        }
        // Message 1 is the only kind handleMessage acts on.
        mHandler.obtainMessage(1, list).sendToTarget();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes to the log file only when storage write permission is granted; otherwise the message
     * is dropped.
     */
    protected void LOG(String ms) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.e_write(TAG, "" + ms);
        }
    }

    class MyFileAdapter extends BaseAdapter {

        /**
         * Keeps the caller's list by reference rather than copying it.
         */
        public MyFileAdapter(CustomCmdFilelistActivity context, ArrayList<FileEntity> AList) {
            mContext = context;
            mAList = AList;
            mInflater = LayoutInflater.from(context);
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
        @Override
        public int getViewTypeCount() {
            // Two view types keep recycled folder rows and file rows apart, even though both
            // inflate item_file_list.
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

        /**
         * Same scan as findAllFiles(File), but it returns the list on the caller's thread instead
         * of posting it. A null or empty path gives an empty list.
         */
        public ArrayList<FileEntity> findAllFolderFiles(String folderPath) {
            ArrayList<FileEntity> list = new ArrayList<FileEntity>();
            list.clear();
            if (folderPath == null || folderPath.equals("")) {
                return list;
            }
            File file = new File(folderPath);
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    FileEntity entity = new FileEntity();
                    if (files[i].isDirectory()) {
                        entity.setFileType(FileEntity.Type.FLODER);
                    } else {
                        entity.setFileType(FileEntity.Type.FILE);
                    }
                    entity.setFileName(files[i].getName().toString());
                    entity.setFilePath(files[i].getAbsolutePath());
                    entity.setFileSize("" + files[i].length());
                    list.add(entity);
                }
            }
            return list;
        }



        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            final int type = getItemViewType(position);
            View view2;
            final FileEntity entity = mAList.get(position);

            ViewHolder holder;
            // A fresh row gets a ViewHolder stored in its tag; a recycled row reuses the holder
            // from its tag.
            if (convertView == null) {

                holder = new ViewHolder();

                switch (type) {
                    case 0:
                        view2 = mInflater.inflate(R.layout.item_file_list, parent, false);

                        holder.Content = view2.findViewById(R.id.content);
                        holder.iv = (ImageView) view2.findViewById(R.id.item_imageview);
                        holder.tv = (TextView) view2.findViewById(R.id.file_name);
                        holder.dv = (TextView) view2.findViewById(R.id.delete_button);
                        break;
                    case 1:
                        view2 = mInflater.inflate(R.layout.item_file_list, parent, false);

                        holder.Content = view2.findViewById(R.id.content);
                        holder.iv = (ImageView) view2.findViewById(R.id.item_imageview);
                        holder.tv = (TextView) view2.findViewById(R.id.file_name);
                        holder.dv = (TextView) view2.findViewById(R.id.delete_button);
                        break;
                    default:
                        view2 = convertView;
                        break;
                }
                view2.setTag(holder);
            } else {
                view2 = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            // Listeners are reattached on every bind so they capture this position and entity
            // rather than the ones the recycled view last showed.
            holder.Content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "onItemClick: +1");
                    // mList is the same object as mAList, so this index matches the row being
                    // bound.
                    FileEntity entity = mList.get(position);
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
            // The clicked button's parent is cast to SlideLayout and its menu is closed before
            // deleting.
            holder.dv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    ((SlideLayout) view2.getParent()).closeMenu();
                    File file = new File(entity.getFilePath());
                    Log.i(TAG, "onClick: delete" + entity.getFilePath());
                    Log.i(TAG, "onClick: ---" + type);

                    // For a folder holding a.txt and sub/b.txt, a.txt is deleted, then sub is
                    // deleted recursively, and the folder itself is deleted below.
                    if (type == 0){
                        Log.i(TAG, "onClick: type 0 ");
                        // a folder's contents are deleted first so the folder itself can be removed
                        ArrayList<FileEntity> file_list= findAllFolderFiles(entity.getFilePath());
                        Log.i(TAG, "onClick:--------"+file_list.size());
                        for (int j = 0; j < file_list.size(); j++) {
                            String aaa =   file_list.get(j).getFilePath();
                            File filej = new File(aaa);
                            if (filej.exists()) {
                                deleteRecursive(filej);
                            }
                        }
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    // The row is removed only once the path is gone from disk; if the delete
                    // fails, the entry stays listed.
                    if (!file.exists()) {
                        mList.remove(entity);
                        notifyDataSetChanged();
                    }
                }
            });
            // Folder rows show the full path, while file rows show only the name.
            switch (type) {
                case 0:
                    holder.iv.setImageResource(R.drawable.documents);
                    holder.tv.setText(entity.getFilePath());
                    break;
                case 1:
                    holder.iv.setImageResource(R.drawable.file);
                    holder.tv.setText(entity.getFileName());
                    break;
            }
            ((SlideLayout) view2).setOnStateChangeListener(new MyOnStateChangeListener());
            return view2;
        }

        private Context mContext;
        private LayoutInflater mInflater;
        private ArrayList<FileEntity> mAList;
    }

    /**
     * Caches the row's subviews so recycled rows skip findViewById.
     */
    class ViewHolder  {
        View Content;
        ImageView iv;
        TextView tv;
        TextView dv;
    }

    class MyOnStateChangeListener implements SlideLayout.OnStateChangeListener {
        @Override
        public void onOpen(SlideLayout slideLayout) {
            // Opening a row records it, closes every row recorded earlier, and leaves it as the
            // only member of sets.
            CustomCmdFilelistActivity.this.slideLayout = slideLayout;
            if (sets.size() > 0) {
                for (SlideLayout layout : sets) {
                    layout.closeMenu();
                    sets.remove(layout);
                }
            }

            sets.add(slideLayout);

        }

        @Override
        public void onMove(SlideLayout layout) {
            // Dragging a different row closes the one that is currently open.
            if (slideLayout != null && slideLayout != layout) {
                slideLayout.closeMenu();
            }
        }

        @Override
        public void onClose(SlideLayout layout) {
            // Closing a row drops it from sets and clears slideLayout if it was the recorded open
            // row.
            if (sets.size() > 0) {
                sets.remove(layout);
            }
            if (slideLayout == layout) {
                slideLayout = null;
            }
        }

    }
}
