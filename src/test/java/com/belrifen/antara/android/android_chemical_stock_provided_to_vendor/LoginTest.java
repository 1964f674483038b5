/*
 * Logs in on MainActivity under Robolectric and checks three cases. Filled fields store the
 * session and open SugestaoOperacaoList, and a blank company field stores and starts nothing. Back
 * on the list clears the session and returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import antara.systemhaus.com.base.util.UsuarioSession;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends StandInTestCase {

    @Test
    public void loginStoresTheSessionAndOpensTheSuggestions() {
        SugestaoOperacaoList list = login("maria", "1");

        assertEquals("maria", UsuarioSession.getInstance().getUserName());
        assertEquals(Integer.valueOf(1), UsuarioSession.getInstance().getCdEmpresaLogada());
        assertEquals(SugestaoOperacaoList.class, list.getClass());
    }

    @Test
    public void aBlankFieldSendsNothing() {
        // UsuarioSession is a static singleton, so an earlier login may have left a user set;
        // clearing it first lets the null check below prove that nothing was stored.
        UsuarioSession.getInstance().logOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.tfUsuario, "maria");
        type(main, R.id.tfEmpresa, " ");
        main.findViewById(R.id.btConfirmar).performClick();

        // next() returns null when the screen started no activity.
        assertNull(next(main));
        assertNull(UsuarioSession.getInstance().getUserName());
    }

    @Test
    public void backOnTheSuggestionsLogsOut() {
        SugestaoOperacaoList list = login("maria", "1");
        list.onBackPressed();

        Intent intent = next(list);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(UsuarioSession.getInstance().getUserName());
        assertNull(UsuarioSession.getInstance().getCdEmpresaLogada());
    }
}
