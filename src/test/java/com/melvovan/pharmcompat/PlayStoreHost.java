package com.melvovan.pharmcompat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

import playstore.BillingServiceStandIn;

/** The host's part: under Robolectric, makes the Play Store's billing service bindable and serves the stand-in. */
public final class PlayStoreHost {
    public static final ComponentName SERVICE =
            new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");

    private PlayStoreHost() {
    }

    /** Installs a fresh stand-in as the billing service of com.android.vending and returns it. */
    public static BillingServiceStandIn install() {
        BillingServiceStandIn service = new BillingServiceStandIn();
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage(SERVICE.getPackageName());
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = SERVICE.getPackageName();
        info.serviceInfo.name = SERVICE.getClassName();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getPackageManager()).setResolveInfosForIntent(intent, Collections.singletonList(info));
        shadowOf(application).setComponentNameAndServiceForBindService(SERVICE, service);
        return service;
    }
}
