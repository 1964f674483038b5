package antara.systemhaus.com.base.request.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit for the backend at baseUrl, with JSON bodies and callbacks on the main thread,
 * once for each address, so that every request shares its HTTP client.
 */
public class ServiceFactory {

    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    public static Retrofit get(String baseUrl) {
        // computeIfAbsent builds at most one Retrofit per address, even when several screens ask
        // at once.
        return RETROFITS.computeIfAbsent(baseUrl, url -> new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build());
    }
}
