/*
 * Passes 1 to zzan and forwards the response's data bundle, using Bundle.EMPTY when it is absent,
 * so the forwarded value is never null.
 */
package com.google.firebase.iid;

import android.os.Bundle;

final class zzap extends zzan<Bundle> {
    public zzap(int requestId, int what, Bundle data) {
        super(requestId, 1, data);
    }

    @Override
    public final boolean zza() {
        return false;
    }

    @Override
    public final void zza(Bundle response) {
        Bundle data = response.getBundle("data");
        if (data == null) {
            data = Bundle.EMPTY;
        }
        // The Object cast sends the call to the inherited overload instead of back into this
        // method.
        zza((Object) data);
    }
}
