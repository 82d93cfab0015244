/*
 * Collects an advertiser application: it prefills the form from the stored user, lets the user
 * pick a category, a map address, an area and up to three images, then submits it all in one
 * request. initView creates the presenter that initData uses right away to fetch the user, so
 * initView must run first. Picker screens report back through onActivityResult, where most cases
 * are told apart by result code and the image selector by request code. sheZhi_v keeps the image
 * grid, the add button and the dataSource file list in step with mResults, downloading remote
 * images in background threads. Presenter responses arrive in success or onFaild, keyed by return
 * code.
 */
package com.example.iningke.huijulinyi.activity.my.ruzhugg;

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

public class RuzhuGg3Activity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener {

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

    LoginPre loginPre;
    /**
     * The three area ids start empty and stay so until the area picker or the stored user fills
     * them; submit refuses while any of them is empty.
     */
    String shengId = "";
    String shiId = "";
    String xianId = "";
    /**
     * lng and lat are filled only by the map picker; submit checks the address text, not these.
     */
    String lng="";
    String lat="";
    Tupian3Adapter adapter;
    @Override
    public int setLayoutId() {
        return R.layout.activity_ruzhugg;
    }

    @Override
    public void initData() {
        titleTv.setText("入驻广告商");
        btnBack.setVisibility(View.VISIBLE);
        quedingBtn.setText("重新填写");
        // The fetch runs asynchronously; its result comes back through success with Code_getUser
        // and prefills the form in login_v2.
        loginPre.getUser();
    }

    @Override
    public void initView() {

        loginPre = new LoginPre(this);

    }

    @OnClick({R.id.btnBack, R.id.xuanze_leixing_linear, R.id.xuanze_address_linear, R.id.xuanzeQuyu_linear, R.id.tupian_btn,R.id.queding_btn})
    public void onClick(View view) {
        Intent intent;
        // The request codes 100, 400 and 300 are not checked on return; onActivityResult tells
        // those pickers apart by the result codes they set.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.xuanze_leixing_linear://选择类型
                intent = new Intent(this, GgHyActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.xuanze_address_linear://选择地址
                intent = new Intent(this, Ditu3Activity.class);
                startActivityForResult(intent, 400);
                break;
            case R.id.xuanzeQuyu_linear://选择区域
                intent = new Intent(this, DingweiActivity.class);
                intent.putExtra("type", "buxian2");
                startActivityForResult(intent, 300);
                break;
            case R.id.tupian_btn:// 图片
                // The selector is capped at three images, which matches the three-column limit
                // sheZhi_v assumes, and it gets mResults so the current picks start selected.
                intent = new Intent(RuzhuGg3Activity.this, ImagesSelectorActivity.class);
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", 3);
                // min size of image which will be shown
                intent.putExtra("selector_min_image_size", 100000);
                // show camera or not
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // start the selector
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.queding_btn:
                // Checks run in form order and the first empty field shows its toast and aborts;
                // only an exactly empty string fails, so whitespace passes.
                if ("".equals(hangye_text.getText().toString())) {
                    UIUtils.showToastSafe("请选择所属行业");
                    return;
                }
                if ("".equals(shangjiaName.getText().toString())) {
                    UIUtils.showToastSafe("请输入商家名称");
                    return;
                }
                if ("".equals(userName.getText().toString())) {
                    UIUtils.showToastSafe("请输入您的姓名");
                    return;
                }
                if ("".equals(phone.getText().toString())) {
                    UIUtils.showToastSafe("请输入您的常用电话");
                    return;
                }
                if ("".equals(xuanzeQuyu_text.getText().toString())) {
                    UIUtils.showToastSafe("请选择发布区域");
                    return;
                }
                // The area text and the area ids come from separate extras, so both are checked.
                if ("".equals(shengId) || "".equals(shiId) || "".equals(xianId)) {
                    UIUtils.showToastSafe("请选择发布区域");
                    return;
                }

                if ("".equals(address.getText().toString())) {
                    UIUtils.showToastSafe("请选择您的所在地址");
                    return;
                }
                if ("".equals(content.getText().toString())) {
                    UIUtils.showToastSafe("请详细描述信息内容");
                    return;
                }
                // Stored images still downloading would be left out of the application.
                if (loading > 0) {
                    UIUtils.showToastSafe("图片加载中，请稍候");
                    return;
                }
                // A stored image whose download failed holds null and is left out.
                List<File> files = new ArrayList<>(dataSource);
                files.removeAll(Collections.singleton(null));
                // The dialog is dismissed by success or onFaild when the presenter answers.
                showDialog(null);
                loginPre.shenQingRuZhuGg(leibieId,shangjiaName.getText().toString(),userName.getText().toString(),phone.getText().toString(),shengId,shiId,xianId,lng,lat,address.getText().toString(),content.getText().toString(),files);

                break;
            default:
                break;
        }
    }

