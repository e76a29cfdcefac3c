/*
 * Declares the string keys the app passes around for login, collector, vendor, version-update and
 * web page events, all as public static String fields. Each H5_WEBVIEW_ key's value equals its
 * field name, while several older keys hold values that differ from their names. The class has no
 * logic, and its only mutable state is the two non-final fields UPDATE_REQUEST_FAILED and
 * ADMIN_MSG_REFERSH, which any code can reassign. The final fields are compile-time constants, so
 * classes that use them embed the literal and must be recompiled if a value changes.
 */
package com.calmeto.smartclient.ess.utils.constant;

/**
 * Has only static fields and no declared constructor, so an instance carries no data.
 */
public class ConstantAction {

    /**
     * The two WeChat keys differ only in their last word, so code that tells them apart must
     * compare the whole string.
     */
    public static final String WX_SUC = "wx_login_suc";
    public static final String WX_FAIL = "wx_login_fail";

    // 添加采集器成功
    public static final String ADD_COLLECTOR = "add_colletor";
    // 添加厂商采集器
    public static final String ADD_COLLECTOR_VENDER = "add_colletor_vender";
    // 采集器更新
    public static final String COLL_REFERSH = "add_collector_succ";
    /**
     * Its value drops the _SUCC ending that the field name has, so matching code must use the
     * value, not the name.
     */
    public static final String UPDATE_COLLECTOR_ALIAS_SUCC = "update_collector_alias";
    /**
     * This value and COLL_REFERSH's "add_collector_succ" are different strings, so a comparison
     * against one never matches the other.
     */
    public static final String COLL_REFERSH_CHANGE_NAME = "collector_change_name_succ";
    /**
     * The value omits the HOME_ prefix of the field name.
     */
    public static final String HOME_QUICK_LOGIN = "quick_login";
    //厂商登录用户
    public static final String VENDER_USER_ID = "vender_user_id";
    /**
     * Shares the "vender_user_" start with VENDER_USER_ID, so a prefix test would match both; only
     * an exact comparison keeps them apart.
     */
    public static final String REFRESH_VENDER_USER_LIST = "vender_user_list";
    //厂商以厂商用户登录
    public static final String VENDER_LOGIN_VENDER = "VENDER_LOGIN_VENDER";
    // 厂商以所有者\管理员用户登录
    public static final String VENDER_LOGIN_OWNER = "VENDER_LOGIN_OWNER";
    //编辑采集器
    public static final String EDIT_COLLECTOR_ADDRESS = "editCollectorAddress";
    //获取版本信息失败
    public static String UPDATE_REQUEST_FAILED = "updateRequestFailed";
    //获取版本信息成功
    public static final String UPDATE_REQUEST_NEW_VERSION = "EBlatestVersion";
    //没版本更新
    public static final String UPDATE_REQUEST_OLD_VERSION = "EBcurrentVersion";
    //请求存储权限
    public static final String UPDATE_REQUEST_PERMISSIONS = "updateRequestPermissions";

