package com.qualedex.myapplication.ui.viewmodel;

import com.qualedex.myapplication.model.Product;

public interface OnProductChangeListener {
    /**
     * Receive add product broadcast
     * @param productEntity product
     */
    void onProductAdd(Product productEntity);

    /**
     * Receive remove product broadcast
     * @param productEntity product
     */
    void onProductRemove(Product productEntity);

    /**
     * Receive update product broadcast
     * @param productEntity product
     */
    void onProductUpdate(Product productEntity);
}
