/*
 * Persistent product list (label printing, stock count, purchase and similar list types) mapped by
 * the ORM annotations onto the produto_lista table. Each column is a TrackableField, and
 * references to company, user and price table are lookup objects loaded by id through LoadDB.
 * Items live in an in-memory list, with removed ones kept apart; every change rebuilds ListItens,
 * the description/quantity rows used for display. SetDefault switches to the LOADING state so that
 * setEmpresaInteger does not throw while defaults are filled in. Validar then enforces the
 * per-type requirements before saving.
 */
package br.com.syrotix.model.produto;

import android.util.Log;

import solvorio.trackable.TrackableField;

import br.com.syrotix.genericmodel.R;
import br.com.syrotix.lib.tipo.TiposCadastro;

import futura.android.application.br.ApplicationContext;
import futura.android.application.br.ExceptionRes;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;

import melbeTec.controleacesso.ControleAcesso;
import melbeTec.model.geral.CadastroLoockup;
import melbeTec.model.geral.Parametros;
import melbeTec.model.geral.Usuario;
import melbeTec.model.produto.TabelaPreco;
import melbeTec.utils.GenericUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

@ORMTable(TableName = "produto_lista")
public class ProdutoLista extends BaseCadastro {
    /**
     * Primary key; 0 marks a record that has no id yet.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Stored as the company id; the getters treat id 0 as no company and return null.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_empresa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<CadastroLoockup> Empresa = new TrackableField<CadastroLoockup>(new CadastroLoockup());

    @ORMField(ForeignKey = true, FieldName = "fk_usuario", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Usuario> Usuario = new TrackableField<melbeTec.model.geral.Usuario>(new Usuario());

    @ORMField(ForeignKey = true, FieldName = "fk_tabela_preco", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<TabelaPreco> TabelaPreco = new TrackableField<melbeTec.model.produto.TabelaPreco>(new TabelaPreco());

    @ORMField(FieldName = "descricao", Tamanho = 80, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Descricao = new TrackableField<String>(null);

    /**
     * getTipoInteger and setTipoInteger work with ordinals, so reordering the enum constants
     * changes the number linked to each type.
     */
    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<ProdutoListaTipo> Tipo = new TrackableField<ProdutoListaTipo>(ProdutoListaTipo.ETIQUETA);