    //编辑群组信息
    public static final String EDIT_GROUP_MSG = "edit_group_msg";
    //历史数据列表刷新
    public static final String REFREH_HISTORICAL_DATA_LIST = "refreh_historical_data_list";
    //请求链接地址没权限了
    public static final String H5_REDIRECT = "redirect";
    // 有未读消息
    public static final String UNREAD_MESSAGE_SIZE = "unreadMessageSize";
    //管理员消息刷新
    public static String ADMIN_MSG_REFERSH = "admin_msg_refersh";
    //h5跳登录页面
    public static final String H5_WEBVIEW_JS_GO_LOGIN = "H5_WEBVIEW_JS_GO_LOGIN";
    //h5 切换底部tab
    public static final String H5_WEBVIEW_NOTICE_OPEN_FIRST_MENU = "H5_WEBVIEW_NOTICE_OPEN_FIRST_MENU";
    /**
     * Counterpart of the OPEN_FIRST_MENU key above; the two values differ only in the OPEN and
     * HIDE words.
     */
    public static final String H5_WEBVIEW_NOTICE_HIDE_FIRST_MENU = "H5_WEBVIEW_NOTICE_HIDE_FIRST_MENU";
    //h5 刷新主页列表数据
    public static final String REFRESH_PARAM_LIST = "refersh_device_param_list";
    //h5 显示关于我们页面
    public static final String H5_WEBVIEW_MYSELF_SOFTWARE_INFOR = "H5_WEBVIEW_MYSELF_SOFTWARE_INFOR";
    //h5 跳转意见反馈
    public static final String H5_WEBVIEW_MYSELF_FEEDBACK = "H5_WEBVIEW_MYSELF_FEEDBACK";
    public static final String H5_WEBVIEW_ISPRIVACYPOLICY = "H5_WEBVIEW_ISPRIVACYPOLICY";
    //h5 服务协议
    public static final String H5_WEBVIEW_ISUSERAGREEMENT = "H5_WEBVIEW_ISUSERAGREEMENT";
    //h5 调起微信登录
    public static final String H5_WEBVIEW_TOWEIXINLOGIN = "H5_WEBVIEW_TOWEIXINLOGIN";
    //h5 分享
    public static final String H5_WEBVIEW_MYSELF_SHARE = "H5_WEBVIEW_MYSELF_SHARE";
    /**
     * This and the next four keys extend the H5_WEBVIEW_MYSELF_ family, so a prefix test on that
     * string would also catch the others spread through the class, such as
     * H5_WEBVIEW_MYSELF_LOGOUT.
     */
    public static final String H5_WEBVIEW_MYSELF_SKIN = "H5_WEBVIEW_MYSELF_SKIN";
    public static final String H5_WEBVIEW_MYSELF_CHANGE_AVATAR = "H5_WEBVIEW_MYSELF_CHANGE_AVATAR";
    public static final String H5_WEBVIEW_MYSELF_INTELLIGENT_ASSISTANCE = "H5_WEBVIEW_MYSELF_INTELLIGENT_ASSISTANCE";
    public static final String H5_WEBVIEW_MYSELF_LOCAL_MONITORING = "H5_WEBVIEW_MYSELF_LOCAL_MONITORING";
    public static final String H5_WEBVIEW_MYSELF_NETWORK_TOOLS = "H5_WEBVIEW_MYSELF_NETWORK_TOOLS";

    public static final String H5_WEBVIEW_WECHAT_RECHARGE_SUCCESS = "H5_WEBVIEW_WECHAT_RECHARGE_SUCCESS";
    public static final String H5_WEBVIEW_SCAN_PN = "H5_WEBVIEW_SCAN_PN";
    /**
     * Differs from H5_WEBVIEW_GO_BLUETOOTH_SCANNING on the next line and from
     * H5_WEBVIEW_GOBLUETOOTHNETWORKSCAN below, though the names read alike.
     */
    public static final String H5_WEBVIEW_SCAN_BLUETOOTH = "H5_WEBVIEW_SCAN_BLUETOOTH";
    public static final String H5_WEBVIEW_GO_BLUETOOTH_SCANNING = "H5_WEBVIEW_GO_BLUETOOTH_SCANNING";
    /**
     * These two scan keys join their words without underscores, unlike the underscored bluetooth
     * keys above.
     */
    public static final String H5_WEBVIEW_GOWIFINETWORKSCAN = "H5_WEBVIEW_GOWIFINETWORKSCAN";
    public static final String H5_WEBVIEW_GOBLUETOOTHNETWORKSCAN = "H5_WEBVIEW_GOBLUETOOTHNETWORKSCAN";
    public static final String H5_WEBVIEW_GOVIEWORDERSPEED = "H5_WEBVIEW_GOVIEWORDERSPEED";
    public static final String H5_WEBVIEW_GOSPEEDRECHARGE = "H5_WEBVIEW_GOSPEEDRECHARGE";
    /**
     * A separate value from H5_WEBVIEW_OPERATOR_MANUAL below; code comparing against one will not
     * match the other.
     */
    public static final String H5_WEBVIEW_MYSELF_OPERATING_MANUAL = "H5_WEBVIEW_MYSELF_OPERATING_MANUAL";
    //   操作手册 H5_WEBVIEW_OPERATOR_MANUAL
    public static final String H5_WEBVIEW_OPERATOR_MANUAL = "H5_WEBVIEW_OPERATOR_MANUAL";
    public static final String H5_WEBVIEW_GET_SCAN_CODE = "H5_WEBVIEW_GET_SCAN_CODE";
    //监听微信支付
    public static final String H5_WEBVIEW_GO_WECHAT_RECHARGE = "H5_WEBVIEW_GO_WECHAT_RECHARGE";
    public static final String H5_WEBVIEW_GO_PAYPAL = "H5_WEBVIEW_GO_PAYPAL";
    public static final String H5_WEBVIEW_GO_ADD_DEVICE = "H5_WEBVIEW_GO_ADD_DEVICE";
    public static final String H5_WEBVIEW_GO_BIND_WECHAT = "H5_WEBVIEW_GO_BIND_WECHAT";
    public static final String H5_WEBVIEW_GO_LANGS = "H5_WEBVIEW_GO_LANGS";
    //切换主题皮肤
    public static final String SKIN_INDEX_CHANGE = "ESS_SKIN_INDEX_CHANGE";

