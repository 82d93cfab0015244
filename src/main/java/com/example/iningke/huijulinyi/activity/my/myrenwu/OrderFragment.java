/*
 * Shows a paged list of the user's task records of one type in a pull-to-refresh list, and sends
 * each tapped record to a detail screen chosen by its state. Loading starts in getDataList, which
 * shows a dialog and asks loginPre for one page. The reply arrives in success or onFaild, and both
 * close the dialog and the refresh spinner. The page field is shared by the pull handlers,
 * onResume and the reply handlers: page 1 replaces dataSource, higher pages append to it, and a
 * failure steps page back. The adapter reads the same dataSource list, which is changed in place
 * and never reassigned.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.MyDingdanAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.MyRenwuListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends HuijuLinyiFragment {
    @Bind(R.id.order_pullTo)
    PullToRefreshListView orderPullTo;
    LoginPre loginPre;
    /**
     * Task type sent with every list request; it stays empty if the fragment has no arguments or
     * no "type" key.
     */
    String type = "";
    MyDingdanAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, for example on return from a
        // detail screen. page must be reset as well, because login_v clears the list only when
        // page is 1.
        page = 1;
        getDataList(type, "1");
    }

    @Override
    public void initData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type", "");
        }
        adapter = new MyDingdanAdapter(dataSource);
        orderPullTo.getRefreshableView().setDivider(null);
        orderPullTo.setAdapter(adapter);
        orderPullTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // open the detail screen that matches the task state
                String state = dataSource.get(position - 1).getState() + "";
                // The code maps click position p to dataSource index p - 1, so the first record
                // sits at position 1. The state is turned into text before matching, and states 2
                // and 3 both open DaishenheActivity with that state passed on as its type.
                if ("2".equals(state) || "3".equals(state)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", state);
                    bundle.putSerializable("bean", dataSource.get(position - 1));
                    gotoActivity(DaishenheActivity.class, bundle);
                } else if ("1".equals(state)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataSource.get(position - 1));
                    gotoActivity(DaishangchuanActivity.class, bundle);
                } else if ("4".equals(state)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", dataSource.get(position - 1));
                    gotoActivity(WeitongguoActivity.class, bundle);
                } else {
                    // Any other state is routed by its uploaded images: a record with at least one
                    // finish image opens Weitongguo2Activity, and one with none opens
                    // DaishenheActivity with type "4".
                    if (dataSource.get(position - 1).getFinishImg().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", dataSource.get(position - 1));
                        gotoActivity(Weitongguo2Activity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "4");
                        bundle.putSerializable("bean", dataSource.get(position - 1));
                        gotoActivity(DaishenheActivity.class, bundle);
                    }
                }
            }
        });
        // BOTH turns on pull-down and pull-up, which are served by the two handlers below.
        orderPullTo.setMode(PullToRefreshBase.Mode.BOTH);
        orderPullTo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDataList(type + "", page + "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A page holds up to 10 records, so fewer than page * 10 loaded means the last
                // page came back short. For example, with page 2 and 17 records, 17 < 20 and no
                // request is sent.
                if (dataSource.size() < page * 10) {
                    // No request is made on this branch, so no reply will end the spinner; a call
                    // one second later ends it instead.
                    orderPullTo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            orderPullTo.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // page moves forward before the request; onFaild steps it back if the request
                    // fails.
                    page++;
                    getDataList(type + "", page + "");
                }
            }
        });
    }

    MyRenwuListBean bean;
    /**
     * The adapter is built on this same list, so notifyDataSetChanged after editing it is enough
     * to refresh the rows.
     */
    List<MyRenwuListBean.ResultBean> dataSource = new ArrayList<>();
    int page = 1;

    /**
     * The page argument is sent exactly as given, and callers keep the page field in step
     * themselves. onResume, for example, sets page to 1 and passes "1".
     */
    public void getDataList(String type, String page) {
        showDialog(null);
        loginPre.getMyRenwu(type, page);
    }

    @Override
    public void initView(View view) {
        // loginPre must exist before onResume or a pull gesture calls getDataList; it is given
        // this fragment so that replies come back to success and onFaild.
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // The spinner is ended for every reply, whatever its request code.
        orderPullTo.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_MyRenwuList:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        bean = (MyRenwuListBean) obj;
        if (bean.isSuccess()) {
            // page is read when the reply arrives, not sent with it, so it must still hold the
            // page that was requested.
            if (page == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            // An unsuccessful reply only shows its message; dataSource and page stay as they were.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // A failed load-more takes its page back, so the next pull-up asks for the same page again.
        if (page > 1) {
            page--;
        }
        orderPullTo.onRefreshComplete();
    }

}
