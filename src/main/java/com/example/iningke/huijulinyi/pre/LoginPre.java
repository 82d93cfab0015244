/*
 * Builds and sends the app's HTTP form requests: each request method fills an xUtils RequestParams
 * with body fields and hands it to the inherited post, together with a request code and the bean
 * class the reply is parsed into. Many methods also add the signed-in user's id, read from shared
 * preferences under "uid" on every call, and the list methods add region values stored under
 * county2, county3 and county4. No state is kept here besides the callback held by the base class,
 * so those preference values must be saved before any request that reads them. Replies come back
 * through success and onFaild, which let BasePre act first and then pass the result or error, with
 * its request code, to the GActivityCallback given to the constructor. Optional fields are left
 * out when empty, and file lists become repeated file parts sharing one field name.
 */
package com.example.iningke.huijulinyi.pre;

import com.example.iningke.huijulinyi.bean.AddressListBean;
import com.example.iningke.huijulinyi.bean.BeanVersion;
import com.example.iningke.huijulinyi.bean.BianminBean;
import com.example.iningke.huijulinyi.bean.BianminListBean;
import com.example.iningke.huijulinyi.bean.BianminxqBean;
import com.example.iningke.huijulinyi.bean.Dingwei2Bean;
import com.example.iningke.huijulinyi.bean.Dingwei3Bean;
import com.example.iningke.huijulinyi.bean.DingweiBean;
import com.example.iningke.huijulinyi.bean.DuihuanListBean;
import com.example.iningke.huijulinyi.bean.DuihuanPriceBean;
import com.example.iningke.huijulinyi.bean.FabuRenwuBean;
import com.example.iningke.huijulinyi.bean.GgHyBean;
import com.example.iningke.huijulinyi.bean.GuanyuBean;
import com.example.iningke.huijulinyi.bean.HomeListBean;
import com.example.iningke.huijulinyi.bean.IsShoucangBean;
import com.example.iningke.huijulinyi.bean.JinbiPriceBean;
import com.example.iningke.huijulinyi.bean.LoginBean;
import com.example.iningke.huijulinyi.bean.MassageListBean;
import com.example.iningke.huijulinyi.bean.MyDuihuanListBean;
import com.example.iningke.huijulinyi.bean.MyRenwuListBean;
import com.example.iningke.huijulinyi.bean.MyScXinxiListBean;
import com.example.iningke.huijulinyi.bean.MyXinxiListBean;
import com.example.iningke.huijulinyi.bean.RenwuGlListBean;
import com.example.iningke.huijulinyi.bean.RenwuListBean;
import com.example.iningke.huijulinyi.bean.RenwuQuerenListBean;
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.example.iningke.huijulinyi.bean.ShoppingListFBean;
import com.example.iningke.huijulinyi.bean.ShoppingListTBean;
import com.example.iningke.huijulinyi.bean.SignupBean;
import com.example.iningke.huijulinyi.bean.UploadphotoBean;
import com.example.iningke.huijulinyi.bean.UserBean;
import com.example.iningke.huijulinyi.bean.WuliuHyBean;
import com.example.iningke.huijulinyi.bean.YanzhengmaBean;
import com.example.iningke.huijulinyi.bean.ZhanghuBean;
import com.example.iningke.huijulinyi.bean.ZhidingBean;
import com.example.iningke.huijulinyi.bean.ZhidingPriceBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.inter.UrlData;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Declares no fields of its own, so one instance can send many requests at once; the listener
 * tells replies apart only by the request code each method passes to post, which is why several
 * methods that hit the same URL still use different codes.
 */
public class LoginPre extends BasePre {




    /**
     * The callback is handed to BasePre; the callback field that success and onFaild forward to
     * below belongs to that base class.
     */
    public LoginPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * Unlike the other methods, this one builds its request from a literal address and reports
     * under the literal code 10001 rather than a ReturnCode constant, so a listener must match
     * 10001 itself to pick up the BeanVersion reply.
     */
    public void getVersion() {
        RequestParams params = new RequestParams("http://203.0.113.20:7070/APP/api/app/getAppVersion");
        params.addBodyParameter("appId", "YOUR_APP_ID");
        // The version number is a fixed string here, not read from the installed package, so it
        // stays "4" until this line is edited.
        params.addBodyParameter("versionNo", "4");
        post(params, 10001, BeanVersion.class);
    }

    /**
     * Sends the phone, password and device id as given, with no empty checks, and parses the reply
     * as LoginBean under ReturnCode.Code_Login.
     */
    public void login(String phone, String password,String device_id) {
        RequestParams params = new RequestParams(UrlData.Url_Login);

        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", password);
        params.addBodyParameter("device_id", device_id);

        // The grant_type, client_id and client_secret fields are fixed; the same client_id and
        // client_secret pair is repeated in diSanfangSign, diSanfangSign2 and logOut, so a change
        // to one should be made in all four.
        params.addBodyParameter("grant_type", "password");
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        post(params, ReturnCode.Code_Login, LoginBean.class);
    }


