/*
 * Turns a (success, inspection) result into an upload. When the first step succeeded with data,
 * the inspection is sent through DriverInspectionManager on an IO coroutine and the outcome goes
 * to apiSuccessStatus. If sending fails, the inspection is handed to the database save instead,
 * and the caller gets false with no response.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Because the class is itself a function type, an instance can be passed wherever a (Boolean,
 * InspectionData?) -> Unit callback is expected.
 */
internal  class SendInspectionDataHandler(private  val  apiSuccessStatus:(Boolean, String?) -> Unit,private val manager: DriverInspectionManager) : (Boolean, InspectionData?) -> Unit {


    override fun invoke(isSuccessful: Boolean, inspectionData: InspectionData?) {
        if (isSuccessful && inspectionData != null) {
            CoroutineScope(Dispatchers.IO).launch {
                manager.sendInspection(inspectionData) { isSyncSuccessful,apiResponse ->
                    if (isSyncSuccessful) {
                        apiSuccessStatus.invoke(isSyncSuccessful,apiResponse)
                    } else {
                        // Sending failed: store the inspection in the database

                        CoroutineScope(Dispatchers.IO).launch {
                           // The caller is told of the failure only from inside the save callback,
                           // with a null response.
                           manager.saveInspectionDataToDb(inspectionData) { apiSuccessStatus.invoke(isSyncSuccessful, null) }
                        }
                    }
                }
            }
        } else {
            // A failed first step or null data skips the network and reports false at once.
            apiSuccessStatus.invoke(false, null)
        }
    }
}
