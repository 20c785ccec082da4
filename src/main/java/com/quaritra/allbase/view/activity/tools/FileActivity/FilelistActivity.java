/*
 * Lists the entries of a folder in the app's external storage and lets the user open subfolders,
 * pick a file, or swipe a row to delete it. A new thread scans the folder and posts its list to
 * mHandler, which refills mList and then creates or refreshes MyFileAdapter; the adapter holds
 * that same list object. Picking a file finishes the activity with result code 1282 and the path
 * and name as extras. MyOnStateChangeListener tracks opened SlideLayout rows in the shared sets
 * and slideLayout fields so that opening or dragging one row closes the others. bindView must
 * create the Handler and find the ListView before any scan starts.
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;
import com.quaritra.allbase.common.utils.LogUtils;
import com.quaritra.allbase.common.utils.SlideLayout;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FilelistActivity extends BaseActivity<IFilelistActivity, FilelistPresenter> implements IFilelistActivity  , AdapterView.OnItemClickListener {
    /**
     * Starts as the app's external files root with a trailing slash and is replaced by the
     * intent's folder path when one is given; it is only printed and never used to choose the
     * folder to scan.
     */
    String sdRootPath;
    /**
     * Holds the folder last opened: the Logfiles directory at start, then each folder the user
     * taps.
     */
    private File currentFile;
    private static final String TAG = "FilelistActivity";
    /**
     * Static reference that setInstance sets and removeInstance clears.
     */
    private static FilelistActivity instance;
    private FilelistActivity mContext;
    private ListView mListView;
    private Handler mHandler;
    /**
     * Backing list of the screen; MyFileAdapter keeps this same object, so refilling it here
     * changes what the list shows once notifyDataSetChanged runs.
     */
    private ArrayList<FileEntity> mList;
    private MyFileAdapter mAdapter;
    public  String cur_title="FILES";

    @Override
    protected FilelistPresenter createPresenter() {
        return new FilelistPresenter();
    }

    @Override
    protected void initBeforeSetContent() {

    }

    @Override
    protected void bindView() {
        // Created before any scan so the worker thread in findAllFiles has a handler to post to;
        // with no Looper argument it uses the looper of the thread running bindView.
        mHandler=new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Message 1 means mList has just been refilled: the first time, it builds the
                // adapter over mList and attaches it; after that it only tells the existing
                // adapter to redraw.
                if (msg.what==1)
                {
                    if (mAdapter==null)
                    {
                        Log.i(TAG, "handleMessage: -111");
                        mAdapter=new MyFileAdapter(mContext,mList);
                        mListView.setAdapter(mAdapter);
                        Log.i(TAG, "handleMessage: mListView-"+mListView);
                   }
                    else
                    {
                        Log.i(TAG, "handleMessage: -2222");

                        mAdapter.notifyDataSetChanged();
                    }
                }

            }
        };
        mListView=(ListView)findViewById(R.id.filename);
        mContext=this;
        mList=new ArrayList<>();
        sdRootPath=mContext.getExternalFilesDir("").getAbsolutePath()+"/";
        currentFile = this.getExternalFilesDir("Logfiles");


        System.out.println(sdRootPath);
        // initView needs mListView to be found already, since it attaches the row click listener
        // to it.
        initView();
        Intent intent=getIntent();
        // A caller may pass a folder under this key; without it, findAllFiles falls back to the
        // Logfiles directory.
        String path=intent.getStringExtra("CHOOSE_FILE_FOLDER_INTENT_KEY");
        if (path!=null)
        {
            sdRootPath=path;
            getData(path);

        }
        else
        {
            getData(null);
        }

    }



    /**
     * Each call scans on its own new thread, keeping file I/O off the caller's thread; if calls
     * overlap, each posts its own result and the last one posted is what stays on screen.
     */
    private void getData(final String path) {
        new Thread()
        {
            public void run() {
                super.run();
                findAllFiles(path);
            }
        }.start();
    }
    /**
     * Builds a fresh entry list for path, or for the Logfiles external directory when path is
     * null, and leaves mList alone on the scanning thread.
     */
    public void findAllFiles(String path) {
        final ArrayList<FileEntity> newList = new ArrayList<>();
        File folder;
        File file=this.getExternalFilesDir("Logfiles");

        if (path!=null)
        {
            folder = new File(path);
        } else {
            folder = file;

        }

        //获取子目录和文件目录列表
        File[] files = folder.listFiles();

        //判断文件目录是否不为空
        if (files != null && files.length > 0)
        {
            //遍历所有文件目录
            for (int i = 0; i < files.length; i++) {
                //通过实例化文件实体类
                FileEntity fileEntity = new FileEntity();
                //判断文件实体类对象是否为文件夹
                if (files[i].isDirectory()) {
                    //设置FileType值为文件夹
                    fileEntity.setFileType(FileEntity.Type.FLODER);
                } else {
                    //设置FileType值为文件
                    fileEntity.setFileType(FileEntity.Type.FILE);
                }
                //获取文件名并且添加到fileEntity的fileName属性中
                fileEntity.setFileName(files[i].getName().toString());
                //获取文件路径并且添加到fileEntity的filePath属性中
                fileEntity.setFilePath(files[i].getAbsolutePath());
                //获取文件大小并且添加到fileEntity的fileSize属性中
                fileEntity.setFileSize(files[i].length() + "");
                //将实例化对象添加到新定义的集合中
                newList.add(fileEntity);
            }
        }
        // The swap and the refresh message both run on the handler's thread in that order, so the
        // adapter never sees a half-filled list; an unreadable or missing folder (listFiles gives
        // null) still posts and leaves the screen empty.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                mList.addAll(newList);
                mHandler.sendEmptyMessage(1);
            }
        });
        //1.启动一个消息到主线程上

    }


    @Override
    public void initView() {
        inittoolbar(cur_title);

        // A tap on a folder rescans that folder in place; a tap on a file ends the screen with the
        // file's path and name as the result.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Log.i(TAG, "onItemClick: +1");
                final FileEntity entity = mList.get(position);
                if (entity.getFileType() == FileEntity.Type.FLODER) {
                    Log.i(TAG, "onItemClick: +++floder");
                   currentFile=new File(entity.getFilePath());
                    getData(entity.getFilePath());

                } else if (entity.getFileType() == FileEntity.Type.FILE) {

                    // setResult comes before finish so the caller receives code 1282 with the
                    // getFilePath and getFileName extras.
                    FilelistActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "onItemClick: +++file");
                            Intent it = new Intent();
                            it.putExtra("getFilePath", entity.getFilePath());
                            it.putExtra("getFileName", entity.getFileName());
                            Log.i(TAG, "getFilePath: " + entity.getFilePath());
                            Log.i(TAG, "getFileName: " + entity.getFileName());
                            setResult(1282,it);
                            FilelistActivity.this.finish();
                            ActivityUtils.showToast(entity.getFilePath());
                        }


                    });

                }
            }
        });

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 获取实例
     */
    @Override
    protected void setInstance() {
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar back arrow closes the screen; the event is still passed on to the
        // superclass.
        if (item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Stores a row's child views on the row through setTag so recycled rows skip findViewById.
     */
    class ViewHolder {
        View content;
        ImageView icon;
        TextView nameText;
        TextView deleteButton;
    }
    /**
     * Adapter over the shared mList; it also deletes entries and hooks each row's SlideLayout into
     * MyOnStateChangeListener.
     */
    class MyFileAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        private ArrayList<FileEntity> mAList;
        private Context mContext;



        public MyFileAdapter(FilelistActivity mContext, ArrayList<FileEntity> mList) {
            this.mContext=mContext;
            this.mAList=mList;
            mInflater= LayoutInflater.from(mContext);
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
            // The position serves as the id, so ids shift when entries are removed.
            return position;
        }




        @Override
        public int getItemViewType(int position) {
            // Type 0 is a folder and type 1 a file; because getViewTypeCount returns 2, ListView
            // reuses a row only for a row of the same type.
            if (mAList.get(position).getFileType() == FileEntity.Type.FLODER)
                return 0;
            else
                return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
        /**
         * Lists only the direct children of path as entries; a null or empty path, or a folder
         * that listFiles cannot read, gives an empty list.
         */
        public ArrayList<FileEntity> findAllFolderFiles(String path) {
            //文件目录
            ArrayList<FileEntity> CSV_file=new ArrayList<>();
            CSV_file.clear();

            if (path!=null&&!path.equals(""))
            {
                //获取子目录和文件目录列表
                File  folder = new File(path);
                File[] files = folder.listFiles();
                //判断文件目录是否不为空
                if (files != null && files.length > 0) {
                    //遍历所有文件目录
                    for (int i = 0; i < files.length; i++) {
                        //通过实例化文件实体类
                        FileEntity fileEntity = new FileEntity();
                        //判断文件实体类对象是否为文件夹
                        if (files[i].isDirectory()) {
                            //设置FileType值为文件夹
                            fileEntity.setFileType(FileEntity.Type.FLODER);
                        } else {
                            //设置FileType值为文件
                            fileEntity.setFileType(FileEntity.Type.FILE);
                        }
                        //获取文件名并且添加到fileEntity的fileName属性中
                        fileEntity.setFileName(files[i].getName().toString());
                        //获取文件路径并且添加到fileEntity的filePath属性中
                        fileEntity.setFilePath(files[i].getAbsolutePath());
                        //获取文件大小并且添加到fileEntity的fileSize属性中
                        fileEntity.setFileSize(files[i].length() + "");
                        //将实例化对象添加到新定义的集合中
                        CSV_file.add(fileEntity);

                    }
                }
            }

            return CSV_file;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            final int type = getItemViewType(position);
            final FileEntity entity = mAList.get(position);
            // Both types inflate the same layout; only the icon and label set further down differ.
            if (view == null) {

                holder = new ViewHolder();
                switch (type) {
                    case 0:
                        view = mInflater.inflate(R.layout.item_file_list, viewGroup, false);
                        holder.content = view.findViewById(R.id.content);
                        holder.icon = (ImageView) view.findViewById(R.id.item_imageview);
                        holder.nameText = (TextView) view.findViewById(R.id.file_name);
                        holder.deleteButton = (TextView) view.findViewById(R.id.delete_button);
                        break;
                    case 1:
                        view = mInflater.inflate(R.layout.item_file_list, viewGroup, false);
                        holder.content = view.findViewById(R.id.content);
                        holder.icon = (ImageView) view.findViewById(R.id.item_imageview);
                        holder.nameText = (TextView) view.findViewById(R.id.file_name);
                        holder.deleteButton = (TextView) view.findViewById(R.id.delete_button);
                        break;

                }
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Listeners are attached again on every bind, so a recycled row acts on its current
            // position and entry.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "onItemClick: +1");
                    final FileEntity entity = mList.get(position);
                    if (entity.getFileType() == FileEntity.Type.FLODER) {
                        Log.i(TAG, "onItemClick: +++floder");
                        currentFile=new File(entity.getFilePath());
                        getData(entity.getFilePath());

                    } else if (entity.getFileType() == FileEntity.Type.FILE) {

                        FilelistActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "onItemClick: +++file");
                                Intent it = new Intent();
                                it.putExtra("getFilePath", entity.getFilePath());
                                it.putExtra("getFileName", entity.getFileName());
                                Log.i(TAG, "getFilePath: " + entity.getFilePath());
                                Log.i(TAG, "getFileName: " + entity.getFileName());
                                setResult(1282,it);
                                FilelistActivity.this.finish();
                                ActivityUtils.showToast(entity.getFilePath());
                            }


                        });

                    }
                }
            });
            // Deleting a folder first removes each direct child, with subfolders emptied
            // depth-first by deleteRecursive, because File.delete fails on a non-empty directory.
            // Example: folder A holding b.txt and c/d.txt gives children b.txt and c; d.txt and
            // then c are removed, and A itself is deleted below.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's parent is taken to be the row's SlideLayout, and its menu is
                    // closed before the row can disappear.
                    SlideLayout layout = (SlideLayout) v.getParent();
                    layout.closeMenu();

                    File file=new File(entity.getFilePath());
                    Log.i(TAG, "onClick: delete"+entity.getFilePath());
                    Log.i(TAG, "onClick: ---"+type);
                    if (type==0)
                    {
                        Log.i(TAG, "onClick: type 0 ");
                        ArrayList<FileEntity> folderList=findAllFolderFiles(entity.getFilePath());
                        Log.i(TAG, "onClick:--------"+folderList.size());
                        for (int i=0;i<folderList.size();i++)
                        {
                            String path=folderList.get(i).getFilePath();
                            File inner_file=new File(path);
                            if (inner_file.exists())
                            {
                                deleteRecursive(inner_file);
                            }
                        }
                    }
                    if (file.exists())
                    {
                        file.delete();
                    }
                    // The entry leaves mList only when the file is really gone, so a failed delete
                    // keeps the row on screen.
                    if (!file.exists())
                    {
                        mList.remove(entity);
                        notifyDataSetChanged();
                    }

                }
            });
            // Folders show a folder icon and their full path; files show a file icon and only
            // their name.
            switch (type) {
                case 0:
                    //文件夹
                    holder.icon.setImageResource(R.drawable.documents);
                    holder.nameText.setText(entity.getFilePath());
                    break;
                case 1:
                    //文件
                    holder.icon.setImageResource(R.drawable.file);
                    holder.nameText.setText(entity.getFileName());
                    break;
                default:
                    break;
            }

            ((SlideLayout) view).setOnStateChangeListener(new MyOnStateChangeListener());
            // The row root was cast to SlideLayout just above, so the item_file_list layout needs
            // one as its root.
            return view;
        }
}
    /**
     * Deletes children before their parent and returns only whether f itself was removed; failures
     * on children are not reported.
     */
    private static boolean deleteRecursive(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteRecursive(c);
            }
        }
        return f.delete();
    }
    /**
     * Writes through LogUtils.e_write only when WRITE_EXTERNAL_STORAGE is granted; otherwise the
     * message is dropped.
     */
    protected void LOG(String sting)
    {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)
        {
            LogUtils.e_write(TAG,""+ sting);
        }

    }
    /**
     * Coordinates swipe rows through the activity's shared slideLayout and sets fields.
     */
    class MyOnStateChangeListener implements SlideLayout.OnStateChangeListener{
        @Override
        public void onOpen(SlideLayout layout) {

            //已经打开的SlideLayout
            slideLayout = layout;
            // Closes and forgets the rows recorded as open before recording this one.
            if (sets.size() > 0) {
                for (SlideLayout l : sets) {
                    l.closeMenu();
                    sets.remove(l);
                }
            }
            sets.add(layout);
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
            // Closing drops the row from sets and clears slideLayout if that row was the open one.
            if (sets.size() > 0) {
                sets.remove(layout);
            }
            if (slideLayout == layout) {
                slideLayout = null;
            }
        }
    }
    private Set<SlideLayout> sets = new HashSet<>();//保证同一时间只有一个菜单被打开
    /**
     * The row opened last, or null after it closes.
     */
    public SlideLayout slideLayout = null;

    @Override
    protected int getContentViewId() {
        // This layout must contain the ListView with id filename that bindView looks up.
        return R.layout.file_list;
    }
}