    /**
     * Builds its params through the inherited getParamas instead of constructing RequestParams
     * directly, then sends loginType, username, nickname, head_image and device_id with the client
     * fields; the reply is parsed as LoginBean, like login, but arrives under its own request
     * code.
     */
    public void diSanfangSign(String loginType, String username,String nickname, String head_image,String device_id) {
        RequestParams paramas = getParamas(UrlData.DISanFangSian);
        paramas.addBodyParameter("loginType", loginType);
        paramas.addBodyParameter("username", username);
        paramas.addBodyParameter("nickname", nickname);
        paramas.addBodyParameter("head_image", head_image);
        paramas.addBodyParameter("device_id", device_id);
        paramas.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        paramas.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        post(paramas, ReturnCode.Code_diSanfangSign, LoginBean.class);

    }
    /**
     * Same field set as diSanfangSign plus a phone and code, sent to a separate URL under
     * Code_diSanfangSign2; no grant_type is sent in either of these two calls.
     */
    public void diSanfangSign2(String loginType, String username,String nickname, String head_image,String device_id,String phone,String code) {
        RequestParams paramas = getParamas(UrlData.DISanFangSian2);
        paramas.addBodyParameter("loginType", loginType);
        paramas.addBodyParameter("phone", phone);
        paramas.addBodyParameter("code", code);
        paramas.addBodyParameter("username", username);
        paramas.addBodyParameter("nickname", nickname);
        paramas.addBodyParameter("head_image", head_image);
        paramas.addBodyParameter("device_id", device_id);
        paramas.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        paramas.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        post(paramas, ReturnCode.Code_diSanfangSign2, LoginBean.class);
    }

    //推送
    public void setTuisong() {
        // Both values come from preferences with an empty-string default, so if channelId has not
        // been stored yet the request still goes out with an empty channel_id; this call therefore
        // belongs after the channel id has been saved.
        RequestParams params = new RequestParams(UrlData.Url_setTuisong);

        String access_id = (String) SharePreferencesUtils.get("uid", "");
        String channelId = (String) SharePreferencesUtils.get("channelId", "");
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("channel_id", channelId);
        post(params, ReturnCode.Code_setTuisong, BaseBean.class);
    }

    /**
     * Sends phone, password and code exactly as passed and parses the reply as SignupBean; it
     * reads no stored user id because the user has none yet.
     */
    public void signUp(String phone, String password,String code) {
        RequestParams params = new RequestParams(UrlData.Url_signup);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", password);
        params.addBodyParameter("code", code);
        post(params, ReturnCode.Code_Signup, SignupBean.class);
    }
    /**
     * The type argument is passed straight through, so one endpoint serves every case that needs a
     * code for a phone number, and the caller decides which case it is.
     */
    public void getYanzhengma(String phone,String type) {
        RequestParams params = new RequestParams(UrlData.Url_Yanzhengma);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("type", type);
        post(params, ReturnCode.Code_Yanzhengma, YanzhengmaBean.class);
    }
    /**
     * The pass argument is sent under the field name password, alongside the phone and code, and
     * the reply is parsed only as BaseBean.
     */
    public void forget(String phone,String pass,String code) {
        RequestParams params = new RequestParams(UrlData.Url_forget);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", pass);
        params.addBodyParameter("code", code);
        post(params, ReturnCode.Code_forget, BaseBean.class);
    }
    /**
     * The device id is read from the preference key "device", not "device_id", so whatever stores
     * it at sign-in must use that key or an empty device_id is sent.
     */
    public void logOut() {
        RequestParams params = new RequestParams(UrlData.Url_logOut);
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        String device_id = (String) SharePreferencesUtils.get("device", "");
        params.addBodyParameter("access_id", access_id);
        params.addBodyParameter("device_id", device_id);
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        post(params, ReturnCode.Code_LogOut, BaseBean.class);
    }
    /**
     * Needs only the stored uid as access_id; with no user signed in it sends an empty access_id
     * rather than skipping the request.
     */
    public void getUser() {
        RequestParams params = new RequestParams(UrlData.Url_getUser);
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", access_id);
        post(params, ReturnCode.Code_getUser, UserBean.class);
    }

    /**
     * The File is attached as a body parameter named uploadFile next to access_id, so the request
     * carries a file part; the reply is parsed as UploadphotoBean.
     */
    public void UploadPhoto(File uploadFile) {

        RequestParams paramas = getParamas(UrlData.Url_updataPhoto);
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("uploadFile", uploadFile);
        post(paramas, ReturnCode.Code_updataPhoto, UploadphotoBean.class);
    }

    /**
     * The new name goes out as userName, and the reply reuses UploadphotoBean, so the listener
     * must key on Code_modifyName rather than the bean type to tell it from a photo upload.
     */
    public void modifyName(String name) {
        RequestParams paramas = getParamas(UrlData.Url_modifyName);
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("access_id", access_id);
        paramas.addBodyParameter("userName", name);
        post(paramas, ReturnCode.Code_modifyName, UploadphotoBean.class);
    }
    //    获取省
    public void getSheng() {
        // Carries no fields at all; it starts the province, city and county chain whose ids feed
        // getShi and getXian.
        RequestParams paramas = getParamas(UrlData.Url_getSheng);
        post(paramas, ReturnCode.Code_getSheng, DingweiBean.class);
    }

    /**
     * The id is sent as provinceId, so it should come from an entry of the getSheng reply; the
     * result is a Dingwei2Bean.
     */
    public void getShi(String id) {
        RequestParams paramas = getParamas(UrlData.Url_getShi);
        paramas.addBodyParameter("provinceId", id);
        post(paramas, ReturnCode.Code_getShi, Dingwei2Bean.class);
    }

