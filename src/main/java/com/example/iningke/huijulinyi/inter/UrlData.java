/*
 * Collects the server endpoint addresses as string constants, each built by appending a relative
 * path to one shared base address, so the host and context path are changed in a single place. The
 * interface declares no methods. Every field is a compile-time constant String, so the compiler
 * copies its value into each class that reads it, and an edited value reaches those classes only
 * after they are recompiled. A key and a secret string sit beside the endpoints as plain fields.
 */
package com.example.iningke.huijulinyi.inter;

/**
 * Interface fields are implicitly public, static and final whether or not those modifiers are
 * written, so callers can read them through the interface name or unqualified after implementing
 * it. Each address is plain string concatenation with no separator inserted or normalised: the
 * base already ends with a slash, and whatever the appended path begins with (a slash or a
 * trailing space included) goes into the final address exactly as written.
 */
public interface UrlData {
	//基础地址
	public static final String Url_Base = "http://203.0.113.10:8080/taskPlatform/";

	//密钥
	public static final String ApiKey = "YOUR_API_KEY";

	//密钥验证码
	public static final String APISecret = "YOUR_API_SECRET";
	
	//请求任务列表
	public static final String Url_getRenwuList = Url_Base + "api/member/task/findTaskList";

	//请求积分商城列表
	public static final String Url_ShoppingList = Url_Base + "api/member/information/getInformationType";


	//兑换记录列表
	public static final String Url_DuihuanList = Url_Base + "api/shop/goods/getMyGoodsChangeList";

	//获取广告行业名称
	public static final String Url_getShoppingHangye = Url_Base + "api/member/getAdvertisementType";
	//请求登陆
	public static final String  Url_Login = Url_Base + "authorize";

	//客服电话
	public static final String  Url_KefuPhone = Url_Base + "api/member/getServicePhone";

	//我的---获取省级列表
	public static final String Url_getSheng = Url_Base + "api/common/getAllProvince";

	//我的---获取市级列表
	public static final String Url_getShi = Url_Base + "api/common/getCityByProvinceId ";

	//我的---获取县级列表
	public static final String Url_getXian = Url_Base + "api/common/getCountyByCityId";

	//信息发布---获取首页广告列表集合数据
	public static final String Url_getHomeList = Url_Base + "api/member/getPageHomeList";

	//信息发布---获取边民类型
	public static final String Url_getBianmin = Url_Base + "api/member/information/getInformationType";

	//信息发布---获取边民---信息列表
	public static final String Url_getBianminList = Url_Base + "api/member/information/findInformationList";

	//查询任务发布行业类型
	public static final String Url_getRenwuHangye = Url_Base + "api/member/getProfessType";


	//我的---注册
	public static final String Url_signup = Url_Base + "api/member/register";

	//我的---验证码
	public static final String Url_Yanzhengma = Url_Base + "api/member/getIdentifyingCode";

	//我的---忘记密码
	public static final String Url_forget = Url_Base + "api/member/resetPwd";

	//我的---切换账户，确认退出
	public static final String Url_logOut = Url_Base + "api/common/logout";

	//第三方授权登陆
	public static final String DISanFangSian = Url_Base + "/thirdPartyAuthorize";

	//第三方授权登陆，手机验证码登陆
	public static final String DISanFangSian2 = Url_Base + "/phoneAuthorize";



	//我的---获取用户信息
	public static final String Url_getUser = Url_Base + "api/member/getMemberInfo";

	//我的---获取 账户 信息
	public static final String Url_getZhanghu = Url_Base + "api/member/getMyAccountInfo";



	//我的---提现接口
	public static final String Url_withdrawCash = Url_Base + "api/member/withdrawCash";


	//我的---修改用户头像
	public static final String Url_updataPhoto = Url_Base + "api/member/uploadHeadImage";

	//我的---修改用户昵称
	public static final String Url_modifyName = Url_Base + "api/member/resetUserName";

	//信息发布---我的信息列表
	public static final String Url_getMyxinxiList= Url_Base + "api/member/information/findMyInformationList";

	//信息发布---获取 信息 收费标准
	public static final String Url_getJifeiBiaozhun= Url_Base + "api/member/information/getChargeStandard";

	//信息发布---发布 信息
	public static final String Url_faXinxi= Url_Base + "api/member/information/publishInformation";

	//信息发布---信息专用通道
	public static final String Url_xinXiZhiding= Url_Base + "api/member/information/getInformationNum";


	//申请任务管理员
	public static final String Url_shenQingrzDh = Url_Base + "api/member/subminChangeApply";


	//我的---地址 ---地址列表
	public static final String Url_AddressList = Url_Base + "api/member/address/findAppUserAddressList";


	//我的---地址 ---设置地址默认
	public static final String Url_Address_Set_Default = Url_Base + "api/member/address/changeAppUserAddress";


	//我的---地址 ---删除地址
	public static final String Url_deleteAddress = Url_Base + "api/member/address/deleteAppUserAddress";


	//我的---地址 ---添加地址
	public static final String Url_addAddress = Url_Base + "api/member/address/saveAppUserAddress";


