/*
 * Asynchronous operation that reports its typed result through a callback.
 */
package com.qualedex.application.helper.concurrency;

public interface Command<T>{
	void start(CommandCallback<T> callback);
}
