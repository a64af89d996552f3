/*
 * Wires a data-bound RecyclerView and refresh layout to a paged BySizePtrListViewModel. The
 * refresh spinner shows while either of its two loads runs, each success copies the whole list
 * into the adapter, and each failure toasts that load's error. Pulling starts a refresh, and
 * reaching the bottom starts load more when enabled.
 */
package com.fentevik.motorcycle.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentevik.motorcycle.BR
import com.fentevik.motorcycle.databinding.LayoutPtrListBinding
import com.fentevik.motorcycle.ui.snapshot.BySizePtrListViewModel

/**
 * The pull-to-refresh list of layout_ptr_list.
 */
object PtrListBindingUtil {

    @JvmStatic
    fun inflater(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): LayoutPtrListBinding =
        LayoutPtrListBinding.inflate(inflater, container, attach)

    /**
     * Pulling refreshes; with [loadMoreEnabled], reaching the list's end loads more. Each loaded
     * page goes to [adapter], a load in flight shows as refreshing, and a failure as a toast.
     */
    @JvmStatic
    fun init(binding: LayoutPtrListBinding, loadMoreEnabled: Boolean, adapter: PtrListAdapter, viewModel: BySizePtrListViewModel<*>) {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        val loads = listOf(viewModel.refreshVm, viewModel.loadMoreVm)
        // Checks both loads, so the spinner stays on while either runs and no load more starts
        // during a refresh.
        fun isLoading() = loads.any { it.loadState.isLoadingState }
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshVm.loadData() }
        val onState = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Both load states share this callback, so sender tells which load changed;
                // isLoadingState notifications are skipped by the BR.state check.
                val load = loads.find { it.loadState === sender }
                if (propertyId != BR.state || load == null) {
                    return
                }
                binding.refreshLayout.isRefreshing = isLoading()
                when (load.loadState.state) {
                    // A copy, so the adapter's list doesn't change under it when the next page is
                    // added.
                    LoadState2.SUCCESS -> adapter.items = viewModel.list.toList()
                    LoadState2.FAILED -> Toast.makeText(recyclerView.context, load.error, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Shows the current state and list, since the callbacks report only later changes, as when
        // a view is made over a view model that has already loaded.
        binding.refreshLayout.isRefreshing = isLoading()
        adapter.items = viewModel.list.toList()
        loads.forEach { it.loadState.addOnPropertyChangedCallback(onState) }
        // A view taken off the screen, as when its fragment's view goes, stops following the loads.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
            }

            override fun onViewDetachedFromWindow(view: View) {
                loads.forEach { it.loadState.removeOnPropertyChangedCallback(onState) }
            }
        })

        if (loadMoreEnabled) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list's end is shown; hasMore turns
                    // false after a page shorter than the page size.
                    if (viewModel.hasMore && !isLoading() && !recyclerView.canScrollVertically(1)) {
                        viewModel.loadMoreVm.loadData()
                    }
                }
            })
        }
    }
}
