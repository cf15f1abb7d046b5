/*
 * Shows the merchant's personal center: it fetches the supplier record on every resume and on each
 * user-info-change broadcast, fills the header, counters and tag cloud from it, and routes taps to
 * activities, web pages or a follow-type chooser. Tapping the logo starts an avatar change that
 * runs as a chain: storage permission check, media picker, copy of the picked image into a temp
 * file, a request for an upload URL, the upload, then a request that sets the avatar, after which
 * the logo is reloaded from the locally updated user. The progress dialog is shown by each
 * request's onStart and stays up across the chain until a failure path or the last request's
 * onFinish closes it.
 */
package com.qualedex.myapplication.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.ucrop.UCrop;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.helper.PathConfigruationHelper;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.SupplierTask;
import com.qualedex.myapplication.http.task.UploadTask;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.http.task.WebPageTask;
import com.qualedex.myapplication.model.SupplierInfo;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseReceiverFragment;
import com.qualedex.myapplication.ui.dialog.ActionSheetDialog;
import com.qualedex.myapplication.ui.follow.MyFollowMerchantListActivity;
import com.qualedex.myapplication.ui.follow.MyFollowProductListActivity;
import com.qualedex.myapplication.ui.manage.ActiveSellerActivity;
import com.qualedex.myapplication.ui.merchant.MerchantProfileActivity;
import com.qualedex.myapplication.ui.setting.SettingActivity;
import com.qualedex.myapplication.ui.user.BindMobileActivity;
import com.qualedex.myapplication.ui.user.MyProfileActivity;
import com.qualedex.myapplication.view.TagCloudView;
import com.qualedex.myapplication.widget.TitleCenterToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户个人中心-商家
 */
public class PersonalCenterCJFragment extends BaseReceiverFragment implements View.OnClickListener {
    /**
     * Request code passed to the media picker; onActivityResult matches on it to tell a picked
     * avatar image apart from a crop result.
     */
    private static final int REQUEST_CODE_MODIFY_PHOTO = 123;

    private TitleCenterToolbar mToolbar;

    // 个人信息
    private ImageView iv_merchant_logo;
    private ImageView rb_merchant_level;
    private TextView tv_merchant_name;
    private TextView tv_merchant_phone;
    private TextView tv_merchant_qq;
    private TextView tv_merchant_address;
    private TagCloudView tg_list;
    // 关注数量
    private TextView tv_follow_num;
    // 代发数量
    private TextView tv_daifa_num;
    /**
     * Count of sellers shown on the layout_active entry, filled from getSellerNum.
     */
    private TextView tv_active_num;
    // 发布商品数量
    private TextView tv_publish_product_num;

    /**
     * Kept as a field so updateUI can switch its label between binding and rebinding depending on
     * whether the user's mobile is verified.
     */
    private TextView btn_bandmobile;

