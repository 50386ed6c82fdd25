/*
 * Carries app settings as nullable fields with one getter and one setter each, most of them
 * Integer switches for wallet, group-chat and display features. None of the methods validate or
 * convert anything: each returns or stores one field as given. Because the switches are boxed
 * Integer rather than int, an unset switch reads as null, and callers must handle that before
 * comparing or unboxing it.
 */
package com.norvarex.dingdatacontact.Entity;

import java.util.ArrayList;

public class AppSettingBean {
    /**
     * The String fields here stay null until set; only explore_name has a default.
     */
    private String servicer; //客服电话
    private String app_download; //软件下载连接地址
    private String withdrawalRules; //提现规则
    /**
     * From here on every Integer field is boxed, so it stays null until set; unboxing a null one
     * into an int throws a NullPointerException.
     */
    private Integer wallet; //钱包
    private Integer bank; //提现银行
    private Integer realname_authentication; //实名认证
    private Integer redpacket; //红包
    private Integer teamout; // 踢出群聊
    private Integer teaminfo; // 群聊设置
    private Integer money; // 我的余额
    private Integer bankget; // 银行获取
    private Integer intviteMemberNotifiction;//邀请群成员通知
    private Integer kickMemberNotifiction;//提示群主踢除群成员
    /**
     * The only field with a non-null default label, so getExplore_name returns a value even if the
     * setter is never called.
     */
    private String explore_name="探索";
    /**
     * Carries no label of its own; like the other switches it is a nullable Integer.
     */
    private Integer discover;
    /**
     * Public as well as exposed through getPhones and setPhones, so callers can replace the list
     * without the setter; it stays null until set.
     */
    public ArrayList<String> phones;
    private Integer displayGroupMembers; //群聊中是否展示群成员
    private Integer displayGroupMembersCount; //群聊中是否展示群成员数量
    private Integer messageReadSwitch; // 消息已读未读开关
    private Integer globalsign; // 是否允许查看个人身份
    private Integer displayOnlineOfflineSwitch; // 是否显示在线或者离线
    private Integer isShowBlacklistSwitch; // 是否显示黑名单
    private Integer showGroupNumberSwitch; // 是否显示群聊号

    public ArrayList<String> getPhones() {
        return phones;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    public void setPhones(ArrayList<String> phones) {
        this.phones = phones;
    }

    public Integer getDiscover() {
        return discover;
    }

    public void setDiscover(Integer discover) {
        this.discover = discover;
    }

    public String getExplore_name() {
        return explore_name;
    }

    /**
     * Passing null here removes the default label, after which getExplore_name returns null.
     */
    public void setExplore_name(String explore_name) {
        this.explore_name = explore_name;
    }

    public String getServicer() {
        return servicer;
    }

    public void setServicer(String servicer) {
        this.servicer = servicer;
    }

    public String getApp_download() {
        return app_download;
    }

    public void setApp_download(String app_download) {
        this.app_download = app_download;
    }

    /**
     * Returns the stored Integer as is, null included; the getters below behave the same way.
     */
    public Integer getWallet() {
        return wallet;
    }

    public void setWallet(Integer wallet) {
        this.wallet = wallet;
    }

    public Integer getBank() {
        return bank;
    }

    public void setBank(Integer bank) {
        this.bank = bank;
    }

    public Integer getRealname_authentication() {
        return realname_authentication;
    }

    public void setRealname_authentication(Integer realname_authentication) {
        this.realname_authentication = realname_authentication;
    }

    public Integer getRedpacket() {
        return redpacket;
    }

    public void setRedpacket(Integer redpacket) {
        this.redpacket = redpacket;
    }

    public Integer getTeamout() {
        return teamout;
    }

    public void setTeamout(Integer teamout) {
        this.teamout = teamout;
    }

    public Integer getTeaminfo() {
        return teaminfo;
    }

    public void setTeaminfo(Integer teaminfo) {
        this.teaminfo = teaminfo;
    }

    public String getWithdrawalRules() {
        return withdrawalRules;
    }

    public void setWithdrawalRules(String withdrawalRules) {
        this.withdrawalRules = withdrawalRules;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getBankget() {
        return bankget;
    }

    public void setBankget(Integer bankget) {
        this.bankget = bankget;
    }

    public Integer getIntviteMemberNotifiction() {
        return intviteMemberNotifiction;
    }

    public void setIntviteMemberNotifiction(Integer intviteMemberNotifiction) {
        this.intviteMemberNotifiction = intviteMemberNotifiction;
    }

    public Integer getKickMemberNotifiction() {
        return kickMemberNotifiction;
    }

    public void setKickMemberNotifiction(Integer kickMemberNotifiction) {
        this.kickMemberNotifiction = kickMemberNotifiction;
    }

    public Integer getDisplayGroupMembers() {
        return displayGroupMembers;
    }

    /**
     * Setters accept null, which puts the switch back into its unset state.
     */
    public void setDisplayGroupMembers(Integer displayGroupMembers) {
        this.displayGroupMembers = displayGroupMembers;
    }

    public Integer getDisplayGroupMembersCount() {
        return displayGroupMembersCount;
    }

    public void setDisplayGroupMembersCount(Integer displayGroupMembersCount) {
        this.displayGroupMembersCount = displayGroupMembersCount;
    }

    public Integer getMessageReadSwitch() {
        return messageReadSwitch;
    }

    public void setMessageReadSwitch(Integer messageReadSwitch) {
        this.messageReadSwitch = messageReadSwitch;
    }

    public Integer getGlobalsign() {
        return globalsign;
    }

    public void setGlobalsign(Integer globalsign) {
        this.globalsign = globalsign;
    }

    public Integer getDisplayOnlineOfflineSwitch() {
        return displayOnlineOfflineSwitch;
    }

    public void setDisplayOnlineOfflineSwitch(Integer displayOnlineOfflineSwitch) {
        this.displayOnlineOfflineSwitch = displayOnlineOfflineSwitch;
    }

    public Integer getIsShowBlacklistSwitch() {
        return isShowBlacklistSwitch;
    }

    public void setIsShowBlacklistSwitch(Integer isShowBlacklistSwitch) {
        this.isShowBlacklistSwitch = isShowBlacklistSwitch;
    }
    public Integer getShowGroupNumberSwitch() {
        return showGroupNumberSwitch;
    }
    /**
     * Like the other setters, this one does not range-check the value it stores.
     */
    public void setShowGroupNumberSwitch(Integer showGroupNumberSwitch) {
        this.showGroupNumberSwitch = showGroupNumberSwitch;
    }
}
