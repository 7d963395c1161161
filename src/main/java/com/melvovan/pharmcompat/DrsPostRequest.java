/*
 * POST request used by NetworkTask mode 0: the body is the JSON list of selected drugs, and both
 * success and failure go to a PairsResponseListener.
 */
package com.melvovan.pharmcompat;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class DrsPostRequest extends StringRequest {
    public final String mRequestBody;

    /**
     * The request body is sent as is; see getBody().
     */
    public DrsPostRequest(String url, PairsResponseListener listener, PairsResponseListener errorListener, String requestBody) {

        super(Request.Method.POST, url, listener, errorListener);
        mRequestBody = requestBody;

    }

    @Override
    public final byte[] getBody() {

        // getBytes() with no argument encodes with the platform default charset.
        return mRequestBody.getBytes();

    }

    @Override
    public final Map<String, String> getHeaders() {

        Map<String, String> params = new HashMap<>();
        // Only the Content-Type header is supplied here, in a new map on each call.
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;

    }

}
