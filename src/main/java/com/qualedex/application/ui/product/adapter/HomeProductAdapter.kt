/*
 * Drives a home feed that mixes banner, keyword, advert and product rows. Each registered provider
 * claims one wrapper type, and getItemType reads the type stored on each wrapper so that the
 * matching provider builds and fills the row. Two separate advert lists are kept for lookup by
 * index.
 */
package com.qualedex.application.ui.product.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.qualedex.application.R

class HomeProductAdapter : BaseProviderMultiAdapter<HomeProductWrapper>() {
    var mProductAdvList: List<HomeProductWrapper>? = null
    var mProductQzrsList: List<HomeProductWrapper>? = null

    init {
        addItemProvider(BannerProvider())
        addItemProvider(KeywordProvider())
        addItemProvider(RsqzProvider())
        addItemProvider(ProductProvider())
        addChildClickViewIds(R.id.iv_follow)
    }

    fun setProductAdvList(advList: List<HomeProductWrapper>?, qzList: List<HomeProductWrapper>?) {
        mProductAdvList = advList
        mProductQzrsList = qzList
    }

    /**
     * Returns null when no list is set or when index is at or past its size; for example, index 3
     * on a 3-item list gives null.
     */
    fun getAdv(index: Int): HomeProductWrapper? {
        if (mProductAdvList == null || mProductAdvList!!.size <= index) {
            return null
        }
        return mProductAdvList!![index]
    }

    fun getQz(index: Int): HomeProductWrapper? {
        if (mProductQzrsList == null || mProductQzrsList!!.size <= index) {
            return null
        }
        return mProductQzrsList!![index]
    }

    override fun getItemType(data: List<HomeProductWrapper>, position: Int): Int {
        return data[position].type
    }
}
