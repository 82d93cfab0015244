/*
 * Shows a fixed list of six age ranges and returns the chosen one to the calling activity.
 * initData fills dataSource, wraps it in a HangyeAdapter and sets up two exits: tapping a row
 * records it as the adapter's selection, and pressing back reuses whatever selection the adapter
 * already holds. Both exits send result code 1000 with a two-item string list under "zhiyeList":
 * the range label, then its index as a string.
 */
package com.example.iningke.huijulinyi.activity.my.farenwu;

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

public class AgeActivity extends HuijuLinyiActivity {


    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zhiye_listView)
    ListView zhiye_listView;


    /**
     * Row labels in display order; a row's index here is the index sent back to the caller.
     */
    List<String> dataSource = new ArrayList<>();

    HangyeAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi_hangye;
    }

    @Override
    public void initData() {
        titleTv.setText("选择年龄");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<>();
                // Item 0 is the label of the current selection and item 1 is its index, e.g.
                // selection 2 gives ["35-45", "2"].
                xinxiList.add(dataSource.get(adapter.getSelection()));
                xinxiList.add("" + adapter.getSelection());
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                setResult(1000, intent);
                finish();
            }
        });
        dataSource.add("18-25");
        dataSource.add("25-35");
        dataSource.add("35-45");
        dataSource.add("45-55");
        dataSource.add("55-65");
        dataSource.add("65以上");


        adapter = new HangyeAdapter(dataSource, 1);
        zhiye_listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        zhiye_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is set first, so the same getSelection-based lookup used by the
                // back button yields the tapped row.
                adapter.setSelection(position);
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<>();
                xinxiList.add(dataSource.get(adapter.getSelection()));
                xinxiList.add("" + adapter.getSelection());
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                setResult(1000, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }
}
