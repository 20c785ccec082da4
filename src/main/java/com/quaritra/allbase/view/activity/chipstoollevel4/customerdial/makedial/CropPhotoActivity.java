/*
 * Lets the user drag a photo under a crop frame, cut it as a rectangle or a circle, and return the
 * saved PNG's path. onCreate loads the cached photo with its EXIF rotation applied and restores
 * shape and size from shared preferences. The radio group and the text fields edit those values,
 * and the save-setting button checks and stores them for CropPhotoBgView to redraw. On confirm,
 * the image view's dragged position picks the source rectangle. The crop is scaled to the stored
 * width by length, masked to a circle if needed, saved under a time-based name, passed to
 * ImageMagic, and its path is returned with RESULT_OK.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.customerdial.makedial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.d3dsdk.ImageMagic;
import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropPhotoActivity extends AppCompatActivity implements
        View.OnTouchListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {
    CropPhotoBgView crop_photo_bg;
    ImageView crop_photo_image;
    /**
     * Last raw touch position. It moves on every non-zero drag step, so each step applies only the
     * new delta.
     */
    private int sx, sy;
    RadioGroup form_radio_group;
    TextView cur_data_name_0,crop_photo_symbol,cur_data_name_1;
    EditText cur_data_0,cur_data_1;
    Button button_cancel,button_sure;
    /**
     * Photo that the crop reads. On confirm it is loaded again from disk rather than taken from
     * the image view.
     */
    String takePhotoPath;
    Button crop_photo_save_setting;
    /**
     * Display width and the photo height scaled to it. Both are set only in toRectBitmap.
     */
    private float imageW;
    private float imageH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropphoto);
        form_radio_group=(RadioGroup) findViewById(R.id.form_radio_group);
        form_radio_group.setOnCheckedChangeListener(this);
        cur_data_name_0=(TextView) findViewById(R.id.cur_data_name_0);
        crop_photo_symbol=(TextView) findViewById(R.id.crop_photo_symbol);
        cur_data_name_1=(TextView) findViewById(R.id.cur_data_name_1);
        cur_data_0=(EditText) findViewById(R.id.cur_data_0);
        cur_data_0.addTextChangedListener(this);
        cur_data_1=(EditText) findViewById(R.id.cur_data_1);
        cur_data_1.addTextChangedListener(this);
        crop_photo_save_setting=(Button) findViewById(R.id.crop_photo_save_setting);
        crop_photo_save_setting.setOnClickListener(this);
        crop_photo_bg=(CropPhotoBgView) findViewById(R.id.crop_photo_bg);
        crop_photo_image=(ImageView) findViewById(R.id.crop_photo_image);
        // Form 2 means rectangle and 1 means circle. The defaults are rectangle, length 380 and
        // width 320. CropPhotoBgView reads the same keys.
        int cut_pic_x= (int) SPHelper.getPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY",2);
        int cut_pic_end=(int)SPHelper.getPreference(this,"CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY",380);
        cur_data_0.setText(cut_pic_end+"");
        int cut_pic_width=(int)SPHelper.getPreference(this,"CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY",320);
        cur_data_1.setText(cut_pic_width+"");
        refreshUI(cut_pic_x);
        FileUtils fileUtils=new FileUtils(this);
        takePhotoPath=fileUtils.getFilesDir("dialphoto.png","CustomerDial/Cache");
        // Rotated by its EXIF orientation, so the preview and the later crop use the same upright
        // pixels.
        Bitmap bitmap= loadBitmap(takePhotoPath,true);
        crop_photo_image.setImageBitmap(bitmap);
        crop_photo_image.setOnTouchListener(this);
        button_cancel=(Button) findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(this);
        button_sure=(Button) findViewById(R.id.button_sure);
        button_sure.setOnClickListener(this);
        // The button is hidden last because the setText calls above fire onTextChanged, and the
        // radio check inside refreshUI can fire onCheckedChanged, and both make it visible.
        crop_photo_save_setting.setVisibility(View.GONE);
    }

    /**
     * Stores the form at once, before save-setting is pressed, and shows the second size field
     * only for a rectangle. Any value other than 2 is treated as a circle and stored as 1.
     */
    private void refreshUI(int form_radio_id){
        if (form_radio_id==2){
            SPHelper.putPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY",2);
            form_radio_group.check(R.id.form_square);
            cur_data_name_0.setText(getText(R.string.crop_photo_data_name_length));
            crop_photo_symbol.setVisibility(View.VISIBLE);
            cur_data_1.setVisibility(View.VISIBLE);
            cur_data_name_1.setVisibility(View.VISIBLE);
        }else {
            SPHelper.putPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY",1);
            form_radio_group.check(R.id.form_circle);
            cur_data_name_0.setText(getText(R.string.crop_photo_data_name_diameter));
            crop_photo_symbol.setVisibility(View.GONE);
            cur_data_1.setVisibility(View.GONE);
            cur_data_name_1.setVisibility(View.GONE);
        }
    }


    /***
     * 加载图片（原始图片）
     * @param path
     * @return
     */
    public static Bitmap loadBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap;
    }

    /**
     * 加载图片
     *
     * @param path    路径名称
     * @param rotated 是否需要判断旋转
     */
    public static Bitmap loadBitmap(String path, boolean rotated) {
        if (rotated) {
            Bitmap bitmap = loadBitmap(path);
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Orientations other than the three plain rotations, such as mirrored ones, and a
            // failed EXIF read all leave the bitmap unrotated.
            int res = 0;
            if (exif != null) {
                res = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
            }
            switch (res) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    res = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    res = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    res = 270;
                    break;
                default:
                    res = 0;
                    break;
            }
            // A 90 or 270 degree turn swaps the sides, so a 4000x3000 bitmap becomes 3000x4000.
            if (res != 0) {
                Matrix matrix1 = new Matrix();
                matrix1.postRotate(res);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix1, true);
            }
            return bitmap;
        } else {
            return loadBitmap(path);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dragging moves the ImageView itself. toRectBitmap later turns its left and top into the
        // crop centre.
        if (v.getId() == R.id.crop_photo_image) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://点击事件
                    sx = (int) event.getRawX();
                    sy = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE://移动事件
                    int ex = (int) event.getRawX();
                    int ey = (int) event.getRawY();
                    // l is the x delta and r is the y delta since the last event.
                    int l = ex - sx, r = ey - sy;
                    // The anchor is updated before the bounds checks, so a step rejected below is
                    // dropped and not carried into the next event.
                    if (l != 0 || r != 0) {
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                    }
                    int l1 = crop_photo_image.getLeft();
                    int r1 = crop_photo_image.getRight();
                    int t1 = crop_photo_image.getTop();
                    int b1 = crop_photo_image.getBottom();
                    // Limits: left no less than -300, right no more than 300 past the view width,
                    // top no less than -300, and bottom no more than 600 past the view height. Any
                    // breach skips the whole step.
                    int left=l1 + l;
                    if (left<(-300)){
                        return false;
                    }
                    int right=r1 + l;
                    if (right>300+v.getWidth()){
                        return false;
                    }
                    int top=t1 + r;
                    if (top<(-300)){
                        return false;
                    }
                    int bottom=b1 + r;
                    if (bottom> 600+v.getHeight()){
                        return false;
                    }
                    crop_photo_image.layout(l1 + l, t1 + r, r1 + l, b1 + r);
                    break;
            }
        }
        // Returning true claims the gesture from ACTION_DOWN on, so later move events keep
        // arriving here.
        return true;
    }

    /**
     * 截取矩形区域图片
     *
     * @param bitmap
     * @return
     */
    public Bitmap toRectBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Log.i("TAG", "toRectBitmap: ------"+width);
        Log.i("TAG", "toRectBitmap: ------"+height);
        // Each preference is tripled and reduced by 60 to give half-sizes in source pixels. The
        // defaults give end 380*3-60=1080 and width_ 320*3-60=900, so the output is 1800 by 2160.
        int end_=(int)SPHelper.getPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY", 380);
        int width_=(int)SPHelper.getPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY", 320)*3-60;
        int end=end_*3-60;
            Bitmap outputBitmap = Bitmap.createBitmap(width_*2,
                    end*2, Bitmap.Config.RGB_565);
            // 创建输出图片
            Canvas canvas = new Canvas(outputBitmap); // 创建画布
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // The shown photo is taken as display-wide with its aspect kept. A 3000x4000 photo on
            // a 1080-wide display gives imageH 1440.
            imageW = wm.getDefaultDisplay().getWidth();
            imageH = imageW * height / width;
            // The crop centre is the photo centre shifted against the view's offset, converted
            // from screen to photo pixels. With that photo and left -100, changeX = 1500 +
            // 100*3000/1080 ≈ 1778.
            float changeX = width / 2 - (crop_photo_image.getLeft() * width / imageW);
            float changeY = height / 2 - (crop_photo_image.getTop() * height / imageH);
            // 下面这句是关键
            // 设置Xfermode 为SRC_IN
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The source rectangle can reach past the photo's edges. Output pixels with no source
            // stay at the new bitmap's zero fill, which is black.
            canvas.drawBitmap(bitmap, new Rect((int) (changeX - width_), (int) (changeY - end),
                            (int) (changeX + width_), (int) (changeY + end)),
                    new Rect(0, 0,  width_*2, end*2), paint);
            return outputBitmap;
    }
    /**
     * Cuts the centred square on the shorter side and paints it as a circle on white. RGB_565 has
     * no alpha, so the corners come out white. A 320x380 input gives a 320 square cut from y=30
     * with radius 160. A null input gives null.
     */
    private Bitmap getCircleBitmap(Bitmap image) {
        if (image == null)
            return null;
        int tempSize = Math.min(image.getWidth(), image.getHeight());
        Bitmap tempImage = Bitmap.createBitmap(image, (image.getWidth() - tempSize) / 2,
                (image.getHeight() - tempSize) / 2, tempSize, tempSize);
        Bitmap clipImage = Bitmap.createBitmap(tempSize, tempSize, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(clipImage);
        canvas.drawColor(getColor(R.color.white));
        Paint paint = new Paint();
        Shader shader = new BitmapShader(tempImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float radius = tempSize / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return clipImage;
    }
    /**
     * Stretches the whole image to width by x without keeping the aspect ratio. With the defaults
     * it maps 1800x2160 down to 320x380.
     */
    private Bitmap getFixedResolutionBitmap(Bitmap image,int width,int x) {
        Bitmap outputBitmap = Bitmap.createBitmap(width,
                x, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(outputBitmap); // 创建画布
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, new Rect(0, 0,  image.getWidth(), image.getHeight()),
                new Rect(0, 0,  width, x), paint);
        return outputBitmap;
    }
    /**
     * If writing throws an IOException, the partial file is deleted. The existence check in
     * onClick then closes the screen without a result. The stream is closed in every case.
     */
    private void saveBitmap(Bitmap finalBitmap,String image_path) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(image_path));
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            new File(image_path).delete();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_cancel:
               finish();
                break;
            case R.id.button_sure:
                //截取第一步实现
                Bitmap clipImage=toRectBitmap(loadBitmap(takePhotoPath,true));
                int end_1=(int)SPHelper.getPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY", 380);
                int width_1=(int)SPHelper.getPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY", 320);
                //截取第二步实现
                Bitmap fixedResolutionBitmap=getFixedResolutionBitmap(clipImage,width_1,end_1);
                Log.i("TAG", "onClick: -----------"+fixedResolutionBitmap.getHeight());
                Log.i("TAG", "onClick: -----------"+fixedResolutionBitmap.getWidth());
                // The preview shows the crop before scaling, just before the screen closes.
                crop_photo_image.setImageBitmap(clipImage);
                FileUtils fileUtils=new FileUtils(this);
                // The name comes from the current time, so each confirm writes a new file in
                // CustomerDial/Photo.
                String image_path=fileUtils.getFilesDir(DateFormat.format("MM-dd-HH:mm:ss:sss",System.currentTimeMillis())+".png","CustomerDial/Photo");
                int cut_pic_x= (int) SPHelper.getPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY",2);
                // Form 2 saves the rectangle as it is. Any other form is masked to a circle first.
                if (cut_pic_x==2){
                    //截取第三步实现
                    saveBitmap(fixedResolutionBitmap,image_path);
                }else {
                    Bitmap outputBitmap=getCircleBitmap(fixedResolutionBitmap);
                    saveBitmap(outputBitmap,image_path);
                }
                // When saving failed, the screen closes without setResult, so the caller gets
                // RESULT_CANCELED.
                if (!new File(image_path).exists()){
                    finish();
                    break;
                }
                if (image_path!=null){
                    try {
                       String outimagesPath=image_path.replace(".png",".png");
                        // ImageMagic processes the saved file. Any exception is rethrown as a
                        // RuntimeException.
                        new ImageMagic().MagickImageCommande(image_path,outimagesPath);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                Intent intent=new Intent();
                // The caller reads the saved path under this key.
                intent.putExtra("CUSTOMER_DIAL_CROP_PHOTO_PATH_KEY",image_path);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.crop_photo_save_setting:
                // If a field is empty, nothing is saved and the button stays visible.
                if (cur_data_0.getText().length()==0||cur_data_1.getText().length()==0){
                    return;
                }
                int form= form_radio_group.getCheckedRadioButtonId();
                int x;
                if (form==R.id.form_square){
                    x=2;
                }else {
                    x=1;
                }
                // Sizes below 21 are rejected. The second field is checked only for a rectangle.
                if (Integer.valueOf(cur_data_0.getText().toString())<21||(x==2&&Integer.valueOf(cur_data_1.getText().toString())<21)){
                    return;
                }
                SPHelper.putPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_LENGTH_KEY",Integer.valueOf(cur_data_0.getText().toString()));
                if (x==2){
                    SPHelper.putPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY",Integer.valueOf(cur_data_1.getText().toString()));
                }else {
                    // A circle also stores its first value as the width, so the scaled output is
                    // square and getCircleBitmap uses all of it. A value of 300 yields a 300x300
                    // file with radius 150.
                    SPHelper.putPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_WIDTH_KEY",Integer.valueOf(cur_data_0.getText().toString()));
                }
                SPHelper.putPreference(this, "CUSTOMER_DIAL_CROP_PHOTO_FORM_KEY",x);
                // Redraws the overlay frame from the new preferences.
                crop_photo_bg.invalidate();
                crop_photo_save_setting.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any radio change shows save-setting, and refreshUI stores the new form straight away.
        switch (checkedId){
            case R.id.form_circle:
                crop_photo_save_setting.setVisibility(View.VISIBLE);
                refreshUI(1);
                break;
            case R.id.form_square:
                crop_photo_save_setting.setVisibility(View.VISIBLE);
                refreshUI(2);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to either size field shows save-setting. The sizes are stored only when that
        // button is pressed.
        crop_photo_save_setting.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
