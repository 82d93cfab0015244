/*
 * Lists self-pickup addresses for selection: initData fills an adapter with three fixed entries
 * and, on each row tap, tells the adapter which position is now selected and asks the list to
 * redraw.
 */
package com.example.iningke.huijulinyi.activity.shopping;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.ZiquListAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  当前类注释: 自取列表页
 */
public class ZiquListActivity extends HuijuLinyiActivity {
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.titleTv)
	TextView titleTv;

	@Bind(R.id.listView)
	ListView listView;
	ZiquListAdapter adapter;

	@Override
	public int setLayoutId() {
		return R.layout.activity_ziqulist;
	}

	@Override
	public void initData() {
		titleTv.setText("请选择自取地址");
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// The three entries are identical, so rows differ only by position, and the selection is
		// tracked by index rather than by value.
		List<String> dataSource=new ArrayList<>();
		dataSource.add("13000000000");
		dataSource.add("13000000000");
		dataSource.add("13000000000");
		adapter = new ZiquListAdapter(dataSource,0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				adapter.setSelection(i);
				// setSelection only changes the adapter's state; notifying redraws the visible
				// rows so they reflect the newly selected position.
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void initView() {
	}
}
