/*
 * Main screen with five tabs: a locked ViewPager holds five fragments, and a bottom navigation bar
 * switches between them. Tapping a tab moves the pager, and onPageSelected marks the matching tab,
 * so the two stay in step through page indexes 0 to 4. On start, initData clears expired product
 * rows and initView builds the pages. initLoad then shows the privacy dialog and the store-rating
 * dialog when due, and starts an update check. Each resume prompts a logged-in user without a
 * verified mobile to bind one, and pressing Back twice within three seconds closes the activity.
 */
package com.qualedex.myapplication.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.db.ProductDbHelper;
import com.qualedex.myapplication.model.Address;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseReceiverActivity;
import com.qualedex.myapplication.ui.dialog.BandMobileTipsDialog;
import com.qualedex.myapplication.ui.dialog.PrivacyAgreementTipsDialog;
import com.qualedex.myapplication.ui.dialog.StoreScoreDialog;
import com.qualedex.myapplication.ui.update.UpdateManager;
import com.qualedex.myapplication.ui.user.BindMobileActivity;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseReceiverActivity implements ViewPager.OnPageChangeListener {

    /**
     * Both views are set by MainActivity_ViewBinding and set again by findViewById in initView.
     */
    @BindView(R.id.contentViewPager)
    HackyViewPager contentViewPager;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    private HomeFragment homeProductFragment;
    private NewFragment newFragment;
    private ProductFragment productFragment;
    private MerchantFragment merchantFragment;
    private PersonalCenterFragment personalCenterFragment;

    /**
     * The order of this list is the page index: home 0, new 1, product 2, merchant 3, personal
     * center 4. The tab switch in initView and onPageSelected rely on this order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>(5);
    private int mCurrentPage = 0;

    /**
     * Time of the last Back press that showed the exit toast, in milliseconds; 0 means there has
     * been none yet.
     */
    private long mLastPressBackTime;

    @Override
    protected List<String> broadcastFilter() {
        List<String> list = new ArrayList<>();
        list.add("INTENT_FILTER_LOCATION_SUCCESS");
        list.add("INTENT_FILTER_LOCATION_FAIL");
        return list;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        // On success the Parcelable "address" extra is stored as the saved location; a failure is
        // received but changes nothing.
        switch (intent.getAction()) {
            case "INTENT_FILTER_LOCATION_SUCCESS":
                Address address = intent.getParcelableExtra("address");
                K3Application.getInstance().getSettingConfigManager().saveLocationAddress(address);
                break;
            case "INTENT_FILTER_LOCATION_FAIL":
                break;
        }
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A "login" extra of true opens the login screen; any other new intent returns the
            // pager to the home page.
            boolean isLoginFlag = intent.getBooleanExtra("login", false);
            if (isLoginFlag) { //用于登录操作处理
                AppController.startUserLoginActivity(getActivity());
            } else {
                if (contentViewPager != null) {
                    contentViewPager.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Logs the home page view, then removes expired product rows before any page can read
        // them.
        AnalyticsUtils.onEvent(this, "page_home");
        //先清除数据库过期数据
        ProductDbHelper.getImpl().deleteBeforeItem();
    }

    @Override
    protected void initView() {
        homeProductFragment = new HomeFragment();
        newFragment = new NewFragment();
        productFragment = new ProductFragment();
        merchantFragment = new MerchantFragment();
        personalCenterFragment = new PersonalCenterFragment();

        mFragmentList.add(homeProductFragment);
        mFragmentList.add(newFragment);
        mFragmentList.add(productFragment);
        mFragmentList.add(merchantFragment);
        mFragmentList.add(personalCenterFragment);

        contentViewPager = findViewById(R.id.contentViewPager);
        contentViewPager.setLocked(true);
        // With five pages, a limit of 5 keeps every other page alive, so switching tabs never
        // rebuilds a fragment; the adapter's behavior still resumes only the visible one.
        contentViewPager.setOffscreenPageLimit(5);
        contentViewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        contentViewPager.addOnPageChangeListener(this);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // A null tint list stops the bar from tinting the icons, so they keep their own colors.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setLabelVisibilityMode(1);
        bottomNavigationView.setItemTextAppearanceActive(R.style.bottom_checked_text);
        bottomNavigationView.setItemTextAppearanceInactive(R.style.bottom_normal_text);
        // Maps each menu item to its page index without a scroll animation; returning true lets
        // the item show as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    contentViewPager.setCurrentItem(0, false);
                    break;
                case R.id.new_product:
                    contentViewPager.setCurrentItem(1, false);
                    break;
                case R.id.product:
                    contentViewPager.setCurrentItem(2, false);
                    break;
                case R.id.merchant:
                    contentViewPager.setCurrentItem(3, false);
                    break;
                case R.id.me:
                    contentViewPager.setCurrentItem(4, false);
                    break;
                default:
                    break;
            }
            return true;
        });

        // ViewPager reports no selection for its first page, so calling this by hand marks the
        // home tab at startup.
        onPageSelected(0);
    }

    @Override
    protected void initLoad() {
        // Until the user agrees, the privacy dialog shows on each load; agreeing stores the flag,
        // and declining exits the app.
        if (!SharedPreferencesUtils.getBoolean("privacy_agreement")) {
            PrivacyAgreementTipsDialog dialog = new PrivacyAgreementTipsDialog(getActivity());
            dialog.setAgreeActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtils.putBoolean("privacy_agreement", true);
                }
            });
            dialog.setNotAgreeActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    K3Application.getInstance().exit();
                }
            });
            dialog.show();
        }

        // score_enable 0 means never asked, 1 means declined once, and 2 means done, so the prompt
        // stops for good. score_date is the time from which the wait is measured.
        int scoreEnable = SharedPreferencesUtils.getInt("score_enable");
        if (scoreEnable != 2) {
            long scoreDate = SharedPreferencesUtils.getLong("score_date");
            // The first load only records the start time, so no prompt can appear before a full
            // wait.
            if (scoreDate == 0) {
                SharedPreferencesUtils.putLong("score_date", System.currentTimeMillis());
            } else if (scoreEnable == 0 && System.currentTimeMillis() - scoreDate > 24L * 60 * 60 * 1000 * 7) {
                StoreScoreDialog dialog = new StoreScoreDialog(getActivity());
                dialog.setNotAgreeActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferencesUtils.putInt("score_enable", 1);
                        SharedPreferencesUtils.putLong("score_date", System.currentTimeMillis());
                    }
                });
                dialog.setAgreeActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferencesUtils.putInt("score_enable", 2);
                        K3Utils.startScorePlatform(getActivity());
                    }
                });
                dialog.show();
            } else if (System.currentTimeMillis() - scoreDate > 24L * 60 * 60 * 1000 * 14) {
                StoreScoreDialog dialog = new StoreScoreDialog(getActivity());
                dialog.setNotAgreeActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferencesUtils.putInt("score_enable", 2);
                    }
                });
                dialog.setAgreeActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferencesUtils.putInt("score_enable", 2);
                        K3Utils.startScorePlatform(getActivity());
                    }
                });
                dialog.show();
            }
        }

        UpdateManager manager = new UpdateManager();
        manager.checkUpdate(getActivity(), false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (K3Application.getInstance().getUserManager().isLogin()) {
            User user = K3Application.getInstance().getUserManager().getUser();
            if (user != null) {
                if (!user.isMobileVerified()) { //绑定手机
                    BandMobileTipsDialog dialog = new BandMobileTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), BindMobileActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;

        switch (mCurrentPage) {
            case 0:
                bottomNavigationView.setSelectedItemId(R.id.home);
                break;
            case 1:
                bottomNavigationView.setSelectedItemId(R.id.new_product);
                break;
            case 2:
                bottomNavigationView.setSelectedItemId(R.id.product);
                break;
            case 3:
                bottomNavigationView.setSelectedItemId(R.id.merchant);
                break;
            case 4:
                bottomNavigationView.setSelectedItemId(R.id.me);
                break;
            default:
                break;
        }

        invalidateOptionsMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDown = false;
        // 判断是否按下返回健
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 双击退出系统
            long subTime = Math.abs((mLastPressBackTime == 0 ? Long.MAX_VALUE : mLastPressBackTime) -
                    System.currentTimeMillis());
            if (subTime < 3000) {
                // 两击时间3S
                finish();
            } else {
                mLastPressBackTime = System.currentTimeMillis();
                showToast("亲，再按一次退出系统!");
            }
            isDown = true;
        } else {
            isDown = super.onKeyDown(keyCode, event);
        }
        return isDown;
    }
}
