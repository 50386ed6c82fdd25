/*
 * Subclasses add a data field; Gson fills code and msg into this base class.
 */
package com.netease.nim.uikit.rest.entity;

/**
 * The envelope of every backend answer: code 0 on success, otherwise a message.
 */
public class BaseBean {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }
}
