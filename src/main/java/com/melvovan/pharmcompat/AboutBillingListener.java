package com.melvovan.pharmcompat;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.widget.z_2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AboutBillingListener implements h2.a_2, h2.h_2 {
    public final AboutActivity activity;

    public AboutBillingListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void b(h2.g_2 billingResult) {
        if (billingResult.b == 0) {
            ArrayList skuList = new ArrayList();
            skuList.add("convipharm.pro");
            ArrayList skuListCopy = new ArrayList(skuList);
            AboutActivity aboutActivity = this.activity;
            h2.b_2 billingClient = aboutActivity.billingClient;
            PairsResponseListener pairsResponseListener = new PairsResponseListener(this);
            h2.c_2 billingClientImpl = (h2.c_2) billingClient;
            if (billingClientImpl.a()) {
                if (!TextUtils.isEmpty("inapp")) {
                    if (billingClientImpl.e(new h2.n_2(billingClientImpl, "inapp", skuListCopy, pairsResponseListener), 30000L, new androidx.appcompat.widget.j_2(billingClientImpl, pairsResponseListener, 16), billingClientImpl.b()) == null) {
                        h2.g_2 failedResult = billingClientImpl.c();
                        billingClientImpl.f.o(n6.r.e0(25, 8, failedResult));
                        pairsResponseListener.c(null);
                    }
                } else {
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    billingClientImpl.f.o(n6.r.e0(49, 8, h2.l_2.e));
                    pairsResponseListener.c(null);
                }
            } else {
                z_2 logger = billingClientImpl.f;
                h2.g_2 errorResult = h2.l_2.k;
                logger.o(n6.r.e0(2, 8, errorResult));
                pairsResponseListener.c(null);
            }
            if (aboutActivity.proEnabled == 0) {
                aboutActivity.restorePurchases();
            }
        }
    }

    public final void a() {
        AboutActivity aboutActivity = this.activity;
        SharedPreferences.Editor edit = aboutActivity.getApplicationContext().getSharedPreferences("sharedPrefs", 0).edit();
        edit.putInt("proEnabled", 1);
        edit.apply();
        aboutActivity.proEnabled = 1;
        aboutActivity.runOnUiThread(new ActionRunnable(0, this));
    }

    @Override
    public final void c(h2.g_2 billingResult, List list) {
        if (billingResult.b != 0) {
            return;
        }
        if (list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                this.activity.handlePurchase(purchase);
            }
        }
    }

    @Override
    public final void d(h2.g_2 billingResult, List list) {
        if (billingResult.b != 0) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            this.activity.handlePurchase((Purchase) it.next());
        }
    }
}