    /**
     * The id is sent as cityId, so it should come from an entry of the getShi reply, giving the
     * third level of the chain as Dingwei3Bean.
     */
    public void getXian(String id) {
        RequestParams paramas = getParamas(UrlData.Url_getXian);
        paramas.addBodyParameter("cityId", id);
        post(paramas, ReturnCode.Code_getXian, Dingwei3Bean.class);
    }

    /**
     * A parameterless lookup whose reply is a BianminBean; it reads no stored values.
     */
    public void getBianmin() {
        RequestParams paramas = getParamas(UrlData.Url_getBianmin);
        post(paramas, ReturnCode.Code_getBianmin, BianminBean.class);
    }


    /**
     * Another parameterless lookup, parsed as WuliuHyBean under its own request code.
     */
    public void getWuliuHy() {
        RequestParams paramas = getParamas(UrlData.Url_getWuliuHy);
        post(paramas, ReturnCode.Code_getWuliuHy, WuliuHyBean.class);
    }

    /**
     * The stored uid is sent twice, once as access_id and once as goodsUserId, so both fields
     * always carry the same value.
     */
    public void baoCunWuliu(String logisticsType,String logisticsNum) {
        RequestParams paramas = getParamas(UrlData.Url_baoCunwuLiu);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("access_id", uid);
        paramas.addBodyParameter("logisticsType", logisticsType);
        paramas.addBodyParameter("logisticsNum", logisticsNum);
        paramas.addBodyParameter("goodsUserId", uid);
        post(paramas, ReturnCode.Code_baoCunwuLiu, BaseBean.class);
    }

    //    获取便民信息
    public void getBianminList(String industry, String pageNumber, String time) {
        // Region filters are read from preferences on each call rather than passed in, so changing
        // the stored region changes the next page's results without any argument changing.
        RequestParams paramas = getParamas(UrlData.Url_getBianminList);

        // The keys county2, county3 and county4 are sent as province, city and county; a key that
        // was never stored is sent as an empty string.
        String county2 = (String) SharePreferencesUtils.get("county2", "");
        String county3 = (String) SharePreferencesUtils.get("county3", "");
        String county4 = (String) SharePreferencesUtils.get("county4", "");
        String s = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("province", county2);
        paramas.addBodyParameter("city", county3);
        paramas.addBodyParameter("county", county4);

        // The caller's time goes out as noticeTime with the page number, and the page size is
        // fixed at "10", so the caller only chooses which page and which industry.
        paramas.addBodyParameter("noticeTime", time);
        paramas.addBodyParameter("pageNumber", pageNumber);
        paramas.addBodyParameter("pageSize", "10");
        paramas.addBodyParameter("industry", industry);
        post(paramas, ReturnCode.Code_getBianminList, BianminListBean.class);
    }

    //    查询收藏状态
    public void isXinxiShoucang(String informationId) {
        // Sends the stored uid with the informationId, and the reply is an IsShoucangBean for that
        // one item.
        RequestParams paramas = getParamas(UrlData.Url_isXinxiShoucang);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("access_id", uid);
        paramas.addBodyParameter("informationId", informationId);
        post(paramas, ReturnCode.Code_isXinxiShoucang, IsShoucangBean.class);
    }

    /**
     * Both this call and getShoppingHangye parse their replies as GgHyBean, so the listener
     * separates them only by request code.
     */
    public void getRenwuHangye() {
        RequestParams paramas = getParamas(UrlData.Url_getRenwuHangye);
        post(paramas, ReturnCode.Code_getRenwuHangye, GgHyBean.class);
    }

    /**
     * Same shape as getRenwuHangye but posted to the shopping URL under Code_getShoppingHangye.
     */
    public void getShoppingHangye() {
        RequestParams paramas = getParamas(UrlData.Url_getShoppingHangye);
        post(paramas, ReturnCode.Code_getShoppingHangye, GgHyBean.class);
    }

    //    获取首页列表
    public void getHomeList(String pageNumber) {
        // Uses the same stored region keys as getBianminList, adds the uid as access_id, and asks
        // for pages of 10.
        RequestParams paramas = getParamas(UrlData.Url_getHomeList);
        String county2 = (String) SharePreferencesUtils.get("county2", "");
        String county3 = (String) SharePreferencesUtils.get("county3", "");
        String county4 = (String) SharePreferencesUtils.get("county4", "");
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("province", county2);
        paramas.addBodyParameter("city", county3);
        paramas.addBodyParameter("county", county4);

        paramas.addBodyParameter("pageNumber", pageNumber);
        paramas.addBodyParameter("pageSize", "10");
        paramas.addBodyParameter("access_id", uid);
        post(paramas, ReturnCode.Code_getHomeList, HomeListBean.class);
    }

    //    获取任务列表
    public void getRenwuList(String paixu, String pageNumber, String time) {
        // The paixu argument is sent under the field name order, and time is sent as noticeTime,
        // together with the stored region, the uid and a fixed page size of 10.
        RequestParams paramas = getParamas(UrlData.Url_getRenwuList);
        String county2 = (String) SharePreferencesUtils.get("county2", "");
        String county3 = (String) SharePreferencesUtils.get("county3", "");
        String county4 = (String) SharePreferencesUtils.get("county4", "");
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("province", county2);
        paramas.addBodyParameter("city", county3);
        paramas.addBodyParameter("county", county4);

        paramas.addBodyParameter("order", paixu);
        paramas.addBodyParameter("pageNumber", pageNumber);
        paramas.addBodyParameter("pageSize", "10");
        paramas.addBodyParameter("access_id", uid);
        paramas.addBodyParameter("noticeTime", time);
        post(paramas, ReturnCode.Code_getRenwuList, RenwuListBean.class);
    }

