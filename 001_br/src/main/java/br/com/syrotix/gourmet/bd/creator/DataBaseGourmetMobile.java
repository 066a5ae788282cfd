package br.com.syrotix.gourmet.bd.creator;

import futura.android.basedados.br.createdb.BaseDadosConstantes;

/**
 * Holds SQL statements for the local GourmetMobile schema. The cadastro statements rebuild that
 * table, and they only work when run in this order: create the new table, copy rows from
 * cadastro_old, then create the triggers.
 */
public class DataBaseGourmetMobile implements BaseDadosConstantes {
    public static final int COMMAND_ERROR = -1;
    private static final String DATABASE_NAME = "GourmetMobile";
    private static final int DATABASE_VERSION = 130;
    /**
     * New definition of cadastro. The chk_* columns and fisica_juridica are single-character flags
     * that default to 'N' and 'J'. data_cadastro is not null and has no default, so every insert
     * must supply it. A deleted price table or fatura_prazo row sets the matching reference here
     * to null. The fk_regiao constraint has no on delete action, so by default it blocks deleting
     * a regiao that is still referenced, but only when SQLite foreign key enforcement is switched
     * on.
     */
    public static final String UPDATE_102_CREATE_TABLE_CADASTRO =
            "\tcreate table cadastro(" +
                    "  _id\t\t\t\t\t\tinteger not null," +
                    "  log  \t\t\t\t\t\tinteger not null default 0," +
                    "  fk_vendedor \t\t\t\tinteger," +
                    "  fk_representante \t\t\tinteger," +
                    "  fk_tabela_preco \t\t\tinteger," +
                    "  fk_empresa \t\t\t\tinteger," +
                    "  fk_transportadora\t\t\tinteger," +
                    "  fk_regiao        \t\t\tinteger," +
                    "  fk_fatura_prazo \t\t    integer," +

                    "  chk_contabilidade \t\t\tchar(1) default 'N'  not null," +
                    "  chk_cliente \t\t\t\tchar(1) default 'N'  not null," +
                    "  chk_funcionario \t\t\tchar(1) default 'N'  not null," +
                    "  chk_fornecedor \t\t\tchar(1) default 'N'  not null," +
                    "  chk_transportadora \t\tchar(1) default 'N'  not null," +
                    "  chk_empresa \t\t\t\tchar(1) default 'N'  not null," +
                    "  chk_vendedor \t\t\t\tchar(1) default 'N'  not null," +
                    "  chk_ecommerce\t\t\t\tchar(1) default 'N'  not null," +
                    "  fisica_juridica \t\t\tchar(1) default 'J'  not null," +

                    "  contribuinte_icms \t\t\tsmallint," +
                    "  regime_apuracao_icms \t\tsmallint," +
                    "  cnpj_cpf \t\t\t\t\tvarchar(18)," +
                    "  inscricao_rg \t\t\t\tvarchar(20)," +
                    "  inscricao_municipal \t\tvarchar(15)," +
                    "  inscricao_suframa \t\t\tvarchar(15)," +
                    "  razao_social \t\t\t\tvarchar(80)," +
                    "  fantasia \t\t\t\t\tvarchar(80)," +
                    "  e_mail \t\t\t\t\tvarchar(50)," +
                    "  e_mail_alternativo \t\tvarchar(50)," +
                    "  observacao \t\t\t\tvarchar(300)," +
                    "  status \t\t\t\t\tsmallint," +
                    "  status_aprovacao           smallint," +
                    "  data_hora_aprovacao        timestamp," +
                    "  observacao_aprovacao       varchar(300)," +
                    "  fk_usuario_aprovacao       integer," +
                    "  fk_usuario                 integer," +
                    "  tipo_vendedor \t\t\t\tsmallint," +
                    "  tipo_cobranca \t\t\t\tsmallint," +
                    "  frete_por_conta \t\t\tsmallint," +

                    "  limite_venda_valor \t\tnumeric(15,2) default 0 not null," +
                    "  limite_desconto_percentual numeric(15,5) default 0 not null," +
                    "  pedido_desconto \t\t\tnumeric(15,4) default 0 not null," +
                    "  site \t\t\t\t\t\tvarchar(150)," +
                    "  data_cadastro \t\t\t\ttimestamp not null," +
                    "  codigo_integracao varchar(80) default null," +
                    "  constraint pk_cadastro primary key (_id)," +
                    "\tconstraint fk_cadastro_4   foreign key (fk_tabela_preco)  references tabela_preco (_id) on update cascade on delete set null," +
                    "\tconstraint fk_cadastro_5   foreign key (fk_regiao)        references regiao       (_id) on update cascade," +
                    " constraint fk_cadastro_6   foreign key (fk_fatura_prazo)  references fatura_prazo (_id) on update cascade on delete set null);";


