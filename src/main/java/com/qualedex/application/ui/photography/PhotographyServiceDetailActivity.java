/*
 * Shows one photography service. The service id from the launching intent drives a detail request,
 * and its result fills the name and price labels and loads a description page into the WebView. A
 * photographer passed in the intent is optional; it supplies the avatar and the phone and QQ
 * targets. Without it, a second request keyed by the service's uid loads the photographer once the
 * detail has arrived. mPhotography and mPhotographyService are shared by the click handlers, both
 * request callbacks and updateUI, and the WebView follows the screen's resume, pause and destroy.
 */
package com.qualedex.application.ui.photography;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.application.R;
import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.PhotographyTask;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.model.Photography;
import com.qualedex.application.model.PhotographyService;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.webview.ProgressWebView;
import com.qualedex.application.util.K3Utils;

public class PhotographyServiceDetailActivity extends BaseActivity {

    /**
     * Intent key for an optional serialized photographer.
     */
    public static final String EXTRA_PHOTOGRAPHY = "photography";
    /**
     * Intent key for the service id that httpRequestDetail sends.
     */
    public static final String EXTRA_PHOTOGRAPHY_SERVICE_ID = "PHOTOGRAPHY_SERVICE_ID";

    private ProgressWebView mWebView;
    private CircleImageView iv_logo_circle;
    private TextView tv_service_name;
    private TextView tv_service_money;

    /**
     * Set by the detail callback; updateUI and httpRequestPhotographer read it, so both run only
     * after that callback.
     */
    private PhotographyService mPhotographyService;
    private String mPhotographyServiceId;
    private Photography mPhotography;

    @Override
    protected int onBindLayoutResId() {
        // Returns 0 because initView sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void initData() {
        // May be null when the screen is opened with only a service id. The detail request then
        // loads the photographer through httpRequestPhotographer.
        mPhotography = (Photography) getIntent().getSerializableExtra(EXTRA_PHOTOGRAPHY);
        mPhotographyServiceId = getIntent().getStringExtra(EXTRA_PHOTOGRAPHY_SERVICE_ID);
    }

    @Override
    protected void initView() {
        setActionBarTitle("摄影服务");
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_photography_service);

        mWebView = findViewById(R.id.webView);
        // Routes link navigation through mClient, so every followed URL is rewritten before it
        // loads.
        mWebView.setWebViewClient(mClient);

        iv_logo_circle = findViewById(R.id.iv_logo_circle);
        tv_service_name = findViewById(R.id.tv_service_name);
        tv_service_money = findViewById(R.id.tv_service_money);

        // The phone and QQ handlers read mPhotography when clicked, so they see a photographer
        // that httpRequestPhotographer loads later.
        findViewById(R.id.iv_contact_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotography == null) {
                    return;
                }
                ContextUtils.callSystemActionDial(getActivity(), mPhotography.getPhone());
            }
        });
        findViewById(R.id.iv_contact_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotography == null) {
                    return;
                }
                K3Utils.startQQ(getActivity(), mPhotography.getQq());
            }
        });

        // Without a passed-in photographer, the avatar is filled in later by httpRequestPhotographer's
        // success callback.
        if (mPhotography != null) {
            RequestOptions options = new RequestOptions();
            // Caches on disk, and shows the default drawable both while loading and when loading
            // fails.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.placeholder(R.drawable.global_default);
            options.error(R.drawable.global_default);
            Glide.with(this).load(mPhotography.getAvatar()).apply(options).into(iv_logo_circle);
        }
    }

    @Override
    protected void initLoad() {
        // Only the detail request starts here, because the photographer request needs its result.
        httpRequestDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the call once onDestroy has nulled the field.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Stops scripts, blanks the page and detaches both clients before destroy, so no page
        // callbacks reach this activity afterwards. Nulling the field makes the resume and pause
        // guards skip it.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.setVisibility(View.GONE);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Mostly logs page events; shouldOverrideUrlLoading is the one override that changes
     * behaviour.
     */
    private WebViewClient mClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.d(TAG, "onLoadResource url=" + url);
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d(TAG, "shouldOverrideUrlLoading url=" + url);
            // Loads the rewritten URL in this same WebView; returning true stops the WebView from
            // also loading the original URL.
            view.loadUrl(HttpRequestClient.rewriteUrl(url));
            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.d(TAG, "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.d(TAG, "onPageFinished");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Errors are only logged, and the page is left as the WebView shows it.
            Logger.d(TAG, "onReceivedError");
        }
    };

    private void httpRequestDetail() {
        // The id comes straight from the intent extra read in initData.
        PhotographyTask.PhotographyServiceDetailTask task = new PhotographyTask.PhotographyServiceDetailTask(mPhotographyServiceId);
        task.setCallback(new HttpResponseHandler<PhotographyService>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(PhotographyService result) {
                // Stored before both calls below, which read it.
                mPhotographyService = result;
                if (mPhotography == null) {
                    // Started only when no photographer came in the intent; its result arrives
                    // after updateUI has already run.
                    httpRequestPhotographer();
                }
                updateUI();
            }
        });
        task.sendPost(this);
    }

    // 未传入摄影师信息时，按服务的 uid 加载摄影师信息
    private void httpRequestPhotographer() {
        // Keyed by the loaded service's uid, so this request can only run after the detail request
        // succeeds.
        PhotographyTask.PhotographyDetailTask task = new PhotographyTask.PhotographyDetailTask(mPhotographyService.getUid());
        task.setCallback(new HttpResponseHandler<Photography>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(Photography result) {
                // Stored so the phone and QQ handlers use this photographer on their next click.
                mPhotography = result;
                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.placeholder(R.drawable.global_default);
                options.error(R.drawable.global_default);
                Glide.with((Activity) getActivity()).load(mPhotography.getAvatar()).apply(options).into(iv_logo_circle);
            }
        });
        task.sendPost(this);
    }

    private void updateUI() {
        WebPageTask task = new WebPageTask();
        task.setHttpUrl(HttpClientApi.URL_PHOTOGRAPHY_ProductDescription);
        // The description page is addressed by the service's id as an "id" parameter, then
        // rewritten like every other URL this WebView loads.
        task.setParam("id", mPhotographyService.getId());
        mWebView.loadUrl(HttpRequestClient.rewriteUrl(task.getRequestUrl()));

        // Example: brand "A" and article number "B1" show as "A&B1".
        tv_service_name.setText(mPhotographyService.getBrand() + "&" + mPhotographyService.getArticle_number());
        // A price of exactly "0" shows a negotiable-price label instead of an amount; any other
        // value, such as "199", is shown as "￥199" through the price spannable.
        if (mPhotographyService.getPrice().equals("0")) {
            tv_service_money.setText("面议");
        } else {
            tv_service_money.setText(K3Utils.getProductPriceSpannable("￥" + mPhotographyService.getPrice()));
        }
    }
}
