/*
 * Lets the user edit a nickname. The current name arrives in the intent's "data" bundle and
 * prefills the input, and the confirm button sends the new name through LoginPre while a dialog is
 * shown. The reply comes back through success, keyed by request code, which closes the screen when
 * the server accepts the change or shows its message otherwise; onFaild only closes the dialog.
 */
package com.example.iningke.huijulinyi.activity.my.ziliao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.UploadphotoBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

/**
 *  当前类注释:修改昵称
 */
public class ModifyNameActivity extends HuijuLinyiActivity {

	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.titleTv)
	TextView titleTv;

	@Bind(R.id.user_name)
	EditText userName;//用户名称
	@Bind(R.id.queding_btn)
	Button quedingBtn;
	/**
	 * Created in initView and used only from the confirm click handler, so it must exist before
	 * the first click.
	 */
	LoginPre loginPre;


	@Override
	public int setLayoutId() {
		return R.layout.activity_modifyname;
	}

	@Override
	public void initData() {
		titleTv.setText("设置昵称");
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		Bundle bundle = getIntent().getBundleExtra("data");
		if (bundle != null) {
			String name = bundle.getString("name","") ;
			userName.setText(name);
		}
		quedingBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only an exactly empty string is rejected; text made of spaces alone is sent as
				// entered.
				if ("".equals( userName.getText().toString())){
					UIUtils.showToastSafe("请输入用户名");
				}else {
					// The dialog opened here is closed in success or onFaild, whichever callback
					// the request ends in.
					showDialog(null);
					loginPre.modifyName( userName.getText().toString());
				}
			}
		});

	}

	@Override
	public void initView() {
		loginPre = new LoginPre(this);

	}


	@Override
	public void success(Object result, int whichRequest) {
		super.success(result, whichRequest);
		dismissDialog();
		switch (whichRequest) {
			// 修改昵称请求
			case ReturnCode.Code_modifyName:
				login_v(result);
				break;
		}
	}

	private void login_v(Object result) {

		UploadphotoBean bean = (UploadphotoBean) result;
		if (bean.isSuccess()) {
			UIUtils.showToastSafe("修改成功");
			finish();
		}else{
			UIUtils.showToastSafe(bean.getMsg());
		}
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		dismissDialog();
	}
}
