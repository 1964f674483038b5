/*
 * Checks the labels that two domain views build from their fields. A fresh object gives null, and
 * setting the number and year gives number/year. A set supplier lot adds a hyphen and the lot, and
 * a suggestion's toString puts origin and destination on two lines.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalBatchView;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.SugestaoOperacaoEstoqueView;

import org.junit.Test;

public class BatchLabelTest {

    @Test
    public void batchLabels() {
        ChemicalBatchView batch = new ChemicalBatchView();
        assertNull(batch.toFormattedChemicalBatch());
        // These labels also matter to BackendStandIn, whose selectBatch finds a batch only when
        // the sent barcode equals toFormattedChemicalBatch exactly.
        batch.setNrChemicalBatch(12L);
        batch.setNrAno(2023);
        assertEquals("12/2023", batch.toFormattedChemicalBatch());
        batch.setNrLoteFornecedor("A7");
        assertEquals("12/2023-A7", batch.toFormattedChemicalBatch());

        SugestaoOperacaoEstoqueView sugestao = new SugestaoOperacaoEstoqueView();
        assertNull(sugestao.toFormattedChemicalBatchDestino());
        sugestao.setNrChemicalBatchDestino(5L);
        sugestao.setNrAnoDestino(2024);
        assertEquals("5/2024", sugestao.toFormattedChemicalBatchDestino());
        sugestao.setNrLoteFornecedorDestino("B1");
        assertEquals("5/2024-B1", sugestao.toFormattedChemicalBatchDestino());
        sugestao.setNmLocalizacaoEstoqueOrigem("Almoxarifado A");
        sugestao.setNmLocalizacaoEstoqueDestino("Fornecedor");
        assertEquals("Almoxarifado A\nFornecedor", sugestao.toString());
    }
}
