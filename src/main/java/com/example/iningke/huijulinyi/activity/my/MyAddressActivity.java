/*
 * Lists the user's saved addresses and lets them be added, made default, deleted or picked for an
 * order. Each load, default change or delete goes through LoginPre with the progress dialog shown,
 * and success dispatches the reply by request code; the default and delete handlers reload the
 * list when they succeed. When started with the extra tiaozhuan set to order, tapping a row
 * returns that address to the caller; otherwise a row tap does nothing.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.address.AddressAddActivity;
import com.example.iningke.huijulinyi.adapter.AddressAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.AddressListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址
 */
public class MyAddressActivity extends HuijuLinyiActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.queding_btn)
    Button add_btn;
    LoginPre loginPre;
    List<AddressListBean.ResultBean> dataSource = new ArrayList<>();
    AddressAdapter adapter;
    /**
     * Read from the launching intent in initData; it may end up null or empty, which simply turns
     * off the selection result.
     */
    String tiaozhuan = "";//order:选择地址后返回结果
    /**
     * Never advanced here, so every load asks for page 1.
     */
    int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_myaddress;
    }

    /**
     * Reloads each time the screen becomes visible, so an address saved in AddressAddActivity
     * shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            tiaozhuan = intent.getStringExtra("tiaozhuan");
        }

        titleTv.setText("我的地址");
        add_btn.setText("+添加收货地址");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new AddressAdapter(dataSource, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Calling equals on the constant also handles a null extra.
                if ("order".equals(tiaozhuan)) {
                    Intent intent = new Intent();
                    // Result layout read by the caller: index 0 uid, 1 receiver, 2 phone, 3 area
                    // joined directly to address with no separator.
                    List<String> list = new ArrayList<>();
                    list.add("" + dataSource.get(position).getUid());//地址id
                    list.add("" + dataSource.get(position).getReceiver());//收货人名字
                    list.add("" + dataSource.get(position).getPhone());//电话
                    list.add("" + dataSource.get(position).getArea() + dataSource.get(position).getAddress());//详细地址
                    intent.putStringArrayListExtra("selectAddress", (ArrayList<String>) list);
                    // The address comes back under selectAddress with result code 1000.
                    setResult(1000, intent);
                    finish();
                }
            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(AddressAddActivity.class, null);
            }
        });
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    public void getData() {
        showDialog(null);
        loginPre.getAddressList("" + page);
    }

    /**
     * 设置默认地址
     */
    public void setAddressDefaul(int position) {
        // Sends the uid of the row at position; position must be a valid index into dataSource, or
        // get throws.
        showDialog(null);
        loginPre.setAddressDefault("" + dataSource.get(position).getUid());
    }

    /**
     * 删除地址
     */
    public void addressDelete(int position) {
        showDialog(null);
        loginPre.deleteAddress("" + dataSource.get(position).getUid());
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_AddressList:
                login_v(obj);
                break;
            case ReturnCode.Code_Address_Set_Default:
                setDefault_v(obj);
                break;
            case ReturnCode.Code_deleteAddress:
                deleteAddress_v(obj);
                break;
        }
    }

    /**
     * Replaces the whole list with the reply, since only page 1 is ever loaded.
     */
    private void login_v(Object o) {
        AddressListBean bean = (AddressListBean) o;
        if (bean.isSuccess()) {
            dataSource.clear();
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void setDefault_v(Object o) {
        BaseBean bean = (BaseBean) o;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("设置默认地址成功");
            // Reloads the list after a successful change so the rows match the server.
            getData();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void deleteAddress_v(Object o) {
        BaseBean bean = (BaseBean) o;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("删除地址成功");
            getData();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Only the dialog is dismissed; a failed request leaves the list as it was.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
