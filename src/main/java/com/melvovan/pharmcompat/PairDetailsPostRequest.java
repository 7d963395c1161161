package com.melvovan.pharmcompat;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends task.response as the request body, with a JSON content type.
 */
public final class PairDetailsPostRequest extends StringRequest {
    public final NetworkTask task ;


    public PairDetailsPostRequest(NetworkTask task, String url, PairDetailsResponseListener listener, PairDetailsResponseListener errorListener) {

        super(Request.Method.POST, url, listener, errorListener);
        this.task = task ;

    }

    @Override
    public final byte[] getBody() {

        // The body comes from the task's response field, using the platform default charset.
        return this.task.response.getBytes();

    }

    @Override
    public final Map<String, String> getHeaders() {

        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;

    }
}
