/*
 * Fills product rows by passing the wrapper's product, which can be null, to the ProductItemView
 * in the row layout.
 */
package com.qualedex.application.ui.product.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualedex.application.R
import com.qualedex.application.view.ProductItemView

class ProductProvider :
    BaseItemProvider<HomeProductWrapper>() {

    init {
        // Registers iv_follow for child clicks on product rows; the adapter also registers the
        // same id.
        addChildClickViewIds(R.id.iv_follow)
    }

    override val itemViewType: Int
        get() = HomeProductWrapper.TYPE_PRODUCT

    override val layoutId: Int
        get() = R.layout.layout_home_product_item

    override fun convert(helper: BaseViewHolder, item: HomeProductWrapper) {
        val productBannerItemView = helper.getView<ProductItemView>(R.id.productItem)
        productBannerItemView.setData(item.product)
    }

}
