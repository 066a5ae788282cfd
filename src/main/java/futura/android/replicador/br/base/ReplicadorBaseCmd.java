/*
 * How the app talks to the ERP server: HTTP with JSON bodies and answers, at the host and port of
 * the device parameters (ParametrosDispositivo servidor_ip and servidor_porta).
 *   GET  /tabelas/<tabela>        {"registros": [rows keyed by the app's column names]}
 *   POST /registros               {"tabela", "operacao" (I/U/D), "pk_value", "registro"}: stores a
 *                                 record the app sends and answers what it stored
 *   POST /consulta                {"sql", "parametros" (the values of its "?" marks)}:
 *                                 {"registros": [rows keyed by column label]}
 *   GET  /atualizacao             {"build"}: the newest build of the app
 *   GET  /terminais/<id>          {"registrado"}: whether the device may use the server
 *   POST /cancelamento            {"pedido_id", "pedido_item_id", "produto_id"}: cancels an item sent
 *   POST /impressao               {"pedido_id", "tipo", "mini_tipo", "pedido_item_id", "reimprimir"}:
 *                                 prints the order, its bill or its kitchen ticket; {"impresso", "texto"}
 *   GET  /notas/<pedido>/<modelo> {"numero"}: the fiscal note (NFCE, SAT) issued for the order, or null
 *   POST /notas                   {"pedido_id", "modelo", "reimprimir", "motivo"}: issues the order's
 *                                 fiscal note, or prints it again; {"numero", "mensagem", "pedido"}
 * An error answers 4xx with {"erro": message}.
 */
package futura.android.replicador.br.base;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import futura.android.util.br.FuncoesUteis;
import melbeTec.model.geral.Parametros;
import melbeTec.model.geral.ParametrosDispositivo;

/** The requests to the ERP server, and the formatting of its answers as text. */
public class ReplicadorBaseCmd {

    /** How a value of a query's column is written as text. */
    public enum FormatTipo {
        INTEGER, STRING, FLOAT
    }

    /**
     * Ten seconds, applied to both connecting and reading each answer.
     */
    private static final int TEMPO_LIMITE = 10000;

    public static JSONObject get(String caminho) throws Exception {
        return enviar("GET", caminho, null);
    }

    public static JSONObject post(String caminho, JSONObject corpo) throws Exception {
        return enviar("POST", caminho, corpo);
    }

    private static JSONObject enviar(String metodo, String caminho, JSONObject corpo) throws Exception {
        // Read on every request, so a changed server address applies from the next request.
        ParametrosDispositivo dispositivo = Parametros.getInstace().getInstanceDispositivo();
        // caminho must start with "/", as in "/tabelas/" plus the table; plain HTTP.
        URL url = new URL("http://" + dispositivo.getServidorIp() + ":" + dispositivo.getServidorPorta() + caminho);
        HttpURLConnection conexao = (HttpURLConnection) url.openConnection();
        try {
            conexao.setConnectTimeout(TEMPO_LIMITE);
            conexao.setReadTimeout(TEMPO_LIMITE);
            conexao.setRequestMethod(metodo);
            if (corpo != null) {
                // Only a request with a body opens the output; a GET sends none.
                conexao.setDoOutput(true);
                conexao.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream saida = conexao.getOutputStream()) {
                    saida.write(corpo.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int codigo = conexao.getResponseCode();
            // An error answer's body is on the error stream. getInputStream would throw instead of
            // giving it.
            try (InputStream entrada = codigo < 400 ? conexao.getInputStream() : conexao.getErrorStream()) {
                // Every answer, errors included, must be a JSON object; any other body throws a
                // JSONException.
                JSONObject resposta = new JSONObject(new String(entrada.readAllBytes(), StandardCharsets.UTF_8));
                if (codigo >= 400) {
                    // The server's "erro" becomes the message; without one the message is, for
                    // example, "Erro 500 do servidor".
                    throw new Exception(resposta.optString("erro", "Erro " + codigo + " do servidor"));
                }
                return resposta;
            }
        } finally {
            // Runs on success and failure alike.
            conexao.disconnect();
        }
    }

    /** The value as text: integers plain, floats with two decimals and a decimal comma, null as "". */
    private static String formatar(Object valor, FormatTipo tipo) {
        // JSON null arrives as JSONObject.NULL, not Java null; both give "".
        if (valor == null || valor == JSONObject.NULL) {
            return "";
        }
        switch (tipo) {
            case INTEGER:
                // longValue drops any fraction: 3.7 gives "3".
                return String.valueOf(((Number) valor).longValue());
            case FLOAT:
                // No grouping in the pattern: 1234.5 gives "1234,50".
                return new DecimalFormat("0.00", FuncoesUteis.getDecimalFormatSymbols()).format(((Number) valor).doubleValue());
            default:
                // STRING, and any other type, uses toString.
                return valor.toString();
        }
    }

    /** The rows as maps of each field (matched to the column label regardless of case) to its text. */
    public static ArrayList<HashMap<String, String>> formatar(JSONArray registros, List<String> campos, List<FormatTipo> tipos) throws Exception {
        ArrayList<HashMap<String, String>> linhas = new ArrayList<>();
        for (int i = 0; i < registros.length(); i++) {
            JSONObject registro = registros.getJSONObject(i);
            HashMap<String, String> linha = new HashMap<>();
            for (int c = 0; c < campos.size(); c++) {
                Object valor = null;
                // Every key is scanned; when two differ only in case, the last one met wins.
                for (Iterator<String> chaves = registro.keys(); chaves.hasNext(); ) {
                    String chave = chaves.next();
                    if (chave.equalsIgnoreCase(campos.get(c))) {
                        valor = registro.get(chave);
                    }
                }
                // A field missing from the row still gets "". tipos is matched to campos by
                // position, so it must be at least as long.
                linha.put(campos.get(c), formatar(valor, tipos.get(c)));
            }
            linhas.add(linha);
        }
        return linhas;
    }
}
