/*
 * Loads a list of categories from the server and lets the user pick one, returning its name,
 * server uid and row index to the caller. initData shows a progress dialog and at once calls
 * loginPre.getShoppingHangye, so initView, which creates loginPre, has to have run first. The
 * response arrives in success, where login_v appends to two parallel lists and refreshes the
 * adapter, while onFaild only closes the dialog. Both exits return result code 1000 with a
 * three-string "zhiyeList" extra.
 */
package com.example.iningke.huijulinyi.activity.my.fashopping;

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

public class ShoppingHyActivity extends HuijuLinyiActivity {


    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zhiye_listView)
    ListView zhiye_listView;


    /**
     * dataSource and ids are parallel: entry i of each comes from the same result item, so one
     * selection index reads both.
     */
    List<String> dataSource = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    HangyeAdapter adapter;
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi_hangye;
    }

    @Override
    public void initData() {
        titleTv.setText("选择商品类型");
        btnBack.setVisibility(View.VISIBLE);
        showDialog(null);
        loginPre.getShoppingHangye();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list has not loaded yet or came back empty, back closes without setting a
                // result.
                if (dataSource.size() > 0) {
                    Intent intent = new Intent();
                    List<String> xinxiList = new ArrayList<>();
                    xinxiList.add(dataSource.get(adapter.getSelection()));
                    xinxiList.add(ids.get(adapter.getSelection()));
                    xinxiList.add("" + adapter.getSelection());
                    intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                    setResult(1000, intent);
                }
                finish();
            }
        });

        // The adapter wraps the same list that login_v later appends to, so notifyDataSetChanged
        // there is enough to show the loaded rows.
        adapter = new HangyeAdapter(dataSource, 1);
        zhiye_listView.setAdapter(adapter);
        zhiye_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelection(position);
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<>();
                xinxiList.add(dataSource.get(adapter.getSelection()));
                // For a tapped row at position 2 the extra becomes [name, uid, "2"], where login_v
                // has already turned the uid into a string.
                xinxiList.add(ids.get(adapter.getSelection()));
                xinxiList.add("" + adapter.getSelection());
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
    public void success(Object obj, int requestCode) {
        // The dialog is dismissed for every request code, not just the one handled below.
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_getShoppingHangye:
                login_v(obj);
                break;

        }
    }

    private void login_v(Object obj) {
        GgHyBean bean = (GgHyBean) obj;
        if (bean.isSuccess()) {
            for (int i = 0; i < bean.getResult().size(); i++) {
                dataSource.add(bean.getResult().get(i).getName());
                ids.add(bean.getResult().get(i).getUid() + "");
            }

            adapter.notifyDataSetChanged();
        } else {
            // On a failed response nothing is added, so the list stays empty and back exits
            // without a result.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();

    }
}
