package com.torvonor.huaxinbao.view.activity;

/**
 * 审核问题: the HTML of Api.aboutUs(typeId "10"), shown as AboutUsActivity shows its page (and bound
 * by its binding).
 */
public class AuditActivity extends AboutUsActivity {

    {
        mTitle = "审核问题";
        mTypeId = "10";
    }
}