    @ORMField(FieldName = "data_hora", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataHora = new TrackableField<>(new Date());

    @ORMField(CodigoIntegracao = true, FieldName = "codigo_integracao", Tamanho = 80, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Codigo_Integracao = new TrackableField<>(null);

    @ORMField(FieldName = "status", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<ProdutoListaStatus> Status = new TrackableField<>(ProdutoListaStatus.ATIVO);

    @ORMField(FieldName = "desconto_percentual", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    protected TrackableField<Float> Desconto_percentual = new TrackableField(0f);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer id) {
        Id.set(id);
    }

    /**
     * Derived view of ProdutoListaItens, one map per item with keys "descricao" and "quantidade";
     * it is rebuilt by setListItens and never edited in place.
     */
    private TrackableField<ArrayList<HashMap<String, String>>> ListItens = new TrackableField<ArrayList<HashMap<String, String>>>(new ArrayList<HashMap<String, String>>());
    private ArrayList<ProdutoListaItem> ProdutoListaItens = new ArrayList<ProdutoListaItem>();
    /**
     * Items taken out through RemoveItem, kept apart from the live list; only LimpaItens empties
     * it.
     */
    private ArrayList<ProdutoListaItem> ProdutoListaItensDeletado = new ArrayList<ProdutoListaItem>();

    /**
     * Constant order sets the ordinals. toString resolves the label through the application
     * context, so LISTACOMPRA and LISTACOMPRAMOBILE both display the same text.
     */
    public enum ProdutoListaTipo {
        ETIQUETA(R.string.Lista_Impressao),
        BALANCO(R.string.Balanco),
        VERIFICACAOESTOQUE(R.string.VerificacaoDeEstoque),
        LISTAVENDAS(R.string.ListaDeVendas),
        LISTACOMPRA(R.string.CompraInteligente),
        LISTADEVOLUCAOCOMPRA(R.string.devolucao_compra),
        LISTAESCOLAR(R.string.lista_escolar),
        VASILHAME(R.string.vasilhame),
        LISTACASAMENTO(R.string.lista_casamento),
        LISTACOMPRAMOBILE(R.string.CompraInteligente);

        private int mValue;

        ProdutoListaTipo(int value) {
            this.mValue = value;
        }

        @Override
        public String toString() {
            return ApplicationContext.get().getString(this.mValue);
        }
    }

    /**
     * ATIVO is ordinal 0 and INATIVO ordinal 1, the numbers getStatusInteger returns.
     */
    public enum ProdutoListaStatus {
        ATIVO(R.string.Ativo),
        INATIVO(R.string.Inativo);
        private int mValue;

        ProdutoListaStatus(int value) {
            this.mValue = value;
        }

        @Override
        public String toString() {
            return ApplicationContext.get().getString(this.mValue);
        }
    }

    public Integer getEmpresaInteger() {
        if ((Empresa.get() == null) || (Empresa.get().getId() == 0))
            return null;

        return Empresa.get().getId();
    }

    /**
     * A company counts only if it loads, has chk_empresa set and is ATIVO. Otherwise the lookup is
     * reset to id 0 and an error is thrown. In the LOADING state the lookup is kept and any
     * exception is only logged.
     */
    public void setEmpresaInteger(Integer idEmpresa) throws Exception {
        try {
            if (Empresa.get().LoadDB(idEmpresa)) {

                if (!Empresa.get().getChk_empresa() || Empresa.get().getStatus() != TiposCadastro.CadastroStatus.ATIVO) {
                    if (getState() != BaseCadastroState.LOADING) {

                        // Reloads with id 0 so the rejected company does not stay attached before
                        // the exception is thrown.
                        Empresa.get().LoadDB(0);
                        throw new ExceptionRes(R.string.empresa_nao_encontrada);
                    }
                }
            } else {
                throw new ExceptionRes(R.string.empresa_nao_encontrada);
            }
        } catch (Exception e) {
            Log.e("Reposicao", "LoadEmpresa", e);
            if (getState() != BaseCadastroState.LOADING) {
                throw e;
            }
        }
    }

    public String getEmpresaFantasia() {
        if (null == Empresa.get() || Empresa.get().getId() == 0 ) {
            return null;
        }

        return Empresa.get().getFantasia();
    }

    public Integer getUsuarioInteger() {
        if ((Usuario.get() == null) || (Usuario.get().getId() == 0))
            return null;

        return Usuario.get().getId();
    }

    /**
     * Load failures are only logged, so an unknown id leaves the previous lookup in place; Validar
     * catches a missing user afterwards.
     */
    public void setUsuarioInteger(Integer idUsuario) {
        try {
            Usuario.get().LoadDB(idUsuario);
        } catch (Exception ex) {
            Log.e("ProdutoLista", "LoadUsuario", ex);
        }
    }

    public String getUsuarioNome() {
        if ((Usuario.get() == null) || (Usuario.get().getId() == 0))
            return null;

        return Usuario.get().getNome();
    }

    /**
     * An id of 0 means no price table, reported as null.
     */
    public String getTabelaPrecoDescricao() {
        if (TabelaPreco.get().getId() == 0)
            return null;
        return TabelaPreco.get().getDescricao();
    }

    public Integer getTabelaPrecoInteger() {
        if (TabelaPreco.get().getId() == 0)
            return null;
        return TabelaPreco.get().getId();
    }

    public Float getDesconto_percentual() {
        return Desconto_percentual.get();
    }

    public void setDesconto_percentual(Float desconto_percentual) {
        this.Desconto_percentual.set(desconto_percentual);
    }

    public Integer getStatusInteger() {
        return Status.get().ordinal();
    }

    /**
     * The value is used as an index into values(): 0 gives ATIVO and 1 gives INATIVO. Any other
     * value throws ArrayIndexOutOfBoundsException, and null throws on unboxing.
     */
    public void setStatusInteger(Integer iPos) {
        this.Status.set(ProdutoListaStatus.values()[iPos]);
    }

    public ProdutoListaStatus getStatus() {
        return Status.get();
    }

    public void setStatus(ProdutoListaStatus status) {
        this.Status.set(status);
    }

    public void setTabelaPrecoInteger(Integer idTabelaPreco) {
        try {
            TabelaPreco.get().LoadDB(idTabelaPreco);
        } catch (Exception ex) {
            Log.e("ProdutoLista", "LoadTabelaPreco", ex);
        }
    }

    public ArrayList<ProdutoListaItem> getProdutoListaItens() {

        return ProdutoListaItens;
    }

    public ArrayList<ProdutoListaItem> getProdutoListaItensDeletados() {
        return ProdutoListaItensDeletado;
    }

    /**
     * The item moves to the deleted list even if it was not in the live list, and the display rows
     * are rebuilt.
     */
    public void RemoveItem(ProdutoListaItem produtoListaItem) {
        ProdutoListaItens.remove(produtoListaItem);
        ProdutoListaItensDeletado.add(produtoListaItem);
        setListItens();
    }

    /**
     * When grouping merges the item into an existing row, addItemAgrupamento has already rebuilt
     * the display rows. Only a new row needs the rebuild here.
     */
    public void AddItem(ProdutoListaItem prodItem) {
        if (!addItemAgrupamento(prodItem)) {
            ProdutoListaItens.add(prodItem);
            setListItens();
        }
    }

    /**
     * With grouping on, the first item with the same product id absorbs the quantity: an existing
     * 2 plus an added 3 becomes 5 and no new row is added. With grouping off, or no match, it
     * returns false.
     */
    private boolean addItemAgrupamento(ProdutoListaItem objitem){
        if (!Parametros.getInstace().getAgrupamentoProduto()) {
            return false;
        }

        for(int i = 0; i < this.getProdutoListaItens().size(); i++) {
            ProdutoListaItem item = getProdutoListaItens().get(i);

            if (item.getProduto().getId().equals(objitem.getProduto().getId())){
                try {
                    item.setQuantidade(item.getQuantidade() + objitem.getQuantidade());
                    setListItens();

                    return true;
                } catch (Exception ex) {
                    // Checked exceptions from setQuantidade are rethrown unchecked, so AddItem
                    // needs no throws clause.
                    throw new RuntimeException(ex);
                }
            }
        }

        return false;
    }

    /**
     * Builds a fresh list each time, so the rows always mirror ProdutoListaItens in the same
     * order. The TrackableField receives a new value.
     */
    public void setListItens() {
        ArrayList<HashMap<String, String>> listItens = new ArrayList<HashMap<String, String>>();

        HashMap<String, String> item_mapa;
        for (int i = 0; i < ProdutoListaItens.size(); i++) {
            ProdutoListaItem prodItem = ProdutoListaItens.get(i);
            item_mapa = new HashMap<String, String>();
            item_mapa.put("descricao", prodItem.getProdutoDescricao());
            item_mapa.put("quantidade", GenericUtils.formatarQuantidade(prodItem.getQuantidade()));
            listItens.add(item_mapa);
        }
        this.ListItens.set(listItens);
    }

    /**
     * Clears the deleted list as well, so removals made before the clear are no longer kept.
     */
    public void LimpaItens() {
        ProdutoListaItens.clear();
        ProdutoListaItensDeletado.clear();
        setListItens();
    }

    public ArrayList<HashMap<String, String>> getListItens() {
        return ListItens.get();
    }

    public String getDescricao() {
        return Descricao.get();
    }

    public void setDescricao(String descricao) {
        Descricao.set(descricao);
    }

    /**
     * Returns the constant's ordinal, e.g. ETIQUETA is 0 and BALANCO is 1.
     */
    public Integer getTipoInteger() {
        return Tipo.get().ordinal();
    }

    public void setTipoInteger(Integer iPos) {
        Tipo.set(ProdutoListaTipo.values()[iPos]);
    }

    public ProdutoListaTipo getTipo() {
        return Tipo.get();
    }

    public void setTipo(ProdutoListaTipo tipo) {
        Tipo.set(tipo);
    }
    public Date getDataHora() {
        return DataHora.get();
    }

    public void setDataHora(Date dataHora) {
        DataHora.set(dataHora);
    }

    public String getCodigo_Integracao() {
        return Codigo_Integracao.get();
    }

    public void setCodigo_Integracao(String codigo_Integracao) {
        this.Codigo_Integracao.set(codigo_Integracao);
    }

    /**
     * Checks run in order and the first failure is thrown. BALANCO needs a company, ETIQUETA needs
     * a price table, every type needs a user and at least one item.
     */
    @Override
    public void Validar() throws Exception {
        super.Validar();


        if (getTipo() == ProdutoListaTipo.BALANCO && getEmpresaInteger() == null)
            throw new ExceptionRes(R.string.digite_a_empresa);
        if (getTipo() == ProdutoListaTipo.ETIQUETA && getTabelaPrecoInteger() == null)
            throw new ExceptionRes(R.string.digite_a_tabela_preco);
        if (getUsuarioInteger() == null)
            throw new ExceptionRes(R.string.usuario_padrao_nao_configurado);
        if (getProdutoListaItens().isEmpty())
            throw new ExceptionRes(R.string.insira_um_item);
    }

    @Override
    public void SetDefault() {
        super.SetDefault();
        try {

            Parametros parametros = Parametros.getInstace();

            // LOADING makes setEmpresaInteger keep an inactive or unflagged default company
            // instead of throwing.
            setState(BaseCadastroState.LOADING);
            setEmpresaInteger(parametros.getEmpresaInteger());
            setTabelaPrecoInteger(parametros.getTabelaPrecoPadraoInteger());
            setUsuarioInteger(ControleAcesso.getInstance().getUser_current().getId());
            setTipo(ProdutoListaTipo.ETIQUETA);
            setStatus(ProdutoListaStatus.ATIVO);
            setDesconto_percentual(0.00f);

            setState(BaseCadastroState.BROWSING);
        } catch (Exception ex) {
            // The state is restored to BROWSING on failure too, so the record never stays stuck in
            // LOADING.
            setState(BaseCadastroState.BROWSING);
            Log.e("ProdutoLista", "SetDefault", ex);
        }
    }
}
