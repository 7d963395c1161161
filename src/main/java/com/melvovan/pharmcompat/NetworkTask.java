package com.melvovan.pharmcompat;

import android.os.Handler;
import android.view.View;

import e.p_2;
import i2.e_2;
import i2.l_2;
import j2.h_2;
import n5.n_2;

/**
 * mode selects the request; the meanings are listed in run().
 */
public final class NetworkTask implements Runnable {
    public String response;
    public final int mode;
    public final p_2 activity;
    public final String url;
    public final l_2 requestQueue;
    public final Handler handler;


    public NetworkTask(MainActivity activity, String url, l_2 requestQueue, Handler handler, int mode) {

        this.mode = mode ;
        this.activity = activity;
        this.url = url;
        this.requestQueue = requestQueue;
        this.handler = handler;
        this.response = "";

    }

    /**
     * This form always uses mode 3, so run() takes its default branch. response is seeded with
     * prevResponse, and that branch hands it to PairDetailsPostRequest.
     */
    public NetworkTask(PairdetailsActivity activity, String prevResponse, String url, l_2 requestQueue, Handler handler) {

        this.mode = 3;
        this.activity = activity;
        this.response = prevResponse;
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

                    final n_2 gson = new n_2();
                    // The body is built from DRS_SELECTED when run() executes. Changes made to the
                    // selection before then are included.
                    String body = gson.e(MainActivity.DRS_SELECTED);

                    final h_2 drsPostRequest = new DrsPostRequest(url, new PairsResponseListener(this), new PairsResponseListener(this), body);
                    final e_2 retryPolicy = new e_2(10000);

                    drsPostRequest.t = retryPolicy;
                    requestQueue.a(drsPostRequest);
                    requestQueue.c();

                } catch (Exception e) {

                    ((MainActivity) activity).mPairsLoadedProgressbar.setVisibility(View.INVISIBLE);
                    ((MainActivity) activity).mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
                    ((MainActivity) activity).showToast("Ошибка при соединении с сервером");

                }

                // Posted whether or not the try block succeeded.
                handler.post(new ActionRunnable(5, this));

                break;
            }

            case 1: {

                try {

                    final h_2 communityInfoRequest = new h_2(0, url, new CommunityInfoListener(this), new CommunityInfoListener(this));
                    final e_2 retryPolicy = new e_2(5000);
                    communityInfoRequest.t = retryPolicy;
                    requestQueue.a(communityInfoRequest);
                    requestQueue.c();

                } catch (Exception ignored) {
                }

                handler.post(new ActionRunnable(6, this));

                break;
            }

            case 2: {

                try {

                    final h_2 iapPriceRequest = new h_2(0, url, new IapPriceListener(this), new IapPriceListener(this));
                    final e_2 retryPolicy = new e_2(5000);

                    iapPriceRequest.t = retryPolicy;
                    requestQueue.a(iapPriceRequest);
                    requestQueue.c();

                } catch (Exception ignored) {
                }

                handler.post(new ActionRunnable(7, this));

                break;
            }

            default: {

                try {

                    final h_2 drsPostRequest = new PairDetailsPostRequest(this, response, new PairDetailsResponseListener(this), new PairDetailsResponseListener(this));
                    final e_2 retryPolicy = new e_2(10000);

                    drsPostRequest.t = retryPolicy;
                    requestQueue.a(drsPostRequest);
                    requestQueue.c();

                } catch (Exception e) {

                    ((PairdetailsActivity) activity).showToast("Ошибка при соединении с сервером");
                    ((PairdetailsActivity) activity).mPairDetailsProgressBar.setVisibility(View.INVISIBLE);
                    ((PairdetailsActivity) activity).mPairDetailsScrollView.setVisibility(View.VISIBLE);

                }

                // Posted whether or not enqueuing succeeded, as in the other branches.
                handler.post(new ActionRunnable(8, this));

                break;
            }

        }
    }

}
