/*
 * Lets callers supply log options built from an Android Context, or null.
 */
package com.netease.yunxin.kit.corekit

import android.content.Context

interface XKitInitOptions {
    fun logOption(context: Context): XKitLogOptions?
}
