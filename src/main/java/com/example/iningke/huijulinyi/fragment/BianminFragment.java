/*
 * Shows a grid of categories loaded from the server. initView creates the LoginPre, and initData
 * shows a loading dialog and calls getBianmin. The reply comes back through success with
 * Code_getBianmin, where login_v appends the result to dataSource and refreshes the adapter.
 * Tapping a cell opens BianminListActivity with that category's name and uid, and the dialog is
 * dismissed on both success and failure.
 */
package com.example.iningke.huijulinyi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.bianmin.BianminListActivity;
import com.example.iningke.huijulinyi.adapter.BianminAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.BianminBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BianminFragment extends HuijuLinyiFragment {


    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.gridView)
    GridView gridView;

    LoginPre loginPre;

    BianminAdapter adapter;
    /**
     * The adapter reads this list, and login_v adds to it in place, so new items show only after
     * notifyDataSetChanged.
     */
    List<BianminBean.ResultBean> dataSource = new ArrayList<>();

    BianminBean bean;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_bianmin;
    }

    @Override
    public void initData(View view) {
        titleTv.setText("便民信息");

        showDialog(null);
        // loginPre is created in initView, so initView must run before initData or this call has
        // no presenter.
        loginPre.getBianmin();

        adapter = new BianminAdapter(dataSource);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                bundle.putString("title",dataSource.get(position).getName());
                // The uid becomes a String by concatenation, so the list screen receives "id" as
                // text; for example, uid 7 becomes "7".
                bundle.putString("id",""+dataSource.get(position).getUid());

                gotoActivity(BianminListActivity.class,bundle);
            }
        });
    }

    @Override
    public void initView(View view) {
        loginPre = new LoginPre(this);
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_getBianmin:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        bean = (BianminBean) obj;
        if (bean.isSuccess()) {
            // Results are appended to what dataSource already holds; getBianmin is called only
            // once, from initData.
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Without this the loading dialog shown in initData would stay up after a failed request.
        dismissDialog();
    }


}
