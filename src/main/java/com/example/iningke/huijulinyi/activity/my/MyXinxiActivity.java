/*
 * Lists the user's messages and lets an entry be deleted. The whole list is reloaded through
 * LoginPre each time the screen resumes and after every successful delete. initView creates the
 * LoginPre and initData hands dataSource to the adapter. Replies come back through success, which
 * dispatches on the request code to login_v for the list or login_v2 for a delete.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.MyxinxiAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MyXinxiListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyXinxiActivity extends HuijuLinyiActivity {
    MyxinxiAdapter adapter;
    @Bind(R.id.listView)
    PullToRefreshListView listView;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;

    /**
     * Shared with the adapter; login_v replaces its contents in place, so the adapter keeps
     * showing this same list object.
     */
    List<MyXinxiListBean.ResultBean> dataSource = new ArrayList<>();
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_myxinxi;
    }

    @Override
    public void initData() {
        titleTv.setText("我的信息");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new MyxinxiAdapter(dataSource,this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData also refreshes the list each time the user comes
        // back to this screen.
        getDataList();
    }

    public void getDataList() {
        showDialog(null);
        loginPre.getMyXinxiList();
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    /**
     * position indexes dataSource, so it must refer to the list as currently loaded. The uid at
     * that position is sent as a string.
     */
    public void deleteXinxi(int position) {

        showDialog(null);
        loginPre.deleteXinxi("" + dataSource.get(position).getUid());
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_getMyxinxiList:
                login_v(obj);
                break;
            case ReturnCode.Code_deleteXinxi:
                login_v2(obj);
                break;
        }
    }

    private void login_v2(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("删除成功");
            // The deleted row is not removed locally; the list is requested again, so the rows
            // shown come from a fresh reply.
            getDataList();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v(Object obj) {
        MyXinxiListBean bean = (MyXinxiListBean) obj;
        if (bean.isSuccess()) {
            // Clearing and then calling addAll on the same list replaces the rows without
            // replacing the list the adapter holds.
            dataSource.clear();
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only the dialog is closed here; dataSource keeps whatever rows it last had.
        dismissDialog();

    }
}
