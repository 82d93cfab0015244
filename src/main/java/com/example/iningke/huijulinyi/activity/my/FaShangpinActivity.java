/*
 * Runs a form for publishing a product: text fields, two pickup checkboxes, two region radios, a
 * type picked on another screen, and up to three images. onActivityResult fills leibieId from the
 * type screen, and fills mResults with image paths plus dataSource with scaled files from the
 * selector. The two lists stay aligned by index through onMyTupianDeleteClick. onClick checks the
 * form in a fixed order and submits through loginPre, which initView must create first. success
 * closes the screen and opens MyShoppingActivity when the response reports success.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.fashopping.ShoppingHyActivity;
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
 * Implements the adapter's delete callback so removing a thumbnail updates both image lists here.
 */
public class FaShangpinActivity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener{
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    /**
     * Rebuilt by sheZhi_v whenever the image selection changes.
     */
    Tupian3Adapter adapter;
    @Bind(R.id.hangye_text)
    TextView hangyeText;
    @Bind(R.id.xuanze_leixing_linear)
    LinearLayout xuanzeLeixingLinear;
    @Bind(R.id.shangpinName)
    EditText shangpinName;
    @Bind(R.id.price)
    EditText price;
    @Bind(R.id.beizhu)
    EditText beizhu;
    @Bind(R.id.peisong_check)
    CheckBox peisongCheck;
    @Bind(R.id.ziqu_check)
    CheckBox ziquCheck;
    @Bind(R.id.goodsNumber)
    EditText goodsNumber;
    @Bind(R.id.quanguo_radio)
    RadioButton quanguoRadio;
    @Bind(R.id.diqu_radio)
    RadioButton diquRadio;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fashangpin;
    }

    /**
     * Only the back arrow's visibility and click handling are set here; the other views are
     * handled through ButterKnife bindings.
     */
    @Override
    public void initData() {
        titleTv.setText("发布商品");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    LoginPre loginPre;
    @Override
    public void initView() {
        // Must exist before the submit click, which calls loginPre.faShopping.
        loginPre = new LoginPre(this);
    }

    /**
     * ButterKnife wires this one handler to all three ids, so it branches on the clicked view's
     * id.
     */
    @OnClick({R.id.queding_btn, R.id.tupian_btn,R.id.xuanze_leixing_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queding_btn:
                // Checks run in this order and only the first failure is shown; leibieId stays ""
                // until the type screen returns a result.
                if ("".equals(leibieId)){
                    UIUtils.showToastSafe("请选择商品类型");
                }else if ("".equals(shangpinName.getText().toString())){
                    UIUtils.showToastSafe("请输入商品名称");
                }else if ("".equals(price.getText().toString())){
                    UIUtils.showToastSafe("请输入商品价值");
                }else if ("".equals(goodsNumber.getText().toString())){
                    UIUtils.showToastSafe("请输入商品数量");
                }else if ("".equals(beizhu.getText().toString())){
                    UIUtils.showToastSafe("请详细描述商品信息");
                }else if (!peisongCheck.isChecked()&&!ziquCheck.isChecked()){
                    UIUtils.showToastSafe("请选择支持取货方式");
                }else if (!quanguoRadio.isChecked()&&!diquRadio.isChecked()){
                    UIUtils.showToastSafe("请选择支持发布区域");
                }else{
                    // Images are checked last, only after every other field has passed.
                    if (mResults.size()>0){
                        String zhichi = "";
                        // Both boxes give "3", delivery alone "1", pickup alone "2"; the earlier
                        // check guarantees at least one is ticked, so zhichi is never left "".
                        if (peisongCheck.isChecked()&&ziquCheck.isChecked()){
                            zhichi="3";
                        }else if (peisongCheck.isChecked()){
                            zhichi="1";
                        }else if (ziquCheck.isChecked()){
                            zhichi="2";
                        }

                        // Starts at "0" and becomes "1" only when diquRadio is the checked one.
                        String quyu="0";
                        if (quanguoRadio.isChecked()){
                            quyu="0";
                        }else if (diquRadio.isChecked()){
                            quyu="1";
                        }
                        // success and onFaild both call dismissDialog, closing the dialog opened
                        // before this request.
                        showDialog(null);
                        // Sends the scaled files in dataSource rather than the raw paths in
                        // mResults.
                        loginPre.faShopping(leibieId,shangpinName.getText().toString(),price.getText().toString(),
                                goodsNumber.getText().toString(),beizhu.getText().toString(),zhichi,quyu,dataSource);
                    }else {
                        UIUtils.showToastSafe("请选择商品图片");
                    }
                }

                break;
            case R.id.tupian_btn:
                // The selector caps the pick at three images, matching the three-column limit in
                // sheZhi_v.
                int maxNum = 3;
                int minSize = 100000;
                Intent intent = new Intent(this, ImagesSelectorActivity.class);
                intent.putExtra("selector_max_image_number", maxNum);
                intent.putExtra("selector_min_image_size", minSize);
                intent.putExtra("selector_show_camera", true);
                // Passing the current paths lets the selector start with them already chosen, so a
                // new result replaces the whole list.
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                startActivityForResult(intent, REQUEST_CODE);

                break;
            case R.id.xuanze_leixing_linear:
                Intent intent1 = new Intent(this,ShoppingHyActivity.class);
                // This request code is not checked on return; onActivityResult reacts to result
                // code 1000 instead.
                startActivityForResult(intent1,100);
                break;
        }
    }

    /**
     * Dismisses the dialog for every request code before dispatching; only Code_faShopping is
     * handled.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_faShopping:
                login_v(obj);
                break;
        }
    }
    private void login_v(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("发布成功");
            // finish runs before gotoActivity, so this form leaves the back stack while
            // MyShoppingActivity opens.
            finish();
            gotoActivity(MyShoppingActivity.class,null);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * Holds the second entry of the type screen's result list; the "" initial value means no type
     * chosen yet.
     */
    String leibieId="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------","onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Entry 0 is the label shown in hangyeText and entry 1 is kept as leibieId.
        if (resultCode==1000&&data!=null){
            List<String> zhiyeList = data.getStringArrayListExtra("zhiyeList");
            hangyeText.setText(zhiyeList.get(0));
            leibieId = zhiyeList.get(1);
        }



        // A new selection replaces mResults outright, then the grid is redrawn before the files
        // are rebuilt.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mResults = data.getStringArrayListExtra("selector_results");
            assert mResults != null;
            sheZhi_v();



            // Cleared and refilled in mResults order so that index i in both lists names the same
            // image.
            dataSource.clear();
            for (String path : mResults) {
                File file = ToImg.scal(path);
                dataSource.add(file);
            }

        }
    }

    /**
     * Sizes the grid to the image count and hides the add button once three images are chosen.
     */
    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        if (mResults.size() == 3) {
            tupian_btn.setVisibility(View.GONE);
        } else {
            tupian_btn.setVisibility(View.VISIBLE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu);
        }
        gridView.setNumColumns(mResults.size());
        int displayWidth = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // With a 1080-pixel display and two images: 1080 * 81 / 100 = 874 in integer math, times 2
        // = 1748, divided by 3 gives a width of 582.
        params.width = displayWidth * 81 / 100 * mResults.size() / 3;
        gridView.setLayoutParams(params);
        // With zero images the width above is 0, so the grid is hidden and the add button gets its
        // other icon.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);
        }

        adapter = new Tupian3Adapter(mResults, this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private static final int REQUEST_CODE = 732;
    private ArrayList<String> mResults = new ArrayList<>();
    List<File> dataSource = new ArrayList<>();
    @Override
    public void onMyTupianDeleteClick(View view, int position) {
        mResults.remove(position);
        dataSource.remove(position);
        sheZhi_v();
    }
}
