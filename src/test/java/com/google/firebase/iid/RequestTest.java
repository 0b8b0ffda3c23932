/*
 * Checks two request kinds: one finishes only when its response carries an ack, and the other
 * finishes with the data bundle of its response.
 */
package com.google.firebase.iid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    @Test
    public void oneWayRequestNeedsAnAck() {
        zzak request = new zzak(1, 0, new Bundle());
        assertTrue(request.zza());
        Bundle ack = new Bundle();
        ack.putBoolean("ack", true);
        // A response with ack true finishes the request without a failure.
        request.zza(ack);
        assertTrue(request.finished);
        assertNull(request.failure);

        zzak unanswered = new zzak(2, 0, new Bundle());
        // A response without ack fails the request with error code 4.
        unanswered.zza(new Bundle());
        assertEquals(4, unanswered.failure.errorCode);
    }

    @Test
    public void twoWayRequestFinishesWithTheData() {
        zzap request = new zzap(1, 0, new Bundle());
        Bundle response = new Bundle();
        Bundle data = new Bundle();
        response.putBundle("data", data);
        request.zza(response);
        assertSame(data, request.result);

        zzap empty = new zzap(2, 0, new Bundle());
        empty.zza(new Bundle());
        // A response without data finishes with Bundle.EMPTY.
        assertSame(Bundle.EMPTY, empty.result);
    }
}
