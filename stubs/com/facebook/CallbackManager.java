// Stand-in for the Facebook SDK's callback manager. The stand-in login and share dialogs answer at
// once, so no activity result is ever pending for it.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
    public static final class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
