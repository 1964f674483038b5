/*
 * Walks the app's screens from login on, against the backend of StandInTestCase:
 * SugestaoOperacaoList, then InformaFornecedor, then InformaBatchActivity. Robolectric only
 * records a started intent, so each helper builds the next screen from that intent by hand.
 * awaitNext and await keep polling until the backend's answers reach the main thread. The expected
 * names, ids and counts come from the backend's data file, which is loaded afresh for each test
 * unless a backend started by hand is used.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalStockProvidedToVendorDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.PessoaRequestDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.SugestaoOperacaoEstoqueView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 4, 5 and 6, from the login on, against the backend stand-in. */
public class StockFlowTest extends StandInTestCase {

    /**
     * Gives null until a dialog has been shown, so await can poll it without a null check.
     */
    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : Shadows.shadowOf(dialog).getMessage().toString();
    }

    /** Company 2 has a single suggestion, which opens the supplier screen at once. */
    private InformaFornecedor openSupplierScreen() throws InterruptedException {
        // awaitNext rather than next, because the list opens the supplier screen only after the
        // backend's answer arrives.
        Intent intent = awaitNext(login("maria", "2"));
        return Robolectric.buildActivity(InformaFornecedor.class, intent).setup().get();
    }

    private InformaBatchActivity openBatchScreen() throws InterruptedException {
        InformaFornecedor fornecedor = openSupplierScreen();
        // The confirm button carries the supplier on to the batch screen once the backend has
        // found it.
        type(fornecedor, R.id.tfFornecedor, "101");
        fornecedor.findViewById(R.id.btConfirmar).performClick();
        return Robolectric.buildActivity(InformaBatchActivity.class, awaitNext(fornecedor)).setup().get();
    }

    private static void scan(InformaBatchActivity batch, String barcode) throws InterruptedException {
        // The trailing newline is what a scanner sends and what makes the field act. The test then
        // takes a disabled batch field as the sign that the batch was accepted.
        type(batch, R.id.tfChemicalBatch, barcode + "\n");
        await(() -> !batch.findViewById(R.id.tfChemicalBatch).isEnabled());
    }

    @Test
    public void severalSuggestionsFillTheListAndATapOpensTheSupplierScreen() throws Exception {
        SugestaoOperacaoList list = login("maria", "1");
        ListView listView = list.findViewById(R.id.form_view);
        await(() -> listView.getAdapter() != null);

        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Almoxarifado A\nFornecedor", ((TextView) listView.getAdapter().getView(0, null, listView)).getText().toString());
        // Position 1 is the second suggestion, which the data gives id 12.
        Shadows.shadowOf(listView).performItemClick(1);
        Intent intent = next(list);
        assertEquals(InformaFornecedor.class.getName(), intent.getComponent().getClassName());
        assertEquals(Integer.valueOf(12), ((SugestaoOperacaoEstoqueView) intent.getSerializableExtra(InformaFornecedor.SUGESTAO_OBJECT)).getIdSugestaoOperEstoque());
    }

    @Test
    public void oneSuggestionOpensTheSupplierScreenAtOnceAndNoneShowsAToast() throws Exception {
        Intent intent = awaitNext(login("maria", "2"));
        assertEquals(InformaFornecedor.class.getName(), intent.getComponent().getClassName());
        assertEquals(Integer.valueOf(21), ((SugestaoOperacaoEstoqueView) intent.getSerializableExtra(InformaFornecedor.SUGESTAO_OBJECT)).getIdSugestaoOperEstoque());

        SugestaoOperacaoList none = login("maria", "3");
        // Company 3 has no suggestion, so a toast appears and no screen is started.
        await(() -> "Precisa sugestao operacao estoque".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(none));
    }

    @Test
    public void theSupplierIsLookedUpConfirmedAndComesBackNextTime() throws Exception {
        InformaFornecedor fornecedor = openSupplierScreen();
        // The newline looks the supplier up and shows its name while the screen stays open.
        type(fornecedor, R.id.tfFornecedor, "101\n");
        await(() -> "Quimica Alfa Ltda".equals(text(fornecedor, R.id.tfNmFornecedor)));

        type(fornecedor, R.id.tfFornecedor, "102");
        // Confirm looks up what the field holds now, so the intent carries 102's name, not the one
        // shown for 101.
        fornecedor.findViewById(R.id.btConfirmar).performClick();
        Intent intent = awaitNext(fornecedor);
        assertEquals(InformaBatchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Solventes Beta SA", ((PessoaRequestDTO) intent.getSerializableExtra(InformaFornecedor.FORNECEDOR_OBJECT)).getNmFornecedor());
        assertEquals(Integer.valueOf(21), ((SugestaoOperacaoEstoqueView) intent.getSerializableExtra(InformaFornecedor.SUGESTAO_OBJECT)).getIdSugestaoOperEstoque());

        // A new instance built from the same intent shows the last confirmed supplier with its
        // whole code selected, so typing replaces it.
        InformaFornecedor again = Robolectric.buildActivity(InformaFornecedor.class, fornecedor.getIntent()).setup().get();
        EditText field = again.findViewById(R.id.tfFornecedor);
        assertEquals("102", field.getText().toString());
        assertEquals(3, field.getSelectionEnd() - field.getSelectionStart());
        assertEquals("Solventes Beta SA", text(again, R.id.tfNmFornecedor));
    }

    @Test
    public void supplierErrors() throws Exception {
        InformaFornecedor fornecedor = openSupplierScreen();
        fornecedor.findViewById(R.id.btConfirmar).performClick();
        assertNull(next(fornecedor));

        EditText field = fornecedor.findViewById(R.id.tfFornecedor);
        field.setText("999");
        // An editor action also starts the lookup, and the backend's refusal text reaches an alert
        // dialog.
        field.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        await(() -> "Fornecedor 999 nao encontrado".equals(dialogMessage()));

        // With the backend gone the call fails without a response; the screen then clears the
        // field and stays open.
        backend.stop();
        type(fornecedor, R.id.tfFornecedor, "101\n");
        await(() -> field.getText().length() == 0);
        assertNull(next(fornecedor));
    }

    @Test
    public void aScannedBatchShowsItsMaterialAndBalance() throws Exception {
        InformaBatchActivity batch = openBatchScreen();
        assertEquals("Tanque 2", text(batch, R.id.localOrigem));

        // Spaces and lower case in the scan must still match, although the backend compares the
        // sent barcode with the batch label exactly.
        scan(batch, " 3/2024-t1 ");
        assertEquals("Material: TOLUENO", text(batch, R.id.tfMaterial));
        assertEquals("10.0", text(batch, R.id.tfQuantity));
    }

    @Test
    public void theQuantityHandedOverIsSavedAndTheFormCleared() throws Exception {
        InformaBatchActivity batch = openBatchScreen();
        scan(batch, "3/2024-T1");
        type(batch, R.id.tfQuantity, "4\n");
        // The batch field is enabled again once the save has come back and the form is reset.
        await(() -> batch.findViewById(R.id.tfChemicalBatch).isEnabled());
        if (backend == null)
            return; // a stand-in started by hand prints the saved record itself

        // saved holds each accepted input in order; the backend has also lowered batch 601's
        // balance by 4, from 10.0 to 6.0.
        ChemicalStockProvidedToVendorDTO saved = backend.data.saved.get(0);
        // The record joins the session's company and user, the scanned batch, and the suggestion
        // and supplier chosen on earlier screens.
        assertEquals(Integer.valueOf(2), saved.getCdEmpresa());
        assertEquals("maria", saved.getUsuarioStamp());
        assertEquals(Double.valueOf(4), saved.getQuantidade());
        assertEquals(Long.valueOf(601), saved.getIdChemicalBatch());
        assertEquals(Integer.valueOf(21), saved.getIdSugestaoOperacaoEstoque());
        assertEquals(Integer.valueOf(101), saved.getCdPessoaFornecedor());
        assertEquals("TOLUENO", saved.getCdProduto());
        assertEquals("", text(batch, R.id.tfChemicalBatch));
        assertEquals("", text(batch, R.id.tfQuantity));

        // A quantity typed with no new batch scanned sends nothing.
        type(batch, R.id.tfQuantity, "5\n");
        // Nothing on screen changes when nothing is sent, so the test waits until no call is in
        // flight before counting.
        await(() -> calls().runningCallsCount() == 0);
        assertEquals(1, backend.data.saved.size());
    }

    @Test
    public void batchErrorsAndBack() throws Exception {
        InformaBatchActivity batch = openBatchScreen();
        type(batch, R.id.tfChemicalBatch, "99/2020\n");
        await(() -> "Batch 99/2020 nao encontrado".equals(dialogMessage()));
        assertEquals("", text(batch, R.id.tfChemicalBatch));

        scan(batch, "3/2024-T1");
        type(batch, R.id.tfQuantity, "quatro\n");
        assertEquals("", text(batch, R.id.tfQuantity));
        assertEquals("3/2024-T1", text(batch, R.id.tfChemicalBatch));
        assertTrue(backend.data.saved.isEmpty());

        // The first Back clears the batch field and keeps the screen; only the second one finishes
        // it.
        batch.onBackPressed();
        assertEquals("", text(batch, R.id.tfChemicalBatch));
        assertFalse(batch.isFinishing());
        batch.onBackPressed();
        assertTrue(batch.isFinishing());
    }
}
