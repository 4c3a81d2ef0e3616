package com.cmcc.hbb.android.phone.parents.main.model;

/**
 * What an invitation shares: the link, the baby's name, and the texts for WeChat and SMS.
 */
public class InvitationShareParam {

    public String shareUrl;
    public String student_name;
    public String invitationTitle;
    public String invitationWeixinText;
    public String invitationSmsText;
}
