/*
 * Shows one turned-down task entry, passed in as a serialized bean, and lets the user pick up to
 * four screenshots and resubmit them. initData reads the bean and fills the text views, and
 * setView seeds mResults with the entry's finished images as remote paths. sheZhi_v then sizes the
 * grid, builds the adapter and turns each path into a File in dataSource, downloading remote ones
 * on background threads. The picker result, the delete callback and the confirm button all go
 * through these two index-aligned lists. Confirm sends dataSource through LoginPre, whose reply
 * arrives in success or onFaild.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.adapter.Tupian3Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MyRenwuListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.ToImg;
import com.example.iningke.huijulinyi.utils.ToImg3;
import com.example.iningke.huijulinyi.utils.ToImg4;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WeitongguoActivity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener{


    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_img)
    ImageView renwuxinxi;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.leixing)
    TextView leixing;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.shensu_btn)
    TextView shensuBtn;
    @Bind(R.id.cuowu_text)
    TextView cuowuText;
    @Bind(R.id.cuowu_time)
    TextView cuowuTime;
    @Bind(R.id.weitongguo_linear)
    LinearLayout weitongguoLinear;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    @Bind(R.id.shangchuanTime)
    TextView shangchuanTime;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;

    /**
     * Matched in onActivityResult to recognise the picker's reply among other activity results.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Paths shown in the grid: remote URLs from the bean or paths returned by the picker. Entry i
     * here corresponds to entry i of dataSource.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    Tupian3Adapter adapter;
    LoginPre loginPre;
    /**
     * Read from the intent's "data" bundle under key "bean". setView and the two click handlers
     * below read it.
     */
    MyRenwuListBean.ResultBean bean;
    @Override
    public int setLayoutId() {
        return R.layout.activity_weitongguo2;
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);

        renwuxinxi.setVisibility(View.VISIBLE);
        renwuxinxi.setImageResource(R.mipmap.renwuxinxi);
        // Without a "data" bundle nothing is filled in and mResults stays empty.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            bean = (MyRenwuListBean.ResultBean) bundle.getSerializable("bean");
            setView();
        }

        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        renwuxinxi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The entry's uid goes to the detail screen as a string under the key "id".
                bundle.putString("id", "" + bean.getUid());
                gotoActivity(RenwuXqActivity.class, bundle);
            }
        });

        quedingBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A remote image whose file is not saved yet holds an empty place in dataSource.
                if (mResults.size() <= 0){
                    // With no images chosen, nothing is sent.
                    UIUtils.showToastSafe("请选择图片");
                }else if (dataSource.contains(null)) {
                    UIUtils.showToastSafe("图片还未加载完成");
                }else {
                    // The dialog is dismissed in success or onFaild, whichever reply comes for
                    // this request.
                    showDialog(null);
                    // Sends the entry's taskUserId with the local files. Every place in dataSource
                    // is filled here, because a null place was rejected above.
                    loginPre.tiJiaoRenwu(bean.getTaskUserId(), dataSource);
                }
            }
        });


        tupian_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeitongguoActivity.this, ImagesSelectorActivity.class);
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", 4);
                // min size of image which will be shown; to filter tiny images (mainly icons)
                intent.putExtra("selector_min_image_size", 100000);
                // show camera or not
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // start the selector
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    private void setView() {

        price.setText("" + bean.getGoldNum());

        // Types 1, 2 and 3 each get their own label. Any other value leaves the leixing text as
        // the layout set it.
        if (bean.getTaskType() == 1){
            leixing.setText("转发");
        }else if (bean.getTaskType() == 2){
            leixing.setText("加好友");
        }else if (bean.getTaskType() == 3){
            leixing.setText(R.string.zhuan_jia);
        }
        title.setText(bean.getTitle());
        cuowuText.setText("" + bean.getReason());
        cuowuTime.setText(bean.getRefuseTime());
        // A value T is shown as "(T)".
        shangchuanTime.setText("(" + bean.getAddTime() + ")");
        // Each finished image name gets the server base path in front, so sheZhi_v treats it as
        // remote and downloads it. This appends to mResults rather than replacing it.
        for (String s : bean.getFinishImg()){
            mResults.add("http://203.0.113.10:8080/taskPlatform/" + s);
        }
        sheZhi_v();
    }

    @Override
    public void initView() {
        // The confirm handler calls loginPre, so this has to have run before the first confirm
        // click.
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Only the submit request is handled. For any other code the reply just closes the dialog.
        switch (requestCode){
            case ReturnCode.Code_TijiaoRenwu:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // On success the screen closes. Otherwise the server message is shown and the chosen
        // images stay for another try.
        if (bean.isSuccess()){
            UIUtils.showToastSafe("提交成功");
            finish();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed or cancelled request only closes the dialog, leaving both lists as they were.
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other reply, including a cancelled picker, leaves mResults unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // the list of selected images
            mResults = data.getStringArrayListExtra("selector_results");

            // The returned list replaces mResults wholesale, and sheZhi_v then rebuilds dataSource
            // from it.
            assert mResults != null;
            sheZhi_v();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onMyTupianDeleteClick(View view, int position) {
        // Removes the same index from both lists. sheZhi_v then rebuilds dataSource anyway, which
        // restarts downloads for any remote images still listed.
        mResults.remove(position);
        dataSource.remove(position);
        sheZhi_v();
    }
    /**
     * Files sent on confirm, one per mResults entry in the same order. A remote image's place
     * stays null until its download is saved.
     */
    List<File> dataSource = new ArrayList<>();

    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        // Four images is the most the picker allows, so the add button is hidden once four are
        // shown.
        if (mResults.size() == 4) {
            tupian_btn.setVisibility(View.GONE);
        } else {
            tupian_btn.setVisibility(View.VISIBLE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu1);
        }
        gridView.setNumColumns(mResults.size());

        int device_width = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Each image gets a quarter of the screen width. For example, 3 images on a 1080-pixel
        // screen give 3 * 1080 / 4 = 810 pixels. Multiplying before dividing keeps integer
        // rounding to a single step.
        params.width = mResults.size() * device_width / 4;
        gridView.setLayoutParams(params);

        // With no images, the grid is hidden again despite the VISIBLE set above, and the add
        // button switches to the other icon.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu12);
        }

        // A new adapter is made on every call, so the grid always shows the current mResults.
        adapter = new Tupian3Adapter(mResults, this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // dataSource is replaced on every call, so files already converted are rebuilt each time and
        // a download started for an earlier list fills no place in the new one.
        final List<File> files = dataSource = new ArrayList<>();
        for (String path : mResults) {
            // A remote image keeps its place in dataSource, empty until its download is saved.
            if (path.contains("http://") || path.contains("https://")){
                // index is the place this download fills. It is taken before the null is added, so
                // it equals the path's position in mResults.
                final int index = files.size();
                files.add(null);
                // remote images are downloaded and saved to a local file in the background
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = ToImg3.returnBitMap(path);
                        Log.e("post", "" + bitmap);
                        try {
                            final File saved = ToImg4.saveFile(bitmap, bitmap + "");
                            // The place is filled on the UI thread, where the lists are changed,
                            // and only while its list is still the one shown.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (files == dataSource) {
                                        files.set(index, saved);
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                            // On failure the place stays null, so confirm keeps refusing until a
                            // new pick or delete rebuilds the list.
                            UIUtils.showToastSafe("图片下载失败");
                        }
                    }
                }).start();
            }else {
                // Local paths are converted at once through ToImg.scal, so their places are filled
                // before the method returns.
                dataSource.add(ToImg.scal(path));
            }
        }
    }
}
