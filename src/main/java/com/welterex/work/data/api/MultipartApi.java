/*
 * Retrofit multipart POSTs to a URL given on each call, emitting the body as a String. Each sends
 * cont as a part, plus either one prebuilt part or a map whose keys become the part names.
 */
package com.welterex.work.data.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface MultipartApi {

    @Multipart
    @POST
    Observable<String> upload(@Url String url, @Part("cont") RequestBody cont, @Part MultipartBody.Part part);

    @Multipart
    @POST
    Observable<String> upload(@Url String url, @Part("cont") RequestBody cont, @PartMap Map<String, RequestBody> params);
}
