package com.welterex.work.data.api;

import a.a.g_2;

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
    g_2<String> getText(@Url String url, @Query("cont") String cont);

    @FormUrlEncoded
    @POST
    g_2<String> postText(@Url String url, @Field("cont") String cont);

    /**
     * Retrofit rejects a null key or value in these maps; other values are sent as their
     * toString().
     */
    @FormUrlEncoded
    @POST
    g_2<String> postWithParams(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    g_2<String> getWithParams(@Url String url, @QueryMap Map<String, Object> params);
}
