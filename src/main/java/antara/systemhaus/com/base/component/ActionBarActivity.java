/*
 * Each screen owns one RequestManager that holds the screen itself, so its backend calls report
 * unhandled errors here. setContentView runs before initialize(), so subclasses can already find
 * their views there.
 */
package antara.systemhaus.com.base.component;

import android.app.Activity;
import android.os.Bundle;

import antara.systemhaus.com.base.request.retrofit.RequestManager;

/**
 * Base of every screen: shows the layout that getLayout() names, then calls initialize().
 */
public abstract class ActionBarActivity extends Activity {

    private final RequestManager requestManager = new RequestManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        initialize();
    }

    protected abstract void initialize();

    public abstract int getLayout();

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public void processNotification(String msg) {
        // Passing true gives an alert dialog, as NotificationTest checks, where new
        // Notification(activity) gives a toast.
        new Notification(this, true).show(msg);
    }
}
