/*
 * Shows the details of one drug pair named in the "pairMergedShort" intent extra. onCreate binds
 * the views and starts loadPairDetails when the extra is not empty. It then shows the progress bar
 * and hides the content. loadPairDetails builds a Volley queue and the "GetPairDetails" URL on
 * MainActivity.serverAddress, then runs a NetworkTask on a new background thread with a
 * main-looper Handler. makeLinkClickable turns reference links into ViewLinkSpans, and the pro
 * flag is read from shared preferences.
 */
package com.melvovan.pharmcompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.melvovan.convipharm.R;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
public class PairdetailsActivity extends AppCompatActivity {

        /**
         * Stays 0 until onCreate reads "proEnabled" from preferences; AboutBillingListener stores
         * 1 there once pro is bought.
         */
        int proEnabled = 0;
        Toolbar mPairDetailsToolbar;
        AdView mAdView;

        TextView mPairDetailesRefLabel;
        TextView mPairDetailsRefTextView;

        TextView mPairDetailsDrsTextView;
        TextView mPairDetailsCommentTextView;

        ProgressBar mPairDetailsProgressBar;
        NestedScrollView mPairDetailsScrollView;



        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.pairdetails_activity);

            mPairDetailsToolbar = findViewById(R.id.pair_details_toolbar);
            setSupportActionBar(mPairDetailsToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            mPairDetailsProgressBar = findViewById(R.id.pair_details_progressBar);
            mPairDetailsScrollView = findViewById(R.id.pair_details_scrollview);
            mPairDetailsDrsTextView = findViewById(R.id.pair_details_drs_textView);
            mPairDetailsCommentTextView = findViewById(R.id.pair_details_textView);
            mPairDetailesRefLabel = findViewById(R.id.pair_details_references_label);
            mPairDetailsRefTextView = findViewById(R.id.pair_details_references_textView);

            Bundle extras = getIntent().getExtras();
            if(extras != null)
            {
                // getString gives null for a missing key, so length() throws. The empty catch
                // drops that, and any exception from loadPairDetails too, so no load starts and
                // the progress bar stays.
                try{

                    String pairMerged = extras.getString("pairMergedShort");
                    // An empty extra also skips loading.
                    if (pairMerged.length()>=1) loadPairDetails(pairMerged);

                }
                catch(Exception ex){}
            }

            // These run after loadPairDetails has only queued its work on another thread.
            mPairDetailsProgressBar.setVisibility(View.VISIBLE);
            mPairDetailsScrollView.setVisibility(View.INVISIBLE);


            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
            proEnabled = sharedPreferences.getInt("proEnabled",0);
            mAdView = findViewById(R.id.pair_details_adView);

        }


    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        String link = span.getURL();
        if (!link.startsWith("https://") && !link.startsWith("http://")) link = "http://" + link;

        // Variant 2 is passed, but ViewLinkSpan opens the link the same way for every variant.
        ViewLinkSpan clickable = new ViewLinkSpan(this, link, link, 2);
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            /*
                Кнопка назад в тулбаре
             */
            switch (item.getItemId()) {
                case android.R.id.home:
                    // There is no break, so after finish() the call still falls through to the
                    // superclass handler.
                    finish();
            }
            return super.onOptionsItemSelected(item);
        }


    public void loadPairDetails(final String pairMerged) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        // A new queue for each call. The listener stops it as soon as any request on it finishes,
        // so each queue serves one request.
        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        String httpType = "https://";
        String url = httpType + MainActivity.serverAddress + "/api/client/" + "GetPairDetails";
        executor.execute(new NetworkTask(this, url, pairMerged, requestQueue, handler));
        // shutdown() lets the queued NetworkTask run and then ends the executor's thread.
        executor.shutdown();

    }

    public void showToast(final String toast)
    {
        // Posted with runOnUiThread so it works when called from a background thread.
        runOnUiThread(() -> Toast.makeText(PairdetailsActivity.this, toast, Toast.LENGTH_SHORT).show());
    }

    }
