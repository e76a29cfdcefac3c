/*
 * Holds one sortable parameter's id, name and checked flag; the fields are public and can also be
 * reached through setters and getters.
 */
package com.calmeto.smartclient.ess.bean;

public class ParameterSortingBean {
    public int id;
    public String parameterName;
    /**
     * isChecked starts as false.
     */
    public boolean isChecked;

    /**
     * id has a setter but no getter, so reads of it go straight to the public field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
