/*
 * Alerts the user with a message: each call plays the device's default notification sound when one
 * is available, then shows the text in a modal dialog or in a long toast, depending on a flag
 * fixed at construction.
 */
package antara.systemhaus.com.base.component;

import android.app.AlertDialog;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import antara.systemhaus.com.base.R;

public class Notification {

    private final Context context;
    /**
     * Chosen once per instance; the one-argument constructor leaves it false, so a toast is the
     * default.
     */
    private boolean popNotification;

    public Notification(Context context) {
        this(context, false);
    }

    public Notification(Context context, boolean popNotification) {
        this.context = context;
        this.popNotification = popNotification;
    }

    public void show(String msg) {

        // The default notification sound, where the device has one, plays on every call, before
        // either the dialog or the toast is shown.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
        if (r != null)
            r.play();

        if (popNotification) {
            // Built on the caller's context rather than the application context, so that context
            // must be able to show a window, such as an Activity; OK has no listener and only
            // dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.AVISO);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.OK, null);
            builder.show();
        }
        else {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
