/*
 * A request task that posts an id and an images value to a record endpoint and returns the raw
 * response text, following the same BaseTask pattern as the user tasks.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;

/**
 * 提交微信记录
 */
public class WeixinRecordTask extends BaseTask<String> {

	public WeixinRecordTask(String id, String images) {
		super();
		mRequestParams.put("id", id);
		mRequestParams.put("images", images);
	}

	@Override
	public String parseResponse(String data) {
		return data;
	}
	
	@Override
	public String onCreateUrl() {
		return "https://api.shop.example/android/Weixin/WeixinRecord";
	}
}
