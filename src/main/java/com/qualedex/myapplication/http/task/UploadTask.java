/*
 * Two upload tasks: GetUploadUrlTask asks for an address by media type, and UploadImageTask puts a
 * local file for an address the caller passes in. Both return the response body unparsed.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;

import java.io.File;
import java.io.FileNotFoundException;

public interface UploadTask {

    /**
     * 获取上传地址
     */
    class GetUploadUrlTask extends BaseTask<String> {

        public GetUploadUrlTask() {
            // The no-argument form defaults the type to "img", the same as the String constructor
            // given "img".
            mRequestParams.put("type", "img");

        }

        /**
         * 获取上传地址
         *
         * @param type img--图片, audio-语音, video-视频
         */
        public GetUploadUrlTask(String type) {
            mRequestParams.put("type", type);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_GetUploadUrl;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 上传图片接口
     */
    class UploadImageTask extends BaseTask<String> {
        private String url;

        /**
         * The target address comes from the caller, not from HttpClientApi, and onCreateUrl
         * returns it exactly as passed.
         */
        public UploadImageTask(String url, String filePath) {
            this.url = url;
            try {
                File file = new File(filePath);
                // If putting the File throws FileNotFoundException, the exception is only printed
                // and the task is still built, just without a "file" parameter.
                mRequestParams.put("file", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public String onCreateUrl() {
            return url;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }
}
