/*
 * Offers six fixed count ranges and returns the picked one to the caller with result code 2000 and
 * a two-string "zhiyeList" extra holding the label and its index. A row tap first stores the
 * position as the adapter's selection and then replies, while the back button replies with the
 * adapter's current selection. It reuses AgeActivity's layout and adapter type, and differs only
 * in its title, labels and result code.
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

public class HaoyouActivity extends HuijuLinyiActivity {


    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zhiye_listView)
    ListView zhiye_listView;



    /**
     * Labels in display order; the adapter's selection and the returned index are both indices
     * into this list.
     */
    List<String> dataSource = new ArrayList<>();

    HangyeAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_faxinxi_hangye;
    }

    @Override
    public void initData() {
        titleTv.setText("选择好友数量");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<>();
                xinxiList.add(dataSource.get(adapter.getSelection()));
                xinxiList.add("" + adapter.getSelection());
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                setResult(2000, intent);
                finish();
            }
        });
        dataSource.add("1-100");
        dataSource.add("100-200");
        dataSource.add("200-300");
        dataSource.add("300-400");
        dataSource.add("400-500");
        dataSource.add("500以上");


        adapter = new HangyeAdapter(dataSource, 1);
        zhiye_listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        zhiye_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelection(position);
                Intent intent = new Intent();
                List<String> xinxiList = new ArrayList<>();
                // Reads position directly rather than adapter.getSelection(); the two agree
                // because setSelection(position) ran just above, e.g. tapping row 1 returns
                // ["100-200", "1"].
                xinxiList.add(dataSource.get(position));
                xinxiList.add("" + position);
                intent.putStringArrayListExtra("zhiyeList", (ArrayList<String>) xinxiList);
                setResult(2000, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }
}
