/*
 * Lets the user pick a logistics company from a list loaded from the server and returns the choice
 * to the caller. initView creates loginPre, which initData then uses to request the list while a
 * dialog shows. success routes the Code_getWuliuHy response to login_v, which fills the parallel
 * name and id lists and refreshes the adapter. Tapping a row, or pressing back once the list has
 * entries, returns result code 1000 with a "zhiyeList" extra holding name, id and row index.
 */
package com.example.iningke.huijulinyi.activity.my.shoppingdh;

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
import com.example.iningke.huijulinyi.bean.WuliuHyBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WuliuHyActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zhiye_listView)
    ListView zhiye_listView;
    LoginPre loginPre;
    HangyeAdapter adapter;
    /**
     * dataSource and ids are filled together in login_v, so index i in one matches index i in the
     * other. Both the row tap and the back button read them at the adapter's selection.
     */
    List<String> dataSource = new ArrayList<>();
    List<String> ids = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi_hangye;
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void initData() {
        titleTv.setText("选择物流");
        btnBack.setVisibility(View.VISIBLE);

        showDialog(null);
        loginPre.getWuliuHy();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list there is nothing to select, so the screen closes without
                // setting a result.
                if (dataSource.size() > 0) {
                    Intent intent = new Intent();
                    List<String> xinxiList = new ArrayList<String>();
                    xinxiList.add(dataSource.get(adapter.getSelection()));
                    xinxiList.add(ids.get(adapter.getSelection()));
                    xinxiList.add("" + adapter.getSelection());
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
                // Example: if A (uid 5) and B (uid 9) are loaded and the user taps row 1, the
                // returned list is B, 9, 1.
                adapter.setSelection(position);
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<String>();
                xinxiList.add(dataSource.get(adapter.getSelection()));
                xinxiList.add(ids.get(adapter.getSelection()));
                xinxiList.add("" + adapter.getSelection());
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                setResult(1000, intent);
                finish();
            }
        });
    }

    @Override
    public void success(Object response, int tag) {
        super.success(response, tag);
        // The dialog opened before the request is dismissed on any successful callback, whatever
        // the tag. Only Code_getWuliuHy is handled further.
        dismissDialog();
        switch (tag) {
            // logistics company list
            case ReturnCode.Code_getWuliuHy:
                login_v(response);
                break;
        }
    }

    private void login_v(Object response) {
        WuliuHyBean bean = (WuliuHyBean) response;
        if (bean.isSuccess()) {
            for (int i = 0; i < bean.getResult().size(); i++) {
                dataSource.add(bean.getResult().get(i).getName());
                ids.add(bean.getResult().get(i).getUid() + "");
            }
            // New entries are appended to the existing lists, so a second successful response
            // would add its companies after the first.
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int tag, boolean isCancell, Throwable throwable) {
        super.onFaild(tag, isCancell, throwable);
        dismissDialog();
    }
}
