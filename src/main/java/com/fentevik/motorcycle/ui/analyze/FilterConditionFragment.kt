/*
 * Gives a fragment an action-bar filter item that opens a dialog listing every TimeEnum span.
 * Picking one calls selectTime on the view model a subclass stored in mFilterConditionViewModel,
 * which resets the start and end and reloads. Until that field is set, the item falls through to
 * the default handling.
 */
package com.fentevik.motorcycle.ui.analyze

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.fentevik.motorcycle.R

/**
 * A fragment whose list is filtered by a time span, picked from the action bar.
 */
open class FilterConditionFragment : Fragment() {

    /**
     * Set by the subclass once its view model exists.
     */
    protected var mFilterConditionViewModel: FilterConditionViewModel<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu never runs and the filter item never shows.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val condition = mFilterConditionViewModel
        if (item.itemId != R.id.action_filter || condition == null) {
            return super.onOptionsItemSelected(item)
        }
        // The dialog's rows follow this enum order, so which indexes straight into spans.
        val spans = TimeEnum.values()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.filter)
            .setItems(spans.map { getString(it.title) }.toTypedArray()) { _, which -> condition.selectTime(spans[which]) }
            .show()
        return true
    }
}