    @Override
    protected List<String> broadcastFilter() {
        List<String> broadcastActions = new ArrayList<>();
        broadcastActions.add("com.qualedex.k3.user.info_change");
        return broadcastActions;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.qualedex.k3.user.info_change": {
                httpRequestMerchantDetail();
            }
            break;
        }
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_personal_center_cj;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setImageTitle(R.drawable.logo3);

        iv_merchant_logo = findViewById(R.id.iv_merchant_logo);
        rb_merchant_level = findViewById(R.id.rb_merchant_level);
        tv_merchant_name = findViewById(R.id.tv_merchant_name);
        tg_list = findViewById(R.id.tg_list);
        tv_merchant_phone = findViewById(R.id.tv_merchant_phone);
        tv_merchant_qq = findViewById(R.id.tv_merchant_qq);
        tv_merchant_address = findViewById(R.id.tv_merchant_address);
        findViewById(R.id.ll_profile).setOnClickListener(this);
        findViewById(R.id.iv_merchant_logo).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_product).setOnClickListener(this);
        findViewById(R.id.btn_order_adv).setOnClickListener(this);
        findViewById(R.id.btn_setting_adv).setOnClickListener(this);
        findViewById(R.id.btn_coupon).setOnClickListener(this);
        findViewById(R.id.btn_follow).setOnClickListener(this);
        findViewById(R.id.btn_active_manage).setOnClickListener(this);
        tv_daifa_num = findViewById(R.id.tv_daifa_num);
        tv_publish_product_num = findViewById(R.id.tv_publish_product_num);
        tv_active_num = findViewById(R.id.tv_active_num);
        tv_follow_num = findViewById(R.id.tv_follow_num);
        btn_bandmobile = findViewById(R.id.btn_bandmobile);
        findViewById(R.id.layout_daifa).setOnClickListener(this);
        findViewById(R.id.layout_active).setOnClickListener(this);
        findViewById(R.id.layout_publish_product).setOnClickListener(this);
        findViewById(R.id.layout_follow).setOnClickListener(this);
        findViewById(R.id.btn_modify_password).setOnClickListener(this);
        findViewById(R.id.btn_bandmobile).setOnClickListener(this);
        findViewById(R.id.btn_myprofile).setOnClickListener(this);
        findViewById(R.id.btn_setting).setOnClickListener(this);
        findViewById(R.id.btn_message).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {
        
    }

    @Override
    public void onResume() {
        super.onResume();
        httpRequestMerchantDetail();
    }

    /**
     * 获取商家信息
     */
    private void httpRequestMerchantDetail() {
        // Posts the supplier-info request with this fragment as owner; the callback shows the
        // progress dialog for its duration and passes a non-null result to updateUI, while a null
        // result leaves the current views unchanged.
        SupplierTask.SupplierInfoTask task = new SupplierTask.SupplierInfoTask();
        task.setCallback(new HttpResponseHandler<SupplierInfo>() {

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
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(SupplierInfo result) {
                if (result == null) {
                    return;
                }
                updateUI(result);
            }
        });
        // The request is bound to this fragment when it is sent.
        task.sendPost(PersonalCenterCJFragment.this);
    }

    /**
     * First step of the upload chain, started from onActivityResult with the path of the local
     * image file to send.
     */
    private void httpRequestGetUploadImgUrl(final String imageFile) {
        UploadTask.GetUploadUrlTask task = new UploadTask.GetUploadUrlTask();
        task.setCallback(new HttpResponseHandler<String>() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                // Unlike the other requests, onFinish does not dismiss the dialog here, so it
                // stays visible while the chain moves on to the upload; only the failure path
                // below closes it at this step.
                super.onFinish();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissProgressDialog();
                showToast(message);
            }

            @Override
            public void onSuccess(final String uploadUrl) {
                // The returned URL is the upload target; imageFile is carried over from the outer
                // call unchanged.
                httpRequestUploadImg(uploadUrl, imageFile);
            }
        });
        task.sendPost(PersonalCenterCJFragment.this);
    }

    /**
     * Second step of the chain: sends the image at imagePath to uploadUrl and reads the server's
     * reply to decide whether to go on to the avatar change.
     */
    private void httpRequestUploadImg(String uploadUrl, String imagePath) {
        UploadTask.UploadImageTask task = new UploadTask.UploadImageTask(uploadUrl, imagePath);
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

            // The upload's outcome is parsed from the response body delivered here: an "error"
            // field of 0 goes on with the chain, any other value or a body that is not valid JSON
            // closes the dialog and shows an upload-failed toast.
            @Override
            public void onFailureResponseBody(int errorCode, String responseString) {
                super.onFailureResponseBody(errorCode, responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // optInt yields 0 when the key is missing, so a JSON body without an "error"
                    // field is treated like error 0.
                    int error = jsonObject.optInt("error");
                    if (error == 0) {
                        String img = jsonObject.optString("img");
                        String url = jsonObject.optString("url");
                        // The local user gets the "img" value before the server is told;
                        // updateAvatar later loads the logo from this stored value, not from the
                        // "url" sent below.
                        K3Application.getInstance().getUserManager().getUser().setAvatar(img);

                        // Third step: the "url" value from the upload reply becomes the new avatar
                        // on the server.
                        httpRequestModifyAvatar(url);
                    } else {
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
            public void onFailure(int errorCode, String message) {
            }

            @Override
            public void onSuccess(String result) {

            }
        });
        task.sendPost(PersonalCenterCJFragment.this);
    }

    /**
     * Last step of the chain; its onFinish is the point where the dialog kept up by the earlier
     * steps is closed on the success path.
     */
    private void httpRequestModifyAvatar(String avatarUrl) {
        UserTask.UserModifyAvatarTask task = new UserTask.UserModifyAvatarTask(avatarUrl);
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
                // Reloads the logo from the user record that was updated when the upload reply
                // arrived.
                updateAvatar();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }
        });
        task.sendPost(PersonalCenterCJFragment.this);
    }

    /**
     * Fills every header view and counter from one supplier record; called after each successful
     * detail request.
     */
    private void updateUI(SupplierInfo result) {
        ImageLoader.load(getActivity(), iv_merchant_logo, result.getAvatar(), R.drawable.global_default);
        ImageLoader.load(getActivity(), rb_merchant_level, result.getLevel_pic());
        tv_merchant_name.setText(result.getTitle());
        tv_merchant_phone.setText("电话：" + result.getPhone());
        tv_merchant_qq.setText("QQ：" + result.getQq());
        tv_merchant_address.setText("地址：" + result.getAddress());
        tg_list.setMyMerchantTagList(result.getList_tags());

        // A count equal to the string "0" is shown as "--"; any other value is shown as it is, for
        // example "12" shows "12" and "0" shows "--". The same rule applies to all four counters
        // below.
        if (TextUtils.equals(result.getDaifaNum(), "0")) {
            tv_daifa_num.setText("--");
        } else {
            tv_daifa_num.setText(result.getDaifaNum());
        }

        if (TextUtils.equals(result.getProductNum(), "0")) {
            tv_publish_product_num.setText("--");
        } else {
            tv_publish_product_num.setText(result.getProductNum());
        }

        if (TextUtils.equals(result.getSellerNum(), "0")) {
            tv_active_num.setText("--");
        } else {
            tv_active_num.setText(result.getSellerNum());
        }

        if (TextUtils.equals(result.getFollowNum(), "0")) {
            tv_follow_num.setText("--");
        } else {
            tv_follow_num.setText(result.getFollowNum());
        }
        // The bind button's label comes from the locally stored user, not from the supplier record
        // just loaded, so it reflects whatever the user manager currently holds.
        if (K3Application.getInstance().getUserManager().getUser().isMobileVerified()) {
            btn_bandmobile.setText("换绑手机");
        } else {
            btn_bandmobile.setText("绑定手机");
        }
    }

    /**
     * Loads the logo from the stored user avatar without a fallback image, unlike updateUI which
     * passes a default drawable.
     */
    private void updateAvatar() {
        User user = K3Application.getInstance().getUserManager().getUser();
        ImageLoader.load(getActivity(), iv_merchant_logo, user.getAvatar());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_profile: {
                Intent intent = new Intent(getActivity(), MerchantProfileActivity.class);
                // The profile screen is opened for the logged-in user's own id, passed under the
                // "id" extra.
                intent.putExtra("id", K3Application.getInstance().getUserManager().getUser().getUser_id());
                getActivity().startActivity(intent);
            }
            break;

            case R.id.btn_coupon:
                clickOpenWebPage(HttpClientApi.URL_Advert_Coupon);
                break;

            case R.id.btn_order_adv:
                clickOpenWebPage(HttpClientApi.URL_Advert_Order);
                break;

            case R.id.btn_setting_adv:
                clickOpenWebPage(HttpClientApi.URL_Advert_ItemList);
                break;

            case R.id.btn_active_manage:
                clickOpenWebPage(HttpClientApi.URL_Advert_Activity);
                break;

            case R.id.layout_daifa:
                clickOpenWebPage(HttpClientApi.URL_USER_OrderNotice);
                break;

            case R.id.layout_active:
                startActivity(new Intent(getActivity(), ActiveSellerActivity.class));
                break;

            // Both the publish-product counter and the product button open the same product-list
            // page.
            case R.id.layout_publish_product:
            case R.id.btn_product:
                clickOpenWebPage(HttpClientApi.URL_USER_ProductList);
                break;

            case R.id.btn_follow: {
                // Offers a choice between followed merchants and followed products; each sheet
                // item starts its own list activity.
                ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                dialog.setTitle("请选择商家还是产品");
                dialog.addSheetItem("关注的商家", new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        startActivity(new Intent(getActivity(), MyFollowMerchantListActivity.class));
                    }
                });
                dialog.addSheetItem("收藏的产品", new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        startActivity(new Intent(getActivity(), MyFollowProductListActivity.class));
                    }
                });
                dialog.show();
            }
            break;

            case R.id.iv_merchant_logo: {
                // Both storage permissions are requested before the picker opens; if they are
                // denied only a toast is shown and no picker is started.
                checkRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new LaraFragment.PermissionCheckCallback() {
                    @Override
                    public void onPermissionsGranted(String[] permissions) {
                        // The result comes back to this fragment's onActivityResult under
                        // REQUEST_CODE_MODIFY_PHOTO.
                        AppController.startPickMediaActivity(PersonalCenterCJFragment.this, 1, REQUEST_CODE_MODIFY_PHOTO);
                    }

                    @Override
                    public void onPermissionDenied(String[] permissions) {
                        showToast("缺少相册读取权限");
                    }
                });
            }
            break;

            case R.id.btn_home: {
                User user = K3Application.getInstance().getUserManager().getUser();
                AppController.startMerchantDetailActivity(getActivity(), user.getUser_id());
            }
            break;

            case R.id.btn_message:
                AppController.startMessageManageActivity(getActivity());
                break;

            case R.id.btn_modify_password:
                AppController.startPasswordModifyActivity(getActivity());
                break;

            case R.id.btn_bandmobile:
                startActivity(new Intent(getActivity(), BindMobileActivity.class));
                break;

            case R.id.btn_myprofile:
                startActivity(new Intent(getActivity(), MyProfileActivity.class));
                break;

            case R.id.btn_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Opens the given URL through a WebPageTask in a web view hosted by the current activity.
     */
    private void clickOpenWebPage(String url) {
        WebPageTask webPageTask = new WebPageTask();
        webPageTask.setHttpUrl(url);
        webPageTask.sendWebView(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is only handled when the picker finished with RESULT_OK; a cancelled pick
        // does nothing.
        if (requestCode == REQUEST_CODE_MODIFY_PHOTO && resultCode == Activity.RESULT_OK) {
            // 选择图片返回结果
            List<Uri> selected = MediaPicker.obtainResult(data);
            // A null result list ends handling here, so no upload is started.
            if (selected == null) {
                return;
            }
            Uri uri = selected.get(0);
            // The picked content is copied to a png path in the app's external "temp" area, and
            // that path, not the picked URI, is what the upload chain receives.
            String mediaDir = PathConfigruationHelper.getFilePathOfExternal(getActivity(), "temp", "IMAGE", "png");
            File outFile = new File(mediaDir);
            MediaHelper.copyPublicDirToPackageDir(getActivity(), uri, outFile);

            httpRequestGetUploadImgUrl(mediaDir);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);

                String imageFile = resultUri.getPath();
                httpRequestGetUploadImgUrl(imageFile);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                Logger.d(TAG, cropError);
            }
        }
    }

    /**
     * Configures a square crop with a circular dimmed overlay and no grid, frame or bottom
     * controls, writing the output to a temp file whose result is delivered to this fragment under
     * UCrop.REQUEST_CROP.
     */
    protected void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(UIUtils.getColor(R.color.common_theme));
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);

        // The crop output always goes to the same file name, so each crop overwrites the previous
        // one.
        String destFile = PathConfigruationHelper.getFilePathToSD(getActivity(), PathConfigruationHelper.Module.temp, "pickup.jpg");

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(destFile)));

        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        uCrop.start(getActivity(), this);
    }
}
