package com.qualedex.application.ui.viewmodel;

import com.qualedex.application.model.Merchant;

/**
 * One callback per kind of merchant change; each receives the merchant the change refers to.
 */
public interface OnMerchantChangeListener {

    /**
     * Receive add merchant broadcast
     */
    void onMerchantAdd(Merchant merchantEntity);

    /**
     * Receive remove merchant broadcast
     */
    void onMerchantRemove(Merchant merchantEntity);

    /**
     * Receive update merchant broadcast
     */
    void onMerchantUpdate(Merchant merchantEntity);
}
