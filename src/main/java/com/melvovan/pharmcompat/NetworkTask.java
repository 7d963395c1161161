/*
 * Sends one Volley request, chosen by mode, and wires the matching listener to this task. The
 * listeners read activity to update the screen and read or write response, which holds the
 * received text for modes 0 to 2 and the outgoing body for pair details. After enqueueing, each
 * branch posts an ActionRunnable with its own code to handler without waiting for the reply. If
 * building or enqueueing throws, the pairs and pair-details branches restore the screen and show
 * an error toast, while modes 1 and 2 stay silent.
 */
package com.melvovan.pharmcompat;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

public final class NetworkTask implements Runnable {
    /**
     * Shared, mutable text: modes 0 to 2 replace it with the server reply, and for pair details
     * PairDetailsPostRequest reads it as the request body.
     */
    public String response;
    public final int mode;
    public final AppCompatActivity activity;
    public final String url;
    public final RequestQueue requestQueue;
    public final Handler handler;


    public NetworkTask(MainActivity activity, String url, RequestQueue requestQueue, Handler handler, int mode) {

        this.mode = mode ;
        this.activity = activity;
        this.url = url;
        this.requestQueue = requestQueue;
        this.handler = handler;
        // Empty until a listener stores the reply.
        this.response = "";

    }

    /**
     * This form always uses mode 3, so run() takes its default branch. response is seeded with
     * the request body, and that branch has PairDetailsPostRequest send it to url.
     */
    public NetworkTask(PairdetailsActivity activity, String url, String body, RequestQueue requestQueue, Handler handler) {

        this.mode = 3;
        this.activity = activity;
        this.response = body;
        this.url = url;
        this.requestQueue = requestQueue;
        this.handler = handler;

    }


    @Override
    public final void run() {

        // 0: interacting pairs, 1: community info, 2: in-app price, otherwise: pair details
        switch (mode) {

            case 0: {

                try {

                    final Gson gson = new Gson();
                    // The selection is serialized when run executes, so later changes to
                    // DRS_SELECTED do not alter this request.
                    String body = gson.toJson(MainActivity.DRS_SELECTED);

                    // Two instances of the same listener class handle success and error, each
                    // wrapping this task.
                    final StringRequest drsPostRequest = new DrsPostRequest(url, new PairsResponseListener(this), new PairsResponseListener(this), body);
                    // Initial timeout of 10000 ms with Volley's default retry count and backoff;
                    // the GET branches use 5000 ms.
                    final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                    drsPostRequest.setRetryPolicy(retryPolicy);
                    requestQueue.add(drsPostRequest);
                    requestQueue.start();

                } catch (Exception e) {

                    ((MainActivity) activity).mPairsLoadedProgressbar.setVisibility(View.INVISIBLE);
                    ((MainActivity) activity).mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
                    ((MainActivity) activity).showToast("Ошибка при соединении с сервером");

                }

                // Posted after the try block, so it runs whether enqueueing succeeded or failed.
                handler.post(new ActionRunnable(5, this));

                break;
            }

            case 1: {

                try {

                    final StringRequest communityInfoRequest = new StringRequest(Request.Method.GET, url, new CommunityInfoListener(this), new CommunityInfoListener(this));
                    final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    communityInfoRequest.setRetryPolicy(retryPolicy);
                    requestQueue.add(communityInfoRequest);
                    requestQueue.start();

                } catch (Exception ignored) {
                }

                handler.post(new ActionRunnable(6, this));

                break;
            }

            case 2: {

                try {

                    final StringRequest iapPriceRequest = new StringRequest(Request.Method.GET, url, new IapPriceListener(this), new IapPriceListener(this));
                    final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                    iapPriceRequest.setRetryPolicy(retryPolicy);
                    requestQueue.add(iapPriceRequest);
                    requestQueue.start();

                } catch (Exception ignored) {
                }

                handler.post(new ActionRunnable(7, this));

                break;
            }

            default: {

                try {

                    // PairDetailsPostRequest reads response as its body, so response must still
                    // hold the JSON passed to the second constructor.
                    final StringRequest drsPostRequest = new PairDetailsPostRequest(this, url, new PairDetailsResponseListener(this), new PairDetailsResponseListener(this));
                    final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                    drsPostRequest.setRetryPolicy(retryPolicy);
                    requestQueue.add(drsPostRequest);
                    requestQueue.start();

                } catch (Exception e) {

                    ((PairdetailsActivity) activity).showToast("Ошибка при соединении с сервером");
                    ((PairdetailsActivity) activity).mPairDetailsProgressBar.setVisibility(View.INVISIBLE);
                    ((PairdetailsActivity) activity).mPairDetailsScrollView.setVisibility(View.VISIBLE);

                }

                handler.post(new ActionRunnable(8, this));

                break;
            }

        }
    }

}
