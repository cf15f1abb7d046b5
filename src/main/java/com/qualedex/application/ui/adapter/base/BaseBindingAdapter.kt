/*
 * Supplies a list adapter whose rows come from view bindings. Subclasses create the binding, and
 * the holder keeps it so that row code can use typed views.
 */
package com.qualedex.application.ui.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Layout id 0 is passed because rows come from onCreateViewBinding. The given list is copied, so
 * later edits to it don't reach the adapter.
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(data: List<T>? = null) :
    BaseQuickAdapter<T, BaseBindingAdapter.BaseVBViewHolder<VB>>(0, data?.toMutableList()) where T : Any {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVBViewHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = onCreateViewBinding(layoutInflater, viewType)
        return BaseVBViewHolder(binding)
    }

    abstract fun onCreateViewBinding(layoutInflater: LayoutInflater, viewType: Int): VB

    class BaseVBViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)

}
