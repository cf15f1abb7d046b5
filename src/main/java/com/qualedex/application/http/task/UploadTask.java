/*
 * GetUploadUrlTask requests an upload address for a given type. UploadImageTask sends a file to
 * whatever URL the caller supplies rather than a fixed endpoint. Both return the raw response
 * text.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 文件上传接口
 */
public interface UploadTask {

    class UploadImageTask extends BaseTask<String> {
        private String url;

        public UploadImageTask(String url, String filePath) {
            this.url = url;
            // Putting a File can throw FileNotFoundException. When that happens, the trace is
            // printed and construction still completes.
            try {
                mRequestParams.put("file", new File(filePath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public String parseResponse(String result) {
            return result;
        }

        @Override
        public String onCreateUrl() {
            return url;
        }
    }

    class GetUploadUrlTask extends BaseTask<String> {

        /**
         * The no-argument form defaults type to "img".
         */
        public GetUploadUrlTask() {
            mRequestParams.put("type", "img");
        }
        public GetUploadUrlTask(String type) {
            mRequestParams.put("type", type);
        }

        @Override
        public String parseResponse(String result) {
            return result;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/User/GetUploadUrl";
        }
    }
}
