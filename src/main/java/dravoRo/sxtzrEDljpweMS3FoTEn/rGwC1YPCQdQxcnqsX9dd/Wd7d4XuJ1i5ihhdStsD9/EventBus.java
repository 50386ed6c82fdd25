/*
 * Static helpers for an Android app: looking up the app label, guarding against double clicks,
 * formatting Unix-seconds timestamps as absolute or relative text, converting between px and dp by
 * screen density, and measuring and formatting distances between coordinates. Only isFastClick
 * keeps state, in the static lastClickTime shared by every caller. getDistance returns whole
 * metres, which is the unit formatDistance expects.
 */
package dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EventBus {

    // 两次连击的间隔不能低于800毫秒
    private static long lastClickTime;
    // 地球半径km
    private static final double EARTH_RADIUS_KM = 6378.137;
    /**
     * 获得当前App的名称
     */
    public static synchronized String getAppName(Context context){
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when the package lookup or the label resource lookup throws.
        return null;
    }

    /**
     * 角度转弧度
     */
    private static double toRadians(double degree) {
        return degree * Math.PI / 180d;
    }

    /**
     * 判断是否是快速点击
     */
    public static boolean isFastClick() {
        long nowTime = Calendar.getInstance().getTimeInMillis();
        long timeDiff = nowTime - lastClickTime;
        // The first call is never fast because lastClickTime starts at 0. A fast click leaves
        // lastClickTime unchanged, so the 800 ms window counts from the last accepted click.
        // Example: clicks at 0, 500 and 900 ms are accepted, rejected and accepted, since 900 is
        // measured from 0.
        if (0 < timeDiff && timeDiff < 800) {
            return true;
        }
        lastClickTime = nowTime;
        return false;
    }
    /**
     * 处理时间戳
     */
    public static String formatTimestamp(String timestamp) {
        // An empty string is returned when the timestamp fails to parse.
        String tempData = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date();
            // The input is in seconds, so it is scaled to milliseconds for Date.
            date.setTime(Long.parseLong(timestamp) * 1000);
            tempData = formatter.format(date);
        } catch (Exception err) {
            err.printStackTrace();
        }
        return tempData;
    }
    /**
     * 处理时间戳
     */
    public static String formatRelativeTime(String timestamp) {
        String tempData;
        Date now = new Date(System.currentTimeMillis());
        Date then = new Date();
        then.setTime(Long.parseLong(timestamp) * 1000);
        long diff = now.getTime() - then.getTime();// 时间差的毫秒数
        // Integer division truncates, so 47 hours gives days = 1 and the text "1d前".
        long hours = diff / 1000 / 3600;// 计算差多少小时
        long days = hours / 24;// 计算差多少天
        if (hours < 1) {
            // Because hours < 1 here, the remainder within the hour is the whole difference. For
            // example, 150000 ms gives 2, which is "2m前", and anything under 60 s gives "刚刚".
            long minutes = (diff % (1000 * 60 * 60) / 1000) / 60;// 计算差多少分
            if (minutes == 0) {
                tempData = "刚刚";
            } else {
                tempData = minutes + "m前";
            }
        } else if (hours < 24) {
            tempData = hours + "h前";
        } else {
            tempData = days + "d前";
        }
        return tempData;
    }

    /**
     * px转dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest integer. For
        // example, 25 px at density 2.0 gives 12.5 + 0.5, which is 13.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 经纬度算距离(米)
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        // Haversine formula: s is the central angle in radians, and multiplying it by the earth
        // radius gives kilometres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS_KM;
        // km × 10000 gives tenths of a metre. These are rounded to a long, and integer division by
        // 10 then drops the tenth. For example, 1.23456 km gives 12346, then 1234 m.
        s = Math.round(s * 10000) / 10;
        return s;
    }
    /**
     * 格式化距离
     */
    public static String formatDistance(double s){
        // Below 1000 the metres are truncated to an int. From 1000 up to 10000 the value is shown
        // in km with two decimals, so 2500 gives "2.50km". Above that one decimal is used, so
        // 12345 gives "12.3km".
        if (s < 1000) {
            return ((int)s) + "m";
        } else if (s >= 1000 && s < 10000) {
            return String.format("%.2f",s / 1000) + "km";
        } else{
            return String.format("%.1f",s / 1000) + "km";
        }
    }
}
