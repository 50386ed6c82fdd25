/*
 * Each getter rebuilds its URL on every call by appending a fixed path to AppData's base URL. A
 * base URL set after startup therefore takes effect at once.
 */
package com.netease.nim.uikit.rest;

import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App;

/**
 * The backend's endpoints, each the base URL of App.getUserInfo() plus its path.
 */
public class Host {

    private static String api(String path) {
        // No separator is added, so the base URL must end with '/'. A base ending in "api/" gives
        // "api/agreement".
        return App.getUserInfo().getBmobUrl() + path;
    }

    public static String getApi_Agreement() {
        return api("agreement");
    }

    public static String getApi_Tansuo() {
        return api("discover");
    }

    public static String getApi_UserInviteList() {
        return api("user/inviteList");
    }

    public static String getApi_WalletDetail() {
        return api("wallet/detail");
    }

    public static String getApi_SignIsGlobalSign() {
        return api("sign/isGlobalSign");
    }

    public static String getApi_userIdcardAuthView() {
        return api("user/idcardAuthView");
    }

    public static String getApi_Ismustmobile() {
        return api("user/ismustmobile");
    }

    public static String getApi_WalletQuestion() {
        return api("wallet/question");
    }
}
