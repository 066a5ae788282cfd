/*
 * Stand-in for the restaurant's ERP server, which cannot be had here: a small working replacement
 * that the app's replication code talks to. It keeps its data in an in-memory H2 database seeded
 * from erp-server.sql. Printing and fiscal notes are not part of it.
 *
 * Protocol (HTTP, JSON bodies and answers, UTF-8):
 *   GET  /tabelas/<tabela>        rows of a table the app receives, keyed by the app's column names:
 *                                 {"registros": [{"_id": 1, "nro_mesa": 1, ...}, ...]}; a table the
 *                                 server does not keep gives no rows
 *   POST /registros               a record the app sends: {"tabela": t, "operacao": "I"|"U"|"D",
 *                                 "pk_value": v, "registro": {...}}; answers what it stored:
 *                                 {"id": n, "tabela": t, "operacao": o, "pk_value": v, "registro": {...}}.
 *                                 An order ("pedido") is also kept in the server's PEDIDO table.
 *   GET  /registros?tabela=<t>    the records stored for a table, in the same form
 *   POST /consulta                {"sql": s, "parametros": [the values of its "?" marks, optional]}:
 *                                 runs the query on the server's tables and answers
 *                                 {"registros": [{"<column label>": value, ...}, ...]}
 *   GET  /atualizacao             {"build": n}, the newest build of the app that the server offers
 *   GET  /terminais/<id>          {"registrado": true|false}, whether the device may use the server
 *   Errors answer 400 or 404 with {"erro": message}.
 *
 * Run: java erp.ErpServer [port]   (8080 by default)
 */
package erp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.concurrent.atomic.AtomicInteger;

public class ErpServer {
    private static final AtomicInteger INSTANCIAS = new AtomicInteger();

    private final HttpServer mHttp;
    private final Connection mBanco;

