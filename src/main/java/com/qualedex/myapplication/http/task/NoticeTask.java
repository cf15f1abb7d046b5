/*
 * MessageListTask sends the current time as lastTime and parses the body as a bare JSON array of
 * Message into a Group. HomeNotice sends no parameters and returns the body text unchanged.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Message;

public interface NoticeTask {

    /**
     * 站内信列表
     */
    class MessageListTask extends BaseTask<Group<Message>> {
        public MessageListTask() {
            // The millisecond timestamp is taken at construction, not when the request runs, so a
            // task built early and run later sends the older time.
            mRequestParams.put("lastTime", System.currentTimeMillis());
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_Notice_List;
        }

        @Override
        public Group<Message> parseResponse(String response) {
            Group<Message> group = new Group<>();
            // The body is a top-level array with no total field, so the group's total size is
            // never set here.
            group.setList(JSONUtils.parseArray(response, Message.class));
            return group;
        }
    }


    /**
     * 首页通知
     */
    class HomeNotice extends BaseTask<String> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_Utils_notice;
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }

    }

}
