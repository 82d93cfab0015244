package com.example.iningke.huijulinyi.inter;

/**
 * Request codes sent with each call and handed back to success and onFaild, which switch on them.
 * Every value must be unique: a switch cannot hold two equal case labels, and a shared value would
 * send a reply to the wrong handler. Four-digit values such as 1271 and 1631 extend a three-digit
 * one and stay clear of the 101 to 166 range.
 */
public interface ReturnCode {

	//我的---账户授权登陆

	public static final int Code_Login = 101;
	//我的---忘记密码
	public static final int Code_forget = 105;
	//我的---注册
	public static final int Code_Signup = 102;

	//我的---发送验证码
	public static final int Code_Yanzhengma = 104;

	//我的---退出登陆
	public static final int Code_LogOut = 103;

	//我的---获取用户信息
	public static final int Code_getUser = 106;

	//我的---上传头像
	public static final int Code_updataPhoto = 107;

	//我的---修改昵称
	public static final int Code_modifyName = 108;

	//我的---获取省
	public static final int Code_getSheng = 109;

	//我的---获取市
	public static final int Code_getShi = 110;

	//我的---获取县
	public static final int Code_getXian = 111;

	//信息发布  获取边民---类型
	public static final int Code_getBianmin = 112;


	//信息发布  获取首页listview数据
	public static final int Code_getHomeList = 114;

	//信息发布  获取边民---信息列表
	public static final int Code_getBianminList = 115;

	//任务大厅   任务列表
	public static final int Code_getRenwuList = 116;


	//任务大厅   任务详情
	public static final int Code_getRenwuXq = 117;

	//任务大厅   接任务
	public static final int Code_jieRenwu = 118;

	//我的---积分商城 -- 列表
	public static final int Code_ShoppingList = 119;

	//我的---地址列表
	public static final int Code_AddressList = 120;

	//我的---地址 设置默认
	public static final int Code_Address_Set_Default = 121;

	//我的---默认 删除
	public static final int Code_deleteAddress = 122;

	//我的---发布任务
	public static final int Code_fabuRenwu = 123;

	//我的---默认 添加地址
	public static final int Code_addAddress = 124;


	//我的---获取金币单价
	public static final int Code_getJinbiPrice = 125;

	//我的---任务管理 -- 列表
	public static final int Code_getRenwuGlList = 126;

	//我的---任务管理 -- 只删除任务
	public static final int Code_deleteRenwu= 127;

	//我的---任务管理 -- 删除任务并退款
	public static final int Code_deleteRenwu2= 1271;

	//我的---我的信息 -- 列表
	public static final int Code_getMyxinxiList = 128;

	//我的---信息发布第二步 收费标准
	public static final int Code_getJifeiBiaozhun = 129;

	//我的---信息发布 --发布信息
	public static final int Code_faXinxi = 130;

	//我的---我的任务
	public static final int Code_MyRenwuList = 131;

	//我的---我的任务---提交任务
	public static final int Code_TijiaoRenwu = 132;

	//我的---我的任务---删除
	public static final int Code_deleteMyRenwu = 133;

	//我的---我的管理---待确认
	public static final int Code_RenwuDaiqueding = 134;

	//我的---我的管理---已确认
	public static final int Code_RenwuYiqueding = 135;

	//我的---我的管理---审核通过
	public static final int Code_RenwuTongguoT = 136;

	//我的---我的管理---审核不通过
	public static final int Code_RenwuTongguoF = 137;

	//我的---申请任务管理员
	public static final int Code_shenQingrzDh = 138;

	//我的---获取关于我们---信息
	public static final int Code_Guanyu = 139;

	//我的---客服电话
	public static final int Code_KefuPhone = 140;

	//我的---修改登陆密码
	public static final int Code_xiugaiLoginPass = 141;

	//我的---收藏----收藏
	public static final int Code_shouCangT = 142;

	//我的---收藏----取消收藏
	public static final int Code_shouCangF = 143;

	//我的---换绑手机号
	public static final int Code_huanBangPhone = 144;

	//任务管理----获取 收藏 任务 -- 列表
	public static final int Code_getScRenwuList = 145;

	//任务管理----获取 收藏 资讯 -- 列表
	public static final int Code_getScXinxiList = 146;

	//任务管理----获取 收藏 商品 -- 列表
	public static final int Code_getScShoppingList = 147;

	//页面浏览量
	public static final int Code_addLiulanliang = 148;

	//删除信息
	public static final int Code_deleteXinxi= 149;

	//判断是否收藏过
	public static final int Code_isXinxiShoucang= 150;

	//申请广告制作商
	public static final int Code_shenQingrzGg= 151;

	//获取兑换积分单价
	public static final int Code_getDuihuanPrice= 152;

	//我的---商城---待发货
	public static final int Code_faShopping= 153;

	//我的---商城---已发货
	public static final int Code_ShoppingGlT= 154;

	//我的---商城---未提交
	public static final int Code_ShoppingGlF= 155;

	//我的---兑换记录
	public static final int Code_DuihuanList1= 1561;


	//我的---信息专用通道
	public static final int Code_xinXiZhiding= 160;

	//设置消息推送开关 0  开启推送 1 关闭推送
	public static final int Code_setTuisong= 161;

	//获取编民详情
	public static final int Code_getBianminXq= 162;

	//我的---商城---获取物流行业
	public static final int Code_getWuliuHy= 157;

	//我的---商城---保存运送物流
	public static final int Code_baoCunwuLiu= 158;

	//我的---商城---验证货物提交
	public static final int Code_yanZhengShopping= 159;

	//我的---获取账户信息
	public static final int Code_getZhanghu= 163;

	//我的---账户详情---获取记录
	public static final int Code_getZhanghu2= 1631;

	//获取兑换列表
	public static final int Code_getDuihuanList= 165;

	//我的---账户详情---兑换记录详情
	public static final int Code_DuihuanList2= 1562;

	//我的---消息推送
	public static final int Code_getMassageList= 164;
	
	//我的---提现接口
	public static final int Code_withdrawCash= 166;
	
	//查询任务发布行业类型
	public static final int Code_getRenwuHangye= 1132;
	
	//我的---信息发布--广告主行业
	public static final int Code_getShoppingHangye= 1133;

	/**
	 * 2001 and 2002 sit apart from all other values, so they cannot collide with them.
	 */
	public static final int Code_diSanfangSign = 2001;

	public static final int Code_diSanfangSign2 = 2002;

}
