/*
 * Shows the current user's shop details in one of two modes, chosen by the "type" string in the
 * intent's "data" bundle. "dh" reads the changeShop part of the user record and "gg" the
 * advertShop part, each with its own title and labels. initData sets up the screen and asks
 * loginPre for the user. success passes the reply to login_v, which fills the text views, gathers
 * the shop images into mResults and calls sheZhi_v to size the image grid. A tap on kefu asks for
 * confirmation, then dials the stored number, requesting the phone permission first on API 23 and
 * later.
 */
package com.example.iningke.huijulinyi.activity.my.ziliao;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.TupianAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.UserBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DuihuanzlActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.kefu)
    TextView kefu;
    @Bind(R.id.suoshuTab)
    TextView suoshuTab;
    @Bind(R.id.nameTab)
    TextView nameTab;
    @Bind(R.id.hangye_text)
    TextView hangyeText;
    @Bind(R.id.shopName)
    TextView shopName;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.beizhu)
    TextView beizhu;
    @Bind(R.id.xuanzeQuyu_text)
    TextView xuanzeQuyuText;
    @Bind(R.id.tupian_btn)
    ImageView tupianBtn;
    /**
     * Shop image addresses gathered by login_v; sheZhi_v sizes and fills the grid from this list.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Ties the permission request in the kefu dialog to its answer in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    TupianAdapter adapter;

    LoginPre loginPre;
    /**
     * Stays empty unless the bundle supplies it. Any value other than "dh" or "gg" keeps the
     * layout's labels and fills no fields.
     */
    String type = "";
    /**
     * Read once when the activity object is built, so this instance keeps that value even if the
     * stored one changes later. The empty string is the fallback when nothing is stored.
     */
    final String kefuPhone = (String) SharePreferencesUtils.get("kefu","");

    @Override
    public int setLayoutId() {
        return R.layout.activity_duihuanzl;

    }

    @Override
    public void initData() {
        btnBack.setVisibility(View.VISIBLE);
        // Relies on loginPre, created in initView; the reply comes back through success under
        // Code_getUser.
        loginPre.getUser();

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            type = bundle.getString("type");
            // Only these two values are handled; the labels here and the fields filled in login_v
            // switch on the same string.
            if ("dh".equals(type)) {
                titleTv.setText("入驻兑换商");
                nameTab.setText("店铺名称");
                suoshuTab.setText("所属行业");
            } else if ("gg".equals(type)) {
                titleTv.setText("入驻广告商");
                nameTab.setText("公司名称");
                suoshuTab.setText("所属类别");
            }
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showDialog(DuihuanzlActivity.this, "确定", "取消", "您确定要拨打客服热线吗？",
                        new DialogUtils.MyDialogOkOnclickListener() {
                            @Override
                            public void onClick(View v) {
                                // Before API 23 the permission is granted at install, so the call
                                // goes straight through.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    int hasPermission = ContextCompat.checkSelfPermission(DuihuanzlActivity.this,
                                            Manifest.permission.CALL_PHONE);
                                    if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                                        // The call is not placed here; it happens in
                                        // onRequestPermissionsResult once the user answers.
                                        ActivityCompat.requestPermissions(DuihuanzlActivity.this, new String[]{
                                                Manifest.permission.CALL_PHONE
                                        }, REQUEST_CODE_ASK_CALL_PHONE);
                                    } else {
                                        DialogUtils.call(kefuPhone, DuihuanzlActivity.this);
                                    }
                                } else {
                                    DialogUtils.call(kefuPhone, DuihuanzlActivity.this);
                                }
                                // The confirmation dialog closes whichever branch ran, including
                                // while the permission prompt is still pending.
                                DialogUtils.disMissDialog();
                            }
                        }, new DialogUtils.MyDialogCancelOnclickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.disMissDialog();
                            }
                        });


            }
        });
        // Three placeholder entries give the grid content before the user reply arrives; sheZhi_v
        // replaces this adapter.
        List<String>data = new ArrayList<>();
        data.add("http://ww4.sinaimg.cn/mw690/65c94db2jw1fb013pj31gj20ku0q1whl.jpg");
        data.add("http://ww4.sinaimg.cn/mw690/65c94db2jw1fb013pj31gj20ku0q1whl.jpg");
        data.add("http://ww4.sinaimg.cn/mw690/65c94db2jw1fb013pj31gj20ku0q1whl.jpg");
        adapter = new TupianAdapter(data);
        gridView.setAdapter(adapter);

    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object result, int tag) {
        super.success(result, tag);
        // Dismissed for every tag; only Code_getUser is handled below.
        dismissDialog();
        switch (tag) {
            case ReturnCode.Code_getUser:
                login_v(result);
                break;

        }
    }

    private void login_v(Object result) {
        UserBean bean = (UserBean) result;
        if (bean.isSuccess()) {
            // Both parts are read up front, but only the one matching type is used below.
            UserBean.ResultBean.ChangeShopBean changeShopBean = bean.getResult().getChangeShop();
            UserBean.ResultBean.AdvertShopBean advertShopBean = bean.getResult().getAdvertShop();
            if ("dh".equals(type)) {
                hangyeText.setText(changeShopBean.getChangeShopTypeNamme());
                shopName.setText(changeShopBean.getChangeShopName());
                userName.setText(changeShopBean.getChangeName());
                phone.setText(changeShopBean.getChangeTelephone() + "");
                address.setText(changeShopBean.getChangeAddress());
                xuanzeQuyuText.setText(bean.getResult().getArea());

                beizhu.setText(changeShopBean.getChangeShopDesc());
                // Images are appended and mResults is not cleared here. sheZhi_v runs only when
                // the shop has at least one image.
                if (changeShopBean.getChangeShopImage().size() > 0) {
                    for (int i = 0; i < changeShopBean.getChangeShopImage().size(); i++) {
                        mResults.add(changeShopBean.getChangeShopImage().get(i));
                    }
                    sheZhi_v();
                }

            } else if ("gg".equals(type)) {
                hangyeText.setText(advertShopBean.getAdvertShopTypeNamme());
                shopName.setText(advertShopBean.getAdvertShopName());
                userName.setText(advertShopBean.getAdvertName());
                // Concatenating with an empty string turns the telephone value into text whatever
                // its type.
                phone.setText(advertShopBean.getAdvertTelephone() + "");
                xuanzeQuyuText.setText(bean.getResult().getArea());
                address.setText(advertShopBean.getAdvertAddress());
                beizhu.setText(advertShopBean.getAdvertShopDesc());
                if (advertShopBean.getAdvertShopImage().size() > 0) {
                    for (int i = 0; i < advertShopBean.getAdvertShopImage().size(); i++) {
                        mResults.add(advertShopBean.getAdvertShopImage().get(i));
                    }
                    sheZhi_v();
                }
            }

        } else {
            // On a failed reply the fields keep their layout text and the placeholder grid stays.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int tag, boolean isCancelled, Throwable ex) {
        super.onFaild(tag, isCancelled, ex);
        dismissDialog();
    }


    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        // Three images fill the grid, so the add button is hidden; with any other count it shows
        // the renwu_jietu image.
        if (mResults.size() == 3) {
            tupianBtn.setVisibility(View.GONE);

        } else {
            tupianBtn.setVisibility(View.VISIBLE);
            tupianBtn.setImageResource(R.mipmap.renwu_jietu);
        }
        // One column per image keeps them all in a single row.
        gridView.setNumColumns(mResults.size());

        int width = UIUtils.getDisplayWidth(this);

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Three images take 73 percent of the display width and fewer take a matching share, in
        // integer steps from left to right. On a 1080 display, 1080*73/100 is 788; times 2 is
        // 1576, and divided by 3 gives 525 for two images.
        params.width = width * 73 / 100 * mResults.size() / 3;

        gridView.setLayoutParams(params);
        // With no images the grid is hidden and the button switches to renwu_jietu2.
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupianBtn.setImageResource(R.mipmap.renwu_jietu2);
        }
        // A new adapter over mResults replaces the placeholder list set in initData.
        adapter = new TupianAdapter(mResults);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:
                // An empty result array, as when the request is interrupted, counts as a refusal
                // and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.call(kefuPhone, DuihuanzlActivity.this);
                } else {
                    Toast.makeText(DuihuanzlActivity.this, "您已拒绝拨打电话权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