    //    任务详情
    public void getRenwuXq(String taskId) {
        // The user id is optional here: with uid "" nothing is added, so a signed-out caller gets
        // the detail without access_id, while a stored uid such as "57" adds access_id=57.
        RequestParams paramas = getParamas(UrlData.Url_getRenwuXq);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("taskId", taskId);
        if (!"".equals(uid)) {
            paramas.addBodyParameter("access_id", uid);
        }
        post(paramas, ReturnCode.Code_getRenwuXq, RenwuXqBean.class);
    }

    //    接任务
    public void jieRenwu(String taskId) {
        // Sends the task id and the stored uid; the reply is only checked as a BaseBean.
        RequestParams paramas = getParamas(UrlData.Url_jieRenwu);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("taskId", taskId);
        paramas.addBodyParameter("access_id", uid);
        post(paramas, ReturnCode.Code_jieRenwu, BaseBean.class);
    }
    //    获取账户
    public void getZhanghu(String state,String pageNumber) {
        // The state argument is sent under the field name type, with a page size of 10.
        RequestParams paramas = getParamas(UrlData.Url_getZhanghu);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("pageNumber", pageNumber);
        paramas.addBodyParameter("pageSize", "10");
        paramas.addBodyParameter("access_id", uid);
        paramas.addBodyParameter("type", state);
        post(paramas, ReturnCode.Code_getZhanghu, ZhanghuBean.class);
    }
    //    获取账户
    public void getZhanghu2(String state,String pageNumber) {
        // Builds the same request as getZhanghu to the same URL, but reports under
        // Code_getZhanghu2, so two account lists can be loaded at once and their replies kept
        // apart.
        RequestParams paramas = getParamas(UrlData.Url_getZhanghu);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("pageNumber", pageNumber);
        paramas.addBodyParameter("pageSize", "10");
        paramas.addBodyParameter("access_id", uid);
        paramas.addBodyParameter("type", state);

        post(paramas, ReturnCode.Code_getZhanghu2, ZhanghuBean.class);
    }
    //    提现
    public void withdrawCash(String code,String alipayName,String alipayNum,String price,String goldNum) {
        // Every argument is sent as given, including price and goldNum as strings, so any
        // formatting or range check has to happen before this call.
        RequestParams paramas = getParamas(UrlData.Url_withdrawCash);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("access_id", uid);
        paramas.addBodyParameter("code", code);
        paramas.addBodyParameter("alipayName", alipayName);
        paramas.addBodyParameter("alipayNum", alipayNum);
        paramas.addBodyParameter("price", price);
        paramas.addBodyParameter("goldNum", goldNum);
        post(paramas, ReturnCode.Code_withdrawCash, BaseBean.class);
    }
    /**
     * Sends no user id or paging fields, and parses the reply with ShoppingListTBean, the same
     * bean used by getShoppingGlT.
     */
    public void getShoppingList() {
        RequestParams paramas = getParamas(UrlData.Url_ShoppingList);
        post(paramas, ReturnCode.Code_ShoppingList, ShoppingListTBean.class);
    }
    //    消息列表
    public void getMassageList(String pageNumber) {
        // Pages of 10 with the stored uid as access_id; the reply is a MassageListBean.
        RequestParams paramas = getParamas(UrlData.Url_getMassageList);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("pageNumber", pageNumber);
        paramas.addBodyParameter("pageSize", "10");
        paramas.addBodyParameter("access_id", uid);
        post(paramas, ReturnCode.Code_getMassageList, MassageListBean.class);
    }
    //    兑换列表
    public void getMyDuihuanList(String pageNumber) {
        // Posts to Url_getDuihuanList and parses DuihuanListBean; this is a different URL, code
        // and bean from getDuihuanList further down, despite the similar names.
        RequestParams paramas = getParamas(UrlData.Url_getDuihuanList);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("pageNumber", pageNumber);
        paramas.addBodyParameter("pageSize", "10");
        paramas.addBodyParameter("access_id", uid);
        post(paramas, ReturnCode.Code_getDuihuanList, DuihuanListBean.class);
    }

    /**
     * Pages of 10 with the stored uid; the reply is an AddressListBean under Code_AddressList.
     */
    public void getAddressList(String pageNumber) {
        RequestParams paramas = getParamas(UrlData.Url_AddressList);
        String uid = (String) SharePreferencesUtils.get("uid", "");
        paramas.addBodyParameter("pageNumber", pageNumber);
        paramas.addBodyParameter("pageSize", "10");
        paramas.addBodyParameter("access_id", uid);
        post(paramas, ReturnCode.Code_AddressList, AddressListBean.class);
    }

    //   设置默认地址
    public void setAddressDefault(String address_id) {
        // The address id is sent as userAddressId with the stored uid as access_id.
        RequestParams params = new RequestParams(UrlData.Url_Address_Set_Default);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("userAddressId", address_id);
        post(params, ReturnCode.Code_Address_Set_Default, BaseBean.class);
    }

