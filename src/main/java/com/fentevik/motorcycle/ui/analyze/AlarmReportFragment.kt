/*
 * Shows a pull-to-refresh list of alarm reports for one device, hosted in a gray container
 * activity that start opens with the device packed into the fragment arguments. onCreateView
 * inflates the list binding. onActivityCreated then builds an AlarmReportViewModel from those
 * arguments, hands its filter condition to the base class, and wires the list adapter and
 * dividers. Item clicks come back through the view model's click event and open the alarm detail
 * screen.
 */
package com.fentevik.motorcycle.ui.analyze

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.fentevik.motorcycle.R
import com.fentevik.motorcycle.data.api.model.Device
import com.fentevik.motorcycle.databinding.LayoutPtrListBinding
import com.fentevik.motorcycle.ui.base.PtrListAdapter
import com.fentevik.motorcycle.ui.base.PtrListBindingUtil
import com.fentevik.motorcycle.ui.base.container.GrayContainerActivity
import com.fentevik.motorcycle.util.Dividers
import com.fentevik.motorcycle.util.EventObserver
import com.fentevik.motorcycle.view.activity.AlarmDetailActivity

class AlarmReportFragment : FilterConditionFragment() {

    companion object {
        @JvmStatic
        fun start(context: Context, device: Device) {
            // The device travels in the fragment arguments, so it is still there after the
            // fragment is recreated, and the view model factory reads it back with
            // DeviceArguments.getDevice.
            GrayContainerActivity.start(context, R.string.title_alarm_report, AlarmReportFragment::class.java, DeviceArguments.newArgs(device))
        }
    }

    private lateinit var binding: LayoutPtrListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so onActivityCreated depends on this having run first, which the
        // fragment lifecycle ensures.
        binding = PtrListBindingUtil.inflater(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A custom factory is needed because AlarmReportViewModel takes the device in its
        // constructor. The factory only runs when no instance is stored for this fragment yet, so
        // a retained view model keeps the device it was first built with.
        val viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                val device = DeviceArguments.getDevice(arguments)
                return AlarmReportViewModel(device) as T
            }
        }).get(AlarmReportViewModel::class.java)
        // Shares the same condition object that createLoadDataObservable reads with the base class
        // field.
        mFilterConditionViewModel = viewModel.condition

        PtrListBindingUtil.init(binding, true, PtrListAdapter(R.layout.item_alarm), viewModel)
        binding.recyclerView.addItemDecoration(Dividers.create4HasMore(context!!))

        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not pile up duplicate observers.
        viewModel.itemClickEvent.observe(viewLifecycleOwner, EventObserver {
            AlarmDetailActivity.start(context, it.toAlarm(), false)
        })
    }
}
