/*
 * ORM entity for rows of produto_refeicao. Each of its three columns lives in a TrackableField,
 * and every getter and setter goes straight through that field's get and set.
 */
package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_refeicao")
public class ProdutoRefeicao extends BaseCadastro {
    /**
     * Primary key _id. It starts at 0 until set, while the two text columns start as null.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "descricao_prato", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> DescricaoPrato = new TrackableField<String>(null);

    @ORMField(FieldName = "nome_prato", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> NomePrato = new TrackableField<String>(null);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public String getDescricaoPrato() {
        return DescricaoPrato.get();
    }

    public void setDescricaoPrato(String value) {
        DescricaoPrato.set(value);
    }

    public String getNomePrato() {
        return NomePrato.get();
    }

    public void setNomePrato(String value) {
        NomePrato.set(value);
    }
}
