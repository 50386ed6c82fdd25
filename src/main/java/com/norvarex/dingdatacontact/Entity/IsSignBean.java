/*
 * The sign-in status answer. Both data fields are strings, so issign is compared as text and gold
 * must be parsed before any arithmetic.
 */
package com.norvarex.dingdatacontact.Entity;

import com.netease.nim.uikit.rest.entity.BaseBean;

public class IsSignBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        /**
         * "1" when the user has signed in today.
         */
        public String issign;
        /**
         * Coins that today's sign-in gives.
         */
        public String gold;
    }
}
