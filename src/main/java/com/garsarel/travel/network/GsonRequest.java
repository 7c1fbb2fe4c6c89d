package com.garsarel.travel.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用Gson将返回值解析成对象的Request
 *
 * @param <T> 需要解析的对象类型
 */
public class GsonRequest<T> extends Request<T> {
    private static final String TAG = "GsonRequest";

    /**
     * 字符集
     */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Content type for request.
     */
    private static final String CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    /**
     * Gson解析器
     */
    private final Gson gson = new Gson();
    /**
     * 解析后的对象类型
     */
    private final Class<T> clazz;
    private final String requestBody;
    /**
     * 请求头
     */
    private Map<String, String> headers;
    /**
     * 监听器接口类
     * 主要用于处理请求的返回数据
     */
    private final Response.Listener<T> listener;

    /**
     * 创建一个对象
     * @param method 请求方法
     * @param url 请求的url地址
     * @param jsonBody 请求的数据
     * @param clazz 需要返回的类型
     * @param listener 监听器接口类
     * @param errorListener 错误监听器
     */
    public GsonRequest(int method, String url, JSONObject jsonBody, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // The body is turned into a string once, here, so later changes to jsonBody do not reach
        // the request; a null body makes getBody() return null.
        this.requestBody = jsonBody == null ? null : jsonBody.toString();
        this.clazz = clazz;
        this.listener = listener;
    }

    /**
     * 创建一个对象
     * @param method 请求方法
     * @param url 请求的url地址
     * @param jsonBody 请求的数据
     * @param clazz 需要返回的类型
     * @param headers 请求头
     * @param listener 监听器接口类
     * @param errorListener 错误监听器
     */
    public GsonRequest(int method, String url, JSONObject jsonBody, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // Headers are kept as given; a null map falls back to the defaults in getHeaders(), as with the
        // shorter constructor.
        this.requestBody = jsonBody == null ? null : jsonBody.toString();
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
    }

    /**
     * 返回请求头，未设置时使用默认值
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null headers map, which the shorter constructor always leaves, falls back to
        // super.getHeaders().
        return headers != null ? headers : super.getHeaders();
    }

    /**
     * 将解析后的结果交给监听器
     */
    @Override
    protected void deliverResponse(T response) {
        // With no listener the parsed result is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getPostBodyContentType() {
        // The post-body methods delegate to the body methods, so both pairs report the same JSON content type and
        // the same bytes.
        return getBodyContentType();
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    /**
     * 请求体的类型
     */
    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    /**
     * 请求体的字节数据
     */
    @Override
    public byte[] getBody() {
        try {
            // Encoded in UTF-8 to match the charset named in CONTENT_TYPE.
            return requestBody == null ? null : requestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    requestBody, PROTOCOL_CHARSET);
            // An encoding failure is logged and gives no body rather than an exception.
            return null;
        }
    }

    /**
     * 将返回的数据解析成对象
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> rawResponse;

        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The whole response body is logged at debug level before parsing.
            Log.d(TAG, json);
            rawResponse = Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both encoding and JSON syntax failures reach the error side as a ParseError.
            rawResponse = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            rawResponse = Response.error(new ParseError(e));
        }

        return rawResponse;
    }
}
