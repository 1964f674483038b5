/*
 * Keeps the last confirmed supplier code and name in private shared preferences so the supplier
 * screen can prefill them next time; save writes both keys in one commit, and the two apply
 * methods read them back, returning null when nothing was saved.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import android.content.Context;
import android.content.SharedPreferences;

import antara.systemhaus.com.base.component.ActionBarActivity;

public class FornecedorPreferences {

    private ActionBarActivity activity;
    private SharedPreferences prefs;

    public FornecedorPreferences(ActionBarActivity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    public void save(Integer cdPessoa, String nmPessoa) {
        SharedPreferences.Editor editor = this.prefs.edit();

        editor.putString("idFornecedor", cdPessoa == null ? "" : cdPessoa.toString());
        editor.putString("nmFornecedor", nmPessoa);

        // commit writes synchronously, so both values are stored when save returns.
        editor.commit();
    }

    public Integer applyCdPessoa() {
        String id = this.prefs.getString("idFornecedor", null);
        return id != null ? new Integer(id) : null;
    }

    public String applyNmPessoa() {
        return this.prefs.getString("nmFornecedor", null);
    }
}
