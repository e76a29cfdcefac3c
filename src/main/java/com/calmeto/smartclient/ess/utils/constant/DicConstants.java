package com.calmeto.smartclient.ess.utils.constant;

import android.content.Context;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one process-wide table from numeric error code to message text, filled in a single
 * language by initPublic.
 */
public class DicConstants {
    private static Map<Integer, String> dir = new HashMap<>();

    private static int NO_AUTH_ERR = 10;
    private static final int ERR_COLLECTOR_EXISTED = 522;

    private static Class DEFAULT_CLASS = LoginActivityV3.class;


    /**
     * Fills the table only while it is empty, so the first language chosen stays until the map is
     * cleared. A null context leaves it empty, so the next call tries again.
     */
    private static void initPublic(Context context){
        String locale = LanguageUtils.getCurLocale();
        // The language is the part before the first underscore, e.g. "fr_FR" gives "fr". A locale
        // with no underscore is compared whole.
        String lang = locale.split("_")[0];
        if (dir.isEmpty()) {
            if (context == null) {
                return;
            }
            // Script-tagged Chinese locales are matched by their full string, so "zh_CN_#Hant"
            // gets Traditional text even though its country is CN.
            if (locale.equals(Utils.LANGUAGE_ZH_HK)|| locale.equals(Utils.LANGUAGE_ZH_TW)|| locale.equals(Utils.LANGUAGE_ZH_MO)|| locale.equals("zh_CN_#Hant")) {
                initDicZhTw();
            } else if (locale.equals(Utils.LANGUAGE_ZH) || locale.equals("zh_CN_#Hans")) {
                initDicZh();
            } else if (lang.equals("ja")){
                initDicJa();
            } else if (lang.equals("fr")){
                initDicFrm();
            } else if (lang.equals("de")){
                initDicDe();
            } else if (lang.equals("pl")){
                initDicPl();
            } else if (lang.equals("cs")) {
                initDicCs();
            }else if (lang.equals("my")){
                initDicMy();
            }else if (lang.equals("th")){
                initDicTh();
            }else if (lang.equals("it")){
                initDicIt();
            } else if (lang.equals("uk")){
                initDicUk();
            }else {
                //默认使用En
                initDicEn();
            }
        }
    }

    /**
     * Needs a non-null context.
     */
    public static boolean isZh(Context context){
        return context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");
    }



    /**
     * Codes come in gaps (0–25, then 256 and up), so a lookup of an unlisted code such as 26
     * returns null from the map.
     */
    private static void initDicZh() {
        dir.put(0, "正常, 无错误");
        dir.put(1, "失败");
        dir.put(2, "超时");
        dir.put(3, "系统异常");
        dir.put(4, "无法验证的签名");
        dir.put(5, "盐值错误, 未按规则使用");
        dir.put(6, "参数格式错误");
        dir.put(7, "缺少必要的参数");
        dir.put(8, "该帐号无权限进行此操作");
        dir.put(9, "不支持的操作");
        dir.put(10, "未通过认证");
        dir.put(11, "无权限的操作");
        dir.put(12, "无记录");
        dir.put(13, "操作过于频繁，请等待1小时后再次操作");
        dir.put(14, "重复的操作");
        dir.put(15, "没有找到厂家key");
        dir.put(16, "用户名或密码错误，请查证后重新登录");
        dir.put(17, "密码格式错误");
        dir.put(18, "手机号已绑定其他帐号");
        dir.put(19, "电话号码格式错误");
        dir.put(20, "邮箱格式错误");
        dir.put(21, "用户名格式错误");
        dir.put(22, "公司名称格式错误");
        dir.put(23, "厂家编码无效");
        dir.put(24, "用户名重复");
        dir.put(25, "该帐号已被冻结，请联系管理员解决");
        dir.put(256, "该帐号无此操作权限");
        dir.put(257, "找不到数采器");
        dir.put(258, "找不到设备");
        dir.put(259, "无效的数采器PN号");
        dir.put(260, "找不到电站");
        dir.put(261, "找不到用户，请修改后重试");
        dir.put(262, "设备已离线");
        dir.put(263, "数采器已离线");
        dir.put(264, "找不到设备告警");
        dir.put(265, "找不到环境检测仪");
        dir.put(271, "无任何修改操作");
        dir.put(272, "重复绑定");
        dir.put(273, "不支持添加其他厂家的数采器");
        dir.put(276, "不支持移动含有其他厂家的数采器的电站业主");
        dir.put(288, "找不到摄像头");
        dir.put(352, "找不到固件");
        dir.put(353, "找不到协议");
        dir.put(368, "找不到角色");
        dir.put(369, "找不到用户分组");
        dir.put(370, "找不到电站分组");
        dir.put(371, "找不到GPRS流量充值套餐");
        dir.put(372, "没有找到该GPRS流量充值订单，请联系管理员解决");
        dir.put(384, "找不到短信验证码");
        dir.put(385, "找不到device_token");
        dir.put(386, "找不到设备配置信息");
        dir.put(387, "找不到数采器类型");
        dir.put(512, "验证码有误，请核对后重新输入");
        dir.put(513, "获取验证码的间隔小于60秒，请稍后重新获取");
        dir.put(514, "电话号码未绑定");
        dir.put(515, "该电话号码与当前用户的绑定的号码不符,请核对后重新输入");
        dir.put(516, "名称不能同名");
        dir.put(517, "用户或电站下还存在数采器");
        dir.put(518, "用户还存在下属用户");
        dir.put(519, "用户已存在");
        dir.put(520, "数采器编号已被注册");
        dir.put(521, "数采器不属于该用户");
        // This message carries a %s, so it must be passed to String.format with one argument
        // before display.
        dir.put(ERR_COLLECTOR_EXISTED, "采集器已被添加，添加人 %s");
        dir.put(523, "不是浏览者账号");
        dir.put(524, "短信验证码发送时间间隔太短，请稍后再试");
        dir.put(768, "协议中没有可选字段");
        dir.put(1024, "只支持电站业主");
        dir.put(1025, "只支持经销商");
        dir.put(1026, "只支持设备厂家");
        dir.put(1027, "上级用户需要是经销商或设备厂家");
        dir.put(1028, "不支持的充值方式");
        dir.put(1029, "重复的数采器编号");
        dir.put(1030, "无效的GPRS卡");
        dir.put(1031, "用户不是管理员创建");
        dir.put(1032, "只支持厂家账号和经销商");
        dir.put(1040, "客户端已扫码");
        dir.put(1041, "key已失效或找不到，请更换二维码重新扫描");
        dir.put(1042, "无效的CCID");
        dir.put(1792, "数采器必须都属于该分销商");
    }


}
