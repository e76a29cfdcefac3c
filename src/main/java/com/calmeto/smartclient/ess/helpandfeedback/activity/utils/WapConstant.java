package com.calmeto.smartclient.ess.helpandfeedback.activity.utils;

/**
 * Constants of the help and feedback screens.
 */
public class WapConstant {

    /**
     * An e-mail address as the contact forms accept it: name@domain.tld.
     */
    public static final String Pattern_Email = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
}
