package com.fentevik.motorcycle.util

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

object Dividers {

    /**
     * The divider between the items of a list that loads more.
     */
    @JvmStatic
    fun create4HasMore(context: Context): RecyclerView.ItemDecoration =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
}
