/*
 * File attachment for Gson, built directly or from a stored InspectionFileEntity.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.bellelin.eldcore.database.entities.InspectionFileEntity
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class InspectionFile(

		@SerializedName("fileName")
		var fileName: String?,

		@SerializedName("fileType")
		var fileType: String?,

		@SerializedName("link")
		var presignedUrl: String? = null,

		@Transient
		var serverFileName: String? = null
){
	/**
	 * Maps the entity's filename, fileType, presignedUrl and serverFileName in order;
	 * serverFileName stays in memory only, since Gson skips transient fields by default.
	 */
	constructor(fileEntity: InspectionFileEntity) : this(fileEntity.filename, fileEntity.fileType, fileEntity.presignedUrl, fileEntity.serverFileName)
}
