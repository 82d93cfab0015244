/*
 * Runs a form that collects an industry, a region and a map address from other screens, typed
 * name, phone and description fields, and up to three images. onClick dispatches on the tapped
 * view id, either opening a picker screen or validating and submitting. onActivityResult stores
 * what each picker returns into the id fields and labels. On submit, LoginPre.shenQingRuZhuGg
 * receives the collected values, and success or onFaild close the progress dialog afterwards.
 * mResults holds the chosen image paths and dataSource the files derived from them, kept
 * index-aligned by sheZhi_v.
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
import com.example.iningke.huijulinyi.activity.my.ruzhugg.GgHyActivity;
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

/*
* 入驻广告商
* */
public class RuzhuGgActivity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener {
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
    @Bind(R.id.shangjiaName)
    EditText shangjiaName;
    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupianBtn;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    Tupian3Adapter adapter;
    /**
     * Region ids of the three levels; an empty value means not chosen yet, and submit refuses
     * while any of them is empty. They are filled either from the launching bundle in initData or
     * from the 3000 picker result.
     */
    String shengId = "";
    String shiId = "";
    String xianId = "";
    /**
     * Map coordinates, set only together with the address text in the 4000 result and sent on
     * submit as they are.
     */
    String lng = "";
    String lat = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_ruzhugg;
    }
    @Override
    public void initData() {
        titleTv.setText("入驻广告商");
        btnBack.setVisibility(View.VISIBLE);
        // A caller may pass a bundle under data. When its address entry is 1, the region comes
        // pre-filled and the region row is disabled. Without a bundle, or with any other value,
        // these fields stay empty.
        Bundle bundle=getIntent().getBundleExtra("data");
        if(bundle!=null){
            String addressFrom = bundle.getString("address", "");
            if ("1".equals(addressFrom)) {
                shengId = bundle.getString("sheng", "");
                shiId = bundle.getString("shi", "");
                xianId = bundle.getString("xian", "");
                xuanzeQuyu_text.setText(bundle.getString("area", ""));
                xuanzeQuyuLinear.setEnabled(false);
            }
        }
    }

    @Override
    public void initView() {
        // loginPre must exist before the first submit tap, since the submit branch of onClick
        // calls it.
        loginPre = new LoginPre(this);
    }
    LoginPre loginPre;

    /**
     * Paths chosen in the image selector. They are passed back to the selector as its initial
     * selection, so reopening it keeps earlier picks. dataSource holds one file per path in the
     * same order.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    List<File> dataSource = new ArrayList<>();
    @OnClick({R.id.queding_btn, R.id.tupian_btn, R.id.xuanzeQuyu_linear, R.id.xuanze_leixing_linear, R.id.xuanze_address_linear, R.id.btnBack})
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in a fixed order, and the first empty one shows its toast and stops, so
            // only one message appears per tap. The region label and the three ids are checked
            // separately because the bundle can set the label while an id is still empty. leibieId
            // is not checked itself; it is set together with hangye_text in the 1000 result.
            case R.id.queding_btn:
                if("".equals(hangye_text.getText().toString())){
                    UIUtils.showToastSafe("请选择所属行业");
                    return;
                }
                if("".equals(shangjiaName.getText().toString())){
                    UIUtils.showToastSafe("请输入商家名称");
                    return;
                }
                if("".equals(userName.getText().toString())){
                    UIUtils.showToastSafe("请输入您的姓名");
                    return;
                }
                if("".equals(phone.getText().toString())){
                    UIUtils.showToastSafe("请输入您的常用电话");
                    return;
                }
                if("".equals(xuanzeQuyu_text.getText().toString())){
                    UIUtils.showToastSafe("请选择发布区域");
                    return;
                }
                if("".equals(shengId)||"".equals(shiId)||"".equals(xianId)){
                    UIUtils.showToastSafe("请选择发布区域");
                    return;
                }
                if("".equals(address.getText().toString())){
                    UIUtils.showToastSafe("请选择您的所在地址");
                    return;
                }
                if("".equals(content.getText().toString())){
                    UIUtils.showToastSafe("请详细描述信息内容");
                    return;
                }
                // The progress dialog opened here is closed in both success and onFaild.
                showDialog(null);
                loginPre.shenQingRuZhuGg(
                        leibieId,//所属行业id
                        shangjiaName.getText().toString(),//商家名称
                        userName.getText().toString(),//姓名
                        phone.getText().toString(),//联系电话
                        shengId,//省id
                        shiId,//市id
                        xianId,//县id
                        lng,//经度
                        lat,//纬度
                        address.getText().toString(),//地址
                        content.getText().toString(),//描述内容
                        dataSource);//图片文件,最多3张
                break;
            case R.id.tupian_btn:
                Intent intent4 = new Intent(this, ImagesSelectorActivity.class);
                // At most three images, which matches sheZhi_v hiding the add button at three. The
                // minimum size and camera options are passed straight to the selector.
                intent4.putExtra("selector_max_image_number", 3);
                intent4.putExtra("selector_min_image_size", 100000);
                intent4.putExtra("selector_show_camera", true);
                intent4.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // REQUEST_CODE is the only request code that onActivityResult checks.
                startActivityForResult(intent4, REQUEST_CODE);
                break;
            // The request codes 300, 100 and 400 used here are not read back; onActivityResult
            // matches these replies by result code instead.
            case R.id.xuanzeQuyu_linear:
                Intent intent3 = new Intent(this, DingweiActivity.class);
                intent3.putExtra("type", "buxian2");
                startActivityForResult(intent3, 300);
                break;
            case R.id.xuanze_leixing_linear:
                Intent intent = new Intent(this, GgHyActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.xuanze_address_linear:
                Intent intent1 = new Intent(this, Ditu3Activity.class);
                startActivityForResult(intent1, 400);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public void success(Object data, int code) {
        // The dialog is dismissed for every code, but only Code_shenQingrzGg is handled further.
        super.success(data, code);
        dismissDialog();
        switch (code) {
            case ReturnCode.Code_shenQingrzGg:
                login_v(data);
                break;
        }
    }

    private void login_v(Object data) {
        // The reply must be a BaseBean. On success the screen closes; otherwise its message is
        // shown and the form stays open for another try.
        BaseBean baseBean = (BaseBean) data;
        if (baseBean.isSuccess()) {
            UIUtils.showToastSafe("提交成功");
            finish();
        } else {
            UIUtils.showToastSafe(baseBean.getMsg());
        }
    }

    @Override
    public void onFaild(int code, boolean isCancell, Throwable throwable) {
        super.onFaild(code, isCancell, throwable);
        dismissDialog();
    }

    private static final int REQUEST_CODE = 732; //请求码

    String leibieId = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------","onActiviyResult"+"onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch tests resultCode alone, so any result carrying that code fills the fields.
        // 1000 carries a two-item list: label, then id. 4000 carries latitude, longitude and
        // address text, in that order.
        if (resultCode == 1000 && data != null) {
            List<String> zhiyeList = data.getStringArrayListExtra("zhiyeList");
            hangye_text.setText(zhiyeList.get(0));
            leibieId = zhiyeList.get(1);
        }
        if (resultCode == 4000 && data != null) {
            List<String> addressList = data.getStringArrayListExtra("address");
            lat = addressList.get(0);
            lng = addressList.get(1);
            address.setText(addressList.get(2));
        }
        if (resultCode == 3000 && data != null) {
            // These ids replace whatever the launching bundle set, and the label comes from
            // dingwei1.
            shengId = data.getStringExtra("sheng");
            shiId = data.getStringExtra("city");
            xianId = data.getStringExtra("xian");

            String dingwei = data.getStringExtra("dingwei1");
            xuanzeQuyu_text.setText(dingwei);
        }
        // Only an OK result from the selector replaces mResults, so cancelling keeps the earlier
        // images and files.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                sheZhi_v();
            }
        }
    }
    /**
     * Refreshes the picture area from mResults and rebuilds dataSource. The grid gets one column
     * per image, and its width is that many thirds of 81 percent of the screen. On a 1080 pixel
     * wide screen, 1080*81/100 = 874, so two images give 874*2/3 = 582 pixels.
     */
    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        if (mResults.size() == 3) {
            tupianBtn.setVisibility(View.GONE);
        } else {
            tupianBtn.setVisibility(View.VISIBLE);
            tupianBtn.setImageResource(R.mipmap.renwu_jietu);
        }
        gridView.setNumColumns(mResults.size());
        int screen_width = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = ((screen_width * 81 / 100) * mResults.size()) / 3;
        gridView.setLayoutParams(params);
        // With no images, the grid made visible above is hidden again and the add button gets its
        // other picture.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupianBtn.setImageResource(R.mipmap.renwu_jietu2);
        }


        adapter = new Tupian3Adapter(mResults, this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // dataSource is cleared and refilled from mResults on every call, one ToImg.scal file per
        // path, so both lists share indexes.
        dataSource.clear();
        for (String s : mResults) {
            File file= ToImg.scal(s);
            dataSource.add(file);
        }
    }


    @Override
    public void onMyTupianDeleteClick(View v, int pos) {
        // pos indexes mResults and dataSource alike. sheZhi_v then redraws the grid and rebuilds
        // dataSource from the paths that remain.
        mResults.remove(pos);
        dataSource.remove(pos);
        sheZhi_v();
    }
}
