/*
 * Abstract hooks for attaching a View and later detaching it.
 */
package app.webbridge;

import android.view.View;

public abstract class ViewCallback {
    public abstract void attachView(View view);

    public abstract void detachView();
}
