package com.melvovan.pharmcompat;

import java.util.HashMap;
import java.util.Map;

import j2.h_2;

/**
 * Sends task.url as the request body, with a JSON content type.
 */
public final class PairDetailsPostRequest extends h_2 {
    public final NetworkTask task ;


    public PairDetailsPostRequest(NetworkTask task, String url, PairDetailsResponseListener listener, PairDetailsResponseListener errorListener) {

        // 1 is the POST method
        super(1, url, listener, errorListener);
        this.task = task ;

    }

    @Override
    public final byte[] e() {

        // The body comes from the task's url field, using the platform default charset.
        return this.task.url.getBytes();

    }

    @Override
    public final Map g() {

        Map params = new HashMap();
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;

    }
}
