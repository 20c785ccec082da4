/*
 * Lets the user put together a custom dial and hand it back to the calling screen: pick a
 * background photo from the app's photo folder (or add one by camera or gallery, then crop it),
 * then pick a layout style and a text color. One ListView and one adapter show whatever mList
 * holds, and the three tab buttons swap mList between background, style and color entries and then
 * refresh. A new photo goes from the camera or gallery into takePhotoPath, then through the crop
 * screen started by the presenter (request 512), and finally into the preview and a reloaded list.
 * The confirm button is enabled only when the selected photo's pixel size equals the dial size
 * read from preferences. When enabled, it returns curDialBean in the result intent.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.R;
import com.quaritra.allbase.bluetooth.service.customerdial.CustomerDialConstants;
import com.quaritra.allbase.common.manager.PermissionManager;
import com.quaritra.allbase.common.utils.FileUtils;
import com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.CustomerDialBean;
import com.quaritra.allbase.view.activity.tools.actionsheet.ActionSheet;
import com.quaritra.allbase.view.activity.tools.actionsheet.ActionSheetListener;
import com.quaritra.allbase.view.base.BaseActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MakeDialActivity extends BaseActivity<IMakeDialActivity, MakeDialPresenter> implements IMakeDialActivity, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set in setInstance and cleared in removeInstance. initView, getBackGroundList, the adapter
     * constructor and the dialogs all use it as context or listener, so they depend on setInstance
     * having run first.
     */
    private static MakeDialActivity instance;

    /**
     * curTabIndex is 0 for background, 1 for style and 2 for color. curBackgroundIndex is the list
     * position of the chosen photo, and 0 means none has been picked yet. curClickIndex is the row
     * drawn as highlighted, and it is set to -1 whenever a tab is switched.
     */
    int curTabIndex = 0, curBackgroundIndex = 0, curClickIndex = 0;
    /**
     * The bean returned by the confirm button. The style and color tabs edit this same object in
     * place, so the chosen photo path is kept while style and color change.
     */
    private CustomerDialBean curDialBean;

    // 当前要适配表盘的形状、长、宽，形状为2时是方形
    int curNeedDialForm = 1, curNeedDialLength = 0, curNeedDialWidth = 0;

    @Override
    protected MakeDialPresenter createPresenter() {
        return new MakeDialPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_makedial;
    }

    BesServiceConfig mServiceConfig;
    @Override
    protected void initBeforeSetContent() {
        // 初始化
        mServiceConfig = new BesServiceConfig();
        mServiceConfig.setServiceUUID(BesSdkConstants.BES_WIFI_SERVICE_UUID);
        mServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_WIFI_CHARACTERISTIC_TX_UUID);
        mServiceConfig.setDescriptorUUID(BesSdkConstants.BES_WIFI_DESCRIPTOR_UUID);
        mServiceConfig.setTotaConnect(false);
        mServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);

        // Load the background list before any view exists so the adapter created in initView has
        // rows on first draw. A bean is only preselected when curBackgroundIndex is already above
        // 0.
        mList = getBackGroundList();
        if (curBackgroundIndex > 0) {
            curDialBean = mList.get(curBackgroundIndex);
        }
    }

    /**
     * Rows of whichever tab is active. The last entry is always an empty placeholder bean that
     * cannot be clicked, and in the background tab entry 0 is the add-photo tile.
     */
    List<CustomerDialBean> mList;

    TextView cur_dial_size;
    ImageView dial_show_image;
    LinearLayout dial_show_layout_number;
    LinearLayout dial_show_layout_icom;
    TextView dial_show_time_text;
    TextView dial_show_date_text;
    ListView list_view;
    Button dial_button;
    ImageView dial_tab_background_image;
    TextView dial_tab_background_text;
    ImageView dial_tab_style_image;
    TextView dial_tab_style_text;
    ImageView dial_tab_color_image;
    TextView dial_tab_color_text;
    TextView photo_resolution;

    MakeDialAdapter mAdapter;

    @Override
    protected void bindView() {
        cur_dial_size = findViewById(R.id.cur_dial_size);
        dial_show_image = findViewById(R.id.image_item);
        dial_show_layout_number = findViewById(R.id.function_item_bottom);
        dial_show_layout_icom = findViewById(R.id.function_item_icon);
        dial_show_time_text = findViewById(R.id.date_textview_bottom);
        dial_show_date_text = findViewById(R.id.time_textview_bottom);
        list_view = findViewById(R.id.list_view);
        dial_button = findViewById(R.id.dial_button);
        dial_tab_background_image = findViewById(R.id.dial_tab_background_image);
        dial_tab_background_text = findViewById(R.id.dial_tab_background_text);
        dial_tab_style_image = findViewById(R.id.dial_tab_style_image);
        dial_tab_style_text = findViewById(R.id.dial_tab_style_text);
        dial_tab_color_image = findViewById(R.id.dial_tab_color_image);
        dial_tab_color_text = findViewById(R.id.dial_tab_color_text);
        photo_resolution = findViewById(R.id.photo_resolution);
    }

    @Override
    protected void initView() {
        //初始化标题
        tv_title.setText("CHOOSE DIAL");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mAdapter = new MakeDialAdapter();

        // The crop size comes from preferences, with defaults of form 2 (square), length 380 and
        // width 320. With the defaults, the header reads the square label followed by 380x320.
        curNeedDialForm = (int) SPHelper.getPreference(instance, "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY", 2);
        curNeedDialLength = (int) SPHelper.getPreference(instance, "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY", 380);
        curNeedDialWidth = (int) SPHelper.getPreference(instance, "CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY", 320);
        cur_dial_size.setText(getString(R.string.current_dial_size) + " " + getString(curNeedDialForm == 2 ? R.string.form_square : R.string.form_circle) + " " + curNeedDialLength + "x" + curNeedDialWidth);

        list_view.setSelector(new ColorDrawable(Color.TRANSPARENT));
        list_view.setAdapter(mAdapter);
        list_view.setOnItemClickListener(instance);
        dial_button.setOnClickListener(instance);
        // The background tab starts highlighted to match the initial curTabIndex of 0.
        dial_tab_background_image.setImageResource(R.drawable.dial_background_press);
        dial_tab_background_text.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        dial_tab_background_image.setOnClickListener(instance);
        dial_tab_style_image.setOnClickListener(instance);
        dial_tab_color_image.setOnClickListener(instance);
        // 初始化图片拍照保存路径
        takePhotoPath = new FileUtils(instance).getFilesDir("dialphoto.png", "CustomerDial/Cache");
    }

    @Override
    protected void setInstance() {
        instance = this;
    }

    @Override
    protected void removeInstance() {
        instance = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, so the branches below only run with a
        // successful result.
        if (resultCode != RESULT_OK) return;
        // The camera has already written the image to takePhotoPath through EXTRA_OUTPUT, so
        // cropping can start at once.
        if (requestCode == 737) { // 拍照
            mPresenter.cropPhoto(instance, 512);
        } else if (requestCode == 738) { // 从相册选取
            // Resolve the picked URI to a file path through the DATA column, then copy that file
            // into takePhotoPath in 1024-byte chunks. This way the crop step always reads the same
            // file, whether the photo came from the camera or the gallery. Any exception is
            // printed, and cropping is not started.
            Cursor cursor = null;
            InputStream inputStream = null;
            FileOutputStream fs = null;
            try {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String srcPath = cursor.getString(columnIndex);
                cursor.close();
                // 保存到指定路径
                inputStream = new FileInputStream(srcPath);
                fs = new FileOutputStream(takePhotoPath);
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = inputStream.read(buffer)) > 0) { //循环从输入流读取 buffer字节
                    fs.write(buffer, 0, byteCount); //将读取的输入流写入到输出流
                }
                fs.flush();
                fs.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                if (cursor != null) cursor.close();
                closeQuietly(inputStream);
                closeQuietly(fs);
            }
            // 裁剪图片
            mPresenter.cropPhoto(instance, 512);
        } else if (requestCode == 512) { // 裁剪图片，然后显示
            // The crop screen returns the cropped file path under this key. The preview shows that
            // file, and the background list is rebuilt from the photo folder and redrawn.
            String cutPhotoPath = data.getStringExtra("CUSTOMER_DIAL_CROP_PHOTO_PATH_KEY");
            Bitmap cacheBitmap = BitmapFactory.decodeFile(cutPhotoPath);
            dial_show_image.setImageBitmap(cacheBitmap);
            mList = getBackGroundList();
            // The rebuilt list may shift rows, so the earlier selection is cleared.
            curDialBean = null;
            curBackgroundIndex = 0;
            curClickIndex = -1;
            dial_button.setText(getText(R.string.current_dial));
            dial_button.setBackground(getDrawable(R.drawable.ota_button_bg_press));
            dial_button.setEnabled(false);
            mAdapter.refresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The confirm button returns curDialBean under CUSTOMER_DIAL_CHOOSE_DIAL_KEY and closes
        // the screen. The three tab icons map to tab indexes 0, 1 and 2.
        switch (v.getId()) {
            case R.id.dial_button:
                // 返回并传递所选表盘
                Intent intent = new Intent();
                intent.putExtra("CUSTOMER_DIAL_CHOOSE_DIAL_KEY", curDialBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.dial_tab_background_image:
                onTabClick(0);
                break;
            case R.id.dial_tab_style_image:
                onTabClick(1);
                break;
            case R.id.dial_tab_color_image:
                onTabClick(2);
                break;
            default:
                break;
        }
    }

    /**
     * A background list of size 2 holds only the add tile and the trailing placeholder, which
     * means no photo is saved yet. In that case, or when no bean is selected, switching tabs is
     * refused with a toast. The style and color lists both copy curDialBean's path, so they need a
     * selection.
     */
    private void onTabClick(int index) {
        if (getBackGroundList().size() == 2 || curDialBean == null) {
            showToast(R.string.choose_dial);
            return;
        }
        // Clear the highlight, reset all three tab icons and texts, then highlight only the chosen
        // tab and load its list.
        curClickIndex = -1;
        curTabIndex = index;
        dial_tab_background_image.setImageResource(R.drawable.dial_background);
        dial_tab_background_text.setTextColor(ContextCompat.getColor(this, R.color.black));
        dial_tab_style_image.setImageResource(R.drawable.dail_style);
        dial_tab_style_text.setTextColor(ContextCompat.getColor(this, R.color.black));
        dial_tab_color_image.setImageResource(R.drawable.dial_color);
        dial_tab_color_text.setTextColor(ContextCompat.getColor(this, R.color.black));
        if (curTabIndex == 0) {
            dial_tab_background_image.setImageResource(R.drawable.dial_background_press);
            dial_tab_background_text.setTextColor(ContextCompat.getColor(this, R.color.title_color));
            mList = getBackGroundList();
        } else if (curTabIndex == 1) {
            dial_tab_style_image.setImageResource(R.drawable.dail_style_press);
            dial_tab_style_text.setTextColor(ContextCompat.getColor(this, R.color.title_color));
            mList = getStyleList();
        } else if (curTabIndex == 2) {
            dial_tab_color_image.setImageResource(R.drawable.dial_color_press);
            dial_tab_color_text.setTextColor(ContextCompat.getColor(this, R.color.title_color));
            mList = getColorList();
        }
        mAdapter.refresh();
    }

    // 表盘背景图片
    private List<CustomerDialBean> getBackGroundList() {
        List<CustomerDialBean> list = new ArrayList<>();
        CustomerDialBean mDialBean = new CustomerDialBean();
        list.add(mDialBean);
        String filepath = instance.getExternalFilesDir("").getAbsolutePath() + "/CustomerDial/Photo";
        File photoPathFile = new File(filepath);
        // The folder is created when missing, so listFiles is called on an existing directory.
        if (!photoPathFile.exists()) photoPathFile.mkdirs();
        File[] photoFileLists = photoPathFile.listFiles();
        for (int i = 0; i < photoFileLists.length; i++) {
            mDialBean = new CustomerDialBean();
            mDialBean.setBackground(i + 1);
            mDialBean.setPath(photoFileLists[i].getAbsolutePath());
            list.add(mDialBean);
        }
        mDialBean = new CustomerDialBean();
        list.add(mDialBean);
        return list;
    }

    // 样式
    private List<CustomerDialBean> getStyleList() {
        List<CustomerDialBean> list = new ArrayList<>();
        CustomerDialBean mDialBean;
        for (int i = 0; i < 2; i++) {
            mDialBean = new CustomerDialBean();
            mDialBean.setPath(curDialBean.getPath());
            mDialBean.setStyle(i);
            mDialBean.setColor(0);
            list.add(mDialBean);
        }
        mDialBean = new CustomerDialBean();
        list.add(mDialBean);
        return list;
    }

    // 颜色
    private List<CustomerDialBean> getColorList() {
        List<CustomerDialBean> list = new ArrayList<>();
        CustomerDialBean mDialBean;
        for (int i = 0; i < CustomerDialConstants.CUSTOM_DIAL_COLORS.length - 1; i++) {
            mDialBean = new CustomerDialBean();
            mDialBean.setPath(curDialBean.getPath());
            mDialBean.setStyle(1);
            mDialBean.setColor(i);
            list.add(mDialBean);
        }

        mDialBean = new CustomerDialBean();
        list.add(mDialBean);
        return list;
    }

    protected void showToast(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The trailing placeholder is ignored. In the background tab, row 0 opens the photo-source
     * sheet and any other row selects that photo. In the style and color tabs the clicked position
     * is written into curDialBean as the style or the color. After that, the preview and the
     * confirm button are updated to match.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 最后一个不能点击
        if (position == mList.size() - 1) return;
        if (curTabIndex == 0) {
            if (position == 0) {
                showActionSheet();
                return;
            } else {
                curBackgroundIndex = position;
                curDialBean = mList.get(curBackgroundIndex);
                Bitmap bitmap = BitmapFactory.decodeFile(curDialBean.getPath());
                // The resolution is shown as height first, then width.
                photo_resolution.setText(bitmap.getHeight() + " * " + bitmap.getWidth());
                dial_show_image.setImageBitmap(bitmap);
            }
        } else if (curTabIndex==1) {
            curDialBean.setStyle(position);
        } else if (curTabIndex==2) {
            curDialBean.setColor(position);
        }
        // Style 0 previews the icon layout. Any other style previews the number layout, with the
        // time and date tinted by the chosen color when the color index is not negative.
        if (curDialBean.getStyle() == 0) {
            dial_show_layout_icom.setVisibility(View.VISIBLE);
            dial_show_layout_number.setVisibility(View.GONE);
        } else {
            dial_show_layout_icom.setVisibility(View.GONE);
            dial_show_layout_number.setVisibility(View.VISIBLE);
            if (curDialBean.getColor()>-1) {
                dial_show_time_text.setTextColor(Color.parseColor(CustomerDialConstants.CUSTOM_DIAL_COLORS[curDialBean.getColor()])); // 颜色
                dial_show_date_text.setTextColor(Color.parseColor(CustomerDialConstants.CUSTOM_DIAL_COLORS[curDialBean.getColor()])); // 颜色
            }
        }
        // Set before refresh so that getView draws the highlight on this row.
        curClickIndex = position;
        mAdapter.refresh();
        // 只有尺寸与当前表盘一致的图片才能被选用
        Bitmap bitmap = BitmapFactory.decodeFile(curDialBean.getPath());
        if (bitmap.getHeight() == curNeedDialLength && bitmap.getWidth() == curNeedDialWidth) {
            dial_button.setText(getText(R.string.choose_dial));
            dial_button.setBackground(getDrawable(R.drawable.ota_button_bg));
            dial_button.setEnabled(true);
        } else {
            dial_button.setText(getText(R.string.current_dial));
            dial_button.setBackground(getDrawable(R.drawable.ota_button_bg_press));
            dial_button.setEnabled(false);
        }
    }

    /**
     * Offers two sources: item 0 asks for camera permission and then takes a photo, and item 1
     * opens the gallery picker. Showing the sheet is posted to the UI thread.
     */
    private void showActionSheet() {
        final ActionSheet actionSheet = new ActionSheet(instance, new String[]{getString(R.string.action_sheet_item0), getString(R.string.action_sheet_item1)}, new ActionSheetListener() {
            @Override
            public void didSelectItem(int index) {
                if (index == 0) { // 现场拍照
                    requestPermissionForCamera();
                } else if (index == 1) { // 从相册选取
                    startChoosePhoto();
                }
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                actionSheet.show();
            }
        });
    }

    // 动态请求相机权限
    private void requestPermissionForCamera() {
        // The camera only starts once CAMERA permission is granted. Denial and errors leave the
        // screen unchanged.
        PermissionManager.getInstance().requestPermissions(MakeDialActivity.this, new PermissionManager.PermissionUtilListener() {
            @Override
            public void onGranted() {
                startTakePhoto();
            }

            @Override
            public void onUngranted(String s) {
            }

            @Override
            public void onError(String s) {
            }
        }, Manifest.permission.CAMERA);
    }

    private String takePhotoPath;

    /**
     * Any earlier photo at takePhotoPath is deleted first, so the file found after capture comes
     * from this shot. If external storage is not mounted, the method shows a toast and returns
     * without launching anything.
     */
    private void startTakePhoto() {
        File takePhotoFile = new File(takePhotoPath);
        if (takePhotoFile.exists()) takePhotoFile.delete();
        // 判断sdcard卡的 是否准备可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
            return;
        }
        Uri imageUri;
        // From Android N on, the target is shared as a FileProvider content URI under the given
        // authority, and earlier versions use a plain file URI. The write-grant flag lets the
        // camera app write to that URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.makedial.FileProvider", new File(takePhotoPath));
        } else {
            imageUri = Uri.fromFile(new File(takePhotoPath));
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 指定图像将写入到Uri
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request 737 is handled in onActivityResult by going straight to cropping.
        startActivityForResult(cameraIntent, 737);
    }

    private void startChoosePhoto() {
        // Request 738 is handled in onActivityResult, which copies the picked image into
        // takePhotoPath.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 738);
    }

    /**
     * Reads the outer mList on every call, so replacing mList and calling refresh is all a tab
     * switch needs to change the rows.
     */
    class MakeDialAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MakeDialAdapter() {
            mInflater = LayoutInflater.from(instance);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            CustomerDialBean bean = mList.get(position);
            // Rows are recycled, and the child views are looked up once and cached in a ViewHolder
            // stored as the row's tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.make_dial_list_item, parent, false);
                holder = new ViewHolder();
                holder.image_item = convertView.findViewById(R.id.image_item);
                holder.image_item_big = convertView.findViewById(R.id.image_item_big);
                holder.function_item_bottom = convertView.findViewById(R.id.function_item_bottom);
                holder.date_textview_bottom = convertView.findViewById(R.id.date_textview_bottom);
                holder.time_textview_bottom = convertView.findViewById(R.id.time_textview_bottom);
                holder.function_item_icon = convertView.findViewById(R.id.function_item_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A recycled row may still show an older image, so the last row clears its image and
            // the add tile in the background tab overrides it with the add-photo icon.
            if (bean.getPath().length() > 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(bean.getPath());
                holder.image_item.setImageBitmap(bitmap);
            }
            if (position == mList.size() - 1) {
                holder.image_item.setImageResource(0);
            }
            if (curTabIndex == 0 && position == 0) {
                holder.image_item.setImageResource(R.drawable.customer_dial_add_photo);
            }
            // The highlight is hidden by default and shown only on curClickIndex, and only once a
            // background has been chosen. It is never shown on the add tile.
            holder.image_item_big.setVisibility(View.INVISIBLE);
            if (curBackgroundIndex > 0) {
                if (curClickIndex == position) {
                    holder.image_item_big.setVisibility(View.VISIBLE);
                }
            }
            if (curTabIndex == 0 && position == 0) {
                holder.image_item_big.setVisibility(View.INVISIBLE);
            }
            // A negative style or color hides both overlays. Otherwise style 0 shows the icon row
            // and any other style shows the number row.
            if (bean.getStyle() < 0 || bean.getColor() < 0) {
                holder.function_item_icon.setVisibility(View.GONE);
                holder.function_item_bottom.setVisibility(View.GONE);
            } else if (bean.getStyle() == 0) {
                holder.function_item_icon.setVisibility(View.VISIBLE);
                holder.function_item_bottom.setVisibility(View.GONE);
            } else {
                holder.function_item_icon.setVisibility(View.GONE);
                holder.function_item_bottom.setVisibility(View.VISIBLE);
            }
            // In the color tab each row is tinted with the color at its own position, which
            // matches the color index set in getColorList.
            if (curTabIndex == 2) {
                holder.date_textview_bottom.setTextColor(Color.parseColor(CustomerDialConstants.CUSTOM_DIAL_COLORS[position]));
                holder.time_textview_bottom.setTextColor(Color.parseColor(CustomerDialConstants.CUSTOM_DIAL_COLORS[position]));
            }
            return convertView;
        }

        public void refresh() {
            notifyDataSetChanged();
        }
    }

    /**
     * Child views of one list row, kept on the row via setTag so that recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        ImageView image_item;
        View image_item_big;
        LinearLayout function_item_bottom;
        LinearLayout function_item_icon;
        TextView date_textview_bottom;
        TextView time_textview_bottom;
    }
}
