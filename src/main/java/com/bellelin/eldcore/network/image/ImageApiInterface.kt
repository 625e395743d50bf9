/*
 * Declares the Retrofit upload call that PUTs a raw request body to a caller-supplied presigned
 * URL and returns a deferred response.
 */
package com.bellelin.eldcore.network.image

import com.bellelin.eldcore.models.BaseResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface ImageApiInterface {
	@PUT
	fun uploadInspectionImages(
		@Url presignedUrl: String,
		@Body file: RequestBody
	): Deferred<Response<BaseResponse<Void>>>
}