    /** Starts the server on the loopback port (0 takes a free one), over a freshly seeded database. */
    public ErpServer(int porta) throws IOException, SQLException {
        mBanco = DriverManager.getConnection("jdbc:h2:mem:erp" + INSTANCIAS.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
        try (InputStream script = ErpServer.class.getResourceAsStream("erp-server.sql")) {
            org.h2.tools.RunScript.execute(mBanco, new InputStreamReader(script, StandardCharsets.UTF_8));
        }
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        mHttp.createContext("/", this::atender);
        mHttp.start();
    }

    public int getPorta() {
        return mHttp.getAddress().getPort();
    }

    public void stop() {
        mHttp.stop(0);
        try {
            mBanco.close();
        } catch (SQLException ignorada) {
            // the in-memory database goes with the connection
        }
    }

    public static void main(String[] args) throws Exception {
        ErpServer servidor = new ErpServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ERP server replacement on http://127.0.0.1:" + servidor.getPorta());
    }

    private void atender(HttpExchange troca) throws IOException {
        int codigo = 200;
        String resposta;
        try {
            synchronized (mBanco) {
                resposta = responder(troca.getRequestMethod(), troca.getRequestURI(), ler(troca)).toString();
            }
        } catch (Exception e) {
            codigo = e instanceof IllegalArgumentException ? 404 : 400;
            resposta = "{\"erro\": " + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] corpo = resposta.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(codigo, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    private static JSONObject ler(HttpExchange troca) throws Exception {
        byte[] corpo = troca.getRequestBody().readAllBytes();
        return corpo.length == 0 ? new JSONObject() : new JSONObject(new String(corpo, StandardCharsets.UTF_8));
    }

    private JSONObject responder(String metodo, URI uri, JSONObject corpo) throws Exception {
        String[] partes = uri.getPath().replaceAll("^/+|/+$", "").split("/");
        String recurso = partes[0];
        if (metodo.equals("GET") && recurso.equals("tabelas") && partes.length == 2) {
            return tabela(partes[1]);
        }
        if (metodo.equals("POST") && recurso.equals("registros")) {
            return guardar(corpo);
        }
        if (metodo.equals("GET") && recurso.equals("registros")) {
            String consulta = uri.getQuery() == null ? "" : uri.getQuery();
            return guardados(consulta.startsWith("tabela=") ? consulta.substring("tabela=".length()) : "");
        }
        if (metodo.equals("POST") && recurso.equals("consulta")) {
            PreparedStatement st = mBanco.prepareStatement(corpo.getString("sql"));
            JSONArray parametros = corpo.optJSONArray("parametros");
            for (int i = 0; parametros != null && i < parametros.length(); i++) {
                st.setString(i + 1, parametros.getString(i));
            }
            return linhas(st, false);
        }
        if (metodo.equals("GET") && recurso.equals("atualizacao")) {
            return new JSONObject().put("build", Long.parseLong(configuracao("build_mobile")));
        }
        if (metodo.equals("GET") && recurso.equals("terminais") && partes.length == 2) {
            PreparedStatement st = mBanco.prepareStatement("select count(*) from terminal_mobile where id = ?");
            st.setInt(1, Integer.parseInt(partes[1]));
            try (ResultSet rs = st.executeQuery()) {
                rs.next();
                return new JSONObject().put("registrado", rs.getInt(1) > 0);
            }
        }
        throw new IllegalArgumentException("recurso desconhecido: " + metodo + " " + uri.getPath());
    }

    private String configuracao(String chave) throws Exception {
        PreparedStatement st = mBanco.prepareStatement("select valor from configuracao where chave = ?");
        st.setString(1, chave);
        try (ResultSet rs = st.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private JSONObject tabela(String nome) throws Exception {
        PreparedStatement existe = mBanco.prepareStatement(
                "select count(*) from information_schema.tables where table_schema = 'MOBILE' and table_name = ?");
        existe.setString(1, nome.toUpperCase());
        try (ResultSet rs = existe.executeQuery()) {
            rs.next();
            if (rs.getInt(1) == 0) {
                return new JSONObject().put("registros", new JSONArray());
            }
        }
        // The name is one of the schema's own tables, checked above.
        return linhas(mBanco.prepareStatement("select * from mobile." + nome + " order by _id"), true);
    }

    /** The rows of the query, keyed by column label (lower-case for the app's own tables). */
    private static JSONObject linhas(PreparedStatement st, boolean minusculas) throws Exception {
        JSONArray registros = new JSONArray();
        try (ResultSet rs = st.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                JSONObject linha = new JSONObject();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    String nome = meta.getColumnLabel(i);
                    linha.put(minusculas ? nome.toLowerCase() : nome, valor(rs.getObject(i)));
                }
                registros.put(linha);
            }
        }
        return new JSONObject().put("registros", registros);
    }

    private static Object valor(Object valor) throws Exception {
        if (valor == null) {
            return JSONObject.NULL;
        }
        if (valor instanceof BigDecimal) {
            return ((BigDecimal) valor).doubleValue();
        }
        if (valor instanceof Timestamp) {
            return valor.toString().replaceFirst("\\.0$", "");
        }
        if (valor instanceof Clob) {
            Clob clob = (Clob) valor;
            return clob.getSubString(1, (int) clob.length());
        }
        return valor instanceof Number || valor instanceof Boolean ? valor : valor.toString();
    }

    private JSONObject guardar(JSONObject corpo) throws Exception {
        String tabela = corpo.getString("tabela");
        String operacao = corpo.getString("operacao");
        String pk = corpo.optString("pk_value", null);
        JSONObject registro = corpo.optJSONObject("registro");
        PreparedStatement st = mBanco.prepareStatement(
                "insert into registro_recebido(tabela, operacao, pk_value, dados) values (?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
        st.setString(1, tabela);
        st.setString(2, operacao);
        st.setString(3, pk);
        st.setString(4, registro == null ? null : registro.toString());
        st.executeUpdate();
        int id;
        try (ResultSet chave = st.getGeneratedKeys()) {
            chave.next();
            id = chave.getInt(1);
        }
        if (tabela.equals("pedido") && registro != null && !operacao.equals("D")) {
            guardarPedido(registro);
        }
        return new JSONObject().put("id", id).put("tabela", tabela).put("operacao", operacao)
                .put("pk_value", pk == null ? JSONObject.NULL : pk).put("registro", registro == null ? JSONObject.NULL : registro);
    }

    /** Keeps the order in PEDIDO, by its integration code, for the queries that look for open orders. */
    private void guardarPedido(JSONObject pedido) throws Exception {
        PreparedStatement st = mBanco.prepareStatement("merge into pedido(codigo_integracao, fk_mesa, fk_empresa, status, gourmet_tipo,"
                + " total_pedido, data_hora_abertura) key(codigo_integracao) values (?, ?, ?, ?, ?, ?, current_timestamp)");
        st.setString(1, pedido.optString("codigo_integracao"));
        st.setObject(2, pedido.isNull("fk_mesa") ? null : pedido.optInt("fk_mesa"));
        st.setObject(3, pedido.isNull("fk_empresa") ? null : pedido.optInt("fk_empresa"));
        st.setInt(4, pedido.optInt("status"));
        st.setInt(5, pedido.optInt("gourmet_tipo"));
        st.setDouble(6, pedido.optDouble("total_pedido", 0));
        st.executeUpdate();
    }

    private JSONObject guardados(String tabela) throws Exception {
        PreparedStatement st = mBanco.prepareStatement(
                "select id, tabela, operacao, pk_value, dados as registro from registro_recebido where tabela = ? order by id");
        st.setString(1, tabela);
        JSONObject resultado = linhas(st, true);
        JSONArray registros = resultado.getJSONArray("registros");
        for (int i = 0; i < registros.length(); i++) {
            JSONObject r = registros.getJSONObject(i);
            if (!r.isNull("registro")) {
                r.put("registro", new JSONObject(r.getString("registro")));
            }
        }
        return resultado;
    }
}
