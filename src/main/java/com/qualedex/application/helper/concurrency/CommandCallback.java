/*
 * Receives either a command's typed result or its error message.
 */
package com.qualedex.application.helper.concurrency;

public interface CommandCallback<T> {
	void onResult(T data);

	void onError(String message);
}
