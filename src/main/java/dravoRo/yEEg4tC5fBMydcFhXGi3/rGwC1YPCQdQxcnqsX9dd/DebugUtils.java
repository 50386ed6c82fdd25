/*
 * Holds one static debug flag, set through setDebugEnabled; the private constructor prevents
 * instances.
 */
package dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd;

/**
 * 描述：调试模式开关
 */
public class DebugUtils {

    private static boolean debugEnabled;

    private DebugUtils() {
    }

    public static void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }
}
