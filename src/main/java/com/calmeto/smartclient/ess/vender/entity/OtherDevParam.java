/*
 * Describes one selectable device parameter for display: its option name, description, colour
 * string, colour resource id, a visibility flag, limit and SOC flags, and a position.
 */
package com.calmeto.smartclient.ess.vender.entity;

public class OtherDevParam {

    /**
     * optional : Eac
     * desc :
     * lineColor : #FBEE6B
     */

    public String optional;
    public String desc;
    public String lineColor;
    public int colorId;
    public boolean visable;
    public boolean isParamLimter;
    public boolean isSoc;
    public int position;//用来获取当前点击择董参数定位

    public OtherDevParam() {

    }

    public OtherDevParam(String optional, String desc, String lineColor) {
        this.optional = optional;
        this.desc = desc;
        this.lineColor = lineColor;
        // visable starts false, and colorId, position and the other flags keep their defaults of 0
        // and false.
        this.visable = false;
    }
}
