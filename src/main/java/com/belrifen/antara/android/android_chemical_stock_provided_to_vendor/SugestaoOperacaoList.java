/*
 * Fetches the stock operation suggestions for the logged-in company and this program, then hands
 * one of them to InformaFornecedor. With no suggestions it only shows a toast. With exactly one it
 * skips the list and opens the next screen directly, and with several it lists them and waits for
 * a tap. Back from here logs the user out.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.DefaultRequestFilter;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.SugestaoOperacaoEstoqueList;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.repository.ChStockProvidedToVendorControllerWebservice;

public class SugestaoOperacaoList extends ActionBarActivity {

    public static final String SUGESTAO_OBJECT = "SUGESTAO_OBJECT";

    @Override
    protected void initialize() {

        final ListView listView = (ListView) findViewById(R.id.form_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                // The adapter holds the SugestaoOperacaoEstoqueView objects from the response, so
                // the cast matches what was listed.
                SugestaoOperacaoEstoqueView item = (SugestaoOperacaoEstoqueView) adapter.getItemAtPosition(position);
                startNextActivity(item);
            }
        });

        getRequestManager().lazyCall(ServiceFactory.get(BaseUrlProvider.get(this)).create(ChStockProvidedToVendorControllerWebservice.class).listSugestaoOperacaoEstoque(getSugestaoDTO()))
        .onResponse(new LazyCall.Consumer<RequestResult<SugestaoOperacaoEstoqueList>>() {
            @Override
            public void accept(RequestResult<SugestaoOperacaoEstoqueList> t) {
                // The empty case is checked first, so get(0) below is reached only with a one-item
                // list.
                if (t.getResult().getSugestoesList().isEmpty())
                    Toast.makeText(SugestaoOperacaoList.this, "Precisa sugestao operacao estoque", Toast.LENGTH_SHORT).show();
                else if (t.getResult().getSugestoesList().size() == 1)
                    startNextActivity(t.getResult().getSugestoesList().get(0));
                else
                    listView.setAdapter(new ArrayAdapter<SugestaoOperacaoEstoqueView>(SugestaoOperacaoList.this, android.R.layout.simple_list_item_1, android.R.id.text1, t.getResult().getSugestoesList()));
            }

        }).execute();

    }

    public DefaultRequestFilter getSugestaoDTO() {

        DefaultRequestFilter filter = new DefaultRequestFilter();
        // Limits the suggestions to this program's code and to the company of the current session.
        filter.setCdPrograma(ProgramaUtil.CDPROGRAMA);
        filter.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());

        return filter;
    }

    public void startNextActivity(SugestaoOperacaoEstoqueView sugestaoOperacaoEstoqueView)
    {
        Intent nextActivity = new Intent(this,InformaFornecedor.class);
        // The key text matches InformaFornecedor.SUGESTAO_OBJECT, which the next screen reads and
        // forwards.
        nextActivity.putExtra(SUGESTAO_OBJECT, sugestaoOperacaoEstoqueView);
        startActivity(nextActivity);
    }

    @Override
    public void onBackPressed() {

        logoff();
    }

    private void logoff()
    {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities stacked above an existing MainActivity, so the stock
        // screens do not remain behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);

        UsuarioSession.getInstance().logOut();
        startActivity(intent);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_sugestao_operacao_list;
    }
}
