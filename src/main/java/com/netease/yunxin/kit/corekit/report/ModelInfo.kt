/*
 * Builds a new report map from basic and module fields, nesting the receiver map under "data".
 */
package com.netease.yunxin.kit.corekit.report

import java.util.HashMap

fun HashMap<String, Any>.toALLReportItem(
    basicInfo: BasicInfo,
    moduleInfo: ModuleInfo,
    reportType: String
): HashMap<String, Any> {
    val report = HashMap<String, Any>()
    report.putAll(basicInfo.toReportItem())
    report.putAll(moduleInfo.toReportItem())
    // These keys are written after both putAll calls, so they override same-named entries.
    report["data"] = this;
    report["reportType"] = reportType
    report["platform"] = "Android"
    report["timeStamp"] = System.currentTimeMillis()
    return report
}
