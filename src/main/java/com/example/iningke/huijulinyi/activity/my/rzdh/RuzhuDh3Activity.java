/*
 * A form for applying as a shop. On start it asks LoginPre for the user and fills the form from
 * the shop record on file. The user picks category, area, address and up to three photos in other
 * activities, then submits through loginPre.shenQingRuZhuDh. Server replies arrive in success or
 * onFaild keyed by ReturnCode, and picker replies arrive in onActivityResult keyed mostly by
 * resultCode. Photos are held as paths in mResults and, index for index, as Files in dataSource,
 * which sheZhi_v rebuilds. Remote photos download on background threads, and loading counts
 * unfinished downloads to hold back submission.
 */
package com.example.iningke.huijulinyi.activity.my.rzdh;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.example.iningke.huijulinyi.adapter.Tupian3Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.UserBean;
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
import java.util.Collections;
import java.util.List;

/**
 * Implements the adapter's delete callback so a photo in the grid can remove itself from both
 * photo lists.
 */
public class RuzhuDh3Activity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener{

    @Override
    public int setLayoutId() {
        return R.layout.activity_ruzhudh;
    }

    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.shangjiaName)
    EditText shangjiaName;
    @Bind(R.id.hangye_text)
    TextView hangye_text;
    @Bind(R.id.queding_btn)
    Button queding_btn;
    @Bind(R.id.xuanzeQuyu_text)
    TextView xuanzeQuyu_text;
    @Bind(R.id.xuanzeQuyu_linear)
    LinearLayout xuanzeQuyuLinear;
    @Bind(R.id.xuanze_address_linear)
    LinearLayout xuanzeAddressLinear;
    @Bind(R.id.dingwei_text)
    TextView dingweiText;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.xuanze_leixing_linear)
    LinearLayout xuanzeLeixingLinear;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;

    @Override
    public void initData() {
        // Needs the loginPre created in initView. The getUser reply fills the form through
        // login_v2.
        titleTv.setText("入驻兑换商");
        btnBack.setVisibility(View.VISIBLE);
        loginPre.getUser();
        queding_btn.setText("重新填写");
    }

    @Override
    public void initView() {
        // initData calls getUser on this object, so this must run before initData.
        loginPre=new LoginPre(this);
    }
    /**
     * Only the image selector is recognised by request code; the other pickers are recognised by
     * the result code they return.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Selected photo paths, either local files or http(s) URLs, also handed back to the selector
     * as its starting selection.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    @OnClick({R.id.queding_btn,R.id.tupian_btn,R.id.xuanzeQuyu_linear ,
            R.id.xuanze_leixing_linear, R.id.xuanze_address_linear,R.id.btnBack
    })
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack:
                finish();

                break;
            case R.id.queding_btn:

                // Checks run in order and stop at the first empty field with a toast; break leaves
                // the switch without submitting.
                if ("".equals(hangye_text.getText().toString())){
                    UIUtils.showToastSafe("请选择所属类别");
                    break;
                }
                if ("".equals(shangjiaName.getText().toString())){
                    UIUtils.showToastSafe("请输入店铺名称");
                    break;
                }
                if ("".equals(name.getText().toString())){
                    UIUtils.showToastSafe("请输入您的姓名");
                    break;
                }
                if ("".equals(phone.getText().toString())){
                    UIUtils.showToastSafe("请输入您的常用电话");
                    break;
                }
                if ("".equals(xuanzeQuyu_text.getText().toString())){
                    UIUtils.showToastSafe("请选择发布区域");
                    break;
                }
                // The area text alone is not enough: province, city and county ids must all be
                // non-empty as well.
                if ("".equals(shengId)||"".equals(shiId)||"".equals(xianId)){
                    UIUtils.showToastSafe("请选择发布区域");
                    break;
                }
                if ("".equals(dingweiText.getText().toString())){
                    UIUtils.showToastSafe("请选择您的所在地址");
                    break;
                }
                if ("".equals(content.getText().toString())){
                    UIUtils.showToastSafe("请详细描述店铺信息");
                    break;
                }
                // At least one photo is required.
                if (mResults.size()<=0){
                    UIUtils.showToastSafe("请选择店铺照片");
                    break;
                }
                // Earlier photos still downloading would be left out of the application.
                if (loading > 0){
                    UIUtils.showToastSafe("图片加载中，请稍候");
                    break;
                }
                // An earlier photo whose download failed holds null and is left out.
                List<File> files = new ArrayList<>(dataSource);
                files.removeAll(Collections.singleton(null));
                // The dialog opened here is closed in both success and onFaild.
                showDialog( null);
                // The photos are sent as the prepared Files of dataSource, not as the mResults
                // paths.
                loginPre.shenQingRuZhuDh(leibieId,shangjiaName.getText().toString(),name.getText().toString(),
                        phone.getText().toString(),shengId,shiId,
                        xianId,lng,lat,
                        dingweiText.getText().toString(),content.getText().toString(),
                        files);
                break;
            case R.id.tupian_btn:
                // The selector allows at most three photos, which is why sheZhi_v hides the add
                // button at three.
                Intent intent1 = new Intent(this, ImagesSelectorActivity.class);
// max number of images to be selected
                intent1.putExtra("selector_max_image_number", 3);
// min size of image which will be shown;  to filter tiny images (mainly icons)
                intent1.putExtra("selector_min_image_size", 100000);
// show camera or not
                intent1.putExtra("selector_show_camera", true);
// pass current selected images as the initial value
                intent1.putStringArrayListExtra("selector_initial_selected_list", mResults);
// start the selector
                startActivityForResult(intent1, REQUEST_CODE);
                break;

            case R.id.xuanzeQuyu_linear:
                // Request codes 100, 300 and 400 are not checked on return; the pickers answer
                // with result codes 1000, 3000 and 4000, and onActivityResult matches on those.
                Intent intent300=new Intent(this, DingweiActivity.class).putExtra("type","buxian2");
                startActivityForResult(intent300,300);
                break;
            case R.id.xuanze_leixing_linear:
                Intent intent=new Intent(this, DuihuanHyActivity.class);
                startActivityForResult(intent,100);
                break;
            case R.id.xuanze_address_linear:
                Intent intent4=new Intent(this, Ditu3Activity.class);
                startActivityForResult(intent4,400);
                break;

        }
    }
    /**
     * Picker values held as strings, where "" means not chosen yet; validation compares them
     * against "".
     */
    String leibieId="";
    LoginPre loginPre;
    /**
     * Latitude and longitude filled by the address picker.
     */
    String lng = "";
    String lat = "";
    String shengId="";
    String shiId="";
    String xianId="";

    @Override
    public void success(Object result, int requestCode) {
        // Closes the dialog for any reply, then dispatches on requestCode.
        super.success(result, requestCode);
        dismissDialog();
        switch (requestCode){
            case ReturnCode.Code_shenQingrzDh://兑换商入驻申请
                login_v(result);
                break;
            case ReturnCode.Code_getUser://显示已填写的入驻信息
                login_v2(result);
                break;
        }
    }

    /**
     * Copies the stored shop record into the form. Numeric values become strings by concatenation,
     * so a type of 5 gives leibieId "5".
     */
    private void login_v2(Object result) {
        UserBean bean= (UserBean) result;
        if (bean.isSuccess()){
            UserBean.ResultBean.ChangeShopBean shopBean=bean.getResult().getChangeShop();
            leibieId=""+shopBean.getChangeShopType();
            hangye_text.setText(shopBean.getChangeShopTypeNamme());
            shangjiaName.setText(shopBean.getChangeShopName());
            name.setText(shopBean.getChangeName());
            phone.setText(""+shopBean.getChangeTelephone());
            xuanzeQuyu_text.setText(bean.getResult().getArea());
            shengId=""+bean.getResult().getProvinceId();
            shiId=""+bean.getResult().getCityId();
            xianId=""+bean.getResult().getCountyId();
            // When the advert state is non-empty, the area row is disabled and the stored area
            // can't be changed.
            if (!"".equals(bean.getResult().getAdvertState())) {
                xuanzeQuyuLinear.setEnabled(false);
            }
            dingweiText.setText(shopBean.getChangeAddress());
            content.setText(shopBean.getChangeShopDesc());
            if (shopBean.getChangeShopImage().size()>0){
                for (int i=0;i<shopBean.getChangeShopImage().size();i++){
                    // Stored image paths are made into http URLs against the server base, so
                    // sheZhi_v treats them as remote and downloads them.
                    mResults.add("http://203.0.113.10:8080/taskPlatform/"+
                            shopBean.getChangeShopImage().get(i));

                }
                sheZhi_v();
            }
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v(Object result) {
        BaseBean bean= (BaseBean) result;
        // On success the activity closes; otherwise the server message is shown and the form stays
        // for another try.
        if (bean.isSuccess()){
            UIUtils.showToastSafe("提交成功，请等待审核");
            finish();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only closes the dialog; the form keeps its values.
        dismissDialog();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------","onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Category picker returns the list [name, id].
        if ( 1000==resultCode&&null !=data) {
            List<String> list=data.getStringArrayListExtra("zhiyeList");
            hangye_text.setText(list.get(0));
            leibieId=list.get(1);
        }
        // Address picker returns the list [lat, lng, address text].
        if ( 4000==resultCode&&null !=data) {
            List<String> list=data.getStringArrayListExtra("address");
            lat=list.get(0);
            lng=list.get(1);
            dingweiText.setText(list.get(2));
        }
        if (3000==resultCode&&null !=data) {
            shengId = data.getStringExtra("sheng");
            shiId = data.getStringExtra("city");
            xianId = data.getStringExtra("xian");
            String dingwei1 = data.getStringExtra("dingwei1");
            xuanzeQuyu_text.setText(dingwei1);
        }
        // A new selection replaces mResults entirely, and sheZhi_v then rebuilds grid and files
        // from it.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                sheZhi_v();
            }
        }
    }
    /**
     * Redraws the photo grid from mResults and rebuilds dataSource to match it.
     */
    private void sheZhi_v(){
        gridView.setVisibility(View.VISIBLE);
        if (mResults.size()==3){
            tupian_btn.setVisibility(View.GONE);
        }else {
            tupian_btn.setVisibility(View.VISIBLE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu);
        }
        gridView.setNumColumns(mResults.size());
        int displayWidth = UIUtils.getDisplayWidth(RuzhuDh3Activity.this);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Multiplying before dividing keeps integer precision: width 1080 with 2 photos gives
        // 1080*81/100 = 874, times 2 is 1748, divided by 3 is 582.
        params.width = displayWidth*81/100*mResults.size()/3;//每张图片占屏幕宽度的27%
        gridView.setLayoutParams(params);
        // With no photos the grid is hidden and the add button shows its other icon.
        if (mResults.size()==0){
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);
        }
        adapter = new Tupian3Adapter(mResults, RuzhuDh3Activity.this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // dataSource is rebuilt as a new list each time so it matches mResults index for index. A
        // remote entry holds null until its download finishes; downloads started by an earlier
        // call find their list replaced and change nothing.
        dataSource=new ArrayList<>();
        loading=0;
        final List<File> files=dataSource;
        for (final String path :mResults){
            // Remote entries get a null placeholder and a download thread; local paths are scaled
            // at once on the calling thread.
            if (path.contains("http://")||path.contains("https://")){
                // The position is taken before the placeholder is added, so the later set writes
                // to this entry's own slot.
                final int index=files.size();
                files.add(null);
                loading++;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap=ToImg3.returnBitMap(path);
                        Log.e("post", bitmap + "");
                        File file=null;
                        try {
                            file=ToImg4.saveFile(bitmap,bitmap+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final File saved=file;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread, so dataSource and loading are only ever
                                // changed there.
                                if (files==dataSource){
                                    files.set(index,saved);
                                    loading--;
                                }
                            }
                        });
                    }
                }).start();
            }else {
                // Local photos are ready immediately and never count toward loading.
                File file = ToImg.scal(path);
                dataSource.add(file);
            }

        }
    }
    Tupian3Adapter adapter;
    /**
     * Files to submit, aligned with mResults; null marks a download still running or one that
     * failed.
     */
    List<File> dataSource=new ArrayList<>();
    /**
     * Downloads of dataSource's earlier photos not yet finished.
     */
    int loading=0;
    @Override
    public void onMyTupianDeleteClick(View view, int position) {
        // Both lists drop the same position to stay aligned before sheZhi_v rebuilds them, which
        // starts remote downloads again.
        mResults.remove(position);
        dataSource.remove(position);
        sheZhi_v();
    }

}
