/*
 * Shows one of the user's tasks, passed as a bean in the intent's data bundle, together with the
 * images submitted for it, and lets the user delete the task. The bundle's type string decides
 * which status label and which of the bound sections are visible, and setView fills in the task
 * fields and the image grid. Each delete button asks for confirmation and then calls LoginPre. The
 * response arrives in success, which closes the screen on a successful result or otherwise shows
 * the server's message.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.adapter.TupianAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MyRenwuListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核
 */
public class DaishenheActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_img)
    ImageView renwuxinxi;
    @Bind(R.id.zhuangtaiTab)
    TextView zhuangtaiTab;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.daishenhe_btn)
    Button daishenheBtn;
    @Bind(R.id.yiwancheng_linear)
    LinearLayout yiwanchengLinear;
    @Bind(R.id.yishixiao_f)
    LinearLayout yishixiao_f;
    @Bind(R.id.yishixiao_t)
    LinearLayout yishixiao_t;

    @Bind(R.id.shangchuanTime)
    TextView shangchuanTime;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.leixing)
    TextView leixing;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.shanchu_btn1)
    Button shanchuBtn1;
    @Bind(R.id.shanchu_btn2)
    Button shanchuBtn2;

    /**
     * Holds the image entries from the bean's getFinishImg, which the grid's TupianAdapter
     * displays.
     */
    List<String> dataSource=new ArrayList<>();

    TupianAdapter adapter;

    MyRenwuListBean.ResultBean bean;

    LoginPre loginPre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_daishenhe;
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);
        renwuxinxi.setVisibility(View.VISIBLE);
        renwuxinxi.setImageResource(R.mipmap.renwuxinxi);

        // With no data bundle, bean stays null and the layout defaults remain.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            String type=bundle.getString("type");//类型
            // Types 2, 3 and 4 each set a status label. Type 3 also hides daishenheBtn and shows
            // yiwanchengLinear, type 4 swaps yishixiao_f for yishixiao_t, and any other type
            // leaves the views as laid out.
            if("2".equals(type)){
                zhuangtaiTab.setText("待审核");
            }else if("3".equals(type)){
                zhuangtaiTab.setText("已完成");
                daishenheBtn.setVisibility(View.GONE);
                yiwanchengLinear.setVisibility(View.VISIBLE);
            }else if("4".equals(type)){
                zhuangtaiTab.setText("未通过");
                yishixiao_f.setVisibility(View.GONE);
                yishixiao_t.setVisibility(View.VISIBLE);
            }
            // The bean must be set before setView runs, because setView reads it for every field.
            bean= (MyRenwuListBean.ResultBean) bundle.getSerializable("bean");
            setView();
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        renwuxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // Appending an empty string turns the uid into text, because the detail screen
                // takes the id as a string extra.
                bundle.putString("id",bean.getUid()+"");
                gotoActivity(RenwuXqActivity.class, bundle);
            }
        });
        shanchuBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                            // Either dialog button closes the confirm dialog first, but only the
                            // confirm button sends the delete request, with "3" as its second
                            // argument.
                            DialogUtils.showDialog(DaishenheActivity.this, "确定", "取消", "您确定要删除此任务吗？", new DialogUtils.MyDialogOkOnclickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtils.disMissDialog();
                                    loginPre.deleteMyRenwu(bean.getTaskUserId(),"3");
                                }
                            }, new DialogUtils.MyDialogCancelOnclickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtils.disMissDialog();
                                }
                            });
            }
        });
        shanchuBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                            DialogUtils.showDialog(DaishenheActivity.this, "确定", "取消", "您确定要删除此任务吗？", new DialogUtils.MyDialogOkOnclickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtils.disMissDialog();
                                    // Works like shanchuBtn1, except that the request carries "5"
                                    // as its second argument.
                                    loginPre.deleteMyRenwu(bean.getTaskUserId(),"5");
                                }
                            }, new DialogUtils.MyDialogCancelOnclickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtils.disMissDialog();
                                }
                            });
            }
        });
    }

    @Override
    public void initView() {
        // Both delete handlers call loginPre, so it is created here.
        loginPre=new LoginPre(this);
    }

    private void setView() {
        price.setText(bean.getGoldNum()+"");
        if(bean.getTaskType()==1){
            leixing.setText("转发");
        }else  if(bean.getTaskType()==2){
            leixing.setText("加好友");
        }else  if(bean.getTaskType()==3){
            leixing.setText(R.string.zhuan_jia);
        }
        title.setText(bean.getTitle());
        // The upload time is shown wrapped in parentheses.
        shangchuanTime.setText("("+bean.getAddTime()+")");
        // The finish images are appended to dataSource before the adapter is created over that
        // list.
        dataSource.addAll(bean.getFinishImg());
        adapter=new TupianAdapter(dataSource);
        gridView.setAdapter(adapter);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
         // dismissDialog runs for every result code, and only Code_deleteMyRenwu is processed
         // further.
         dismissDialog();
        switch (requestCode){
            case ReturnCode.Code_deleteMyRenwu:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        // A successful delete closes the screen; otherwise the message from the BaseBean is shown
        // and the screen stays open.
        BaseBean bean= (BaseBean) obj;
        if(bean.isSuccess()){
            UIUtils.showToastSafe("删除成功");
            finish();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // On failure the base onFaild runs first, and then the dialog is closed without any
        // message of its own.
        dismissDialog();
    }
}
