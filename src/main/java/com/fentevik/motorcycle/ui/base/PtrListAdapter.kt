/*
 * Inflates every row from one data-binding layout and binds items[position] to its vm variable, so
 * each row's look comes from its item view model.
 */
package com.fentevik.motorcycle.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fentevik.motorcycle.BR

/**
 * Shows each item view model in [itemLayout], bound as its vm.
 */
class PtrListAdapter(@LayoutRes private val itemLayout: Int) : RecyclerView.Adapter<PtrListAdapter.Holder>() {

    var items: List<Any?> = emptyList()
        set(value) {
            field = value
            // Any new list redraws every row, with no diffing of old against new.
            notifyDataSetChanged()
        }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(DataBindingUtil.inflate(
        LayoutInflater.from(parent.context), itemLayout, parent, false, DataBindingUtil.getDefaultComponent()))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(BR.vm, items[position])
        // Binds at once rather than on the next frame, so a recycled row never shows the previous
        // item's values.
        holder.binding.executePendingBindings()
    }
}
