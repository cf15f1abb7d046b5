/*
 * Builds the seller's personal center screen: a header with avatar, name and follow, browse and
 * bound-shop counters, a toolbar menu, and three four-column icon grids whose items open web
 * pages. On each resume it recounts locally browsed products and refetches seller info, which
 * fills the counters and the publish grid; a user-info broadcast refreshes the header. Tapping the
 * avatar asks for storage permissions and opens a media picker. The result is copied into app
 * storage and runs a three-step chain: fetch an upload URL, upload the file, then send the new
 * avatar URL to the server. The progress dialog stays open across that chain and is closed by the
 * last step or by a failure.
 */
package com.qualedex.myapplication.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.ucrop.UCrop;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.controller.AppDifferenceController;
import com.qualedex.myapplication.db.ProductDbHelper;
import com.qualedex.myapplication.helper.PathConfigruationHelper;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.SellerTask;
import com.qualedex.myapplication.http.task.UploadTask;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.http.task.WebPageTask;
import com.qualedex.myapplication.model.ItemsBean;
import com.qualedex.myapplication.model.SellerInfo;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.adapter.MoreAppAdapter;
import com.qualedex.myapplication.ui.base.BaseReceiverFragment;
import com.qualedex.myapplication.ui.follow.MyBrowseProductListActivity;
import com.qualedex.myapplication.ui.follow.MyFollowMerchantListActivity;
import com.qualedex.myapplication.ui.follow.MyFollowProductListActivity;
import com.qualedex.myapplication.ui.message.MessageManageActivity;
import com.qualedex.myapplication.ui.setting.PublishMoreActivity;
import com.qualedex.myapplication.ui.setting.SettingActivity;
import com.qualedex.myapplication.ui.user.MySettingActivity;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.widget.TitleCenterToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卖家中心
 */
public class PersonalCenterMJFragment extends BaseReceiverFragment implements View.OnClickListener {

    /**
     * Request code passed to the media picker; onActivityResult matches it to send the picked
     * image into the upload chain rather than the crop branch.
     */
    private static final int REQUEST_CODE_MODIFY_PHOTO = 123;

