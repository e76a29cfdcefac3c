package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

/**
 * A document of a question type: its title and the link that shows it.
 */
public class DocChildBean {
    public String title;
    public String url;
}
