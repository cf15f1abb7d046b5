/*
 * Fills banner rows by passing the wrapper's advert list to the ProductBannerItemView found in the
 * row layout.
 */
package com.qualedex.application.ui.product.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualedex.application.R
import com.qualedex.application.view.ProductBannerItemView

class BannerProvider :
    BaseItemProvider<HomeProductWrapper>() {

    override val itemViewType: Int
        get() = HomeProductWrapper.TYPE_BANNER

    override val layoutId: Int
        get() = R.layout.layout_home_banner_item

    /**
     * The banner list can be null, because HomeProductWrapper's qz/rs constructor leaves it unset;
     * setData receives it as it is.
     */
    override fun convert(helper: BaseViewHolder, item: HomeProductWrapper) {
        val mBannerItemView =  helper.getView<ProductBannerItemView>(R.id.bannerItem)
        mBannerItemView.setData(item.banner)
    }

}
