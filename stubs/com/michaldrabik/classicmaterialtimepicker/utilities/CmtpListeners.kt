// Stand-in for the classicmaterialtimepicker library's listener extension.
package com.michaldrabik.classicmaterialtimepicker.utilities

import com.michaldrabik.classicmaterialtimepicker.CmtpTimeDialogFragment
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime12

fun CmtpTimeDialogFragment.setOnTime12PickedListener(listener: (CmtpTime12) -> Unit) {
    onTime12PickedListener = listener
}
