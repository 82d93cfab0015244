/*
 * Lets the user pick an industry from a list fetched from the server and hands the choice back to
 * the calling screen. initView creates the presenter, and initData shows a loading dialog, starts
 * the request and installs the listeners. success routes the Code_getShoppingHangye reply to
 * login_v, which fills the name and id lists and refreshes the adapter. Choosing a row, or
 * pressing back once rows exist, finishes with result code 1000 and a three-string extra.
 */
package com.example.iningke.huijulinyi.activity.my.rzdh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.HangyeAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.GgHyBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商城行业界面
 */
public class DuihuanHyActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zhiye_listView)
    ListView zhiye_listView;
    HangyeAdapter adapter;
    LoginPre loginPre;

    /**
     * Parallel to ids: index i holds the display name, and ids index i holds the matching uid as
     * text, so the adapter's selection indexes both lists.
     */
    List<String> dataSource = new ArrayList<>();
    List<String> ids = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi_hangye;
    }

    @Override
    public void initData() {
        titleTv.setText("选择所属行业");
        btnBack.setVisibility(View.VISIBLE);
        showDialog(null);
        // Relies on initView having assigned loginPre. The reply comes back through success or
        // onFaild, and both dismiss the dialog shown above.
        loginPre.getShoppingHangye();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list there is no row to read, so back just finishes without
                // setting a result.
                if (dataSource.size() > 0) {
                    Intent intent = new Intent();
                    List<String> xinxiList = new ArrayList<>();
                    xinxiList.add(dataSource.get(adapter.getSelection()));
                    xinxiList.add(ids.get(adapter.getSelection()));
                    xinxiList.add(adapter.getSelection() + "");
                    intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                    setResult(1000, intent);
                }
                finish();
            }
        });

        adapter = new HangyeAdapter(dataSource, 1);
        zhiye_listView.setAdapter(adapter);
        zhiye_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra is [name, uid, index]. Tapping the third row, whose uid is 42, gives
                // [that row's name, "42", "2"].
                adapter.setSelection(position);
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<>();
                xinxiList.add(dataSource.get(adapter.getSelection()));
                xinxiList.add(ids.get(adapter.getSelection()));
                xinxiList.add(adapter.getSelection() + "");
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                setResult(1000, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object obj, int what) {
        super.success(obj, what);
        dismissDialog();

        switch (what) {
            case ReturnCode.Code_getShoppingHangye:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {

        GgHyBean bean = (GgHyBean) obj;
        if (bean.isSuccess()) {
            // Entries are appended in server order rather than replacing earlier ones, which keeps
            // names and ids aligned index for index.
            for (int i = 0; i < bean.getResult().size(); i++) {
                dataSource.add(bean.getResult().get(i).getName());
                ids.add(bean.getResult().get(i).getUid() + "");
            }

            adapter.notifyDataSetChanged();
        } else {
            // On a failed reply the server message is toasted and the list stays as it was.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int what, boolean isOnCallBack, Throwable ex) {
        super.onFaild(what, isOnCallBack, ex);
        dismissDialog();
    }
}
