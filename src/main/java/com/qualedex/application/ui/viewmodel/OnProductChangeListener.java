package com.qualedex.application.ui.viewmodel;

import com.qualedex.application.model.Product;

/**
 * One callback per kind of product change; each receives the product the change refers to, so
 * implement all three.
 */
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
