package com.calmeto.smartclient.ess.bean;

import java.util.Objects;

/**
 * A time of the history list: the row id, its time and whether it is the selected one.
 */
public class TimeBean {
    private String id;
    private String time;
    private boolean click;

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    /**
     * Equal when id, time and selection are, so the list rebinds a row whose selection changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeBean)) {
            return false;
        }
        TimeBean other = (TimeBean) o;
        return click == other.click && Objects.equals(id, other.id) && Objects.equals(time, other.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, time, click);
    }
}
