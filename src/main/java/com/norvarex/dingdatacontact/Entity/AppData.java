/*
 * Holds app-level configuration in mutable fields that callers fill in through plain getters and
 * setters, apart from qrUrl and allLines, which are public and read or written directly. Each
 * accessor reads or writes one field with no checks or side effects. The String fields without an
 * initializer stay null until set.
 */
package com.norvarex.dingdatacontact.Entity;

import java.util.List;
import java.util.UUID;

public class AppData {
    private String pkg;
    private String ourWebUrl;
    /**
     * Stays 0 until setAppCreateTime is called.
     */
    private long appCreateTime;
    /**
     * Each new instance gets its own random UUID string here, so two AppData objects differ in
     * rad, rad2 and rad3 unless a setter overwrites them.
     */
    private String rad= UUID.randomUUID().toString();
    private String rad2= UUID.randomUUID().toString();
    private String rad3= UUID.randomUUID().toString();
    private String url1;
    private String url2;
    private  String s1_key;
    /**
     * Defaults to 0 until setVipState is called.
     */
    private int vipState;
    private boolean changeLoginPwd;
    /**
     * Starts true, unlike changeLoginPwd and userphoneHint, which default to false.
     */
    private boolean defaultShowInviteCode=true;

    /**
     * Default used until setBmobUrl replaces it.
     */
    private String bmobUrl="http://api.backend.example/8/";
    /**
     * Public with no getter or setter, so callers access it directly.
     */
    public String qrUrl="";

    private boolean userphoneHint;
    private boolean userNewDevicesId=false;

    /**
     * Starts null, so any caller must check for null before iterating or reading its size.
     */
    public List<String> allLines=null;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public long getAppCreateTime() {
        return appCreateTime;
    }

    public void setAppCreateTime(long appCreateTime) {
        this.appCreateTime = appCreateTime;
    }

    public String getRad() {
        return rad;
    }

    public void setRad(String rad) {
        this.rad = rad;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public String getBmobUrl() {
        return bmobUrl;
    }

    public void setBmobUrl(String bmobUrl) {
        this.bmobUrl = bmobUrl;
    }

    public String getOurWebUrl() {
        return ourWebUrl;
    }

    public void setOurWebUrl(String ourWebUrl) {
        this.ourWebUrl = ourWebUrl;
    }

    public String getS1_key() {
        return s1_key;
    }

    public void setS1_key(String s1_key) {
        this.s1_key = s1_key;
    }

    public boolean isUserphoneHint() {
        return userphoneHint;
    }

    public void setUserphoneHint(boolean userphoneHint) {
        this.userphoneHint = userphoneHint;
    }

    public String getRad2() {
        return rad2;
    }

    public void setRad2(String rad2) {
        this.rad2 = rad2;
    }

    public String getRad3() {
        return rad3;
    }

    public void setRad3(String rad3) {
        this.rad3 = rad3;
    }

    public boolean isUserNewDevicesId() {
        return userNewDevicesId;
    }

    public void setUserNewDevicesId(boolean userNewDevicesId) {
        this.userNewDevicesId = userNewDevicesId;
    }

    public boolean isChangeLoginPwd() {
        return changeLoginPwd;
    }

    public void setChangeLoginPwd(boolean changeLoginPwd) {
        this.changeLoginPwd = changeLoginPwd;
    }

    public boolean isDefaultShowInviteCode() {
        return defaultShowInviteCode;
    }

    public void setDefaultShowInviteCode(boolean defaultShowInviteCode) {
        this.defaultShowInviteCode = defaultShowInviteCode;
    }
}
