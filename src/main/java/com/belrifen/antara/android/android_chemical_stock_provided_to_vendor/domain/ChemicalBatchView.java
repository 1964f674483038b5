/*
 * Serializable batch record returned by the selectBatch call, holding product, balance and
 * numbering fields of one chemical batch. Apart from plain accessors, its only logic is
 * toFormattedChemicalBatch, which builds a display label from nrChemicalBatch, nrAno and
 * nrLoteFornecedor.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain;

import java.io.Serializable;

public class ChemicalBatchView implements Serializable {

    private Long idChemicalBatch;
    private String cdProduto;
    private String nmProduto;
    /**
     * Boxed Double, so a balance may be null as well as zero; callers doing arithmetic must check
     * for null before unboxing.
     */
    private Double qtSaldoBatch;
    private Double qtSaldoGer;
    private String cdUnidadeMedidaProduto;

    private Long nrChemicalBatch;
    private Integer nrAno;
    private String nrLoteFornecedor;

    public Long getIdChemicalBatch() {
        return idChemicalBatch;
    }

    public void setIdChemicalBatch(Long idChemicalBatch) {
        this.idChemicalBatch = idChemicalBatch;
    }

    public String getCdProduto() {
        return cdProduto;
    }

    public void setCdProduto(String cdProduto) {
        this.cdProduto = cdProduto;
    }

    public String getNmProduto() {
        return nmProduto;
    }

    public void setNmProduto(String nmProduto) {
        this.nmProduto = nmProduto;
    }

    public Double getQtSaldoBatch() {
        return qtSaldoBatch;
    }

    public void setQtSaldoBatch(Double qtSaldoBatch) {
        this.qtSaldoBatch = qtSaldoBatch;
    }

    public Double getQtSaldoGer() {
        return qtSaldoGer;
    }

    public void setQtSaldoGer(Double qtSaldoGer) {
        this.qtSaldoGer = qtSaldoGer;
    }

    public String getCdUnidadeMedidaProduto() {
        return cdUnidadeMedidaProduto;
    }

    public void setCdUnidadeMedidaProduto(String cdUnidadeMedidaProduto) {
        this.cdUnidadeMedidaProduto = cdUnidadeMedidaProduto;
    }

    public Long getNrChemicalBatch() {
        return nrChemicalBatch;
    }

    public void setNrChemicalBatch(Long nrChemicalBatch) {
        this.nrChemicalBatch = nrChemicalBatch;
    }

    public Integer getNrAno() {
        return nrAno;
    }

    public void setNrAno(Integer nrAno) {
        this.nrAno = nrAno;
    }

    public String getNrLoteFornecedor() {
        return nrLoteFornecedor;
    }

    public void setNrLoteFornecedor(String nrLoteFornecedor) {
        this.nrLoteFornecedor = nrLoteFornecedor;
    }

    /**
     * Returns null when nrChemicalBatch is null; otherwise it formats "%s/%s", or "%s/%s-%s" when
     * nrLoteFornecedor is set. For example 125, 24 and "L9" give "125/24-L9", and with a null lote
     * they give "125/24", because String.format ignores the surplus third argument. A null nrAno
     * prints as "null" in the label.
     */
    public String toFormattedChemicalBatch() {
        return getNrChemicalBatch() != null ? String.format((getNrLoteFornecedor() == null ? "%s/%s" : "%s/%s-%s"), getNrChemicalBatch(), getNrAno(), getNrLoteFornecedor()) : null;
    }

}
