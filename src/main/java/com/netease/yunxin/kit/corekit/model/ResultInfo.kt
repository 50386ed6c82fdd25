package com.netease.yunxin.kit.corekit.model

/**
 * The outcome of a call: its value, when there is one.
 */
class ResultInfo<T>(val value: T? = null)
