package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import java.util.List;

/**
 * Answer of document/list for one type: its documents.
 */
public class DocAdvisoryListBean {
    public int err;
    public List<DocChildBean> dat;
}
