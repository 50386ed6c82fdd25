package com.netease.yunxin.kit.corekit

import com.netease.yunxin.kit.corekit.startup.Initializer

/**
 * Interface of XKit Service
 */
interface XKitService : Initializer<XKitService> {

    /**
     * get service name
     */
    fun getServiceName(): String

    /**
     * get service version name
     */
    fun getVersionName(): String

    /**
     * get appKey
     */
    fun getAppKey(): String?

    /**
     * method call for this service
     * @param method, method name
     * @param params, params
     * @return result
     */
    fun onMethodCall(method: String, params: Map<String, Any?>?): Any?

}
