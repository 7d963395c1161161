/*
 * Shows the details of one drug whose name comes in the "drname" intent extra. onCreate binds the
 * views and sets the toolbar title. It shows a progress bar with the content hidden, then calls
 * loadDrDetailed, which runs a TaskRunnable on a new background thread and passes it a main-looper
 * Handler. ActionRunnable action 3 fills this activity's package-private view fields from a
 * DrDetailed and calls makeLinkClickable for the reference link. The pro flag is read from shared
 * preferences.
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

import app.work.TaskRunnable;

import com.melvovan.convipharm.R;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
public class DrdetailsActivity extends AppCompatActivity {

        /**
         * Stays 0 until onCreate reads "proEnabled" from preferences; AboutBillingListener stores
         * 1 there once pro is bought.
         */
        int proEnabled = 0;
        Toolbar mDrDetailsToolbar;
        AdView mAdView;

        TextView mDrDetailsSummaryTV;
        TextView mDrDetailsReferencesLabel;
        TextView mDrDetailsReferencesTV;
        TextView mDrDetailsInteractionsTV;


        ProgressBar mDrdetailedProgressBar;
        NestedScrollView mDrdetailsScrollview;


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The fallback title when there are no extras; it is also the name passed to
            // loadDrDetailed.
            String drName = "Препарат не выбран";
            setContentView(R.layout.drdetails_activity);

            mDrDetailsToolbar = findViewById(R.id.dr_details_toolbar);
            setSupportActionBar(mDrDetailsToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            mDrDetailsSummaryTV = findViewById(R.id.dr_details_summary);
            mDrDetailsInteractionsTV = findViewById(R.id.dr_details_interactions_tv);
            mDrDetailsReferencesLabel = findViewById(R.id.dr_details_references_label);
            mDrDetailsReferencesTV = findViewById(R.id.dr_details_references_textView);
            mDrDetailsInteractionsTV = findViewById(R.id.dr_details_interactions_tv);
            mDrdetailedProgressBar = findViewById(R.id.drdetails_progressBar);
            mDrdetailsScrollview = findViewById(R.id.dr_details_scrollview);

            Bundle extras = getIntent().getExtras();
            if(extras != null)
            {
                // Bundle.getString gives null when the key is absent, and that null then becomes
                // both the title and the load argument.
                drName = extras.getString("drname");
            }
            mDrDetailsToolbar.setTitle(drName);

            // Hidden until the details are rendered; ActionRunnable action 3 makes it visible
            // again.
            mDrDetailsSummaryTV.setVisibility(View.GONE);

            mDrdetailedProgressBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the layout space, so the screen does not jump when the content
            // appears.
            mDrdetailsScrollview.setVisibility(View.INVISIBLE);

            loadDrDetailed(drName);

            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
            proEnabled = sharedPreferences.getInt("proEnabled",0);
            mAdView = findViewById(R.id.adView);

        }


    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        String link = span.getURL();
        if (!link.startsWith("https://") && !link.startsWith("http://")) link = "http://" + link;

        ViewLinkSpan clickable = new ViewLinkSpan(this, link, link, 1);
        // The new span is added before the old one is removed, while the start and end read above
        // still apply.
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

    public void showToast(final String toast)
    {
        // Posted with runOnUiThread so it works when called from a background thread.
        runOnUiThread(() -> Toast.makeText(DrdetailsActivity.this, toast, Toast.LENGTH_SHORT).show());
    }

        public void loadDrDetailed(final String drName) {
            // A new single-thread executor for each call. shutdown() lets the queued task finish
            // and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new TaskRunnable(this, drName, handler, 4));
            executor.shutdown();
        }

    }
