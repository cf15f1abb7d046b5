package com.qualedex.myapplication.helper.concurrency;

public interface Command<T>{
	void start(CommandCallback<T> callback);
}
