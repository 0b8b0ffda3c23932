/*
 * Passes 2 to zzan; a response whose ack boolean is true is passed on as a null Void, and anything
 * else as a zzam error.
 */
package com.google.firebase.iid;

import android.os.Bundle;

final class zzak extends zzan<Void> {
    public zzak(int requestId, int what, Bundle data) {
        super(requestId, 2, data);
    }

    @Override
    public final boolean zza() {
        return true;
    }

    @Override
    public final void zza(Bundle response) {
        if (response.getBoolean("ack", false)) {
            // The Void cast selects the inherited overload rather than this Bundle method.
            zza((Void) null);
        } else {
            zza(new zzam(4, "Invalid response to one way request"));
        }
    }
}
