/*
 * Collects the settings of a task to publish, checks them and sends them through
 * LoginPre.fabuRenwu. The settings are reward coin amounts for forwarding and for adding a friend,
 * optional age, sex and friend-count filters, a region, a head count, a title, text, a WeChat ID
 * and up to nine images. At startup it asks LoginPre for the coin price, which fills price and
 * taskOptionUnitPrice for the later send. Picker screens and the image selector report back
 * through onActivityResult, which stores the region ids, the filter texts, the image paths in
 * mResults and their scaled files in dataSource. Server replies arrive in success, routed by
 * ReturnCode, and a published task leads on to JiaonaActivity with its price breakdown.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.JiaonaActivity;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.activity.my.farenwu.AgeActivity;
import com.example.iningke.huijulinyi.activity.my.farenwu.HaoyouActivity;
import com.example.iningke.huijulinyi.adapter.Tupian3Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.FabuRenwuBean;
import com.example.iningke.huijulinyi.bean.JinbiPriceBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.ToImg;
import com.dalvirex.baseproject.utils.UIUtils;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FaRenwuActivity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener {

    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.age_text)
    TextView quAge;
    @Bind(R.id.sex_text)
    TextView sexText;
    @Bind(R.id.queding_btn)
    Button fabuBtn;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.zhuanfa_check)
    CheckBox zhuanfaCheck;
    @Bind(R.id.zhuanfa_edit)
    EditText zhuanfaEdit;
    @Bind(R.id.jiahaoyou_check)
    CheckBox jiahaoyouCheck;
    @Bind(R.id.jiahaoyou_edit)
    EditText jiahaoyouEdit;
    @Bind(R.id.age_check)
    CheckBox ageCheck;
    @Bind(R.id.sex_check)
    CheckBox sexCheck;
    @Bind(R.id.haoyouNumber_check)
    CheckBox haoyouNumberCheck;
    @Bind(R.id.haoyouNumber_text)
    TextView haoyouNumberText;
    @Bind(R.id.xuanzeQuyu_linear)
    LinearLayout xuanzeQuyuLinear;
    @Bind(R.id.xuanzeQuyu_text)
    TextView xuanzeQuyu_text;
    @Bind(R.id.suoxuRenshu_edit)
    EditText suoxuRenshuEdit;
    @Bind(R.id.title_edit)
    EditText titleEdit;
    @Bind(R.id.zhifayu_edit)
    EditText zhifayuEdit;
    @Bind(R.id.weixinhao_edit)
    EditText weixinEdit;
    @Bind(R.id.tuiguang_text)
    TextView tuiguangText;

    @Override
    public int setLayoutId() {
        return R.layout.activity_farenwu;
    }

    /**
     * Assigned in initView; initData and onClick call it, so initView must have run before either
     * one or they throw a NullPointerException.
     */
    LoginPre loginPre;

    /**
     * Starts the coin price request, whose answer arrives later in success, then sets the title,
     * shows the back button and wires the option checkboxes.
     */
    @Override
    public void initData() {
        loginPre.getJinbiPrice();
        titleTv.setText("发布任务");
        btnBack.setVisibility(View.VISIBLE);
        shuru_v();
    }

    /**
     * Each of the five checkboxes gates one input: the input starts disabled and its listener
     * enables it only while the box is checked. The publish check likewise reads an input only
     * when its box is checked, so text left in an unchecked field is never sent.
     */
    private void shuru_v() {
        zhuanfaEdit.setEnabled(false);
        zhuanfaCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    zhuanfaEdit.setEnabled(true);
                } else {
                    zhuanfaEdit.setEnabled(false);
                }
            }
        });
        jiahaoyouEdit.setEnabled(false);
        jiahaoyouCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    jiahaoyouEdit.setEnabled(true);
                } else {
                    jiahaoyouEdit.setEnabled(false);
                }
            }
        });
        quAge.setEnabled(false);
        ageCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    quAge.setEnabled(true);
                } else {
                    quAge.setEnabled(false);
                }
            }
        });
        sexText.setEnabled(false);
        sexCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sexText.setEnabled(true);
                } else {
                    sexText.setEnabled(false);
                }
            }
        });
        haoyouNumberText.setEnabled(false);
        haoyouNumberCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    haoyouNumberText.setEnabled(true);
                } else {
                    haoyouNumberText.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    /**
     * Dispatches on the clicked view's id. The pickers are started with request codes 100 for age,
     * 200 for friend count, 300 for region and REQUEST_CODE for images, while sex is chosen in a
     * popup instead of a separate screen.
     */
    @OnClick({R.id.queding_btn, R.id.tupian_btn, R.id.xuanzeQuyu_linear, R.id.age_text,
            R.id.sex_text, R.id.haoyouNumber_text, R.id.btnBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queding_btn://确定发布
                String zhuanfaNumber = "";//转发奖励金币数目
                String jiahaoyou = "";
                String age = "";
                String sex = "";
                String haoyouNumber = "";
                String zhifayu = "";
                String weixinhao = "";
                // Validation runs in a fixed order and every failed check shows one toast and
                // returns, so only the first problem is reported and nothing is sent. Options that
                // are not checked stay as empty strings in the request.
                if (!zhuanfaCheck.isChecked() && !jiahaoyouCheck.isChecked()) {
                    UIUtils.showToastSafe("必选条件，至少选择一项");
                } else {
                    if (zhuanfaCheck.isChecked()) {
                        if ("".equals(zhuanfaEdit.getText().toString())) {
                            UIUtils.showToastSafe("请输入转发奖励金币数目");
                            return;
                        } else {
                            // Text that parseInt cannot read, such as a number past int range, is
                            // caught before it is parsed.
                            if (!isInt(zhuanfaEdit.getText().toString())) {
                                UIUtils.showToastSafe("请输入正确的转发奖励金币数目");
                                return;
                            }
                            // parseInt cannot throw here because isInt has already accepted the
                            // same text; this check rejects values such as "0" or "-5".
                            if (Integer.parseInt(zhuanfaEdit.getText().toString()) <= 0) {
                                UIUtils.showToastSafe("转发奖励金币数量必须大于0");
                                return;
                            }
                        }
                        zhuanfaNumber = zhuanfaEdit.getText().toString();
                    }
                    if (jiahaoyouCheck.isChecked()) {
                        if ("".equals(jiahaoyouEdit.getText().toString())) {
                            UIUtils.showToastSafe("请输入加好友奖励金币数目");
                            return;
                        } else {
                            if (!isInt(jiahaoyouEdit.getText().toString())) {
                                UIUtils.showToastSafe("请输入正确的加好友奖励金币数目");
                                return;
                            }
                            if (Integer.parseInt(jiahaoyouEdit.getText().toString()) <= 0) {
                                UIUtils.showToastSafe("加好友奖励金币数量必须大于0");
                                return;
                            }
                        }
                        jiahaoyou = jiahaoyouEdit.getText().toString();
                    }
                    // Age, sex and friend count are optional filters: each is required only when
                    // its box is checked, and its value is the text a picker put into the view.
                    if (ageCheck.isChecked()) {
                        if ("".equals(quAge.getText().toString())) {
                            UIUtils.showToastSafe("请选择年龄");
                            return;
                        }
                        age = quAge.getText().toString();
                    }
                    if (sexCheck.isChecked()) {
                        if ("".equals(sexText.getText().toString())) {
                            UIUtils.showToastSafe("请选择性别");
                            return;
                        }
                        sex = sexText.getText().toString();
                    }
                    if (haoyouNumberCheck.isChecked()) {
                        if ("".equals(haoyouNumberText.getText().toString())) {
                            UIUtils.showToastSafe("请选择好友数量");
                            return;
                        }
                        haoyouNumber = haoyouNumberText.getText().toString();
                    }
                    // The region is required whatever options are chosen. The check reads the
                    // displayed text, which onActivityResult sets together with shengId, shiId and
                    // xianId.
                    if ("".equals(xuanzeQuyu_text.getText().toString())) {
                        UIUtils.showToastSafe("请选择发布区域");
                        return;
                    }
                    // The required head count has to be a positive integer; text parseInt cannot
                    // read is caught as for the reward amounts.
                    if ("".equals(suoxuRenshuEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入所需人数");
                        return;
                    } else if (!isInt(suoxuRenshuEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入正确的所需人数");
                        return;
                    } else if (Integer.parseInt(suoxuRenshuEdit.getText().toString()) <= 0) {
                        UIUtils.showToastSafe("所需人数必须大于0");
                        return;
                    }
                    if ("".equals(titleEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入任务标题");
                        return;
                    }
                    // The forwarding text is required only with a forwarding reward, and the
                    // WeChat ID only with an add-friend reward.
                    if (zhuanfaCheck.isChecked()) {
                        if ("".equals(zhifayuEdit.getText().toString())) {
                            UIUtils.showToastSafe("请详细描述直发语");
                            return;
                        }
                        zhifayu = zhifayuEdit.getText().toString();
                    }
                    if (jiahaoyouCheck.isChecked()) {
                        if ("".equals(weixinEdit.getText().toString())) {
                            UIUtils.showToastSafe("请输入微信号");
                            return;
                        }
                        weixinhao = weixinEdit.getText().toString();
                    }
                    // Images are required only for a forwarding task; a task with only an
                    // add-friend reward may be sent with an empty dataSource.
                    if (mResults.size() <= 0) {
                        if (zhuanfaCheck.isChecked()) {
                            UIUtils.showToastSafe("请选择图片");
                            return;
                        }
                    }
                    // The progress dialog opened here is closed in both success and onFaild,
                    // whichever way the request ends.
                    showDialog(null);
                    // Sends the values as strings: the reward amounts and head count as entered,
                    // the region ids from DingweiActivity, price as displayed, the scaled image
                    // files and taskOptionUnitPrice from the price reply, which stays "" if that
                    // reply has not arrived or failed.
                    loginPre.fabuRenwu("", zhuanfaNumber, jiahaoyou, age, sex, haoyouNumber, shengId, shiId, xianId, suoxuRenshuEdit.getText().toString(), titleEdit.getText().toString(), zhifayu, weixinhao, price.getText().toString(),
                            dataSource, taskOptionUnitPrice);
                }
                break;
            case R.id.tupian_btn://添加图片
                // The selected paths are passed in so that the selector reopens with the current
                // choice, and its result replaces mResults as a whole.
                Intent intent = new Intent(this, ImagesSelectorActivity.class);
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", 9);
                // min size of image which will be shown; to filter tiny images (mainly icons)
                intent.putExtra("selector_min_image_size", 100000);
                // show camera or not
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // start the selector
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.xuanzeQuyu_linear://选择区域
                Intent intent1 = new Intent(this, DingweiActivity.class);
                intent1.putExtra("type", "buxian");
                startActivityForResult(intent1, 300);
                break;
            case R.id.age_text://年龄
                Intent intent2 = new Intent(this, AgeActivity.class);
                startActivityForResult(intent2, 100);
                break;
            case R.id.sex_text://性别
                showPopwindow();
                break;
            case R.id.haoyouNumber_text://好友数量
                Intent intent3 = new Intent(this, HaoyouActivity.class);
                startActivityForResult(intent3, 200);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Calls the base handler first, then closes the dialog for any reply, including the price
     * reply that opened no dialog. Request codes other than these two are ignored.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_fabuRenwu://发布任务
                farenwu_v(obj);
                break;
            case ReturnCode.Code_getJinbiPrice://获取金币价格
                login_v(obj);
                break;
        }
    }

    /**
     * On success it forwards the total price, the price lines and the task number to
     * JiaonaActivity and closes this screen; otherwise it shows the server's message and keeps the
     * form as it is.
     */
    private void farenwu_v(Object obj) {
        FabuRenwuBean fabuRenwuBean = (FabuRenwuBean) obj;
        if (fabuRenwuBean.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "farenwu");
            bundle.putString("price", fabuRenwuBean.getResult().getPrice());
            String jisuan = "";
            // Joins the price list with newlines and no trailing separator, e.g. ["a", "b", "c"]
            // becomes "a\nb\nc"; an empty list gives "".
            for (int i = 0; i < fabuRenwuBean.getResult().getPriceList().size(); i++) {
                if (i == 0) {
                    jisuan = jisuan + fabuRenwuBean.getResult().getPriceList().get(i);
                } else {
                    jisuan = jisuan + "\n" + fabuRenwuBean.getResult().getPriceList().get(i);
                }
            }
            bundle.putString("jisuan", jisuan);
            bundle.putString("id", fabuRenwuBean.getResult().getTaskNum());
            gotoActivity(JiaonaActivity.class, bundle);
            finish();
        } else {
            UIUtils.showToastSafe(fabuRenwuBean.getMsg());
        }
    }

    /**
     * Shows the coin unit price in price and keeps taskOptionUnitPrice for the publish request;
     * both are converted to strings by appending "".
     */
    private void login_v(Object obj) {
        JinbiPriceBean jinbiPriceBean = (JinbiPriceBean) obj;
        if (jinbiPriceBean.isSuccess()) {
            price.setText(jinbiPriceBean.getResult().getUnitPrice() + "");
            taskOptionUnitPrice = jinbiPriceBean.getResult().getTaskOptionUnitPrice() + "";
        } else {
            UIUtils.showToastSafe(jinbiPriceBean.getMsg());
        }
    }

    /**
     * Closes the dialog after a failed request so the form can be used again; any further handling
     * is left to the base class.
     */
    @Override
    public void onFaild(int requestCode, boolean b, Throwable throwable) {
        super.onFaild(requestCode, b, throwable);
        dismissDialog();
    }

    /**
     * Marks the image selector's result in onActivityResult, apart from the picker codes 100, 200
     * and 300.
     */
    private static final int REQUEST_CODE = 732;

    /**
     * Paths of the chosen images, in display order. They are kept index-for-index with dataSource,
     * because a delete removes the same position from both lists.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    /**
     * The picker branches test only resultCode: 1000 for age, 2000 for friend count and 3000 for
     * region. The age and friend-count branches show the first entry of the returned "zhiyeList",
     * while the region branch stores the three ids and shows the address. The image branch alone
     * tests requestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------", "onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            if (data != null) {
                ArrayList<String> zhiyeList = data.getStringArrayListExtra("zhiyeList");
                quAge.setText(zhiyeList.get(0));
            }
        }
        if (resultCode == 2000) {
            if (data != null) {
                ArrayList<String> zhiyeList = data.getStringArrayListExtra("zhiyeList");
                haoyouNumberText.setText(zhiyeList.get(0));
            }
        }
        if (resultCode == 3000) {
            if (data != null) {
                shengId = data.getStringExtra("sheng");
                shiId = data.getStringExtra("city");
                xianId = data.getStringExtra("xian");
                String address = data.getStringExtra("dingwei1");
                xuanzeQuyu_text.setText(address);
            }
        }
        // sheZhi_v reads only mResults, so it can redraw before dataSource is rebuilt. dataSource
        // is cleared and refilled so that it holds exactly one scaled file per path, in the same
        // order.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                sheZhi_v();
                dataSource.clear();
                for (String str : mResults) {
                    File file = ToImg.scal(str);
                    dataSource.add(file);
                }
            }
        }
    }

    /**
     * Scaled image files produced by ToImg.scal, one per entry of mResults, sent as the images of
     * the publish request.
     */
    List<File> dataSource = new ArrayList<>();

    /**
     * Province, city and county ids from the region picker; they stay "" until a region is chosen.
     */
    String shengId = "";
    String shiId = "";
    String xianId = "";

    /**
     * Filled from the coin price reply and sent unchanged with the publish request.
     */
    String taskOptionUnitPrice = "";

    /**
     * Shows a full-screen sex chooser anchored at the bottom. The radio listener records the
     * choice in sexId, confirming copies sexId into sexText, and cancelling closes the popup
     * without changing it.
     */
    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popup_window_sex, null);
        final PopupWindow window = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // A transparent background drawable, together with setFocusable, lets the popup take
        // touches and the back key so it can be dismissed.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        window.showAtLocation((View) findViewById(R.id.sex_text), Gravity.BOTTOM, 0, 0);
        TextView queding = (TextView) popView.findViewById(R.id.sex_queding);
        TextView quxiao = (TextView) popView.findViewById(R.id.sex_quxiao);
        final RadioGroup radioGroup = (RadioGroup) popView.findViewById(R.id.sex_radioGroup);
        RadioButton buxian = (RadioButton) popView.findViewById(R.id.sex_buxian);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sex_boy:
                        sexId = "男";
                        break;
                    case R.id.sex_grid:
                        sexId = "女";
                        break;
                    case R.id.sex_buxian:
                        sexId = "不限";
                        break;
                }
            }
        });

        // Checked after the listener is attached, so this default goes through the listener and
        // sets sexId as well.
        buxian.setChecked(true);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexText.setText(sexId);
                window.dismiss();
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }

    /**
     * Last sex chosen in the popup; it reaches sexText only when the popup is confirmed.
     */
    String sexId = "";

    Tupian3Adapter adapter;

    /**
     * Redraws the image grid from mResults: up to three columns, width scaled to the screen and
     * one row height per three images. The add button is hidden once nine images are chosen, which
     * matches the selector's limit.
     */
    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        if (mResults.size() >= 9) {
            tupian_btn.setVisibility(View.GONE);
        } else {
            tupian_btn.setVisibility(View.VISIBLE);
        }
        if (mResults.size() < 3) {
            gridView.setNumColumns(mResults.size());
            int shuping = UIUtils.getDisplayWidth(this);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            // With a screen width of 1080 and 2 images, 1080 * 81 / 100 gives 874, times 2 gives
            // 1748 and divided by 3 gives 582 pixels, while the height is 1080 * 24 / 100 = 259.
            layoutParams.width = shuping * 81 / 100 * mResults.size() / 3;
            layoutParams.height = shuping * 24 / 100;
            gridView.setLayoutParams(layoutParams);
        } else {
            gridView.setNumColumns(3);
            int shuping = UIUtils.getDisplayWidth(this);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.width = shuping * 81 / 100;
            // Each row is 24% of the screen width: 4 to 6 images take two rows (48%) and 7 to 9
            // take three rows (72%).
            if (mResults.size() > 3 && mResults.size() < 7) {
                layoutParams.height = shuping * 48 / 100;
            } else if (mResults.size() > 6) {
                layoutParams.height = shuping * 72 / 100;
            } else if (mResults.size() == 3) {
                layoutParams.height = shuping * 24 / 100;
            }
            gridView.setLayoutParams(layoutParams);
        }

        // With no images left, the grid is hidden and the add button gets its image back,
        // overriding the visibility set above for the size-0 case.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);
        }
        // A new adapter is built on each call, so the grid always shows the current mResults list.
        adapter = new Tupian3Adapter(mResults, this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Whether parseInt can read the text, i.e. it is a whole number within int range.
     */
    private static boolean isInt(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Removes the same position from both lists so they stay aligned, then redraws. For example,
     * deleting position 1 of three images leaves two images in a two-column grid two thirds of the
     * full width.
     */
    @Override
    public void onMyTupianDeleteClick(View v, int pos) {
        mResults.remove(pos);
        dataSource.remove(pos);
        sheZhi_v();
    }
}
