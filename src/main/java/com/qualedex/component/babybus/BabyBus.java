/*
 * Routes an activity result to a callback. startActivityForResult finds or adds one headless
 * ResultFragment under a fixed tag. That fragment keys each callback by its own request code and,
 * when the result arrives, calls the callback and forgets it.
 */
package com.qualedex.component.babybus;

import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for a result and hands the result to a callback instead of the caller's
 * onActivityResult. A small headless fragment, added to the caller's child fragments, receives it.
 */
public class BabyBus {

    private static final String TAG = "BabyBus";

    private final Fragment mFragment;

    public BabyBus(Fragment fragment) {
        mFragment = fragment;
    }

    public void startActivityForResult(Class<?> clazz, BabyResult result) {
        FragmentManager manager = mFragment.getChildFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // commitNow attaches the fragment at once, so it can start an activity right away and
            // the next call finds it by tag.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.start(new Intent(mFragment.requireContext(), clazz), result);
    }

    public static class ResultFragment extends Fragment {

        private final SparseArray<BabyResult> mResults = new SparseArray<>();
        private int mNextCode = 1;

        void start(Intent intent, BabyResult result) {
            // Codes are kept to the low 16 bits, which fragment request codes are limited to; past
            // 65535 the counter wraps, e.g. 65536 & 0xffff gives 0.
            int requestCode = mNextCode++ & 0xffff;
            mResults.put(requestCode, result);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            BabyResult result = mResults.get(requestCode);
            // Removed right away so each callback fires at most once; codes this map does not know
            // go to the default handling.
            mResults.remove(requestCode);
            if (result != null) {
                result.onActivityResult(resultCode, data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