    /**
     * Copies every row from cadastro_old into the new cadastro table, keeping the same _id values
     * so that foreign keys in other tables still match. It expects cadastro_old to already exist
     * with all of these columns. The upper-case names work because SQLite matches column names
     * without regard to case. Run this before the triggers are created. Otherwise each copied row
     * with log = 1 would add a spurious 'I' entry to change.
     */
    public static final String UPDATE_102_IMPORTAR_CADASTRO =
            "insert into cadastro(" +
                    " _id, log, fk_vendedor, fk_representante, fk_tabela_preco, fk_empresa, fk_transportadora, " +
                    " fk_regiao, fk_fatura_prazo, chk_contabilidade, chk_cliente, chk_funcionario, " +
                    " chk_fornecedor, chk_transportadora, chk_empresa, chk_vendedor, chk_ecommerce, " +
                    " fisica_juridica, contribuinte_icms, regime_apuracao_icms, cnpj_cpf, inscricao_rg, " +
                    " inscricao_municipal, inscricao_suframa, razao_social, fantasia, e_mail, e_mail_alternativo, " +
                    " observacao, status, status_aprovacao, data_hora_aprovacao, observacao_aprovacao, " +
                    " fk_usuario_aprovacao, fk_usuario, tipo_vendedor, tipo_cobranca, frete_por_conta, " +
                    " limite_venda_valor, limite_desconto_percentual, pedido_desconto, site, data_cadastro, " +
                    " codigo_integracao)" +

                    " select " +
                    " _id, log, fk_vendedor, fk_representante, fk_tabela_preco, fk_empresa, fk_transportadora, " +
                    " fk_regiao, fk_fatura_prazo, chk_contabilidade, chk_cliente, chk_funcionario, " +
                    " chk_fornecedor, chk_transportadora, chk_empresa, chk_vendedor, chk_ecommerce, " +
                    " fisica_juridica, contribuinte_icms, regime_apuracao_icms, cnpj_cpf, inscricao_rg, " +
                    " inscricao_municipal, inscricao_suframa, razao_social, fantasia, e_mail, e_mail_alternativo, " +

                    " observacao, status, status_aprovacao, DATA_HORA_APROVACAO, OBSERVACAO_APROVACAO, " +
                    " FK_USUARIO_APROVACAO, fk_usuario, tipo_vendedor, tipo_cobranca, frete_por_conta, " +
                    " limite_venda_valor, limite_desconto_percentual, pedido_desconto, site, data_cadastro, " +
                    " codigo_integracao from cadastro_old;";

    /**
     * After an insert, records the new row's _id in change as operation 'I', but only when the row
     * has log = 1. Rows inserted with log = 0 (the column default) are not tracked. Passing null
     * for change._id assumes that column is filled in automatically.
     */
    public static final String UPDATE_102_TRIGGER_CADASTRO_AI =
            "CREATE TRIGGER cadastro_ai" +
                    "\t\t\tafter insert on cadastro" +
                    "\t\t\tfor each row when (new.log = 1)" +
                    "\t\t\tbegin" +
                    "\t\t\tinsert into change" +
                    "\t\t\t       \t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )" +
                    "\t\t\t       values" +
                    "\t\t\t            (null, 'cadastro','_id',new._id,'I', null);" +
                    "\t\t\tend;";

    /**
     * After an update, records the row's _id in change as operation 'U' when the new row has log =
     * 1. An update that sets log to 0 is therefore not recorded, even if the row was logged
     * before.
     */
    public static final String UPDATE_102_TRIGGER_CADASTRO_AU =
            "CREATE TRIGGER cadastro_au" +
                    "\t\t\tafter update on cadastro" +
                    "\t\t\tfor each row when (new.log = 1)" +
                    "\t\t\tbegin  " +
                    "\t\t\tinsert into change" +
                    "\t\t\t   \t\t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )" +
                    "\t\t\t       values" +
                    "\t\t\t            (null, 'cadastro','_id',new._id,'U', null);" +
                    "\t\t\tend;";

    /**
     * After a delete, records the removed row's _id in change as operation 'D'. Because the row is
     * already gone, it reads old._id and old.log. Deleting a row that has log = 0 leaves no entry
     * in change.
     */
    public static final String UPDATE_102_TRIGGER_CADASTRO_AD =
            "CREATE TRIGGER cadastro_ad" +
                    "\t\t\tafter delete on cadastro" +
                    "\t\t\tfor each row when (old.log = 1)" +
                    "\t\t\tbegin" +
                    "\t\t\t   insert into change" +
                    "\t\t\t        \t  (_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )" +
                    "\t\t\t         values" +
                    "\t\t\t              (null, 'cadastro','_id',old._id,'D', null);" +
                    "\t\t\tend;";
}
