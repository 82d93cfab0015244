/*
 * Shows one task from the bean passed in the intent's data bundle, and lets the user pick up to
 * four images and submit them through LoginPre. The picker's result lands in onActivityResult,
 * which keeps the chosen paths in mResults for the grid and a parallel list of files in dataSource
 * for upload. sheZhi_v redraws the grid and the add button from mResults, and deleting an image
 * removes the same index from both lists. Submit results come back through success or onFaild, and
 * both close the progress dialog.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 待完成
 */

public class DaishangchuanActivity extends HuijuLinyiActivity implements  Tupian3Adapter.OnMyTupianDeleteClickListener{
    /**
     * Matched in onActivityResult to tell the image picker's result apart from other activity
     * results.
     */
    private static final int REQUEST_CODE = 732;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_img)
    ImageView renwuxinxi;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.leixing)
    TextView leixing;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.queding_btn)
    Button quedingBtn;

    /**
     * Holds the paths returned by the picker; they are also passed back to the picker as its
     * initial selection, so earlier choices stay ticked.
     */
    private  ArrayList<String> mResults = new ArrayList<>();
    /**
     * Holds the files for upload in the same order as mResults, so one position refers to the same
     * image in both lists.
     */
    List<File>dataSource=new ArrayList<>();

    Tupian3Adapter adapter;

    MyRenwuListBean.ResultBean bean;

    LoginPre loginPre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_daishangchuan;
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);
        renwuxinxi.setVisibility(View.VISIBLE);
        renwuxinxi.setImageResource(R.mipmap.renwuxinxi);
        // Without a data bundle, bean stays null and the task fields keep their layout defaults.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            bean= (MyRenwuListBean.ResultBean) bundle.getSerializable("bean");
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
                Bundle bundle=new Bundle();
                // Appending an empty string turns the uid into text for the detail screen's id
                // extra.
                bundle.putString("id",bean.getUid()+"");
                gotoActivity(RenwuXqActivity.class, bundle);
            }
        });
        tupian_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The maximum of 4 set below matches sheZhi_v, which hides the add button once
                // four images are chosen.
                Intent imgIntent = new Intent(DaishangchuanActivity.this, ImagesSelectorActivity.class);
                // max number of images to be selected
                imgIntent.putExtra("selector_max_image_number", 4);
                // min size of image which will be shown; to filter tiny images (mainly icons)
                imgIntent.putExtra("selector_min_image_size", 100000);
                // show camera or not
                imgIntent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                imgIntent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // start the selector
                startActivityForResult(imgIntent, REQUEST_CODE);

            }
        });
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty dataSource means no image was picked, so the request is not sent.
                if(dataSource.size()==0){
                    UIUtils.showToastSafe("您还没有选择图片");
                }else{
                    // The dialog shown here is dismissed in success or onFaild when LoginPre
                    // reports back.
                    showDialog(null);
                 loginPre.tiJiaoRenwu(bean.getTaskUserId(),dataSource);
                }
            }
        });
    }

    private void setView() {
        price.setText(bean.getGoldNum()+"");
        // Task types 1 to 3 each pick a label; any other value leaves leixing as the layout set
        // it.
        if(bean.getTaskType()==1){
            leixing.setText("转发");
        }else  if(bean.getTaskType()==2){
            leixing.setText("加好友");
        }else  if(bean.getTaskType()==3){
            leixing.setText(R.string.zhuan_jia);
        }
        title.setText(bean.getTitle());
    }

    @Override
    public void initView() {
          // The submit click handler calls loginPre, so it has to be created here before that
          // button is used.
          loginPre=new LoginPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Only Code_TijiaoRenwu is handled further; any other request code just closes the dialog.
        switch (requestCode){
            case ReturnCode.Code_TijiaoRenwu:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        // On success the screen closes; otherwise the message from the BaseBean is shown and the
        // user stays on the screen to try again.
        BaseBean bean= (BaseBean) obj;
        if(bean.isSuccess()){
            UIUtils.showToastSafe("提交成功");
            finish();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picker returns the whole current selection, so mResults is replaced rather
                // than appended to, and dataSource is rebuilt from it below.
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                sheZhi_v();
                dataSource.clear();
                for (String path:mResults){
                    // Each path goes through ToImg.scal first, so dataSource holds the files that
                    // call returns rather than the picked paths.
                    File file=ToImg.scal(path);
                    dataSource.add(file);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        // At four images, the picker's limit, the add button is hidden; below that the button
        // stays visible with the renwu_jietu1 image.
        if(mResults.size()==4){
            tupian_btn.setVisibility(View.GONE);
        }else{
            tupian_btn.setVisibility(View.VISIBLE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu1);
        }
        // The grid gets one column per image and a quarter of the screen width per image. For
        // example, two images on a 1080 px wide screen give 2 columns and a width of 2 * 1080 / 4
        // = 540 px.
        gridView.setNumColumns(mResults.size());
        int width = UIUtils.getDisplayWidth(DaishangchuanActivity.this);
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.width = mResults.size() * width / 4;
        gridView.setLayoutParams(layoutParams);
        // With no images left, the grid is hidden again and the add button goes back to the
        // renwu_jietu12 image.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu12);
        }
        // A new adapter is built on every call, so the grid shows the current contents of
        // mResults.
        adapter = new Tupian3Adapter(mResults, DaishangchuanActivity.this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMyTupianDeleteClick(View view, int position) {
        // Removing the same index from both lists keeps them aligned before the grid is redrawn.
        mResults.remove(position);
        dataSource.remove(position);
        sheZhi_v();
    }
}
