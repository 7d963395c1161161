/*
 * Runs one of several unrelated tasks, picked by kind, using four untyped slots (owner, value,
 * arg, callback) whose meaning depends on that kind; each branch casts them to the types it needs.
 * Menu, view, ad-loading and reporting branches pass their slots on to other objects. One branch
 * turns work-constraint receiver components on or off, and another records job progress inside a
 * database transaction. Two branches fetch a drug card over HTTPS, parse the JSON with Gson into
 * value, and post this same runnable back through a Handler. The slot layout must match the kind,
 * because a mismatch fails with ClassCastException only when run() executes.
 */
package app.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.d1_2;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.melvovan.pharmcompat.ActionRunnable;
import com.melvovan.pharmcompat.DrdetailsActivity;
import com.melvovan.pharmcompat.MainActivity;
import com.melvovan.pharmcompat.items.DrClass;
import com.melvovan.pharmcompat.items.DrDetailed;
import com.google.android.gms.internal.ads.ab0;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.fb0;
import com.google.android.gms.internal.ads.gb0;
import com.google.android.gms.internal.ads.oc0;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.zn;
import com.google.android.gms.internal.ads.zp;

import androidx.appcompat.app.AppCompatActivity;
import compat.MenuHoverListener;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

import adhelpers.ClickUrlProcessor;
import adhelpers.QueueReporter;
import adrequest.AdRequestWrapper;
import futures.ResultFuture;
import interstitial.InterstitialLoadCallback;
import com.google.gson.Gson;
import work.ProgressData;
import work.WorkLog;
import work.WorkState;
import workmodel.JobSpec;
import workmodel.ProgressEntry;
import workutil.ComponentHelper;
import workutil.ProgressUpdater;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch in run(). Values 0 to 10 have their own cases, and any other value, 11
     * included, falls to the default branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Left non-final because kinds 4 and 5 overwrite it with the parsed server response before
     * posting this object to the Handler.
     */
    public Object value;
    public final Object callback;
    public final Object arg;

    /**
     * Slot layout for the network kinds 4 and 5: the activity is the toast target, the string is
     * the drug name, and the handler receives the follow-up post; value starts null and run()
     * fills it.
     */
    public TaskRunnable(AppCompatActivity activity, String str, Handler handler, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.arg = str;
        this.callback = handler;
        this.value = null;
    }

    /**
     * Each case ends in return, so exactly one branch runs per call; a second run() repeats the
     * task, and for kinds 4 and 5 it replaces value again.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MenuInfo info = (MenuInfo) this.value;
                if (info != null) {
                    // With a submenu entry present, the flag on listener.popup is raised only
                    // while that menu closes and is lowered right after, so only this close(false)
                    // call sees it.
                    MenuHoverListener listener = (MenuHoverListener) this.owner;
                    ((CascadingPopup) listener.popup).closingImmediately = true;
                    info.menu.close(false);
                    ((CascadingPopup) listener.popup).closingImmediately = false;
                }
                MenuItem item = (MenuItem) this.arg;
                // The action with flag 4 runs only for an enabled item that has a submenu; any
                // other item stops here after the close above.
                if (!item.isEnabled() || !item.hasSubMenu()) {
                    return;
                }
                ((MenuModel) this.callback).performItemAction(item, null, 4);
                return;
            case 1:
                d1_2 transitionHelper = (d1_2) this.value;
                View view = (View) this.arg;
                Rect rect = (Rect) this.callback;
                // getClass() throws NullPointerException when value is null, so a missing helper
                // fails before the static g is called with view and rect.
                transitionHelper.getClass();
                d1_2.g(view, rect);
                return;
            case 2:
                try {
                    // Each missing extra reads as false, so an intent without a flag disables that
                    // proxy component rather than leaving it as it was.
                    boolean booleanExtra = ((Intent) this.value).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = ((Intent) this.value).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = ((Intent) this.value).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = ((Intent) this.value).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    WorkLog.get().debug(ConstraintProxyUpdateReceiver.a, String.format("Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", Boolean.valueOf(booleanExtra), Boolean.valueOf(booleanExtra2), Boolean.valueOf(booleanExtra3), Boolean.valueOf(booleanExtra4)));
                    // The four toggles run in a fixed order; if one throws, the later ones are
                    // skipped, but the finally block still runs.
                    ComponentHelper.setComponentEnabled((Context) this.arg, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    ComponentHelper.setComponentEnabled((Context) this.arg, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    ComponentHelper.setComponentEnabled((Context) this.arg, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    ComponentHelper.setComponentEnabled((Context) this.arg, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                    // The finally block finishes the PendingResult on every path, including
                    // exceptions, so the asynchronous broadcast is always completed.
                    return;
                } finally {
                    ((BroadcastReceiver.PendingResult) this.callback).finish();
                }
            case 3:
                ProgressUpdater updater = (ProgressUpdater) this.owner;
                UUID uuid = (UUID) this.value;
                ProgressData data = (ProgressData) this.arg;
                ResultFuture future = (ResultFuture) this.callback;
                String id = uuid.toString();
                WorkLog logger = WorkLog.get();
                String tag = ProgressUpdater.TAG;
                logger.debug(tag, String.format("Updating progress for %s (%s)", uuid, data));
                // Lookup, insert and commit all share one transaction. Any throw skips
                // setTransactionSuccessful, so endTransaction in finally rolls back.
                updater.database.beginTransaction();
                try {
                    JobSpec spec = updater.database.workSpecDao().getWorkSpec(id);
                    // A job that has already been removed counts as an error: the throw is caught
                    // below and becomes the future's exception.
                    if (spec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only for a RUNNING job. In any other state a warning is
                    // logged, yet the future still completes normally.
                    if (spec.state == WorkState.RUNNING) {
                        ProgressEntry progress = new ProgressEntry(id, data);
                        updater.database.workProgressDao().insert(progress);
                    } else {
                        WorkLog.get().warning(tag, String.format("Ignoring setProgressAsync(...). WorkSpec (%s) is not in a RUNNING state.", id));
                    }
                    // The future is completed before the commit is marked. Only the catch below
                    // reports failures, so a caller never gets both a value and an exception.
                    future.set(null);
                    updater.database.setTransactionSuccessful();
                    return;
                } catch (Throwable th) {
                    WorkLog.get().error(ProgressUpdater.TAG, "Error updating Worker progress", th);
                    future.setException(th);
                    return;
                } finally {
                    updater.database.endTransaction();
                }
            case 4:
                // Declared outside the try so that the finally block can disconnect whatever
                // connection was opened, even when reading fails halfway.
                HttpURLConnection httpURLConnection = null;
                StringBuilder sb = new StringBuilder();
                // Devices before API 26 open it as an HttpURLConnection, also over HTTPS.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        // URLEncoder turns spaces into "+", which a path segment does not read as
                        // a space, so they become "%20". Example: "Aspirin C" gives "Aspirin+C"
                        // and then "Aspirin%20C", while a literal "+" was already encoded as "%2B"
                        // and stays as it is.
                        httpURLConnection = (HttpsURLConnection) new URL("https://" + MainActivity.serverAddress + "/api/client/GetCardByDrugname/" + URLEncoder.encode((String) this.arg, "UTF8").replace("+", "%20")).openConnection();
                        Reader reader = new InputStreamReader(httpURLConnection.getInputStream());
                        // The response is read 1024 chars at a time, and only the count actually
                        // read is appended. The reader uses the platform default charset.
                        char[] buffer = new char[1024];
                        while (true) {
                            int read = reader.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            sb.append(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        ((DrdetailsActivity) this.owner).showToast("Ошибка при соединении с сервером");
                    } finally {
                        // On a connection or read failure a toast is shown, and sb keeps whatever
                        // arrived before the failure, possibly nothing; parsing below still runs
                        // on that text.
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                } else {
                    try {
                        httpURLConnection = (HttpURLConnection) new URL("https://" + MainActivity.serverAddress + "/api/client/GetCardByDrugname/" + URLEncoder.encode((String) this.arg, "UTF8").replace("+", "%20")).openConnection();
                        Reader reader2 = new InputStreamReader(httpURLConnection.getInputStream());
                        char[] buffer2 = new char[1024];
                        while (true) {
                            int read2 = reader2.read(buffer2);
                            if (read2 == -1) {
                                break;
                            }
                            sb.append(buffer2, 0, read2);
                        }
                    } catch (Exception e) {
                        ((DrdetailsActivity) this.owner).showToast("Ошибка при соединении с сервером");
                    } finally {
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                }
                // The Handler post happens whether the fetch and parse succeeded or not, so the
                // posted runnable must handle whatever value holds after a failure.
                try {
                    this.value = new Gson().fromJson(sb.toString(), DrDetailed.class);
                } catch (Exception e) {
                    ((DrdetailsActivity) this.owner).showToast("Ошибка чтения ответа с сервера");
                }
                ((Handler) this.callback).post(new ActionRunnable(3, this));
                return;
            case 5:
                // Same flow as kind 4, but it uses the short-card endpoint, parses into DrClass,
                // shows toasts on MainActivity and posts with ActionRunnable kind 4.
                HttpURLConnection httpURLConnection2 = null;
                StringBuilder sb2 = new StringBuilder();
                // Devices before API 26 open it as an HttpURLConnection, also over HTTPS.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        httpURLConnection2 = (HttpsURLConnection) new URL("https://" + MainActivity.serverAddress + "/api/client/GetCardShortByDrugname/" + URLEncoder.encode((String) this.arg, "UTF8").replace("+", "%20")).openConnection();
                        Reader reader3 = new InputStreamReader(httpURLConnection2.getInputStream());
                        char[] buffer3 = new char[1024];
                        while (true) {
                            int read3 = reader3.read(buffer3);
                            if (read3 == -1) {
                                break;
                            }
                            sb2.append(buffer3, 0, read3);
                        }
                    } catch (Exception e) {
                        ((MainActivity) this.owner).showToast("Ошибка при соединении с сервером");
                    } finally {
                        if (httpURLConnection2 != null) {
                            httpURLConnection2.disconnect();
                        }
                    }
                } else {
                    try {
                        httpURLConnection2 = (HttpURLConnection) new URL("https://" + MainActivity.serverAddress + "/api/client/GetCardShortByDrugname/" + URLEncoder.encode((String) this.arg, "UTF8").replace("+", "%20")).openConnection();
                        Reader reader4 = new InputStreamReader(httpURLConnection2.getInputStream());
                        char[] buffer4 = new char[1024];
                        while (true) {
                            int read4 = reader4.read(buffer4);
                            if (read4 == -1) {
                                break;
                            }
                            sb2.append(buffer4, 0, read4);
                        }
                    } catch (Exception e) {
                        ((MainActivity) this.owner).showToast("Ошибка при соединении с сервером");
                    } finally {
                        if (httpURLConnection2 != null) {
                            httpURLConnection2.disconnect();
                        }
                    }
                }
                // A parse failure leaves value as it was before, which is null when built with the
                // four-argument constructor, and still falls through to the post.
                try {
                    this.value = new Gson().fromJson(sb2.toString(), DrClass.class);
                } catch (Exception e) {
                    ((MainActivity) this.owner).showToast("Ошибка при чтении ответа с сервера");
                }
                ((Handler) this.callback).post(new ActionRunnable(4, this));
                return;
            case 6:
                // The load object is built from the context and the string in arg. The request is
                // passed with owner as the callback, and an IllegalStateException from the load is
                // handed to zn.a(context).h with the label "InterstitialAd.load".
                Context interstitialContext = (Context) this.value;
                try {
                    new uj(interstitialContext, (String) this.arg).b(((AdRequestWrapper) this.callback).request, (InterstitialLoadCallback) this.owner);
                } catch (IllegalStateException e) {
                    zn.a(interstitialContext).h("InterstitialAd.load", e);
                }
                return;
            case 7:
                QueueReporter reporter = (QueueReporter) this.value;
                ab0 adParams = (ab0) this.arg;
                ArrayDeque firstQueue = (ArrayDeque) this.callback;
                ArrayDeque secondQueue = (ArrayDeque) this.owner;
                // The same parameters are reported for two queues in a fixed order: the callback
                // queue with label "to", then the owner queue with label "of".
                reporter.report(adParams, firstQueue, "to");
                reporter.report(adParams, secondQueue, "of");
                return;
            case 8:
                gb0 tracker = (fb0) this.value;
                ab0 params = (ab0) this.arg;
                String action = (String) this.callback;
                Pair[] pairs = (Pair[]) this.owner;
                Map map;
                // With no params, the tracker's map is copied into a new ConcurrentHashMap so that
                // the puts below leave tracker.a unchanged. With params, its own map is changed in
                // place.
                if (params == null) {
                    tracker.getClass();
                    map = new ConcurrentHashMap(tracker.a);
                } else {
                    map = params.a;
                }
                // The action entry goes in first, so a later pair whose key is "action" replaces
                // it.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    map.put("action", action);
                }
                // Pairs with an empty or null key or value are skipped. For a repeated key the
                // last non-empty pair wins, for example ("k","1") then ("k","2") leaves "2".
                for (Pair pair : pairs) {
                    String key = (String) pair.first;
                    String val = (String) pair.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                        map.put(key, val);
                    }
                }
                // The finished map goes to the tracker with false as the second argument.
                tracker.a(map, false);
                return;
            // Passes the two strings and the parameters object unchanged to the processor's
            // delegate.
            case 9:
                ((ClickUrlProcessor) this.value).delegate.process((String) this.arg, (String) this.callback, (ab0) this.owner);
                return;
            case 10:
                // Same pattern as kind 6 with zp and an oc0 callback; a failure is handed on with
                // the label "RewardedAd.load".
                Context rewardedContext = (Context) this.value;
                try {
                    new zp(rewardedContext, (String) this.arg).b(((AdRequestWrapper) this.callback).request, (oc0) this.owner);
                } catch (IllegalStateException e) {
                    zn.a(rewardedContext).h("RewardedAd.load", e);
                }
                return;
            // Catches every kind outside 0 to 10 and uses eq with the label
            // "RewardedInterstitialAd.load", so a wrong kind still ends up in this ad load.
            default:
                Context rewardedInterstitialContext = (Context) this.value;
                try {
                    new eq(rewardedInterstitialContext, (String) this.arg).b(((AdRequestWrapper) this.callback).request, (oc0) this.owner);
                } catch (IllegalStateException e) {
                    zn.a(rewardedInterstitialContext).h("RewardedInterstitialAd.load", e);
                }
                return;
        }
    }

    /**
     * General constructor: the caller sets all four slots directly, in the layout the chosen kind
     * expects.
     */
    public TaskRunnable(Object owner, Object value, Object arg, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.arg = arg;
        this.callback = callback;
    }

    /**
     * Takes the same slots as the previous constructor but with owner after the other three, plus
     * an extra trailing int after kind.
     */
    public TaskRunnable(Object value, Object arg, Object callback, Object owner, int kind, int marker) {
        this.kind = kind;
        this.value = value;
        this.arg = arg;
        this.callback = callback;
        this.owner = owner;
    }
}
