/*
 * The real-name check's answer. Gson fills the public data.status field, which is zero when
 * absent.
 */
package com.norvarex.dingdatacontact.Entity;

import com.netease.nim.uikit.rest.entity.BaseBean;

public class IdcardAuthBean extends BaseBean {
    public IdcarAuthInfo data;

    public static class IdcarAuthInfo {
        /**
         * 1 once the real-name check has passed.
         */
        public int status;
    }
}
