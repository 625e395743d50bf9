/*
 * Asks the backend whether a hardware type's firmware needs updating. Hardware without a model
 * name gets null without any request. A network error is logged and also gives null, so callers
 * can't tell the two cases apart.
 */
package com.bellelin.eldcore.eldmanager.hardware

import com.bellelin.eldcore.eldmanager.hardware.model.HardwareCode
import com.bellelin.eldcore.eldmanager.hardware.model.network.CheckFirmwareUpdateResponse
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.utils.LogUtil
import org.koin.core.KoinComponent
import org.koin.core.inject

object FirmwareUpdateUtil : KoinComponent {

    private val apiInterface: ApiInterface by inject()

    suspend fun checkIfFirmwareUpdateIsNeeded(
        hardwareCode: HardwareCode
    ): CheckFirmwareUpdateResponse? {
        // Only IOSIX maps to a model name; every other code returns null here.
        val model = when (hardwareCode) {
            HardwareCode.IOSIX -> "PRIME8_COMPACT"
            else -> null
        } ?: return null

        return when (val apiResult = NetworkRequest.checkIfFirmwareUpdateIsNeeded(apiInterface, model)) {
            is ApiResult.Success -> apiResult.data
            is ApiResult.Error -> {
                LogUtil.e("FirmwareUpdateUtil", apiResult.error.errorResponse ?: "")
                null
            }
        }
    }
}
