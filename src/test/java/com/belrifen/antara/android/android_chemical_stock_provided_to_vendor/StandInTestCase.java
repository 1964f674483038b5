package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.widget.EditText;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;

import backend.BackendStandIn;

import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the backend stand-in on the port of the app's base_url setting, with fresh data (unless
 * -Dbackend.running=true says that one started by hand listens there), and
 * gives the host the default notification sound and volume that a device has.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestCase {

    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's MediaPlayer cannot play a data source it has no info for; this gives the
        // default notification sound 100 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Boolean.getBoolean reads a system property, so the flag is -Dbackend.running=true. When
        // it is set, backend stays null.
        if (!Boolean.getBoolean("backend.running"))
            backend = new BackendStandIn(URI.create(BaseUrlProvider.get(context)).getPort(), BackendStandIn.DATA_FILE);
    }

    /** Lets the calls that the test started end while the backend still answers them. */
    @After
    public void stopBackend() throws InterruptedException {
        // Waits before stopping, because stopping the server would fail the calls that are still
        // running during teardown.
        await(() -> calls().runningCallsCount() == 0);
        if (backend != null)
            backend.stop();
    }

    /** Waits for the backend's answer to reach the main thread. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds. Each round runs the main-thread tasks that
        // the callbacks were posted as.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the time-out.
        assertTrue(condition.getAsBoolean());
    }

    /** The backend calls in flight, which all screens share. */
    protected static Dispatcher calls() {
        // ServiceFactory keeps one Retrofit per address, so this is the app's own client, and its
        // dispatcher counts the app's calls.
        return ((OkHttpClient) ServiceFactory.get(BaseUrlProvider.get(RuntimeEnvironment.getApplication())).callFactory()).dispatcher();
    }

    /** Logs in on MainActivity and returns the screen that it opens. */
    protected static SugestaoOperacaoList login(String usuario, String empresa) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.tfUsuario, usuario);
        type(main, R.id.tfEmpresa, empresa);
        main.findViewById(R.id.btConfirmar).performClick();
        // Robolectric only records the intent; the next screen is built here from it.
        return Robolectric.buildActivity(SugestaoOperacaoList.class, next(main)).setup().get();
    }

    /** Waits for the screen to start another, and returns its intent. */
    protected static Intent awaitNext(Activity activity) throws InterruptedException {
        // peek leaves the intent queued, so next() can still take it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    protected static Intent next(Activity activity) {
        // Removes the intent it returns, so a second call gives the one after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