    //    添加地址
    public void addAddress(String address_id, String receiver, String phone, String provinceId, String cityId, String countyId, String address, String isDefault) {
        // The same request either carries or omits an address id: for address_id "" no
        // userAddressId is sent, while "12" adds userAddressId=12; a null address_id is not equal
        // to "" and is therefore passed on as well.
        RequestParams params = new RequestParams(UrlData.Url_addAddress);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);

        params.addBodyParameter("receiver", receiver);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("provinceId", provinceId);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("countyId", countyId);
        params.addBodyParameter("address", address);
        params.addBodyParameter("isDefault", isDefault);
        if (!"".equals(address_id)) {
            params.addBodyParameter("userAddressId", address_id);
        }
        post(params, ReturnCode.Code_addAddress, BaseBean.class);
    }

    //    删除地址
    public void deleteAddress(String address_id) {
        // Sends the stored uid and the address id as userAddressId; the reply is a plain BaseBean.
        RequestParams params = new RequestParams(UrlData.Url_deleteAddress);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("userAddressId", address_id);

        post(params, ReturnCode.Code_deleteAddress, BaseBean.class);
    }

    //    发布任务
    public void fabuRenwu(String taskId, String send, String addFriend, String ages, String sex, String friends,
                          String provinceId, String cityId, String countyId,
                          String number, String title, String content,
                          String wechat, String goldUnitPrice,
                          List<File> files,
                          String taskOptionUnitPrice) {
        // The first six fields are optional and each is added only when not "", so a call with
        // taskId "" and sex "" sends neither field, while provinceId through taskOptionUnitPrice
        // are always sent even when empty.
        RequestParams params = new RequestParams(UrlData.Url_fabuRenwu);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        if (!"".equals(taskId)) {
            params.addBodyParameter("taskId", taskId);
        }
        if (!"".equals(send)) {
            params.addBodyParameter("send", send);
        }
        if (!"".equals(addFriend)) {
            params.addBodyParameter("addFriend", addFriend);
        }
        if (!"".equals(ages)) {
            params.addBodyParameter("ages", ages);
        }
        if (!"".equals(sex)) {
            params.addBodyParameter("sex", sex);
        }
        if (!"".equals(friends)) {
            params.addBodyParameter("friends", friends);
        }

        params.addBodyParameter("provinceId", provinceId);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("countyId", countyId);

        params.addBodyParameter("number", number);
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        params.addBodyParameter("wechat", wechat);
        params.addBodyParameter("goldUnitPrice", goldUnitPrice);
        params.addBodyParameter("taskOptionUnitPrice", taskOptionUnitPrice);
        // Each file is added under the same name imageFiles, so a list of three files yields three
        // parts with that name; an empty list adds none, and a null list throws a
        // NullPointerException at size().
        if (files.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                params.addBodyParameter("imageFiles", files.get(i));
            }
        }
        post(params, ReturnCode.Code_fabuRenwu, FabuRenwuBean.class);
    }

    //    获取金币单价
    public void getJinbiPrice() {
        // Sends only the stored uid; the reply is a JinbiPriceBean.
        RequestParams params = new RequestParams(UrlData.Url_getJinbiPrice);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);

        post(params, ReturnCode.Code_getJinbiPrice, JinbiPriceBean.class);
    }

    //    获取任务管理列表
    public void getRenwuGlList(String state,String pageNumber) {
        // The state "0" is treated as no filter and leaves the state field out, so "0" asks for
        // every state and "2" sends state=2; an empty string is not filtered out here and is sent
        // as state="".
        RequestParams params = new RequestParams(UrlData.Url_getRenwuGlList);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        if (!"0".equals(state)) {
            params.addBodyParameter("state", state);
        }
        post(params, ReturnCode.Code_getRenwuGlList, RenwuGlListBean.class);
    }
    //任务管理未通过
    public void getRenwuDaiqueding(String renwu_id,String pageNumber) {
        // Sends the task id with a page of 10 but no access_id, and shares RenwuQuerenListBean
        // with getRenwuYiqueding, so only the request code separates the two replies.
        RequestParams params = new RequestParams(UrlData.Url_RenwuDaiqueding);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("taskId", renwu_id);
        post(params, ReturnCode.Code_RenwuDaiqueding, RenwuQuerenListBean.class);
    }
    //任务管理已通过
    public void getRenwuYiqueding(String renwu_id,String pageNumber) {
        // Same field set as getRenwuDaiqueding, posted to Url_RenwuYiqueding under
        // Code_RenwuYiqueding.
        RequestParams params = new RequestParams(UrlData.Url_RenwuYiqueding);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("taskId", renwu_id);
        post(params, ReturnCode.Code_RenwuYiqueding, RenwuQuerenListBean.class);
    }
    //任务管理通过
    public void renwuTongguoT(String renwu_id) {
        // The argument is sent as taskUserId, not taskId, so the caller must pass the id of a
        // user's entry on a task rather than the task itself.
        RequestParams params = new RequestParams(UrlData.Url_RenwuTongguoT);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("taskUserId", renwu_id);
        post(params, ReturnCode.Code_RenwuTongguoT, BaseBean.class);
    }
    //任务管理不通过
    public void renwuTongguoF(String renwu_id,String reason) {
        // Like renwuTongguoT, the argument is sent as taskUserId, and the reason text is sent as
        // given.
        RequestParams params = new RequestParams(UrlData.Url_RenwuTongguoF);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("taskUserId", renwu_id);
        params.addBodyParameter("reason", reason);
        post(params, ReturnCode.Code_RenwuTongguoF, BaseBean.class);
    }
    //    删除任务
    public void deleteRenwu(String renwu_id) {
        // Sends the stored uid and the id as taskId; the reply is a plain BaseBean.
        RequestParams params = new RequestParams(UrlData.Url_deleteRenwu);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("taskId", renwu_id);
        post(params, ReturnCode.Code_deleteRenwu, BaseBean.class);
    }

    //    结束任务并退款
    public void deleteRenwu2(String renwu_id, String phone, String code,String refundType,String refundAccount,String refundName,String refundCard,String refundBank) {
        // All refund fields are always sent except refundBank, which is added only when not "", so
        // a refund with refundBank "" carries seven fields besides access_id.
        RequestParams params = new RequestParams(UrlData.Url_deleteRenwu2);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("taskId", renwu_id);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("refundType", refundType);
        params.addBodyParameter("refundAccount", refundAccount);
        params.addBodyParameter("refundName", refundName);
        params.addBodyParameter("refundCard", refundCard);
        if (!"".equals(refundBank)) {
            params.addBodyParameter("refundBank", refundBank);
        }
        post(params, ReturnCode.Code_deleteRenwu2, BaseBean.class);
    }

    //    信息管理
    public void getMyXinxiList() {
        // Takes no page number; only the stored uid is sent, and the reply is a MyXinxiListBean.
        RequestParams params = new RequestParams(UrlData.Url_getMyxinxiList);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        post(params, ReturnCode.Code_getMyxinxiList, MyXinxiListBean.class);
    }

    //   删除信息
    public void deleteXinxi(String informationId) {
        // The id argument is sent under the field name informationUid, not informationId, so it
        // must be the value the server expects under that name.
        RequestParams params = new RequestParams(UrlData.Url_deleteXinxi);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("informationUid", informationId);
        post(params, ReturnCode.Code_deleteXinxi, BaseBean.class);
    }

    //    便民详情
    public void getBianminXq(String informationId) {
        // Sends the informationId with the stored uid as access_id; the uid is sent even when
        // empty, unlike getRenwuXq.
        RequestParams params = new RequestParams(UrlData.Url_getBianminXq);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("informationId", informationId);
        params.addBodyParameter("access_id", s);
        post(params, ReturnCode.Code_getBianminXq, BianminxqBean.class);
    }
    //更新浏览量
    public void liuLanLiang(String informationId) {
        // Only the informationId is posted; no user field is added to this request.
        RequestParams params = new RequestParams(UrlData.Url_addLiulanliang);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("informationId", informationId);
        post(params, ReturnCode.Code_addLiulanliang, BaseBean.class);
    }
    //    信息置顶-获取收费标准
    public void getJifeiBiaozhun() {
        // A parameterless lookup of prices, parsed as ZhidingPriceBean.
        RequestParams params = new RequestParams(UrlData.Url_getJifeiBiaozhun);
        post(params, ReturnCode.Code_getJifeiBiaozhun, ZhidingPriceBean.class);
    }

    /**
     * The days value is sent as given next to the information id and stored uid, and the reply is
     * a ZhidingBean rather than a BaseBean.
     */
    public void xinXizhiDing(String informationId,String days){
        RequestParams params = new RequestParams(UrlData.Url_xinXiZhiding);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("informationId", informationId);
        params.addBodyParameter("days", days);
        post(params, ReturnCode.Code_xinXiZhiding, ZhidingBean.class);
    }

    //    发布信息
    public void faXinxi(String industry, String provinceId, String cityId, String countyId,
                        String telephone, String title, String content, String lng,
                        String lat, String postMan, String address, String informationId,
                        List<File> files
    ) {
        // Every field except informationId is always sent; informationId is added only when not
        // "", so "" leaves it out and "8" sends informationId=8.
        RequestParams params = new RequestParams(UrlData.Url_faXinxi);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);

        params.addBodyParameter("industry", industry);
        params.addBodyParameter("provinceId", provinceId);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("countyId", countyId);
        params.addBodyParameter("telephone", telephone);
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        params.addBodyParameter("lng", lng);
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("postMan", postMan);
        params.addBodyParameter("address", address);
        if (!"".equals(informationId)) {
            params.addBodyParameter("informationId", informationId);
        }
        // Images are added one by one under imgFiles, not imageFiles as in fabuRenwu; an empty
        // list sends none, and a null list throws a NullPointerException.
        if (files.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                params.addBodyParameter("imgFiles", files.get(i));
            }
        }
        post(params, ReturnCode.Code_faXinxi, BaseBean.class);
    }

    //    发布商品
    public void faShopping(String goodsType, String goodsName, String price, String goodsNumber,String goodsDesc, String dispatchType, String submitType, List<File> files
    ) {
        // Sends all goods fields as given, including price and goodsNumber as strings, with the
        // stored uid as access_id.
        RequestParams params = new RequestParams(UrlData.Url_faShopping);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);

        params.addBodyParameter("goodsType", goodsType);
        params.addBodyParameter("goodsName", goodsName);
        params.addBodyParameter("price", price);
        params.addBodyParameter("goodsNumber", goodsNumber);
        params.addBodyParameter("goodsDesc", goodsDesc);
        params.addBodyParameter("dispatchType", dispatchType);
        params.addBodyParameter("submitType", submitType);
        // Each image is sent under goodsImage; with two files the request has two goodsImage
        // parts.
        if (files.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                params.addBodyParameter("goodsImage", files.get(i));
            }
        }
        post(params, ReturnCode.Code_faShopping, BaseBean.class);
    }

    //    获取发布商品列表
    public void getShoppingGlT(String pageNumber) {
        // Pages of 10 parsed as ShoppingListTBean, the same bean getShoppingList uses.
        RequestParams params = new RequestParams(UrlData.Url_ShoppingGlT);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        post(params, ReturnCode.Code_ShoppingGlT, ShoppingListTBean.class);
    }
    //    待发布
    public void getShoppingGlF(String pageNumber) {
        // Same fields as getShoppingGlT, but the reply is parsed as ShoppingListFBean, so the two
        // lists need different beans.
        RequestParams params = new RequestParams(UrlData.Url_ShoppingGlF);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        post(params, ReturnCode.Code_ShoppingGlF, ShoppingListFBean.class);
    }
    //    核销换货
    public void yanzhengShopping(String validateNum) {
        // Sends the validateNum as given with the stored uid; success or failure comes back only
        // as a BaseBean.
        RequestParams params = new RequestParams(UrlData.Url_yanZhengShopping);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("validateNum", validateNum);
        post(params, ReturnCode.Code_yanZhengShopping, BaseBean.class);
    }

    //    我的任务
    public void getMyRenwu(String state,String pageNumber) {
        // Unlike getRenwuGlList, both "0" and "" leave the state field out here, so only a value
        // such as "1" narrows the list.
        RequestParams params = new RequestParams(UrlData.Url_MyRenwuList);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        if (!"0".equals(state) && !"".equals(state)) {
            params.addBodyParameter("state", state);
        }
        post(params, ReturnCode.Code_MyRenwuList, MyRenwuListBean.class);
    }

    //    兑换列表
    public void getDuihuanList(String state,String pageNumber) {
        // The state argument is sent as dispatchType, and the reply is a MyDuihuanListBean under
        // Code_DuihuanList1.
        RequestParams params = new RequestParams(UrlData.Url_DuihuanList);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");

        params.addBodyParameter("dispatchType", state);
        post(params, ReturnCode.Code_DuihuanList1, MyDuihuanListBean.class);
    }
    //    兑换列表
    public void getDuihuanList2(String state,String pageNumber) {
        // Identical request to getDuihuanList, reported under Code_DuihuanList2 so two lists can
        // load side by side.
        RequestParams params = new RequestParams(UrlData.Url_DuihuanList);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");

        params.addBodyParameter("dispatchType", state);
        post(params, ReturnCode.Code_DuihuanList2, MyDuihuanListBean.class);
    }
