/*
 * BasicInfo and ModuleInfo each turn into a read-only key-value map for one report item.
 * ApiEventInfo only names the call being reported.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * The app's part of every report item.
 */
class BasicInfo(val appKey: String) {
    fun toReportItem(): Map<String, Any> = mapOf("appKey" to appKey)
}

/**
 * The reporting module's part of every report item.
 */
class ModuleInfo(val moduleName: String, val versionName: String) {
    fun toReportItem(): Map<String, Any> = mapOf("moduleName" to moduleName, "versionName" to versionName)
}

/**
 * One API call to report.
 */
class ApiEventInfo(val apiName: String)
