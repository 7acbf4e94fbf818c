/*
 * Tests the availability cache's error-code lookup and the two callback forwarders. resolve swaps
 * in a checker that logs each minVersion it is asked about and returns the current answer, so each
 * test can tell cached results apart from fresh checks.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.Api;
import availability.ConnectionFailure;
import callbacks.ConnectionListener;

@RunWith(RobolectricTestRunner.class)
public class ClientHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * There is one cache per test instance, so a result remembered by one resolve call carries
     * over to the next call in the same test.
     */
    private final AvailabilityCache cache = new AvailabilityCache();
    private final List<Integer> asked = new ArrayList<>();
    private int answer;

    private int resolve(boolean requiresCheck, int minVersion) {
        cache.availability = (c, version) -> {
            asked.add(version);
            return answer;
        };
        return cache.resolveErrorCode(context, new Api.Client() {
            @Override
            public boolean requiresCheck() {
                return requiresCheck;
            }

            @Override
            public int getMinVersion() {
                return minVersion;
            }
        });
    }

    @Test
    public void asksTheCheckerOncePerVersion() {
        answer = 2;
        assertEquals(2, resolve(true, 10));
        // The repeat call for version 10 is served from the cache, which is why asked ends as [10,
        // 12].
        assertEquals(2, resolve(true, 10));
        answer = 0;
        assertEquals(0, resolve(true, 12));
        assertEquals(List.of(10, 12), asked);
    }

    @Test
    public void lowerVersionIsZeroOnceAHigherOneWas() {
        answer = 0;
        resolve(true, 20);
        answer = 1;
        // Once version 20 was reported available, 15 resolves to 0 from the cache even though the
        // checker would now answer 1.
        assertEquals(0, resolve(true, 15));
        assertEquals(List.of(20), asked);
    }

    @Test
    public void noCheckNeededGivesZeroWithoutAsking() {
        answer = 1;
        // A client that needs no check gets 0, and the checker is never called.
        assertEquals(0, resolve(false, 10));
        assertEquals(List.of(), asked);
    }

    @Test
    public void forwardersPassTheirCallsOn() {
        List<Object> calls = new ArrayList<>();
        ConnectionCallbacksAdapter adapter = new ConnectionCallbacksAdapter(new ConnectionListener() {
            @Override
            public void onConnected() {
                calls.add("connected");
            }

            @Override
            public void onConnectionSuspended(int cause) {
                calls.add(cause);
            }
        });
        adapter.onConnected();
        adapter.onConnectionSuspended(3);
        ConnectionFailure failure = new ConnectionFailure(1);
        // calls::add serves as the failure listener, so the same failure object must arrive after
        // the two connection calls, in that order.
        new ListenerForwarder(calls::add).onConnectionFailed(failure);
        assertEquals(List.of("connected", 3, failure), calls);
    }
}
