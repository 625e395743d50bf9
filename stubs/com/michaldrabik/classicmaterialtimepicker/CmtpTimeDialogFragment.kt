// Stand-in for the classicmaterialtimepicker library's CmtpTimeDialogFragment, which no registry
// here serves: a DialogFragment that shows android's TimePickerDialog in 12-hour mode, in the theme
// given to setStyle, and hands the picked time to the listener set with setOnTime12PickedListener.
package com.michaldrabik.classicmaterialtimepicker

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime12

class CmtpTimeDialogFragment : DialogFragment() {

    private var initialTime = CmtpTime12(12, 0, CmtpTime12.PmAm.AM)
    internal var onTime12PickedListener: ((CmtpTime12) -> Unit)? = null

    fun setInitialTime12(hour: Int, minute: Int, pmAm: CmtpTime12.PmAm) {
        initialTime = CmtpTime12(hour, minute, pmAm)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TimePickerDialog(requireContext(), theme, { _, hourOfDay, minute ->
            onTime12PickedListener?.invoke(CmtpTime12.fromHourOfDay(hourOfDay, minute))
        }, initialTime.hourOfDay, initialTime.minute, false)

    companion object {
        fun newInstance() = CmtpTimeDialogFragment()
    }
}
