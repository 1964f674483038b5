/*
 * Retrofit interface with four POST endpoints, each taking one body object and returning a Call of
 * RequestResult around its payload type. The paths are relative to the base URL of whatever
 * Retrofit instance creates the implementation. A Call sends nothing until it is executed or
 * enqueued.
 */
package com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.repository;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalBatchDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalBatchView;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalStockProvidedToVendorDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.DefaultRequestFilter;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.PessoaRequestDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.SugestaoOperacaoEstoqueList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChStockProvidedToVendorControllerWebservice {

    /**
     * The same DTO type serves as both the request body and the result payload.
     */
    @POST("chemicalStockProvidedToVendorController/saveInput")
    Call<RequestResult<ChemicalStockProvidedToVendorDTO>> saveInput(@Body ChemicalStockProvidedToVendorDTO input);

    /**
     * Takes the batch key fields and returns the matching batch view.
     */
    @POST("chemicalStockProvidedToVendorController/selectBatch")
    Call<RequestResult<ChemicalBatchView>> selectBatch(@Body ChemicalBatchDTO chemicalBatchPK);

    /**
     * Uses the sugestaoOperacaoEstoque path prefix instead of the controller prefix shared by the
     * other three calls.
     */
    @POST("sugestaoOperacaoEstoque/list")
    Call<RequestResult<SugestaoOperacaoEstoqueList>> listSugestaoOperacaoEstoque (@Body DefaultRequestFilter requestFilter);

    /**
     * PessoaRequestDTO is both the request body and the result payload type.
     */
    @POST("chemicalStockProvidedToVendorController/getPessoaFuncionario")
    Call<RequestResult<PessoaRequestDTO>> getPessoaFuncionario(@Body PessoaRequestDTO funcionario);

}