	//我的---发布任务
	public static final String Url_fabuRenwu = Url_Base + "api/member/task/publishTask";

	//获取金币单价
	public static final String Url_getJinbiPrice = Url_Base + "api/member/task/getGoldUnitPrice";


	//我的---任务管理---发布任务列表
	public static final String Url_getRenwuGlList= Url_Base + "api/member/task/findPublishTaskList";


	//我的---任务管理---只删除任务
	public static final String Url_deleteRenwu= Url_Base + "api/member/task/deleteTaskOnly";


	//我的---任务管理---删除任务并退款
	public static final String Url_deleteRenwu2= Url_Base + "api/member/task/deleteTaskAndRefund";



	//我的---任务大厅---根据ID获取任务详情
	public static final String Url_getRenwuXq = Url_Base + "api/member/task/getTaskDetail";



	//我的---任务大厅--接任务
	public static final String Url_jieRenwu = Url_Base + "api/member/task/saveJointTask";


	//我的---我的任务--- 我的任务
	public static final String Url_MyRenwuList = Url_Base + "api/member/task/findReceptTaskList";



	//我的---我的任务--- 提交任务
	public static final String Url_TijiaoRenwu = Url_Base + "api/member/task/submitAudit";



	//我的---我的任务--- 删除
	public static final String Url_deleteMyRenwu = Url_Base + "api/member/task/deleteMyTask";

	//我的---任务管理--- 已确认
	public static final String Url_RenwuYiqueding = Url_Base + "api/member/task/getGetTaskPass";

	//我的---任务管理--- 待确认
	public static final String Url_RenwuDaiqueding = Url_Base + "api/member/task/getGetTaskUnPass";

	//我的---任务管理--审核通过任务
	public static final String Url_RenwuTongguoT= Url_Base + "api/member/task/passTask";

	//我的---任务管理--审核不通过任务
	public static final String Url_RenwuTongguoF= Url_Base + "api/member/task/notPassTask";

	//我的---关于我们
	public static final String Url_guanYu= Url_Base + "api/member/getAboutUs";

	//我的---换绑手机号
	public static final String Url_huanBangPhone= Url_Base + "api/member/changePhone";

	//我的---修改登陆密码
	public static final String Url_xiugaiLoginPass= Url_Base + "api/member/revisePwd";

	//我的---收藏---收藏信息
	public static final String Url_shouCangT= Url_Base + "api/member/collect/saveCollect";

	//我的---收藏---取消收藏
	public static final String Url_shouCangF= Url_Base + "api/member/collect/cancelCollect";

	//我的---收藏---获取 收藏 任务 -- 列表
	public static final String Url_getScRenwuList= Url_Base + "api/member/collect/getMyTaskCollect";

	//我的---收藏---获取 收藏 资讯 -- 列表
	public static final String Url_getScXinxiList= Url_Base + "api/member/collect/getMyInformationCollect ";

	//我的---收藏---获取 收藏 商品 -- 列表
	public static final String Url_getScShoppingList= Url_Base + "api/member/collect/getMyGoodsCollect";


	//信息列表---  浏览量+1
	public static final String Url_addLiulanliang= Url_Base + "api/member/information/updatePageView";

	//信息列表---  删除我的信息
	public static final String Url_deleteXinxi= Url_Base + "api/member/information/deleteInformation";

	//信息列表---  是否收藏
	public static final String Url_isXinxiShoucang= Url_Base + "api/member/information/getInformationIsCollect";

	//申请广告制作商
	public static final String Url_shenQingrzGg= Url_Base + "api/member/subminAdvertApply";


	//获取兑换积分单价
	public static final String Url_getDuihuanPrice= Url_Base + "api/member/getChangeDeposit";

	//我的---商城---待发货
	public static final String Url_faShopping= Url_Base + "api/shop/goods/submitGoods";

	//获取运送物流行业
	public static final String Url_getWuliuHy= Url_Base + "api/shop/goods/getLogisticsType";

	//保存快递单号
	public static final String Url_baoCunwuLiu= Url_Base + "api/shop/goods/saveLogisticsInfo";

	//验证是否可以提交物流信息
	public static final String Url_yanZhengShopping= Url_Base + "api/shop/goods/confirmChangeGoods";

	//我的---商城---已发货
	public static final String Url_ShoppingGlT= Url_Base + "api/shop/goods/getMySubmitGoodsList";

	//我的---商城---未提交
	public static final String Url_ShoppingGlF= Url_Base + "api/shop/goods/getMyUnSubmitGoodsList";


	//获取兑换列表
	public static final String Url_getDuihuanList = Url_Base + "api/shop/goods/getMyChangeGoodsList";

	//获取编民详情
	public static final String Url_getBianminXq = Url_Base + "api/member/information/getInformationDetailById";

	//设置消息推送开关 0  开启推送 1 关闭推送
	public static final String Url_setTuisong = Url_Base + "api/common/refreshChannelId";

	//我的---消息推送
	public static final String Url_getMassageList = Url_Base + "api/member/getMySysNotice";
	
}
