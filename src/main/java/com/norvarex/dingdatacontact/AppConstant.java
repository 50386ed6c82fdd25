/*
 * Holds app-wide switches and settings as public static non-final fields, so any code can read
 * them and reassign them at run time. The values written here are only the starting ones. Most are
 * boolean SHOW_ switches; a few hold strings, an int, or a shared list.
 */
package com.norvarex.dingdatacontact;

import java.util.ArrayList;

public class AppConstant {

    public static boolean SHOW_WALLET = true;
    public static boolean SHOW_SIGN = true;
    public static boolean SHOW_REGISTER = true;
    public static boolean SHOW_IDCARD_AUTH = false;
    public static boolean SHOW_STORED = true;
    public static boolean SHOW_CASH = true;
    public static boolean SHOW_WITHDRAW = true;
    public static int SHOW_ALL_CASH_OUT = 2;
    /**
     * Has no initializer, so it starts as false.
     */
    public static boolean SHOW_CHANGE_PAY_PWD;

    public static boolean SHOW_RED_PACKET = true;
    public static boolean SHOW_BURN_AFTER_READ = true;
    public static boolean SHOW_FIND_SCAN = true;
    public static boolean SHOW_FIND_MOMENT = true;
    public static boolean SHOW_DELETE_FRIEND = true;
    public static boolean SHOW_PERSON_CARD = true;

    public static boolean SHOW_EXIT_TEAM = false;
    public static boolean SHOW_QUIT_TEAM = true;
    public static boolean SHOW_INVITE_MEMBER_NOTIFICATION = false;
    public static boolean SHOW_KICK_MEMBER_NOTIFICATION = false;
    public static boolean SHOW_TEAM_NICK_NAME = true;
    public static boolean SHOW_TEAM_PRIVATE = true;
    public static boolean SHOW_TEAM_MEMBER_COUNT = false;
    public static boolean SHOW_TEAM_MEMBER = false;
    public static boolean SHOW_TEAM_AV_CHAT = false;
    public static boolean SHOW_TEAM_ID = true;
    public static boolean SHOW_TEAM_QR_CODE = true;
    public static boolean SHOW_ONLINE = false;
    public static boolean NICKNAME_TYPE = true;

    public static boolean SHOW_FIND=true;
    public static boolean SHOW_EXPLORER=true;
    public static String WITHDRAWL_RULES = "";
    /**
     * One list is shared by the whole process, and its contents persist for as long as the class
     * stays loaded.
     */
    public static ArrayList<String> errorUrlList = new ArrayList<String>();
    public static boolean SHOW_TEAM_SEARCH = true;
    public static boolean SHOW_TEAM_MOVIE = true;

    public static boolean SHOW_BLACK_SWITCH=false;
    public static String APP_DOWNLOAD = "";
    public static int lineFfrom = 1;
    public static String WX_ID = "YOUR_WX_APP_ID";
    public static String WX_KEY = "YOUR_WX_APP_SECRET";
}
