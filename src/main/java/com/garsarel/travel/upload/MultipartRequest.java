/*
 * Volley POST request whose body is multipart/form-data: text fields from getParams, then one part
 * per UploadImage, then the closing boundary. Volley reads the header from getBodyContentType and
 * the bytes from getBody, which builds the whole body in memory. The reply is decoded with the
 * charset from its headers and parsed as a JSONObject; deliverResponse passes it to the listener
 * through notifyResponse, which a subclass can override.
 */
package com.garsarel.travel.upload;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipartRequest extends Request<JSONObject> {

    private final String dashes = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fixed per request from the time of construction; each part opens with "--" plus this value,
     * and the body ends with "--", the value and "--".
     */
    private final String boundary = "--------------" + System.currentTimeMillis();
    /**
     * The header names the same boundary string the body uses, which lets the server split the
     * parts.
     */
    private final String contentType = "multipart/form-data;boundary=" + boundary;

    private List<UploadImage> files;
    private Response.Listener<JSONObject> listener;

    @Override
    protected void deliverResponse(JSONObject o) {
        notifyResponse(o);
    }


    public MultipartRequest(String url, List<UploadImage> files,
                            Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);

        this.listener = listener;
        this.files = files;
        // Uploads are not cached; the retry policy allows one retry with a 5000 ms timeout, and
        // the multiplier 1.0 keeps that timeout unchanged on the retry.
        setShouldCache(false);

        setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        try {
            // A charset the platform cannot handle, or a body that is not a JSON object, becomes a
            // ParseError for the error listener.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    protected void notifyResponse(JSONObject jsonObject){
        listener.onResponse(jsonObject);
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Stays null only if writing the closing boundary throws, because writeParams and
        // writeFiles catch their own IOExceptions.
        byte[] data = null;

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);

            writeParams(dos);
            writeFiles(dos);

            // The closing delimiter is written even when there are no fields and no files.
            dos.write((dashes + boundary + dashes + lineEnd).getBytes("UTF-8"));
            dos.flush();

            data = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    private void writeFiles(DataOutputStream dos) {

        // A null or empty list adds no file parts.
        if (files == null || files.size() == 0) {
            return;
        }
        StringBuilder filePayload = new StringBuilder();
        UploadImage upload;

        int len = files.size();
        for (int i = 0; i < len; i++) {
            upload = files.get(i);
            try {
                // One builder is reused for every file and cleared before each part header.
                filePayload.setLength(0);
                filePayload.append(dashes);
                filePayload.append(boundary);
                filePayload.append(lineEnd);
                filePayload.append("Content-Disposition: form-data;");
                filePayload.append("name=\"").append(upload.getFormName()).append("\";");
                filePayload.append("filename=\"").append(upload.getFileName()).append("\"");
                filePayload.append(lineEnd);
                filePayload.append("Content-Type: ").append(upload.getContentType()).append(lineEnd);
                filePayload.append(lineEnd);

                dos.write(filePayload.toString().getBytes("UTF-8"));
                // getBytes decodes and recompresses the image at this point, so each image is
                // encoded while the body is being built; an IOException drops the rest of that
                // part and the loop goes on to the next file.
                dos.write(upload.getBytes());
                dos.write(lineEnd.getBytes("UTF-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void writeParams(DataOutputStream dos) {

        try {
            Map<String, String> params = getParams();
            if (params == null || params.size() == 0) {
                return;
            }
            // Volley's default getParams returns null, so unless a subclass overrides it no text
            // parts are written.
            for (Object key : params.keySet().toArray()) {
                String value = params.get(key.toString());
                dos.write((dashes + boundary + lineEnd).getBytes("UTF-8"));
                dos.write(("Content-Disposition: form-data;name=\"" + key.toString() + "\""+lineEnd).getBytes("UTF-8"));
                dos.write(("Content-Type: text/plain;charset=UTF-8"+lineEnd).getBytes("UTF-8"));
                dos.write(lineEnd.getBytes("UTF-8"));
                // Each value is written as UTF-8 text, and a null value becomes the four
                // characters "null".
                dos.write((value + lineEnd).getBytes("UTF-8"));
            }
        } catch (IOException | AuthFailureError e) {
            e.printStackTrace();
        }
    }
}
