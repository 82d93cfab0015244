/*
 * Lists my exchange records ten per page in a pull-to-refresh list. Loads send the current page
 * number through LoginPre. The reply comes back in success, where page 1 replaces the rows and
 * later pages are appended. A failed reply shows a fixed toast, and any failure only closes the
 * dialog and the pull indicator. Rows are not clickable.
 */
package com.example.iningke.huijulinyi.activity.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.DuihuanListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录: my exchange records, ten per page with pull-down refresh and pull-up paging.
 */
public class DuihuanJlActivity extends HuijuLinyiActivity {
	ImageView btnBack;
	TextView titleTv;
	PullToRefreshListView listView;

	/**
	 * Built with this screen as its callback, so replies come back to success and onFaild here.
	 */
	LoginPre loginPre;
	JiluAdapter adapter;
	List<DuihuanListBean.ResultBean> dataSource = new ArrayList<>();
	/**
	 * One-based number of the page most recently requested; pull-down resets it to 1 and pull-up
	 * advances it.
	 */
	int page = 1;

	@Override
	public int setLayoutId() {
		return R.layout.activity_duihuanjl;
	}

	@Override
	public void initView() {
		btnBack = (ImageView) findViewById(R.id.btnBack);
		titleTv = (TextView) findViewById(R.id.titleTv);
		listView = (PullToRefreshListView) findViewById(R.id.duihuanjl_list);
		loginPre = new LoginPre(this);
	}

	@Override
	public void initData() {
		titleTv.setText("兑换记录");
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		adapter = new JiluAdapter();
		listView.setAdapter(adapter);
		// BOTH enables pull-down refresh and pull-up paging together.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page is reset before the request so the reply replaces the list rather than
				// being appended.
				page = 1;
				getDataList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A list shorter than page * 10 means the last page has already come.
				if (dataSource.size() < page * 10) {
					// For example, on page 1 with 6 records, 6 < 10, so nothing is sent and the
					// pull closes after one second.
					listView.postDelayed(new Runnable() {
						@Override
						public void run() {
							listView.onRefreshComplete();
						}
					}, 1000);
					// The toast shows at once, while the pull indicator closes a second later.
					UIUtils.showToastSafe("已经没有更多数据了");
				} else {
					// For example, on page 1 with 10 records, the page becomes 2 before the
					// request, so the reply is appended.
					page++;
					getDataList();
				}
			}
		});
		// The first page is requested as soon as the screen opens.
		getDataList();
	}

	public void getDataList() {
		showDialog(null);
		// The page number is sent as a string, for example "2".
		loginPre.getMyDuihuanList(page + "");
	}

	@Override
	public void success(Object obj, int requestCode) {
		super.success(obj, requestCode);
		dismissDialog();
		// Every reply closes the pull indicator, whatever its request code.
		listView.onRefreshComplete();
		switch (requestCode) {
			// The request code tells which call this reply belongs to; other codes only close the
			// dialog and the pull.
			case ReturnCode.Code_getDuihuanList:
				login_v(obj);
				break;
		}
	}

	private void login_v(Object obj) {
		// The cast holds only if this request code's reply was parsed as DuihuanListBean.
		DuihuanListBean bean = (DuihuanListBean) obj;
		if (bean.isSuccess()) {
			// Page 1 replaces the list, later pages append to it.
			if (page == 1) {
				// The list is cleared only when page 1's reply arrives, so old rows stay visible
				// during the refresh.
				dataSource.clear();
			}
			// A successful reply without a result list adds nothing but still refreshes the
			// adapter.
			if (bean.getResult() != null) {
				dataSource.addAll(bean.getResult());
			}
			adapter.notifyDataSetChanged();
		} else {
			// Unlike a success, a failed reply shows fixed text rather than the server's msg, and
			// the rows stay as they were.
			UIUtils.showToastSafe("获取兑换记录失败");
		}
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		dismissDialog();
		// The records and the page are untouched; only the dialog and the pull indicator are
		// closed.
		listView.onRefreshComplete();
	}

	/**
	 * One row per record: order number, merchant and time.
	 */
	class JiluAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The count follows dataSource, so new rows appear only after notifyDataSetChanged.
			return dataSource.size();
		}

		@Override
		public Object getItem(int position) {
			return dataSource.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id, since records have no stable key here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused, and all three texts are reset below, so no stale record
			// shows through.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_duihuanjl, parent, false);
			}
			// For example, an order number A1 shows as 订单号：A1, followed by the time and the
			// merchant name.
			DuihuanListBean.ResultBean bean = dataSource.get(position);
			((TextView) convertView.findViewById(R.id.duihuanjl_sn)).setText("订单号：" + bean.getOrderSn());
			((TextView) convertView.findViewById(R.id.duihuanjl_time)).setText(bean.getAddTime());
			((TextView) convertView.findViewById(R.id.duihuanjl_name)).setText(bean.getCompanyName());
			return convertView;
		}
	}
}
