package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler that passes its messages to a Handler.Callback.
 */
public final class CallbackHandler extends Handler {
    /**
     * Each message goes to the callback on the looper's thread.
     */
    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
