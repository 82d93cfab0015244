/*
 * Lets the user edit a task whose details are loaded by id and then submit it, with reward
 * conditions, optional audience conditions, area, headcount, text and up to nine images. initData
 * asks LoginPre for the coin price and for the task details, and both answers come back through
 * success, keyed by request code, to fill the form. Images picked on the device are scaled into
 * files at once. Image URLs from the loaded task are downloaded on background threads into slots
 * of dataSource, and xiazaiNumber counts the downloads still running. The submit branch of onClick
 * validates the form and refuses to send while downloads run; on success the screen either just
 * closes or opens JiaonaActivity with the price breakdown.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.ToImg;
import com.example.iningke.huijulinyi.utils.ToImg3;
import com.example.iningke.huijulinyi.utils.ToImg4;
import com.dalvirex.baseproject.utils.UIUtils;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the grid adapter's delete callback, so removing an image also removes its file slot
 * and redraws the grid.
 */
public class FaRenwu2Activity extends HuijuLinyiActivity implements Tupian3Adapter.OnMyTupianDeleteClickListener {

    /**
     * These fields are package-private because the generated binder assigns them directly. They
     * are null before binding and after unbind.
     */
    @Bind(R.id.queding_btn)
    Button fabuBtn;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.age_text)
    TextView quAge;
    @Bind(R.id.sex_text)
    TextView sexText;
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



    /**
     * Request code for the image selector. onActivityResult reads the selection only when this
     * code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Holds paths or URLs of the images in grid order. Loaded task images are appended as URLs,
     * and a selector result replaces the whole list.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * A new adapter is created on every sheZhi_v call over the current mResults.
     */
    Tupian3Adapter adapter;
    /**
     * Files uploaded with the task, one slot per entry of mResults in the same order; sheZhi_v
     * makes a new list each time, and fills the slots of URLs on the UI thread once their
     * downloads end (a failed download leaves its slot null).
     */
    List<File> dataSource = new ArrayList<>();
    /**
     * Downloads for the current dataSource still running; the task is not submitted before they
     * end.
     */
    int xiazaiNumber = 0;
    /**
     * Created in initView. initData calls it right away, so it relies on initView having run
     * first.
     */
    LoginPre loginPre;
    /**
     * These ids are set only by the area picker's answer. They stay empty when the area text came
     * from the loaded task.
     */
    String shengId = "";
    String shiId = "";
    String xianId = "";
    /**
     * The task id from the intent, sent with the details request and again with the submit.
     */
    String id = "";
    /**
     * When this intent extra equals "weitongguo", a successful submit only closes the screen.
     */
    String weitongguo = "";

    /**
     * Set from the coin price answer and sent unchanged with the submit; it stays empty if that
     * answer fails.
     */
    String taskOptionUnitPrice = "";//添加额外条件的奖励金币


    @Override
    public int setLayoutId() {
        return R.layout.activity_farenwu;
    }

    @Override
    public void initData() {
        titleTv.setText("发布任务");
        btnBack.setVisibility(View.VISIBLE);

        // The price answer writes the price view, which the submit reads as text, so a submit
        // before it arrives sends whatever that view shows.
        loginPre.getJinbiPrice();
        Intent intent = getIntent();
        // With an intent present, the details request goes out even when the extra is absent, in
        // which case id is null.
        if (intent != null) {
            id = intent.getStringExtra("id");
            weitongguo = intent.getStringExtra("weitongguo");

            // Either answer, price or details, closes this dialog in success or onFaild.
            showDialog(null);
            loginPre.getRenwuXq(id);
        }
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    /**
     * Handles every bound click by id. On return, picker screens are told apart by resultCode
     * (1000, 2000, 3000), not by the request codes 100, 200 and 300 used here.
     */
    @OnClick({R.id.queding_btn, R.id.tupian_btn, R.id.xuanzeQuyu_linear, R.id.age_text, R.id.sex_text, R.id.haoyouNumber_text, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.xuanzeQuyu_linear:
                Intent i = new Intent(FaRenwu2Activity.this, DingweiActivity.class);
                i.putExtra("type", "buxian");
                startActivityForResult(i, 300);
                break;
            case R.id.age_text:
                Intent intent = new Intent(this, AgeActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.haoyouNumber_text:
                Intent intent2 = new Intent(this, HaoyouActivity.class);
                startActivityForResult(intent2, 200);
                break;
            case R.id.sex_text:
                // Sex is chosen in a popup and not through another activity, so no result comes
                // back for it.
                showPopwindow();
                break;
            case R.id.tupian_btn:
                // mResults is passed as the initial selection, and the list that comes back
                // replaces mResults instead of being added to it.
                Intent intent1 = new Intent(this, ImagesSelectorActivity.class);
                // 最多选择图片的个数,
                intent1.putExtra("selector_max_image_number", 9);
                intent1.putExtra("selector_min_image_size", 100000);
                intent1.putExtra("selector_show_camera", true);
                intent1.putStringArrayListExtra("selector_initial_selected_list", mResults);
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            // Each check below shows a toast and breaks out of the switch at the first failure, so
            // only one message appears and nothing is sent.
            case R.id.queding_btn:

                String zhuanfaNumber = "";
                String jiahaoyouNumber = "";
                String zhifayu = "";
                String weixinhao = "";
                String quAgeStr = "";
                String sexStr = "";
                String haoyouStr = "";

                // At least one of repost and add-friend must be ticked; the empty branch lets a
                // passing check fall through.
                if (zhuanfaCheck.isChecked() || jiahaoyouCheck.isChecked()) {

                } else {
                    UIUtils.showToastSafe("必选条件，至少选择一项");
                    break;
                }

                // A reward is accepted only if it parses as an int above zero. "", "abc",
                // "2147483648" (over the int range) and "0" are each refused, while "5" is kept as
                // the text "5".
                if (zhuanfaCheck.isChecked()) {
                    if ("".equals(zhuanfaEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入转发奖励金币数量");
                        break;
                    } else if (!isInt(zhuanfaEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入正确的转发奖励金币数量");
                        break;
                    } else if (Integer.parseInt(zhuanfaEdit.getText().toString()) <= 0) {
                        UIUtils.showToastSafe("转发奖励金币数量必须大于0");
                        break;
                    } else {
                        zhuanfaNumber = zhuanfaEdit.getText().toString();
                    }
                }

                if (jiahaoyouCheck.isChecked()) {
                    if ("".equals(jiahaoyouEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入加好友奖励金币数量");
                        break;
                    } else if (!isInt(jiahaoyouEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入正确的加好友奖励金币数量");
                        break;
                    } else if (Integer.parseInt(jiahaoyouEdit.getText().toString()) <= 0) {
                        UIUtils.showToastSafe("加好友奖励金币数量必须大于0");
                        break;
                    } else {
                        jiahaoyouNumber = jiahaoyouEdit.getText().toString();
                    }
                }

                // For the optional conditions, an unticked box leaves its string empty, whatever
                // text the view shows.
                if (ageCheck.isChecked()) {
                    if ("".equals(quAge.getText().toString())) {
                        UIUtils.showToastSafe("请选择年龄");
                        break;
                    } else {
                        quAgeStr = quAge.getText().toString();
                    }
                }

                if (sexCheck.isChecked()) {
                    if ("".equals(sexText.getText().toString())) {
                        UIUtils.showToastSafe("请选择性别");
                        break;
                    } else {
                        sexStr = sexText.getText().toString();
                    }
                }

                if (haoyouNumberCheck.isChecked()) {
                    if ("".equals(haoyouNumberText.getText().toString())) {
                        UIUtils.showToastSafe("请选择好友数量");
                        break;
                    } else {
                        haoyouStr = haoyouNumberText.getText().toString();
                    }
                }

                // The area is checked by its text only, so an area loaded from the task passes
                // while shengId, shiId and xianId may still be empty.
                if ("".equals(xuanzeQuyu_text.getText().toString())) {
                    UIUtils.showToastSafe("请选择发布区域");
                    break;
                }
                // The headcount follows the same rules as the rewards: it must be non-empty, an
                // int, and above zero.
                if ("".equals(suoxuRenshuEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入所需人数");
                    break;
                } else if (!isInt(suoxuRenshuEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入正确的所需人数");
                    break;
                } else if (Integer.parseInt(suoxuRenshuEdit.getText().toString()) <= 0) {
                    UIUtils.showToastSafe("所需人数必须大于0");
                    break;
                }
                if ("".equals(titleEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入任务标题");
                    break;
                }



                // The post text is required only with repost, and the WeChat id only with
                // add-friend. An unticked option sends an empty string even if its field has text.
                if (zhuanfaCheck.isChecked()) {
                    if ("".equals(zhifayuEdit.getText().toString())) {
                        UIUtils.showToastSafe("请详细描述直发语");
                        break;
                    } else {
                        zhifayu = zhifayuEdit.getText().toString();
                    }
                }
                if (jiahaoyouCheck.isChecked()) {
                    if ("".equals(weixinEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入微信号");
                        break;
                    } else {
                        weixinhao = weixinEdit.getText().toString();
                    }
                }
                // Blocks the submit while any URL download of the current list is running. A
                // download that has ended with a failure does not block.
                if (xiazaiNumber > 0) {
                    UIUtils.showToastSafe("图片加载中，请稍候");
                    break;
                }
                // Images are required only when repost is ticked; an add-friend-only task may be
                // submitted with none. The slots of failed downloads are left out.
                if (mResults.size() > 0 || !zhuanfaCheck.isChecked()) {
                    // A copy is filtered, so the null slots are dropped without shrinking
                    // dataSource, whose positions must keep matching mResults.
                    List<File> files = new ArrayList<>(dataSource);
                    // removeAll with a singleton null removes every null entry, not just the
                    // first.
                    files.removeAll(Collections.singleton(null));
                    showDialog(null);
                    // The answer arrives in success under Code_fabuRenwu, and the dialog closes
                    // there or in onFaild.
                    loginPre.fabuRenwu(id, zhuanfaNumber, jiahaoyouNumber,
                            quAgeStr, sexStr, haoyouStr, shengId,
                            shiId, xianId,
                            suoxuRenshuEdit.getText().toString(),
                            titleEdit.getText().toString(),
                            zhifayu, weixinhao,
                            price.getText().toString(),
                            files,
                            taskOptionUnitPrice);

                } else {
                    UIUtils.showToastSafe("请选择图片");
                }


                break;
        }
    }

    /**
     * Closes the progress dialog on every answer and then dispatches by request code; an unlisted
     * code is ignored.
     */
    @Override
    public void success(Object data, int requestCode) {
        super.success(data, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_fabuRenwu:
                farenwu_v(data);
                break;
            case ReturnCode.Code_getJinbiPrice:
                login_v(data);
                break;
            case ReturnCode.Code_getRenwuXq:
                renwuxq_v(data);
                break;

        }
    }

    /**
     * Fills the form from a loaded task. Image paths become full URLs that sheZhi_v downloads, and
     * the task type ticks the reward boxes: 1 repost, 2 add-friend, 3 both. Any other type leaves
     * both boxes unticked.
     */
    private void renwuxq_v(Object data) {
        RenwuXqBean bean = (RenwuXqBean) data;
        if (bean.isSuccess()) {

            // URLs are appended, so entries already in mResults stay ahead of them.
            for (int i = 0; i < bean.getResult().getTaskImg().size(); i++) {
                mResults.add("http://203.0.113.10:8080/taskPlatform/" + bean.getResult().getTaskImg().get(i));
            }

            // Rebuilds the grid and starts one download per URL now in the list.
            sheZhi_v();
            suoxuRenshuEdit.setText("" + bean.getResult().getNumber());

            switch (bean.getResult().getTaskType()) {
                case 1:
                    zhuanfaCheck.setChecked(true);
                    zhuanfaEdit.setText("" + bean.getResult().getSend());
                    break;
                case 2:
                    jiahaoyouCheck.setChecked(true);
                    jiahaoyouEdit.setText("" + bean.getResult().getAddFriend());
                    break;
                case 3:
                    zhuanfaCheck.setChecked(true);
                    jiahaoyouCheck.setChecked(true);
                    zhuanfaEdit.setText("" + bean.getResult().getSend());
                    jiahaoyouEdit.setText("" + bean.getResult().getAddFriend());
                    break;
            }
            titleEdit.setText(bean.getResult().getTitle());
            zhifayuEdit.setText(bean.getResult().getContent());
            weixinEdit.setText(bean.getResult().getWechat());
            xuanzeQuyu_text.setText(bean.getResult().getArea());
            // An optional condition is ticked only when the server value is neither null nor
            // empty.
            if (bean.getResult().getAges() !=null && !"".equals(bean.getResult().getAges())){
                ageCheck.setChecked(true);
                quAge.setText(""+bean.getResult().getAges());
            }
            if (bean.getResult().getSex() !=null && !"".equals(bean.getResult().getSex())){
                sexCheck.setChecked(true);
                sexText.setText(bean.getResult().getSex());
            }
            if (bean.getResult().getFriends() !=null && !"".equals(bean.getResult().getFriends())){
                haoyouNumberCheck.setChecked(true);
                haoyouNumberText.setText(""+bean.getResult().getFriends());
            }


        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * On success, a screen opened with weitongguo just closes. Otherwise it passes the price, the
     * task number and the price list to JiaonaActivity and closes; the list is joined one entry
     * per line, so [a, b, c] gives "a\nb\nc" and an empty list gives "".
     */
    private void farenwu_v(Object data) {
        FabuRenwuBean bean = (FabuRenwuBean) data;
        if (bean.isSuccess()) {
            if ("weitongguo".equals(weitongguo)) {
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "farenwu");
                bundle.putString("price", bean.getResult().getPrice());
                String jisuan = "";
                for (int i = 0; i < bean.getResult().getPriceList().size(); i++) {
                    if (i == 0) {
                        jisuan = jisuan + bean.getResult().getPriceList().get(i);
                    } else {
                        jisuan = jisuan + "\n" + bean.getResult().getPriceList().get(i);
                    }
                }
                bundle.putString("jisuan", jisuan);
                bundle.putString("id", bean.getResult().getTaskNum());
                gotoActivity(JiaonaActivity.class, bundle);
                finish();
            }

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Shows the unit price and keeps the option price as text for the submit.
     */
    private void login_v(Object data) {
        JinbiPriceBean bean = (JinbiPriceBean) data;
        if (bean.isSuccess()) {
            price.setText(bean.getResult().getUnitPrice() + "");
            taskOptionUnitPrice = bean.getResult().getTaskOptionUnitPrice() + "";
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * After the base handling, only the dialog is closed; no form state changes.
     */
    @Override
    public void onFaild(int code, boolean isNetError, Throwable ex) {
        super.onFaild(code, isNetError, ex);
        dismissDialog();
    }

    /**
     * The three pickers are matched by resultCode, whatever request code started them. The age and
     * friend-count pickers each show the first entry of zhiyeList.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Log.i("------------", "onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000 && data != null) {
            List<String> list = data.getStringArrayListExtra("zhiyeList");
            quAge.setText(list.get(0));
        }
        if (resultCode == 2000 && data != null) {
            List<String> list = data.getStringArrayListExtra("zhiyeList");
            haoyouNumberText.setText(list.get(0));
        }
        // Only this area result sets the three ids that the submit sends.
        if (resultCode == 3000 && data != null) {

            shengId = data.getStringExtra("sheng");
            shiId = data.getStringExtra("city");
            xianId = data.getStringExtra("xian");
            String dizhi = data.getStringExtra("dingwei1");

            xuanzeQuyu_text.setText(dizhi);

        }

        // Only a RESULT_OK answer from the selector replaces the image list; a cancel keeps the
        // current list and files.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            mResults = data.getStringArrayListExtra("selector_results");

            assert mResults != null;

            sheZhi_v();


        }
    }

    /**
     * Opens a full-screen, focusable popup with three options. A choice goes into sexId and
     * reaches sexText only when confirm is tapped, while cancel discards it.
     */
    private void showPopwindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_window_sex, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popWindow弹出窗体可点击
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置popWindow的背景
        window.setBackgroundDrawable(dw);
        // 在屏幕底部显示popWindow
        window.showAtLocation((View) this.findViewById(R.id.sex_text), Gravity.BOTTOM, 0, 0);
        TextView queding = (TextView) view.findViewById(R.id.sex_queding);
        TextView quxiao = (TextView) view.findViewById(R.id.sex_quxiao);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.sex_radioGroup);
        final RadioButton buxian = (RadioButton) view.findViewById(R.id.sex_buxian);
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
                    default:
                        break;
                }
            }
        });
        // Checking it after the listener is attached fires the listener, setting sexId to 不限 when
        // the button was not already checked.
        buxian.setChecked(true);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexText.setText(sexId);
                window.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Holds the last choice made in the sex popup. It is kept between popups and written to
     * sexText only on confirm.
     */
    String sexId = "";

    /**
     * Redraws the grid for mResults and rebuilds dataSource with one slot per entry. The grid is
     * 81% of the screen wide for three columns and 24% high per row. On a 1000 px screen, 2 images
     * give 2 columns with width 1000*81/100*2/3 = 540 and height 240; 5 images give 3 columns,
     * width 810 and height 480; 9 images give height 720.
     */
    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);

        // The add button hides at nine images, the number the selector is allowed to return.
        if (mResults.size() >= 9) {
            tupian_btn.setVisibility(View.GONE);
        } else {
            tupian_btn.setVisibility(View.VISIBLE);
        }

        // Below three images there is one column per image, so an empty list sets zero columns and
        // zero width before the grid is hidden.
        if (mResults.size() < 3) {
            gridView.setNumColumns(mResults.size());
            int width = UIUtils.getDisplayWidth(this);
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.width = width * 81 / 100 * mResults.size() / 3;
            params.height = width * 24 / 100;
            gridView.setLayoutParams(params);
        } else {
            gridView.setNumColumns(3);
            int width = UIUtils.getDisplayWidth(this);
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.width = width * 81 / 100;
            if (mResults.size() > 3 && mResults.size() < 7) {
                params.height = width * 48 / 100;
            } else if (mResults.size() > 6) {
                params.height = width * 72 / 100;
            } else if (mResults.size() == 3) {
                params.height = width * 24 / 100;
            }
            gridView.setLayoutParams(params);
        }

        // An empty list hides the grid and resets the add button's image.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);
        }

        adapter = new Tupian3Adapter(mResults, this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A new list each time, so a download still running for an earlier list fills only that
        // one and no old file is uploaded again after the list changes.
        final List<File> files = new ArrayList<>(Collections.<File>nCopies(mResults.size(), null));
        dataSource = files;
        // Resetting the counter goes with the new list: downloads for an old list find files !=
        // dataSource and leave the counter alone.
        xiazaiNumber = 0;
        for (int i = 0; i < mResults.size(); i++) {
            final int index = i;
            String path = mResults.get(i);
            // Any path containing an http or https scheme counts as remote; anything else is read
            // as a local file.
            if (path.contains("http://") || path.contains("https://")) {
                xiazaiNumber++;
                // 网络图片在后台下载后保存为本地文件
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bm = ToImg3.returnBitMap(path);
                        Log.e("post", "" + bm);
                        File file = null;
                        try {
                            // An IOException leaves file null, so this slot stays null and is
                            // dropped at submit time.
                            file = ToImg4.saveFile(bm, bm + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final File saved = file;
                        // The slot is filled on the UI thread, where the lists are changed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This is a reference check, not equals: only the list that
                                // started this download gets the file and the decrement.
                                if (files == dataSource) {
                                    files.set(index, saved);
                                    xiazaiNumber--;
                                }
                            }
                        });
                    }
                }).start();

            } else {
                // A local image is scaled on the UI thread and fills its slot at once, so it never
                // counts as pending.
                File file = ToImg.scal(path);
                files.set(i, file);
            }
        }

    }

    /**
     * Whether parseInt can read the text, i.e. it is a whole number within int range.
     */
    private static boolean isInt(String text) {
        // "12" and "-3" pass, while " 12", "1.5" and "" fail, so callers still check for zero and
        // negatives themselves.
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onMyTupianDeleteClick(View view, int position) {
        // position indexes mResults and dataSource alike. sheZhi_v then builds a new dataSource
        // and starts the downloads again for the URLs that remain.
        mResults.remove(position);
        // Removes the same position from both lists, which hold one entry per image in the same
        // order.
        dataSource.remove(position);
        sheZhi_v();
    }
}
