// Stand-in for Firebase IID's request failure: an error code and a message.
package com.google.firebase.iid;

final class zzam extends Exception {
    final int errorCode;

    zzam(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
