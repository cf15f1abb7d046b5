/*
 * Shows one news article. initData reads the article id from the launching intent, and initLoad
 * posts a detail request with that id. On success the title, date, source and category fill their
 * text views, and the HTML body is rendered into tv_content with remote images and tappable links.
 * A progress dialog spans the request, and a failure shows the message as a toast.
 */
package com.qualedex.application.ui.information;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.InformationTask;
import com.qualedex.application.model.Information;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.widget.URLImageGetter;

public class InformationDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers must put the article id as a String.
     */
    public static final String EXTRA_INFORMATION_ID = "information_id";

    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_from;
    private TextView tv_category;
    private TextView tv_content;

    private String mInformationId;

    @Override
    protected void initData() {
        // getStringExtra yields null when the extra is absent, and that null is passed to the
        // detail task unchanged.
        mInformationId = getIntent().getStringExtra(EXTRA_INFORMATION_ID);
    }

    @Override
    protected void initView() {
        setActionBarTitle("资讯正文");
        setContentView(R.layout.activity_information_detail);
        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(R.id.tv_date);
        tv_from = findViewById(R.id.tv_from);
        tv_category = findViewById(R.id.tv_category);

        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initLoad() {
        InformationTask.InformationDetailTask task = new InformationTask.InformationDetailTask(mInformationId);
        task.setCallback(new HttpResponseHandler<Information>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(Information o) {
                tv_title.setText(o.getTitle());
                // Each label gets a Chinese prefix: "updated" before the date, "source:" before
                // the origin and "category:" before the category.
                tv_date.setText("更新" + o.getCreate_time());
                tv_from.setText("来源：" + o.getFrom());
                tv_category.setText("分类：" + o.getCategory());

                // The image getter loads the <img> sources for tv_content, and LinkMovementMethod
                // makes links in the rendered HTML respond to taps.
                URLImageGetter mUrlImageGetter = new URLImageGetter(getActivity(), tv_content);
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setText(Html.fromHtml(o.getDetail(), mUrlImageGetter, null));
            }
        });
        task.sendPost(this);
    }
}
