/*
 * Collects free-text feedback plus an optional contact number and posts them to the server as a
 * CommonTask.FeedbackTask. initView wires the submit button to this activity's onClick, and
 * clickSubmit checks the text and sends the request. The callback shows a progress dialog around
 * the request, shows the server's error message on failure, and closes the screen after a success
 * toast.
 */
package com.qualedex.application.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.ui.base.BaseActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_content;
    private EditText et_mobile;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setActionBarTitle("意见反馈");

        et_content = (EditText) findViewById(R.id.et_content);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                clickSubmit();
                break;
        }
    }

    /**
     * Only the feedback text is checked here. The mobile field is sent exactly as typed, so an
     * empty string goes out when it is left blank.
     */
    private void clickSubmit() {
        String content = et_content.getText().toString();
        String mobile = et_mobile.getText().toString();

        if (TextUtils.isEmpty(content)) {
            showToast("请输入您的建议");
            return;
        }
        CommonTask.FeedbackTask task = new CommonTask.FeedbackTask(content, mobile);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed in onFinish, not in onSuccess or onFailure, so it is
                // closed by the callback that pairs with onStart showing it.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String errMessage) {
                showToast(errMessage);
            }

            @Override
            public void onSuccess(String responseBean) {
                showToast("提交成功，感谢您的反馈");
                // The screen closes only after a success. On failure the typed text stays in place
                // for another try.
                finish();
            }
        });
        task.sendPost(this);
    }
}
