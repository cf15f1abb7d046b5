/*
 * Relays product updates from the app-wide AppDataSyncManager to the UI as a follow-change signal
 * held in LiveData. The view model registers itself as a listener when built and unregisters in
 * onCleared, so the manager drops it when its owner is cleared. Only updates emit; additions and
 * removals are ignored.
 */
package com.qualedex.myapplication.ui.product;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.viewmodel.AppDataSyncManager;
import com.qualedex.myapplication.ui.viewmodel.AppScopeViewModel;
import com.qualedex.myapplication.ui.viewmodel.OnProductChangeListener;

public class ProductViewModel extends ViewModel implements AppScopeViewModel, OnProductChangeListener {

    private MutableLiveData<Object> mProductFollowMutableLiveData;

    public ProductViewModel() {
        AppDataSyncManager.Instance().addProductChangeListener(this);
    }

    @Override
    protected void onCleared() {
        AppDataSyncManager.Instance().removeProductChangeListener(this);
    }

    public MutableLiveData<Object> followLiveData() {
        if (mProductFollowMutableLiveData == null) {
            mProductFollowMutableLiveData = new MutableLiveData<>();
        }

        return mProductFollowMutableLiveData;
    }

    @Override
    public void onProductAdd(Product product) {
    }

    @Override
    public void onProductRemove(Product product) {
    }

    @Override
    public void onProductUpdate(Product product) {
        // A new Object each time gives observers a distinct value on every update; setValue must
        // be called on the main thread.
        followLiveData().setValue(new Object());
    }
}
