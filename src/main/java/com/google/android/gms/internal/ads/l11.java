/*
 * Adapts a k11 task, built from a j01 or a Callable, into a RunnableFuture on top of r01; run, d
 * and e all read the volatile q and clear it once they are done with it.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

import recycler.StringHelper;

public final class l11 extends r01 implements RunnableFuture {
    public volatile k11 q;

    public l11(j01 source) {
        q = new k11(this, source);
    }

    public l11(Callable callable) {
        q = new k11(this, callable);
    }

    @Override
    public final void run() {
        // One volatile read into a local keeps the null check and the call on the same reference
        // if another thread clears q in between.
        a11 task = this.q;
        if (task != null) {
            task.run();
        }
        this.q = null;
    }

    @Override
    public final String d() {
        a11 task = this.q;
        if (task != null) {
            return StringHelper.concat("task=[", task.toString(), "]");
        }
        return super.d();
    }

    @Override
    public final void e() {
        Object value = this.j;
        if (value instanceof nz0 && ((nz0) value).a) {
            a11 task = this.q;
            if (task != null) {
                task.g();
            }
        }
        this.q = null;
    }
}
