/*
 * actionConfirmar, run by the btConfirmar button, trims both fields, stores them and opens
 * SugestaoOperacaoList. If either field is blank it does nothing and shows no message.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.util.UsuarioSession;

/**
 * Login: the user name and the company code go into UsuarioSession. There is no password check.
 */
public class MainActivity extends ActionBarActivity {

    @Override
    protected void initialize() {
    }

    public void actionConfirmar(View view)
    {
        String usuario = ((EditText) findViewById(R.id.tfUsuario)).getText().toString().trim();
        String empresa = ((EditText) findViewById(R.id.tfEmpresa)).getText().toString().trim();

        // Spaces alone count as blank, because both fields are trimmed first.
        if (!usuario.isEmpty() && !empresa.isEmpty())
        {
            // parseInt accepts only an optional sign and digits, so "007" stores 7 and text such
            // as "A2" throws NumberFormatException.
            UsuarioSession.getInstance().logIn(usuario, Integer.parseInt(empresa));
            startActivity(new Intent(this, SugestaoOperacaoList.class));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }
}
