/*
 * Mutable filter bean sent as the body of listSugestaoOperacaoEstoque; its three fields are plain
 * nullable values that this class neither checks nor defaults.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain;

public class DefaultRequestFilter {

    private Integer cdEmpresa;
    private String cdPrograma;
    private String usuarioStamp;

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public String getCdPrograma() {
        return cdPrograma;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public void setCdPrograma(String cdPrograma) {
        this.cdPrograma = cdPrograma;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

}