    /**
     * Has no description comment, like many H5_WEBVIEW_ keys, so its value string is the only
     * identifier it carries.
     */
    public static final String H5_WEBVIEW_CLEAR_CACHE = "H5_WEBVIEW_CLEAR_CACHE";
    public static final String H5_WEBVIEW_GO_DEV_LIST = "H5_WEBVIEW_GO_DEV_LIST";
    public static final String H5_WEBVIEW_TO_GO_UPLOAD_PIC = "H5_WEBVIEW_TO_GO_UPLOAD_PIC";
    //isMain 1:一级 2：二级
    public static final String H5_WEBVIEW_IS_MAIN = "H5_WEBVIEW_IS_MAIN";
    public static final String H5_WEBVIEW_GET_LANGUAGE_AND_CACHING = "H5_WEBVIEW_GET_LANGUAGE_AND_CACHING";
    // open app  loading is close
    public static final String H5_WEBVIEW_TONOTICEAPPFINSHLOAD = "H5_WEBVIEW_TONOTICEAPPFINSHLOAD";
    public static final String H5_WEBVIEW_REGISTER_SUC_LOGIN = "H5_WEBVIEW_REGISTER_SUC_LOGIN";
    //h5 登录子用户
    public static final String H5_WEBVIEW_LOGIN_SUB_USER = "H5_WEBVIEW_LOGIN_SUB_USER";
    //h5  改变推送状态
    public static final String H5_WEBVIEW_TO_CHANGE_PUSH_STATUS = "H5_WEBVIEW_TO_CHANGE_PUSH_STATUS";
    public static final String H5_WEBVIEW_MYSELF_CUSTOMER_SER = "H5_WEBVIEW_MYSELF_CUSTOMER_SER";
    public static final String H5_WEBVIEW_TOALARMDETAILS = "H5_WEBVIEW_TOALARMDETAILS";
    /**
     * H5_WEBVIEW_TOBLUETOOTHNETWORK, H5_WEBVIEW_GOBLUETOOTHNETWORKCONFIG and
     * H5_WEBVIEW_GOBLUETOOTHNETWORKSCAN are three distinct strings that differ only in their TO or
     * GO word and their suffix.
     */
    public static final String H5_WEBVIEW_TOBLUETOOTHNETWORK = "H5_WEBVIEW_TOBLUETOOTHNETWORK";
    public static final String H5_WEBVIEW_GOBLUETOOTHNETWORKCONFIG = "H5_WEBVIEW_GOBLUETOOTHNETWORKCONFIG";
    public static final String H5_WEBVIEW_MYSELF_LOGOUT = "H5_WEBVIEW_MYSELF_LOGOUT";
    public static final String H5_WEBVIEW_REFRESH = "H5_WEBVIEW_REFRESH";
    /**
     * H5_WEBVIEW_GOBACK is a prefix of the next value, so a startsWith or contains check for it
     * would also match H5_WEBVIEW_GOBACKANDREFRESH; only an exact comparison separates them.
     */
    public static final String H5_WEBVIEW_GOBACK = "H5_WEBVIEW_GOBACK";
    public static final String H5_WEBVIEW_GOBACKANDREFRESH = "H5_WEBVIEW_GOBACKANDREFRESH";
    /**
     * Pairs with H5_WEBVIEW_GOWIFINETWORKSCAN above; the TO and GO forms are distinct strings.
     */
    public static final String H5_WEBVIEW_TOWIFINETWORK = "H5_WEBVIEW_TOWIFINETWORK";
    /***
     * 获取手机摄像头权限拍照
     */
    public static final String H5_WEBVIEW_TOTAKEPHOTO = "H5_WEBVIEW_TOTAKEPHOTO";
    public static final String H5_WEBVIEW_IS_UNBIND = "H5_WEBVIEW_IS_UNBIND";
    public static final String H5_WEBVIEW_TOPOPFORGETPASSWORD = "H5_WEBVIEW_TOPOPFORGETPASSWORD";
    public static final String H5_WEBVIEW_GETIPDATA = "H5_WEBVIEW_GETIPDATA";

