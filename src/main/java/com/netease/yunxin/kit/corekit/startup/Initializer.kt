package com.netease.yunxin.kit.corekit.startup

/**
 * A component that is set up at start and gives a T.
 */
interface Initializer<T>
