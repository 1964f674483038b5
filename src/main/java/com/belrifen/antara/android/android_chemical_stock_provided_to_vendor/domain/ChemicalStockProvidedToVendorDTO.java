/*
 * Mutable bean used both as the request body and as the response payload type of the saveInput
 * call. It carries the batch, stock suggestion, supplier, product, user, company and quantity for
 * one entry, with every field nullable and unvalidated.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain;

public class ChemicalStockProvidedToVendorDTO {

    /**
     * Long, the same type as idChemicalBatch in ChemicalBatchView and idChemicalBatchDestino in
     * SugestaoOperacaoEstoqueView.
     */
    private Long idChemicalBatch;
    /**
     * Integer, the same type as idSugestaoOperEstoque in SugestaoOperacaoEstoqueView.
     */
    private Integer idSugestaoOperacaoEstoque;
    private Integer cdPessoaFornecedor;
    private String cdProduto;
    private String usuarioStamp;
    private Integer cdEmpresa;
    /**
     * Boxed Double with no range check, so null, zero and negative values all pass through this
     * class unchanged.
     */
    private Double quantidade;

    public Long getIdChemicalBatch() {
        return idChemicalBatch;
    }

    public void setIdChemicalBatch(Long idChemicalBatch) {
        this.idChemicalBatch = idChemicalBatch;
    }

    public Integer getCdPessoaFornecedor() {
        return cdPessoaFornecedor;
    }

    public void setCdPessoaFornecedor(Integer cdPessoaFornecedor) {
        this.cdPessoaFornecedor = cdPessoaFornecedor;
    }

    public String getCdProduto() {
        return cdProduto;
    }

    public void setCdProduto(String cdProduto) {
        this.cdProduto = cdProduto;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    public Integer getIdSugestaoOperacaoEstoque() {
        return idSugestaoOperacaoEstoque;
    }

    public void setIdSugestaoOperacaoEstoque(Integer idSugestaoOperacaoEstoque) {
        this.idSugestaoOperacaoEstoque = idSugestaoOperacaoEstoque;
    }

}
