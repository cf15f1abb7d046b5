/*
 * ViewModel that joins the product broadcasts when it is constructed and leaves them in onCleared.
 * Its only job is to turn follow-state broadcasts into LiveData updates for observers. Add, remove
 * and update events reach it but change nothing.
 */
package com.qualedex.application.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualedex.application.model.Product;

/**
 * Lifecycle - 商品：跨模块关注状态同步事件实现
 */
public class ProductViewModel extends ViewModel implements AppScopeViewModel, OnProductExtUpdateListener {

    private MutableLiveData<String> mProductFollowMutableLiveData;

    public ProductViewModel() {
        AppDataSyncManager.Instance().addProductChangeListener(this);
    }

    @Override
    protected void onCleared() {
        AppDataSyncManager.Instance().removeProductChangeListener(this);
    }

    // 关注状态同步
    public MutableLiveData<String> followLiveData(){
        // Created on first request. Broadcasts that arrive before this are dropped by
        // onProductFollowStateUpdate.
        if (mProductFollowMutableLiveData == null){
            mProductFollowMutableLiveData = new MutableLiveData<>();
        }

        // Each call clears the value, so a new observer is not handed the last follow state as if
        // it had just happened.
        mProductFollowMutableLiveData.setValue(null);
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

    }

    @Override
    public void onProductFollowStateUpdate(String type) {
        // 尚未有观察者获取LiveData时忽略
        if (mProductFollowMutableLiveData == null) {
            return;
        }
        // setValue must run on the main thread, so follow-state broadcasts have to be sent from
        // the main thread.
        mProductFollowMutableLiveData.setValue(type);
    }
}
