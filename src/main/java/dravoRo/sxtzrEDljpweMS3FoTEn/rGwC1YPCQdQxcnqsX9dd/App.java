/*
 * onCreate stores the Context and a new AppData in static fields before the other setup steps.
 * From then on the static getters work for the rest of the process. It then initialises the
 * utilities and the NIM SDK and copies the manifest's base URL into AppData.
 */
package dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.netease.nimlib.sdk.NIMClient;
import com.norvarex.dingdatacontact.Entity.AppData;

import java.nio.charset.StandardCharsets;

import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.AppInitializer;
import dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd.MetaDataUtils;

/**
 * The application: sets up the utilities and the NIM SDK, and holds the process's AppData with
 * the backend base URL read from the manifest setting.
 */
public class App extends Application {

    /**
     * Manifest meta-data holding the backend's base URL.
     */
    public static final String META_BASE_URL = "BACKEND_BASE_URL";

    private static Context context;
    private static AppData userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so getContext is already non-null while they run.
        context = this;
        userInfo = new AppData();
        AppInitializer.init(this);
        NIMClient.init(this, null, null);
        String baseUrl = MetaDataUtils.getMetaString(META_BASE_URL);
        // Without that meta-data, the base URL stays as a new AppData holds it.
        if (baseUrl != null) {
            userInfo.setBmobUrl(baseUrl);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static AppData getUserInfo() {
        return userInfo;
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty string instead of an exception.
            return "";
        }
    }

    /**
     * The version as the backend's "v" parameter takes it: URL-safe Base64 of its UTF-8 bytes.
     */
    public static String encryptVersion(String versionName) {
        // NO_WRAP keeps the result on one line, and URL_SAFE uses '-' and '_' instead of '+' and
        // '/'. '=' padding is kept. For example, "1.0" encodes to "MS4w".
        return Base64.encodeToString(versionName.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
