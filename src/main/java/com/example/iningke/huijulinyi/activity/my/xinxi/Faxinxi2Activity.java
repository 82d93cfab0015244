/*
 * Edits an information post the user has already published and sends the changes back through
 * LoginPre. initData reads the post bean from the intent extras, and setView copies its text, ids,
 * coordinates and image URLs into the fields. sheZhi_v then builds the image grid and a parallel
 * list of files, downloading remote images on background threads. Taps open pickers for category,
 * region, map address and images. onActivityResult tells their results apart by result code and
 * updates the text and ids that go out on submit. On submit the fields are checked, the loaded
 * files are sent with informationId, and a successful reply closes the screen.
 */
package com.example.iningke.huijulinyi.activity.my.xinxi;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.example.iningke.huijulinyi.activity.my.faxinxi.FaxinxiHyActivity;
import com.example.iningke.huijulinyi.adapter.Tupian3Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MyXinxiListBean;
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
 * 我的信息修改页面
 */
public class Faxinxi2Activity extends  HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener {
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
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.zhiding_linear)
    LinearLayout zhiding_linear;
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
     * loginPre is created in initView and used only to send the edit request from the confirm
     * branch of onClick.
     */
    LoginPre loginPre;

    /**
     * This code marks the image selector's result in onActivityResult, where it is checked
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 732; //请求码

    Tupian3Adapter adapter;
    /**
     * dataSource holds one File for each entry of mResults, at the same index. An entry is null
     * while its download is running and stays null if the download fails.
     */
    List<File> dataSource = new ArrayList<>();
    /**
     * Downloads of dataSource's remote images not yet finished.
     */
    int loading = 0;
    /**
     * mResults holds the image paths or URLs currently shown. It is handed to the selector as its
     * initial selection, and sheZhi_v rebuilds the grid from it.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    /**
     * These ids are sent with the request. setView fills them from the bean, and the category and
     * region pickers replace them.
     */
    String shengId="";
    String shiId="";
    String xianId="";
    String leibieId="";
    /**
     * informationId is the post's uid, sent with the other fields so the request refers to this
     * existing post.
     */
    String informationId="";

    /**
     * Loaded from the bean by setView; the map picker's result replaces them.
     */
    String lng="";
    String lat="";


    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi;
    }

    /**
     * Without extras, setView never runs, so the form and image grid stay empty and informationId
     * stays "".
     */
    @Override
    public void initData() {
        titleTv.setText("编辑信息");
        quedingBtn.setText("修改");
        btnBack.setVisibility(View.VISIBLE);
        Intent intent =getIntent();
        Bundle bundle =intent.getExtras();
        if (bundle!=null){
            bean= (MyXinxiListBean.ResultBean) bundle.getSerializable("bean");
            setView();
        }
    }

    MyXinxiListBean.ResultBean bean;

    private void setView() {
        // Concatenating with "" turns the uid into the string form the request takes.
        informationId=bean.getUid()+"";
        hangye_text.setText(bean.getIndustryName());
        addressText.setText(bean.getArea());
        title.setText(bean.getTitle());
        name.setText(bean.getPostMan()+"");
        phone.setText(bean.getPhone());
        dingweiText.setText(bean.getAddress());
        content.setText(bean.getContent());

        leibieId=bean.getIndustry();
        lng=bean.getLng();
        lat=bean.getLat();
        shengId=bean.getProvinceId();
        shiId=bean.getCityId();
        xianId=bean.getCountyId();
        // Each stored image path is prefixed with the server base URL. This makes sheZhi_v see it
        // as remote, so it downloads and saves the image as a file.
        for (int i=0;i<bean.getImagePath().size();i++){
            mResults.add("http://203.0.113.10:8080/taskPlatform/"+bean.getImagePath().get(i));
        }
        // The pinned-post row with its end time shows only when isTopMsg is non-null and
        // non-empty.
        if (bean.getIsTopMsg()==null|| "".equals(bean.getIsTopMsg())){
            zhiding_linear.setVisibility(View.GONE);
        }else {
            zhiding_linear.setVisibility(View.VISIBLE);
            time.setText(bean.getStickendTime()+"");
        }
        sheZhi_v();
    }

    @Override
    public void initView() {
        loginPre=new LoginPre(this);
    }

    @OnClick({R.id.xuanze_leixing_linear, R.id.xuanze_quyu_linear,
            R.id.xuanze_address_linear, R.id.queding_btn, R.id.tupian_btn,R.id.btnBack})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.xuanze_leixing_linear://选择类别
                intent=new Intent(Faxinxi2Activity.this,FaxinxiHyActivity.class);
                // The request codes 100, 300 and 400 are not checked on return. onActivityResult
                // tells these results apart by the result codes 1000, 3000 and 4000 instead.
                startActivityForResult(intent,100);
                break;
            case R.id.xuanze_quyu_linear://指定地区
                intent=new Intent(Faxinxi2Activity.this,DingweiActivity.class);//城市
                intent.putExtra("type","buxian");
                startActivityForResult(intent,300);
                break;
            case R.id.xuanze_address_linear://所在地址
                intent=new Intent(Faxinxi2Activity.this,Ditu3Activity.class);
                startActivityForResult(intent,400);
                break;
            case R.id.queding_btn:
                // The checks run in order and only the first empty field is reported. The ids and
                // the image list are not checked, so a post with no images can be sent.
                if ("".equals(hangye_text.getText().toString())){
                    UIUtils.showToastSafe("请选择所属类别");
                }else if ("".equals(addressText.getText().toString())){
                    UIUtils.showToastSafe("请选择指定区域");
                }else if ("".equals(title.getText().toString())){
                    UIUtils.showToastSafe("请输入信息标题");
                }else if ("".equals(name.getText().toString())){
                    UIUtils.showToastSafe("请输入您的姓名");
                }else if ("".equals(phone.getText().toString())){
                    UIUtils.showToastSafe("请输入您的常用电话");
                }else if ("".equals(dingweiText.getText().toString())){
                    UIUtils.showToastSafe("请选择您的所在地址");
                }else if ("".equals(content.getText().toString())){
                    UIUtils.showToastSafe("请详细描述信息内容");
                }else if (loading > 0){
                    // Images still downloading would be left out of the request.
                    UIUtils.showToastSafe("图片加载中，请稍候");
                }else{
                    // The progress dialog opened here is closed in success or onFaild.
                    showDialog(null);
                    // An image whose download failed holds null and is left out.
                    List<File> files = new ArrayList<>(dataSource);
                    files.removeAll(Collections.singleton(null));
                    // The arguments follow faXinxi's parameter order: category, province, city and
                    // county ids, then phone, title, content, lng, lat, name, address text, the
                    // post id and the files.
                    loginPre.faXinxi(leibieId, shengId, shiId, xianId, phone.getText().toString(), title.getText().toString(), content.getText().toString(), lng,lat,name.getText().toString(),dingweiText.getText().toString(),informationId,files);
                }
                break;
            case R.id.tupian_btn://选择图片
                // The selector's limit of 3 matches sheZhi_v, which hides the add button once
                // three images are shown.
                intent = new Intent(this, ImagesSelectorActivity.class);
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
        }
    }

    @Override
    public void success(Object o, int id) {
        // The dialog is dismissed for every request id, not only the edit request.
        super.success(o, id);
        dismissDialog();
        switch (id) {
            case ReturnCode.Code_faXinxi://发布信息结果
                login_v(o);
                break;
        }
    }

    private void login_v(Object o) {
        // The result is cast to BaseBean. On success the screen closes; otherwise the server's
        // message is shown and the form stays open for another try.
        BaseBean bean= (BaseBean) o;
        if (bean.isSuccess()){
            UIUtils.showToastSafe("发布成功");
            finish();
        }else{
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int id, boolean isOnCallBack, Throwable ex) {
        super.onFaild(id, isOnCallBack, ex);
        dismissDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------", "onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // The category picker returns a list with the display name at index 0 and the category id
        // at index 1.
        if (resultCode == 1000 && data != null) {
            List<String> zhiyeList = data.getStringArrayListExtra("zhiyeList");
            hangye_text.setText(zhiyeList.get(0));
            leibieId=zhiyeList.get(1);
        }
        // The map picker's list is read as lat at index 0, lng at index 1 and the address text at
        // index 2.
        if (resultCode == 4000 && data != null) {
            List<String> addressList = data.getStringArrayListExtra("address");
            lat=  addressList.get(0);
            lng=  addressList.get(1);
            dingweiText.setText(addressList.get(2));
        }
        // The region picker returns the province, city and county ids plus a display string for
        // the region field.
        if (resultCode == 3000 && data != null) {
            shengId = data.getStringExtra("sheng");
            shiId = data.getStringExtra("city");
            xianId = data.getStringExtra("xian");
            String address = data.getStringExtra("dingwei1");
            addressText.setText(address);
        }
        // The selector starts from the current mResults, so its result is the full new selection,
        // kept images included, and it replaces the list before the grid is rebuilt.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            mResults = data.getStringArrayListExtra("selector_results");
            assert mResults != null;
            sheZhi_v();
        }
    }

    /**
     * This method rebuilds the grid, the add button and dataSource from mResults. It is called
     * after loading, after selection and after each delete.
     */
    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        if (mResults.size()==3){
            tupian_btn.setVisibility(View.GONE);
        }else{
            tupian_btn.setVisibility(View.VISIBLE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu);
        }
        // There is one column per image, and the grid's width grows with the count.
        gridView.setNumColumns(mResults.size());
        int displayWidth = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams layoutParams=gridView.getLayoutParams();

        // The width is a third of 81% of the screen per image. For example, at a width of 1080
        // with two images, 1080*81/100 = 874, then 874*2/3 = 582 pixels.
        layoutParams.width=(displayWidth*81/100)*mResults.size()/3;
        gridView.setLayoutParams(layoutParams);
        // With no images the grid is hidden and the add button switches to its other icon.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);
        }
        // A new adapter is made on each rebuild, with this activity as its delete listener.
        adapter = new Tupian3Adapter(mResults,this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // dataSource is rebuilt as a new list on every refresh, so the local files match the
        // current mResults index for index; downloads started by an earlier refresh find their
        // list replaced and change nothing.
        dataSource = new ArrayList<>();
        loading = 0;
        final List<File> files = dataSource;
        for (final String path : mResults) {
            // Remote images are downloaded and saved on new threads; their place holds null until
            // the file is set on the main thread.
            if (path.contains("http://") || path.contains("https://")) {
                // The slot is reserved before the download starts, so the file lands at the same
                // index as its URL even when downloads finish out of order.
                final int index = files.size();
                files.add(null);
                loading++;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded bitmap is saved under a name built from the bitmap's
                        // string form. If saving throws, the slot is later set to null and submit
                        // leaves it out.
                        final Bitmap bitmap = ToImg3.returnBitMap(path);
                        Log.e("post", bitmap + "");
                        File fo = null;
                        try {
                            fo = ToImg4.saveFile(bitmap, bitmap + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final File saved = fo;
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
            } else {
                // Local paths are scaled into a file at once on the calling thread, so their slot
                // is never null.
                File file = ToImg.scal(path);
                dataSource.add(file);
            }
        }
    }

    @Override
    public void onMyTupianDeleteClick(View view, int position) {
        mResults.remove(position);
        dataSource.remove(position);
        sheZhi_v();
    }
}
