/*
 * Shows a pull-to-refresh list of tasks for the type given in the fragment arguments, loaded
 * through LoginPre one page at a time. Each request shows a progress dialog. Its reply is handled
 * in success or onFaild, keyed by request code, and both of these dismiss the dialog and stop the
 * refresh indicator. The page field decides whether a list reply replaces or extends dataSource,
 * the list the adapter also reads, so page must be set before each request. Tapping a row opens a
 * detail screen chosen by the row's state, a successful delete reloads page 1, and a popup offers
 * two account options for a task.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.RenwuGlAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.RenwuGlListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RenwuGlFragment extends HuijuLinyiFragment{

    @Bind(R.id.order_pullTo)
    PullToRefreshListView orderPullTo;
    /**
     * Created in initView with this fragment; getDataList and renwuDelete send their requests
     * through it.
     */
    LoginPre loginPre;

    /**
     * Task filter read from the "type" argument in initData and sent with every list request; it
     * stays empty when the fragment has no arguments.
     */
    String type = "";

    RenwuGlAdapter adapter;
    /**
     * Last list reply, kept in this field after login_v reads it.
     */
    RenwuGlListBean bean;

    /**
     * Rows shown in the list. The same instance is handed to the adapter, so changes made here
     * appear after notifyDataSetChanged.
     */
    List<RenwuGlListBean.ResultBean> dataSource = new ArrayList<>();

    /**
     * One-based page of the last request, or of the last page shown after a failed load-more;
     * login_v clears the list only when this is 1.
     */
    int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Reads the type argument, attaches the adapter to the list, and wires row taps and
     * pull-to-refresh in both directions.
     */
    @Override
    public void initData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type","");
        }
        adapter = new RenwuGlAdapter(dataSource,this );
        orderPullTo.setAdapter(adapter);
        orderPullTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position - 1 skips the pull-to-refresh header row
                bundle.putString("id",dataSource.get(position-1).getUid()+"");
                // States 1 and 2 open the same screen and differ only in the "type" extra. A state
                // outside 1 to 5 opens nothing, although the bundle is still built.
                switch (dataSource.get(position-1).getState()){
                    case 1://待付款
                        bundle.putString("type","1");
                        gotoActivity(DaifukuanGlActivity.class,bundle);
                        break;
                    case 2:
                        bundle.putString("type","2");
                        gotoActivity(DaifukuanGlActivity.class,bundle);
                        break;
                    case 3://未通过
                        gotoActivity(WeitongguoGlActivity.class,bundle);
                        break;
                    case 4://进行中
                        gotoActivity(JinXingActivity.class,bundle);
                        break;
                    case 5://已完成
                        gotoActivity(WanchengActivity.class,bundle);
                        break;
                }

            }
        });
        orderPullTo.setMode(PullToRefreshBase.Mode.BOTH);
        orderPullTo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDataList(""+page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Treats a full page as 10 rows. With page 1 and 7 rows, 7 < 10, so there is taken
                // to be no more data and the indicator stops after 1000 ms. With 10 rows, page
                // becomes 2 and page 2 is requested.
                if (dataSource.size() < page*10){
                    UIUtils.showToastSafe("已经没有更多数据了");
                    orderPullTo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            orderPullTo.onRefreshComplete();
                        }
                    },1000);
                }else {
                    // page is advanced before the request so that login_v appends the reply
                    // instead of clearing the list.
                    page++;
                    getDataList(page+"");
                }
            }
        });
    }



    /**
     * Reloads page 1 on every resume, so the list is fresh after coming back from a detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getDataList("1");
    }

    /**
     * Shows the progress dialog and requests one page of tasks for type. The argument is the page
     * to load, while the page field, set by callers, decides how the reply is merged.
     */
    public void getDataList(String page){

        showDialog(null );
        loginPre.getRenwuGlList(type,page);
    }
    /**
     * Deletes the task at position in dataSource; this index has no header offset, unlike the one
     * in onItemClick. The reply is handled by delete_v.
     */
    public void renwuDelete(int position){


        showDialog(null);
        loginPre.deleteRenwu(""+dataSource.get(position).getUid());

    }

    /**
     * Opens the account popup for renwuId; shanchu is used only as the anchor for the popup.
     */
    public void renwuDelete2(TextView shanchu,String renwuId){

        showPopwindow(shanchu,renwuId);



    }

    @Override
    public void initView(View view) {
        loginPre = new LoginPre(this);
    }

    /**
     * Every reply, whether list or delete, dismisses the dialog and stops the refresh indicator
     * before it is routed by request code. Other codes do nothing after that.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        orderPullTo.onRefreshComplete();
        switch (requestCode){
            case ReturnCode.Code_getRenwuGlList:
                login_v(obj);
                break;
            case ReturnCode.Code_deleteRenwu:
                delete_v(obj);
                break;


        }
    }

    /**
     * Applies a list reply: on page 1 it replaces dataSource, and on later pages it appends to it.
     * A failed reply leaves the list as it is and shows the server message.
     */
    private void login_v(Object obj) {
        bean = (RenwuGlListBean) obj;
        if (bean.isSuccess()){
            if (page == 1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Handles the delete reply: on success it shows a toast and reloads the list; otherwise it
     * shows the server message.
     */
    private void delete_v(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()){
            UIUtils.showToastSafe("删除成功");

            // Reloads from page 1 after a delete, so the reply replaces the list.
            page = 1;
            getDataList(""+page);
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        orderPullTo.onRefreshComplete();
        // A failed load-more goes back to the last page shown, so the next pull-up asks again.
        if (requestCode == ReturnCode.Code_getRenwuGlList && page > 1) {
            page--;
        }
    }


    /**
     * Builds a full-screen popup from popup_window_tixian and shows it at the bottom of the window
     * that holds shanchu. A new popup is built on each call.
     */
    private void showPopwindow(TextView shanchu,String renwuId) {

        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_window_tixian, null);

        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);


        // Focusable, so the popup's buttons take input and the back key reaches the popup.
        window.setFocusable(true);// 取得焦点

        // Setting a background drawable lets touches outside the popup and the back key dismiss
        // it; the zero ARGB color keeps that background transparent.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);

        window.showAtLocation(shanchu,
                Gravity.BOTTOM, 0, 0);

        Button first = (Button) contentView.findViewById(R.id.first);
        Button second = (Button) contentView.findViewById(R.id.second);
        Button third = (Button) contentView.findViewById(R.id.third);


        // The first two buttons open AccountSz2Activity with the task id, different "type" extras
        // and request codes 100 and 200, then close the popup. The third button only closes it.
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), AccountSz2Activity.class);
                intent.putExtra("type","zhifubao");
                intent.putExtra("id",renwuId);
                startActivityForResult(intent,100);
                window.dismiss();
            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), AccountSz2Activity.class);
                intent.putExtra("type","yinhang");
                intent.putExtra("id",renwuId);
                startActivityForResult(intent,200);
                window.dismiss();
            }
        });
        third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });


        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });


    }

}
