/*
 * Screen that fetches a list of industries from the server, shows them in a single-choice list,
 * and hands the chosen one back to the screen that opened it. initView creates the presenter.
 * initData then starts the request and wires the list and back button. The reply comes back
 * through success, which fills two parallel lists of names and ids and refreshes the adapter. A
 * tap on a row, or the back button once data has arrived, finishes with result code 1000 and a
 * three-item string list under "zhiyeList".
 */
package com.example.iningke.huijulinyi.activity.my.ruzhugg;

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
 * 入驻广告商行业类型
 */

public class GgHyActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;

    @Bind(R.id.zhiye_listView)
    ListView zhiye_listView;

    /**
     * dataSource and ids are parallel lists: index i in each belongs to the same industry, and the
     * adapter's selection index is used to read both.
     */
    HangyeAdapter adapter;
    List<String> dataSource = new ArrayList<>();
    List<String> ids = new ArrayList<>();

    LoginPre loginPre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi_hangye;
    }

    /**
     * Uses loginPre, which is only assigned in initView, so initView must already have run.
     */
    @Override
    public void initData() {
        titleTv.setText("选择所属行业");
        btnBack.setVisibility(View.VISIBLE);
        // The dialog stays up until success or onFaild dismisses it.
        showDialog(null);
        loginPre.getRenwuHangye();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no data loaded, there is no index to read, so the screen closes without
                // setting a result.
                if (dataSource.size() > 0){
                    Intent intent = new Intent();
                    List<String> xinxiList = new ArrayList<String>();
                    // The result list is always name, id, then position as text. For example,
                    // choosing row 2 gives the name at 2, the id at 2, and "2".
                    xinxiList.add(dataSource.get(adapter.getSelection()));
                    xinxiList.add(ids.get(adapter.getSelection()));
                    xinxiList.add(adapter.getSelection() + "");
                    intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                    setResult(1000, intent);
                }

                finish();
            }
        });

        // The adapter wraps the same dataSource list that login_v later appends to, so
        // notifyDataSetChanged there is enough to show new rows. The adapter must exist before the
        // reply arrives.
        adapter = new HangyeAdapter(dataSource,1);
        zhiye_listView.setAdapter(adapter);
        zhiye_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped row as the adapter's selection first, because the lines below
                // read the index back through getSelection.
                adapter.setSelection(position);
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<String>();
                xinxiList.add(dataSource.get(adapter.getSelection()));
                xinxiList.add(ids.get(adapter.getSelection()));
                xinxiList.add(adapter.getSelection() + "");
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                // Same payload and result code as the back-button path, so the caller handles both
                // exits alike.
                setResult(1000, intent);
                finish();

            }
        });

    }

    @Override
    public void initView() {

        loginPre = new LoginPre(this);
    }

    /**
     * Handles only the industry-list request code; any other code just dismisses the dialog after
     * the base handling.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_getRenwuHangye:
                login_v(obj);
                break;
        }
    }

    /**
     * Appends rather than replaces, so a second successful reply would add its rows after the
     * existing ones. The numeric uid is stored as text so it can go into a string list extra.
     */
    private void login_v(Object obj) {
        GgHyBean bean = (GgHyBean) obj;
        if (bean.isSuccess()) {
            for (int i= 0;i<bean.getResult().size();i++){
                dataSource.add(bean.getResult().get(i).getName());
                ids.add(bean.getResult().get(i).getUid()+"");
            }
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Only hides the loading dialog on failure, leaving the list empty.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

}
