/*
 * Lets the user pick an industry from a list loaded from the server and returns the choice to the
 * calling screen. initView creates loginPre. initData sets the title, shows a progress dialog,
 * starts the getBianmin request and wires up the list. success sends the Code_getBianmin response
 * to login_v, which fills two parallel lists and refreshes the adapter. A tap returns the
 * selection with result code 1000 and closes the screen.
 */
package com.example.iningke.huijulinyi.activity.my.faxinxi;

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
import com.example.iningke.huijulinyi.bean.BianminBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FaxinxiHyActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zhiye_listView)
    ListView zhiye_listView;
    HangyeAdapter adapter;
    /**
     * Industry names and their ids are kept at the same indices, so a list position also selects
     * the matching id in ids.
     */
    List<String> dataSource = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi_hangye;
    }



    @Override
    public void initData() {
        titleTv.setText("选择所属行业");
        btnBack.setVisibility(View.VISIBLE);
        // Only success and onFaild dismiss this dialog.
        showDialog(null);
        // Uses loginPre, which is set in initView, so initView must run before initData.
        loginPre.getBianmin();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new HangyeAdapter(dataSource,1);
        zhiye_listView.setAdapter(adapter);
        zhiye_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.setSelection(position);
                // Return name, id and position of the chosen industry
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<>();
               // Both lists are read at the index that adapter.getSelection() reports after
               // setSelection, not at position directly.
               xinxiList.add(dataSource.get( adapter.getSelection()));
                xinxiList.add(ids.get( adapter.getSelection()));
                xinxiList.add(""+adapter.getSelection());
                // The cast holds because xinxiList was created as an ArrayList just above.
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                setResult(1000,intent);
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
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            case ReturnCode.Code_getBianmin:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        BianminBean bean = (BianminBean) obj;
        if(bean.isSuccess()){
            // Each pass appends one name and one uid, so dataSource and ids grow in step. For
            // example, two results fill indices 0 and 1 of both lists. A later response appends to
            // the lists rather than replacing them.
            for (int i = 0; i < bean.getResult().size(); i++) {
                dataSource.add(bean.getResult().get(i).getName());
                ids.add(""+bean.getResult().get(i).getUid());
            }
            adapter.notifyDataSetChanged();
        }else{
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
