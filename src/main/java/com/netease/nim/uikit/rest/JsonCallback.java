/*
 * ApiRequest calls parse on a background thread and then calls onResponse or onError on the main
 * thread. Subclasses implement onResponse and may override onError, which does nothing by default.
 */
package com.netease.nim.uikit.rest;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;

/**
 * Receives a request's JSON answer parsed into T, the subclass's type argument.
 */
public abstract class JsonCallback<T> {

    public abstract void onResponse(T response);

    /**
     * A failed call, an answer that is not 2xx, or a body that is not T's JSON.
     */
    public void onError(Call call, Exception e, int id) {
    }

    public T parse(String json) {
        // Works only for a direct subclass that fixes T, such as new
        // JsonCallback<AgreementBean>(){}. For any other subclass the cast or the array index
        // fails.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return new Gson().fromJson(json, type.getActualTypeArguments()[0]);
    }
}
