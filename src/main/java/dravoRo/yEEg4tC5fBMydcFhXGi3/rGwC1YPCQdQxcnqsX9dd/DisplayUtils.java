/*
 * Converts between dp, sp and pixels using the display metrics of the shared context. Also formats
 * integers and byte arrays as hex strings.
 */
package dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd;

import android.content.Context;

/**
 * 描述：SDK用到的显示工具类
 */
public class DisplayUtils {

    private DisplayUtils() {

    }

    /**
     * dp转px
     */
    public static int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for positive results: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28. Negative results truncate toward zero, so -10 dp
        // at density 2 gives -19.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dp(int px) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(float sp) {
        // scaledDensity also follows the user's font-size setting, so sp results change with it
        // and dp results do not.
        final float spScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * spScale + 0.5f);
    }

    /**
     * px转sp
     */
    public static int px2sp(float px) {
        final float spScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / spScale + 0.5f);
    }

    /**
     * 取得上下文
     */
    private static Context getContext() {
        return ContextUtils.getContext();
    }

    /**
     * int转十六进制字符串
     */
    public static String intToHex(int value) {
        // Output is lowercase with no leading zeros, and negatives appear as two's complement: 255
        // gives "ff", -1 gives "ffffffff".
        return Integer.toHexString(value);
    }

    /**
     * dp转px（int参数）
     */
    public static int dp2pxInt(int value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * byte数组转16进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] lookup = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] result = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF removes sign extension, so byte -1 becomes 255 and is written
            // "FF". Output is uppercase with two characters per byte, and an empty array gives an
            // empty string.
            int v = bytes[i] & 0xFF;
            result[i * 2] = lookup[v >>> 4];
            result[i * 2 + 1] = lookup[v & 0xF];
        }
        return new String(result);
    }
}
