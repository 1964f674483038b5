/*
 * Serializable record of one stock operation suggestion, giving its id, the origin and destination
 * location names, and the destination batch numbering. toString renders the two location names,
 * and toFormattedChemicalBatchDestino builds a destination batch label. Instances arrive inside
 * SugestaoOperacaoEstoqueList from the list call.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain;

import java.io.Serializable;

public class SugestaoOperacaoEstoqueView implements Serializable {

    private Integer idSugestaoOperEstoque;
    private String nmLocalizacaoEstoqueOrigem;
    private String nmLocalizacaoEstoqueDestino;
    /**
     * Long, the same type as idChemicalBatch in ChemicalBatchView and
     * ChemicalStockProvidedToVendorDTO.
     */
    private Long idChemicalBatchDestino;
    private Long nrChemicalBatchDestino;
    private Integer nrAnoDestino;
    private String nrLoteFornecedorDestino;

    public Integer getIdSugestaoOperEstoque() {
        return idSugestaoOperEstoque;
    }

    public void setIdSugestaoOperEstoque(Integer idSugestaoOperEstoque) {
        this.idSugestaoOperEstoque = idSugestaoOperEstoque;
    }

    public String getNmLocalizacaoEstoqueOrigem() {
        return nmLocalizacaoEstoqueOrigem;
    }

    public void setNmLocalizacaoEstoqueOrigem(String nmLocalizacaoEstoqueOrigem) {
        this.nmLocalizacaoEstoqueOrigem = nmLocalizacaoEstoqueOrigem;
    }

    public String getNmLocalizacaoEstoqueDestino() {
        return nmLocalizacaoEstoqueDestino;
    }

    public void setNmLocalizacaoEstoqueDestino(String nmLocalizacaoEstoqueDestino) {
        this.nmLocalizacaoEstoqueDestino = nmLocalizacaoEstoqueDestino;
    }

    public Long getIdChemicalBatchDestino() {
        return idChemicalBatchDestino;
    }

    public void setIdChemicalBatchDestino(Long idChemicalBatchDestino) {
        this.idChemicalBatchDestino = idChemicalBatchDestino;
    }

    public Long getNrChemicalBatchDestino() {
        return nrChemicalBatchDestino;
    }

    public void setNrChemicalBatchDestino(Long nrChemicalBatchDestino) {
        this.nrChemicalBatchDestino = nrChemicalBatchDestino;
    }

    public Integer getNrAnoDestino() {
        return nrAnoDestino;
    }

    public void setNrAnoDestino(Integer nrAnoDestino) {
        this.nrAnoDestino = nrAnoDestino;
    }

    public String getNrLoteFornecedorDestino() {
        return nrLoteFornecedorDestino;
    }

    public void setNrLoteFornecedorDestino(String nrLoteFornecedorDestino) {
        this.nrLoteFornecedorDestino = nrLoteFornecedorDestino;
    }

    @Override
    public String toString() {
        // Produces two lines, origin then destination; a null name is rendered as the text "null"
        // by string concatenation.
        return getNmLocalizacaoEstoqueOrigem() + "\n" + getNmLocalizacaoEstoqueDestino();
    }

    /**
     * Follows the same rule as ChemicalBatchView.toFormattedChemicalBatch but reads the
     * destination fields. It returns null when nrChemicalBatchDestino is null; otherwise 40, 24
     * and a null lote give "40/24", and with lote "X" they give "40/24-X".
     */
    public String toFormattedChemicalBatchDestino() {
        return getNrChemicalBatchDestino() != null ? String.format((getNrLoteFornecedorDestino() == null ? "%s/%s" : "%s/%s-%s"), getNrChemicalBatchDestino(), getNrAnoDestino(), getNrLoteFornecedorDestino()) : null;
    }

}