    @Override
    public void success(Object result, int what) {

        super.success(result, what);
        dismissDialog();
        // The dialog is dismissed for every response, including the user fetch, which never showed
        // one.
        switch (what) {
            case ReturnCode.Code_getUser:
                login_v2(result);
                break;
            case ReturnCode.Code_shenQingrzGg:
                login_v(result);
                break;
        }
    }
    private void login_v2(Object result) {

        UserBean bean = (UserBean) result;

        if (bean.isSuccess()) {


            UserBean.ResultBean.AdvertShopBean advertShop = bean.getResult().getAdvertShop();

            // The stored shop type becomes the submitted leibieId, so an unchanged form resubmits
            // the same category.
            leibieId = advertShop.getAdvertShopType() + "";
            hangye_text.setText(advertShop.getAdvertShopTypeNamme());
            shangjiaName.setText(advertShop.getAdvertShopName());
            userName.setText(advertShop.getAdvertName());
            phone.setText("" + advertShop.getAdvertTelephone());
            xuanzeQuyu_text.setText(bean.getResult().getArea());
            shengId = bean.getResult().getProvinceId() + "";
            shiId = bean.getResult().getCityId() + "";
            xianId = bean.getResult().getCountyId() + "";
            // Any changeState other than the empty string, null included, disables the area row;
            // the stored area ids are still submitted.
            if(!"".equals(bean.getResult().getChangeState())){
                xuanzeQuyuLinear.setEnabled(false);
            }

            address.setText(advertShop.getAdvertAddress());
            content.setText(advertShop.getAdvertShopDesc());
            if(advertShop.getAdvertShopImage().size()>0){
                for(int i=0;i<advertShop.getAdvertShopImage().size();i++){
                    // Stored image paths are relative, so the prefix turns them into http URLs
                    // that sheZhi_v then downloads.
                    mResults.add( "http://203.0.113.1:8080/taskPlatform/"+advertShop.getAdvertShopImage().get(i));
                }
                // With no stored images, sheZhi_v is not called and the grid keeps the state the
                // layout gives it.
                sheZhi_v();
            }

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    private void login_v(Object result) {

        BaseBean bean = (BaseBean) result;

        if (bean.isSuccess()) {
            UIUtils.showToastSafe("提交成功");
            // A successful submit closes the screen; on failure the form stays filled so the user
            // can retry.
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }

    }

    @Override
    public void onFaild(int what, boolean isOnCallback, Throwable ex) {
        super.onFaild(what, isOnCallback, ex);
        dismissDialog();
    }

    private static final int REQUEST_CODE = 732;
    /**
     * mResults holds every chosen image as a local path or an http(s) URL; its order sets the grid
     * position and the dataSource index of each image.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    List<File> dataSource = new ArrayList<>();
    /**
     * Downloads of dataSource's stored images not yet finished.
     */
    int loading = 0;
    String leibieId="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------", "onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // 分类
        if (resultCode == 1000 && data != null) {
            List<String> zhiyeList = data.getStringArrayListExtra("zhiyeList");
            hangye_text.setText(zhiyeList.get(0));
            leibieId = zhiyeList.get(1);

        }
        // 地址
        if (resultCode == 4000 && data != null) {

            // The map picker's list holds lat at index 0, lng at 1 and the address text at 2.
            List<String> addressList = data.getStringArrayListExtra("address");
            lat =addressList.get(0);
            lng =addressList.get(1);
            address.setText(addressList.get(2));

        }
        // 城市
        if (resultCode == 3000 && data != null) {


            shengId = data.getStringExtra("sheng");
            shiId = data.getStringExtra("city");
            xianId = data.getStringExtra("xian");
            String dingwei1 = data.getStringExtra("dingwei1");

            xuanzeQuyu_text.setText(dingwei1);
        }


        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // the list of selected images
            mResults = data.getStringArrayListExtra("selector_results");
            assert mResults != null;

            sheZhi_v();



        }
    }

    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        // At three images the add button hides; below that it shows with the add icon.
        if (mResults.size() == 3) {
            tupianBtn.setVisibility(View.GONE);
        } else {
            tupianBtn.setVisibility(View.VISIBLE);
            tupianBtn.setImageResource(R.mipmap.renwu_jietu);
        }
        // Each column gets a third of 81% of the display width; for example, on a 1080 px display
        // the width is 874 px, so two images make the grid 874*2/3 = 582 px wide.
        gridView.setNumColumns(mResults.size());

        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        int width = UIUtils.getDisplayWidth(this) * 81 / 100;
        layoutParams.width = width * mResults.size() / 3;
        gridView.setLayoutParams(layoutParams);

        // With zero images the grid is hidden and the button switches to its other icon, which
        // covers the zero columns and zero width set above.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupianBtn.setImageResource(R.mipmap.renwu_jietu2);
        }

        // Each call builds a new adapter over mResults with this activity as the delete listener.
        adapter = new Tupian3Adapter(mResults, this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // dataSource is rebuilt as a new list on every call so it mirrors mResults index for
        // index. A remote entry holds null until its download finishes; downloads started by an
        // earlier call find their list replaced and change nothing.
        dataSource = new ArrayList<>();
        loading = 0;
        final List<File> files = dataSource;
        for (String path : mResults) {

            // A path counts as remote if it contains an http or https scheme anywhere.
            if (path.contains("http://")||path.contains("https://")){
                // A null placeholder reserves this image's slot, so downloads that finish out of
                // order still land at their own index.
                final int index = files.size();
                files.add(null);
                loading++;
                // remote images are downloaded and saved to a local file in the background
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap img = null;
                        File file = null;
                        try {


                            img = ToImg3.returnBitMap(path);
                            Log.e("post",img+"-----");
                            // If the download throws an IOException, file stays null; loading is
                            // still counted down below, so a failed image is dropped at submit
                            // instead of blocking it.
                            file = ToImg4.saveFile(img,""+img);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final File saved = file;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (files == dataSource) {
                                    files.set(index, saved);
                                    loading--;
                                }
                            }
                        });
                    }
                }).start();

            }else {
                // Local images are scaled right away on the UI thread and appended, which keeps
                // the list aligned because remote entries hold their slots.
                File file = ToImg.scal(path);
                dataSource.add(file);
            }
        }
    }

    @Override
    public void onMyTupianDeleteClick(View v, int index) {
        // The index comes from the adapter and matches mResults; the dataSource removal is
        // replaced by the rebuild in sheZhi_v, which also cancels the effect of any download still
        // running.
        mResults.remove(index);
        dataSource.remove(index);

        sheZhi_v();
    }
}
