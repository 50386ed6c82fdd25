/*
 * The answer to the must-bind-mobile check: BaseBean's code and msg, plus data.ismustmobile filled
 * in by Gson.
 */
package com.netease.nim.uikit;

import com.netease.nim.uikit.rest.entity.BaseBean;

public class IsmustmobileBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1 when the account must bind a mobile number.
         */
        private int ismustmobile;

        public int getIsmustmobile() {
            return ismustmobile;
        }
    }
}
