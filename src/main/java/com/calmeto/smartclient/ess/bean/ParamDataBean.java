package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Plain holder wrapping a list of ParameterBean entries named parameter.
 */
public class ParamDataBean {

    public List<ParameterBean> parameter;

}
