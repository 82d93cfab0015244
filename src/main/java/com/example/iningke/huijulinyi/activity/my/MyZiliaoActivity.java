/*
 * Profile screen that shows the user's nickname and avatar, plus entry rows that depend on the
 * user's role. It also lets the user replace the avatar with a gallery or camera image. LoginPre
 * is created in initView and must exist before onResume asks it for the user. Its answers come
 * back through success, keyed by ReturnCode, and fill the views and the bean field. Tapping the
 * avatar opens a popup that starts an ImageChooserManager. onActivityResult hands the result to
 * that manager, and onImageChosen then scales, uploads and previews the image. chooserType and
 * photoPath are saved with the instance state so the manager can be rebuilt if the activity is
 * recreated mid-choice.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.ziliao.DuihuanzlActivity;
import com.example.iningke.huijulinyi.activity.my.ziliao.ModifyNameActivity;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.UploadphotoBean;
import com.example.iningke.huijulinyi.bean.UserBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.ToImg;
import com.example.iningke.huijulinyi.view.CircleImageView;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.kbeanie.imagechooser.api.ChooserType;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import java.io.File;

public class MyZiliaoActivity extends HuijuLinyiActivity implements ImageChooserListener {
    /**
     * Request code for the camera permission. onRequestPermissionsResult uses it to match the
     * answer to this request.
     */
    public static final int REQUEST_CODE_ASK_CAMERA = 123;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.photo)
    CircleImageView photo;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.nicheng_linear)
    LinearLayout nicheng_linear;
    @Bind(R.id.dh_linear)
    LinearLayout dh_linear;
    @Bind(R.id.gg_linear)
    LinearLayout gg_linear;

    /**
     * Rebuilt on every choice. It is null after the activity is recreated, which is why
     * onActivityResult calls reinitializeImageChooser.
     */
    private ImageChooserManager imageChooserManager;
    /**
     * First holds the path that choose returns, then the chosen image's original path. It is saved
     * and restored so a rebuilt chooser can find a captured file.
     */
    private String photoPath;
    LoginPre loginPre;
    /**
     * Last getUser response. It stays null until the first success callback and is stored even
     * when that response reports failure.
     */
    UserBean bean;
    String names = "";
    /**
     * Records which chooser request was started last, so the rebuilt manager uses the same type.
     */
    private int chooserType;

    @Override
    public int setLayoutId() {
        return R.layout.activity_myziliao;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is closed in success or in onFaild, whichever callback arrives.
        showDialog(null);
        loginPre.getUser();
    }

    @Override
    public void initData() {
        titleTv.setText("个人信息");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow();
            }
        });
        nicheng_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is only set once getUser returns; until it has succeeded the tap does
                // nothing.
                if(bean==null||!bean.isSuccess()){
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("name",bean.getResult().getUserName());
                gotoActivity(ModifyNameActivity.class,bundle);
            }
        });
        // Both rows share one Bundle. Each click overwrites "type" before launching, so the extra
        // is "dh" or "gg" according to the row tapped.
        Bundle bundle=new Bundle();
        dh_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("type","dh");
                gotoActivity(DuihuanzlActivity.class,bundle);
            }
        });
        gg_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("type","gg");
                gotoActivity(DuihuanzlActivity.class,bundle);
            }
        });
    }

    @Override
    public void initView() {
        loginPre=new LoginPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            case ReturnCode.Code_getUser:
                login_v(obj);
                break;
            case ReturnCode.Code_updataPhoto:
                updataPhoto_v(obj);
                break;
        }
    }

    /**
     * A failed upload shows nothing here. The new avatar has already been previewed in
     * onImageChosen.
     */
    private void updataPhoto_v(Object obj) {
        UploadphotoBean bean= (UploadphotoBean) obj;
        if(bean.isSuccess()){
            UIUtils.showToastSafe("修改成功");
        }
    }

    private void login_v(Object obj) {
        bean= (UserBean) obj;
        if(bean.isSuccess()){
            if(bean.getResult().getUserName()!=null&&!"".equals(bean.getResult().getUserName())){
                user_name.setText(bean.getResult().getUserName());
            }else{
                user_name.setText("默认昵称");
            }
            if(bean.getResult().getHeadImage()!=null&&!"".equals(bean.getResult().getHeadImage())){
                if(bean.getResult().getHeadImage().contains("http://")||bean.getResult().getHeadImage().contains("https:")){
                    ImagLoaderUtils.showImage(bean.getResult().getHeadImage(),photo);
                }else{
                    ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/"+bean.getResult().getHeadImage(),photo);
                }
            }
            switch (bean.getResult().getRole()){
                case 2://广告主
                    gg_linear.setVisibility(View.VISIBLE);
                    break;
                case 3://兑换分子
                    dh_linear.setVisibility(View.VISIBLE);
                    break;
                case 4://广告主和兑换分子
                    gg_linear.setVisibility(View.VISIBLE);
                    dh_linear.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * Shows a full-screen popup anchored at the bottom of the window via the photo view. It is
     * focusable so it receives key events such as back. Its background is a transparent
     * ColorDrawable, so the screen behind stays visible.
     */
    private void showPopwindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_popup_window, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true); // 要对PPW设置获得焦点
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        window.showAtLocation((View) findViewById(R.id.photo), Gravity.BOTTOM, 0, 0);

        // The first button picks from the gallery, the second takes a picture and the third only
        // cancels. Each one closes the popup.
        Button first = (Button) view.findViewById(R.id.first);
        Button second = (Button) view.findViewById(R.id.second);
        Button third = (Button) view.findViewById(R.id.third);
        //第一项
        first.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chooseImage();
                window.dismiss();
            }
        });
        // 第二项
        second.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runtime permission is needed only from API 23 on; below that, takePicture runs
                // directly. When the permission is missing, the request is made, and the picture
                // is taken later in onRequestPermissionsResult. The popup closes in either case.
                if (Build.VERSION.SDK_INT >= 23) {// 为了兼容6.0
                    int checkCameraPermission = ContextCompat.checkSelfPermission(MyZiliaoActivity.this,
                            Manifest.permission.CAMERA);
                    if(checkCameraPermission != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(MyZiliaoActivity.this,new String[]{Manifest.permission.CAMERA},REQUEST_CODE_ASK_CAMERA);
                    } else {
                        takePicture();
                    }
                } else {
                    takePicture();
                }
                window.dismiss();
            }
        });

        // 第三项
        third.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        // 设置监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch(requestCode){
            case REQUEST_CODE_ASK_CAMERA:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    // Permission Granted
                    takePicture();
                }else{
                    Toast.makeText(this, "您已拒绝拍照权限，请在设置中更改",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * 拍照
     */
    private void takePicture(){
        chooserType = ChooserType.REQUEST_CAPTURE_PICTURE;
        imageChooserManager = new ImageChooserManager(this, ChooserType.REQUEST_CAPTURE_PICTURE, true);
        imageChooserManager.setImageChooserListener(this);
        try {
            photoPath = imageChooserManager.choose();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 相冊
     */
    private void chooseImage()  {
        chooserType = ChooserType.REQUEST_PICK_PICTURE;
        imageChooserManager = new ImageChooserManager(this,
                ChooserType.REQUEST_PICK_PICTURE, true);
        imageChooserManager.setImageChooserListener(this);
        try {
            photoPath = imageChooserManager.choose();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------","onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ChooserType.REQUEST_PICK_PICTURE
                    || requestCode == ChooserType.REQUEST_CAPTURE_PICTURE) {
                if (imageChooserManager == null) {
                    reinitializeImageChooser();
                }
                imageChooserManager.submit(requestCode, data);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("chooserType", chooserType);
        outState.putString("photo1", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        chooserType = savedInstanceState.getInt("chooserType");
        photoPath = savedInstanceState.getString("photo1");
    }

    // Should be called if for some reason the ImageChooserManager is null
    private void reinitializeImageChooser() {
        imageChooserManager = new ImageChooserManager(this, chooserType, true);
        imageChooserManager.setImageChooserListener(this);
        imageChooserManager.reinitialize(photoPath);
    }
    @Override
    public void onImageChosen(final ChosenImage image) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (image != null) {
                    photoPath = image.getFilePathOriginal();
                    showDialog(null);
                    // The scaled image is what gets uploaded, and the preview decodes it too.
                    File file = ToImg.scal(photoPath);
                    loginPre.UploadPhoto(file);
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    photo.setImageBitmap(bitmap);
                } else {
                    Log.i("post", "Chosen Image: Is null");
                }
            }
        });

    }


    @Override
    public void onError(String s) {

    }
}
