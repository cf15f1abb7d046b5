/*
 * Keeps an in-memory map from cid to an integer follow state behind a lazily created singleton.
 * Entries are added or replaced, read back with 0 for anything unknown, and cleared all at once.
 * The map itself is created only on the first add.
 */
package com.qualedex.application.session;

import android.content.Context;

import java.util.HashMap;

public class K3ProductManager {

    private final static String TAG = "K3ProductManager";

    private static K3ProductManager mInstance;
    private Context mContext;

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static K3ProductManager init(Context context) {
        if (mInstance == null) {
            mInstance = new K3ProductManager(context);
        }
        return mInstance;
    }

    private K3ProductManager(Context context) {
        this.mContext = context;
    }

    private HashMap<String, Integer> mProductFollowState;

    public void addFollowState(String cid, int followState) {
        if (mProductFollowState == null) {
            mProductFollowState = new HashMap<String, Integer>();
        }
        mProductFollowState.put(cid, followState);
    }

    /**
     * Returns 0 both before any add and for an unknown cid, so a stored 0 cannot be told apart
     * from a missing entry.
     */
    public int getFollowState(String cid) {
        if (mProductFollowState == null) {
            return 0;
        } else if (mProductFollowState.get(cid) == null) {
            return 0;
        } else {
            return mProductFollowState.get(cid);
        }
    }

    public void cleanFollowState() {
        if (mProductFollowState != null) {
            mProductFollowState.clear();
        }
    }
}
