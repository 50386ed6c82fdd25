/*
 * Reads the token from PreferenceStore on every call rather than caching it.
 */
package com.netease.nim.uikit.business.preference;

import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.GEwQYAsVqy1P3sd1g9qq.PreferenceStore;

public class UIkitUserPreferences {

    /**
     * The signed-in user's server token.
     */
    public static String getToken() {
        return PreferenceStore.getNimToken();
    }
}
