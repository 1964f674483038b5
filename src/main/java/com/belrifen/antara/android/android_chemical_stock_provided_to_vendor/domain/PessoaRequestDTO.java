package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain;

import java.io.Serializable;

/**
 * A supplier: the code sent to look it up, and the name that comes back. Serializable so it can
 * be passed between screens.
 */
public class PessoaRequestDTO implements Serializable {

    /**
     * Both fields are boxed, so an unset code or name is null; Gson leaves fields missing from the
     * JSON null.
     */
    private Integer cdPessoa;
    private String nmFornecedor;

    public Integer getCdPessoa() {
        return cdPessoa;
    }

    public void setCdPessoa(Integer cdPessoa) {
        this.cdPessoa = cdPessoa;
    }

    public String getNmFornecedor() {
        return nmFornecedor;
    }

    public void setNmFornecedor(String nmFornecedor) {
        this.nmFornecedor = nmFornecedor;
    }

}
