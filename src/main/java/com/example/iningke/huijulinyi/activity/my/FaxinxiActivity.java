/*
 * Screen for composing and submitting one listing: a category, a region, a map location, text
 * fields and up to three images. Pick screens are launched with startActivityForResult, and
 * onActivityResult stores their returned ids and labels in string fields. On submit, onClick
 * checks the fields in a fixed order, shows a progress dialog and hands everything to loginPre.
 * The base-class callbacks success and onFaild close the dialog. mResults holds image paths and
 * dataSource holds the matching scaled files at the same indices. Every add or delete keeps the
 * two lists aligned and redraws the grid.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.content.Intent;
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
import com.example.iningke.huijulinyi.activity.my.faxinxi.FaxinxiHyActivity;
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

public class FaxinxiActivity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.xuanze_leixing_linear)
    LinearLayout xuanzeLeixingLinear;
    @Bind(R.id.xuanze_quyu_linear)
    LinearLayout xuanzeQuyuLinear;
    @Bind(R.id.xuanze_address_linear)
    LinearLayout xuanzeAddressLinear;

    @Bind(R.id.hangye_text)
    TextView hangye_text;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;

    @Bind(R.id.gridView)
    GridView gridView;

    @Bind(R.id.address_text)
    TextView addressText;
    @Bind(R.id.title)
    EditText title;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.dingwei_text)
    TextView dingweiText;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.queding_btn)
    Button quedingBtn;

    /**
     * Created in initView; every submission goes through it, and its results come back through
     * success or onFaild.
     */
    LoginPre loginPre;

    /**
     * Distinguishes the image-selector result from the picker screens, whose results are
     * recognised by resultCode instead.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Scaled image files uploaded on submit; index i always corresponds to mResults index i.
     */
    List<File> dataSource = new ArrayList<>();
    Tupian3Adapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi;
    }

    @Override
    public void initData() {
        titleTv.setText("发布信息");
        btnBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @OnClick({R.id.btnBack, R.id.xuanze_leixing_linear, R.id.xuanze_quyu_linear,
            R.id.xuanze_address_linear,R.id.tupian_btn,R.id.queding_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queding_btn:
                // Checks run top to bottom and stop at the first empty field, so only one toast is
                // shown per tap.
                if ("".equals(hangye_text.getText().toString())){
                    UIUtils.showToastSafe("请选择所属类别");
                }else if ("".equals(addressText.getText().toString())){
                    UIUtils.showToastSafe("请选择指定区域");
                }else  if ("".equals(title.getText().toString())){
                    UIUtils.showToastSafe("请输入信息标题");
                }else  if ("".equals(name.getText().toString())){
                    UIUtils.showToastSafe("请输入您的姓名");
                }else  if ("".equals(phone.getText().toString())){
                    UIUtils.showToastSafe("请输入您的常用电话");
                }else if ("".equals(dingweiText.getText().toString())){
                    UIUtils.showToastSafe("请选择您的所在地址");
                }else if ("".equals(content.getText().toString())){
                    UIUtils.showToastSafe("请详细描述信息内容");
                }else  if (mResults.size()<=0){
                    UIUtils.showToastSafe("请选择图片");
                }else {
                    // The dialog is closed in both success and onFaild, so the request path must
                    // end in one of those callbacks.
                    showDialog(null);
                    loginPre.faXinxi(leibieId, shengId, shiId,
                            xianId, phone.getText().toString(), title.getText().toString(),
                            content.getText().toString(), lng, lat, name.getText().toString()
                            , dingweiText.getText().toString(), informationId,dataSource);
                }
                break;
            case R.id.tupian_btn:
                // The selector is capped at three images, the same count at which sheZhi_v hides
                // this button; it reopens with the current paths preselected.
                Intent intent = new Intent(this, ImagesSelectorActivity.class);
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", 3);
                // min size of image which will be shown; to filter tiny images (mainly icons)
                intent.putExtra("selector_min_image_size", 100000);
                // show camera or not
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);

                // start the selector
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.xuanze_leixing_linear:
                Intent intent1 = new Intent(this, FaxinxiHyActivity.class);
                // The request codes 100, 300 and 400 are not checked on return; onActivityResult
                // tells these screens apart by their result codes.
                startActivityForResult(intent1, 100);
                break;
            case R.id.xuanze_quyu_linear:
                Intent intent3 = new Intent(this, DingweiActivity.class);
                intent3.putExtra("type", "buxian2");
                startActivityForResult(intent3, 300);
                break;
            case R.id.xuanze_address_linear:
                Intent intent4 = new Intent(this, Ditu3Activity.class);
                startActivityForResult(intent4, 400);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Runs for every request code, even ones the switch ignores, so the dialog never stays
        // open after a response.
        dismissDialog();
        switch (requestCode){
            case ReturnCode.Code_faXinxi:
                login_v(obj);
                break;
        }
    }

    /**
     * A successful response closes the screen; otherwise the server's message is shown and the
     * form stays filled for another attempt.
     */
    private void login_v(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        if (baseBean.isSuccess()){
            UIUtils.showToastSafe("发布成功");
            finish();
        }else {
            UIUtils.showToastSafe(baseBean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // The dialog is closed without a toast, so a failed or cancelled request leaves the user
        // on the form silently.
        dismissDialog();
    }

    /**
     * Start empty and are sent as-is if the matching picker never returned.
     */
    String shengId = "";
    String shiId = "";
    String xianId = "";
    String leibieId = "";

    String informationId = "";//信息id
    String lng = "";
    String lat = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------","onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // The three picker results are told apart only by resultCode, with data null-checked; the
        // returned lists are read by position, so a shorter list would throw.
        if (resultCode == 1000 && data != null) {
            List<String> hyList = data.getStringArrayListExtra("zhiyeList");
            hangye_text.setText(hyList.get(0));
            leibieId = hyList.get(1);
        }
        if (resultCode == 4000 && data != null) {
            List<String> addressList = data.getStringArrayListExtra("address");
            lat = addressList.get(0);
            lng = addressList.get(1);
            dingweiText.setText(addressList.get(2));
        }
        if (resultCode == 3000 && data != null) {
            shengId = data.getStringExtra("sheng");
            shiId = data.getStringExtra("city");
            xianId = data.getStringExtra("xian");
            String dingwei = data.getStringExtra("dingwei1");
            addressText.setText(dingwei);
        }
        // The selector's list replaces mResults entirely. Then dataSource is rebuilt from it in
        // the same order so that deleting by index stays consistent.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mResults = data.getStringArrayListExtra("selector_results");
            assert mResults != null;
            sheZhi_v();
            dataSource.clear();
            for (String mdata :
                    mResults) {
                File scal = ToImg.scal(mdata);
                dataSource.add(scal);
            }

        }
    }
    /**
     * Redraws the thumbnail grid from mResults: one column per image and the add button hidden at
     * three. It rebuilds the adapter every time rather than updating the old one.
     */
    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        if (mResults.size()==3){
            tupian_btn.setVisibility(View.GONE);
        }else {
            tupian_btn.setVisibility(View.VISIBLE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu);
        }
        gridView.setNumColumns(mResults.size());
        int screenWidth = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The grid spans 81% of the screen width, scaled by the image count out of three. For a
        // 1080-pixel screen with two images, 1080*81/100 = 874 in integer math, and 874*2/3 = 582
        // pixels.
        params.width = screenWidth*81/100* mResults.size()/3;
        gridView.setLayoutParams(params);
        // With no images the width computes to 0 and the grid is hidden. The button image set in
        // the else branch above is replaced by the empty-state image.
        if (mResults.size()==0){
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);
        }
        adapter= new Tupian3Adapter(mResults, this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    private ArrayList<String> mResults = new ArrayList<>();
    @Override
    public void onMyTupianDeleteClick(View view, int position) {
        mResults.remove(position);
        dataSource.remove(position);
        sheZhi_v();
    }
}
