/*
 * Stand-in for the app's REST backend, which can't be had here: a small HTTP server on this
 * machine that serves the four POST endpoints of ChStockProvidedToVendorControllerWebservice from
 * its own data file, backend-data.json. Start it as README.md says.
 */
package backend;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalBatchDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalBatchView;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.ChemicalStockProvidedToVendorDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.DefaultRequestFilter;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.PessoaRequestDTO;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.SugestaoOperacaoEstoqueList;
import com.belrifen.antara.android.android_chemical_stock_provided_to_vendor.domain.SugestaoOperacaoEstoqueView;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public class BackendStandIn {

    public static final String DATA_FILE = "stubs/backend/backend-data.json";

    /** One company's stock, for one program. */
    static class Estoque {
        Integer cdEmpresa;
        String cdPrograma;
        List<SugestaoOperacaoEstoqueView> sugestoes = new ArrayList<>();
        List<ChemicalBatchView> batches = new ArrayList<>();
    }

    public static class Data {
        List<PessoaRequestDTO> fornecedores = new ArrayList<>();
        List<Estoque> estoques = new ArrayList<>();
        public List<ChemicalStockProvidedToVendorDTO> saved = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();

    public final Data data;
    private final HttpServer server;

    public BackendStandIn(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
            data = GSON.fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        post("sugestaoOperacaoEstoque/list", DefaultRequestFilter.class, this::list);
        post("chemicalStockProvidedToVendorController/getPessoaFuncionario", PessoaRequestDTO.class, this::getPessoaFuncionario);
        post("chemicalStockProvidedToVendorController/selectBatch", ChemicalBatchDTO.class, this::selectBatch);
        post("chemicalStockProvidedToVendorController/saveInput", ChemicalStockProvidedToVendorDTO.class, this::saveInput);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private <T> void post(String path, Class<T> requestType, Function<T, RequestResult<?>> action) {
        server.createContext("/" + path, (HttpExchange exchange) -> {
            RequestResult<?> answer;
            try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                T request = GSON.fromJson(body, requestType);
                synchronized (data) {
                    answer = action.apply(request);
                }
            }
            byte[] json = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
    }

    private RequestResult<?> list(DefaultRequestFilter filter) {
        SugestaoOperacaoEstoqueList list = new SugestaoOperacaoEstoqueList();
        for (Estoque estoque : data.estoques)
            if (Objects.equals(estoque.cdEmpresa, filter.getCdEmpresa()) && Objects.equals(estoque.cdPrograma, filter.getCdPrograma()))
                list.getSugestoesList().addAll(estoque.sugestoes);
        return new RequestResult<>(list, null);
    }

    private RequestResult<?> getPessoaFuncionario(PessoaRequestDTO request) {
        for (PessoaRequestDTO fornecedor : data.fornecedores)
            if (fornecedor.getCdPessoa().equals(request.getCdPessoa()))
                return new RequestResult<>(fornecedor, null);
        return new RequestResult<>(null, "Fornecedor " + request.getCdPessoa() + " nao encontrado");
    }

    private RequestResult<?> selectBatch(ChemicalBatchDTO request) {
        for (ChemicalBatchView batch : batchesOf(request.getCdEmpresa()))
            if (Objects.equals(batch.toFormattedChemicalBatch(), request.getBarcode()))
                return new RequestResult<>(batch, null);
        return new RequestResult<>(null, "Batch " + request.getBarcode() + " nao encontrado");
    }

    private RequestResult<?> saveInput(ChemicalStockProvidedToVendorDTO input) {
        for (ChemicalBatchView batch : batchesOf(input.getCdEmpresa()))
            if (batch.getIdChemicalBatch().equals(input.getIdChemicalBatch())) {
                batch.setQtSaldoBatch(batch.getQtSaldoBatch() - input.getQuantidade());
                data.saved.add(input);
                System.out.println("saveInput " + GSON.toJson(input));
                return new RequestResult<>(input, null);
            }
        return new RequestResult<>(null, "Batch " + input.getIdChemicalBatch() + " nao encontrado");
    }

    private List<ChemicalBatchView> batchesOf(Integer cdEmpresa) {
        List<ChemicalBatchView> batches = new ArrayList<>();
        for (Estoque estoque : data.estoques)
            if (Objects.equals(estoque.cdEmpresa, cdEmpresa))
                batches.addAll(estoque.batches);
        return batches;
    }

    /** Arguments: the port (18080, as the app's base_url setting names) and the data file. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new BackendStandIn(port, args.length > 1 ? args[1] : DATA_FILE);
        System.out.println("Backend stand-in listening on http://localhost:" + port + "/");
    }
}
