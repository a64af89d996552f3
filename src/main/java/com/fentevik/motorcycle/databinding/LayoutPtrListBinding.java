/*
 * Base binding for layout_ptr_list, which has no variables. It exposes the root SwipeRefreshLayout
 * and the RecyclerView inside it. inflate builds the layout with the default binding component,
 * and DataBindingUtil's mapper turns it into a LayoutPtrListBindingImpl.
 */
package com.fentevik.motorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentevik.motorcycle.R;

/**
 * Binding for the layout_ptr_list layout, which has no variables. The fields hold its views.
 */
public abstract class LayoutPtrListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected LayoutPtrListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * root supplies the LayoutParams and, with attachToRoot, becomes the parent. Either way the
   * binding is made for the inflated layout, not for root.
   */
  @NonNull
  public static LayoutPtrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutPtrListBinding>inflateInternal(inflater, R.layout.layout_ptr_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
