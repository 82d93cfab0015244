/*
 * Collects a merchant application form and submits it through LoginPre. initData sets the title
 * and may preset the region from the launching intent. onClick either validates the fields in a
 * fixed order and submits, or starts one of four picker screens. onActivityResult writes each
 * picker's answer back into the views and the id fields that the submission sends. Selected image
 * paths live in mResults and their compressed files in dataSource, which sheZhi_v rebuilds
 * together whenever the selection changes; a progress dialog shown on submit is dismissed by
 * success or onFaild.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.activity.my.faxinxi.Ditu3Activity;
import com.example.iningke.huijulinyi.activity.my.rzdh.DuihuanHyActivity;
import com.example.iningke.huijulinyi.adapter.Tupian3Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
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
 * Also receives delete clicks from the image adapter so a picture can be removed from the
 * selection.
 */
public class RuzhuDhActivity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.xuanze_leixing_linear)
    LinearLayout xuanzeLeixingLinear;
    @Bind(R.id.xuanze_address_linear)
    LinearLayout xuanzeAddressLinear;
    @Bind(R.id.xuanzeQuyu_linear)
    LinearLayout xuanzeQuyuLinear;
    @Bind(R.id.xuanzeQuyu_text)
    TextView xuanzeQuyu_text;
    @Bind(R.id.hangye_text)
    TextView hangye_text;
    @Bind(R.id.queding_btn)
    Button queding_btn;
    @Bind(R.id.shangjiaName)
    EditText shangjiaName;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.dingwei_text)
    TextView dingweiText;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;


    /**
     * Request code for the image selector. onActivityResult matches it, together with RESULT_OK,
     * to accept a new image list.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Paths of the currently selected images. The list is replaced wholesale by the selector's
     * result, and its size decides the grid width and whether the add button shows.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    Tupian3Adapter adapter;
    /**
     * Compressed files, one per path in mResults at the same index, which are uploaded on submit.
     */
    List<File> dataSource = new ArrayList<>();
    /**
     * Each id starts empty. The region ids stay empty until either initData or the region picker
     * sets them, and submit refuses to proceed while any of them is empty.
     */
    String leibieId = "";
    String lng = "";
    String lat = "";
    String shengId = "";
    String shiId = "";
    String xianId = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_ruzhudh;
    }

    @Override
    public void initData() {
        titleTv.setText("入驻兑换商");
        btnBack.setVisibility(View.VISIBLE);
        // Only a bundle under "data" whose "address" is "1" presets the region. Any other launch
        // leaves the region for the user to pick.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            String address = bundle.getString("address", "");
            if ("1".equals(address)) {
                shengId = bundle.getString("sheng", "");
                shiId = bundle.getString("shi", "");
                xianId = bundle.getString("xian", "");
                String area = bundle.getString("area", "");
                xuanzeQuyu_text.setText(area);
                // The region row is disabled because the area and its three ids were supplied by
                // the caller.
                xuanzeQuyuLinear.setEnabled(false);
            }
        }
    }

    LoginPre loginPre;

    @Override
    public void initView() {
        // The presenter is created with this activity, whose success and onFaild overrides receive
        // its results.
        loginPre = new LoginPre(this);
    }

    @OnClick({R.id.queding_btn, R.id.xuanze_leixing_linear, R.id.xuanze_address_linear, R.id.btnBack, R.id.xuanzeQuyu_linear, R.id.tupian_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queding_btn:
                // Checks stop at the first empty value and show a toast for it, in this order:
                // category, shop name, name, phone, region text, region ids, address, description,
                // photos. Only when all pass is the request sent.
                if ("".equals(hangye_text.getText().toString())) {
                    UIUtils.showToastSafe("请选择所属类别");
                } else {
                    if ("".equals(shangjiaName.getText().toString())) {
                        UIUtils.showToastSafe("请输入店铺名称");
                    } else {
                        if ("".equals(name.getText().toString())) {
                            UIUtils.showToastSafe("请输入您的姓名");
                        } else {
                            if ("".equals(phone.getText().toString())) {
                                UIUtils.showToastSafe("请输入您的常用电话");
                            } else {
                                if ("".equals(xuanzeQuyu_text.getText().toString())) {
                                    UIUtils.showToastSafe("请选择发布区域");
                                } else {
                                    // The region text can be filled while an id is missing, so the
                                    // three ids are checked separately and the same message is
                                    // reused.
                                    if ("".equals(shengId) || "".equals(shiId) || "".equals(xianId)) {
                                        UIUtils.showToastSafe("请选择发布区域");
                                    } else {
                                        if ("".equals(dingweiText.getText().toString())) {
                                            UIUtils.showToastSafe("请选择您的所在地址");
                                        } else {
                                            if ("".equals(content.getText().toString())) {
                                                UIUtils.showToastSafe("请详细描述店铺信息");
                                            } else {
                                                if (mResults.size() <= 0) {
                                                    UIUtils.showToastSafe("请选择店铺照片");
                                                } else {
                                                    // The dialog stays up until success or onFaild
                                                    // dismisses it. The uploaded files come from
                                                    // dataSource, not mResults.
                                                    showDialog(null);
                                                    loginPre.shenQingRuZhuDh(leibieId, shangjiaName.getText().toString(), name.getText().toString(),
                                                            phone.getText().toString(), shengId, shiId, xianId, lng, lat,
                                                            dingweiText.getText().toString(), content.getText().toString(), dataSource);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.tupian_btn:

                // The current selection is passed in as the initial list, so reopening the
                // selector edits the existing choice rather than starting empty.
                Intent intent = new Intent(this, ImagesSelectorActivity.class);
                // 最大图片选择数量
                intent.putExtra("selector_max_image_number", 3);
                // 最小图片大小
                intent.putExtra("selector_min_image_size", 100000);
                // 是否显示拍摄图片
                intent.putExtra("selector_show_camera", true);
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            // The region picker is launched with request code 300 and a "type" extra. Its answer
            // is recognised in onActivityResult by result code 3000, not by this request code.
            case R.id.xuanzeQuyu_linear:
                Intent intent1 = new Intent(RuzhuDhActivity.this, DingweiActivity.class);
                intent1.putExtra("type", "buxian2");
                startActivityForResult(intent1, 300);
                break;

            // The category and address pickers are likewise matched by their result codes, 1000
            // and 4000.
            case R.id.xuanze_leixing_linear:
                Intent intent3 = new Intent(RuzhuDhActivity.this, DuihuanHyActivity.class);
                startActivityForResult(intent3, 100);
                break;

            case R.id.xuanze_address_linear:
                Intent intent4 = new Intent(RuzhuDhActivity.this, Ditu3Activity.class);
                startActivityForResult(intent4, 400);
                break;

            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public void success(Object object, int requestCode) {
        super.success(object, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_shenQingrzDh:
                login_v(object);
                break;
        }
    }

    /**
     * The reply is cast to BaseBean. On success a toast is shown and the screen closes; otherwise
     * the server's message is shown and the form stays open for another try.
     */
    private void login_v(Object object) {
        BaseBean baseBean = (BaseBean) object;
        if (baseBean.isSuccess()) {
            UIUtils.showToastSafe("提交成功，请等待审核");
            finish();
        } else {
            UIUtils.showToastSafe(baseBean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------", "onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // For the category picker, index 0 of the list is the text shown and index 1 is the id
        // that is submitted.
        if (resultCode == 1000) {
            if (data != null) {
                List<String> zhiyelist = data.getStringArrayListExtra("zhiyeList");
                hangye_text.setText(zhiyelist.get(0));
                leibieId = zhiyelist.get(1);
            }
        }

        // For the address picker the list holds latitude, longitude and display text, in that
        // order.
        if (resultCode == 4000) {
            if (data != null) {
                List<String> address = data.getStringArrayListExtra("address");
                lat = address.get(0);
                lng = address.get(1);
                dingweiText.setText(address.get(2));
            }
        }

        // For the region picker the three ids are stored, and "dingwei1" becomes the region text.
        if (resultCode == 3000) {
            if (data != null) {
                shengId = data.getStringExtra("sheng");
                shiId = data.getStringExtra("city");
                xianId = data.getStringExtra("xian");
                String dingwei1 = data.getStringExtra("dingwei1");
                xuanzeQuyu_text.setText(dingwei1);
            }
        }
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //获取返回的图片列表
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                // The new list replaces mResults, so sheZhi_v rebuilds the grid and dataSource
                // from it.
                sheZhi_v();
            }
        }
    }

    /**
     * Refreshes the image grid and the upload files from mResults. The add button hides once three
     * images are chosen, the selector's maximum.
     */
    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        if (mResults.size() == 3) {
            tupian_btn.setVisibility(View.GONE);
        } else {
            tupian_btn.setVisibility(View.VISIBLE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu);
        }
        // One column per image.
        gridView.setNumColumns(mResults.size());
        // The grid width is 81% of the display, scaled by the image count out of three. The
        // integer steps run in order; for a 1080 px display with 2 images: 1080*81/100 = 874, then
        // 874*2/3 = 582.
        int width = UIUtils.getDisplayWidth(RuzhuDhActivity.this);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // 设置GridView的宽度
        params.width = (width * 81 / 100) * mResults.size() / 3;
        gridView.setLayoutParams(params);
        // With no images the width is 0, so the grid is hidden and the button switches to its
        // other icon.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);
        }
        adapter = new Tupian3Adapter(mResults, RuzhuDhActivity.this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // dataSource is rebuilt from scratch so it stays aligned index by index with mResults.
        // Each path is compressed through ToImg.scal.
        dataSource.clear();
        for (String s : mResults) {
            File file2 = ToImg.scal(s);  //调用压缩图片的方法
            dataSource.add(file2);
        }
    }

    @Override
    public void onMyTupianDeleteClick(View view, int idx) {
        // The same index is removed from both lists, and sheZhi_v then redraws the grid and
        // recompresses the remaining paths.
        mResults.remove(idx);
        dataSource.remove(idx);
        sheZhi_v();
    }
}
