/*
 * Wrapper returned as the payload of the listSugestaoOperacaoEstoque call.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain;

import java.util.ArrayList;
import java.util.List;

public class SugestaoOperacaoEstoqueList {

    /**
     * Starts as an empty ArrayList, so the getter is non-null unless the setter is passed null.
     */
    private List<SugestaoOperacaoEstoqueView> sugestoesList = new ArrayList<>();

    public List<SugestaoOperacaoEstoqueView> getSugestoesList() {
        return sugestoesList;
    }

    public void setSugestoesList(List<SugestaoOperacaoEstoqueView> sugestoesList) {
        this.sugestoesList = sugestoesList;
    }

}