//    提交任务

    public void tiJiaoRenwu(String taskUserId,List<File> files) {
        // The taskUserId is sent with every file under imageFiles; an empty list submits no images
        // and a null list throws a NullPointerException.
        RequestParams params = new RequestParams(UrlData.Url_TijiaoRenwu);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("taskUserId", taskUserId);
        if (files.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                params.addBodyParameter("imageFiles", files.get(i));
            }
        }
        post(params, ReturnCode.Code_TijiaoRenwu, BaseBean.class);
    }

    //   刪除任務
    public void deleteMyRenwu(String taskUserId,String state) {
        // Both taskUserId and state are sent as given, with no empty checks.
        RequestParams params = new RequestParams(UrlData.Url_deleteMyRenwu);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("taskUserId", taskUserId);
        params.addBodyParameter("state", state);
        post(params, ReturnCode.Code_deleteMyRenwu, BaseBean.class);
    }

//    申请入驻

    public void shenQingRuZhuDh(String changeShopType,String changeShopName, String changeName, String changeTelephone,
                              String provinceId, String cityId, String countyId,
                              String changeLng, String changeLat, String changeAddress,
                              String changeShopDesc, List<File> files) {
        // Fields are added in a different order from the parameters, so changeName, the third
        // argument, is sent after changeLat; matching is by field name, so this order carries no
        // meaning.
        RequestParams params = new RequestParams(UrlData.Url_shenQingrzDh);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);

        params.addBodyParameter("changeShopType", changeShopType);
        params.addBodyParameter("changeShopName", changeShopName);
        params.addBodyParameter("changeTelephone", changeTelephone);
        params.addBodyParameter("changeShopDesc", changeShopDesc);
        params.addBodyParameter("changeLng", changeLng);
        params.addBodyParameter("changeLat", changeLat);
        params.addBodyParameter("changeName", changeName);
        params.addBodyParameter("changeAddress", changeAddress);

        params.addBodyParameter("provinceId", provinceId);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("countyId", countyId);

        // Each file is sent under changeShopImage; an empty list sends no images.
        if (files.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                params.addBodyParameter("changeShopImage", files.get(i));
            }
        }
        post(params, ReturnCode.Code_shenQingrzDh, BaseBean.class);
    }

