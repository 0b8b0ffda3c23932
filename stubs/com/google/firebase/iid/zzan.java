// Stand-in for Firebase IID's request base (not served here), written from its subclasses zzak
// and zzap: a request finishes once, with a result or a failure, and keeps what it finished with.
package com.google.firebase.iid;

import android.os.Bundle;

abstract class zzan<T> {
    final int requestId;
    final int what;
    final Bundle data;
    T result;
    zzam failure;
    boolean finished;

    zzan(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    /**
     * Whether the request is one-way: it expects only an ack.
     */
    abstract boolean zza();

    /**
     * Handles the response bundle.
     */
    abstract void zza(Bundle response);

    @SuppressWarnings("unchecked")
    final void zza(Object result) {
        this.result = (T) result;
        this.finished = true;
    }

    final void zza(zzam failure) {
        this.failure = failure;
        this.finished = true;
    }
}
