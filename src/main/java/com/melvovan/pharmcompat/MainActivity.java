/*
 * Main screen of a drug interaction lookup: the user searches drugs through an autocomplete box,
 * and interaction pairs for the selection are fetched from a remote API. Selected drugs and loaded
 * pairs live in two static lists. The RecyclerView adapters display these lists, and
 * analyzeSelectedDrs and the two prepare methods read them to decide which placeholders, strokes
 * and lists are visible. Network calls run on single-use executors, with a main-looper Handler
 * passed along for results, while autocomplete blocks its caller and reaches the UI through
 * runOnUiThread. View visibility and the pairs placeholder text are saved and restored across
 * recreation, and SharedPreferences flags drive the menu badge.
 */
package com.melvovan.pharmcompat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.KeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.convipharm.R;
import com.melvovan.pharmcompat.items.DrClass;
import com.melvovan.pharmcompat.items.DrClassAdapter;
import com.melvovan.pharmcompat.items.PairClass;
import com.melvovan.pharmcompat.items.PairClassAdapter;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import adapter.OnDrClickListener;
import adapter.OnPairClickListener;

import app.work.TaskRunnable;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class MainActivity extends AppCompatActivity {

    public static String serverAddress = "api.example";

    /**
     * Static, so the selection outlives activity recreation; onCreate hands this same list to
     * drClassAdapter, and analyzeSelectedDrs and the prepare methods branch on its size.
     */
    public static final List<DrClass> DRS_SELECTED = new ArrayList<>();
    /**
     * Package-private static list handed to pairClassAdapter in onCreate; analyzeSelectedDrs
     * clears it before a new request.
     */
    final static List<PairClass> PAIRS_LOADED = new ArrayList<>();

    ProgressBar mProgressBar;
    ProgressBar mAutoCompleteProgressBar;
    ProgressBar mPairsLoadedProgressbar;
    TextView mErrorMessageTextView;
    Toolbar mainactivityTB;
    AutoCompleteTextView mSearchBoxEditText;
    DrClassAdapter drClassAdapter;
    private RecyclerView mDrSelectedRecyclerView;
    RecyclerView mPairsLoadedRecyclerView;
    MaterialButton mDrSelectedClear;
    PairClassAdapter pairClassAdapter;
    private OnDrClickListener listener;
    private OnPairClickListener pairClickListener;
    View mDrSelectedStrokeTop;
    View mPairsLoadedStrokeTop;
    TextView mPairsNotFoundText;
    TextView mDrSearchTV;
    TextView mDrSelectedPlaceholder;
    ProgressBar mDrSelectedPrBar;
    View mToolbarStroke;

    private static int mDrSearchTVstartPos;
    private static int mDrSearchTVendPos;

    int[] mDrSearchLoc;
    int[] mainactivityTBloc;

    /**
     * Stays null until onCreateOptionsMenu finds it, which is why onResume checks it before use.
     */
    TextView badge = null;
    /**
     * Read from SharedPreferences in onCreate and onResume; while it is 0 the menu badge is shown.
     */
    int informedOnIAP = 0;
    int proEnabled = 0;

    private boolean retryProviderInstall;

    NestedScrollView mScrollViewMain;

    /**
     * Captured in onCreate from the search box so showSnackBar can put this listener back.
     */
    KeyListener mSearchBoxEditTextKeyListener;

    /**
     * Shows the pairs progress bar on the caller's thread, then queues a NetworkTask with code 0
     * on a fresh single-thread executor; shutdown right after execute still lets the queued task
     * run, and then the thread ends.
     */
    public void LoadPairs() {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The queue is stopped as soon as any request on it finishes, so each queue serves one
        // call.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        String prefix = "https://";
        String url = prefix + serverAddress + "/api/client/GetPairsShort";

        mPairsLoadedProgressbar.setVisibility(View.VISIBLE);

        executor.execute(new NetworkTask(this, url, requestQueue, handler, 0));
        executor.shutdown();
    }

    /**
     * Same pattern as LoadPairs but with no progress bar, a different endpoint and task code 1.
     */
    public void loadCommunityInfo() {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        String prefix = "https://";
        String url = prefix + serverAddress + "/api/client/GetCommunityInfo";

        executor.execute(new NetworkTask(this, url, requestQueue, handler, 1));
        executor.shutdown();
    }

    /**
     * Same pattern again with task code 2; onCreate starts this request without waiting for
     * loadCommunityInfo.
     */
    public void loadIapPrice() {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        String prefix = "https://";
        String url = prefix + serverAddress + "/api/client/GetIapPrice";

        executor.execute(new NetworkTask(this, url, requestQueue, handler, 2));
        executor.shutdown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, initializationStatus -> { });

        setSupportActionBar(mainactivityTB = findViewById(R.id.main_activity_toolbar));
        mToolbarStroke = findViewById(R.id.toolbar_stroke);

        mScrollViewMain = findViewById(R.id.scrollViewMain);
        mDrSearchTV = findViewById(R.id.tv_dr_search);
        mSearchBoxEditText = findViewById(R.id.et_search_box);
        // Saved before any other code can replace it; showSnackBar reinstalls this listener.
        mSearchBoxEditTextKeyListener = mSearchBoxEditText.getKeyListener();
        mAutoCompleteProgressBar = findViewById(R.id.et_progressbar_autocomplete);
        mSearchBoxEditText.setAdapter(new SuggestionAdapter(this, this));
        mSearchBoxEditText.setOnItemClickListener(new SearchItemClickListener(this));


        mDrSelectedClear = findViewById(R.id.dr_selected_clear_btn);
        mDrSelectedClear.setOnClickListener(new ActionClickListener(0, this));
        mDrSelectedPrBar = findViewById(R.id.dr_selected_progressbar);
        mDrSelectedPlaceholder = findViewById(R.id.dr_selected_placeholder_text);
        mDrSelectedStrokeTop = findViewById(R.id.dr_selected_placeholder_stroke1);
        mDrSelectedRecyclerView = findViewById(R.id.dr_selected_recyclerview);

        RecyclerView.LayoutManager drLayoutManager = new VerticalLayoutManager(1);
        mDrSelectedRecyclerView.setLayoutManager(drLayoutManager);

        // Must run before the adapter is built, since the next constructor reads the listener
        // field, which would otherwise still be null.
        setOnDrClickListener();

        drClassAdapter = new DrClassAdapter(this, DRS_SELECTED, listener);

        // Registered before setAdapter so every later change to the selected list also reaches
        // MainActivityUpdater.
        drClassAdapter.registerAdapterDataObserver(new MainActivityUpdater(this, 1));
        mDrSelectedRecyclerView.setAdapter(drClassAdapter);

        mDrSelectedRecyclerView.addOnItemTouchListener(new ScrollStateTouchListener(0));

        // Swipe gestures on the selected list go to SwipeToDeleteCallback, which gets both the
        // adapter and this activity.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(drClassAdapter, this));
        itemTouchHelper.attachToRecyclerView(mDrSelectedRecyclerView);

        mProgressBar = findViewById(R.id.pb_loading_indicator);

        mPairsLoadedRecyclerView = findViewById(R.id.pairsshort_recyclerview);
        mPairsLoadedProgressbar = findViewById(R.id.pairs_loaded_progressbar);
        mPairsLoadedStrokeTop = findViewById(R.id.pairs_loaded_placeholder_stroke1);
        mPairsNotFoundText = findViewById(R.id.pairs_notfound_placeholder);

        RecyclerView.LayoutManager pairSLayoutManager = new VerticalLayoutManager(0);
        mPairsLoadedRecyclerView.setLayoutManager(pairSLayoutManager);

        // As with the drug listener, this has to come before PairClassAdapter is constructed.
        setOnPairClickListener();

        pairClassAdapter = new PairClassAdapter(this, PAIRS_LOADED, pairClickListener);

        pairClassAdapter.registerAdapterDataObserver(new MainActivityUpdater(this, 0));
        mPairsLoadedRecyclerView.setAdapter(pairClassAdapter);

        mPairsLoadedRecyclerView.addOnItemTouchListener(new ScrollStateTouchListener(1));

        // Runs after all views are bound, because both methods toggle them, and the static lists
        // may already hold data from an earlier instance.
        prepareDrsSelectedRecycler();
        preparePairsLoadedRecycler();

        // Flags are stored as ints; a missing key reads as 0.
        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        informedOnIAP = sharedPrefs.getInt("informedOnIAP", 0);
        proEnabled = sharedPrefs.getInt("proEnabled", 0);

        loadCommunityInfo();
        loadIapPrice();
    }

    public void showSnackBar() {

        View view = findViewById(R.id.coordinator_layout);

        Snackbar snackbar = Snackbar.make(view,
                "Анализ нескольких препаратов доступен в полной версии",
                        Snackbar.LENGTH_INDEFINITE)
        .setAction
                        (
                        "ПОДРОБНЕЕ",
                        new ActionClickListener(1, this)
                        );
        // Replaces the indefinite length passed to make, so the bar hides after 5000 ms.
        snackbar.setDuration(5000);
        snackbar.show();
        // Reinstalls the key listener saved in onCreate, so the search box accepts typing again.
        mSearchBoxEditText.setKeyListener(mSearchBoxEditTextKeyListener);
    }

    /**
     * Chooses by selection size. Example: with 3 selected, the old pairs are cleared and the
     * adapter notified before LoadPairs runs, so stale pairs disappear while the request is in
     * flight; with 1, the list is cleared and a hint is shown instead.
     */
    final void analyzeSelectedDrs() {

        if (DRS_SELECTED.size() >= 2) {

            PAIRS_LOADED.clear();
            pairClassAdapter.notifyDataSetChanged();

            LoadPairs();

        } else if (DRS_SELECTED.size() == 1) {

            PAIRS_LOADED.clear();
            pairClassAdapter.notifyDataSetChanged();

            mPairsNotFoundText.setText("Для анализа необходимо выбрать хотя бы два препарата.");
            mPairsNotFoundText.setVisibility(View.VISIBLE);
            mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
            mPairsLoadedRecyclerView.setVisibility(View.INVISIBLE);

        } else {

            // With nothing selected, PAIRS_LOADED is left as it is; only the views switch to the
            // message.
            mPairsNotFoundText.setText("Препараты не выбраны.");
            mPairsNotFoundText.setVisibility(View.VISIBLE);
            mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
            mPairsLoadedRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    // функция autocomplete()
    public final ArrayList<String> autocomplete(String input) {

        // Blocking call that returns suggestion strings for input. It does network I/O on the
        // calling thread, so it has to run off the main thread, and every UI change goes through
        // runOnUiThread. ProgressBarUpdater is posted at the start, after the connection closes,
        // and after parsing, with a different code each time.
        runOnUiThread(new ProgressBarUpdater(this, 0));

        ArrayList<String> autocomplete_result = new ArrayList<>();
        StringBuilder suggestions = new StringBuilder();
        URL url = null;

        // Both branches send the same https GET; they differ only in the connection type the
        // result is cast to, chosen by API level.
        if (Build.VERSION.SDK_INT < 26) {

            HttpURLConnection httpCon = null;
            try {
                // Example: input "no shpa" encodes to "no+shpa", and the replace turns it into
                // "no%20shpa", because a path segment needs %20 rather than form encoding's +; a
                // literal + in the input was already encoded as %2B and is untouched.
                url = new URL("https://" + serverAddress + "/api/client/quickSearch/" +
                        URLEncoder.encode(input, "UTF8").replace("+", "%20"));
                httpCon = (HttpURLConnection) url.openConnection();

                // The connection must be established within 10 seconds.
                httpCon.setConnectTimeout(10000);


                // получим ответ
                Reader in = new InputStreamReader(httpCon.getInputStream());
                int i;
                char[] data = new char[1024];
                // Reads in 1024-char chunks until end of stream, appending only the i chars each
                // read filled.
                while ((i = in.read(data)) != -1) {
                    suggestions.append(data, 0, i);
                }

            } catch (Exception e) {
                // Any failure, including an HTTP error status thrown by getInputStream, returns an
                // empty list; the finally block still runs first, and the parsing step below is
                // skipped.
                return autocomplete_result;
            } finally {
                if (httpCon != null) {
                    httpCon.disconnect();
                }
                runOnUiThread(new ProgressBarUpdater(this, 1));
            }

        } else {

            HttpsURLConnection httpsCon = null;

            try {
            // Built the same way as in the branch above.
            url = new URL("https://" + serverAddress + "/api/client/quickSearch/" +
                    URLEncoder.encode(input, "UTF8").replace("+", "%20"));

                httpsCon = (HttpsURLConnection) url.openConnection();

                httpsCon.setConnectTimeout(10000);


                // получим ответ
                Reader in = new InputStreamReader(httpsCon.getInputStream());
                int i;
                char[] data = new char[1024];
                while ((i = in.read(data)) != -1) {
                    suggestions.append(data, 0, i);
                }

            } catch (Exception e) {
                // Same early return as the branch above, so parsing is skipped on any connection
                // or read failure.
                return autocomplete_result;
            } finally {
                if (httpsCon != null) {
                    httpsCon.disconnect();
                }
                runOnUiThread(new ProgressBarUpdater(this, 2));
            }
        }

        try {

            // The body is expected to be a bare JSON array; wrapping it gives an object to read it
            // from, e.g. ["a","b"] becomes {"names":["a","b"]}.
            JSONObject responseJSONObject = new JSONObject("{\"names\":"
                    + suggestions + "}");

            JSONArray jArray = responseJSONObject.getJSONArray("names");
            int suggestLen = jArray.length();
            // Reassigned only after the array has parsed, so a malformed body leaves the earlier
            // empty list to be returned.
            autocomplete_result = new ArrayList<>(suggestLen);

            for (int i = 0; i < jArray.length(); i++) {
                //сохраняем json в коллекцию результатов
                autocomplete_result.add(jArray.getString(i));
            }

        } catch (Exception e){
            // showToast posts itself to the UI thread, so it can be called here off the main
            // thread.
            showToast("Ошибка при чтении ответа с сервера");
        } finally {
            runOnUiThread(new ProgressBarUpdater(this, 3));
        }

        return autocomplete_result;
    }

    /**
     * With at least one drug selected it shows the clear button, the list and the top stroke;
     * otherwise only the placeholder. INVISIBLE keeps each view's space in the layout.
     */
    final void prepareDrsSelectedRecycler () {
        if (DRS_SELECTED.size() >= 1) {
            mDrSelectedClear.setVisibility(View.VISIBLE);
            mDrSelectedPlaceholder.setVisibility(View.INVISIBLE);
            mDrSelectedRecyclerView.setVisibility(View.VISIBLE);
            mDrSelectedStrokeTop.setVisibility(View.VISIBLE);
        } else {
            mDrSelectedClear.setVisibility(View.INVISIBLE);
            mDrSelectedPlaceholder.setVisibility(View.VISIBLE);
            mDrSelectedRecyclerView.setVisibility(View.INVISIBLE);
            mDrSelectedStrokeTop.setVisibility(View.INVISIBLE);
        }
    }

    private void setOnDrClickListener() {
        // Code 0 is for selected-drug rows; setOnPairClickListener builds the same class with code
        // 1 for pair rows.
        listener = new ListItemClickListener(this, 0);
    }

    private void setOnPairClickListener() {
        pairClickListener = new ListItemClickListener(this, 1);
    }

    /**
     * Shows the selected-list progress bar, hides the clear button, then runs TaskRunnable with
     * code 5 for drName on a one-off executor, passing the main-looper Handler.
     */
    public void LoadShortCard(String drName) {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        mDrSelectedPrBar.setVisibility(View.VISIBLE);

        if (mDrSelectedClear.getVisibility() == View.VISIBLE) {
            mDrSelectedClear.setVisibility(View.INVISIBLE);
        }

        executor.execute(new TaskRunnable(this, drName, handler, 5));
        executor.shutdown();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem menuItem = menu.findItem(R.id.action_about);
        // The item uses a custom action view, so the badge is looked up inside that view.
        badge = menuItem.getActionView().findViewById(R.id.cart_badge);

        if (badge != null) {
            if (informedOnIAP == 0) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.INVISIBLE);
            }
        }

        menuItem.setEnabled(true);
        // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so the
        // view gets its own listener.
        menuItem.getActionView().setOnClickListener(new MenuItemClickListener(menu, menuItem));

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the about item is handled here; any other id falls through to the default handling.
        if (id == R.id.action_about) {
            Intent intent= new Intent(getApplicationContext(), AboutActivity.class);
            startActivity(intent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses an open suggestion popup so it does not stay up while the activity is paused.
        if (mSearchBoxEditText.isPopupShowing()) {
            mSearchBoxEditText.dismissDropDown();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reapplies the ints written by onSaveInstanceState; the fallback 0 equals View.VISIBLE.
        int selectedPlaceholderVis = savedInstanceState.getInt("placeholderVis", 0);
        mDrSelectedPlaceholder.setVisibility(selectedPlaceholderVis);

        int recyclerVisibility = savedInstanceState.getInt("drSelectedVis", 0);
        mDrSelectedRecyclerView.setVisibility(recyclerVisibility);
        // The top strokes take the same value as their lists, matching how the prepare methods
        // toggle them together.
        mDrSelectedStrokeTop.setVisibility(recyclerVisibility);

        int btnVisibility = savedInstanceState.getInt("clearBtnVisibility", 0);
        mDrSelectedClear.setVisibility(btnVisibility);

        int pairsLoadedRecyclerVisibility = savedInstanceState.getInt("pairsLoadedRecyclerVisibility", 0);
        mPairsLoadedRecyclerView.setVisibility(pairsLoadedRecyclerVisibility);
        mPairsLoadedStrokeTop.setVisibility(pairsLoadedRecyclerVisibility);

        // Restores whatever message was last shown, so the message chosen by analyzeSelectedDrs or
        // preparePairsLoadedRecycler survives recreation.
        String pairsNotFoundText = savedInstanceState.getString
                ("pairsLoadedPlaceholderText", "Препараты не выбраны.");
        mPairsNotFoundText.setText(pairsNotFoundText);
        mPairsNotFoundText.setVisibility(savedInstanceState.getInt("pairsNotFoundVis", 0));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rereads both flags each time the screen returns, so values saved to SharedPreferences
        // while another screen was open reach the badge.
        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);

        informedOnIAP = sharedPrefs.getInt("informedOnIAP", 0);

        // badge is still null if the menu has not been created yet; onCreateOptionsMenu then
        // applies the same rule.
        if (badge != null) {
            if (informedOnIAP == 0) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.INVISIBLE);
            }
        }

        proEnabled = sharedPrefs.getInt("proEnabled", 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        int selectedPlaceholderVis = mDrSelectedPlaceholder.getVisibility();
        int recyclerVisibility = mDrSelectedRecyclerView.getVisibility();
        int btnVisibility = mDrSelectedClear.getVisibility();
        int pairsloadedRecyclerVis = mPairsLoadedRecyclerView.getVisibility();
        String pairsLoadedPlaceholderText = mPairsNotFoundText.getText().toString();

        // Keys must match those read in onRestoreInstanceState.
        outState.putInt("placeholderVis", selectedPlaceholderVis);
        outState.putInt("drSelectedVis", recyclerVisibility);
        outState.putInt("clearBtnVisibility", btnVisibility);
        outState.putInt("pairsLoadedRecyclerVisibility", pairsloadedRecyclerVis);
        outState.putString("pairsLoadedPlaceholderText", pairsLoadedPlaceholderText);
        outState.putInt("pairsNotFoundVis", mPairsNotFoundText.getVisibility());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void preparePairsLoadedRecycler() {

        // When nothing is loaded, the message follows the selection size: 0 gives "not selected",
        // 1 asks for at least two drugs, and 2 or more says no interactions were found and points
        // to each drug's card.
        if (PAIRS_LOADED.size() >= 1) {

            mPairsNotFoundText.setVisibility(View.INVISIBLE);
            mPairsLoadedStrokeTop.setVisibility(View.VISIBLE);
            mPairsLoadedRecyclerView.setVisibility(View.VISIBLE);

        } else {

            String pairsnotfoundText;

            if (DRS_SELECTED.size() == 0) {

                pairsnotfoundText = "Препараты не выбраны";

            } else if (DRS_SELECTED.size() == 1) {

                pairsnotfoundText = "Для анализа необходимо выбрать хотя бы два препарата.";

            } else {

                // This text includes literal quote marks and a line break.
                pairsnotfoundText = "\"Взаимодействия между выбранными препаратами в базе не найдены.\n" +
                "Для уточнения см. общую информацию в карточке каждого из препаратов.\"";
            }

            mPairsNotFoundText.setText(pairsnotfoundText);
            mPairsNotFoundText.setVisibility(View.VISIBLE);
            mPairsLoadedStrokeTop.setVisibility(View.INVISIBLE);
            mPairsLoadedRecyclerView.setVisibility(View.INVISIBLE);

        }
    }

    public void showToast(String text) {
        // Posting through runOnUiThread lets worker threads such as autocomplete call this
        // directly.
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_LONG).show());
    }

}
