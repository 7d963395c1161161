/*
 * Assembles a new n00 from thirteen injected providers each time d is called. Most fields are read
 * through d() or a() after a cast to their concrete provider type. The hx and td0 providers are
 * unpacked further to build a gx map pair and an sd0 module, and the static hs.a is passed as the
 * cache. Arguments reach the n00 constructor in the same order they are resolved.
 */
package com.google.android.gms.internal.ads;

import checks.Checks;
import config.AdConfig;
import storage.AdStorage;

import java.util.Map;
import java.util.Set;

public final class o00 implements ze1 {
    public final ff1 a;
    public final ff1 b;
    public final ff1 c;
    public final ff1 d;
    public final ff1 e;
    public final ff1 f;
    public final ff1 g;
    public final ff1 h;
    public final ff1 i;
    public final ff1 j;
    public final ff1 k;
    public final ff1 l;
    public final ff1 m;

    /**
     * l and m arrive as ge0 and ie0 but are stored as ff1, so d() casts them back before use.
     */
    public o00(ff1 a, ff1 b, ff1 c, ff1 d, ff1 e, ff1 f, ff1 g, ff1 h, ff1 i, ff1 j, ff1 k, ge0 l, ie0 m) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    @Override
    public final Object d() {
        AdConfig config = ((hd0) this.a).d();
        tp0 timer = ((i10) b).a();
        hr0 handler = (hr0) c.d();
        hx mapPairProvider = (hx) this.d;
        Map firstMap = ((bf1) mapPairProvider.a).d();
        Map secondMap = ((bf1) mapPairProvider.b).d();
        gx mapPair = new gx(firstMap, secondMap);
        ei0 eventSource = ((fi0) e).d();
        i40 logger = (i40) f.d();
        op0 operation = (op0) g.d();
        yj0 tracker = ((zd0) h).d();
        AdStorage storage = ((z00) this.i).d();
        gs cache = hs.a;
        Checks.checkNotNull(cache);
        td0 moduleProvider = (td0) this.j;
        Map moduleMap = ((cf1) moduleProvider.a).a;
        Checks.checkNotNull(cache);
        Set moduleSet = ((df1) ((l30) moduleProvider.b).a).d();
        k30 moduleEntries = new k30(moduleSet);
        // The same cache instance goes both into the sd0 module and straight to n00.
        sd0 module = new sd0(moduleMap, cache, moduleEntries);
        og0 options = (og0) this.k.d();
        yp0 policy = ((ge0) l).d();
        oq queue = ((ie0) m).d();
        return new n00(config, timer, handler, mapPair, eventSource, logger, operation, tracker, storage, cache,
                module, options, policy, queue);
    }
}
