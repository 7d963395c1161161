/*
 * Handles the reply to the in-app price GET that NetworkTask mode 2 starts. The reply is kept in
 * the task's response and, if it is longer than one character, saved under "iapPrice" in the
 * "sharedPrefs" preferences.
 */
package com.melvovan.pharmcompat;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IapPriceListener implements Response.Listener, Response.ErrorListener {
    public final NetworkTask task;

    public IapPriceListener(NetworkTask task){ this.task = task ; }

    @Override
    public final void onResponse(Object response) {

        task.response = (String)response ;

        // A reply of zero or one character is not saved, so any earlier stored price stays.
        if (task.response.length() > 1) {

            final MainActivity activity = (MainActivity)task.activity;
            final Context context = activity.getApplicationContext();
            final SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("iapPrice", task.response);
            editor.apply();

        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

    }

}
