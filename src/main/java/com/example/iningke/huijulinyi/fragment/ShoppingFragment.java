/*
 * Builds a two-column product grid under a header inflated from head_fhome and shows the floating
 * topView once the grid has scrolled past that header. initData runs initRecycler first, which
 * sets up the grid and a scroll listener. It then runs setRecyclerData, which sizes the header
 * from the screen width, fills the adapter with eleven fixed price strings and wires the header's
 * two buttons. The scroll listener compares the running scrollHeight with topHeight - tabHeight,
 * and both of those heights are set in setRecyclerData.
 */
package com.example.iningke.huijulinyi.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.shopping.DuihuanJlActivity;
import com.example.iningke.huijulinyi.adapter.Shopping2Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.dalvirex.baseproject.utils.UIUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends HuijuLinyiFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{


    @Bind(R.id.loadmoreview)
    PullLoadMoreRecyclerView loadmoreview;
    @Bind(R.id.topView)
    LinearLayout topView;
    Shopping2Adapter adapter;
    RecyclerViewHeader header;
    RelativeLayout rl;
    LinearLayout qu_jilu;
    LinearLayout topView2;
    Button quRenwu;
    /**
     * Running total of vertical scroll in pixels, starting at 0 and changed only by dy in
     * onScrolled.
     */
    public int scrollHeight;
    CheckBox price_radio;
    CheckBox zuixin_radio;

    int tabHeight;//导航栏高度
    int topHeight;//头的高度

    MainActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs the host to be a MainActivity; any other activity throws
        // ClassCastException here.
        this.activity = (MainActivity)activity;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(View view) {
        initRecycler(view);
        setRecyclerData();
    }

    public void initRecycler(View view){

        // Looks the grid up again from view and stores it in the same field ButterKnife fills.
        loadmoreview = (PullLoadMoreRecyclerView) view.findViewById(R.id.loadmoreview);
        loadmoreview.setGridLayout(2);
        loadmoreview.setOnPullLoadMoreListener(this);
        //是否可以下拉刷新
        loadmoreview.setPullRefreshEnable(true);


        loadmoreview.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚过头部后显示悬浮的顶部栏
                scrollHeight = scrollHeight + dy;
                // Example: for a 1080-pixel-wide screen, tabHeight is 140 and topHeight is 702, so
                // the bar appears once scrolling reaches 562 and hides below that. Until
                // setRecyclerData runs, both are 0.
                if(scrollHeight >= topHeight - tabHeight){
                    topView.setVisibility(View.VISIBLE);
                }
                if(scrollHeight < topHeight - tabHeight){
                    topView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setRecyclerData(){
        // The header is inflated and attached only once, but a repeat call still makes a new
        // adapter and new click listeners.
        if(header == null){
            header = RecyclerViewHeader.fromXml(getActivity(),R.layout.head_fhome);
            header.attachTo(loadmoreview.getRecyclerView());

            rl = (RelativeLayout)header.findViewById(R.id.rl);
            qu_jilu = (LinearLayout)header.findViewById(R.id.jilu_linear);
            topView2 = (LinearLayout)header.findViewById(R.id.topView2);
            quRenwu = (Button)header.findViewById(R.id.qu_renwu);
            price_radio = (CheckBox)header.findViewById(R.id.price_radio);
            zuixin_radio = (CheckBox)header.findViewById(R.id.zuixin_radio);
        }
        int displayWidth = UIUtils.getDisplayWidth(getActivity());
        // Multiplying before dividing keeps integer precision: 1080 * 32 / 100 gives 345.
        int height = displayWidth * 32/100;
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        layoutParams.height = height;
        rl.setLayoutParams(layoutParams);

        tabHeight = displayWidth * 13/100;
        topHeight = displayWidth * 65/100;

        List<String> dataSource = new ArrayList<>();

        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");
        dataSource.add("39.9");

        adapter = new Shopping2Adapter(dataSource,getActivity());
        loadmoreview.setAdapter(adapter);

        qu_jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(DuihuanJlActivity.class,null);
            }
        });
        quRenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the MainActivity saved in onAttach.
                activity.quRenwu_v();
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
