/*
 * Resolves a page name to an activity Class by scanning the package's declared activities at call
 * time. It uses the Context from App.getContext(), so it works only after App.onCreate has set
 * that Context.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App;

/**
 * Finds the activity to open for a page name among those the manifest registers.
 */
public class GetChildAc {

    /**
     * The registered activity whose class, or whose direct parent class, has this simple name;
     * null when there is none.
     */
    public static Class<?> getParentAc(String name) {
        Context context = App.getContext();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                // Each class is loaded and initialised in turn. A single entry that fails to load
                // ends the whole search with null, even if a later entry would have matched.
                Class<?> clazz = Class.forName(info.name);
                // Entries are checked in manifest order, so when two activities match, the first
                // one listed wins.
                if (clazz.getSimpleName().equals(name) || clazz.getSuperclass().getSimpleName().equals(name)) {
                    return clazz;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
