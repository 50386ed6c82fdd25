package hQ9sMNjaGKYDoNyx36FQ.UxZSVqHqmGSWgNrkh4h1.hQ9sMNjaGKYDoNyx36FQ.AJ3VtoGU3smam94Zuce7;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * A shortcut's description, built with its builder; holds androidx.core's ShortcutInfoCompat.
 */
public class u956eu96bcu9b59u6ff3u8588u9e7a {

    final ShortcutInfoCompat info;

    u956eu96bcu9b59u6ff3u8588u9e7a(ShortcutInfoCompat info) {
        this.info = info;
    }

    public static class u6068u937cu7e98u8e18 {

        private final ShortcutInfoCompat.Builder builder;

        public u6068u937cu7e98u8e18(Context context, String id) {
            builder = new ShortcutInfoCompat.Builder(context, id);
        }

        /**
         * The icon.
         */
        public u6068u937cu7e98u8e18 螻顎倩氌欫(IconCompat icon) {
            builder.setIcon(icon);
            return this;
        }

        /**
         * The short label.
         */
        public u6068u937cu7e98u8e18 沞焐窼(CharSequence label) {
            builder.setShortLabel(label);
            return this;
        }

        /**
         * The intent the shortcut starts.
         */
        public u6068u937cu7e98u8e18 胀氵屨架洠盺請鵃渂佊(Intent intent) {
            builder.setIntent(intent);
            return this;
        }

        public u956eu96bcu9b59u6ff3u8588u9e7a 顼灬翌姝蚗瞷坙彔庾雦銎() {
            return new u956eu96bcu9b59u6ff3u8588u9e7a(builder.build());
        }
    }
}
