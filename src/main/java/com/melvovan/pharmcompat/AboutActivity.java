/*
 * Shows an about screen with community information, the purchase price and a purchase button, and
 * runs a single in-app purchase through the Play billing service. onCreate stores "informedOnIAP",
 * renders the community HTML with clickable links, puts the stored price into the purchase text,
 * builds the billing client and calls setupPurchasesBlock. setupPurchasesBlock either shows a
 * thank-you text when "proEnabled" is 1, or hides the button behind a progress bar and calls
 * connectToBillingService; onResume reconnects while proEnabled is still 0. Setup, acknowledgement
 * and query results go to AboutBillingListener instances bound to this activity. handlePurchase
 * acknowledges an unacknowledged purchase, or writes proEnabled = 1 to preferences and to the
 * field once the purchase is acknowledged.
 */
package com.melvovan.pharmcompat;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z_2;
import androidx.core.text.HtmlCompat;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingClient;
import app.billing.BillingClientImpl;
import app.billing.BillingResult;
import app.billing.BillingResults;
import billing.BillingServiceConnection;
import app.billing.BillingTask;
import app.billing.BundleCallTask;
import billing.PurchasesUpdatedListener;
import billing.PurchasesUpdatedReceiver;
import app.billing.RequestParams;
import app.billing.ResponseListener;

import com.melvovan.convipharm.R;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.internal.play_billing.v2_2;
import com.google.android.gms.internal.play_billing.y1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import util.ErrorBuilder;

@Keep
public class AboutActivity extends AppCompatActivity {

    // **************** BILLING ****************
    BillingClient billingClient;
    /**
     * Product whose purchase launchPurchaseFlow starts. While this is null, launchPurchaseFlow
     * returns without doing anything.
     */
    SkuDetails skuDetailsPro = null;
    /**
     * In-memory copy of the "proEnabled" preference: 0 means not purchased and 1 means purchased.
     * onCreate reads it, handlePurchase sets it to 1, and onResume and setupPurchasesBlock branch
     * on it.
     */
    int proEnabled = 0;
    /**
     * Receives purchase updates. It is passed to the BillingClientImpl constructor, so it must be
     * assigned before the client is built.
     */
    PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Listener whose onAcknowledgePurchaseResponse is called when handlePurchase cannot submit an
     * acknowledgement. When submission works, it receives the result of the submitted task
     * instead.
     */
    ResponseListener acknowledgePurchaseResponseListener;
    // **************** BILLING ****************

    Toolbar mToolbar;
    /**
     * The community text starts as layout text and is replaced only when a stored "communityInfo"
     * string is longer than one character.
     */
    TextView mCommunityInfoTV,
             mPurchaseInfoTV;
    /**
     * The button and its progress bar share a slot. setupPurchasesBlock shows the bar and keeps
     * the button invisible while the billing connection is set up.
     */
    AppCompatButton mPurchaseButton;
    ProgressBar mPurchaseButtonProgressBar;

