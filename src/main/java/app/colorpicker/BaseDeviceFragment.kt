/*
 * Gives device screens a common base in which every subclass shares one DeviceViewModel scoped to
 * the host activity, so each screen in that activity reads the same device list and selected
 * device. On view creation it wires any btn_back in the layout to navigate up, and each resume
 * logs the concrete class name. showTooltip measures a popup, centers it horizontally just above
 * an anchor, and dismisses it on tap, after echoing the message as a toast, or after three
 * seconds.
 */
package app.colorpicker

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.device.info.DeviceInfoHelper
import logging.AppLog
import app.sesame.delegate.DeviceViewModel
import app.toast.ToastUtil
import co.elvotor.app.R
import co.elvotor.sesame.BaseFG
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseDeviceFragment<T : ViewBinding> : BaseFG<T>(), BaseFragment {

    /**
     * Scoped to the activity, so its state survives navigation between fragments of that activity;
     * the three accessors below all return this same instance.
     */
    private val viewModel: DeviceViewModel by activityViewModels()
    fun getSharedViewModel() = viewModel
    fun deviceViewModel() = viewModel
    fun getDeviceViewModel() = viewModel

    fun getDeviceNameById(deviceId: String): String? {
        if (!isAdded) return null
        // Matches by the string form of each deviceId and returns null when the fragment is
        // detached or no device matches. It requires deviceList to hold a value, since that value
        // is read with !!.
        return getSharedViewModel().deviceList.value!!.firstOrNull { it.deviceId.toString() == deviceId }?.let { device ->
            DeviceInfoHelper.getName(device)
        }
    }


    //浮窗
    fun showTooltip(anchorView: View, message: String) {
        val context = requireContext()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.tooltip_layout, null)
        val popupTextView = popupView.findViewById<TextView>(R.id.tooltip_text)
        popupTextView.text = message
        // Measuring with UNSPECIFIED specs gives the popup's natural size before it is shown,
        // which the x and y math below needs.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = popupView.measuredWidth
        val popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, popupHeight)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // Centers horizontally; for example, a 1080 px wide screen and a 400 px wide popup give x
        // = 340.
        val x = (screenWidth - popupWidth) / 2

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // Puts the popup's bottom edge 2 px above the anchor's top; with the anchor at screen y
        // 900 and a 120 px tall popup, y = 778.
        val y = location[1] - popupView.measuredHeight - 2 // 提升到按钮上方

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
        popupTextView.setOnClickListener { view ->
            ToastUtil.show(this, message)
            popupWindow.dismiss()
        }

        // Auto-dismisses after 3 s, or sooner when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            try {
                delay(3000)
            } finally {
                popupWindow.dismiss()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        AppLog.d("baseFragment", this::class.java.name)
        
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only layouts that include btn_back get a handler; other layouts are left as they are.
        if (view.findViewById<View>(R.id.btn_back) != null) {
            view.findViewById<View>(R.id.btn_back)?.setOnClickListener { 
                //返回
                findNavController().navigateUp()
            }
        }
    }
    
}
