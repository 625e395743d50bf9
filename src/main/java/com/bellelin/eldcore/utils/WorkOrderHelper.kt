/*
 * Turns work order image records into two lists, file names and image addresses, for defect photos
 * and for receipt photos.
 */
package com.bellelin.eldcore.utils

import com.bellelin.eldcore.network.responsemodels.WorkOrderImageInfo
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionDefects

object WorkOrderHelper {

    fun extractVehicleDefectPhotoNames(vehicleCondition: WorkOrderInspectionDefects): Pair<List<String>, List<String>> {
        val filesName = mutableListOf<String>()
        val imageUrls = mutableListOf<String>()

        vehicleCondition.inspectionFiles?.forEach { imageInfo ->
            if (!imageInfo.fileName.isNullOrEmpty() && !imageInfo.imageLink.isNullOrEmpty()) {
                filesName.add(imageInfo.fileName!!)
                imageUrls.add(imageInfo.imageLink!!)

            }
        }

        return filesName to imageUrls
    }

    fun extractReceiptPhotoImages(receiptFiles: List<WorkOrderImageInfo>?): Pair<MutableList<String>, MutableList<String>> {
        val fileNames = mutableListOf<String>()
        val urls = mutableListOf<String>()

        receiptFiles?.let { files ->
            for (imageInfo in files) {
                // A name is added for every record, but a URL only when one of the two sources
                // passes isValid, with the download link tried first.
                fileNames.add(imageInfo.mFileName ?: "")

                when {
                    imageInfo.mDownloadLink?.isValid() == true -> urls.add(imageInfo.mDownloadLink!!)
                    imageInfo.localFilePath?.isValid() == true -> urls.add(imageInfo.localFilePath!!)
                }
            }
        }

        return fileNames to urls
    }
}
