package antara.systemhaus.com.base.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Runs an action when a field's input ends in a newline, as a barcode scanner or the Enter key
 * types it. The newline is cut off before the action runs.
 */
public class TextWatcherInstallerManager {

    public static TextWatcherInstallerManager getInstance(Context context) {
        // Each call makes a new instance; the context is not used.
        return new TextWatcherInstallerManager();
    }

    public void install(final EditText field, final Runnable action) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0 && editable.charAt(editable.length() - 1) == '\n') {
                    // setText runs this watcher again before the action runs. The shorter text
                    // still ends in a newline only if two were typed, so "a\n\n" runs the action
                    // twice.
                    field.setText(editable.subSequence(0, editable.length() - 1).toString());
                    action.run();
                }
            }
        });
    }
}
