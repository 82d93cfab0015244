/*
 * Lets the user choose a membership level from a fixed list and returns it to the caller when the
 * back button is pressed. Tapping a row only marks that row in the adapter. The back listener
 * reads the selection and finishes with result code 1000, using the same layout and extra key as
 * the industry picker.
 */
package com.example.iningke.huijulinyi.activity.my.huiyuan;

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

import java.util.ArrayList;
import java.util.List;

public class HuiyuanDjActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zhiye_listView)
    ListView zhiye_listView;
    HangyeAdapter adapter;
    List<String> dataSource = new ArrayList<>();
    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi_hangye;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("选择会员等级");
        btnBack.setVisibility(View.VISIBLE);

        // Going back returns the selected level and its position
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<>();
                // The returned list holds two strings, the level name and then its index, with no
                // id. The index comes from adapter.getSelection(), not from a stored position.
                xinxiList.add(dataSource.get( adapter.getSelection()));
                xinxiList.add(""+adapter.getSelection());
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                setResult(1000,intent);
                finish();
            }
        });
        // There are eleven entries: index 0 holds the first label, and index i holds "Vi" for i
        // from 1 to 10. Choosing V3 therefore returns the index "3".
        dataSource.add("普通会员");
        dataSource.add("V1");
        dataSource.add("V2");
        dataSource.add("V3");
        dataSource.add("V4");
        dataSource.add("V5");
        dataSource.add("V6");
        dataSource.add("V7");
        dataSource.add("V8");
        dataSource.add("V9");
        dataSource.add("V10");
        adapter = new HangyeAdapter(dataSource,1);
        zhiye_listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        zhiye_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelection(position);
            }
        });

    }
}
