package com.qualedex.myapplication.http.base;

public interface BaseResponseParser<T> {

    public T parseResponse(String responseBody);
}
