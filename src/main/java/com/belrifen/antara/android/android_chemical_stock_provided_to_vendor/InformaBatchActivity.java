/*
 * Records chemical stock handed to a supplier, one batch at a time. The stock suggestion and the
 * supplier arrive as intent extras and are kept in static fields. A batch code sent to the
 * webservice fills in the material and prefills the quantity with the batch balance, and entering
 * a quantity then posts the movement. After every save, successful or not, and after a lookup
 * error, the form returns to its empty state for the next batch, with chemicalBatchView marking
 * whether a batch is loaded.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import android.widget.EditText;
import android.widget.TextView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.component.TextWatcherInstallerManager;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalBatchDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalBatchView;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalStockProvidedToVendorDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.PessoaRequestDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.repository.ChStockProvidedToVendorControllerWebservice;

public class InformaBatchActivity extends ActionBarActivity {

    private EditText tfQuantidade = null;
    private EditText tfChemicalBatch = null;
    private TextView tvMaterial = null;

    private ChemicalBatchView chemicalBatchView;
    /**
     * Static, so the values from the latest launch are shared by every instance of this activity;
     * the same holds for fornecedorDTO.
     */
    private static SugestaoOperacaoEstoqueView sugestaoOperacaoEstoqueView;
    private static PessoaRequestDTO fornecedorDTO;

    /**
     * Product code of the loaded batch; it is set and cleared together with chemicalBatchView.
     */
    private String cdProduto = null;

    @Override
    protected void initialize() {
        initComponents();
        assignListeners();
    }

    @Override
    public void onBackPressed() {
        // With a batch code in the field, Back discards the current entry instead of leaving, so a
        // second Back is needed to leave from an empty form.
        if (this.getChemicalBatch() != null && !this.getChemicalBatch().isEmpty()) {
            this.assignDefaultValues();
        } else {
            super.onBackPressed();
        }

    }

    private void initComponents()
    {
        this.tfQuantidade = (EditText) findViewById(R.id.tfQuantity);
        this.tfChemicalBatch = (EditText) findViewById(R.id.tfChemicalBatch);
        this.tvMaterial = (TextView) findViewById(R.id.tfMaterial);

        // The keys come from InformaFornecedor, which forwards the suggestion extra and adds the
        // supplier it looked up.
        sugestaoOperacaoEstoqueView = (SugestaoOperacaoEstoqueView)getIntent().getSerializableExtra(InformaFornecedor.SUGESTAO_OBJECT);
        fornecedorDTO = (PessoaRequestDTO)getIntent().getSerializableExtra(InformaFornecedor.FORNECEDOR_OBJECT);

        ((TextView)findViewById(R.id.localOrigem)).setText(sugestaoOperacaoEstoqueView.getNmLocalizacaoEstoqueOrigem());

        assignDefaultValues();
    }

    private void assignListeners()
    {
        // The batch field drives the lookup and the quantity field drives the save.
        TextWatcherInstallerManager.getInstance(this).install(tfChemicalBatch,this::sendChemicalBatch);
        TextWatcherInstallerManager.getInstance(this).install(tfQuantidade,this::save);
    }

    private void sendChemicalBatch()
    {
        String chemicalBatch = getChemicalBatch();
        // A blank or whitespace-only field, which getChemicalBatch turns into an empty string,
        // sends nothing.
        if (chemicalBatch != null && !chemicalBatch.isEmpty())
        {
            ChemicalBatchDTO chemicalBatchDTO = new ChemicalBatchDTO();
            chemicalBatchDTO.setBarcode(chemicalBatch);
            chemicalBatchDTO.setIdSugestao(sugestaoOperacaoEstoqueView.getIdSugestaoOperEstoque());
            chemicalBatchDTO.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());

            getRequestManager().
                    lazyCall(ServiceFactory.get(BaseUrlProvider.get(this)).create(ChStockProvidedToVendorControllerWebservice.class).
                            selectBatch(chemicalBatchDTO)).onResponse(requestResult -> {

                        // The result is stored before the form is filled; a null result leaves
                        // chemicalBatchView null, and setChemicalBatchValues then resets the form.
                        this.setChemicalBatchValues(this.chemicalBatchView = requestResult.getResult());
                        this.tfQuantidade.requestFocus();

            }).onError(errorMessage -> {
                // The message is shown and the form is cleared so a new batch can be entered.
                processNotification(errorMessage);
                this.tfChemicalBatch.requestFocus();
                this.assignDefaultValues();

            }).execute();
        }
    }

    private void save()
    {
        Double quantity = getQuantity();

        // Nothing is sent until a batch has been looked up and the quantity parses as a number;
        // for example, "abc" gives a null quantity and the call is skipped.
        if(this.chemicalBatchView != null && quantity != null)
        {
            ChemicalStockProvidedToVendorDTO chemicalStockProvidedToVendorDTO = new ChemicalStockProvidedToVendorDTO();
            chemicalStockProvidedToVendorDTO.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
            chemicalStockProvidedToVendorDTO.setUsuarioStamp(UsuarioSession.getInstance().getUserName());

            // rules to input
            chemicalStockProvidedToVendorDTO.setQuantidade(quantity);
            chemicalStockProvidedToVendorDTO.setIdChemicalBatch(this.chemicalBatchView.getIdChemicalBatch());
            chemicalStockProvidedToVendorDTO.setIdSugestaoOperacaoEstoque(sugestaoOperacaoEstoqueView.getIdSugestaoOperEstoque());
            // Supplier and suggestion come from the static fields filled in initComponents.
            chemicalStockProvidedToVendorDTO.setCdPessoaFornecedor(fornecedorDTO.getCdPessoa());
            chemicalStockProvidedToVendorDTO.setCdProduto(cdProduto);


            getRequestManager().
                    lazyCall(ServiceFactory.get(BaseUrlProvider.get(this)).create(ChStockProvidedToVendorControllerWebservice.class).
                            saveInput(chemicalStockProvidedToVendorDTO)).
                    onResponse(requestResult -> this.assignDefaultValues()).
                    onFailure(throwable -> this.assignDefaultValues()).execute();
        }
    }

    private void setChemicalBatchValues(ChemicalBatchView chemicalBatchView)
    {
        if(chemicalBatchView != null)
        {
            // The batch field is locked so the loaded batch can't change while its quantity is
            // entered; assignDefaultValues unlocks it.
            this.tfChemicalBatch.setEnabled(false);
            this.tvMaterial.setText(getResources().getString(R.string.MATERIAL) + ": " + chemicalBatchView.getCdProduto());
            // Prefilling with the batch balance means that accepting the value unchanged moves the
            // whole balance.
            this.tfQuantidade.setText(chemicalBatchView.getQtSaldoBatch().toString());

            this.cdProduto = chemicalBatchView.getCdProduto();
        }
        else
            this.assignDefaultValues();
    }

    private void assignDefaultValues()
    {
        this.tfChemicalBatch.setEnabled(true);
        this.tfChemicalBatch.setText(null);
        this.tvMaterial.setText(getResources().getString(R.string.MATERIAL) + ": ");

        // Clearing chemicalBatchView makes save() do nothing until a new batch lookup succeeds.
        this.chemicalBatchView = null;
        this.cdProduto = null;
        this.tfQuantidade.setText(null);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_informa_batch;
    }


    private String getChemicalBatch() {

        try
        {
            String barcode = this.tfChemicalBatch.getText().toString();
            // Trimmed and uppercased, so " ab12 " is looked up as "AB12".
            return barcode.trim().toUpperCase();
        }
        catch (Exception e)
        {
            this.tfChemicalBatch.setText(null);
            return null;
        }
    }

    private Double getQuantity() {

        try
        {
            String quantidade = this.tfQuantidade.getText().toString().trim();
            // Values such as "12.5" or "3" parse; an empty or non-numeric field throws and lands
            // in the catch.
            return Double.parseDouble(quantidade);
        }
        catch (Exception e)
        {
            // On a parse failure this clears the quantity field that could not be read.
            this.tfQuantidade.setText(null);
            return null;
        }
    }

}
