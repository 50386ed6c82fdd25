/*
 * Static pass-throughs for the profile screens. The account id is read from PreferenceStore on
 * each call. User info, version name and version encoding go unchanged to the application class of
 * the same simple name, which is why that class is always written with its full package.
 */
package base.app.common;

import com.norvarex.dingdatacontact.Entity.AppData;

import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.GEwQYAsVqy1P3sd1g9qq.PreferenceStore;

/**
 * Static calls on the application, dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App, for the
 * profile screens. getUserId lives here because an Application inherits an instance getUserId()
 * from ContextWrapper, so it can't declare a static one.
 */
public class App {

    /**
     * The signed-in account.
     */
    public static String getUserId() {
        return PreferenceStore.getAccid();
    }

    public static AppData getUserInfo() {
        return dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App.getUserInfo();
    }

    public static String getVersionName() {
        return dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App.getVersionName();
    }

    /**
     * The application class calls getBytes on versionName, so a null versionName throws there.
     */
    public static String encryptVersion(String versionName) {
        return dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App.encryptVersion(versionName);
    }
}
