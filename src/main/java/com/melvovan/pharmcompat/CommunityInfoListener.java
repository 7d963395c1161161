/*
 * Handles the reply to the community-info GET that NetworkTask mode 1 starts. The reply text is
 * stored in the task's response and, when it is longer than one character, saved under
 * "communityInfo" in the "sharedPrefs" preferences. Errors are ignored, so the last saved value
 * stays.
 */
package com.melvovan.pharmcompat;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CommunityInfoListener implements Response.Listener, Response.ErrorListener {
    public final NetworkTask task;

    public CommunityInfoListener(NetworkTask task){this.task = task ;}

    @Override
    public final void onResponse(Object response) {

        task.response = (String)response ;

        if (task.response.length() > 1) {

            final MainActivity activity = (MainActivity)task.activity;
            final Context context = activity.getApplicationContext();
            // The file name must match wherever the value is read.
            final SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("communityInfo", task.response);
            // apply writes asynchronously, so the callback is not blocked on storage.
            editor.apply();

        }

    }

    @Override
    public final void onErrorResponse(VolleyError error) {

    }

}
