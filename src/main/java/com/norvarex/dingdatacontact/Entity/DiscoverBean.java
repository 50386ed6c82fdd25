/*
 * Gson reads data as a list of name and url pairs. data stays null, not empty, when the answer has
 * no list, so callers must check it.
 */
package com.norvarex.dingdatacontact.Entity;

import com.netease.nim.uikit.rest.entity.BaseBean;

import java.util.List;

/**
 * The explore tab's entries: one web page each.
 */
public class DiscoverBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
