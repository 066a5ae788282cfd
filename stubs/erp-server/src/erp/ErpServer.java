/*
 * Stand-in for the restaurant's ERP server, which cannot be had here: a small working replacement
 * that the app's replication code talks to. It keeps its data in an in-memory H2 database seeded
 * from erp-server.sql. The printer is a stand-in (imprimir): what would be printed is kept and logged.
 *
 * Protocol (HTTP, JSON bodies and answers, UTF-8):
 *   GET  /tabelas/<tabela>        rows of a table the app receives, keyed by the app's column names:
 *                                 {"registros": [{"_id": 1, "nro_mesa": 1, ...}, ...]}; a table the
 *                                 server does not keep gives no rows
 *   POST /registros               a record the app sends: {"tabela": t, "operacao": "I"|"U"|"D",
 *                                 "pk_value": v, "registro": {...}}; answers what it stored:
 *                                 {"id": n, "tabela": t, "operacao": o, "pk_value": v, "registro": {...}}.
 *                                 An order ("pedido"), its items ("pedido_item") and their garnishes
 *                                 ("pedido_item_guarnicao") are also kept, by the app's ids, in the
 *                                 server's own tables of those names (a "D" drops the row).
 *   GET  /registros?tabela=<t>    the records stored for a table, in the same form
 *   POST /consulta                {"sql": s, "parametros": [the values of its "?" marks, optional]}:
 *                                 runs the query on the server's tables and answers
 *                                 {"registros": [{"<column label>": value, ...}, ...]}
 *   GET  /atualizacao             {"build": n}, the newest build of the app that the server offers
 *   GET  /terminais/<id>          {"registrado": false}: whether the device holds a terminal seat (a
 *                                 licence of the real server; this replacement keeps no register of
 *                                 devices, so no device holds one)
 *   POST /cancelamento            {"pedido_id", "pedido_item_id", "produto_id"}: cancels an item the
 *                                 server holds (it leaves the order); answers {"cancelado": true}
 *   POST /impressao               {"pedido_id", "tipo": "PEDIDO"|"CONTA"|"COZINHA", "mini_tipo",
 *                                 "pedido_item_id" (optional), "reimprimir"}: renders the order from
 *                                 the rows the server holds and prints it (see imprimir): PEDIDO and
 *                                 CONTA with values and total, COZINHA the items not yet sent to the
 *                                 kitchen (all with "reimprimir"), or just the one item given (a
 *                                 cancelled one as such); answers {"impresso": true|false, "texto": t}
 *   GET  /notas/<pedido>/<modelo> {"numero": n|null}: the fiscal note of that model ("NFCE"|"SAT")
 *                                 issued for the order, if any
 *   POST /notas                   {"pedido_id", "modelo", "reimprimir", "motivo"}: issues the note of a
 *                                 finalized order (numbered on the model's own sequence) and prints
 *                                 it, or prints the issued one again with the reason; answers
 *                                 {"numero", "modelo", "mensagem", "pedido": {"situacao": 1}}. A stand-in:
 *                                 no tax authority and no fiscal printer (see notas)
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ErpServer {
    private static final AtomicInteger INSTANCIAS = new AtomicInteger();

    /** The columns of the app's records kept in the server's table of the same name. */
    private static final Map<String, String[]> ESPELHOS = Map.of(
            "pedido", new String[]{"codigo_integracao", "fk_mesa", "fk_empresa", "status", "gourmet_tipo", "total_pedido", "servico_taxa_valor"},
            "pedido_item", new String[]{"fk_pedido", "fk_produto", "sequencia", "quantidade", "valor_unitario", "observacao"},
            "pedido_item_guarnicao", new String[]{"fk_pedido_item", "fk_produto_guarnicao", "tipo", "valor"});

    private final HttpServer mHttp;
    private final Connection mBanco;
    private final List<String> mImpressos = new ArrayList<>();

    /**
     * Starts the server on the loopback port (0 takes a free one), over a freshly seeded database. H2
     * runs in MySQL mode, which reads the positions in the app's "group by 1,2" as columns.
     */
    public ErpServer(int porta) throws IOException, SQLException {
        mBanco = DriverManager.getConnection("jdbc:h2:mem:erp" + INSTANCIAS.incrementAndGet() + ";DB_CLOSE_DELAY=-1;MODE=MySQL");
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

    /**
     * The printer stand-in: the text is kept (getImpressos) and written to the server's standard
     * output under a "[impressora]" line, which is where a run shows what was printed.
     */
    public void imprimir(String texto) {
        synchronized (mImpressos) {
            mImpressos.add(texto);
        }
        System.out.println("[impressora]\n" + texto);
    }

    /** What was printed so far, oldest first. */
    public List<String> getImpressos() {
        synchronized (mImpressos) {
            return new ArrayList<>(mImpressos);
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
        if (recurso.equals("notas")) {
            return notas(metodo, partes, corpo);
        }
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
        if (metodo.equals("POST") && recurso.equals("cancelamento")) {
            PreparedStatement st = mBanco.prepareStatement(
                    "update pedido_item set cancelado = true where id = ? and fk_pedido = ? and fk_produto = ? and not cancelado");
            st.setInt(1, corpo.getInt("pedido_item_id"));
            st.setInt(2, corpo.getInt("pedido_id"));
            st.setInt(3, corpo.getInt("produto_id"));
            if (st.executeUpdate() == 0) {
                throw new IllegalArgumentException("Item não encontrado no pedido " + corpo.getInt("pedido_id"));
            }
            return new JSONObject().put("cancelado", true);
        }
        if (metodo.equals("POST") && recurso.equals("impressao")) {
            return impressao(corpo);
        }
        if (metodo.equals("GET") && recurso.equals("terminais") && partes.length == 2) {
            // The terminal seat is a licence of the real server: this replacement holds none.
            return new JSONObject().put("registrado", false);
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
        if (ESPELHOS.containsKey(tabela)) {
            espelhar(tabela, operacao, pk, registro);
        }
        return new JSONObject().put("id", id).put("tabela", tabela).put("operacao", operacao)
                .put("pk_value", pk == null ? JSONObject.NULL : pk).put("registro", registro == null ? JSONObject.NULL : registro);
    }

    /** Keeps (or, for "D", drops) the record in the server's own table of that name, by the app's id. */
    private void espelhar(String tabela, String operacao, String pk, JSONObject registro) throws Exception {
        PreparedStatement st;
        if (operacao.equals("D") || registro == null) {
            // The name is one of ESPELHOS' keys, checked by the caller.
            st = mBanco.prepareStatement("delete from " + tabela + " where id = ?");
            st.setString(1, pk);
        } else {
            String[] colunas = ESPELHOS.get(tabela);
            st = mBanco.prepareStatement("merge into " + tabela + "(id, " + String.join(", ", colunas) + ") key(id) values (?"
                    + ", ?".repeat(colunas.length) + ")");
            st.setString(1, pk);
            for (int i = 0; i < colunas.length; i++) {
                st.setObject(i + 2, registro.isNull(colunas[i]) ? null : registro.get(colunas[i]));
            }
        }
        st.executeUpdate();
    }

    /** Renders the order (or the kitchen's part of it) from the rows held here, and prints it. */
    private JSONObject impressao(JSONObject corpo) throws Exception {
        int pedido = corpo.getInt("pedido_id");
        String tipo = corpo.getString("tipo");
        boolean cozinha = tipo.equals("COZINHA");
        StringBuilder texto = new StringBuilder();
        double total;
        double servico;
        PreparedStatement st = mBanco.prepareStatement("select m.nro_mesa, p.total_pedido, p.servico_taxa_valor from pedido p"
                + " left join mobile.mesa m on m._id = p.fk_mesa where p.id = ?");
        st.setInt(1, pedido);
        try (ResultSet rs = st.executeQuery()) {
            if (!rs.next()) {
                throw new IllegalArgumentException("Pedido " + pedido + " não encontrado no servidor");
            }
            texto.append(tipo).append(" - PEDIDO ").append(pedido).append(rs.getObject(1) == null ? "" : " - MESA " + rs.getInt(1)).append('\n');
            total = rs.getDouble(2);
            servico = rs.getDouble(3);
        }
        Integer item = corpo.isNull("pedido_item_id") ? null : corpo.getInt("pedido_item_id");
        String filtro = item != null ? "i.id = ?" : cozinha && !corpo.optBoolean("reimprimir") ? "not i.cancelado and not i.impresso" : "not i.cancelado";
        st = mBanco.prepareStatement("select i.id, i.quantidade, pr.descricao, i.observacao, i.cancelado, i.quantidade * (i.valor_unitario"
                + " + coalesce((select sum(g.valor) from pedido_item_guarnicao g where g.fk_pedido_item = i.id), 0))"
                + " from pedido_item i left join mobile.produto pr on pr._id = i.fk_produto where i.fk_pedido = ? and " + filtro + " order by i.sequencia");
        st.setInt(1, pedido);
        if (item != null) {
            st.setInt(2, item);
        }
        PreparedStatement guarnicoes = mBanco.prepareStatement("select pr.descricao from pedido_item_guarnicao g"
                + " left join mobile.produto pr on pr._id = g.fk_produto_guarnicao where g.fk_pedido_item = ? order by g.id");
        int linhas = 0;
        try (ResultSet rs = st.executeQuery()) {
            while (rs.next()) {
                linhas++;
                texto.append(rs.getBoolean(5) ? "CANCELADO " : "").append(rs.getBigDecimal(2).stripTrailingZeros().toPlainString())
                        .append(" x ").append(rs.getString(3)).append(cozinha ? "" : "  " + valor(rs.getDouble(6))).append('\n');
                guarnicoes.setInt(1, rs.getInt(1));
                try (ResultSet g = guarnicoes.executeQuery()) {
                    while (g.next()) {
                        texto.append("  + ").append(g.getString(1)).append('\n');
                    }
                }
                if (rs.getString(4) != null && !rs.getString(4).isEmpty()) {
                    texto.append("  OBS: ").append(rs.getString(4)).append('\n');
                }
            }
        }
        if (cozinha) {
            if (linhas == 0) {
                return new JSONObject().put("impresso", false).put("texto", "");
            }
            st = mBanco.prepareStatement("update pedido_item i set impresso = true where i.fk_pedido = ? and " + filtro);
            st.setInt(1, pedido);
            if (item != null) {
                st.setInt(2, item);
            }
            st.executeUpdate();
        } else {
            texto.append(servico > 0 ? "TAXA DE SERVIÇO: " + valor(servico) + "\n" : "").append("TOTAL: ").append(valor(total)).append('\n');
        }
        imprimir(texto.toString());
        return new JSONObject().put("impresso", true).put("texto", texto.toString());
    }

    private static String valor(double valor) {
        return String.format(new Locale("pt", "BR"), "%,.2f", valor);
    }

    /**
     * Fiscal notes, a stand-in for the tax authority and the fiscal printer: a note is a number on its
     * model's sequence, recorded against the order with the text printed on the printer stand-in.
     */
    private JSONObject notas(String metodo, String[] partes, JSONObject corpo) throws Exception {
        boolean consulta = metodo.equals("GET") && partes.length == 3;
        if (!consulta && !(metodo.equals("POST") && partes.length == 1)) {
            throw new IllegalArgumentException("recurso desconhecido: " + metodo + " /" + String.join("/", partes));
        }
        int pedido = consulta ? Integer.parseInt(partes[1]) : corpo.getInt("pedido_id");
        String modelo = consulta ? partes[2] : corpo.getString("modelo");
        PreparedStatement st = mBanco.prepareStatement("select numero, texto from nota_fiscal where fk_pedido = ? and modelo = ?");
        st.setInt(1, pedido);
        st.setString(2, modelo);
        Integer numero = null;
        String texto = null;
        try (ResultSet rs = st.executeQuery()) {
            if (rs.next()) {
                numero = rs.getInt(1);
                texto = rs.getString(2);
            }
        }
        if (consulta) {
            return new JSONObject().put("numero", numero == null ? JSONObject.NULL : numero);
        }
        String nome = modelo.equals("NFCE") ? "NFC-e" : modelo;
        st = mBanco.prepareStatement("select status from pedido where id = ?");
        st.setInt(1, pedido);
        try (ResultSet rs = st.executeQuery()) {
            if (!rs.next()) {
                throw new IllegalArgumentException("Pedido " + pedido + " não encontrado no servidor");
            }
            if (rs.getInt(1) != 2) {
                throw new Exception("O pedido " + pedido + " não está finalizado");
            }
        }
        String mensagem;
        if (corpo.optBoolean("reimprimir")) {
            if (numero == null) {
                throw new Exception("O pedido " + pedido + " não tem nota " + nome + " emitida");
            }
            imprimir(texto + "REIMPRESSÃO - MOTIVO: " + (corpo.isNull("motivo") ? "" : corpo.getString("motivo")) + "\n");
            mensagem = nome + " nº " + numero + " reimpressa";
        } else {
            if (numero != null) {
                throw new Exception("A nota " + nome + " nº " + numero + " do pedido " + pedido + " já foi emitida");
            }
            st = mBanco.prepareStatement("update nota_sequencia set ultimo = ultimo + 1 where modelo = ?");
            st.setString(1, modelo);
            if (st.executeUpdate() == 0) {
                throw new Exception("Modelo de nota desconhecido: " + modelo);
            }
            st = mBanco.prepareStatement("select ultimo from nota_sequencia where modelo = ?");
            st.setString(1, modelo);
            try (ResultSet rs = st.executeQuery()) {
                rs.next();
                numero = rs.getInt(1);
            }
            texto = impressao(new JSONObject().put("pedido_id", pedido).put("tipo", nome + " Nº " + numero)).getString("texto");
            st = mBanco.prepareStatement("insert into nota_fiscal(fk_pedido, modelo, numero, texto) values (?, ?, ?, ?)");
            st.setInt(1, pedido);
            st.setString(2, modelo);
            st.setInt(3, numero);
            st.setString(4, texto);
            st.executeUpdate();
            st = mBanco.prepareStatement("update pedido set situacao = 1 where id = ?");
            st.setInt(1, pedido);
            st.executeUpdate();
            mensagem = nome + " nº " + numero + " emitida";
        }
        return new JSONObject().put("numero", numero).put("modelo", modelo).put("mensagem", mensagem)
                .put("pedido", new JSONObject().put("situacao", 1));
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
