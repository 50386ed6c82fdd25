/*
 * Holds one ModuleInfo and one ApiEventInfo together as read-only properties.
 */
package com.netease.yunxin.kit.corekit.report

class ApiEventCache(val moduleInfo: ModuleInfo, val apiEventInfo: ApiEventInfo) {
}
