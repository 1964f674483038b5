/*
 * Lets the user pick the supplier who receives the chosen stock suggestion. The code field is
 * prefilled from FornecedorPreferences with the last confirmed supplier. A code ended by Enter or
 * a comma, or submitted through the keyboard's unspecified editor action, is looked up and its
 * name is only displayed. Confirming looks the code up, opens InformaBatchActivity with the
 * supplier and the forwarded suggestion, and stores the supplier as the new default. A failed
 * lookup restores the saved default.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;

import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.PessoaRequestDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.repository.ChStockProvidedToVendorControllerWebservice;

public class InformaFornecedor extends ActionBarActivity {

    /**
     * InformaBatchActivity also reads these keys; SUGESTAO_OBJECT has the same text as
     * SugestaoOperacaoList's key, which is how the suggestion extra is found here.
     */
    public static final String FORNECEDOR_OBJECT = "FORNECEDOR_OBJECT";
    public static final String SUGESTAO_OBJECT = "SUGESTAO_OBJECT";

    private FornecedorPreferences prefs;

    @Override
    protected void initialize() {
        prefs = new FornecedorPreferences(this);
        assignListeners();
        assignDefaultValues();
    }

    private void assignListeners()
    {
        final EditText tfFornecedor = (EditText) findViewById(R.id.tfFornecedor);
        tfFornecedor.addTextChangedListener(getPessoaTextWatcher());

        tfFornecedor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the unspecified action on a non-empty field triggers a lookup, without
                // moving on; returning false leaves the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && tfFornecedor.getText().length() != 0) {
                    sendPessoa(false);
                }
                return false;
            }

        });
    }

    private TextWatcher getPessoaTextWatcher()
    {
        return new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count){}

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0)
                    if (editable.charAt(editable.length() - 1) == '\n' || editable.charAt(editable.length() - 1) == ',') {
                        String cdPessoaText = editable.subSequence(0, editable.length() - 1).toString();
                        ((EditText) findViewById(R.id.tfFornecedor)).setText(cdPessoaText);

                        if (!cdPessoaText.isEmpty())
                            sendPessoa(false);
                    }

            }
        };
    }

    public void actionConfirmar(View view)
    {
        final EditText tfFornecedor = (EditText) findViewById(R.id.tfFornecedor);

        // Only a non-empty code is sent, here with startNextActivity true, so a successful lookup
        // moves on to the batch screen.
        if (tfFornecedor.getText().length() > 0)
            sendPessoa(true);
    }

    private void assignDefaultValues()
    {
        final TextView tfNomeFornecedor = (TextView) findViewById(R.id.tfNmFornecedor);
        final EditText tfFornecedor = (EditText) findViewById(R.id.tfFornecedor);
        TextView titulo = (TextView) findViewById(R.id.tfTituloCampoFornecedor);

        titulo.setText(getResources().getString(R.string.FORNECEDOR) + ":");
        tfNomeFornecedor.setText(null);
        tfFornecedor.setText(null);

        Integer cdPessoa = this.prefs.applyCdPessoa();
        String nmPessoa = this.prefs.applyNmPessoa();

        if(cdPessoa != null)
        {
            tfFornecedor.setText(cdPessoa.toString());
            // Selecting the whole prefilled code, e.g. both characters of "42", lets the next
            // typed input replace it.
            tfFornecedor.setSelection(0,cdPessoa.toString().length());

            tfNomeFornecedor.setText(nmPessoa);
        }

    }

    private void assignFornecedorValues(PessoaRequestDTO pessoa)
    {
        final TextView tfNomeFornecedor = (TextView) findViewById(R.id.tfNmFornecedor);
        tfNomeFornecedor.setText(pessoa.getNmFornecedor());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_informa_fornecedor;
    }

    public void startNextActivity(PessoaRequestDTO fornecedor)
    {
        Intent nextActivity = new Intent(this,InformaBatchActivity.class);
        nextActivity.putExtra(FORNECEDOR_OBJECT,fornecedor);
        // The suggestion received from SugestaoOperacaoList is passed on unchanged.
        nextActivity.putExtra(SUGESTAO_OBJECT,getIntent().getSerializableExtra(SUGESTAO_OBJECT));
        startActivity(nextActivity);
    }

    private void sendPessoa(boolean startNextActivity)
    {
        EditText tfFornecedor = (EditText) findViewById(R.id.tfFornecedor);
        Integer cdPessoa = Integer.parseInt(tfFornecedor.getText().toString());

        PessoaRequestDTO pessoaRequestDTO = new PessoaRequestDTO();
        pessoaRequestDTO.setCdPessoa(cdPessoa);

        getRequestManager().
                lazyCall(ServiceFactory.get(BaseUrlProvider.get(this)).create(ChStockProvidedToVendorControllerWebservice.class).
                        getPessoaFuncionario(pessoaRequestDTO)).
                onResponse(requestResult -> {

                    assignFornecedorValues(requestResult.getResult());

                    // Only a confirmed supplier becomes the saved default; lookups from Enter, a
                    // comma or the editor action just show the name.
                    if(startNextActivity)
                    {
                        startNextActivity(requestResult.getResult());
                        this.prefs.save(requestResult.getResult().getCdPessoa(), requestResult.getResult().getNmFornecedor());
                    }
                }).
                onFailure(throwable -> assignDefaultValues()).
                execute();
    }

}
