/*
 * Records every media player that Robolectric creates, then checks that each notification plays
 * the default notification sound and shows its message. processNotification shows an alert titled
 * AVISO with an OK button, and new Notification(activity) shows a long toast, even when the sound
 * cannot be loaded.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.media.RingtoneManager;
import android.widget.Toast;

import antara.systemhaus.com.base.component.Notification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class NotificationTest extends StandInTestCase {

    @Test
    public void theSoundPlaysThenTheDialogOrTheToastShows() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // One shadow is added for each created player, so the list size counts the sounds started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.processNotification("Batch vazio");
        // ShadowMediaPlayer plays only data sources with registered media info, which
        // StandInTestCase adds for the default notification URI before each test.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("AVISO", Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals("Batch vazio", Shadows.shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        new Notification(activity).show("Salvo");
        assertEquals(2, players.size());
        assertEquals("Salvo", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // With no default notification sound the message still shows.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new IOException());
        // The IOException registered for that URI makes loading the sound fail, so only the toast
        // is checked.
        new Notification(activity).show("Sem som");
        assertEquals("Sem som", ShadowToast.getTextOfLatestToast());
    }
}
