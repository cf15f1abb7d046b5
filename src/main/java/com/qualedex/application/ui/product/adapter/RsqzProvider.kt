/*
 * Fills rows of type TYPE_QZ by passing the wrapper's qz and rs advert lists, either of which can
 * be null, to one ProductAdvItemView.
 */
package com.qualedex.application.ui.product.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualedex.application.R
import com.qualedex.application.view.ProductAdvItemView

class RsqzProvider :
    BaseItemProvider<HomeProductWrapper>() {

    override val itemViewType: Int
        get() = HomeProductWrapper.TYPE_QZ

    override val layoutId: Int
        get() = R.layout.layout_home_adv_item

    /**
     * Both lists go in a single call, so the view gets them together.
     */
    override fun convert(helper: BaseViewHolder, item: HomeProductWrapper) {
        val productAdvItemView = helper.getView<ProductAdvItemView>(R.id.advItem)
        productAdvItemView.setData(item.qz, item.rs)
    }

}