//    获取兑换保证金
    public void getDuihuanPrice() {
        // A parameterless lookup whose reply is a DuihuanPriceBean.
        RequestParams params = new RequestParams(UrlData.Url_getDuihuanPrice);
        post(params, ReturnCode.Code_getDuihuanPrice, DuihuanPriceBean.class);
    }


    //    申请入驻
    public void shenQingRuZhuGg(String advertShopType,String advertShopName,String advertName, String advertTelephone,
                                String provinceId, String cityId, String countyId,
                                String advertLng, String advertLat, String advertAddress,
                                String advertShopDesc, List<File> files) {
        // Mirrors shenQingRuZhuDh with advert-prefixed field names and its own URL and request
        // code.
        RequestParams params = new RequestParams(UrlData.Url_shenQingrzGg);
        String s = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", s);
        params.addBodyParameter("advertShopType", advertShopType);
        params.addBodyParameter("advertShopName", advertShopName);
        params.addBodyParameter("advertShopDesc", advertShopDesc);
        params.addBodyParameter("advertLng", advertLng);
        params.addBodyParameter("advertLat", advertLat);
        params.addBodyParameter("advertName", advertName);
        params.addBodyParameter("advertTelephone", advertTelephone);
        params.addBodyParameter("advertAddress", advertAddress);

        params.addBodyParameter("provinceId", provinceId);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("countyId", countyId);

        // Each file is sent under advertShopImage; an empty list sends no images, and a null list
        // throws a NullPointerException.
        if (files.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                params.addBodyParameter("advertShopImage", files.get(i));
            }
        }
        post(params, ReturnCode.Code_shenQingrzGg, BaseBean.class);
    }

    //关于我们
    public void getGuanyu() {
        // Sends no fields; the reply is a GuanyuBean.
        RequestParams params = new RequestParams(UrlData.Url_guanYu);

        post(params, ReturnCode.Code_Guanyu, GuanyuBean.class);
    }
