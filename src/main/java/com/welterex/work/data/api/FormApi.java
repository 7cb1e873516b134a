/*
 * Retrofit endpoints that take the full URL on each call and emit the response body as a String.
 * The single-value methods send cont as a query or form field; the map overloads send each entry
 * as its own field.
 */
package com.welterex.work.data.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface FormApi {

    @GET
    Observable<String> get(@Url String url, @Query("cont") String cont);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @Field("cont") String cont);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, Object> params);
}