    /**
     * Order matters here. The views, the billing client and proEnabled must all be set before
     * setupPurchasesBlock runs, because it reads all three and may start a connection at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // Every preference read and write in this class goes to the same private "sharedPrefs"
        // file.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        SharedPreferences.Editor spef = pref.edit();
        // Stores 1 under "informedOnIAP" each time the screen is created. apply() writes to disk
        // in the background, so onCreate does not block.
        spef.putInt("informedOnIAP", 1);
        spef.apply();
        mToolbar = findViewById(R.id.about_toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up-button setup is guarded. A tap on that
        // button is handled in onOptionsItemSelected.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Заполнение блока с информцией о сообществе
        mCommunityInfoTV = findViewById(R.id.communityInfo_TextView);
        // With the default "", the length check fails and the layout text stays. A stored string
        // of a single character is skipped the same way.
        String communityInfo = pref.getString("communityInfo", "");
        if (communityInfo.length() > 1) {
            // Legacy mode turns anchor tags in the stored HTML into URLSpan ranges, which are
            // collected next.
            CharSequence s = HtmlCompat.fromHtml(communityInfo, HtmlCompat.FROM_HTML_MODE_LEGACY);
            // The text is copied into a SpannableStringBuilder because makeLinkClickable needs
            // setSpan and removeSpan on an editable text.
            SpannableStringBuilder sp = new SpannableStringBuilder(s);
            URLSpan [] urls = sp.getSpans(0, s.length() , URLSpan.class);
            // Each URLSpan is swapped in place for a ViewLinkSpan. An HTML string without links
            // leaves the array empty, and the text is shown as it is.
            for (URLSpan span : urls) {
                makeLinkClickable(sp, span);
            }
            mCommunityInfoTV.setText(sp);
            // Without LinkMovementMethod, the TextView would not pass taps to the clickable spans,
            // so the links would show but not react.
            mCommunityInfoTV.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Заполнение блока с информацией о покупке
        mPurchaseInfoTV = findViewById(R.id.purchaseInfo);
        // The layout's purchase text contains the literal "249,00". Passing it as the default
        // means that with no stored "iapPrice" the replace leaves the text unchanged. With
        // "iapPrice" = "199,00", each "249,00" in the text becomes "199,00". A text without that
        // exact substring is never changed.
        String oldStr = "249,00";
        String newStr = pref.getString("iapPrice", oldStr);
        mPurchaseInfoTV.setText(mPurchaseInfoTV.getText().toString().replace(oldStr, newStr));
        mPurchaseButton = findViewById(R.id.purchaseButton);
        mPurchaseButtonProgressBar = findViewById(R.id.purchaseButton_progressBar);
        // **************** BILLING ****************
        purchasesUpdatedListener = new AboutBillingListener(this);
        acknowledgePurchaseResponseListener = new AboutBillingListener(this);
        Context applicationContext = getApplicationContext();
        // Both values are checked before building the client. A null for either one ends onCreate
        // with an IllegalArgumentException.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = new BillingClientImpl(applicationContext, purchasesUpdatedListener);
        // Read before setupPurchasesBlock, which decides from this value whether to connect at
        // all.
        proEnabled = pref.getInt("proEnabled", 0);
        setupPurchasesBlock();
        // **************** BILLING ****************
    }

    // **************** BILLING ****************
    public void connectToBillingService() {
        // Every outcome reaches setupListener.onBillingSetupFinished except a successful
        // bindService. In that case the method returns, and setupListener has already been handed
        // to the new BillingServiceConnection.
        AboutBillingListener setupListener = new AboutBillingListener(this);
        BillingClientImpl client = (BillingClientImpl) billingClient;
        // A client that is already ready is not bound again: the listener gets OK straight away.
        if (client.isReady()) {
            p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logger.p(ErrorBuilder.successEvent(6));
            setupListener.onBillingSetupFinished(BillingResults.OK);
        } else {
            // Starts at 1 and stays 1 when the service list is non-empty but its first entry has a
            // null serviceInfo. In that case the code falls through to BILLING_UNAVAILABLE with
            // error code 1.
            int errorCode = 1;
            z_2 logger;
            BillingResult result;
            y1_2 event;
            // By its log messages, connectionState 1 means connecting and 3 means closed. Any
            // other value starts a new setup.
            if (client.connectionState == 1) {
                p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                logger = client.logger;
                result = BillingResults.CLIENT_CONNECTING;
                event = ErrorBuilder.failureEvent(37, 6, result);
            } else if (client.connectionState != 3) {
                // The state is set to 1 before binding, so a second call during setup takes the
                // "already connecting" branch. It is reset to 0 below if binding does not happen.
                client.connectionState = 1;
                z_2 broadcastManager = client.broadcastManager;
                // One receiver listens for both the purchases-updated action and the
                // alternative-billing action.
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                PurchasesUpdatedReceiver receiver = (PurchasesUpdatedReceiver) broadcastManager.l;
                Context context = (Context) broadcastManager.k;
                // Регистрация приёмника обновлений покупок (один раз)
                if (!receiver.registered) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    z_2 receiverOwner = receiver.broadcastManager;
                    // API level 33 and later use a separate registration call; earlier levels call
                    // Context.registerReceiver directly. Either path sets the flag afterwards.
                    if (sdkInt >= 33) {
                        uo.t(context, (PurchasesUpdatedReceiver) receiverOwner.l, filter);
                    } else {
                        context.registerReceiver((PurchasesUpdatedReceiver) receiverOwner.l, filter);
                    }
                    receiver.registered = true;
                }
                p_2.d("BillingClient", "Starting in-app billing setup.");
                // A new connection object is made on each attempt and carries this attempt's
                // setupListener.
                client.serviceConnection = new BillingServiceConnection(client, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                // Restricting the intent to the Play Store package means only its billing service
                // can resolve.
                intent.setPackage("com.android.vending");
                // An empty or null result skips binding and reports error code 41.
                List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // The first resolved service is accepted only if it belongs to the Play
                        // Store package and has a class name. Otherwise error code 40 is reported.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName component = new ComponentName(packageName, serviceName);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            // The client's library version goes along with the bind intent as an
                            // extra.
                            bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                            // Flag 1 is Context.BIND_AUTO_CREATE. When bindService returns true,
                            // the method ends here and the connection object reports the setup
                            // result.
                            if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                                p_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            p_2.e("BillingClient", "Connection to Billing service is blocked.");
                            // bindService returned false, so error code 39 is reported.
                            errorCode = 39;
                        } else {
                            p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    }
                } else {
                    errorCode = 41;
                }
                // Resetting to 0 lets a later call, for example from onResume, try setup again.
                client.connectionState = 0;
                p_2.d("BillingClient", "Billing service unavailable on device.");
                logger = client.logger;
                result = BillingResults.BILLING_UNAVAILABLE;
                event = ErrorBuilder.failureEvent(errorCode, 6, result);
            } else {
                p_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                logger = client.logger;
                result = BillingResults.SERVICE_DISCONNECTED;
                event = ErrorBuilder.failureEvent(38, 6, result);
            }
            // One reporting point for the three failure branches: the event goes to the client's
            // logger, then the same result goes to the listener.
            logger.o(event);
            setupListener.onBillingSetupFinished(result);
        }
    }

    public void handlePurchase(Purchase purchase) {
        // Maps the JSON "purchaseState" so that 4 becomes 2 and any other value, or a missing key
        // (default 1), becomes 1. Only state 1 is handled. For example, a purchase with
        // purchaseState 0 is processed, and one with purchaseState 4 is ignored.
        int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        if (purchaseState == 1) {
            JSONObject purchaseJson = purchase.c;
            // A missing "acknowledged" key counts as acknowledged, so such a purchase goes
            // straight to enabling the pro state.
            boolean acknowledged = purchaseJson.optBoolean("acknowledged", true);
            if (!acknowledged) {
                // Покупка ещё не подтверждена - подтверждаем её
                String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The token is stored in the parameter object that the acknowledgement BillingTask
                // receives.
                com.google.android.gms.internal.ads.o_2 acknowledgePurchaseParams = new com.google.android.gms.internal.ads.o_2();
                acknowledgePurchaseParams.j = purchaseToken;
                ResponseListener listener = acknowledgePurchaseResponseListener;
                BillingClientImpl client = (BillingClientImpl) billingClient;
                z_2 logger;
                y1_2 event;
                // A client that is not connected gets SERVICE_DISCONNECTED with error code 2, and
                // nothing is sent.
                if (!client.isReady()) {
                    logger = client.logger;
                    event = ErrorBuilder.failureEvent(2, 3, BillingResults.SERVICE_DISCONNECTED);
                } else {
                    BillingResult result;
                    int errorCode;
                    if (TextUtils.isEmpty(acknowledgePurchaseParams.j)) {
                        p_2.e("BillingClient", "Please provide a valid purchase token.");
                        logger = client.logger;
                        result = BillingResults.INVALID_PURCHASE_TOKEN;
                        errorCode = 26;
                    } else if (!client.pendingPurchasesSupported) {
                        logger = client.logger;
                        result = BillingResults.ACKNOWLEDGE_UNSUPPORTED;
                        errorCode = 27;
                    } else {
                        // Submits the acknowledgement with a 30000 ms timeout, using the client's
                        // callback handler. A non-null future means the task is running and its
                        // result goes to the listener, so the method returns. A null future gives
                        // the client's failure result with error code 25.
                        if (client.executeAsync(new BillingTask(client, acknowledgePurchaseParams, listener, 0), 30000L,
                                new androidx.appcompat.widget.j_2(client, listener, 15), client.getCallbackHandler())
                                != null) {
                            return;
                        }
                        result = client.getFailureResult();
                        logger = client.logger;
                        errorCode = 25;
                    }
                    event = ErrorBuilder.failureEvent(errorCode, 3, result);
                }
                // Failure path: after logging, the listener's acknowledgement callback is called
                // directly, without a result. The cast is needed because the field is typed as
                // ResponseListener.
                logger.o(event);
                ((AboutBillingListener) listener).onAcknowledgePurchaseResponse();
            } else {
                // The purchase is acknowledged: proEnabled is saved first and then set on the
                // field. This way a later onCreate reads 1, and onResume stops reconnecting.
                SharedPreferences pref = getApplicationContext().getSharedPreferences("sharedPrefs", MODE_PRIVATE);
                SharedPreferences.Editor spef = pref.edit();
                spef.putInt("proEnabled", 1);
                spef.apply();
                proEnabled = 1;
                // runOnUiThread puts the follow-up UI work on the main thread, whatever thread
                // handlePurchase is called from.
                runOnUiThread(new ActionRunnable(2, this));
            }
        }
    }

    /**
     * Checks the product list, builds the request parameters, then, if the client is ready and
     * supports the needed features, sends the buy request with a 5000 ms timeout and opens
     * ProxyBillingActivity with the returned BUY_INTENT. Each failure result is logged and posted
     * to the client's UI handler, unless the thread was interrupted. On success, nothing is
     * posted.
     */
    public void launchPurchaseFlow() {
        SkuDetails skuDetailsPro = this.skuDetailsPro;
        // With no product details, the method does nothing.
        if (skuDetailsPro != null) {
            ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
            skuDetailsParamsList.add(skuDetailsPro);
            ArrayList<SkuDetails> skuDetailsList = skuDetailsParamsList;
            if (skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (skuDetailsList.isEmpty()) {
                throw null;
            }
            if (skuDetailsList.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            // Lists of two or more SKUs must share one type and one package name. A SKU of type
            // "play_pass_subs" on either side of a comparison is exempt.
            if (skuDetailsList.size() > 1) {
                SkuDetails skuDetailsParamsZero = skuDetailsList.get(0);
                String skuType = skuDetailsParamsZero.getType();
                int skuDetailsListSize = skuDetailsList.size();
                for (int i = 0; i < skuDetailsListSize; i++) {
                    SkuDetails skuDetailsParams = skuDetailsList.get(i);
                    // For example, a first SKU of type "inapp" and a second of type "subs" throws.
                    // A first SKU of type "play_pass_subs" accepts any type for the others.
                    if (!skuType.equals("play_pass_subs")
                            && !skuDetailsParams.getType().equals("play_pass_subs")
                            && !skuType.equals(skuDetailsParams.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = skuDetailsParamsZero.b.optString("packageName");
                int skuDetailsListSize2 = skuDetailsList.size();
                for (int j = 0; j < skuDetailsListSize2; j++) {
                    SkuDetails skuDetailsParams2 = skuDetailsList.get(j);
                    if (!skuType.equals("play_pass_subs")
                            && !skuDetailsParams2.getType().equals("play_pass_subs")
                            && !packageName.equals(skuDetailsParams2.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            RequestParams params = new RequestParams(0);
            // True when the first SKU's JSON has a non-empty "packageName". That makes
            // hasExtraParams true further down, so the client then needs extra-params support.
            params.hasSkuPackageName = !skuDetailsList.isEmpty() && !((SkuDetails) skuDetailsList.get(0)).b.optString("packageName").isEmpty();
            params.accountId = null;
            params.obfuscatedProfileId = null;
            boolean hasOldSkus = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasOldSkuInfo = !TextUtils.isEmpty(null);
            if (hasOldSkus && hasOldSkuInfo) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // The subscription-update parameters are created with every field null or 0, so no old
            // purchase token or original transaction id is sent.
            androidx.activity.result.j_2 subscriptionUpdate = new androidx.activity.result.j_2(null);
            subscriptionUpdate.m = null;
            subscriptionUpdate.k = 0;
            subscriptionUpdate.l = 0;
            subscriptionUpdate.n = null;
            params.subscriptionUpdateParams = subscriptionUpdate;
            // The request keeps its own copy of the list, so changes to skuDetailsList after this
            // point do not reach it.
            params.skuDetailsList = new ArrayList<>(skuDetailsList);
            params.offerPersonalized = false;
            t2_2 emptyIterator = v2_2.k;
            params.productDetailsList = com.google.android.gms.internal.play_billing.b_2.n;

            BillingClientImpl client = (BillingClientImpl) billingClient;
            boolean ready = client.isReady();
            Handler uiHandler = client.uiHandler;
            BillingResult result;
            // Labelled blocks steer the exit. "break flow" skips the shared logging and posting at
            // the end; it is used on success and after a nonzero response code has already been
            // posted. "break request" goes to building a failure event from errorCode.
            flow: {
                z_2 logger;
                y1_2 event;
                if (!ready) {
                    logger = client.logger;
                    result = BillingResults.SERVICE_DISCONNECTED;
                    event = ErrorBuilder.failureEvent(2, 2, result);
                } else {
                    ArrayList<SkuDetails> purchaseSkus = new ArrayList<>();
                    purchaseSkus.addAll((ArrayList<SkuDetails>) params.skuDetailsList);
                    v2_2 productDetails = (v2_2) params.productDetailsList;
                    Iterator<SkuDetails> skuIterator = purchaseSkus.iterator();
                    // Only the first SKU's productId and type go into the request call. Any
                    // further SKUs travel in "additionalSkus".
                    SkuDetails skuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
                    Iterator productIterator = productDetails.iterator();
                    androidx.activity.g_2.A(productIterator.hasNext() ? productIterator.next() : null);
                    JSONObject skuJson = skuDetails.b;
                    String productId = skuJson.optString("productId");
                    String skuType = skuDetails.getType();
                    // A "subs" product on a client without subscription support fails with error
                    // code 9.
                    if (skuType.equals("subs") && !client.subscriptionsSupported) {
                        p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                        logger = client.logger;
                        result = BillingResults.SUBSCRIPTIONS_UNSUPPORTED;
                        event = ErrorBuilder.failureEvent(9, 2, result);
                    } else {
                        androidx.activity.result.j_2 updateParams;
                        // True when any of the request's extras is set. For example, a SKU whose
                        // JSON has packageName set makes hasSkuPackageName true, so a client
                        // without extraParamsSupported fails with error code 18.
                        boolean hasExtraParams = !(params.accountId == null && params.obfuscatedProfileId == null
                                && (updateParams = (androidx.activity.result.j_2) params.subscriptionUpdateParams).n == null
                                && updateParams.a() == 0
                                && ((androidx.activity.result.j_2) params.subscriptionUpdateParams).c() == 0
                                && !params.hasSkuPackageName && !params.offerPersonalized);
                        if (hasExtraParams && !client.extraParamsSupported) {
                            p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            logger = client.logger;
                            result = BillingResults.EXTRA_PARAMS_UNSUPPORTED;
                            event = ErrorBuilder.failureEvent(18, 2, result);
                        } else if (purchaseSkus.size() > 1 && !client.multiItemSupported) {
                            p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                            logger = client.logger;
                            result = BillingResults.MULTI_ITEM_UNSUPPORTED;
                            event = ErrorBuilder.failureEvent(19, 2, result);
                        } else if (productDetails.isEmpty() || client.productDetailsSupported) {
                            int errorCode;
                            request: {
                                Callable callable;
                                // With extra-params support, the request is a BundleCallTask
                                // carrying the extras bundle built below. Without it, a plain
                                // BillingTask is sent with only the product id and type.
                                if (client.extraParamsSupported) {
                                    boolean pendingPurchases = client.pendingPurchasesSupported;
                                    boolean alternativeBilling = client.alternativeBillingEnabled;
                                    androidx.activity.result.j_2 updateInfo = (androidx.activity.result.j_2) params.subscriptionUpdateParams;
                                    // Параметры запроса на покупку
                                    Bundle extras = new Bundle();
                                    extras.putString("playBillingLibraryVersion", client.libraryVersion);
                                    // The first nonzero of the two update-parameter values is sent
                                    // as "prorationMode". When both are 0, no key is added.
                                    if (updateInfo.c() != 0) {
                                        extras.putInt("prorationMode", updateInfo.c());
                                    } else if (updateInfo.a() != 0) {
                                        extras.putInt("prorationMode", updateInfo.a());
                                    }
                                    if (!TextUtils.isEmpty(params.accountId)) {
                                        extras.putString("accountId", params.accountId);
                                    }
                                    if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                                        extras.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                                    }
                                    if (params.offerPersonalized) {
                                        extras.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty((String) updateInfo.m)) {
                                        extras.putString("oldSkuPurchaseToken", (String) updateInfo.m);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((String) updateInfo.n)) {
                                        extras.putString("originalExternalTransactionId", (String) updateInfo.n);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("paymentsPurchaseParams", null);
                                    }
                                    // These flags are added only when true, so a missing key
                                    // stands for false.
                                    if (pendingPurchases) {
                                        extras.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        extras.putBoolean("enableAlternativeBilling", true);
                                    }
                                    List productList;
                                    // The offer lists gain one entry per SKU, even when the value
                                    // is empty, so entry i lines up with SKU i. Each list is sent
                                    // only if at least one of its entries is non-empty. For
                                    // example, SKUs with offer_id "" and "a" send
                                    // SKU_OFFER_ID_LIST ["", "a"]. skuDetailsTokens keeps only the
                                    // non-empty tokens.
                                    if (!purchaseSkus.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        boolean hasOfferIdTokens = false;
                                        boolean hasOfferIds = false;
                                        boolean hasOfferTypes = false;
                                        boolean hasSerializedDocIds = false;
                                        for (SkuDetails details : purchaseSkus) {
                                            boolean noToken = details.b.optString("skuDetailsToken").isEmpty();
                                            JSONObject detailsJson = details.b;
                                            if (!noToken) {
                                                skuDetailsTokens.add(detailsJson.optString("skuDetailsToken"));
                                            }
                                            String offerIdToken = detailsJson.optString("offerIdToken");
                                            // The offer token is read from "offerIdToken", falling
                                            // back to "offer_id_token".
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = detailsJson.optString("offer_id_token");
                                            }
                                            String offerId = detailsJson.optString("offer_id");
                                            int offerType = detailsJson.optInt("offer_type");
                                            String serializedDocId = detailsJson.optString("serializedDocid");
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferIds |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            hasOfferTypes |= offerType != 0;
                                            hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        productList = productDetails;
                                        if (!skuDetailsTokens.isEmpty()) {
                                            extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdTokens) {
                                            extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferIds) {
                                            extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferTypes) {
                                            extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocIds) {
                                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        // SKUs from index 1 onward are listed as "additionalSkus"
                                        // with their types in the same order. Index 0 is the
                                        // primary productId.
                                        if (purchaseSkus.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(purchaseSkus.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseSkus.size() - 1);
                                            for (int i = 1; i < purchaseSkus.size(); i++) {
                                                additionalSkus.add(((SkuDetails) purchaseSkus.get(i)).b.optString("productId"));
                                                additionalSkuTypes.add(((SkuDetails) purchaseSkus.get(i)).getType());
                                            }
                                            extras.putStringArrayList("additionalSkus", additionalSkus);
                                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        // Path with no SKU details. Here "SKU_OFFER_ID_TOKEN_LIST"
                                        // is always added, even when empty, so the offer-token
                                        // check below applies to this path too.
                                        productList = productDetails;
                                        ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        if (productList.size() > 0) {
                                            androidx.activity.g_2.A(productList.get(0));
                                            throw null;
                                        }
                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            extras.putStringArrayList("additionalSkus", additionalSkus);
                                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // Offer tokens sent to a client that does not support them
                                    // fail with error code 21, before any call is made.
                                    if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                        logger = client.logger;
                                        result = BillingResults.OFFER_TOKENS_UNSUPPORTED;
                                        errorCode = 21;
                                        break request;
                                    }
                                    boolean skuPackageNameSent;
                                    // Whether "skuPackageName" was actually sent feeds the choice
                                    // of API version.
                                    if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                                        extras.putString("skuPackageName", skuJson.optString("packageName"));
                                        skuPackageNameSent = true;
                                    } else {
                                        skuPackageNameSent = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("accountName", null);
                                    }
                                    // If this activity was started with a "PROXY_PACKAGE" extra,
                                    // that package name and its installed versionName are
                                    // forwarded. "package not found" is sent when the package is
                                    // not installed.
                                    Intent activityIntent = getIntent();
                                    if (activityIntent == null) {
                                        p_2.e("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                        extras.putString("proxyPackage", proxyPackage);
                                        try {
                                            extras.putString("proxyPackageVersion",
                                                    client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extras.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Версия API запроса зависит от возможностей клиента
                                    int apiVersion = client.productDetailsSupported && !productList.isEmpty() ? 17
                                            : client.skuPackageNameSupported && skuPackageNameSent ? 15
                                            : client.pendingPurchasesSupported ? 9 : 6;
                                    // The API version follows the client's capabilities, checked
                                    // in this order. Product details supported with a non-empty
                                    // product list gives 17. Otherwise, sku package name supported
                                    // and a package name sent gives 15. Otherwise, pending
                                    // purchases gives 9, and anything else gives 6. For example, a
                                    // client with only pendingPurchasesSupported true sends
                                    // version 9.
                                    callable = new BundleCallTask(client, apiVersion, productId, skuType, params, extras);
                                } else {
                                    callable = new BillingTask(client, productId, skuType, 1);
                                }
                                // The task gets a 5000 ms timeout, and future.get waits up to the
                                // same 5000 ms. Waiting longer ends up in the timeout catch.
                                Future future = client.executeAsync(callable, 5000L, null, uiHandler);
                                try {
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = p_2.a(response, "BillingClient");
                                    String debugMessage = p_2.c(response, "BillingClient");
                                    // Any nonzero code in the response bundle counts as failure. A
                                    // result with that code and message is built, handed to the
                                    // logger with error code 3, and posted unless the thread was
                                    // interrupted.
                                    if (responseCode != 0) {
                                        p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResult resultBuilder = BillingResult.newBuilder();
                                        resultBuilder.responseCode = responseCode;
                                        resultBuilder.debugMessage = debugMessage;
                                        result = resultBuilder.build();
                                        client.logger.o(ErrorBuilder.failureEvent(3, 2, result));
                                        // Thread.interrupted() also clears the interrupt flag.
                                        // While interrupted, the result is not posted.
                                        if (Thread.interrupted()) {
                                            break flow;
                                        }
                                        uiHandler.post(new androidx.appcompat.widget.j_2(client, result, 19));
                                        break flow;
                                    }
                                    // Success: the PendingIntent from the response is passed on to
                                    // ProxyBillingActivity under "BUY_INTENT".
                                    Intent proxyIntent = new Intent(this, ProxyBillingActivity.class);
                                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    startActivity(proxyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    logger = client.logger;
                                    result = BillingResults.SERVICE_TIMEOUT;
                                    errorCode = 4;
                                    break request;
                                } catch (Exception e) {
                                    p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    logger = client.logger;
                                    result = BillingResults.SERVICE_DISCONNECTED;
                                    errorCode = 5;
                                    break request;
                                }
                                // An OK result leaves through "flow", so it is neither logged as a
                                // failure nor posted.
                                result = BillingResults.OK;
                                break flow;
                            }
                            event = ErrorBuilder.failureEvent(errorCode, 2, result);
                        } else {
                            p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            logger = client.logger;
                            result = BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
                            event = ErrorBuilder.failureEvent(20, 2, result);
                        }
                    }
                }
                // Shared exit for the failure branches that did not break out of flow: the event
                // is logged, then the result is posted to the UI handler unless the thread is
                // interrupted.
                logger.o(event);
                if (!Thread.interrupted()) {
                    uiHandler.post(new androidx.appcompat.widget.j_2(client, result, 19));
                }
            }
        }
    }

    /**
     * Runs two queries in sequence: purchase history (BillingTask mode 3, historyListener), then
     * current "inapp" purchases (mode 2, purchasesListener). The second query runs whatever the
     * first one's outcome. A history failure is only logged. A failure of the purchases query is
     * logged and then passed to purchasesListener together with a product list.
     */
    public void restorePurchases() {
        AboutBillingListener historyListener = new AboutBillingListener(this);
        BillingClientImpl client = (BillingClientImpl) billingClient;
        boolean ready = client.isReady();
        // Used only in the events of the second query. It stays 2 for the not-ready case and
        // becomes 50 for an invalid product type.
        int errorCode = 2;
        z_2 logger;
        y1_2 event;
        if (!ready) {
            logger = client.logger;
            event = ErrorBuilder.failureEvent(2, 11, BillingResults.SERVICE_DISCONNECTED);
            logger.o(event);
        } else if (client.executeAsync(new BillingTask(client, "inapp", historyListener, 3), 30000L,
                new androidx.appcompat.widget.j_2(client, historyListener, 14), client.getCallbackHandler()) == null) {
            // The history task could not be submitted, so the client's failure result is logged
            // with error code 25. historyListener is not called here.
            BillingResult historyResult = client.getFailureResult();
            logger = client.logger;
            event = ErrorBuilder.failureEvent(25, 11, historyResult);
            logger.o(event);
        }

        // A fresh listener and a second read of the client. Readiness is checked again because it
        // can change between the two queries.
        AboutBillingListener purchasesListener = new AboutBillingListener(this);
        BillingClientImpl queryClient = (BillingClientImpl) billingClient;
        z_2 queryLogger;
        BillingResult result;
        y1_2 queryEvent;
        if (!queryClient.isReady()) {
            queryLogger = queryClient.logger;
            result = BillingResults.SERVICE_DISCONNECTED;
            queryEvent = ErrorBuilder.failureEvent(errorCode, 9, result);
        } else if (!TextUtils.isEmpty("inapp")) {
            // A submitted task returns here, and its result arrives through purchasesListener. A
            // null future gives the client's failure result with error code 25.
            if (queryClient.executeAsync(new BillingTask(queryClient, "inapp", purchasesListener, 2), 30000L,
                    new androidx.appcompat.widget.j_2(queryClient, purchasesListener, 17),
                    queryClient.getCallbackHandler()) != null) {
                return;
            }
            result = queryClient.getFailureResult();
            queryLogger = queryClient.logger;
            queryEvent = ErrorBuilder.failureEvent(25, 9, result);
        } else {
            p_2.e("BillingClient", "Please provide a valid product type.");
            queryLogger = queryClient.logger;
            result = BillingResults.INVALID_PRODUCT_TYPE;
            errorCode = 50;
            queryEvent = ErrorBuilder.failureEvent(errorCode, 9, result);
        }
        // Each failure branch of the purchases query ends here: the event is logged, then the
        // listener is called directly with the failure result.
        queryLogger.o(queryEvent);
        t2_2 emptyIterator = v2_2.k;
        purchasesListener.onPurchasesResponse(result, com.google.android.gms.internal.play_billing.b_2.n);
    }
    // **************** BILLING ****************

    public void makeLinkClickable(SpannableStringBuilder strBuilder, URLSpan url) {
        // The new span gets the old span's start, end and flags, so it covers the same characters
        // and behaves the same way when the text is edited.
        int start = strBuilder.getSpanStart(url);
        int end = strBuilder.getSpanEnd(url);
        int flags = strBuilder.getSpanFlags(url);

        final String link = url.getURL();
        // Convert to URL if necessary
        String httpsLink = (link.startsWith("https://") || link.startsWith("http://")) ? link : "http://".concat(link);

        // The normalized link is passed to ViewLinkSpan twice, with 0 as the last argument.
        ViewLinkSpan clickableSpan = new ViewLinkSpan(this,httpsLink, httpsLink,0);
        strBuilder.setSpan(clickableSpan, start, end, flags);
        // Removing the original URLSpan leaves the new span as the only link span on that range.
        strBuilder.removeSpan(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen. super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects only while not purchased. On first start, onCreate has already called
        // connectToBillingService through setupPurchasesBlock. If that setup is still running,
        // this call takes the "already connecting" branch and reports CLIENT_CONNECTING to its
        // listener.
        if (proEnabled == 0) {
            connectToBillingService();
        }
    }

    public void setupPurchasesBlock() {
        // Purchased: both the button and the progress bar are removed from the layout, and a
        // thank-you text is shown. setPadding uses pixel values.
        if (proEnabled == 1) {
            mPurchaseButtonProgressBar.setVisibility(View.GONE);
            mPurchaseButton.setVisibility(View.GONE);
            mPurchaseInfoTV.setText("Спасибо, что приобрели полную версию приложения!");
            mPurchaseInfoTV.setPadding(24, 24, 24, 8);
        } else {
            // INVISIBLE keeps the button's layout space while the progress bar is shown during
            // connection setup.
            mPurchaseButton.setVisibility(View.INVISIBLE);
            mPurchaseButtonProgressBar.setVisibility(View.VISIBLE);
            connectToBillingService();
        }
    }
}
