/*
 * Converts a raw response body string into a typed result.
 */
package com.qualedex.application.http.base;

public interface BaseResponseParser<T> {

    public T parseResponse(String responseBody);
}
