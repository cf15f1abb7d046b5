/*
 * Defines the home notice request, which returns the raw body, and the message list request, which
 * parses the whole body as an array of AppMessage into a Group.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.AppMessage;
import com.qualedex.application.model.Group;
import com.qualedex.component.utils.JSONUtils;

/**
 * 消息中心
 */
public interface NoticeTask {

    /**
     * 首页公告
     */
    class HomeNotice extends BaseTask<String> {

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Utils/notice";
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

    /**
     * 消息
     */
    class MessageListTask extends BaseTask<Group<AppMessage>> {

        public MessageListTask() {
            // lastTime is the current time in milliseconds since the epoch, taken when the task is
            // constructed, not when it is sent.
            mRequestParams.put("lastTime", System.currentTimeMillis());
        }

        @Override
        public Group<AppMessage> parseResponse(String response) {
            Group<AppMessage> group = new Group<>();
            // The body itself is the array, so no total is set and the Group's size stays at its
            // default.
            group.setList(JSONUtils.parseArray(response, AppMessage.class));
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/NoticeList";
        }
    }

}
