/*
 * Declares Retrofit GET calls that read a reseller's files relative to the client's base URL, each
 * returning a Deferred response for the caller to await.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.network.responsemodels.ResellerInfoResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * To hold all the InternalStorage API request
 */
interface StorageApiInterface {

  /**
   * The raw body leaves the image bytes undecoded; Retrofit URL-encodes path values, so a slash
   * inside resellerPath becomes %2F.
   */
  @GET("{reseller_path}/{image_name}")
  fun downloadResellerLogoFile (
    @Path("reseller_path")
    resellerPath: String,
    @Path("image_name")
    imageName: String): Deferred<Response<ResponseBody>>

  @GET("{reseller_path}/reseller_info.json")
  fun retrieveResellerInfo (
    @Path("reseller_path")
    resellerPath: String): Deferred<Response<ResellerInfoResponse>>
}
