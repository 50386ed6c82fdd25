package hQ9sMNjaGKYDoNyx36FQ.UxZSVqHqmGSWgNrkh4h1.hQ9sMNjaGKYDoNyx36FQ.AJ3VtoGU3smam94Zuce7;

import android.content.Context;
import android.content.IntentSender;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Pinned shortcuts: hands on to androidx.core's ShortcutManagerCompat.
 */
public class u6b17u852cu8676u73dfu626du5a79u9d8du50a3u5221u5412u84e5 {

    /**
     * Whether the launcher can pin shortcuts.
     */
    public static boolean 镸感徵軫浣皋俢仏士攝(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    /**
     * Asks the launcher to pin the shortcut; the sender, if any, hears of the result.
     */
    public static boolean 乃壭掇峀瑯池罏韋珞鶖籍侹(Context context, u956eu96bcu9b59u6ff3u8588u9e7a info, IntentSender callback) {
        return ShortcutManagerCompat.requestPinShortcut(context, info.info, callback);
    }
}
