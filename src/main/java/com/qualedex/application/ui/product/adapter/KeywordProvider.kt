/*
 * Fills keyword rows with a tag cloud of the wrapper's keywords. Tapping a tag logs an analytics
 * event and then opens search results for that keyword.
 */
package com.qualedex.application.ui.product.adapter

import android.app.Activity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualedex.application.R
import com.qualedex.application.controller.AppController
import com.qualedex.application.databinding.LayoutHomeKeywordBinding
import com.qualedex.application.util.AnalyticsUtils

class KeywordProvider :
    BaseItemProvider<HomeProductWrapper>() {

    override val itemViewType: Int
        get() = HomeProductWrapper.TYPE_KEYWORD

    override val layoutId: Int
        get() = R.layout.layout_home_keyword

    override fun convert(helper: BaseViewHolder, item: HomeProductWrapper) {
        // The binding is made from the existing row view on each convert call, so it finds the
        // views again rather than inflating new ones.
        val binding = LayoutHomeKeywordBinding.bind(helper.itemView)

        binding.tagCloud.setTagList(item.keywordList)
        binding.tagCloud.setOnTagClickListener { _, keyword ->
            AnalyticsUtils.onEvent(
                context,
                "searchgood",
                "搜索关键词"
            )
            // The provider's context is cast to Activity for the launcher.
            AppController.startSearchResultActivity(context as Activity?, keyword)
        }
    }

}
