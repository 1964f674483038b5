package antara.systemhaus.com.base.request.retrofit;

import android.content.Context;

import antara.systemhaus.com.base.R;

/**
 * The backend's address, from the base_url setting.
 */
public class BaseUrlProvider {

    public static String get(Context context) {
        // StandInTestCase takes its server port from this same setting.
        return context.getString(R.string.base_url);
    }
}