    /**
     * H5_WEBVIEW_GETADDDATA and H5_WEBVIEW_GETIPDATA just above differ by only a few letters, and
     * since both are plain strings, a misspelled literal elsewhere still compiles but matches
     * nothing.
     */
    public static final String H5_WEBVIEW_GETADDDATA = "H5_WEBVIEW_GETADDDATA";
    /**
     * The value mirrors the full field name, including the repeated ADDDEV, so any literal
     * compared against it must repeat that spelling exactly.
     */
    public static final String H5_WEBVIEW_ADDDEV_TODEVICEDETAILFROMADDDEV = "H5_WEBVIEW_ADDDEV_TODEVICEDETAILFROMADDDEV";
    public static final String H5_WEBVIEW_AUTHMOBILEDATA = "H5_WEBVIEW_AUTHMOBILEDATA";
    /***
     *
     * 打开相册---上传图片
     */
    public static final String H5_WEBVIEW_TOGALLERY = "H5_WEBVIEW_TOGALLERY";
    /***
     * 检查更新
     */
    public static final String H5_WEBVIEW_APP_VERSION_UPDATE = "H5_WEBVIEW_APP_VERSION_UPDATE";
    /***
     * 跳转本地监控
     */
    public static final String H5_WEBVIEW_TOLOCALMONITORING = "H5_WEBVIEW_TOLOCALMONITORING";
    //h5 保存图片
    public static final String H5_WEBVIEW_SAVE_IMG = "H5_WEBVIEW_SAVE_IMG";
    //监听打开主题皮肤
    public static final String H5_WEBVIEW_THEMESKINS = "H5_WEBVIEW_THEMESKINS";
    public static final String H5_WEBVIEW_CLOSE_APP = "H5_WEBVIEW_CLOSE_APP";
    /**
     * 联系我们
     */
    public static final String H5_WEBVIEW_CONTACT_US = "H5_WEBVIEW_CONTACT_US";

    public static final String H5_WEBVIEW_CALL = "H5_WEBVIEW_CALL";
    //明细数据取值当前设备的fuid、sn、pn、devcode
    public static final String H5_WEBVIEW_TOOWNERDEVICEDETAIL = "H5_WEBVIEW_TOOWNERDEVICEDETAIL";
    //明细数据取值空间
    public static final String H5_WEBVIEW_TOOWNERCOLLECTORDETAIL = "H5_WEBVIEW_TOOWNERCOLLECTORDETAIL";

    //跳转通知主页列表的设备商搜索
    public static final String H5_WEBVIEW_TOOWNERDEVICEDETAIL_GLY = "H5_WEBVIEW_TOOWNERDEVICEDETAIL_GLY";
    //跳转通知主页列表的设备商搜索 空间
    public static final String H5_WEBVIEW_TOOWNERCOLLECTORDETAIL_GLY = "H5_WEBVIEW_TOOWNERCOLLECTORDETAIL_GLY";
    //跳转通知登录用户切换
    public static final String H5_WEBVIEW_TOGOLOGIN = "H5_WEBVIEW_TOGOLOGIN";
    /**
     * 从远程接口返回的离线升级版本信息
     */
    public static final String H5_WEBVIEW_NOTIFYOFFLINEVERSION = "H5_WEBVIEW_NOTIFYOFFLINEVERSION";

    /**
     * None of the keys from here to the end of the class has a description comment; each value
     * still equals its field name.
     */
    public static final String H5_WEBVIEW_NOTICE_SCAN_TO_LOGIN = "H5_WEBVIEW_NOTICE_SCAN_TO_LOGIN";

    public static final String H5_WEBVIEW_REMOVEUSRLISTITEM = "H5_WEBVIEW_REMOVEUSRLISTITEM";

    public static final String H5_WEBVIEW_TOCHANGELANGVAL = "H5_WEBVIEW_TOCHANGELANGVAL";

    public static final String H5_WEBVIEW_GET_MAP = "H5_WEBVIEW_GET_MAP";

    public static final String H5_WEBVIEW_GET_INITIAL_LOCATION = "H5_WEBVIEW_GET_INITIAL_LOCATION";
}