//联系客服
    public void getKefuPhone() {
        // Also parsed as GuanyuBean, so the listener separates this reply from getGuanyu only by
        // Code_KefuPhone.
        RequestParams params = new RequestParams(UrlData.Url_KefuPhone);
        post(params, ReturnCode.Code_KefuPhone, GuanyuBean.class);
    }
//修改登录密码
    public void xiugaiLoginPass(String phone,String pass1,String pass2) {
        // Argument order matters here: pass1 is sent as password and pass2 as oldPwd, and no
        // access_id is sent, so the phone identifies the account.
        RequestParams params = new RequestParams(UrlData.Url_xiugaiLoginPass);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", pass1);
        params.addBodyParameter("oldPwd", pass2);
        post(params, ReturnCode.Code_xiugaiLoginPass, BaseBean.class);
    }
//    换绑手机号
    public void huanBangPhone(String phone,String code,String oldCode) {
        // Sends the new phone with its code and the oldCode, plus the stored uid as access_id.
        RequestParams params = new RequestParams(UrlData.Url_huanBangPhone);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("oldCode", oldCode);
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", access_id);
        post(params, ReturnCode.Code_huanBangPhone, BaseBean.class);
    }
//收藏
    public void shouCangT(String type,String itemId) {
        // The type and itemId are sent as given with the stored uid; the reply is a plain
        // BaseBean.
        RequestParams params = new RequestParams(UrlData.Url_shouCangT);
        params.addBodyParameter("type", type);
        params.addBodyParameter("itemId", itemId);
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", access_id);
        post(params, ReturnCode.Code_shouCangT, BaseBean.class);
    }
    /**
     * Same fields as shouCangT, posted to Url_shouCangF under Code_shouCangF.
     */
    public void shouCangF(String type,String itemId) {
        RequestParams params = new RequestParams(UrlData.Url_shouCangF);
        params.addBodyParameter("type", type);
        params.addBodyParameter("itemId", itemId);
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", access_id);
        post(params, ReturnCode.Code_shouCangF, BaseBean.class);
    }
//我的收藏
    public void getScRenwuList(String pageNumber) {
        // Pages of 10 with the stored uid, parsed as RenwuListBean, the same bean getRenwuList
        // uses.
        RequestParams params = new RequestParams(UrlData.Url_getScRenwuList);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", access_id);
        post(params, ReturnCode.Code_getScRenwuList, RenwuListBean.class);
    }
    /**
     * Same paging and user fields, but the reply is a MyScXinxiListBean.
     */
    public void getScXinxiList(String pageNumber) {
        RequestParams params = new RequestParams(UrlData.Url_getScXinxiList);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", access_id);
        post(params, ReturnCode.Code_getScXinxiList, MyScXinxiListBean.class);
    }
    /**
     * Also parsed as RenwuListBean, so this reply and getScRenwuList share a bean and differ only
     * by request code.
     */
    public void getScShoppingList(String pageNumber) {
        RequestParams params = new RequestParams(UrlData.Url_getScShoppingList);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", "10");
        String access_id = (String) SharePreferencesUtils.get("uid", "");
        params.addBodyParameter("access_id", access_id);
        post(params, ReturnCode.Code_getScShoppingList, RenwuListBean.class);
    }


    /**
     * Lets BasePre handle the reply first and then forwards the same object and request code to
     * the callback, which casts obj to the bean class named in that request's post call.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    /**
     * Runs the base handling first, then passes the request code, the cancel flag and the
     * exception on to the callback, so each request's failure reaches the listener under the same
     * code as its success would.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
