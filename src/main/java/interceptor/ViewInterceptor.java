package interceptor;

import android.view.View;

/** Sets a view's visibility bits directly. */
public interface ViewInterceptor {
    /**
     * visibility takes View constants such as VISIBLE or GONE.
     */
    void setViewVisibility(View view, int visibility);
}
