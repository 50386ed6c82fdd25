/*
 * Callback contract whose onResult receives a ResultInfo that carries type T.
 */
package com.netease.yunxin.kit.corekit.model

interface ResultObserver<T> {
    fun onResult(result: ResultInfo<T>)
}
