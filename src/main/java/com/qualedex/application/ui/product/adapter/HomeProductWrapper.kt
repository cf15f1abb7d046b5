/*
 * Holds one feed row: type selects the provider, and only the fields that provider reads need to
 * be set.
 */
package com.qualedex.application.ui.product.adapter

import com.qualedex.application.model.Product
import com.qualedex.application.model.ProductAdvert

class HomeProductWrapper(
    var type: Int,
    var product: Product?,
    var banner: List<ProductAdvert>?,
    var keywordList: List<String>?
) {

    var qz: List<ProductAdvert>? = null
    var rs: List<ProductAdvert>? = null

    /**
     * Builds an advert row; product, banner and keywordList stay null.
     */
    constructor(type: Int, qz: List<ProductAdvert>?, rs: List<ProductAdvert>?) : this(type, null, null, null) {
        this.qz = qz
        this.rs = rs
    }

    companion object {
        const val TYPE_PRODUCT = 1
        const val TYPE_BANNER = 2
        const val TYPE_QZ = 3
        const val TYPE_KEYWORD = 4
    }
}
