/*
 * Mutable request bean with four nullable fields that is sent as the body of the selectBatch call
 * in ChStockProvidedToVendorControllerWebservice; none of its values are checked or defaulted
 * here, so anything left unset goes out as null.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain;

public class ChemicalBatchDTO {

    private Integer idBatch;
    private Integer idSugestao;
    private Integer cdEmpresa;
    /**
     * Held as raw text without trimming or format checks, so whatever was read in is passed on
     * unchanged.
     */
    private String barcode;

    public Integer getIdBatch() {
        return idBatch;
    }

    public void setIdBatch(Integer idBatch) {
        this.idBatch = idBatch;
    }

    public Integer getIdSugestao() {
        return idSugestao;
    }

    public void setIdSugestao(Integer idSugestao) {
        this.idSugestao = idSugestao;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
