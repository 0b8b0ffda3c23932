package com.google.firebase.iid;

import android.os.Bundle;

final class zzap extends zzan<Bundle> {
    public zzap(int i, int i2, Bundle bundle) {
        super(i, 1, bundle);
    }

    @Override
    public final boolean zza() {
        return false;
    }

    @Override
    public final void zza(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        zza((Object) bundle2);
    }
}
