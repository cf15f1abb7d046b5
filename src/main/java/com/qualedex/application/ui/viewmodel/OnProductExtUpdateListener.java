/*
 * Callback contract for product events. Each method receives exactly what the matching product
 * send method in AppDataSyncManager passes in.
 */
package com.qualedex.application.ui.viewmodel;

import com.qualedex.application.model.Product;

public interface OnProductExtUpdateListener {


    /**
     * 添加
     */
    void onProductAdd(Product product);

    /**
     * 移除
     */
    void onProductRemove(Product product);

    /**
     * 变更
     */
    void onProductUpdate(Product product);

    /**
     * 关注状态变更
     *
     * @param type 事件类型
     */
    void onProductFollowStateUpdate(String type);
}
