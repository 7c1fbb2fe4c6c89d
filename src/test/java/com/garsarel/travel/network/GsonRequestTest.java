/*
 * Checks how GsonRequest turns a raw Volley response body into NetworkNewVersionResponse. Valid
 * JSON gives a successful Response with the bean's fields filled. A body that is not JSON gives an
 * error Response carrying a ParseError rather than an exception. The request is built once with
 * nulls for its other constructor arguments, because only parseNetworkResponse is called.
 */
package com.garsarel.travel.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.garsarel.travel.bean.NetworkNewVersionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {

    private final GsonRequest<NetworkNewVersionResponse> request = new GsonRequest<>(Request.Method.GET,
            "http://127.0.0.1/", null, NetworkNewVersionResponse.class, null, null);

    private static NetworkResponse body(String text) {
        // One-argument NetworkResponse, so only the body bytes are set; the text is encoded as
        // UTF-8.
        return new NetworkResponse(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void jsonBodyBecomesItsBean() {
        Response<NetworkNewVersionResponse> response =
                request.parseNetworkResponse(body("{\"errcode\":0,\"current\":\"2.1.0\",\"has_new\":true}"));
        assertTrue(response.isSuccess());
        assertEquals("2.1.0", response.result.current);
        assertTrue(response.result.has_new);
    }

    @Test
    public void bodyThatIsNotJsonIsAnError() {
        // An HTML page, such as a busy server returns, must be reported through the response and
        // not thrown.
        Response<NetworkNewVersionResponse> response = request.parseNetworkResponse(body("<html>busy</html>"));
        assertTrue(!response.isSuccess());
        assertTrue(response.error instanceof ParseError);
    }
}
