/*
 * Fills a pull-to-refresh grid through ShoppingAdapter with five identical hard-coded entries of
 * "39", and makes no network request. Tapping any cell opens GoodsDetailActivity with a null
 * bundle, so the detail screen gets nothing about which cell was chosen. initData uses listView,
 * which initView looks up.
 */
package com.example.iningke.huijulinyi.activity.my.shoucang;

import android.view.View;
import android.widget.AdapterView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.shopping.GoodsDetailActivity;
import com.example.iningke.huijulinyi.adapter.ShoppingAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingScFragment extends HuijuLinyiFragment {
    PullToRefreshGridView listView;
    ShoppingAdapter adapter;

    @Override
    public int setLayoutId() {
        // The cast in initView succeeds only if this layout's listView view is a
        // PullToRefreshGridView.
        return R.layout.fragment_xinxisc;
    }

    @Override
    public void initData(View view) {
        List<String> dataSource = new ArrayList<>();
        dataSource.add("39");
        dataSource.add("39");
        dataSource.add("39");
        dataSource.add("39");
        dataSource.add("39");
        adapter = new ShoppingAdapter(dataSource);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoActivity(GoodsDetailActivity.class, null);
            }
        });


    }


    @Override
    public void initView(View view) {

        listView = (PullToRefreshGridView) view.findViewById(R.id.listView);
    }
}
