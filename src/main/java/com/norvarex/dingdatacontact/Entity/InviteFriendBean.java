/*
 * The parsed invite answer. Its public fields are named exactly as the JSON keys, because Gson
 * matches on field names.
 */
package com.norvarex.dingdatacontact.Entity;

import com.netease.nim.uikit.rest.entity.BaseBean;

import java.util.List;

/**
 * One page of the user's invitees, with the user's invite code.
 */
public class InviteFriendBean extends BaseBean {
    public FriendBean data;

    public static class FriendBean {
        public String invite_code;
        /**
         * Null when the answer carries no list.
         */
        public List<Invitee> list;
    }

    public static class Invitee {
        public String name;
        /**
         * Seconds since the epoch.
         */
        public String join_time;
    }
}
