/*
 * Sends every backend call through one shared Retrofit instance whose OkHttp interceptor adds a
 * JWT Authorization header to each request. Most public entry points add a "ver" field to map
 * parameters and encode the payload as a JWT string. They then pass it to private senders that use
 * a query value, a text body or multipart parts, and all of them end in subscribe. subscribe
 * checks connectivity, runs the call on the IO scheduler and delivers on the main thread. It then
 * unwraps the {ret, msg, data} envelope and reports the outcome to the caller's RequestCallback.
 * Each running call's Disposable is kept in a map keyed by service path, which cancel and
 * supersede read.
 */
package com.welterex.work.manager;

import android.support.annotation.NonNull;

import com.welterex.mylibraries.datepicker.AppVersionHelper;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.data.api.FormApi;
import com.welterex.work.data.api.MultipartApi;
import com.welterex.work.data.model.HttpSystemModel;
import com.welterex.work.utils.DateFormatUtil;
import com.welterex.work.utils.FileUtils;
import com.welterex.work.utils.JsonUtils;
import com.welterex.work.utils.JwtEncoder;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.NetUtil;
import com.google.gson.JsonSyntaxException;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {

    /**
     * The single shared client, created by the first getInstance call.
     */
    private static ApiClient instance = null;

    /**
     * Built once in the constructor; each send creates its FormApi or MultipartApi proxy from it.
     */
    private Retrofit retrofit;

    /**
     * Service path to Disposable of the latest call on that path; a second call to the same path
     * replaces the entry, so cancel can reach only the newest one.
     */
    private LinkedHashMap<String, Disposable> disposables = null;


    /**
     * Builds the HTTP stack once: an OkHttp client with the signing interceptor and timeouts, and
     * Retrofit with the scalars converter, so responses arrive as raw Strings for handleResponse
     * to parse, and the RxJava2 adapter, so API methods return Observable<String>.
     */
    private ApiClient() {
        // the logging interceptor is configured but never attached to the client
        final HttpLoggingInterceptor okHttpLogging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
            }
        });

        okHttpLogging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Runs on OkHttp's thread for every request and rebuilds it with a JSON content type and
        // an Authorization header holding a JWT of the exp and token claims, signed with the fixed
        // key constant.
        final Interceptor okHttpAuthInterceptor = new Interceptor() {
            @Override
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                final HashMap<String, Object> claims = new HashMap<>();
                // exp is the current time in Unix seconds at send time, so the header changes from
                // one call to the next.
                claims.put("exp", DateFormatUtil.currentUnixTimeSeconds());

                // Only the URL path is compared, so host and query string play no part in spotting
                // the login calls.
                String servicePath = request.url().uri().getPath();

                boolean isQrLogin = false;
                // Matched by suffix, trailing slash included; these two login paths put the fixed
                // key constant in the token claim, and every other path, including one of these
                // written without the slash, gets the stored token from getToken.
                if (servicePath.endsWith("api/systems/Login/QrcodeLoginAccountNew/")
                        || servicePath.endsWith("api/systems/Login/AppLoginAccountNew/")) {
                    isQrLogin = true;
                }
                claims.put("token", isQrLogin ? "JWT_KEY_PLACEHOLDER" : getToken());

                // header() replaces any value already set for the name, so an API method's own
                // Content-Type or Authorization header is overwritten here.
                request = request
                        .newBuilder()
                        .header("Content-Type", "application/json; charset=utf-8")
                        .header("Authorization", JwtEncoder.encode(claims, "JWT_KEY_PLACEHOLDER"))
                        .build();

                return chain.proceed(request);
            }
        };


        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(okHttpAuthInterceptor);

        // 15 s to connect and 20 s per read or write; a read timeout reaches subscribe's onError
        // as SocketTimeoutException and is reported with the timeout message.
        builder.connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20 * 1000, TimeUnit.MILLISECONDS);

        // Retrofit rejects a base URL that does not end in '/', so a changed backend_url resource
        // must keep it; the resource is read here, on the first getInstance call.
        retrofit = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.backend_url))
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Created last, so the map exists before any call can reach subscribe.
        disposables = new LinkedHashMap<>();
    }

    /**
     * Falls back to the fixed key constant only when LoginStore returns null; an empty token is
     * used as it is.
     */
    private String getToken() {
        String token = LoginStore.getToken();
        return token == null ? "JWT_KEY_PLACEHOLDER" : token;
    }

    /**
     * Same fallback for the secret, which signs the JWT bodies of most request methods.
     */
    private String getSecret() {
        String secret = LoginStore.getSecret();
        return secret == null ? "JWT_KEY_PLACEHOLDER" : secret;
    }

    /**
     * Builds the client on first use, which needs App's context and its backend_url string to be
     * available.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    /**
     * Writes "ver" into the caller's own map and returns that same map, so the caller sees the
     * change, an existing "ver" is overwritten, and an unmodifiable map makes put throw
     * UnsupportedOperationException.
     */
    private Map<String, Object> addVersion(Map<String, Object> params) {
        params.put("ver", AppVersionHelper.getVersionName(App.getContext()));
        return params;
    }

    /**
     * When offline, subscribe calls onNoNetwork at once on the calling thread; every other method
     * is called on the main thread. onUnauthorized is used only for HTTP errors whose final code
     * is 401.
     */
    public interface RequestCallback<T> {
        void onSuccess(T result);

        void onNoNetwork();

        void onUnauthorized(String msg);

        void onError(String msg);
    }

    /**
     * A callback of this type gets the raw "data" string from handleResponse without any JSON
     * parsing.
     */
    public interface StringCallback extends RequestCallback<String> {

    }

    /**
     * For any callback other than StringCallback, handleResponse passes the data string and the
     * callback to JsonUtils.fromJsonWithType to build T.
     */
    public interface ObjectCallback<T> extends RequestCallback<T> {

    }

    /**
     * Differs from the map request below in two ways: the versioned params are signed with the
     * fixed key constant instead of the stored secret, and the token goes out as a GET query value
     * through getText.
     */
    public <T> void requestObjectCallback(@NonNull String service, @NonNull final Map<String, Object> params,
                                          @NonNull final ObjectCallback<T> callback) {
        Map<String, Object> newParams = addVersion(params);
        LogUtils.log(service + "   ====>>>>   " + newParams.toString());
        String encodeStr = JwtEncoder.encode(newParams, "JWT_KEY_PLACEHOLDER");
        this.getText(service, encodeStr, callback);
    }

    /**
     * 请求数据请求POST
     * params用jwt加密
     */
    public <T> void request(@NonNull String service, @NonNull final Map<String, Object> params,
                               @NonNull final RequestCallback<T> callback) {
        // Signed with getSecret(), so a change of secret in LoginStore applies from the next call.
        Map<String, Object> newParams = addVersion(params);
        LogUtils.log(service + "   ====>>>>   " + newParams.toString());
        String encodeStr = JwtEncoder.encode(newParams, this.getSecret());
        this.postText(service, encodeStr, callback);
    }

    private Object passThrough(final Object obj) {
        return obj;
    }

    /**
     * No "ver" field is added to the object; it is logged as JSON and becomes the whole JWT
     * payload, signed with the stored secret.
     */
    public <T> void request(@NonNull final String service, @NonNull Object object,
                                @NonNull final RequestCallback<T> callback) {
        Object newParams = passThrough(object);

        LogUtils.log(service + "   ====>>>>   " + JsonUtils.toJson(newParams));
        String encodeStr = JwtEncoder.encode(newParams, this.getSecret());
        this.postText(service, encodeStr, callback);
    }

    /**
     * Same as the map request, but the lifecycle transformer can end the call early. When it does,
     * the observer gets onComplete, which only drops the map entry, so the callback hears nothing.
     */
    public <T> void post(LifecycleTransformer<String> lifecycle, @NonNull String service,
                                         @NonNull final Map<String, Object> params,
                                         @NonNull final RequestCallback<T> callback) {
        Map<String, Object> newParams = addVersion(params);

        LogUtils.log(service + "   ====>>>>   " + newParams.toString());
        String encodeStr = JwtEncoder.encode(newParams, this.getSecret());

        this.requestTextWithLifecycle(lifecycle, service, encodeStr, callback);
    }

    /**
     * 上传文件
     */
    public <T> void upload(@NonNull String service, @NonNull final Map<String, Object> params,
                               @NonNull final File file,
                               @NonNull final RequestCallback<T> callback) {
        // One file goes in a part named "file" under its own name, next to the JWT text part; its
        // media type comes from the file name's extension via FileUtils.
        Map<String, Object> newParams = addVersion(params);

        LogUtils.log(service + "   ====>>>>   " + newParams.toString());
        final String encodeStr = JwtEncoder.encode(newParams, this.getSecret());

        final RequestBody fileBody = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file.getName())), file);

        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        this.sendPart(service, encodeStr, filePart, callback);
    }

    /**
     * 上传文件
     */
    public <T> void request(@NonNull String service,
                                @NonNull final Map<String, Object> params,
                                @NonNull final List<File> files,
                                @NonNull final RequestCallback<T> callback) {

        // Several files go into a map of bodies keyed by index and name. For files a.jpg and b.png
        // the keys are photos0"; filename="a.jpg and photos1"; filename="b.png, so the embedded
        // quotes carry each file name inside the key.
        Map<String, Object> newParams = addVersion(params);

        LogUtils.log(service + "   ====>>>>   " + newParams.toString());
        String encodeStr = JwtEncoder.encode(newParams, this.getSecret());

        Map<String, RequestBody> fileParams = new LinkedHashMap<>();
        // With an empty list the loop is skipped and an empty map still goes to sendFieldMap.
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); ++i) {
                final File file = files.get(i);
                fileParams.put(String.format("photos%s\"; filename=\"%s", i, file.getName()),
                        RequestBody.create(MediaType.parse(FileUtils.getMimeType(file.getName())), file));
            }
        }

        this.sendFieldMap(service, encodeStr, fileParams, callback);
    }

    /**
     * Like upload but the part body comes from bytes in memory; this variant writes no log line.
     */
    public <T> void uploadFile(@NonNull String service,
                                @NonNull final Map<String, Object> params,
                                @NonNull final String fileName,
                                @NonNull final byte[] bytes,
                                @NonNull final RequestCallback<T> callback) {
        Map<String, Object> newParams = addVersion(params);

        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileName,
                RequestBody.create(MediaType.parse(FileUtils.getMimeType(fileName)), bytes));

        this.sendPart(service, JwtEncoder.encode(newParams, this.getSecret()), filePart, callback);
    }

    public <T> void request(@NonNull String service, @NonNull String postBody,
                                @NonNull final RequestCallback<T> callback) {
        // The string itself is the JWT payload: no version field is added and nothing is logged.
        this.postText(service, JwtEncoder.encode(postBody, this.getSecret()), callback);
    }

    /**
     * The versioned map goes unencoded to FormApi.get; only the interceptor's header is signed.
     */
    public <T> void get(@NonNull String service, @NonNull final Map<String, Object> params,
                           @NonNull final RequestCallback<T> callback) {
        Map<String, Object> newParams = addVersion(params);
        LogUtils.log(service + "   ====>>>>   " + newParams.toString());
        this.subscribe(this.retrofit.create(FormApi.class).get(service, newParams), service, callback);
    }

    /**
     * Sends the encoded string as the request's query value; requestObjectCallback is its only
     * caller.
     */
    private <T> void getText(@NonNull String service, @NonNull String queryBody,
                             @NonNull final RequestCallback<T> callback) {
        this.subscribe(this.retrofit.create(FormApi.class).get(service, queryBody), service, callback);
    }

    /**
     * Unlike request, the versioned map is posted as is, without a JWT body.
     */
    public <T> void post(@NonNull String service, @NonNull final Map<String, Object> params,
                            @NonNull final RequestCallback<T> callback) {
        Map<String, Object> newParams = addVersion(params);
        LogUtils.log(service + "   ====>>>>   " + newParams.toString());
        this.subscribe(this.retrofit.create(FormApi.class).post(service, newParams), service, callback);
    }

    /**
     * Common sender for the JWT-string variants; it posts the encoded string as the body.
     */
    private <T> void postText(@NonNull String service, @NonNull String postBody,
                              @NonNull final RequestCallback<T> callback) {
        this.subscribe(this.retrofit.create(FormApi.class).post(service, postBody), service, callback);
    }


    private <T> void requestTextWithLifecycle(LifecycleTransformer<String> lifecycle, @NonNull String service,
                                              @NonNull String postBody, @NonNull final RequestCallback<T> callback) {
        FormApi formApi = this.retrofit.create(FormApi.class);
        if (lifecycle != null) {
            // compose applies the lifecycle transformer before subscribing.
            this.subscribe(formApi.post(service, postBody).compose(lifecycle), service, callback);
        } else {
            this.subscribe(formApi.post(service, postBody), service, callback);
        }
    }

    /**
     * The JWT string travels as a text/plain part next to the file part.
     */
    private <T> void sendPart(@NonNull String service, @NonNull String postBody,
                              @NonNull MultipartBody.Part fileBody, @NonNull final RequestCallback<T> callback) {
        final RequestBody reqBody = RequestBody.create(MediaType.parse("text/plain"), postBody);
        this.subscribe(this.retrofit.create(MultipartApi.class).upload(service, reqBody, fileBody),
                service, callback);
    }

    private <T> void sendFieldMap(@NonNull String service, @NonNull String postBody,
                                  @NonNull Map<String, RequestBody> fileBody, @NonNull final RequestCallback<T> callback) {
        final RequestBody reqBody = RequestBody.create(MediaType.parse("text/plain"), postBody);
        this.subscribe(this.retrofit.create(MultipartApi.class).upload(service, reqBody, fileBody),
                service, callback);
    }

    /**
     * Offline, it calls onNoNetwork and returns without starting or tracking any request;
     * otherwise it subscribes an observer made for this call.
     */
    private <T> void subscribe(Observable<String> observable, final String service,
                               @NonNull final RequestCallback<T> callback) {
        if (!NetUtil.isNetworkAvailable(App.getContext())) {
            callback.onNoNetwork();
        } else {
            // Keeps its own Disposable so that, at its end, it removes the map entry only if that
            // entry still belongs to this call. Example: calls A then B on one path; B's
            // onSubscribe replaces A's entry, so when A ends, get returns B and B's entry stays.
            Observer<String> disposableObserver = new Observer<String>() {
                @Override
                public void onNext(String s) {
                    // Retrofit emits one body per call, and it goes straight to handleResponse.
                    handleResponse(s);
                }

                private Disposable disposable;

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                    // Replaces any earlier entry for the same path; that earlier call keeps
                    // running but cancel(service) can no longer reach it.
                    disposables.put(service, d);
                }

                @Override
                public void onComplete() {
                    if (disposables.get(service) == disposable) {
                        disposables.remove(service);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Only fills the log line written at the end of this method.
                    String responseMsg = "";
                    if (disposables.get(service) == disposable) {
                        disposables.remove(service);
                    }
                    // A non-2xx status starts from the HTTP code and message, but a JSON error
                    // body overrides both with its ret and msg. A 500 response whose body is
                    // {"ret":401,"msg":"expired"} therefore reaches onUnauthorized("expired").
                    if (e instanceof HttpException) {
                        HttpException error = (HttpException) e;
                        int errorCode = error.code();
                        String errorResult = error.getMessage();

                        try {
                            final ResponseBody body = error.response().errorBody();
                            if (body != null) {
                                String resultErrorBody = body.string();
                                if (JsonUtils.isValidJson(resultErrorBody)) {
                                    HttpSystemModel systemModel = JsonUtils.fromJson(resultErrorBody, HttpSystemModel.class);
                                    errorCode = systemModel.getRet();
                                    errorResult = systemModel.getMsg();
                                }
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } finally {
                            // Tested against the code after any override from the body;
                            // onUnauthorized gets the bare message, while onError below gets code
                            // and message labels joined by a newline.
                            if (errorCode == 401) {
                                responseMsg = App.getContext().getString(R.string.error_code_label) + errorCode + "\t"
                                        + App.getContext().getString(R.string.error_info_label) + errorResult;

                                callback.onUnauthorized(errorResult);

                            } else {
                                responseMsg = App.getContext().getString(R.string.error_code_label) + errorCode+"\t"+ App.getContext().getString(R.string.error_info_label)+errorResult;

                                callback.onError(App.getContext().getString(R.string.error_code_label) + errorCode + "\n" + App.getContext().getString(R.string.error_info_label) + errorResult);
                            }
                        }
                    } else if (e instanceof SocketTimeoutException) {
                        responseMsg = App.getContext().getString(R.string.error_socket_timeout_message);
                        callback.onError(App.getContext().getString(R.string.error_socket_timeout_message));
                    } else if (e instanceof UnknownHostException) {
                        responseMsg = App.getContext().getString(R.string.error_unknown_host_message);
                        callback.onError(App.getContext().getString(R.string.error_unknown_host_message));
                    }
                    else {
                        responseMsg = App.getContext().getString(R.string.error_info_label)+e.getMessage();
                        callback.onError(App.getContext().getString(R.string.error_info_label)+e.getMessage());
                    }

                    LogUtils.log(service + "  onError ====>>>> " + responseMsg);
                }

                // Expects a body such as {"ret":200,"msg":"..","data":{..}} and reports success
                // only when ret is 200. The default message covers a missing "msg". getString on
                // data returns the nested JSON's text, so {"ret":200,"data":{"code":1}} is parsed
                // as {"code":1}. Without a "data" key the whole body is parsed.
                private void handleResponse(String response) {
                    LogUtils.log(service + "   onNext ====>>>>   " + response);

                    int stateCode = 0;
                    String errorMsg = App.getContext().getString(R.string.error_date_format_message);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        stateCode = jsonObject.getInt("ret");
                        if (jsonObject.has("msg")) {
                            errorMsg = jsonObject.getString("msg");
                        }

                        if (jsonObject.has("data")) {
                            response = jsonObject.getString("data");
                        }

                        if (stateCode == 200) {
                            if (callback instanceof StringCallback) {
                                ((StringCallback) callback).onSuccess(response);
                            } else {
                                LogUtils.log(service + "   onNext ====>>>>   " + response);

                                try {
                                    // A JsonSyntaxException becomes the fixed parse-error message;
                                    // other exceptions from parsing or from onSuccess are not
                                    // caught here.
                                    T result = JsonUtils.fromJsonWithType(response, callback);
                                    callback.onSuccess(result);
                                } catch (JsonSyntaxException e) {
                                    callback.onError(App.getContext().getString(R.string.error_analysis_json_message));
                                }
                            }

                        } else {
                            callback.onError(errorMsg);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();

                        if (stateCode == 200) {
                            if (callback instanceof StringCallback) {
                                ((StringCallback) callback).onSuccess(response);
                            } else {
                                LogUtils.log(service + "   onNext ====>>>>   " + response);

                                try {
                                    T result = JsonUtils.fromJsonWithType(response, callback);
                                    callback.onSuccess(result);
                                } catch (JsonSyntaxException e1) {
                                    callback.onError(App.getContext().getString(R.string.error_analysis_json_message));
                                }
                            }

                        } else {
                            callback.onError(errorMsg);
                        }
                    }
                }
            };

            // The network call runs on an IO thread and callbacks run on the main thread.
            // onSubscribe is called during subscribe on the calling thread, so the map entry
            // exists once this statement returns, which supersede depends on.
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(disposableObserver);
        }
    }

    /**
     * Runs a list page's load and keeps in requests what it starts. A first page first disposes the
     * requests still under way, whose answers would otherwise land in the new list.
     */
    public void supersede(List<Disposable> requests, boolean firstPage, Runnable load) {
        // Disposing a call stops its callback, but a disposed observer gets neither onComplete nor
        // onError, so its map entry stays until its path is called again.
        if (firstPage) {
            for (Disposable request : requests) {
                request.dispose();
            }
            requests.clear();
        }
        // Snapshots taken before and after load; whatever is new afterwards was started by load.
        // Example: before {A}; load starts B and C; started is {B, C}. Only calls that subscribe
        // while load runs are captured, and none if the device is offline.
        List<Disposable> before = new ArrayList<>(disposables.values());
        load.run();
        List<Disposable> started = new ArrayList<>(disposables.values());
        started.removeAll(before);
        requests.addAll(started);
    }

    public void cancel(String req) {
        // Returns without effect for an unknown path or a null or already disposed entry; an
        // already disposed entry stays in the map.
        if (!this.disposables.containsKey(req)) {
            return;
        }
        Disposable disposable = this.disposables.get(req);
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        // After dispose the observer's callbacks no longer run, so the caller's callback gets no
        // onError or onSuccess for this call.
        disposable.dispose();
        this.disposables.remove(req);
    }
}
