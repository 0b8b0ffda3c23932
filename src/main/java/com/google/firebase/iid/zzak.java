package com.google.firebase.iid;

import android.os.Bundle;

final class zzak extends zzan<Void> {
    public zzak(int i, int i2, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override
    public final boolean zza() {
        return true;
    }

    @Override
    public final void zza(Bundle receiver) {
        if (receiver.getBoolean("ack", false)) {
            zza((Void) null);
        } else {
            zza(new zzam(4, "Invalid response to one way request"));
        }
    }
}
