/*
 * Shows the app's main screen: five tab fragments sit in a ViewPager2 that cannot be swiped, and
 * the pager and the bottom navigation bar keep each other's selection in step. Incoming intents
 * either go to the scheme handler or choose a login screen and a starting tab. On the home tab a
 * floating service button folds into a small text tab after 5 s, or sooner when the user touches
 * anywhere outside it; the delayed message 0 on the handler drives that timer. Startup also shows
 * the privacy prompt and the update check, each resume may prompt for mobile binding, and two back
 * presses within 3 s close the activity.
 */
package com.qualedex.application.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.ActivityMainBinding;
import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.model.User;
import com.qualedex.application.session.K3UserManager;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.dialog.BandMobileTipsDialog;
import com.qualedex.application.ui.dialog.PrivacyAgreementTipsDialog;
import com.qualedex.application.ui.update.UpdateManager;
import com.qualedex.application.ui.user.BindMobileActivity;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseBindingActivity<ActivityMainBinding> {

    /**
     * Holds the tabs in page order: index 0 to 4 matches the adapter positions and the bottom bar
     * item ids used in both switch statements.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>(5);

    /**
     * Last page reported by the pager; the touch handler only collapses the service button while
     * this is 0.
     */
    private int mCurrentPage = 0;
    /**
     * Time in milliseconds of the back press that showed the exit toast; 0 means no such press
     * yet.
     */
    private long mLastPressBackTime;
    /**
     * True while the full service button is shown. It starts true, so the first updateServiceIcon
     * in initView shows the button and starts the 5 s timer.
     */
    private boolean showServiceIcon = true;

    /**
     * Gets only message 0, which updateServiceIcon posts with a 5000 ms delay; when it arrives the
     * button collapses to the text tab.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            resetServiceIcon();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent is handled the same way as one that arrives later through
        // onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    protected ActivityMainBinding onViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * A null intent does nothing. If neither "login" nor "index" is set, the pager goes to page 0,
     * so any non-view intent without an index returns the user to the home tab.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            Logger.d(TAG, "onNewIntent");
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                AppController.checkScheme(getActivity(), intent);
            } else {
                boolean isLogin = intent.getBooleanExtra("login", false);
                if (isLogin) {
                    AppController.startUserLoginActivity(getActivity());
                }
                int index = intent.getIntExtra("index", 0);
                binding.contentViewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    protected void initData() {
        AnalyticsUtils.onEvent(this, "page_home");
        ProductDbHelper.getImpl().deleteBeforeItem();
    }

    @Override
    protected void initView() {
        super.initView();

        HomeFragment homeFragment = new HomeFragment();
        NewFragment newFragment = new NewFragment();
        ProductFragment productFragment = new ProductFragment();
        MerchantFragment merchantFragment = new MerchantFragment();
        PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
        mFragmentList.add(homeFragment);
        mFragmentList.add(newFragment);
        mFragmentList.add(productFragment);
        mFragmentList.add(merchantFragment);
        mFragmentList.add(personalCenterFragment);

        binding.contentViewPager.setUserInputEnabled(false);
        // With five pages and a limit of 5, every created page stays attached, so a tab keeps its
        // state when the user switches away.
        binding.contentViewPager.setOffscreenPageLimit(5);
        // createFragment hands out the instances built above, and the count of 5 must match the
        // list size, or get(position) throws.
        binding.contentViewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // Also fires when handleIntent or the bottom bar changes the page. Setting the bar's
        // selected item here calls the bar's listener, which asks the pager for the page it is
        // already on.
        binding.contentViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentPage = position;
                // Leaving home hides both service views without changing the flag; coming back
                // calls resetServiceIcon, so the user sees the collapsed text tab, not the full
                // button.
                if (mCurrentPage == 0) {
                    resetServiceIcon();
                } else {
                    hideServiceIcon();
                }
                switch (position) {
                    case 0:
                        binding.bottomNavigationView.setSelectedItemId(R.id.home);
                        break;
                    case 1:
                        binding.bottomNavigationView.setSelectedItemId(R.id.new_product);
                        break;
                    case 2:
                        binding.bottomNavigationView.setSelectedItemId(R.id.product);
                        break;
                    case 3:
                        binding.bottomNavigationView.setSelectedItemId(R.id.merchant);
                        break;
                    case 4:
                        binding.bottomNavigationView.setSelectedItemId(R.id.me);
                        break;
                }
            }
        });

        // A null tint list makes the bar draw each icon in its own colours instead of tinting it.
        binding.bottomNavigationView.setItemIconTintList(null);
        binding.bottomNavigationView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        binding.bottomNavigationView.setItemTextAppearanceActive(R.style.K3UI_BottomNavCheckedText);
        binding.bottomNavigationView.setItemTextAppearanceInactive(R.style.K3UI_BottomNavNormalText);
        // smoothScroll false jumps straight to the page with no sliding past the pages in between.
        // Returning true marks the tapped item as selected.
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    binding.contentViewPager.setCurrentItem(0, false);
                    break;
                case R.id.new_product:
                    binding.contentViewPager.setCurrentItem(1, false);
                    break;
                case R.id.product:
                    binding.contentViewPager.setCurrentItem(2, false);
                    break;
                case R.id.merchant:
                    binding.contentViewPager.setCurrentItem(3, false);
                    break;
                case R.id.me:
                    binding.contentViewPager.setCurrentItem(4, false);
                    break;
            }
            return true;
        });

        binding.btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppController.startContactUs(getActivity());
            }
        });
        // Tapping the collapsed text tab expands it back into the button and restarts the 5 s
        // timer.
        binding.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceIcon();
            }
        });
        updateServiceIcon();
    }

    @Override
    protected void initLoad() {
        // The dialog only appears until the user agrees, because agreeing stores the flag.
        // Declining exits the application. The score and update calls below run straight away and
        // do not wait for the dialog.
        if (!SharedPreferencesUtils.getBoolean("privacy_agreement")) {
            PrivacyAgreementTipsDialog dialog = new PrivacyAgreementTipsDialog(getActivity());
            dialog.setAgreeActionListener(v -> SharedPreferencesUtils.putBoolean("privacy_agreement", true));
            dialog.setNotAgreeActionListener(v -> K3Application.getInstance().exit());
            dialog.show();
        }
        K3Utils.storeScore(getActivity());
        new UpdateManager().checkUpdate(getActivity(), false);
    }

    /**
     * Runs on every resume, so a logged-in user whose mobile is not verified sees the dialog
     * again, for example after returning from BindMobileActivity without finishing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        K3UserManager userManager = K3Application.getInstance().getUserManager();
        if (userManager.isLogin()) {
            User user = userManager.getUser();
            if (user != null && !user.isMobileVerified()) {
                BandMobileTipsDialog dialog = new BandMobileTipsDialog(getActivity());
                dialog.setPlatformActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), BindMobileActivity.class));
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending collapse so the handler does not touch the views after the activity is
        // destroyed.
        handler.removeMessages(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked before normal dispatch, so a touch outside the expanded button collapses it and
        // still reaches the view it landed on.
        if (mCurrentPage == 0 && showServiceIcon) {
            if (!inRangeOfView(binding.btnService, ev)) {
                resetServiceIcon();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The check includes the edges. For a view at screen position (900, 1500) that is 120 by 80, x
     * from 900 to 1020 and y from 1500 to 1580 count as inside.
     */
    private Boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x || ev.getX() > (x + view.getWidth())
                || ev.getY() < y || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    private void showServiceIcon() {
        // Cancels the running timer first; updateServiceIcon then starts a new one.
        handler.removeMessages(0);
        showServiceIcon = true;
        updateServiceIcon();
    }

    private void hideServiceIcon() {
        binding.btnService.setVisibility(View.GONE);
        binding.tvService.setVisibility(View.GONE);
    }

    private void resetServiceIcon() {
        showServiceIcon = false;
        updateServiceIcon();
    }

    private void updateServiceIcon() {
        if (showServiceIcon) {
            binding.btnService.setVisibility(View.VISIBLE);
            binding.tvService.setVisibility(View.GONE);
            // Removing before sending means expanding again restarts one 5 s timer instead of
            // queuing several collapses.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 5000);
        } else {
            binding.btnService.setVisibility(View.GONE);
            binding.tvService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Before the first press the stored time is read as Long.MAX_VALUE, so the gap is huge
            // and that press only records the time. With presses at 10000 and 12000 ms the gap is
            // 2000 < 3000 and the activity finishes; with a second press at 14000 the gap is 4000,
            // so the time is recorded again and the toast shows again.
            if (Math.abs((mLastPressBackTime == 0 ? Long.MAX_VALUE : mLastPressBackTime) - System.currentTimeMillis()) < 3000) {
                finish();
            } else {
                mLastPressBackTime = System.currentTimeMillis();
                showToast("亲，再按一次退出系统!");
            }
            // The back key is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
