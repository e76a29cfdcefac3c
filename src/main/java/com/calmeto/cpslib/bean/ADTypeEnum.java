package com.calmeto.cpslib.bean;

/**
 * @Description
 * cps 消息类型 (msgType)
 */
public enum ADTypeEnum {
    TYPE_UPDATE(1),         // 版本更新
    TYPE_NOTIFICATION(2),   // 通知 确定/取消按钮
    TYPE_EVENT(3),          // 活动 图片+链接
    TYPE_AD(4);             // 广告 图片+链接或小程序

    private final int type;

    ADTypeEnum(int type) {
        this.type = type;
    }

    public static ADTypeEnum getEnumType(int type) {
        for (ADTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
