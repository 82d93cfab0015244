/*
 * Lets the user enter a new delivery address or edit one passed in, pick its province, city and
 * county from three linked wheels, and save it through LoginPre. Opening the area picker asks for
 * provinces. Each reply fills its wheel at index 0 and asks for the next level, and turning a
 * wheel asks for the level below, so data flows province to city to county through success and the
 * *_v handlers. shiAsked and xianAsked allow only one city request and one county request at a
 * time; a reply that no longer matches the wheels is dropped and asked again for the current
 * choice. Saving sends the chosen ids, with an empty id for a new address or the edited address's
 * uid.
 */
package com.example.iningke.huijulinyi.activity.my.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.qqtheme.framework.widget.WheelView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.AddressListBean;
import com.example.iningke.huijulinyi.bean.Dingwei2Bean;
import com.example.iningke.huijulinyi.bean.Dingwei3Bean;
import com.example.iningke.huijulinyi.bean.DingweiBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.myview.MyAreaSelectPopupWindow;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressAddActivity extends HuijuLinyiActivity {
    /**
     * Created in initView; every server call of this screen goes through it, and replies come back
     * in success or onFaild.
     */
    LoginPre loginPre;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_title)
    TextView commonRightTitle;
    @Bind(R.id.xuanze_address)
    TextView xuanze_address;
    @Bind(R.id.address_add_name)
    EditText addressAddName;
    @Bind(R.id.address_add_phone)
    EditText addressAddPhone;
    @Bind(R.id.address_add_address)
    EditText addressAddAddress;
    @Bind(R.id.address_add_default)
    CheckBox addressAddDefault;

    /**
     * Set only in edit mode, from the "address" extra.
     */
    private AddressListBean.ResultBean address;
    /**
     * The three wheels belong to the popup and are fetched again each time it opens.
     */
    private WheelView wheelView_province;                   //选择器
    private WheelView wheelView_city;
    private WheelView wheelView_conunty;

    /**
     * Server results for each level. Index i in a list matches item i of its wheel, because the
     * name lists below are built from these lists in the same order.
     */
    private List<DingweiBean.ResultBean> provinceList = new ArrayList<>();
    private List<Dingwei2Bean.ResultBean> cityList = new ArrayList<>();
    private List<Dingwei3Bean.ResultBean> countyList = new ArrayList<>();

    private List<String> string_province = new ArrayList<>();
    private List<String> string_city = new ArrayList<>();
    private List<String> string_county = new ArrayList<>();

    /**
     * Ids of the picked area; empty means no area has been picked yet, which blocks saving. They
     * are set by the picker's confirm, or by setView when editing.
     */
    String provinceId = "";
    String cityId = "";
    String countyId = "";

    /**
     * Empty for a new address and the address uid when editing. It is sent with the save request
     * and also decides which success message is shown.
     */
    String address_id = "";

    /**
     * The province whose cities and the city whose counties are on their way, or null. One of each
     * is asked at a time, so each reply is known to be for the id kept here.
     */
    String shiAsked;
    String xianAsked;

    @Override
    public int setLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    public void initData() {
        titleTv.setText("添加地址");
        btnBack.setVisibility(View.VISIBLE);
        commonRightTitle.setVisibility(View.VISIBLE);
        commonRightTitle.setText("保存");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressAddActivity.this.finish();
            }
        });
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Edit mode needs both extras: type "bianji" and a serializable "address". If the address
        // is missing, the method returns before the save and area listeners below are attached.
        if (bundle != null) {
            String intenttype = intent.getStringExtra("type");
            if ("bianji".equals(intenttype)) {
                address = (AddressListBean.ResultBean) bundle.getSerializable("address");
                if (address == null) {
                    Toast.makeText(this, "数据有误~", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    titleTv.setText("编辑地址");
                    setView();
                }

            }
        }

        commonRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: receiver, phone, all three area ids, then the detail text.
                // The first missing one shows its toast and nothing is sent.
                if ("".equals(addressAddName.getText().toString())) {
                    UIUtils.showToastSafe("请输入收货人");
                } else if ("".equals(addressAddPhone.getText().toString())) {
                    UIUtils.showToastSafe("请输入手机号码");
                } else if (!"".equals(provinceId) && !"".equals(cityId) && !"".equals(countyId)) {
                    if (!"".equals(addressAddAddress.getText().toString())) {
                        // This dialog is closed in success or onFaild.
                        showDialog(null);
                        loginPre.addAddress(address_id, addressAddName.getText().toString(),
                                addressAddPhone.getText().toString(), provinceId, cityId, countyId,
                                addressAddAddress.getText().toString(),
                                addressAddDefault.isChecked() ? "1" : "0");
                    } else {
                        UIUtils.showToastSafe("请输入详细地址");
                    }
                } else {
                    UIUtils.showToastSafe("请选择所在地区");
                }
            }
        });

        xuanze_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAreaSelectPopupWindow areaPopupWindow = new MyAreaSelectPopupWindow();
                areaPopupWindow.initPopupWindow(AddressAddActivity.this, R.layout.activity_add,
                        new MyAreaSelectPopupWindow.MyOnclickListener() {
                            @Override
                            public void onClick(View view) {
                                // The county list, the last one loaded in the chain, is emptied
                                // when the popup opens or a wheel above turns, so until the lists
                                // for the wheels' choices have loaded, confirming does nothing.
                                if (countyList.isEmpty()) {
                                    return;
                                }
                                areaPopupWindow.disMiss();
                                // The wheel indexes select from the lists the replies filled, so
                                // the ids match the names shown; for example, province index 2
                                // reads provinceList.get(2). Each id is stored as a string.
                                provinceId = "" + provinceList.get(wheelView_province.getSelectedIndex()).getProvinceId();
                                cityId = "" + cityList.get(wheelView_city.getSelectedIndex()).getCityId();
                                countyId = "" + countyList.get(wheelView_conunty.getSelectedIndex()).getCountyId();
                                xuanze_address.setText(wheelView_province.getSelectedItem() +
                                        wheelView_city.getSelectedItem() + wheelView_conunty.getSelectedItem());
                            }
                        }, new MyAreaSelectPopupWindow.MyOnWheelViewListener() {
                    // Turning the province wheel empties the counties, which disables confirm, and
                    // asks for the new province's cities. selAllCity ignores this while a city
                    // request is out, because shi_v re-asks for the current province.
                    @Override
                    public void onSelected(boolean becauseScroll, int selectedIndex, String item) {
                        countyList.clear();
                        selAllCity(selectedIndex);
                    }
                }, new MyAreaSelectPopupWindow.MyOnWheelViewListener() {
                    // Turning the city wheel empties the counties and asks for the new city's
                    // counties, subject to the in-flight checks in selAllCounty.
                    @Override
                    public void onSelected(boolean becauseScroll, int selectedIndex, String item) {
                        countyList.clear();
                        selAllCounty(selectedIndex);
                    }
                }, new MyAreaSelectPopupWindow.MyOnWheelViewListener() {
                    @Override
                    public void onSelected(boolean becauseScroll, int selectedIndex, String item) {

                    }
                });

                // The wheels are read from the popup before the province request goes out, because
                // sheng_v writes into wheelView_province.
                wheelView_city = areaPopupWindow.getWheelView_city();
                wheelView_conunty = areaPopupWindow.getWheelView_conunty();
                wheelView_province = areaPopupWindow.getWheelView_province();
                // Clearing here keeps confirm disabled until this opening's county list has
                // loaded.
                countyList.clear();
                selAllProvince();
            }
        });
    }

    private void setView() {
        // Copies the saved ids too, so saving without opening the picker keeps the stored area.
        // The default box is checked only when isDefault is 1.
        address_id = address.getUid() + "";
        addressAddName.setText(address.getReceiver());
        addressAddPhone.setText(address.getPhone());
        addressAddAddress.setText(address.getAddress());
        xuanze_address.setText(address.getArea());
        provinceId = address.getProvinceId();
        cityId = address.getCityId();
        countyId = address.getCountyId();
        addressAddDefault.setChecked(address.getIsDefault() == 1);
    }

    private void selAllProvince() {
        loginPre.getSheng();
    }
    private void selAllCity(int sheng) {
        // Sends only when no city request is out, and records the province id so that shi_v can
        // tell whether its reply still matches the wheel.
        if (shiAsked == null) {
            shiAsked = provinceList.get(sheng).getProvinceId();
            loginPre.getShi(shiAsked);
        }
    }
    private void selAllCounty(int shi) {
        // While cities are on their way, their reply asks for the counties.
        if (shiAsked == null && xianAsked == null) {
            // City ids are compared as strings, so the id is stored with +""; for example, 37
            // becomes "37".
            xianAsked = cityList.get(shi).getCityId()+"";
            loginPre.getXian(xianAsked);
        }
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object result, int requestCode) {
        super.success(result, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_addAddress:
                login_v(result);
                break;
            case ReturnCode.Code_getSheng:
                sheng_v(result);
                break;
            case ReturnCode.Code_getShi:
                shi_v(result);
                break;
            case ReturnCode.Code_getXian:
                xian_v(result);
                break;

        }
    }

    private void login_v(Object o) {
        BaseBean baseBean = (BaseBean) o;
        if (baseBean.isSuccess()) {
            // An empty address_id means a new address, so the toast says saved rather than edited;
            // in both cases the screen then closes.
            if ("".equals(address_id)) {
                UIUtils.showToastSafe("保存成功");
            } else {
                UIUtils.showToastSafe("编辑成功");
            }
            finish();
        } else {
            UIUtils.showToastSafe(baseBean.getMsg());
        }
    }

    private void sheng_v(Object o) {
        DingweiBean bean = (DingweiBean) o;
        if (bean.isSuccess()) {
            // An empty result leaves the wheel and the lists as they were.
            if (bean.getResult().size() >= 1) {
                provinceList.clear();
                string_province.clear();
                provinceList.addAll(bean.getResult());
                for (DingweiBean.ResultBean res : provinceList) {
                    string_province.add(res.getProvinceName());
                }
                wheelView_province.setItems(string_province, 0);
                // The wheel was reset to index 0, so the cities of the first province are asked
                // for.
                selAllCity(0);
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void shi_v(Object o) {
        Dingwei2Bean bean = (Dingwei2Bean) o;
        // The marker is cleared first, so the re-ask just below is allowed to send.
        String asked = shiAsked;
        shiAsked = null;
        // Cities of a province that the wheel has turned away from are asked for anew.
        if (!provinceList.get(wheelView_province.getSelectedIndex()).getProvinceId().equals(asked)) {
            selAllCity(wheelView_province.getSelectedIndex());
            return;
        }
        if (bean.isSuccess()) {
            if (bean.getResult().size() >= 1) {
                cityList.clear();
                string_city.clear();
                cityList.addAll(bean.getResult());
                for (Dingwei2Bean.ResultBean res : cityList) {
                    string_city.add(res.getCityName());
                }
                wheelView_city.setItems(string_city, 0);
                // shiAsked is already null here, so counties for the first city are sent for
                // unless a county request is out; in that case xian_v finds its reply stale and
                // re-asks for this city.
                selAllCounty(0);
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void xian_v(Object o) {
        Dingwei3Bean bean = (Dingwei3Bean) o;
        // The marker is cleared first, so a re-ask is allowed to send.
        String asked = xianAsked;
        xianAsked = null;
        // Counties of a city that the wheels have since left are asked for anew.
        if (shiAsked != null || !(cityList.get(wheelView_city.getSelectedIndex()).getCityId() + "").equals(asked)) {
            // While a city request is pending this sends nothing; that request's reply replaces
            // the city list and asks for counties itself.
            selAllCounty(wheelView_city.getSelectedIndex());
            return;
        }
        if (bean.isSuccess()) {
            if (bean.getResult().size() >= 1) {
                countyList.clear();
                string_county.clear();
                countyList.addAll(bean.getResult());
                for (Dingwei3Bean.ResultBean res : countyList) {
                    string_county.add(res.getCountyName());
                }
                // Filling the county list is what lets confirm work again.
                wheelView_conunty.setItems(string_county, 0);
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Clearing the marker of a failed request lets the next wheel turn or reply ask again;
        // otherwise selAllCity or selAllCounty would refuse every later request.
        if (requestCode == ReturnCode.Code_getShi) {
            shiAsked = null;
        } else if (requestCode == ReturnCode.Code_getXian) {
            xianAsked = null;
        }
    }
}
