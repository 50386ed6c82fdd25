package com.netease.yunxin.kit.corekit

/**
 * Log settings an XKit service is initialised with.
 */
class XKitLogOptions