    private TitleCenterToolbar mToolbar;
    private TextView tvFollowProduct, tvFollowMerchant, tvBandNum, tvBrowseNum;
    private ImageView iv_headimg;
    private TextView tv_user_name, tv_user_type;
    /**
     * The publish grid starts empty and is filled from the seller-info response, the daifa grid
     * gets four fixed entries, and the more-app grid is built by AppDifferenceController.
     */
    private MoreAppAdapter mPublishAdapter, mDaifaAdapter, mMoreAppAdapter;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_personal_center_mj;
    }

    @Override
    protected void initLoad() {
        // Fills only the header from the cached user; the counters are left to onResume, which
        // runs the network request.
        updateView();
    }

    @Override
    protected List<String> broadcastFilter() {
        // Actions this fragment subscribes to; only the user-info action has a branch in
        // broadcastReceiver, so other delivered actions have no effect there.
        List<String> list = new ArrayList<>();
        list.add("com.qualedex.k3.user.info_change");
        list.add("com.qualedex.k3.product_follow_state_changed");
        return list;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.qualedex.k3.user.info_change":
                // Re-reads the user from the user manager so avatar, name and type label match the
                // changed profile.
                updateView();
                break;
        }
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        // The toolbar shows a logo image in place of a text title and carries the message and
        // setting menu entries.
        mToolbar.setImageTitle(R.drawable.logo3);
        mToolbar.inflateMenu(R.menu.menu_my_mj);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.nav_msg:
                        // Logs an analytics event before opening message management; the setting
                        // entry opens SettingActivity without one.
                        AnalyticsUtils.onEvent(getActivity(), "sellercentermsg");
                        Intent i2 = new Intent(getActivity(), MessageManageActivity.class);
                        startActivity(i2);
                        break;
                    case R.id.nav_setting:
                        Intent i3 = new Intent(getActivity(), SettingActivity.class);
                        startActivity(i3);
                        break;
                }
                // Returns false in both cases, so this listener does not report the click as
                // consumed.
                return false;
            }
        });

        tvFollowProduct = findViewById(R.id.tv_follow_product);
        tvFollowMerchant = findViewById(R.id.tv_follow_merchant);
        tvBandNum = findViewById(R.id.tv_band_num);
        tvBrowseNum = findViewById(R.id.tv_browse_num);
        iv_headimg = findViewById(R.id.iv_headimg);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_type = findViewById(R.id.tv_user_type);

        // This fragment is the one click listener for the header and section buttons; onClick
        // dispatches on the view id.
        findViewById(R.id.btn_myprofile).setOnClickListener(this);
        findViewById(R.id.iv_headimg).setOnClickListener(this);
        findViewById(R.id.ll_follow_product).setOnClickListener(this);
        findViewById(R.id.ll_follow_merchant).setOnClickListener(this);
        findViewById(R.id.ll_band).setOnClickListener(this);
        findViewById(R.id.ll_browse).setOnClickListener(this);

        findViewById(R.id.btn_daifa).setOnClickListener(this);
        findViewById(R.id.btn_publish).setOnClickListener(this);

        mDaifaAdapter = new MoreAppAdapter(getActivity());
        // Fixed daifa entries: each ItemsBean holds a label, an icon and the web page opened on
        // tap.
        mDaifaAdapter.addItem(new ItemsBean("订单中心", R.drawable.ic_my_df3, "https://app.shop.example/other/order/order_list.html"));
        mDaifaAdapter.addItem(new ItemsBean("导入订单", R.drawable.ic_my_df4, "https://app.shop.example/other/order/taobao_user.html"));
        mDaifaAdapter.addItem(new ItemsBean("发货单", R.drawable.ic_my_df2, "https://app.shop.example/other/order/dispatch_bill.html"));
        mDaifaAdapter.addItem(new ItemsBean("充值中心", R.drawable.ic_my_df1, "https://app.shop.example/other/order/voucher.html"));
        mDaifaAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's own list, so the URL opened is that of the
                // item drawn in the tapped cell.
                AppController.startOpenWebPage(getActivity(), mDaifaAdapter.getItem(position).getUrl());
            }
        });
        RecyclerView recyclerViewDaifa = findViewById(R.id.recyclerViewDaifa);
        recyclerViewDaifa.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with the enclosing page; setHasFixedSize tells
        // RecyclerView that adapter changes do not alter its own size.
        recyclerViewDaifa.setNestedScrollingEnabled(false);
        recyclerViewDaifa.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The decoration takes the same span count of 4 as the layout manager so spacing lines up
        // with the columns.
        recyclerViewDaifa.addItemDecoration(new GridItemDecoration(getActivity(), 4, 8, false));
        recyclerViewDaifa.setAdapter(mDaifaAdapter);

        mPublishAdapter = new MoreAppAdapter(getActivity());
        // Publish items open through WebPageTask via clickOpenWebPage, the same route the
        // bound-shop and daifa buttons use.
        mPublishAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickOpenWebPage(mPublishAdapter.getItem(position).getUrl());
            }
        });
        RecyclerView recyclerViewPublish = findViewById(R.id.recyclerViewPublish);
        recyclerViewPublish.setHasFixedSize(true);
        recyclerViewPublish.setNestedScrollingEnabled(false);
        recyclerViewPublish.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerViewPublish.addItemDecoration(new GridItemDecoration(getActivity(), 4, 8, false));
        recyclerViewPublish.setAdapter(mPublishAdapter);

        // The more-app list comes prebuilt from AppDifferenceController, so its items are not
        // defined in this fragment.
        mMoreAppAdapter = AppDifferenceController.createMoreAppAdapter(getContext());
        mMoreAppAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // These URLs open through startWebActivity, a different route from the other two
                // grids.
                AppController.startWebActivity(getActivity(), mMoreAppAdapter.getItem(position).getUrl());
            }
        });
        RecyclerView recyclerViewMoreApp = findViewById(R.id.recyclerViewMoreApp);
        recyclerViewMoreApp.setHasFixedSize(true);
        recyclerViewMoreApp.setNestedScrollingEnabled(false);
        recyclerViewMoreApp.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerViewMoreApp.addItemDecoration(new GridItemDecoration(getActivity(), 4, 8, false));
        recyclerViewMoreApp.setAdapter(mMoreAppAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The browse count is read from the local product database on every resume, so it reflects
        // browsing done in other screens.
        tvBrowseNum.setText("" + ProductDbHelper.getImpl().queryCount());
        // Refreshing seller info on each resume keeps the follow counts current after returning
        // from the follow list screens.
        httpRequestSellerInfo();
    }

    private void updateView() {
        User user = K3Application.getInstance().getUserManager().getUser();
        // With no logged-in user the header keeps its layout defaults; the name view is made
        // visible only once a name is set.
        if (user != null) {
            ImageLoader.load(getActivity(), iv_headimg, user.getAvatar());
            tv_user_name.setVisibility(View.VISIBLE);
            tv_user_name.setText(user.getUsername());
            // The type label is a fixed online-seller string, not a field of the user.
            tv_user_type.setText("网销卖家");
        }
    }

    /**
     * Reloads only the avatar; it runs after the server confirms the change, when the cached user
     * already holds the image set during upload.
     */
    private void updateAvatar() {
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user != null) {
            ImageLoader.load(getActivity(), iv_headimg, user.getAvatar());
        }
    }

    /**
     * Fetches seller info with a progress dialog shown from onStart to onFinish; the callbacks
     * write to this fragment's views.
     */
    private void httpRequestSellerInfo() {
        SellerTask.SellerInfoTask task = new SellerTask.SellerInfoTask();
        task.setCallback(new HttpResponseHandler<SellerInfo>() {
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
            public void onSuccess(SellerInfo result) {
                // A response without items is ignored entirely, so the counters also keep their
                // previous values in that case.
                if (result.getItems() == null) {
                    return;
                }
                // Replaces the publish grid contents with the server's item list.
                mPublishAdapter.setList(result.getItems());
                tvFollowMerchant.setText(result.getFollowing_supplier_num() + "");
                tvFollowProduct.setText(result.getFollowing_product_num() + "");
                tvBandNum.setText(result.getOauth_shop_num() + "");
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToast(message);
            }
        });
        task.sendPost(PersonalCenterMJFragment.this);
    }

    /**
     * First step of the avatar chain: asks the server for an upload URL and passes it, with the
     * local file path, to httpRequestUploadImg.
     */
    private void httpRequestGetUploadImgUrl(String imgFile) {
        final UploadTask.GetUploadUrlTask task = new UploadTask.GetUploadUrlTask();
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            // onFinish does not dismiss the dialog, so it stays up while success goes on into the
            // upload; only onFailure closes it here.
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                httpRequestUploadImg(result, imgFile);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
        task.sendPost(PersonalCenterMJFragment.this);
    }

    private void httpRequestUploadImg(String url, String imgFile) {
        // Second step: posts the image file to the URL returned by step one.
        final UploadTask.UploadImageTask task = new UploadTask.UploadImageTask(url, imgFile);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // The upload result is parsed from the body given to this callback: an error field of
            // 0 means accepted, with img and url carrying the new avatar values; onSuccess below
            // does nothing.
            @Override
            public void onFailureResponseBody(int statusCode, String responseBody) {
                super.onFailureResponseBody(statusCode, responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    if (jsonObject.optInt("error") == 0) {
                        String img = jsonObject.optString("img");
                        String url = jsonObject.optString("url");
                        // Stores img on the cached user before the server confirms it, so
                        // updateAvatar later shows it; url is what the modify request sends.
                        K3Application.getInstance().getUserManager().getUser().setAvatar(img);
                        httpRequestModifyAvatar(url);
                    } else {
                        // A non-zero error, or a body that is not valid JSON, ends the chain here
                        // with the same upload-failed toast, and the dialog is closed since no
                        // further request follows.
                        dismissProgressDialog();
                        showToast("上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    showToast("上传失败");
                }
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // A network failure only closes the dialog; unlike the other requests, no message
                // is shown.
                dismissProgressDialog();
            }
        });
        task.sendPost(PersonalCenterMJFragment.this);
    }

    /**
     * Final step: sends the uploaded image URL as the user's new avatar; its onFinish closes the
     * dialog left open by the earlier steps.
     */
    private void httpRequestModifyAvatar(String url) {
        UserTask.UserModifyAvatarTask task = new UserTask.UserModifyAvatarTask(url);
        task.setCallback(new HttpResponseHandler<String>() {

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
            public void onSuccess(String result) {
                showToast("头像修改成功");
                // Redraws the header image from the cached user, whose avatar was set in the
                // upload step.
                updateAvatar();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToast(message);
            }

        });
        task.sendPost(this);
    }

    @Override
    public void onClick(View view) {
        // Each case is a braced block so local intent names can repeat; btn_daifa breaks inside
        // its block, which leaves the switch in the same way.
        switch (view.getId()) {
            case R.id.btn_setting: {
                Intent i1 = new Intent(getActivity(), SettingActivity.class);
                startActivity(i1);
            }
            break;
            case R.id.btn_myprofile: {
                Intent i2 = new Intent(getActivity(), MySettingActivity.class);
                startActivity(i2);
            }
            break;
            case R.id.iv_headimg: {
                // 点击统计
                AnalyticsUtils.onEvent(getActivity(), "logo");

                // Both storage permissions must be granted before the picker opens; on denial only
                // a toast is shown and nothing is picked.
                checkRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new LaraFragment.PermissionCheckCallback() {
                    @Override
                    public void onPermissionsGranted(String[] permissions) {
                        // Passing this fragment makes the result arrive in onActivityResult below
                        // under REQUEST_CODE_MODIFY_PHOTO.
                        AppController.startPickMediaActivity(PersonalCenterMJFragment.this, 1, REQUEST_CODE_MODIFY_PHOTO);
                    }

                    @Override
                    public void onPermissionDenied(String[] permissions) {
                        showToast("缺少相册读取权限");
                    }
                });
            }
            break;
            case R.id.ll_follow_product: {
                Intent i3 = new Intent(getActivity(), MyFollowProductListActivity.class);
                startActivity(i3);
            }
            break;
            case R.id.ll_follow_merchant: {
                Intent i3 = new Intent(getActivity(), MyFollowMerchantListActivity.class);
                startActivity(i3);
            }
            break;
            case R.id.ll_band: {
                // The bound-shop counter and the daifa button open fixed server pages from
                // HttpClientApi through WebPageTask.
                clickOpenWebPage(HttpClientApi.URL_USER_AuthList);
            }
            break;
            case R.id.ll_browse: {
                Intent i3 = new Intent(getActivity(), MyBrowseProductListActivity.class);
                startActivity(i3);
            }
            break;
            case R.id.btn_publish: {
                 Intent intent = new Intent(getActivity(), PublishMoreActivity.class);
                 startActivity(intent);
            }
            break;
            case R.id.btn_daifa: {
                clickOpenWebPage(HttpClientApi.URL_WEB_OrderList);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shared route for web pages: WebPageTask takes the URL and opens it in a web view from the
     * host activity.
     */
    private void clickOpenWebPage(String url) {
        WebPageTask task = new WebPageTask();
        task.setHttpUrl(url);
        task.sendWebView(getActivity());
    }

    /**
     * Nothing to do here; loading happens in initLoad and onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Two results are handled, a picked image under REQUEST_CODE_MODIFY_PHOTO and a cropped
        // image under UCrop.REQUEST_CROP, and both end in httpRequestGetUploadImgUrl.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MODIFY_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                List<Uri> uriList = MediaPicker.obtainResult(data);
                // A null result list ends handling without an upload.
                if (uriList == null) {
                    return;
                }

                // Only the first picked Uri is used.
                Uri uri = uriList.get(0);
                // The picked Uri may point outside the app, so the image is copied into an
                // app-specific png file and that file's path is what gets uploaded.
                String destinationPath = PathConfigruationHelper.getFilePathOfExternal(getActivity(), "temp", "IMAGE", "png");

                MediaHelper.copyPublicDirToPackageDir(getActivity(), uri, new File(destinationPath));
                httpRequestGetUploadImgUrl(destinationPath);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = UCrop.getOutput(data);
                // The crop output is the file Uri set in startCrop, so its path names the local
                // file to upload.
                httpRequestGetUploadImgUrl(uri.getPath());
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // Crop errors are only logged; no upload starts.
                Logger.d(TAG, UCrop.getError(data));
            }
        }
    }

    /**
     * Opens a square crop with a circular dimmed overlay and no grid, frame or bottom controls,
     * writing to pickup.jpg in the temp module directory; starting it with this fragment sends the
     * result to the UCrop.REQUEST_CROP branch above.
     */
    protected void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(UIUtils.getColor(R.color.common_theme));
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);

        String destinationPath = PathConfigruationHelper.getFilePathToSD(getActivity(), PathConfigruationHelper.Module.temp, "pickup.jpg");
        UCrop of = UCrop.of(uri, Uri.fromFile(new File(destinationPath)));
        of.withOptions(options);
        of.withAspectRatio(1, 1);
        of.start(getActivity(), this);
    }
}
