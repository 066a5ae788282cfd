/*
 * Holds the SQLite schema of the gourmet mobile database as SQL text and hands it out through
 * getters that never touch a database themselves. CREATE_TABLE builds a new database at version
 * 130, DROP_TABLE removes its 64 tables, and getScriptsUpdate maps each version number to the
 * statements that bring an existing schema up to that version. Twelve tables carry a log column
 * and three triggers each; these write every insert, update and delete of a row with log = 1 into
 * the change table, and for detail tables they also write the parent row's key into
 * pk_master_value. isTabelasLog names those twelve tables, getMestreDetalhe pairs master tables
 * with their detail tables, and TabelasAReceber and TabelasAImportar return fixed, ordered lists
 * of table names. In every statement list, later statements depend on earlier ones (a trigger
 * needs its table, a copy needs the rename before it), so the caller must run each list in order.
 */
package br.com.syrotix.gourmet.bd.creator;

import futura.android.basedados.br.createdb.BaseDadosConstantes;

import melbeTec.model.geral.ParametrosTipos;
import melbeTec.model.produto.ProdutoLoockup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is a constant or a getter over constants, so an instance holds no state of its own
 * and any two instances return the same arrays. The version scripts are built differently:
 * getScriptsUpdate assembles a new map on each call instead of keeping one in a field. It
 * therefore reads the ProdutoLoockup and ParametrosTipos ordinals each time it runs, while
 * CREATE_TABLE reads them only once, when the class loads.
 */
public class DataBaseGourmetMobile implements BaseDadosConstantes {
    /**
     * getErroComando returns this -1. Nothing else in this class returns it or compares against
     * it.
     */
    public static final int COMMAND_ERROR = -1;
    /**
     * getBdNome returns this name unchanged. getDbSufix returns null and setBdSufix stores
     * nothing, so this class never joins a suffix to the name.
     */
    private static final String DATABASE_NAME = "GourmetMobile";
    /**
     * getBdVersao returns this value. It equals 130, the highest key that getScriptsUpdate puts.
     * CREATE_TABLE already declares the columns those scripts add: for example, pedido_item has
     * rtc_base through isel_valor and pedido has total_rtc_base through total_isel, which version
     * 130 adds to older databases by alter table.
     */
    private static final int DATABASE_VERSION = 130;
    /**
     * New cadastro table for version 102, created after the old table has been renamed to
     * cadastro_old. It matches the create-list cadastro except that it has no desconto_flex_maximo
     * column. Version 106 adds that column by alter table, so a database that runs 102 and then
     * 106 ends with the same column names. Its references to regiao and fatura_prazo depend on
     * those tables already existing: regiao is created in version 25, and fatura_prazo is altered
     * as early as version 17. The embedded tab escapes are only whitespace to SQLite.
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
     * Copies every row from cadastro_old into the new table, naming the columns on both sides. The
     * names are needed because the columns added by alter table over the versions sit at the end
     * of cadastro_old but in the middle of the new table. These are fk_transportadora in 16,
     * fk_regiao in 25, fk_fatura_prazo in 82, status_aprovacao in 94, the three approval columns
     * in 96 and fk_usuario in 98. The upper-case names match how version 96 spelled them; SQLite
     * compares column names without regard to case. Each row's log value is copied as it is and
     * set to 1 afterwards.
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
     * Insert trigger for the rebuilt cadastro. It is created only after the import and the log
     * update, so neither of those writes change rows. For each inserted row with log = 1 it writes
     * one change row: table cadastro, key field _id, key value the row's _id, operation 'I' and a
     * null master value, since cadastro has no parent. Passing null for change._id makes SQLite
     * assign the next rowid, because change._id is that table's single integer primary key.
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
     * Update form of cadastro_ai. The test reads the row's new log value. An update that changes
     * log from 1 to 0 writes nothing, and one that changes it from 0 to 1 writes a 'U' row, so
     * switching logging on is itself recorded as a change.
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
     * For deletes there is no new row, so both the condition and the key come from old. A row
     * deleted while its log is 1 leaves a 'D' change row that still carries its _id after the row
     * itself is gone.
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

    // SQL statements that create and drop the mobile database's tables, triggers and indexes,
    // and the accessors that return the database name and those statement lists.
   
    public String getBdNome(){
       
       // Returns DATABASE_NAME as declared, with nothing joined to it.
       return DATABASE_NAME;

    }

    /**
     * Returns the CREATE_TABLE array itself, not a copy. The static array is built once when the
     * class loads, so writing into any slot of the returned array changes what every later caller
     * receives.
     */
    public String[] getCriacaoTabelas(){
        // The statements must run in array order. Each trigger follows its table, the upper-case
        // indexes follow all the tables they index, and PRODUTO_AU and PRODUTO_AI follow produto.
        // Running them out of order would reach a table that does not exist yet.
        return this.CREATE_TABLE;
    }
    
    /**
     * Returns the same shared DROP_TABLE array on every call. DROP_TABLE is also public, so other
     * code can reach it without going through this getter.
     */
    public String[] getDeleteTabelas(){
        // Every entry is a drop table if exists, so running the list on a database that lacks some
        // of these tables skips those entries instead of stopping on an error.
        return this.DROP_TABLE;
    }
    
    /**
     * Statements for a new database, run from first to last. The tables declare the columns that
     * the version scripts leave in place, in the order the rebuilt tables chose. The PRODUTO and
     * PRODUTO_GRADE triggers keep status in step with status_mobile: after any insert or update,
     * status becomes INATIVO when the stored status is INATIVO and status_mobile is ATIVO, and
     * becomes status_mobile otherwise. Both values are ordinals of ProdutoLoockup.ProdutoStatus,
     * read when this class loads, so reordering that enum changes the numbers the triggers compare
     * and write.
     */
    private static  final String[] CREATE_TABLE = {
      
        /*******************INICIO - CRIAÇÃO TABELAS**********************************/    
        "	create table change	("
          +"	  _id integer not null ," 
          +"		  table_name varchar(100),"
          +"		  pk_field   varchar(100),"
          +"		  pk_value   varchar(100),"
          +"		  pk_master_value varchar(100),"
          +"		  type_operation char(1),"
          +"		  constraint pk_sys_usuario primary key (_id)"
          +"	);",  
        
        "	 \tcreate table sys_usuario"
          +"	( " 
          +"		  _id integer not null,"
          +"       fk_funcionario integer,"
          +"		  nome varchar(30),"
          +"		  senha varchar(30),"
          +"		  tipo integer,"
          +"		  status smallint,"
          +"       new_senha varchar(50),"
          +"       new_salt varchar(9),"
          +"       new_tipo_senha integer,"
          +"       new_codigo_validacao varchar(50),"   
          +"         codigo_validacao varchar(50),"
          +"		  constraint pk_sys_usuario primary key (_id)," 
          +"		  constraint ind_sys_usuario_2 unique (nome),"  
          +"		  constraint fk_sys_usuario foreign key (fk_funcionario) references cadastro(_id) on update cascade on delete set null"
          +"		);", 
         
        "		create table sys_modulo"
          +"		("
          +"		  _id integer not null,"
          +"		  descricao varchar(80) not null,"
          +"		  modulo varchar(50),"
          +"		  web_modulo varchar(50),"
          +"		  tipo smallint,"
          +"		  grupo smallint,"
          +"		  subgrupo smallint,"
          +"		  constraint pk_sys_modulo primary key (_id)"
          +"		);",
		
		 
        "create table layout ("
          +"                                _id                      integer not null,"
          +"       tipo                     smallint,"
          +"               descricao                varchar(50),"
          +"               quant_linhas             integer,"
          +"               quant_colunas            integer,"
          +"               quant_lpp                smallint,"
          +"               fonte                    smallint,"
          +"               largura                  numeric(15,2),"
          +"               comprimento              numeric(15,2),"
          +"               ordem                    smallint,"
          +"               constraint pk_layout primary key (_id)"
          +"      );"
          +"                                               ",
		
        "create table layout_ordem ("
          +"          _id        integer not null,"
          +"      fk_layout  integer,"
          +"               secao      smallint,"
          +"              ordem      smallint,"
          +"            constraint pk_layout_ordem   primary key (_id),"
          +"        constraint fk_layout_ordem_1 foreign key (fk_layout) references layout (_id) on update cascade on delete cascade);",
		 
         
         
        "create table layout_item ("
          +"                               _id                    integer not null,"
          +"                    fk_layout              integer,"
          +"                             tipocampo              smallint,"
          +"                            secao                  smallint,"
          +"                            linha                  integer,"
          +"                             coluna                 integer,"
          +"                             descricao              varchar(50),"
          +"                         campo                  varchar(200),"
          +"                        tamanho_maximo         integer,"
          +"                             imprime                char(1) default 'N' not null ,"
          +"       fonte                  smallint,"
          +"                            opcao                  smallint,"
          +"                            constraint pk_layout_item   primary key (_id),"
          +"        constraint fk_layout_ordem_1 foreign key (fk_layout) references layout (_id) on update cascade on delete cascade);"
          +"                                                          ",   
                  
        "		create table sys_usuario_modulo"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_usuario integer not null,"
          +"		  fk_modulo integer not null,"
          +"		  permissao smallint,"
          +"              constraint pk_sys_usuario_modulo   primary key (_id),"
          +"              constraint fk_sys_usuario_modulo_1 foreign key (fk_usuario) references sys_usuario (_id) on update cascade on delete cascade,"
          +"              constraint fk_sys_usuario_modulo_2 foreign key (fk_modulo) references sys_modulo (_id) on update cascade on delete cascade"
          +"		);",
         
        "		create table tabela_preco"
          +"		("
          +"		  _id integer not null,"
          +"		  descricao varchar(20),"
          +"		  status integer,"
          +"		  constraint pk_tabela_preco primary key (_id)"
          +"		);",
        
        "		create table produto_cor"
          +"		("
          +"		  _id integer not null,"
          +"		  codigo varchar(15),"
          +"		  descricao varchar(20),"
          +"		  constraint pk_produto_cor primary key (_id)"
          +"		);",
                  
        "		create table produto_especificacao"
          +"		("
          +"		  _id integer not null,"
          +"		  descricao varchar(50),"
          +"		  constraint pk_produto_especificacao primary key (_id)"
          +"		);",
        
        "		create table produto_unidade"
          +"		("
          +"		  _id integer not null,"
          +"		  descricao varchar(25),"
          +"		  sigla varchar(6),"
          +"       utiliza_balanca char(1) default 'N'  not null," 
          +"		  constraint pk_produto_unidade primary key (_id)"
          +"		);",
                  
        "		create table produto_marca"
          +"		("
          +"		  _id integer not null,"
          +"		  descricao varchar(50),"
          +"		  codigo integer,"
          +"		  constraint pk_produto_marca primary key (_id)"
          +"		);",
         
        "		create table produto_grupo"
          +"		("
          +"		  _id integer not null," 
          +"		  descricao varchar(30)," 
          +"           foto	    varchar(100),"
          +"		  constraint pk_produto_grupo primary key (_id)"
          +"		);",
           
        "		create table produto_subgrupo"
          +"		("  
          +"		  _id integer not null,"
          +"		  fk_produto_grupo integer,"
          +"		  descricao varchar(30)," 
		 
          +"           foto	    varchar(100)," 
          +"		  constraint pk_produto_subgrupo  primary key (_id),"
          +"		  constraint fk_produto_subgrupo1 foreign key (fk_produto_grupo) references produto_grupo (_id) on update cascade on delete cascade"
          +"		  	"
          +"		);",
         
        "		create table produto_tamanho" 
          +"		("
          +"		  _id integer not null,"
          +"		  tamanho varchar(15),"
          +"		  constraint pk_produto_tamanho primary key (_id)"
          +"		);",
         
        "		create table produto"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_produto_subgrupo integer,"
          +"		  fk_produto_unidade integer,"
          +"		  fk_produto_unidade_2 integer,"
          +"		  fk_produto_marca integer,"
          +"		  fk_produto_cor integer,"
          +"		  fk_produto_tamanho integer,"
          +"		  fk_produto_especificacao integer,"
          +"		  codigo_peso integer,"
          +"		  referencia varchar(50),"
          +"		  descricao varchar(80),"
          +"		  tipo smallint," 
          +"		  status integer," 
          +"       status_mobile smallint default 0," 
          +"       valor_minimo_venda numeric(15,5) default 0 not null, "  
          +"         qtde_minima_venda numeric(15,3) default 0 not null, "  
          +"         qtde_maxima_venda numeric(15,3) default 0 not null, "   
          +"		  observacao varchar(1000),"
          +"		  estoque_maximo numeric(15,3)	 default 0	 not null,"
          +"		  itens_caixa numeric(18,5),"
          +"       embalagem_quant_itens numeric(15,3)," 
          +"		  data_cadastro date,"
          +"		  desconto_maximo  numeric(15,5) default 0	 not null,"
          +"		  peso_bruto numeric(15,3)	 default 0	 not null,"
          +"		  peso_liquido numeric(15,3)	 default 0	 not null,"
          +"		  custo numeric(15,5) default 0	 not null,"
          +"		  custo_medio numeric(15,5)	 default 0	 not null,"
          +"		  custo_dolar numeric(15,5)	 default 0	 not null,"
          +"		  cubagem numeric(15,3)	 default 0	 not null,"
          +"		  custo_ultimo numeric(15,5)	 default 0	 not null,"
          +"		  utiliza_balanca_peso char(1) default 'N' not null,"
          +"		  site_utiliza char(1) default 'N' not null,"
          +"       fator_conversao numeric(18, 5) default 0 not null," 
          +"       fator_conversao_tipo smallint,"
          
          +"		  guarnicoes integer,"
          +"       porcao_por_pessoa integer,"
          +"       tempo_preparo time,"
          +"       valor_nutricional  numeric(15,3)  default 0  not null,"
          +"       tipo_refeicao smallint,"
          +"		  desconto_flex_maximo  numeric(15,5) default 0	 not null," 
            
          +"		  constraint pk_produto    primary key (_id),"
          +"		  constraint unq_produto_1 unique (codigo_peso),"
          +"		  constraint unq_produto_2 unique (referencia),"
          +"		  constraint fk_produto_1  foreign key (fk_produto_subgrupo)      references produto_subgrupo 	"
          +"									(_id) on update cascade on delete set null,"
          +"		  constraint fk_produto_2  foreign key (fk_produto_unidade)       references produto_unidade		"
          +"									(_id) on update cascade on delete set null,"
          +"		  constraint fk_produto_3  foreign key (fk_produto_unidade_2) 	  references produto_unidade 	"
          +"									(_id) on update cascade on delete set null,"
          +"		  constraint fk_produto_4  foreign key (fk_produto_marca) 	      references produto_marca 			"
          +"									(_id) on update cascade on delete set null,"
          +"		  constraint fk_produto_5  foreign key (fk_produto_cor) 	      references produto_cor 			"
          +"									(_id) on update cascade on delete set null,"
          +"		  constraint fk_produto_6  foreign key (fk_produto_tamanho)       references produto_tamanho 		"
          +"									(_id) on update cascade on delete set null,"
          +"		  constraint fk_produto_7  foreign key (fk_produto_especificacao) references produto_especificacao 	"
          +"									(_id) on update cascade on delete set null"
          +"		);",
        
        //ATUALIZA STATUS DO PRODUTO
        "	CREATE TRIGGER PRODUTO_AU"   
          +"	AFTER UPDATE ON PRODUTO"
          +"	BEGIN"
          +"	update produto"
          +"	set status = (case WHEN ((new.status = "+ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()+") and (new.status_mobile = "+ProdutoLoockup.ProdutoStatus.ATIVO.ordinal()+"))"
          +"	then "+ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
          +"	else new.status_mobile"
          +"	end)"
          +"	where _id = new._id;"
          +"	end",
        
        //ATUALIZA STATUS DO PRODUTO
        "	CREATE TRIGGER PRODUTO_AI"  
          +"	AFTER INSERT ON PRODUTO"
          +"	BEGIN"
          +"	update produto"
          +"	set status = (case WHEN ((status = "+ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()+") and (new.status_mobile = "+ProdutoLoockup.ProdutoStatus.ATIVO.ordinal()+"))"
          +"	then "+ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
          +"	else new.status_mobile"
          +"	end)"
          +"	where _id = new._id;"
          +"	end",    
         
        "		create table produto_ingredientes_item"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_produto integer,"
          +"		  fk_produto_ingrediente integer,"
          +"       quantidade numeric(15,5) default 0 not null,"
          +"		  constraint pk_produto_ingredientes_item primary key (_id),"
          +"		  constraint fk_produto_ingredientes_item_1  foreign key (fk_produto) references produto (_id) on update cascade on delete cascade,"
          +"		  constraint fk_produto_ingredientes_item_2  foreign key (fk_produto_ingrediente) references produto (_id) on update cascade on delete cascade"
          +"		);",  
                  
        "		create table produto_guarnicoes"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_produto_principal integer,"
          +"		  fk_produto_guarnicao integer,"
          +"		  tipo smallint,"
          +"		  valor numeric(15,5) default 0 not null,"
          +"		  constraint pk_produto_guarnicao_item primary key (_id),"
          +"		  constraint fk_produto_guarnicao_item_1  foreign key (fk_produto_principal) references produto (_id) on update cascade on delete cascade,"
          +"		  constraint fk_produto_guarnicao_item_2  foreign key (fk_produto_guarnicao) references produto (_id) on update cascade on delete cascade"
          +"		);",
        
        "		create table produto_grade_guarnicao"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_produto_grade_principal integer,"
          +"		  fk_produto_guarnicao integer,"
          +"		  tipo smallint,"
          +"		  valor numeric(15,5) default 0 not null,"
          +"		  atualiza_valor char(1) default 'N' not null,"
          +"		  constraint pk_produto_grade_guarnicao primary key (_id),"
          +"		  constraint fk_produto_grade_guarnicao_1  foreign key (fk_produto_grade_principal) references produto_grade (_id) on update cascade on delete cascade,"
          +"		  constraint fk_produto_grade_guarnicao_2  foreign key (fk_produto_guarnicao)       references produto       (_id) on update cascade on delete cascade"
          +"		);",
                  
        "		create table produto_refeicao"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_produto integer not null,"
          +"		  descricao_prato varchar(300),"
          +"		  nome_prato varchar(300),"
          +"       exportar_garcom_digital char(1) default 'N' not null,"
          +"		  constraint pk_produto_refeicao primary key (_id),"
          +"		  constraint fk_produto_refeicao_1  foreign key (fk_produto) references produto (_id) on update cascade on delete cascade"
          +"		);",
		
        "		create table produto_codigo_barra"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_produto integer not null,"
          +"		  codigo_barra varchar(50) not null,"
          +"       cod_bar_caixa char(1) default 'N' not null, " 
          +"		  constraint pk_produto_codigo_barra primary key (_id),"
          +"		  constraint unq_produto_codigo_barra_1 unique   (codigo_barra),"
          +"		  constraint fk_produto_codigo_barra_1  foreign key (fk_produto) references produto (_id) on update cascade on delete cascade"
          +"		);",
        		
        "		create table produto_preco"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_produto integer not null,"
          +"		  fk_tabela_preco integer not null,"
          +"		  lucro  numeric(15,5)	 default 0	 not null,"
          +"		  valor  numeric(15,5)	 default 0	 not null,"
          +"		  constraint pk_produto_preco 	primary key (_id),"
          +"		  constraint fk_produto_preco_1 foreign key (fk_produto) references produto (_id) on update cascade on delete cascade,"
          +"		  constraint fk_produto_preco_2 foreign key (fk_tabela_preco) references tabela_preco (_id) on update cascade on delete cascade"
          +"		);",
		    
        "		create table produto_imagem"
          +"		(  "
          +"		_id 		integer not null,"
          +"         log integer not null default 0,"
          +"  		fk_produto 	integer,"
          +"		   "
          +"  		foto 	    varchar(300)," 
          +"  		foto_low    varchar(300),"
          +"  		data_hora 	datetime,"
          +"		   "
          +"  		principal 	char(1) default 'N' 	not null,     "  
          +"  		constraint pk_produto_imagem primary key (_id),"
          +"  		constraint fk_produto_imagem foreign key (fk_produto) references produto (_id) on update cascade on delete cascade"
          +"		);",
            
        "		create table produto_grade"
          +"		(  "
          +"		_id 		         integer not null,"   
          +"   		fk_produto_subgrupo integer,"    
          +"  		descricao 	        varchar(80),"    
          +"  		referencia 	        varchar(15),"    
          +"  		tipo 	            smallint,"    
          +"  	status 	            smallint,"    
          +"         status_mobile       smallint default 0," 
          +"		    guarnicoes integer,"
          +"       porcao_por_pessoa integer,"
          +"       tempo_preparo time,"
          +"       valor_nutricional  numeric(15,3)  default 0  not null,"
          +"       tipo_refeicao smallint,"
          +"		    descricao_prato varchar(300),"
          +"		    nome_prato varchar(300),"
          +"       exportar_garcom_digital char(1) default 'N' not null, " 
          +"  		constraint pk_produto_grade_grade primary key (_id),"
          +"		    constraint fk_produto_grade_1     foreign key (fk_produto_subgrupo) references produto_subgrupo (_id) on update cascade on delete set null"
          +"		);",
     
        //ATUALIZA STATUS DO PRODUTO GRADE
        "	CREATE TRIGGER PRODUTO_GRADE_AU"   
          +"	AFTER UPDATE ON PRODUTO_GRADE"
          +"	BEGIN"
          +"	update produto_grade"
          +"	set status = (case WHEN ((new.status = "+ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()+") and (new.status_mobile = "+ProdutoLoockup.ProdutoStatus.ATIVO.ordinal()+"))"
          +"	then "+ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
          +"	else new.status_mobile"
          +"	end)"
          +"	where _id = new._id;"
          +"	end",
        
        //ATUALIZA STATUS DO PRODUTO GRADE
        "	CREATE TRIGGER PRODUTO_GRADE_AI"  
          +"	AFTER INSERT ON PRODUTO_GRADE"
          +"	BEGIN"
          +"	update produto_grade"
          +"	set status = (case WHEN ((status = "+ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()+") and (new.status_mobile = "+ProdutoLoockup.ProdutoStatus.ATIVO.ordinal()+"))"
          +"	then "+ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
          +"	else new.status_mobile"
          +"	end)"
          +"	where _id = new._id;"
          +"	end",         
        
        "		create table produto_grade_item"
          +"		(  "
          +"		_id 		                integer not null,"
          +"        fk_produto                  integer,"
          +"        fk_produto_grade            integer,"
          +"        fk_produto_tamanho          integer,"
          +"        fk_produto_cor              integer,"
          +"        fk_produto_especificacao    integer, "  
          
          +"  		constraint pk_produto_grade_item primary key (_id),"  
          +"  		constraint fk_produto_grade_item_1 foreign key (fk_produto)               references produto (_id) on update cascade on delete cascade,"  
          +"  		constraint fk_produto_grade_item_2 foreign key (fk_produto_grade)         references produto_grade (_id) on update cascade on delete cascade,"  
          +"  		constraint fk_produto_grade_item_3 foreign key (fk_produto_tamanho)       references produto_tamanho (_id) on update cascade on delete cascade,"  
          +"  		constraint fk_produto_grade_item_4 foreign key (fk_produto_cor)           references produto_cor (_id) on update cascade on delete cascade,"  
          +"  		constraint fk_produto_grade_item_5 foreign key (fk_produto_especificacao) references produto_especificacao (_id) on update cascade on delete cascade"
          +"		);",  
           
          "create table produto_codigo_caixa ("
            +"     _id                 integer  not null ,"                                                                                                              
            +"     fk_produto          integer ,"                                                                                                                        
            +"     fk_cod_bar_caixa    integer,"                                                                                                                         
            +"     fk_cod_bar_produto  integer,"                                                                                                                         
            +"     fk_unidade_caixa    integer,"                                                                                                                         
            +"     operacao            smallint default 0 ,"                                                                                                       
            +"     fator_conversao     numeric(15,3)	 default 0	 not null,"                                                                                        
            +"     constraint pk_produto_codigo_caixa    primary key (_id),"                                                                                              
            +"     constraint unq_produto_un_1 unique (fk_cod_bar_caixa),"                                                                                                
            +"     constraint fk_prod_cod_cx_1  foreign key (fk_produto)     			references produto 						(_id) on update cascade on delete set null,  "
            +"     constraint fk_prod_cod_cx_2  foreign key (fk_cod_bar_caixa)       	references produto_codigo_barra			(_id) on update cascade on delete set null,  "
            +"     constraint fk_prod_cod_cx_3  foreign key (fk_cod_bar_produto) 	  	references produto_codigo_barra 		(_id) on update cascade on delete set null,  "
            +"     constraint fk_prod_cod_cx_4  foreign key (fk_unidade_caixa) 	    references produto_unidade 			(_id) on update cascade on delete set null);",

        "create table regiao ("
          +"   _id integer not null,"
          +"   descricao varchar(50),"
          +"   constraint pk_regiao primary key (_id)"
          +" );",
        
        "	create table cadastro("
          +"  _id							integer not null,"
          +"  log  							integer not null default 0,"
          +"  fk_vendedor 					integer,"
          +"  fk_representante 			integer,"
          +"  fk_tabela_preco 			integer,"
          +"  fk_empresa 					integer,"
          +"  fk_transportadora			integer,"
          +"  fk_regiao        			integer," 
          +"  fk_fatura_prazo 	            integer," 
          +"  chk_contabilidade 			char(1) default 'N'  not null,"
          +"  chk_cliente 					char(1) default 'N'  not null,"
          +"  chk_funcionario 				char(1) default 'N'  not null,"
          +"  chk_fornecedor 				char(1) default 'N'  not null,"
          +"  chk_transportadora 			char(1) default 'N'  not null,"
          +"  chk_empresa 					char(1) default 'N'  not null,"
          +"  chk_vendedor 				    char(1) default 'N'  not null," 		
          +"  chk_ecommerce					char(1) default 'N'  not null,"
          +"  fisica_juridica 				char(1) default 'J'  not null,"
          +"  contribuinte_icms 			smallint,"
          +"  regime_apuracao_icms 		smallint,"
          +"  cnpj_cpf 						varchar(18),"
          +"  inscricao_rg 				varchar(20),"
          +"  inscricao_municipal 		    varchar(15),"
          +"  inscricao_suframa 			varchar(15),"
          +"  razao_social 				    varchar(80),"
          +"  fantasia 					varchar(80),"
          +"  e_mail 						varchar(50),"
          +"  e_mail_alternativo 			varchar(50),"
          +"  observacao 					varchar(300),"
          +"  status 						smallint,"
          +"          status_aprovacao           smallint,"   
          +"          data_hora_aprovacao        timestamp,"
          +"          observacao_aprovacao       varchar(300),"
          +"          fk_usuario_aprovacao       integer,"
          +"          fk_usuario                 integer,"
          +"  tipo_vendedor 				smallint,"
          +"  tipo_cobranca 				smallint,"
          +"  frete_por_conta 			    smallint,"
          +"  limite_venda_valor 			numeric(15,2) default 0 not null,"
          +"  limite_desconto_percentual 	numeric(15,5) default 0 not null,"
          +"  pedido_desconto 				numeric(15,4) default 0 not null,"
          +"  site 						varchar(150),"
          +"  data_cadastro 				timestamp not null,"
          +"  codigo_integracao varchar(80) default null,"
          + " desconto_flex_maximo  numeric(15,5) default 0,"    
          +" constraint pk_cadastro primary key (_id),"
          +"	constraint fk_cadastro_4   foreign key (fk_tabela_preco)  references tabela_preco (_id) on update cascade on delete set null,"
          +"	constraint fk_cadastro_5   foreign key (fk_regiao)        references regiao       (_id) on update cascade,"
          + " constraint fk_cadastro_6   foreign key (fk_fatura_prazo)  references fatura_prazo (_id) on update cascade on delete set null"
          +");", 
                  
        "			CREATE TRIGGER cadastro_ai"
          +"			after insert on cadastro"
          +"			for each row when (new.log = 1)"
          +"			begin"
          +"			insert into change"
          +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
          +"			       values"
          +"			            (null, 'cadastro','_id',new._id,'I', null);"
          +"			end;",
        
        "			CREATE TRIGGER cadastro_au"
          +"			after update on cadastro"
          +"			for each row when (new.log = 1)"
          +"			begin  "
          +"			insert into change"
          +"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
          +"			       values"
          +"			            (null, 'cadastro','_id',new._id,'U', null);"
          +"			end;",
        
        "			CREATE TRIGGER cadastro_ad"
          +"			after delete on cadastro"
          +"			for each row when (old.log = 1)"
          +"			begin"
          +"			   insert into change"
          +"			        	  (_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
          +"			         values"
          +"			              (null, 'cadastro','_id',old._id,'D', null);"
          +"			end;",
                  
        "create table cadastro_endereco("
          +"  _id integer not null,"
          +"  log integer not null default 0,"
          +"  fk_cadastro integer,"
          +"  descricao varchar(80),"
          +"  tipo_endereco smallint,"
          +"  cep varchar(8),"
          +"  tipo varchar(25),"
          +"  logradouro varchar(70),"
          +"  numero integer,"
          +"  complemento varchar(30),"
          +"  bairro varchar(50),"
          +"  cidade varchar(50),"
          +"  uf varchar(2),"
          +"  pais varchar(25),"
          +"  fone varchar(15),"
          +"  fax varchar(15),"
          +"  celular varchar(15),"
          +"  taxa_entrega numeric(15,3) default 0 not null,"
          +"  ramal smallint,"
          +"  contato varchar(30),"
          +"  observacao varchar(300),"
          +"  fone_outro varchar(15),"
          +"  contato_email varchar(100),"
          +"  nextel varchar(20),"
          +"  celular_operadora integer,"
          +"  fone_outro_operadora integer,"
          +"  codigo_integracao varchar(80) default null,"
          +"  fk_uf_municipio_ibge integer,"
          +"  fk_paises integer,"
          +"  whatsapp varchar(15),"
          +"  constraint pk_cadastro_endereco primary key (_id),"
          +"  constraint fk_cadastro_endereco_1 foreign key (fk_cadastro) references cadastro (_id) on update cascade on delete cascade"
          +");",
                  
        "		CREATE TRIGGER cadastro_endereco_ai"
          +"		after insert on cadastro_endereco"
          +"		for each row when (new.log = 1)"
          +"		begin"
          +"		insert into change"
          +"		       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"		       values"
          +"		            (null, 'cadastro_endereco','_id',new._id,'I', new.fk_cadastro);"
          +"		end;",
        
        "		CREATE TRIGGER cadastro_endereco_au"
          +"		after update on cadastro_endereco"
          +"		for each row when (new.log = 1)"
          +"		begin  "
          +"		insert into change"
          +"		   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"		       values"
          +"		            (null, 'cadastro_endereco','_id',new._id,'U', new.fk_cadastro);"
          +"		end;",
        
        "		CREATE TRIGGER cadastro_endereco_ad"
          +"		after delete on cadastro_endereco"
          +"		for each row when (old.log = 1)"
          +"		begin"
          +"		   insert into change"
          +"		        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"		         values"
          +"		            (null, 'cadastro_endereco','_id',old._id,'D', old.fk_cadastro);"
          +"		end;",
                  
        "create table mesa("
          +"  _id integer not null,"
          +"  nro_mesa integer,"
          +"  fk_empresa integer,"
          +"  constraint pk_mesa primary key (_id),"
          +"  constraint fk_mesa_1 foreign key (fk_empresa) references cadastro (_id) on update cascade on delete cascade"
          +");",
        
        "create table tipo_pedido"
          +"( "
          +"  _id integer not null,"
          +"  tipo integer,"
          +"  descricao varchar(50),"
          +"  observacao_pedido_tablet varchar(300),"  
          +"  gera_estoque char(1) default 'N'  not null,"
          +"  constraint pk_tipo_pedido primary key (_id)"
          +");",
		  
        "create table fatura_prazo"
          +"		("
          +"		 _id            integer not null,"
          +"		 descricao      varchar(30),"
          +"		 tipo           integer,"
          +"		 status         smallint,"
          +"      tipo_conta     smallint,"
          +"      valor_minimo   numeric(15,5)   default 0   not null," 
          +"		 constraint pk_fatura_prazo primary key (_id)"
          +"		);", 
		   
        "create table pedido_item_agrupamento"
          +"		("
          +"		 _id integer not null," 
          +"      log integer not null default 0,"
          +"      tipo smallint not null default 0,"
          +"      codigo_integracao varchar(80) default null,"
          +"		 valor_total numeric(15,2) default 0 not null,"
          +"		 constraint pk_pedido_item_agrupamento primary key (_id)"
          +"		);",
        
        "			CREATE TRIGGER pedido_item_agrupamento_ai"
          +"			after insert on pedido_item_agrupamento"
          +"			for each row when (new.log = 1)"
          +"			begin"
          +"			insert into change"
          +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			       values"
          +"			            (null, 'pedido_item_agrupamento','_id',new._id,'I', null);"
          +"			end;",
        
        "			CREATE TRIGGER pedido_item_agrupamento_au"
          +"			after update on pedido_item_agrupamento"
          +"			for each row when (new.log = 1)"
          +"			begin  "
          +"			insert into change"
          +"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			       values"
          +"			            (null, 'pedido_item_agrupamento','_id',new._id,'U', null);"
          +"			end;",
        
        "			CREATE TRIGGER pedido_item_agrupamento_ad"
          +"			after delete on pedido_item_agrupamento"
          +"			for each row when (old.log = 1)"
          +"			begin"
          +"			   insert into change"
          +"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			         values"
          +"			            (null, 'pedido_item_agrupamento','_id',old._id,'D', null);"
          +"			end;",
        
        "		create table sys_controle_entrega_tipo"
          +"		("
          +"		  _id integer not null,"
          +"		  descricao varchar(80),"
          +"		  tipo smallint default 0,"
          +"		  constraint pk_sys_controle_entrega_tipo primary key (_id)"
          +"		);",
		
		"create table pedido("
		  +"  _id 				 				integer not null,"
		  +"  log 				 				integer not null default 0,"
		  +"  fk_empresa 		 			    integer ,"
		  +"  fk_tipo_pedido 	 			    integer ,"
		  +"  fk_cadastro 	 			        integer ,"	
		  +"  fk_vendedor 	 			        integer ,"
		  +"  fk_vendedor_externo			    integer ,"
		  +"  fk_transportadora      		    integer ,"
		  +"  fk_usuario_ped 	 			    integer ,"
		  +"  fk_ultimo_usuario_edicao        integer ,"
		  +"  fk_cadastro_endereco 			    integer ,"
		  +"  fk_fatura_prazo 	 			    integer ,"
          +"  fk_mesa         				    integer ,"
          +"  fk_tabela_preco                integer ,"
          +"  nro_ficha 	 			        varchar(12),"
		  +"  nro_pedido 	 			        varchar(20) not null,"
		  +"  seu_nro_pedido 	 			        varchar(20),"
		  +"  contato                        varchar(100),"
		  +"  processo_atual                 integer default 0 not null ,"
		  +"  processo_status                integer default 1 not null,"
		  +"  origem 			 				    smallint,"
		  +"  status 			 			    smallint,"
		  +"  situacao     	                smallint,"
		  +"  frete_por_conta 			        smallint,"
		  +"  finalidade_nfe 			        smallint,"
          +"  pedido_baixa_tipo             smallint,"
          +"	 baixa_mobile    				    char(1) default 'N' not null,"
		  +"  observacao 	 			        varchar(500),"
		  +"  pedido_nro_vias integer ,"
		  +"  data_emissao 	 			        date,"
		  +"  data_previsao 	 			    date,"
		  +"  data_saida_entrada 			    date,"
		  +"  data_cancelamento 			    datetime,"
          +"  fk_usuario_ped_cancelamento    integer,"
          +"  motivo_cancelamento           varchar(300), "
		  +" "
		  +"  total_produto 	 		        numeric(15,2) default 0 not null,"
		  +"  total_desconto 	 		        numeric(15,2) default 0 not null,"
		  +"  total_acrescimo 	 		    numeric(15,2) default 0 not null,"
		  +"  total_pedido 	 			    numeric(15,2) default 0 not null,"
		  +"  total_ipi 		 			    numeric(15,2) default 0 not null,"
		  +"  total_subs_trib_base 		    numeric(15,2) default 0 not null,"
		  +"  total_subs_trib_valor 		    numeric(15,2) default 0 not null,"
		  +"  total_comissao 	 			    numeric(15,2) default 0 not null,"
		  +"  total_frete 		 			    numeric(15,2) default 0 not null,"
		  +"  dispesas_diversas 			    numeric(15,2) default 0 not null,"
		  +"  total_icms 		 			    numeric(15,2) default 0 not null,"
		  +"  total_seguro 		 			    numeric(15,2) default 0 not null,"
		  +"  total_fcp_base 		 		    numeric(15,2) default 0 not null,"
		  +"  total_fcp_valor 	 			    numeric(15,2) default 0 not null,"
		  +"  total_fcp_st_base 	 		    numeric(15,2) default 0 not null,"
		  +"  total_fcp_st_valor 			    numeric(15,2) default 0 not null,"
		  +"  total_rtc_base 	          	    numeric(15,2) default 0 not null,"
		  +"  total_cbs     	        		    numeric(15,2) default 0 not null,"
		  +"  total_ibs_uf 	        		    numeric(15,2) default 0 not null,"
		  +"  total_ibs_mun       	            numeric(15,2) default 0 not null,"
		  +"  total_isel 	        		    numeric(15,2) default 0 not null,"
		  
		  +"  gourmet_tipo 	                    smallint,"
          +"  cover_valor_unit   numeric(15,5) default 0 not null,"
          +"	 cover_quant        numeric(15,2) default 0 not null,"
          +"	 cover_valor_total  numeric(15,2) default 0 not null,"
          +"	 servico_taxa_percentual    numeric(15,5) default 0 not null," 
          +"  servico_taxa_valor         numeric(15,2) default 0 not null," 
          +"  entrega_taxa_valor         numeric(15,2) default 0 not null,"         
		  +"  pessoas_na_mesa 	 			    integer,"
		  +"  nro_ficha_comanda 			    varchar(18),"
               
		  +"  codigo_integracao varchar(80) default null,"
                   
		  +"  total_flex  numeric(15,2) default 0	 not null,"
		  +"  prioridade_entrega  smallint," 
     
		  +"  quantidade_volume   integer," 
		  +"  especie             varchar(15),"
		  +"  total_peso_bruto    numeric(15,3) default 0 not null,"  
		  +"  total_peso_liquido  numeric(15,5) default 0 not null," 
		  +"  link_acompanhamento varchar(100),"
          +"  fk_sys_controle_entrega_tipo	   integer ," 
          +"  entrega_status smallint,"
          +"  controle_itens integer default -1 not null," 	  
		  +" "
		  +"  constraint pk_pedido primary key (_id),"
		  +"  constraint fk_pedido_1 foreign key (fk_empresa) references cadastro (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_2 foreign key (fk_tipo_pedido) references tipo_pedido (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_3 foreign key (fk_cadastro) references cadastro (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_4 foreign key (fk_vendedor) references cadastro (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_5 foreign key (fk_vendedor_externo) references cadastro (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_6 foreign key (fk_usuario_ped) references sys_usuario (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_7 foreign key (fk_cadastro_endereco) references cadastro_endereco (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_8 foreign key (fk_fatura_prazo) references fatura_prazo (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_9 foreign key (fk_mesa) references mesa (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_10 foreign key (fk_tabela_preco) references tabela_preco (_id) on update cascade on delete set null,"
		  +"  constraint fk_pedido_11 foreign key (fk_transportadora) references cadastro (_id) on update cascade on delete set null"
		  + "  constraint fk_pedido_12 foreign key (fk_sys_controle_entrega_tipo) references sys_controle_entrega_tipo (_id) on update cascade on delete set null"
		  +");",
        
        "			CREATE TRIGGER pedido_ai"
          +"			after insert on pedido"
          +"			for each row when (new.log = 1)"
          +"			begin"
          +"			insert into change"
          +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			       values"
          +"			            (null, 'pedido','_id',new._id,'I', null);"
          +"			end;",
        
        "			CREATE TRIGGER pedido_au"
          +"			after update on pedido"
          +"			for each row when (new.log = 1)"
          +"			begin  "
          +"			insert into change"
          +"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			       values"
          +"			            (null, 'pedido','_id',new._id,'U', null);"
          +"			end;",
        
        "			CREATE TRIGGER pedido_ad"
          +"			after delete on pedido"
          +"			for each row when (old.log = 1)"
          +"			begin"
          +"			   insert into change"
          +"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			         values"
          +"			            (null, 'pedido','_id',old._id,'D', null);"
          +"			end;", 
                  
        "create table produto_conversao("
          +"   _id integer not null,"
          +"   fk_produto integer,"
          +"   fk_produto_unidade integer,"
          +"   operacao smallint,"
          +"   fator smallint numeric(15,5) default 0 not null,"
          +"   fator_conversao numeric(15,5) default 0 not null,"
          + "  uuid varchar(80),"
          +"constraint pk_produto_conversao primary key (_id),"
          +"constraint fk_produto_conversao_1 foreign key (fk_produto) references produto (_id) on update cascade on delete cascade,"
          +"constraint fk_produto_conversao_2 foreign key (fk_produto_unidade) references produto_unidade (_id) on update cascade on delete cascade"
          +");",
        
        "create table pedido_promocao ("  
          +"															"
          +"															_id integer,"  
          +"															descricao varchar(80),"  
          +"															data_cadastro date,"	
          +"															fk_empresa integer,"
          +"															fk_usuario integer,"
          +"															status smallint default 0,"
          +"															data_inicial date,"
          +"															data_final   date,"
          +"															foto_low varchar(100),"
          +"															foto varchar(100),"
          +"															foto_extensao  varchar(5),"  
          +"            constraint pk_pedido_promocao primary key (_id),						"
          +"	                                                                               constraint fk_pedido_promocao_1 foreign key (fk_empresa) references cadastro (_id) on update cascade on delete cascade,\t\t\t"    
          +"                                                                                   constraint fk_pedido_promocao_2 foreign key (fk_usuario) references sys_usuario (_id) on update cascade on delete cascade);"
          +"															"
          +"  ",
                  
        "create table pedido_desconto(" 
          +" "
          +" "
          +" _id integer not null,"
          +"                         tipo smallint default 0,"
          +"                      fk_empresa integer,"
          +"                           fk_pedido_promocao integer,"
          +"			       fk_tabela_preco_variedade integer,"  
          +"	       fk_tabela_origem_variedade integer,"
          +"           fk_tabela_orgm_xvalor integer,"  
          +"	           fk_tabela_dstn_xvalor integer,"  
          +"	           fk_tabela_preco_desconto integer,"
          +"             quantidade_variedade integer default 0,"
          +"       data_inicio date,"
          +"                             data_final date,"
          +"                              levex_quant_leve integer default 0,"
          +"           levex_quant_pague integer default 0,"
          +"          acimax_quantidade integer default 0,"
          +"          acimax_desconto numeric(15,5) default 0,"
          +"      trtb_fk_tabela_origem integer,"
          +"                trtb_fk_tabela_destino integer,"
          +"               trtb_quantidade numeric(15,5) default 0,"
          +"      fk_produto integer,"
          +"                           status smallint default 0,"
          +"                    ecommerce_desconto numeric(15,5) default 0,"
          +"   produto_desconto numeric(15,5) default 0,"
          +"     valor_xvalor numeric(15,5) default 0,"
          +"         hora_inicial time,"
          +"                            hora_final time,"
          +"                              utiliza_semanal char(1) default 'N',"
          +"          chk_domingo char(1) default 'N',"
          +"              chk_segunda char(1) default 'N',"
          +"              chk_terca char(1) default 'N',"
          +"                chk_quarta char(1) default 'N',"
          +"               chk_quinta char(1) default 'N',"
          +"               chk_sexta char(1) default 'N',"
          +"                chk_sabado char(1) default 'N',"
          +"               multi_quantidade numeric(15,5) default 0,"
          +"     multi_desconto_variavel numeric(15,5) default 0,"
          + "  uuid varchar(80),"
          
          +" "
          +"constraint pk_pedido_desconto primary key (_id),"
          +" "
          +"constraint fk_pedido_desconto_1 foreign key (fk_empresa) references cadastro (_id) on update cascade,                "
          
          +"	      constraint fk_pedido_desconto_4 foreign key (trtb_fk_tabela_origem) references tabela_preco (_id) on update cascade, "
          +"	      constraint fk_pedido_desconto_5 foreign key (trtb_fk_tabela_destino) references tabela_preco (_id) on update cascade,"
     +"	      constraint fk_pedido_desconto_6 foreign key (fk_produto) references produto (_id) on update cascade,                "
          +" "    
          
          +" "
          +"constraint fk_pedido_desconto_8 foreign key (fk_pedido_promocao) references pedido_promocao (_id) on update cascade on delete cascade,"
           
          +"         "
          +"constraint fk_pedido_desconto_9 foreign key (fk_tabela_preco_variedade) references tabela_preco (_id) on update cascade,"
          
          +" "
          +"constraint fk_pedido_desconto_10 foreign key (fk_tabela_origem_variedade) references tabela_preco (_id) on update cascade,"   
          
          +" "
          +"constraint fk_pedido_desconto_11 foreign key (fk_tabela_orgm_xvalor) references tabela_preco (_id) on update cascade,"
          
          +" "
          +"constraint fk_pedido_desconto_12 foreign key (fk_tabela_dstn_xvalor) references tabela_preco (_id) on update cascade,"
         
          +" "
          +"constraint fk_pedido_desconto_13 foreign key (fk_tabela_preco_desconto) references tabela_preco (_id) on update cascade"
          +");", 
        
        "create table pedido_item (" 
		+"  _id								integer not null," 
		+"  log 							integer not null default 0," 
		+"  fk_pedido 						integer not null," 
		+"  fk_produto 						integer not null," 
		+"  fk_codigo_barra					integer," 
		+"  fk_vendedor 					    integer," 
		+"  fk_tabela_preco 				integer," 
		+"  fk_pedido_item_agrupamento 	    integer," 
		+"   fk_pedido_item_agrupamento_uuid 	varchar(80) default null," 
		+"  sequencia 						integer," 
		+"  impresso 						integer default 0 not null," 
		+"          observacao                         varchar(300)," 
		+"  data_hora datetime," 
		+"  valor_unitario 					numeric(15,5) default 0 not null," 
		+"  quantidade 						numeric(15,3) default 0 not null," 
		+"  valor_desconto 					numeric(15,2) default 0 not null," 
		+"  valor_acrescimo 				    numeric(15,2) default 0 not null," 
		+"  valor_ipi 						numeric(15,2) default 0 not null," 
		+"  percentual_ipi 					numeric(15,2) default 0 not null," 
		+"  iva_percentual 					numeric(15,2) default 0 not null," 
		+"  subs_trib_base 					numeric(15,2) default 0 not null," 
		+"  subs_trib_valor 				    numeric(15,2) default 0 not null," 
		+"  valor_comissao 					numeric(15,2) default 0 not null," 
		+"  percentual_comissao 			    numeric(15,2) default 0 not null," 
		+"          percentual_icms				    numeric(15,2) default 0 not null," 
		+"  valor_icms 						numeric(15,2) default 0 not null," 
		+"          frete_valor 					    numeric(15,2) default 0 not null," 
		+"          seguro_valor 					    numeric(15,2) default 0 not null," 
		+"          fcp_base 						    numeric(15,2) default 0 not null," 
		+"          fcp_aliquota 					    numeric(15,2) default 0 not null," 
		+"          fcp_valor 						    numeric(15,2) default 0 not null," 
		+"          fcp_st_base 					    numeric(15,2) default 0 not null," 
		+"          fcp_st_aliquota 				    numeric(15,2) default 0 not null," 
		+"          fcp_st_valor 					    numeric(15,2) default 0 not null," 
		+"          rtc_base 	                    	numeric(15,2) default 0 not null," 
		+"          cbs_valor 	                        numeric(15,2) default 0 not null," 
		+"          ibs_uf_valor 					    numeric(15,2) default 0 not null," 
		+"          ibs_mun_valor 					    numeric(15,2) default 0 not null," 
		+"          isel_valor 					    numeric(15,2) default 0 not null,"

		+"  codigo_integracao varchar(80) default null," 
		+"  tipo_desconto smallint default 0," 
		+"          valor_flex  				        numeric(15,2) default 0	 not null," 
		                                     
		+"          desc_auto_tipo 				        smallint default 0," 
		+"          fk_desc_auto 					    integer," 
		 
		+"          quantidade_conf_entrega 		    numeric(15,3) default 0 not null," 

		+"  constraint pk_pedido_item primary key (_id)," 
		+"  constraint fk_pedido_item_1 foreign key (fk_pedido) references pedido (_id) on update cascade on delete cascade," 
		+"  constraint fk_pedido_item_2 foreign key (fk_produto) references produto (_id) on update cascade on delete set null," 
		+"  constraint fk_pedido_item_3 foreign key (fk_codigo_barra) references produto_codigo_barra (_id) on update cascade on delete set null," 
		+"  constraint fk_pedido_item_4 foreign key (fk_tabela_preco) references tabela_preco (_id) on update cascade on delete set null," 
		+"  constraint fk_pedido_item_5 foreign key (fk_pedido_item_agrupamento) references pedido_item_agrupamento (_id) on update cascade on delete set null," 
		+"  constraint fk_pedido_item_6 foreign key (fk_vendedor) references cadastro (_id) on update cascade on delete set null,"
		+"          constraint fk_pedido_item_7 foreign key (fk_desc_auto) references pedido_desconto (_id) on update cascade on delete set null" 
        +");",
                                
        "			CREATE TRIGGER pedido_item_ai"
          +"			after insert on pedido_item"
          +"			for each row when (new.log = 1)"
          +"			begin"
          +"			insert into change"
          +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
          +"			       values"
          +"			            (null, 'pedido_item','_id',new._id,'I', new.fk_pedido);"
          +"			end;",
            
        "			CREATE TRIGGER pedido_item_au"
          +"			after update on pedido_item"
          +"			for each row when (new.log = 1)"
          +"			begin  "
          +"			insert into change"
          +"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
          +"			       values"
          +"			            (null, 'pedido_item','_id',new._id,'U', new.fk_pedido);"
          +"			end;",
        
        "			CREATE TRIGGER pedido_item_ad"
          +"			after delete on pedido_item"
          +"			for each row when (old.log = 1)"
          +"			begin"
          +"			  insert into change"
          +"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
          +"			         values"
          +"			            (null, 'pedido_item','_id',old._id,'D', old.fk_pedido);"
          +"			end;",

        "create table pedido_item_guarnicao"
          +"		("
          +"		 _id integer not null," 
          +"      log integer not null default 0,"
          +"      codigo_integracao varchar(80) default null,"
          +"      fk_pedido_item integer,"
          +"      opcao integer default null,"
          +"      fk_produto_guarnicao integer,"
          +"      tipo smallint,"
          +"		 valor numeric(15,2) default 0 not null,"
          +"		 constraint pk_pedido_item_guarnicao primary key (_id),"
          +"      constraint fk_pedido_item_guarnicao_1 foreign key (fk_pedido_item) references pedido_item (_id) on update cascade on delete cascade,"
          +"      constraint fk_pedido_item_guarnicao_2 foreign key (fk_produto_guarnicao) references produto (_id) on update cascade on delete set null"
          +"		);",

        "			CREATE TRIGGER pedido_item_guarnicao_ai"
          +"			after insert on pedido_item_guarnicao"
          +"			for each row when (new.log = 1)"
          +"			begin"
          +"			insert into change"
          +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			       values"
          +"			            (null, 'pedido_item_guarnicao','_id',new._id,'I', new.fk_pedido_item);"
          +"			end;",
            
        "			CREATE TRIGGER pedido_item_guarnicao_au"
          +"			after update on pedido_item_guarnicao"
          +"			for each row when (new.log = 1)"
          +"			begin  "
          +"			insert into change"
          +"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			       values"
          +"			            (null, 'pedido_item_guarnicao','_id',new._id,'U', new.fk_pedido_item);"
          +"			end;",
        
        "			CREATE TRIGGER pedido_item_guarnicao_ad"
          +"			after delete on pedido_item_guarnicao"
          +"			for each row when (old.log = 1)"
          +"			begin"
          +"			   insert into change"
          +"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
          +"			         values"
          +"			            (null, 'pedido_item_guarnicao','_id',old._id,'D', old.fk_pedido_item);"
          +"			end;",

        "create table configuracao_mobile("
          +"_id                        integer not null,"
          +"fk_tabela_preco            integer,"
          +"fk_tipo_pedido_venda       integer,"
          +"fk_empresa                 integer,"
          +"fk_cliente                 integer,"
          +"fk_vendedor                integer,"
          +"fk_vendedor_externo        integer,"
          +"fk_mini_impressora_layout  integer,"
          +"descricao                  varchar(80),"
          +"status                     smallint default 0 not null,"
          +" multi_empresa              char(1) default 'S' not null,"
          +"controla_usuario           varchar(1),"
          +"reautenticar_usuario char(1) default 'N'  not null,"
          +"receber_imagens  varchar(1),"
          +"venda_digita_quantidade  varchar(1),"
          +"venda_digita_valor varchar(1),"
          +"vendedor_modulo_utiliza        char(1) default 'N' not null,"
          +"token  varchar(12),"
          +"configuracao_tipo smallint default 0 not null,"
          +" tipo       smallint default 0,"
          +" utiliza_autenticacao_local  char(1) default 'N' not null,"
          +" autenticacao_local_usuario  varchar(100),"
          +" autenticacao_local_senha  varchar(100),"
          +" venda_modelo_digitacao      smallint default 0 not null,"
          +"cpf_cnpj_nulo        char(1) default 'N' not null,"
          +"valida_vendedor        char(1) default 'N' not null,"
          +"avisa_item_repetido_venda char(1) default 'N' not null,"
          +" imprime_doc_auxiliar char(1) default 'N',"
          +" conferencia_digita_quantidade char(1) default 'N' not null,"
          +"funcionario_vendedor  varchar(1),"
          +"notificacao_sem_rede    varchar(1),"
          +"bloquear_dados_padrao    varchar(1),"
          +"casas_decimais   integer,"
          +"casas_decimais_quantidade  integer,"
          +"balanco_ajuste_auto char(1) default 'N'  not null,"
          +" origem_dados            smallint,"
          +"calculo_estoque_venda   smallint,"
          +"usuario_vendedor    smallint,"
          +"desconto                 smallint,"
          +"vendedor_visualiza_cliente smallint default 0 ,"
          +"vendedor_visualiza_venda smallint default 0,"
          +"produto_codigo_tipo smallint,"
          +"tipo_venda_desconto smallint default 0,"
          +"agrupamento_produto char(1) default 'N',"
          +"preco_custo_venda smallint,"
          +"utiliza_codigo_caixa        char(1) default 'N' not null,"
          +"pedido_baixa_utiliza char(1) default 'N' not null,"
          +" utiliza_cb_formatado \tchar(1) default 'N'  not null,"
          +" cb_valor_ini        \tinteger,"
          +" cb_valor_fim        \tinteger,"
          +" cb_peso_ini         \tinteger,"
          +" cb_peso_fim   \t\t\tinteger,"
          +" cb_codigoprod_ini\t\tinteger,"
          +" controla_processo_venda smallint default 0,"
          +"  trava_valor_minimo_venda  integer not null default 0,"
          +" trava_qtde_minima_venda   integer not null default 0,"
          +" trava_qtde_maxima_venda   integer not null default 0,"
          +" permite_meia_caixa        integer not null default 0,"
          +" utiliza_aprovacao_cliente integer not null default 0,"
          +" cb_codigoprod_fim \t\tinteger,"
          +"utiliza_vendedor_externo char(1) default 'N' not null,"
          +"pedido_baixa_tipo smallint,"
          +"pedido_baixa_automatica smallint not null default 0,"
          +"controle_troca_operador char(1) default 'N' not null,"
          +"controle_caixa char(1) default 'N' not null,"
          +"tipo_lista_padrao smallint not null default 0,"
          +"ordem_lista smallint not null default 0,"
          +" utiliza_sistema_flex char(1) default 'N',"
          +" fk_tabela_preco_flex integer,"
          +" limite_desconto_flex smallint default 0,"
          +" tipo_desconto_flex smallint default 0,"
          +" permite_desconto_normal_flex char(1) default 'N',"
          +"valida_vendedor_externo        char(1) default 'N' not null,"
          +" lancar_itens_kit smallint default 0,"
          +" constraint pk_configuracao_mobile primary key (_id),"
          +"constraint fk_configuracao_mobile_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade,"
          +"constraint fk_configuracao_mobile_2 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade,"
          +"constraint fk_configuracao_mobile_3 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade,"
          +"constraint fk_configuracao_mobile_4 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade,"
          +"constraint fk_configuracao_mobile_5 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade,"
          +"constraint fk_configuracao_mobile_6 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade,"
          +"constraint fk_configuracao_mobile_7 foreign key(fk_tabela_preco_flex) references tabela_preco(_id) on delete set null on update cascade,"
          +"constraint fk_configuracao_mobile_8 foreign key(fk_mini_impressora_layout) references layout(_id) on delete set null on update cascade"
          +");",
        
        "			create table parametros("
          +" 				_id                         integer         not null,"
          +" 				servidor_ip                 varchar(100)    not null default  '127.0.0.1',"
          +" 				servidor_iplocal            varchar(100)    not null default  '127.0.0.1',"
          +" 				servidor_porta              integer         not null default  8080,"
          +" 				servidor_portalocal         integer         not null default  8080,"
          +"				servidor_user				varchar(100),"
          +"  		   servidor_password	 		varchar(100),"
          +" 				servidor_preferencial  	    integer			   not null default  0,"
          +" 				servidor_id_cliente 	    integer,"
          +"														"
          +" 				fk_tabela_preco		        integer,"
          +" 			 	fk_usuario				    integer,"
          +"														"
          +" 				fk_tipo_pedido_venda        integer,"      
          +" 			 	fk_empresa				    integer,"
          +"														"
          +" 				fk_cliente				    integer,"
          +"				fk_vendedor				    integer,"
          +"							    		fk_vendedor_externo		    integer,"
          +"														"
          +" 				fk_configuracao_mobile		integer,"
          +"							    		fk_mini_impressora_layout   integer,"
          +"														"
                  
          +"              tipo_taxa_entrega           smallint,"   
                  
          +"            vendedor_modulo_utiliza                char(1) default 'N'            not null,"
          +"            tipo                     smallint default 0,"                 
          +"            utiliza_autenticacao_local         char(1) default 'N'            not null,"
          +"            autenticacao_local_usuario    varchar(100),"
          +"            autenticacao_local_senha      varchar(100),"        
          +"            controla_processo_venda                smallint default 0,"

          +"            utiliza_cb_formatado char(1) default 'N'               not null,"        
          +"			trava_valor_minimo_venda               integer   not null default 0,"
          +"            trava_qtde_minima_venda                integer   not null default 0,"
          +"            trava_qtde_maxima_venda                integer   not null default 0,"
          +"            permite_meia_caixa                          integer   not null default 0,"     
          +"			utiliza_aprovacao_cliente              integer   not null default 0,"   
          +"			cpf_cnpj_nulo                          char(1) default 'N'            not null,"
          +"            valida_vendedor                        char(1) default 'N'            not null,"
          +"            avisa_item_repetido_venda              char(1) default 'N'            not null,"        
          +"            imprime_doc_auxiliar              char(1) default 'N',"
          +"            utiliza_vendedor_externo          char(1) default 'N'            not null,"
          +"			cb_valor_ini                                   integer,"
          +"            cb_valor_fim                \t          integer,"
          +"            cb_peso_ini                 \t          integer,"
          +"            venda_modelo_digitacao          smallint default 0             not null,"
          +"            cb_peso_fim   \t\t          integer,"
          +"            cb_codigoprod_ini\t\t      integer,"
          +"            cb_codigoprod_fim \t\t      integer,"
          +"														"
          +" 				controla_usuario				        smallint not null default 0,"
          +"            multi_empresa         		    char(1) default 'N'            not null ,"
          +"            reautenticar_usuario                    char(1) default 'N'            not null,"		
          +" 			envio_sincrono			                char(1) default 'N'            not null ,"
          +" 			receber_imagens		                    char(1) default 'N'            not null ,"
          +" 			venda_digita_quantidade		            char(1) default 'N'            not null ,"
          +" 			venda_digita_valor		                char(1) default 'N'            not null ,"
          +" 			conferencia_digita_quantidade		    char(1) default 'N'            not null ,"
          +" 			funcionario_vendedor		            char(1) default 'N'            not null ,"
          +" 			notificacao_sem_rede  		            char(1) default 'N'            not null ,"
          +" 			bloquear_dados_padrao  		            char(1) default 'N'            not null ,"
          +" 			vendedor_visualiza_cliente             smallint default 0 ,"
          +" 			vendedor_visualiza_venda               smallint default 0 ,"
          +" 			pedido_baixa_utiliza                    char(1) default 'N'            not null ,"            
          +"            usa_config_servidor                     char(1) default 'N'            not null ,"            
          +"            controle_troca_operador                 char(1) default 'N'            not null ,"            
          +"            controle_caixa                          char(1) default 'N'            not null ,"            
          +"            balanco_ajuste_auto char(1) default 'N'  not null," 
          +"            mostrar_imagem_cardapio char(1) default 'S' not null,"
          	
          +" 			    tipo_venda_desconto smallint default 0,"                             	 
          +" 			    agrupamento_produto char(1) default 'N',  "        
          	
          +" 				casas_decimais					        integer,"
          +" 			    casas_decimais_quantidade               integer,"
                  
          +" 				pedido_baixa_nro_caixa					integer,"
          +" 				produto_digitacao_tipo					integer,"
          +" 				produto_codigo_tipo						integer,"
          +" 				calculo_estoque_venda					integer,"
          +" 				origem_dados         					integer,"
          
          +" 				orientacao								integer,"

          +" 				build 									integer, "
          +" usuario_vendedor     smallint,"  
          +"            valida_vendedor_externo                char(1) default 'N'            not null,"
          +"            impressora_bluetooth_tipo       integer  default 0  not null,"
          +"            utiliza_impressora_bluetooth         char(1) default 'N'            not null,"
          +"            impressora_bluetooth_nome    varchar(100),"        
          +"            fk_layout_futura_mobile   integer ," 
          +"            fk_layout_lista_escolar   integer ," 
          +"            fk_layout_movimentacao_caixa_mobile   integer ," 
          +"               utiliza_codigo_caixa                    char(1) default 'N'            not null,"
          +" 				tema                 					integer			   not null default  0,"        
          +"             tipo_leitor_codigo_barras               integer        not null default 0,"        
          +" 				desconto              					integer			   not null default  "+ParametrosTipos.DescontoTipo.NAO.ordinal()+","          
          +"              preco_custo_venda                       smallint,"
          +"            pedido_baixa_tipo              smallint,"
          +"            pedido_baixa_automatica              smallint not null default 0,"
          +"            tipo_lista_padrao              smallint not null default 0,"
          +"            ordem_lista                 smallint not null default 0,"
          +"            atualizacao_endereco_esp integer not null default   0,"
          +" utiliza_sistema_flex char(1) default 'N', " 
          +" fk_tabela_preco_flex integer, " 
          +" limite_desconto_flex smallint default 0," 
          +" tipo_desconto_flex smallint default 0," 
          +" permite_desconto_normal_flex char(1) default 'N'," 
          +" lancar_itens_kit smallint default 0,"
          +" 				constraint pk_parametros primary key(_id),"
          
          +" 				constraint fk_parametros_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade,"          
          +" 				constraint fk_parametros_2 foreign key(fk_usuario) references sys_usuario(_id) on delete set null on update cascade,"
          
          + " 			constraint fk_parametros_3 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade,"
          + " 			constraint fk_parametros_4 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade,"
          + " 			constraint fk_parametros_5 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade,"
          + " 			constraint fk_parametros_6 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade,"    
          + " 			constraint fk_parametros_7 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade,"          
          + " 			constraint fk_parametros_8 foreign key(fk_configuracao_mobile) references configuracao_mobile(_id) on delete set null on update cascade," 
          +"             constraint fk_parametros_9 foreign key (fk_layout_futura_mobile) references layout (_id) on delete cascade on update cascade,"        
          +"             constraint fk_parametros_10 foreign key (fk_layout_lista_escolar) references layout (_id) on delete cascade on update cascade,"
          +"             constraint fk_parametros_12 foreign key(fk_mini_impressora_layout) references layout(_id) on delete set null on update cascade,"
          +"             constraint fk_parametros_13 foreign key(fk_layout_movimentacao_caixa_mobile) references layout(_id) on delete set null on update cascade"
           
          +" 				);"
          ,
                    
        "create table controle_replicacao ("
          +"  _id integer	 not null	,"
          +"   origem 			 varchar(2)	,"
          +"   origem_imagem   	 varchar(2)	,"
          +"   inc_ultimo  		 integer,"
          +"    tt_table_name 		 varchar(50),"
          +"   tt_id		  		 integer,"
          +"  	 constraint ind_controle_replicacao unique (origem),"
          +"	 constraint ind_controle_replicacao_img unique (origem_imagem),"
          +"  constraint pk_controle_replicacao primary key (_id) "
          +");",
                  
        "create table parametros_gourmet ("
          +"  _id                            integer	 not null	,"
          +"   pizza_valor 		            smallint,"
          +"   taxa_servico_utiliza  	        smallint,"
          +"   taxa_servico_percentual  	    numeric(15,5) default 0 not null,"
          +"   taxa_entrega_utiliza  	        smallint,"
          +"   taxa_entrega_valor       	    numeric(15,2) default 0 not null,"
          +"   taxa_couvert_utiliza  	        smallint,"
          +"   taxa_couvert_percentual  	    numeric(15,2) default 0 not null,"
          +"   tipo_taxa_entrega              smallint default 0," 
          +"  constraint pk_parametros_gourmet primary key (_id) "
          +");",
                  
        " create table produto_kit ( "
          +"    _id             integer not null, "
          +"    log 			integer not null default 0, "
          +"    descricao       varchar(150), "
          +"    fk_produto      integer, "
          +"    valor_unitario  numeric(15,5)	 default 0, "
          +"    constraint pk_produto_kit primary key (_id), "
          +"    constraint fk_produto_kit foreign key (fk_produto) references produto (_id) on update cascade "
          +"); ",
                  
        " create table produto_kit_item  ( "
          +"    _id              integer not null, "
          +"    log 			 integer not null default 0, "
          +"    fk_produto_kit   integer, "
          +"    fk_produto       integer, "
          +"    quantidade       numeric(15,3)   default 0, "
          +"    valor_unitario   numeric(15,5)   default 0   not null, "
          +"    percentual_perda numeric(15,5)   default 0   not null, "
          +"constraint pk_produto_kit_item primary key (_id), "
          +"constraint fk_produto_kit_item_1  foreign key (fk_produto_kit) references produto_kit (_id) on update cascade on delete cascade, "
          +"constraint fk_produto_kit_item_2  foreign key (fk_produto) references produto (_id) on update cascade "
          +");",
                  
        "create table cadastro_negativacao ( "
          +"   _id                integer not null, "
          +"   fk_cadastro        integer, "
          +"   fk_usuario         integer, "
          +"   operacao           smallint, "
          +"   data_hora          timestamp, "
          +"   observacao_tablet  varchar(300), "
          +"   constraint pk_cadastro_negativacao primary key (_id), "
          +"   constraint fk_cadastro_negativacao_1 foreign key (fk_cadastro) references cadastro    (_id) on delete cascade on update cascade, "
          +"   constraint fk_cadastro_negativacao_2 foreign key (fk_usuario)  references sys_usuario (_id)"
          +");",
                  
        "create table comanda_extraviada ( "
          +"_id         integer not null, "
          +"fk_empresa  integer, "
          +"nro_ficha   varchar(10), "
          +"data_hora   timestamp,"
          +"fk_usuario  integer,"
          +"constraint pk_comanda_extraviada primary key (_id),"
          +"constraint fk_comanda_extraviada_1 foreign key (fk_empresa) references cadastro    (_id) on delete set null on update cascade,"
          +"constraint fk_comanda_extraviada_2 foreign key (fk_usuario) references sys_usuario (_id) on delete set null on update cascade"
          +");",
                  
        "create table comanda ("
          +"_id         integer not null,"
          +"fk_empresa  integer,"
          +"nro_inicial integer,"
          +"nro_final   integer,"
          +"constraint pk_comanda primary key (_id),"
          +"constraint fk_comanda_1 foreign key (fk_empresa) references cadastro (_id) on delete set null on update cascade"
          +");",
        
        "CREATE INDEX IND_PRODUTO_PRECO_1 ON PRODUTO_PRECO (FK_PRODUTO);",  
        "CREATE INDEX IND_CHANGE_1 ON CHANGE (PK_MASTER_VALUE);",                    
        "CREATE INDEX IND_SYS_USUARIO_1 ON SYS_USUARIO (FK_FUNCIONARIO);",
        "CREATE INDEX IND_SYS_USUARIO_MODULO_1 ON SYS_USUARIO_MODULO (FK_USUARIO);",
        "CREATE INDEX IND_SYS_USUARIO_MODULO_2 ON SYS_USUARIO_MODULO (FK_MODULO);", 
        "CREATE INDEX IND_PRODUTO_CODIGO_BARRA_1 ON PRODUTO_CODIGO_BARRA (FK_PRODUTO);", 
        "CREATE INDEX IND_PRODUTO_IMAGEM_1 ON PRODUTO_IMAGEM (FK_PRODUTO);",
        "CREATE INDEX IND_CADASTRO_ENDERECO_1 ON CADASTRO_ENDERECO (FK_CADASTRO);",  
        "CREATE INDEX IND_PRODUTO_INGREDIENTES_ITEM_1 ON PRODUTO_INGREDIENTES_ITEM (FK_PRODUTO);",    
        "CREATE INDEX IND_PRODUTO_GUARNICOES_ITEM_1 ON PRODUTO_GUARNICOES (FK_PRODUTO_PRINCIPAL);",  
        "CREATE INDEX IND_PRODUTO_GRADE_GUARNICAO_ITEM_1 ON PRODUTO_GRADE_GUARNICAO (FK_PRODUTO_GRADE_PRINCIPAL);",
        "CREATE INDEX IND_PRODUTO_PRODUTO_REFEICAO_1 ON PRODUTO_REFEICAO (FK_PRODUTO);", 
        
        "CREATE INDEX IND_PRODUTO_GRADE_ITEM_1 ON PRODUTO_GRADE_ITEM (FK_PRODUTO_GRADE);", 
        "CREATE INDEX IND_PRODUTO_GRADE_ITEM_2 ON PRODUTO_GRADE_ITEM (FK_PRODUTO);", 
        
        "CREATE INDEX IND_PEDIDO_ITEM_1 ON PEDIDO_ITEM (FK_PEDIDO_ITEM_AGRUPAMENTO);",
        "CREATE INDEX IND_PEDIDO_ITEM_GUARNICAO_1 ON PEDIDO_ITEM_GUARNICAO (FK_PEDIDO_ITEM);",
        
        "create table produto_combo ("  
          +"_id integer not null,"
          +"codigo_combo varchar(20) not null,"
          +"descricao varchar(120),"   
          +"status smallint not null default 0,"
          +"foto varchar(100),"
          +"foto_low varchar(100),"
          + "	tipo smallint default 0 not null,"
          + "	fk_produto  integer ," 
          + "	valor_total numeric(15, 5) default 0 not null," 
          +"constraint pk_produto_combo primary key (_id),"  
          +"constraint unq_produto_combo_1 unique (codigo_combo), "
          +"constraint fk_produto_combo_2 foreign key (fk_produto) references produto (_id) on update cascade on delete cascade);",

        "create table produto_combo_opcao ("  
          +"_id integer not null,"
          +"fk_produto_combo integer,"
          +"descricao varchar(120),"   
          +"tipo smallint not null default 0,"
          +"qtd_minima numeric(15,5) default 0 not null,"
          +"qtd_maxima numeric(15,5) default 0 not null,"
          +"opcao smallint not null,"
          +"valor_opcao numeric(15, 5) default 0 not null,"
          +"constraint pk_produto_combo_opcao primary key (_id),"
          +"constraint fk_produto_combo_opcao_1 foreign key (fk_produto_combo) references produto_combo (_id) on update cascade on delete cascade,"
          +"constraint unq_produto_combo_opcao_1 unique (fk_produto_combo, opcao));",

        "create table produto_combo_opcao_item ("
          + "	_id integer not null," 
          + "	fk_produto_combo_opcao integer," 
          + "	fk_produto integer," 
          + " fk_codigo_barra integer,"
          + "	valor_adicional numeric(15, 5) default 0 not null," 
          +"constraint pk_produto_combo_opcao_item primary key (_id),"
          +"constraint fk_produto_combo_opcao_item_1 foreign key (fk_produto_combo_opcao) references produto_combo_opcao (_id) on update cascade on delete cascade,"
          +"constraint fk_produto_combo_opcao_item_2 foreign key (fk_produto) references produto (_id) on update cascade on delete cascade,"
          + "constraint fk_produto_combo_opcao_item_3 foreign key (fk_codigo_barra) references produto_codigo_barra (_id) on update cascade on delete cascade"
          +");",

        "create index ind_produto_combo_opcao_1 on produto_combo_opcao (fk_produto_combo);", 
        "create index ind_produto_combo_opcao_item_1 on produto_combo_opcao_item (fk_produto_combo_opcao);",  
        "create index ind_produto_combo_opcao_item_2 on produto_combo_opcao_item (fk_produto);",  
                  
        "create table tipo_pagamento ("
          +"_id integer not null," 
          +"venda_utiliza char(1) default 'N' not null,"
          +"venda_cadastra char(1) default 'N' not null," 
          +"descricao varchar(20),"
          +"tipo smallint,"
          +"status smallint," 
          +"constraint pk_tipo_pagamento primary key (_id)"
          +");",        
		
        "create table pre_caixa_item ("
          +"_id integer not null,"
          +"log integer not null default 0,"
          +"fk_pedido integer,"
          +"fk_tipo_pagamento integer,"
          +"codigo_transferencia varchar(80),"
          +"codigo_integracao varchar(80),"
          +"constraint pk_pre_caixa_item primary key (_id),"
          +"constraint fk_pre_caixa_item_1 foreign key (fk_pedido) references pedido (_id) on update cascade on delete cascade,"
          +"constraint fk_pre_caixa_item_2 foreign key (fk_tipo_pagamento) references tipo_pagamento (_id) on update cascade on delete cascade,"
          +"constraint idx_codigo_transferencia_pci unique(codigo_transferencia)"
          +");",  
                  
        "create index ind_pre_caixa_item_1 on pre_caixa_item (fk_pedido);",
        "create index ind_pre_caixa_item_2 on pre_caixa_item (fk_tipo_pagamento);",
                  
        "CREATE TRIGGER pre_caixa_item_ai after insert on pre_caixa_item for each row when (new.log = 1) begin "
          +"insert into change   "     
          +"		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  ) "
          +"       values "
          +"            (null, 'pre_caixa_item','_id',new._id,'I', new.fk_pedido); "
          +"end;",
        
        "CREATE TRIGGER pre_caixa_item_au after update on pre_caixa_item for each row when (new.log = 1) begin "
           +" insert into change    "
           +"			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
           +"       values "
           +"            (null, 'pre_caixa_item','_id',new._id,'U', new.fk_pedido); "
           +"end;",
        
        "CREATE TRIGGER pre_caixa_item_ad after delete on pre_caixa_item for each row when (old.log = 1) begin   "
           +" insert into change         "
           +"	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )  "
           +"        values   "
           +"          (null, 'pre_caixa_item','_id',old._id,'D', old.fk_pedido);  "
           +"end;", 
        
       "create table regiao_entrega("
         +"_id         integer not null,"
         +"fk_empresa integer,"
         +"descricao  varchar(80),"
         +"valor       numeric(15,3)	 default 0	 not null,"
         +"status     smallint default 0 not null,"
         +"constraint pk_regiao_entrega   primary key (_id),"
         +"constraint fk_regiao_entrega_1 foreign key (fk_empresa) references cadastro (_id) on update cascade"
         +");",
        
       "create table regiao_entrega_bairro("
         +"_id                integer not null," 
         +"fk_regiao_entrega integer,"
         +"bairro            varchar(50)," 
         +"constraint pk_regiao_entrega_bairro   primary key (_id),"
         +"constraint fk_regiao_entrega_bairro_1 foreign key (fk_regiao_entrega) references regiao_entrega (_id) on update cascade on delete cascade"
         +");",
        
       "create table terminal ("
         +"  _id integer not null,"
         +"  log integer not null default 0,"
         +"  cod_terminal integer,"
         +"  fk_empresa integer,"
         +"  constraint pk_terminal primary key (_id),"
         +"  constraint fk_terminal_1 foreign key (fk_empresa) references cadastro (_id) on update cascade on delete set null"
         +");",
                  
        "			CREATE TRIGGER terminal_ai"
        		  +"			after insert on terminal"
        		  +"			for each row when (new.log = 1)"
        		  +"			begin"
        		  +"			insert into change"
        		  +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		  +"			       values"
        		  +"			            (null, 'terminal','_id',new._id,'I', null);"
        		  +"			end;",
                  
        "			CREATE TRIGGER terminal_au"
        		+"			after update on terminal"
        		+"			for each row when (new.log = 1)"
        		+"			begin  "
        		+"			insert into change"
        		+"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		+"			       values"
        		+"			            (null, 'terminal','_id',new._id,'U', null);"
        		+"			end;",

		"			CREATE TRIGGER terminal_ad"
        		+"			after delete on terminal"
        		+"			for each row when (old.log = 1)"
        		+"			begin"
        		+"			   insert into change"
        		+"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		+"			         values"
        		+"			            (null, 'terminal','_id',old._id,'D', null);"
        		+"			end;",                 
       
       "create table caixa ("
         +"  _id integer not null,"
         +"  log integer not null default 0,"
         +"  fk_empresa integer,"
         +"  fk_terminal integer,"
         +"  fk_abertura_usuario integer,"
         +"  fk_fechamento_usuario integer,"
         +"  abertura_data_hora timestamp,"
         +"  fechamento_data_hora timestamp,"
         +"  codigo_integracao varchar(80) default null,"
         +"  constraint pk_caixa primary key (_id),"
         +"  constraint fk_caixa_1  foreign key (fk_empresa) references cadastro (_id) on update cascade,"
         +"  constraint fk_caixa_2  foreign key (fk_abertura_usuario) references sys_usuario (_id),"
         +"  constraint fk_caixa_3  foreign key (fk_fechamento_usuario) references sys_usuario (_id),"
         +"  constraint fk_caixa_4  foreign key (fk_terminal) references terminal (_id)"
         +");",
            
        "			CREATE TRIGGER caixa_ai"
        		+"			after insert on caixa"
        		+"			for each row when (new.log = 1)"
        		+"			begin"
        		+"			insert into change"
        		+"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		+"			       values"
        		+"			            (null, 'caixa','_id',new._id,'I', null);"
        		+"			end;",
                  
        "			CREATE TRIGGER caixa_au"
        		+"			after update on caixa"
        		+"			for each row when (new.log = 1)"
        		+"			begin  "
        		+"			insert into change"
        		+"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		+"			       values"
        		+"			            (null, 'caixa','_id',new._id,'U', null);"
        		+"			end;",
               
        "			CREATE TRIGGER caixa_ad"
        		+"			after delete on caixa"
        		+"			for each row when (old.log = 1)"
        		+"			begin"
        		+"			   insert into change"
        		+"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		+"			         values"
        		+"			            (null, 'caixa','_id',old._id,'D', null);"
        		+"			end;", 
        
       "create table caixa_item ("
         +"  _id integer not null,"
         +"  log integer not null default 0,"
         +"  fk_caixa integer,"
         +"  fk_usuario integer,"
         +"  tipo_pagamento smallint,"
         +"  entrada_saida smallint,"
         +"  fk_tipo_pagamento integer,"
         +"  fk_pedido integer,"
         +"  fk_cartao integer,"
         +"  valor numeric(15, 5) default 0 not null,"
         +"  historico varchar(50),"
         +"  data_hora datetime,"
         +"  nro_operacao integer,"
         +"  codigo_integracao varchar(80) default null,"
         +"  constraint pk_caixa_item primary key (_id),"
         +"  constraint fk_caixa_item_1 foreign key (fk_caixa) references caixa (_id) on update cascade on delete cascade,"
         +"  constraint fk_caixa_item_2 foreign key (fk_usuario) references sys_usuario (_id) on update cascade on delete set null,"
         +"  constraint fk_caixa_item_3 foreign key (fk_tipo_pagamento) references tipo_pagamento (_id) on update cascade on delete set null,"
         +"  constraint fk_caixa_item_4 foreign key (fk_pedido) references pedido (_id) on update cascade on delete set null"
         +");",
        
        "			CREATE TRIGGER caixa_item_ai"
        		  +"			after insert on caixa_item"
        		  +"			for each row when (new.log = 1)"
        		  +"			begin"
        		  +"			insert into change"
        		  +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		  +"			       values"
        		  +"			            (null, 'caixa_item','_id',new._id,'I', new.fk_caixa);"
        		  +"			end;",
                  
        "			CREATE TRIGGER caixa_item_au"
        		+"			after update on caixa_item"
        		+"			for each row when (new.log = 1)"
        		+"			begin  "
        		+"			insert into change"
        		+"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		+"			       values"
        		+"			            (null, 'caixa_item','_id',new._id,'U', new.fk_caixa);"
        		+"			end;",
               
        "			CREATE TRIGGER caixa_item_ad"
        		+"			after delete on caixa_item"
        		+"			for each row when (old.log = 1)"
        		+"			begin"
        		+"			   insert into change"
        		+"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )"
        		+"			         values"
        		+"			            (null, 'caixa_item','_id',old._id,'D', old.fk_caixa);"
        		+"			end;",
                  
        "			CREATE TRIGGER produto_imagem_ai"
  		  +"			after insert on produto_imagem"
  		  +"			for each row when (new.log = 1)"
  		  +"			begin"
  		  +"			insert into change"
  		  +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
  		  +"			       values"
  		  +"			            (null, 'produto_imagem','_id',new._id,'I', new.fk_produto);"
  		  +"			end;",
                  
        "			CREATE TRIGGER produto_imagem_au"
  		+"			after update on produto_imagem"
  		+"			for each row when (new.log = 1)"
  		+"			begin  "
  		+"			insert into change"
  		+"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
  		+"			       values"
  		+"			            (null, 'produto_imagem','_id',new._id,'U', new.fk_produto);"
  		+"			end;",
               
        "			CREATE TRIGGER produto_imagem_ad"
  		+"			after delete on produto_imagem"
  		+"			for each row when (old.log = 1)"
  		+"			begin"
  		+"			   insert into change"
  		+"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
  		+"			         values"
  		+"			            (null, 'produto_imagem','_id',old._id,'D', old.fk_produto);"
  	    +"			end;",
                  
        "		create table cadastro_grupo_venda"
          +"		("
          +"		  _id integer not null,"
          +"		  descricao varchar(80),"
          +"		  codigo_integracao varchar(80),"
          +" constraint pk_cadastro_grupo_venda primary key (_id)"
          +");",
                  
        "		create table cadastro_grupo_venda_item"
          +"		("
          +"		  _id integer not null,"
          +"		  fk_cadastro_grupo_venda integer,"
          +"		  fk_cadastro integer,"
          +"		  tipo smallint default 0,"
          +"		  codigo_integracao varchar(80),"
          +"		  log integer not null default 0,"
          +"constraint cadastro_grupo_venda_item primary key (_id),"
          +"constraint fk_cadastro_grupo_venda_item_1 foreign key (fk_cadastro) references cadastro (_id)"
          + "on update cascade on delete cascade,"
          +"constraint fk_cadastro_grupo_venda_item_2 foreign key (fk_cadastro_grupo_venda)"
          +" references cadastro_grupo_venda (_id) on update cascade on delete cascade"
          +");",
        
        "			CREATE TRIGGER cadastro_grupo_venda_item_ai"
        		  +"			after insert on cadastro_grupo_venda_item"
        		  +"			for each row when (new.log = 1)"
        		  +"			begin"
        		  +"			insert into change"
        		  +"			       		(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
        		  +"			       values"
        		  +"			            (null, 'cadastro_grupo_venda_item','_id',new._id,'I', new.fk_cadastro_grupo_venda);"
        		  +"			end;",
                  
        "			CREATE TRIGGER cadastro_grupo_venda_item_au"
        		+"			after update on cadastro_grupo_venda_item"
        		+"			for each row when (new.log = 1)"
        		+"			begin  "
        		+"			insert into change"
        		+"			   	 			(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
        		+"			       values"
        		+"			            (null, 'cadastro_grupo_venda_item','_id',new._id,'U', new.fk_cadastro_grupo_venda);"
        		+"			end;",
               
        "			CREATE TRIGGER cadastro_grupo_venda_item_ad"
        		+"			after delete on cadastro_grupo_venda_item"
        		+"			for each row when (old.log = 1)"
        		+"			begin"
        		+"			   insert into change"
        		+"			        	(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )"
        		+"			         values"
        		+"			            (null, 'cadastro_grupo_venda_item','_id',old._id,'D', old.fk_cadastro_grupo_venda);"
        	    +"			end;",
        
        "			create table uf_municipio_ibge"
        		+"			("
        		+"			        _id integer not null,"
        		+"			        uf varchar(2),"
        		+"			        codigo_uf integer,"
        		+"			        municipio varchar(50),"
        		+"			        codigo_municipio integer,"
        		+"			        constraint pk_uf_municipio_ibge primary key (_id)"
        		+"			);",
        
        "			create table paises"
        		+"			("
        		+"			        _id integer not null,"
        		+"			        codigo integer,"
        		+"			        descricao varchar(50),"
        		+"			        constraint pk_paises primary key (_id)"
        		+"			);",

        "create table pedido_desconto_item("
          +"  _id integer not null,"
          +"           fk_pedido_desconto integer,"
          +"     fk_produto integer,"
          +"\t\t     codigo_barra varchar(50),"
          +"       descricao varchar(120),"
          +"         tipo smallint default 0,"
          +"        constraint pk_pedido_desconto_item primary key (_id),"
          +"  constraint fk_pedido_desconto_item_1 foreign key (fk_pedido_desconto) references pedido_desconto (_id) on update cascade on delete cascade,"
          +"   constraint fk_pedido_desconto_item_2 foreign key (fk_produto) references produto (_id) on update cascade"
          +");"
    };

    /**
     * Names each of the 64 tables that CREATE_TABLE creates, one statement per table. No triggers
     * or indexes are listed because SQLite removes a table's triggers and indexes when it drops
     * the table. If foreign key enforcement is on while these run, SQLite first deletes a parent
     * table's rows, so the children's cascade and set null rules apply during the drop.
     */
    public static final String[] DROP_TABLE = {
        "drop table   if exists sys_usuario",
        "drop table   if exists sys_modulo", "drop table   if exists sys_usuario_modulo",
        "drop table   if exists tabela_preco", "drop table   if exists produto_cor",
        "drop table   if exists produto_especificacao", "drop table   if exists produto_unidade",
        "drop table   if exists produto_marca", "drop table   if exists produto_grupo",
        "drop table   if exists produto_subgrupo", "drop table   if exists produto_tamanho",
        "drop table   if exists produto", "drop table   if exists produto_codigo_barra",
        "drop table   if exists produto_preco", "drop table   if exists produto_imagem",
        "drop table   if exists parametros", "drop table   if exists cadastro",
        "drop table   if exists cadastro_endereco", "drop table   if exists tipo_pedido",
        "drop table   if exists pedido", "drop table   if exists pedido_item", "drop table   if  exists change",
        "drop table   if  exists produto_refeicao", "drop table   if  exists produto_guarnicoes",
        "drop table   if  exists produto_grade", "drop table   if  exists produto_grade_item",
        "drop table   if  exists produto_ingredientes_item", "drop table   if  exists mesa",
        "drop table   if  exists pedido_item_agrupamento", "drop table   if  exists pedido_item_guarnicao",
        "drop table   if  exists controle_replicacao", "drop table   if  exists cadastro_negativacao",
        "drop table   if  exists comanda_extraviada", "drop table   if  exists comanda",
        "drop table   if  exists produto_combo_opcao_item", "drop table   if  exists produto_combo_opcao",
        "drop table   if  exists produto_combo", "drop table   if  exists tipo_pagamento",
        "drop table   if  exists pre_caixa_item", "drop table   if exists regiao",
        "drop table   if exists caixa_item", "drop table   if exists caixa", "drop table   if exists terminal",
        "drop table   if exists cadastro_grupo_venda", "drop table   if exists cadastro_grupo_venda_item",
        "drop table   if exists uf_municipio_ibge", "drop table   if exists paises",
        "drop table   if exists pedido_desconto_item", "drop table   if exists pedido_desconto",
        "drop table   if exists pedido_promocao", "drop table   if exists produto_kit_item",
        "drop table   if exists produto_kit", "drop table   if exists produto_grade_guarnicao",
        "drop table   if exists produto_codigo_caixa", "drop table   if exists produto_conversao",
        "drop table   if exists regiao_entrega_bairro", "drop table   if exists regiao_entrega",
        "drop table   if exists layout_item", "drop table   if exists layout_ordem",
        "drop table   if exists layout", "drop table   if exists parametros_gourmet",
        "drop table   if exists configuracao_mobile", "drop table   if exists fatura_prazo",
        "drop table   if exists sys_controle_entrega_tipo"
    };


    /**
     * Upgrade scripts of the database, keyed by the version they belong to.
     */
    public HashMap<Integer, ArrayList<String>> getScriptsUpdate() {

        // A new map is built on every call, so a caller may add or remove entries without changing
        // what the next call returns. Each key is a target version, from 2 to 130. Its list holds
        // the statements that take the schema to that version, in the order they must run.
        HashMap<Integer, ArrayList<String>> scripts = new HashMap<>();
        // One variable serves every version block. Each block assigns a fresh ArrayList before
        // adding, so no two versions share a list and a statement added under one version never
        // appears under another.
        ArrayList<String> scriptsLocal;

        /*VERSÃO 2*/
        scriptsLocal = new ArrayList<>();
        // No default is given, so SQLite fills usuario_vendedor with null in every existing
        // parametros row. add column always appends, so the column lands after all existing ones.
        scriptsLocal.add("alter table parametros add usuario_vendedor smallint");

        // Integer.valueOf(2) is equal to a boxed 2, so a lookup by an int version finds this list.
        // Putting a second list under the same key would replace this one.
        scripts.put(Integer.valueOf(2), scriptsLocal);

        /*VERSÃO 3*/
        scriptsLocal = new ArrayList<>();
        // This first parametros_gourmet has no tipo_taxa_entrega column. Version 36 adds it, which
        // is why the create-list table has it as its last column. The tab escapes inside the text
        // are only whitespace to SQLite.
        scriptsLocal.add("create table parametros_gourmet (  _id                            integer\t \t not null\t,   pizza_valor \t\t            smallint,   taxa_servico_utiliza  \t        smallint,   taxa_servico_percentual  \t    numeric(15,5) default 0 not null,   taxa_entrega_utiliza  \t        smallint,   taxa_entrega_valor       \t    numeric(15,2) default 0 not null,   taxa_couvert_utiliza  \t        smallint,   taxa_couvert_percentual  \t    numeric(15,2) default 0 not null,   constraint pk_parametros_gourmet primary key (_id) );");

        scripts.put(Integer.valueOf(3), scriptsLocal);

        /*VERSÃO 4*/
        scriptsLocal = new ArrayList<>();
        // Same table as the create-list cadastro_negativacao. Deleting a cadastro row deletes its
        // rows here through the cascade. fk_usuario has no on delete action, so with foreign keys
        // enforced, a sys_usuario row still referenced here cannot be deleted.
        scriptsLocal.add("create table cadastro_negativacao "
                + "( "
                + "_id                integer not null, "
                + "fk_cadastro        integer, "
                + "fk_usuario         integer, "
                + "operacao           smallint, "
                + "data_hora          timestamp, "
                + "observacao_tablet  varchar(300), "
                + "constraint pk_cadastro_negativacao primary key (_id), "
                + "constraint fk_cadastro_negativacao_1 foreign key (fk_cadastro) references cadastro    (_id) on delete cascade on update cascade, "
                + "constraint fk_cadastro_negativacao_2 foreign key (fk_usuario)  references sys_usuario (_id)"
                + ");");
        scripts.put(Integer.valueOf(4), scriptsLocal);

        /*VERSÃO 5*/
        scriptsLocal = new ArrayList<>();
        // Both references use on delete set null. With enforcement on, deleting the referenced
        // company or user keeps the comanda_extraviada row and clears that key to null. nro_ficha
        // has text affinity, so its values compare as strings: '10' sorts before '9'.
        scriptsLocal.add("create table comanda_extraviada ( "
                + "_id         integer not null, "
                + "fk_empresa  integer, "
                + "nro_ficha   varchar(10), "
                + "data_hora   timestamp, "
                + "fk_usuario  integer, "
                + "constraint pk_comanda_extraviada primary key (_id), "
                + "constraint fk_comanda_extraviada_1 foreign key (fk_empresa) references cadastro    (_id) on delete set null on update cascade, "
                + "constraint fk_comanda_extraviada_2 foreign key (fk_usuario) references sys_usuario (_id) on delete set null on update cascade"
                + ");");
        scripts.put(Integer.valueOf(5), scriptsLocal);

        /*VERSÃO 6*/
        scriptsLocal = new ArrayList<>();
        // SQLite refuses to add a not null column without a non-null default. default 0 is what
        // lets this run on a parametros table that already has rows, and those rows get 0.
        scriptsLocal.add("alter table parametros add tema integer not null default 0");
        scripts.put(Integer.valueOf(6), scriptsLocal);

        /*VERSÃO 7*/
        scriptsLocal = new ArrayList<>();
        // The null default leaves every existing item without a value. This text column sits
        // beside the integer fk_pedido_item_agrupamento, which has a foreign key and an index;
        // this one has neither.
        scriptsLocal.add("alter table pedido_item add  fk_pedido_item_agrupamento_uuid varchar(80) default null;");
        scripts.put(Integer.valueOf(7), scriptsLocal);

        /*VERSÃO 8*/
        scriptsLocal = new ArrayList<>();
        // This comanda reuses the constraint names of comanda_extraviada. SQLite keeps constraint
        // names only as text in each table's definition, so the repeat is accepted. The
        // create-list table names its constraints pk_comanda and fk_comanda_1.
        scriptsLocal.add("create table comanda ( "
                + "_id         integer not null, "
                + "fk_empresa  integer, "
                + "nro_inicial integer, "
                + "nro_final   integer, "
                + "constraint pk_comanda_extraviada primary key (_id), "
                + "constraint fk_comanda_extraviada_1 foreign key (fk_empresa) references cadastro (_id) on delete set null on update cascade"
                + ");");
        scripts.put(Integer.valueOf(8), scriptsLocal);

        /*VERSÃO 9*/
        scriptsLocal = new ArrayList<>();
        // not null needs the default 'N' for add column to succeed on a table that has rows. Every
        // existing unit starts as 'N'.
        scriptsLocal.add("alter table produto_unidade add utiliza_balanca char(1) default 'N'  not null;");
        scripts.put(Integer.valueOf(9), scriptsLocal);

        /*VERSÃO 10*/
        scriptsLocal = new ArrayList<>();
        // Added as a plain integer, because this add column declares no reference. The create list
        // ties pedido_item.fk_vendedor to cadastro with on delete set null, so deleting the
        // referenced cadastro row clears this key only in databases created from CREATE_TABLE.
        scriptsLocal.add("alter table pedido_item add fk_vendedor integer;");
        scripts.put(Integer.valueOf(10), scriptsLocal);

        /*VERSÃO 11*/
        scriptsLocal = new ArrayList<>();
        // SQLite gives varchar columns text affinity and does not enforce the declared length, so
        // observacao accepts text longer than 300 characters. Any limit has to come from the code
        // that writes the column.
        scriptsLocal.add("alter table pedido_item add observacao varchar(300);");
        scripts.put(Integer.valueOf(11), scriptsLocal);

        /*VERSÃO 12*/
        scriptsLocal = new ArrayList<>();
        // Each row links a produto_grade row to a produto row. Deleting either side removes the
        // link through the two cascades. atualiza_valor is not null with default 'N', so a row
        // inserted without it gets 'N'.
        scriptsLocal.add("create table produto_grade_guarnicao (\t\t  _id integer not null,\t\t  fk_produto_grade_principal integer,\t\t  fk_produto_guarnicao integer,\t\t  tipo smallint,\t\t  valor numeric(15,5) default 0 not null,\t\t  atualiza_valor char(1) default 'N' not null,\t\t  constraint pk_produto_grade_guarnicao primary key (_id),\t\t  constraint fk_produto_grade_guarnicao_1  foreign key (fk_produto_grade_principal) references produto_grade (_id) on update cascade on delete cascade,\t\t  constraint fk_produto_grade_guarnicao_2  foreign key (fk_produto_guarnicao)       references produto       (_id) on update cascade on delete cascade\t\t);");

        scripts.put(Integer.valueOf(12), scriptsLocal);

        /*VERSÃO 13*/
        scriptsLocal = new ArrayList<>();
        // Added as a plain integer. The create list declares fk_produto_grade_1 on this column
        // with on delete set null, and add column does not create that constraint here.
        scriptsLocal.add("alter table produto_grade add fk_produto_subgrupo integer;");
        scripts.put(Integer.valueOf(13), scriptsLocal);

        /*VERSÃO 14*/
        scriptsLocal = new ArrayList<>();
        // Declared varchar(100) here, while the version 63 rebuild declares foto_low as
        // varchar(300). SQLite enforces neither length, so stored values are the same under both
        // declarations.
        scriptsLocal.add("alter table produto_imagem add foto_low varchar(100);");
        scripts.put(Integer.valueOf(14), scriptsLocal);

        /*VERSÃO 15*/
        scriptsLocal = new ArrayList<>();
        // Text, not integer, so a value such as '007' keeps its leading zeros. The create list
        // declares this column as varchar(18); SQLite enforces neither length.
        scriptsLocal.add("alter table pedido add nro_ficha_comanda varchar(10);");
        scripts.put(Integer.valueOf(15), scriptsLocal);

        /*VERSÃO 16*/
        scriptsLocal = new ArrayList<>();
        // Appended at the end of cadastro. The version 102 rebuild moves it next to the other
        // keys, which is one reason that copy names every column.
        scriptsLocal.add("alter table cadastro add fk_transportadora integer;");
        scripts.put(Integer.valueOf(16), scriptsLocal);

        /*VERSÃO 17*/
        scriptsLocal = new ArrayList<>();
        // No default is given, so tipo_conta starts as null in every existing fatura_prazo row.
        scriptsLocal.add("alter table fatura_prazo add tipo_conta smallint;");
        scripts.put(Integer.valueOf(17), scriptsLocal);

        /*VERSÃO 18*/
        scriptsLocal = new ArrayList<>();
        // Existing orders get null in contato. varchar(100) has text affinity, and SQLite does not
        // enforce the length.
        scriptsLocal.add("alter table pedido add contato varchar(100);");
        scripts.put(Integer.valueOf(18), scriptsLocal);

        /*VERSÃO 19*/
        scriptsLocal = new ArrayList<>();
        // Sixteen indexes with the same names and columns as the upper-case indexes in the create
        // list, so a database upgraded past this version carries the same set as one created new.
        // CREATE INDEX without if not exists fails when the name already exists, so this list can
        // run only once, on a database created before version 19.
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_PRECO_1 ON PRODUTO_PRECO (FK_PRODUTO);");
        // Lets lookups of change rows by pk_master_value use an index instead of scanning the
        // whole change table. pk_master_value is the parent key that the detail-table triggers
        // write.
        scriptsLocal.add("CREATE INDEX IND_CHANGE_1 ON CHANGE (PK_MASTER_VALUE);");
        scriptsLocal.add("CREATE INDEX IND_SYS_USUARIO_1 ON SYS_USUARIO (FK_FUNCIONARIO);");
        scriptsLocal.add("CREATE INDEX IND_SYS_USUARIO_MODULO_1 ON SYS_USUARIO_MODULO (FK_USUARIO);");
        scriptsLocal.add("CREATE INDEX IND_SYS_USUARIO_MODULO_2 ON SYS_USUARIO_MODULO (FK_MODULO);");
        // Indexes fk_produto only. The unique constraint on codigo_barra already gives SQLite an
        // automatic index on the barcode text.
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_CODIGO_BARRA_1 ON PRODUTO_CODIGO_BARRA (FK_PRODUTO);");
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_IMAGEM_1 ON PRODUTO_IMAGEM (FK_PRODUTO);");
        scriptsLocal.add("CREATE INDEX IND_CADASTRO_ENDERECO_1 ON CADASTRO_ENDERECO (FK_CADASTRO);");
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_INGREDIENTES_ITEM_1 ON PRODUTO_INGREDIENTES_ITEM (FK_PRODUTO);");
        // No version script creates produto_guarnicoes or produto_ingredientes_item, so both exist
        // from the start and these indexes find their tables.
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_GUARNICOES_ITEM_1 ON PRODUTO_GUARNICOES (FK_PRODUTO_PRINCIPAL);");
        // PRODUTO_GRADE_GUARNICAO is created by version 12, which runs before this one, so the
        // index finds its table.
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_GRADE_GUARNICAO_ITEM_1 ON PRODUTO_GRADE_GUARNICAO (FK_PRODUTO_GRADE_PRINCIPAL);");
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_PRODUTO_REFEICAO_1 ON PRODUTO_REFEICAO (FK_PRODUTO);");
        // PRODUTO_GRADE_ITEM gets one index on each of its two cascading parents, fk_produto_grade
        // and fk_produto. A delete on either parent can then find its items through an index.
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_GRADE_ITEM_1 ON PRODUTO_GRADE_ITEM (FK_PRODUTO_GRADE);");
        scriptsLocal.add("CREATE INDEX IND_PRODUTO_GRADE_ITEM_2 ON PRODUTO_GRADE_ITEM (FK_PRODUTO);");
        // Indexes fk_pedido_item_agrupamento, the integer key. The text key that version 7 added
        // gets no index.
        scriptsLocal.add("CREATE INDEX IND_PEDIDO_ITEM_1 ON PEDIDO_ITEM (FK_PEDIDO_ITEM_AGRUPAMENTO);");
        scriptsLocal.add("CREATE INDEX IND_PEDIDO_ITEM_GUARNICAO_1 ON PEDIDO_ITEM_GUARNICAO (FK_PEDIDO_ITEM);");
        scripts.put(Integer.valueOf(19), scriptsLocal);

        /*VERSÃO 20*/
        scriptsLocal = new ArrayList<>();
        // not null with default 0 gives every existing ingredient row a quantidade of 0, so code
        // reading the column on an upgraded database never gets null.
        scriptsLocal.add("alter table produto_ingredientes_item add quantidade numeric(15,5) default 0 not null;");
        scripts.put(Integer.valueOf(20), scriptsLocal);

        /*VERSÃO 21*/
        scriptsLocal = new ArrayList<>();
        // This first produto_combo has no tipo or fk_produto; version 72 adds both. codigo_combo
        // is not null and unique, so two combos can never share a code and an insert without a
        // code fails.
        scriptsLocal.add("create table produto_combo (_id integer not null,codigo_combo varchar(20) not null,descricao varchar(120),status smallint not null default 0,foto varchar(100),foto_low varchar(100),valor_total numeric(15, 5) default 0 not null,constraint pk_produto_combo primary key (_id),constraint unq_produto_combo_1 unique (codigo_combo));");

        // The unique pair (fk_produto_combo, opcao) lets each combo use an option number only
        // once. A second option 1 for combo 5 is rejected, while option 1 for combo 6 is accepted.
        // qtd_minima and qtd_maxima arrive in version 72.
        scriptsLocal.add("create table produto_combo_opcao (_id integer not null,fk_produto_combo integer,descricao varchar(120),tipo smallint not null default 0,opcao smallint not null,valor_opcao numeric(15, 5) default 0 not null,constraint pk_produto_combo_opcao primary key (_id),constraint fk_produto_combo_opcao_1 foreign key (fk_produto_combo) references produto_combo (_id) on update cascade on delete cascade,constraint unq_produto_combo_opcao_1 unique (fk_produto_combo, opcao));");

        // All three references cascade, so deleting the option, the product or the barcode row
        // removes the item. fk_codigo_barra points at produto_codigo_barra._id, the row key, not
        // at the barcode text.
        scriptsLocal.add("create table produto_combo_opcao_item (_id integer not null,fk_produto_combo_opcao integer,fk_produto integer,fk_codigo_barra integer,valor_adicional numeric(15, 5) default 0 not null,constraint pk_produto_combo_opcao_item primary key (_id),constraint fk_produto_combo_opcao_item_1 foreign key (fk_produto_combo_opcao) references produto_combo_opcao (_id) on update cascade on delete cascade,constraint fk_produto_combo_opcao_item_2 foreign key (fk_produto) references produto (_id) on update cascade on delete cascade,constraint fk_produto_combo_opcao_item_3 foreign key (fk_codigo_barra) references produto_codigo_barra (_id) on update cascade on delete cascade);");

        // These run after all three combo tables exist, so each index finds its table. The names
        // match the lower-case combo indexes in the create list.
        scriptsLocal.add("create index ind_produto_combo_opcao_1 on produto_combo_opcao (fk_produto_combo);");
        scriptsLocal.add("create index ind_produto_combo_opcao_item_1 on produto_combo_opcao_item (fk_produto_combo_opcao);");
        scriptsLocal.add("create index ind_produto_combo_opcao_item_2 on produto_combo_opcao_item (fk_produto);");

        // not null needs the default 0 for add column to succeed. Every existing grouping row gets
        // tipo 0.
        scriptsLocal.add("alter table pedido_item_agrupamento add tipo smallint not null default 0;" );

        scripts.put(Integer.valueOf(21), scriptsLocal);

        /*VERSÃO 22*/
        scriptsLocal = new ArrayList<>();
        // venda_cadastra (version 45) and status (version 64) are not added yet, so this table
        // starts with venda_utiliza as its only flag.
        scriptsLocal.add("create table tipo_pagamento (_id integer not null,venda_utiliza char(1) default 'N' not null,descricao varchar(20),tipo smallint,constraint pk_tipo_pagamento primary key (_id));");

        // codigo_transferencia is unique, but SQLite lets any number of rows hold null in a unique
        // column, so only non-null codes must differ. Deleting the order or the payment type
        // deletes the row through the two cascades.
        scriptsLocal.add("create table pre_caixa_item (_id integer not null,log integer not null default 0,fk_pedido integer,fk_tipo_pagamento integer,codigo_transferencia varchar(80),codigo_integracao varchar(80),constraint pk_pre_caixa_item primary key (_id),constraint fk_pre_caixa_item_1 foreign key (fk_pedido) references pedido (_id) on update cascade on delete cascade,constraint fk_pre_caixa_item_2 foreign key (fk_tipo_pagamento) references tipo_pagamento (_id) on update cascade on delete cascade,constraint idx_codigo_transferencia_pci unique(codigo_transferencia));");

        // Logs inserts like the other log triggers, writing new.fk_pedido as pk_master_value so
        // that a pre_caixa_item change can be grouped under its order. getMestreDetalhe lists
        // pre_caixa_item under pedido for the same pairing.
        scriptsLocal.add("CREATE TRIGGER pre_caixa_item_ai after insert on pre_caixa_item for each row when (new.log = 1) begin insert into change        \t   (_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )        values             (null, 'pre_caixa_item','_id',new._id,'I', new.fk_pedido); end;");

        // For updates the master key is read from new. Moving an item to another order therefore
        // records the new order's key, not the old one.
        scriptsLocal.add("CREATE TRIGGER pre_caixa_item_au after update on pre_caixa_item for each row when (new.log = 1) begin insert into change    \t\t   (_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )        values             (null, 'pre_caixa_item','_id',new._id,'U', new.fk_pedido); end;");

        // For deletes only old exists, so old.log decides whether to log, and old.fk_pedido is
        // recorded as the master key of the removed item.
        scriptsLocal.add("CREATE TRIGGER pre_caixa_item_ad after delete on pre_caixa_item for each row when (old.log = 1) begin    insert into change         \t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )    values          (null, 'pre_caixa_item','_id',old._id,'D', old.fk_pedido); end;");

        // Both foreign keys of pre_caixa_item get an index, so deletes on pedido or tipo_pagamento
        // can find the child rows without scanning the table.
        scriptsLocal.add("create index ind_pre_caixa_item_1 on pre_caixa_item (fk_pedido);");
        scriptsLocal.add("create index ind_pre_caixa_item_2 on pre_caixa_item (fk_tipo_pagamento);");

        scripts.put(Integer.valueOf(22), scriptsLocal);

        /*VERSÃO 23*/
        scriptsLocal = new ArrayList<>();
        // The three columns added in this version have no default, so every existing user starts
        // with null in each of them. The senha column is left as it is.
        scriptsLocal.add("alter table sys_usuario add new_senha varchar(50);");
        scriptsLocal.add("alter table sys_usuario add new_salt varchar(9);");
        scriptsLocal.add("alter table sys_usuario add new_tipo_senha integer;");
        scripts.put(Integer.valueOf(23), scriptsLocal);

        /*VERSÃO 24*/
        scriptsLocal = new ArrayList<>();
        // The default is built into the SQL text from the ordinal of
        // ParametrosTipos.DescontoTipo.NAO at the moment this method runs, and existing parametros
        // rows take that number. Reordering the enum later changes the default for databases
        // upgraded after the change, but not values already stored.
        scriptsLocal.add("alter table parametros add desconto integer not null default " + ParametrosTipos.DescontoTipo.NAO.ordinal());
        scripts.put(Integer.valueOf(24), scriptsLocal);

        /*VERSÃO 25*/
        scriptsLocal = new ArrayList<>();
        // regiao is created first because the next statement adds a cadastro column that
        // references it.
        scriptsLocal.add("create table regiao (   _id integer not null,   descricao varchar(50),   constraint pk_regiao primary key (_id) );");
        // SQLite allows add column with a references clause only when the column's default is
        // null, as it is here. on update cascade carries changes to regiao._id into
        // cadastro.fk_regiao.
        scriptsLocal.add("alter table cadastro add fk_regiao integer references regiao (_id) on update cascade;");
        scripts.put(Integer.valueOf(25), scriptsLocal);

        /*VERSÃO 26*/
        scriptsLocal = new ArrayList<>();
        // First configuracao_mobile. controla_usuario is varchar(1) here, and usa_config_servidor
        // is not null with default 'N'. Both carry through the version 28 rebuild.
        scriptsLocal.add("create table configuracao_mobile(_id  integer not null,fk_tabela_preco integer,fk_tipo_pedido_venda integer,fk_empresa integer,fk_cliente integer,fk_vendedor integer,fk_vendedor_externo integer,controla_usuario  varchar(1),receber_imagens  varchar(1),venda_digita_quantidade  varchar(1),venda_digita_valor varchar(1),usa_config_servidor varchar(1) default 'N' not null,funcionario_vendedor  varchar(1),notificacao_sem_rede    varchar(1),bloquear_dados_padrao    varchar(1),casas_decimais   integer,casas_decimais_quantidade  integer,origem_dados            smallint,calculo_estoque_venda   smallint,usuario_vendedor    smallint,desconto                 smallint,constraint pk_configuracao_mobile primary key (_id),constraint fk_configuracao_mobile_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_2 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_3 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_4 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_5 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_6 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade);");
        scripts.put(Integer.valueOf(26), scriptsLocal);

        /*VERSÃO 27*/
        scriptsLocal = new ArrayList<>();
        // Both validation columns arrive as nullable text, so existing users read null in each
        // until something writes them.
        scriptsLocal.add("alter table sys_usuario add new_codigo_validacao varchar(50); ");
        scriptsLocal.add("alter table sys_usuario add codigo_validacao varchar(50); ");
        scripts.put(Integer.valueOf(27), scriptsLocal);

        /*VERSÃO 28*/
        scriptsLocal = new ArrayList<>();

        // The rename keeps the rows under configuracao_mobile_old so the new table can take the
        // name. At this version no parametros column refers to configuracao_mobile
        // (fk_configuracao_mobile comes in version 61), so the old table can be dropped right
        // after the copy, unlike in versions 92 and 127.
        scriptsLocal.add("ALTER TABLE configuracao_mobile  RENAME TO configuracao_mobile_old;");

        // Same definition as version 26. The rebuild exists so that the copy below can rewrite
        // controla_usuario; the column itself stays varchar(1).
        scriptsLocal.add("create table configuracao_mobile(_id  integer not null,fk_tabela_preco integer,fk_tipo_pedido_venda integer,fk_empresa integer,fk_cliente integer,fk_vendedor integer,fk_vendedor_externo integer,controla_usuario  varchar(1),receber_imagens  varchar(1),venda_digita_quantidade  varchar(1),venda_digita_valor varchar(1),usa_config_servidor varchar(1) default 'N' not null,funcionario_vendedor  varchar(1),notificacao_sem_rede    varchar(1),bloquear_dados_padrao    varchar(1),casas_decimais   integer,casas_decimais_quantidade  integer,origem_dados            smallint,calculo_estoque_venda   smallint,usuario_vendedor    smallint,desconto                 smallint,constraint pk_configuracao_mobile primary key (_id),constraint fk_configuracao_mobile_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_2 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_3 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_4 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_5 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_6 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade);");

        // Copies each row and maps controla_usuario: 'N' becomes 0, and anything else becomes 1,
        // null included, because null = 'N' is not true. Stored in a column with text affinity,
        // the 0 or 1 is kept as the text '0' or '1'.
        scriptsLocal.add("INSERT INTO configuracao_mobile(_id  \t\t\t\t\t\t                    \t,fk_tabela_preco \t\t\t                                                \t,fk_tipo_pedido_venda \t\t                                                \t,fk_empresa \t\t\t\t\t                                            \t,fk_cliente \t\t\t\t\t                                            \t,fk_vendedor \t\t\t\t                                                \t,fk_vendedor_externo \t\t                                                \t,controla_usuario  \t\t\t                                                \t,receber_imagens  \t\t\t                                                \t,venda_digita_quantidade \t                                                \t,venda_digita_valor \t\t\t                                            \t,usa_config_servidor \t\t                                                \t,funcionario_vendedor  \t\t                                                \t,notificacao_sem_rede    \t                                                \t,bloquear_dados_padrao    \t                                                \t,casas_decimais   \t\t\t                                                \t,casas_decimais_quantidade  \t                                            \t,origem_dados            \t                                                \t,calculo_estoque_venda   \t                                                \t,usuario_vendedor    \t\t                                                \t,desconto )                                                                                                                                               select \t                                                                     _id  \t\t\t\t\t\t                                                \t,fk_tabela_preco \t\t\t                                                \t,fk_tipo_pedido_venda \t\t                                                \t,fk_empresa \t\t\t\t\t                                            \t,fk_cliente \t\t\t\t\t                                            \t,fk_vendedor \t\t\t\t                                                \t,fk_vendedor_externo \t\t                                                \t,(case when controla_usuario = 'N' THEN 0 ELSE 1 END) controla_usuario        \t,receber_imagens  \t\t\t                                                \t,venda_digita_quantidade \t                                                \t,venda_digita_valor \t\t\t                                            \t,usa_config_servidor \t\t                                                \t,funcionario_vendedor  \t\t                                                \t,notificacao_sem_rede    \t                                                \t,bloquear_dados_padrao    \t                                                \t,casas_decimais   \t\t\t                                                \t,casas_decimais_quantidade  \t                                            \t,origem_dados            \t                                                \t,calculo_estoque_venda   \t                                                \t,usuario_vendedor    \t\t                                                \t,desconto                                                                   \tfrom configuracao_mobile_old;                                               ");

        // Nothing else in the schema refers to configuracao_mobile_old at this version, so
        // dropping it removes only its own rows.
        scriptsLocal.add("drop table configuracao_mobile_old");

        //Parâmetros

        scriptsLocal.add("alter table parametros RENAME TO parametros_old;");

        // New parametros in which controla_usuario is smallint not null default 0. The desconto
        // default is again the DescontoTipo.NAO ordinal, joined into the text at run time. The
        // table keeps seven foreign keys to lookup tables, each with on delete set null.
        scriptsLocal.add("\t\tcreate table parametros( \t\t\t\t_id                        integer         not null, \t\t\t\tservidor_ip                varchar(100)    not null default  '127.0.0.1', \t\t\t\tservidor_iplocal           varchar(100)    not null default  '127.0.0.1', \t\t\t\tservidor_porta             integer         not null default  8080, \t\t\t\tservidor_portalocal        integer         not null default  8080, \t\t\t\tservidor_user\t\t\t   varchar(100),\t\t\t \t\t\t\tservidor_password\t       varchar(100),\t\t\t \t\t\t\tservidor_preferencial  \t   integer\t\t   not null default  0, \t\t\t\tservidor_id_cliente \t   integer,\t\t\t\t\t \t\t\t\tfk_tabela_preco\t\t       integer, \t\t\t\t \t\t\t\tfk_usuario\t\t\t\t   integer,\t\t\t\t\t \t\t\t\tfk_tipo_pedido_venda       integer, \t\t\t\t \t\t\t\tfk_empresa\t\t\t\t   integer,\t\t\t\t\t \t\t\t\tfk_cliente\t\t\t\t   integer,\t\t\t\t\t \t\t\t\tfk_vendedor\t\t\t\t   integer,\t\t\t\t\t \t\t\t\tfk_vendedor_externo\t\t   integer,\t\t\t\t\t \t\t\t\tcontrola_usuario\t\t   smallint not null default 0,\t\t\t\tenvio_sincrono\t\t\t   char(1) default 'N'  not null ,\t\t\t\treceber_imagens\t\t\t   char(1) default 'N'  not null ,\t\t\t\tvenda_digita_quantidade\t   char(1) default 'N'  not null ,\t\t\t\tvenda_digita_valor\t\t   char(1) default 'N'  not null ,\t\t\t\tfuncionario_vendedor\t   char(1) default 'N'  not null ,\t\t\t\tnotificacao_sem_rede  \t   char(1) default 'N'  not null ,\t\t\t\tbloquear_dados_padrao  \t   char(1) default 'N'  not null ,\t\t\t\tcasas_decimais\t\t\t   integer,\t\t\t\tcasas_decimais_quantidade  integer,\t\t\t\tproduto_digitacao_tipo\t   integer,\t\t\t\tproduto_codigo_tipo\t\t   integer,\t\t\t\tcalculo_estoque_venda\t   integer,\t\t\t\torigem_dados         \t   integer,\t\t\t\torientacao\t\t\t\t   integer,\t\t\t\tbuild \t\t\t\t\t   integer, \t\t\tusuario_vendedor \t\t   smallint,\t\t\t\ttema                 \t   integer\t\t   not null default  0, \t\t\t\tdesconto              \t   integer\t\t   not null default  "
                + ParametrosTipos.DescontoTipo.NAO.ordinal()
                + ", \t\t\t\tconstraint pk_parametros primary key(_id),\t\t\t\tconstraint fk_parametros_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_2 foreign key(fk_usuario) references sys_usuario(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_3 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_4 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_5 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_6 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_7 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade\t\t\t\t);");

        // Copies every row, converting controla_usuario the same way as for configuracao_mobile:
        // 'N' gives 0, and 'S' or null gives 1. Columns are named on both sides, so the copy does
        // not depend on the order in which earlier versions appended them.
        scriptsLocal.add("insert into parametros(                                              _id                                                                          ,servidor_ip                                                                 ,servidor_iplocal                                                            ,servidor_porta                                                              ,servidor_portalocal                                                         ,servidor_user\t\t\t                                                   ,servidor_password\t                                                       ,servidor_preferencial  \t                                                   ,servidor_id_cliente \t                                                       ,fk_tabela_preco\t\t                                                       ,fk_usuario\t\t\t\t                                                   ,fk_tipo_pedido_venda                                                        ,fk_empresa\t\t\t\t                                                   ,fk_cliente\t\t\t\t                                                   ,fk_vendedor\t\t\t\t                                                   ,fk_vendedor_externo\t\t                                                   ,controla_usuario\t\t                                                       ,envio_sincrono\t\t\t                                                   ,receber_imagens\t\t\t                                                   ,venda_digita_quantidade\t                                                   ,venda_digita_valor\t\t                                                   ,funcionario_vendedor\t                                                       ,notificacao_sem_rede  \t                                                   ,bloquear_dados_padrao  \t                                                   ,casas_decimais\t\t\t                                                   ,casas_decimais_quantidade                                                   ,produto_digitacao_tipo\t                                                   ,produto_codigo_tipo\t\t                                                   ,calculo_estoque_venda\t                                                   ,origem_dados         \t                                                   ,orientacao\t\t\t\t                                                   ,build \t\t\t\t\t                                                   ,usuario_vendedor \t\t                                                   ,tema                 \t                                                   ,desconto)                                                                   select                                                                                                                                                    _id                                                                          ,servidor_ip                                                                 ,servidor_iplocal                                                            ,servidor_porta                                                              ,servidor_portalocal                                                         ,servidor_user\t\t\t                                                   ,servidor_password\t                                                       ,servidor_preferencial  \t                                                   ,servidor_id_cliente \t                                                       ,fk_tabela_preco\t\t                                                       ,fk_usuario\t\t\t\t                                                   ,fk_tipo_pedido_venda                                                        ,fk_empresa\t\t\t\t                                                   ,fk_cliente\t\t\t\t                                                   ,fk_vendedor\t\t\t\t                                                   ,fk_vendedor_externo\t\t                                                   ,(case when controla_usuario = 'N' then 0 else 1 end  ) controla_usuario     ,envio_sincrono\t\t\t                                                   ,receber_imagens\t\t\t                                                   ,venda_digita_quantidade\t                                                   ,venda_digita_valor\t\t                                                   ,funcionario_vendedor\t                                                       ,notificacao_sem_rede  \t                                                   ,bloquear_dados_padrao  \t                                                   ,casas_decimais\t\t\t                                                   ,casas_decimais_quantidade                                                   ,produto_digitacao_tipo\t                                                   ,produto_codigo_tipo\t\t                                                   ,calculo_estoque_venda\t                                                   ,origem_dados         \t                                                   ,orientacao\t\t\t\t                                                   ,build \t\t\t\t\t                                                   ,usuario_vendedor \t\t                                                   ,tema                 \t                                                   ,desconto                                                                    from parametros_old;                                                         ");
        // No table in the schema references parametros, so dropping parametros_old removes only
        // its own rows.
        scriptsLocal.add("drop table parametros_old;");

        scripts.put(Integer.valueOf(28), scriptsLocal);

        /*VERSÃO 29*/
        scriptsLocal = new ArrayList<>();
        // From here on, most settings are added to parametros and configuracao_mobile in the same
        // version, which keeps the two tables' setting columns alike. not null needs the default
        // 'N' for add column to succeed.
        scriptsLocal.add("alter table parametros add reautenticar_usuario char(1) default 'N' not null; ");
        scriptsLocal.add("alter table configuracao_mobile add reautenticar_usuario char(1) default 'N' not null;");
        scripts.put(Integer.valueOf(29), scriptsLocal);

        /*VERSÃO 30*/
        scriptsLocal = new ArrayList<>();
        // A char flag of 'N' or 'S'. Version 92 replaces this one column with two smallint
        // columns, vendedor_visualiza_cliente and vendedor_visualiza_venda, and the old name
        // disappears.
        scriptsLocal.add("alter table parametros add vendedor_visualiza_clientes char(1) default 'N'  not null;");
        scriptsLocal.add("alter table configuracao_mobile add vendedor_visualiza_clientes char(1) default 'N'  not null;");
        scripts.put(Integer.valueOf(30), scriptsLocal);

        /*VERSÃO 31*/
        scriptsLocal = new ArrayList<>();
        // Declared integer here and smallint by the later rebuilds. Both type names give SQLite
        // integer affinity, so stored values do not change across the rebuild.
        scriptsLocal.add("alter table configuracao_mobile add produto_codigo_tipo integer;");
        scriptsLocal.add("alter table configuracao_mobile add preco_custo_venda smallint;");
        scriptsLocal.add("alter table parametros add preco_custo_venda smallint;");
        scripts.put(Integer.valueOf(31), scriptsLocal);

        /*VERSÃO 32*/
        scriptsLocal = new ArrayList<>();
        // not null with default 'N' gives every existing row 'N' until the update below copies in
        // the configuration's value.
        scriptsLocal.add("alter table parametros add usa_config_servidor char(1) default 'N' not null;");
        // The subquery takes usa_config_servidor from the first configuracao_mobile row SQLite
        // reads. With no configuracao_mobile row it yields null, and coalesce turns that into 'N'.
        // For example, a single configuration row holding 'S' sets every parametros row to 'S'.
        scriptsLocal.add("update parametros set usa_config_servidor = coalesce((select usa_config_servidor from configuracao_mobile), 'N');");
        scripts.put(Integer.valueOf(32), scriptsLocal);

        /*VERSÃO 33*/
        scriptsLocal = new ArrayList<>();
        // First pedido_desconto. Later versions add fk_pedido_promocao and the variedade columns
        // (37, 38), valor_xvalor and its price-table keys (62), fk_tabela_preco_desconto (73) and
        // the multi columns (125). The version 77 rebuild gathers those added before it.
        scriptsLocal.add("create table pedido_desconto(  _id integer not null,                         tipo smallint default 0,                      fk_empresa integer,                           data_inicio date,                             data_final date,                              levex_quant_leve integer default 0,           levex_quant_pague integer default 0,          acimax_quantidade integer default 0,          acimax_desconto numeric(15,5) default 0,      trtb_fk_tabela_origem integer,                trtb_fk_tabela_destino integer,               trtb_quantidade numeric(15,5) default 0,      fk_produto integer,                           status smallint default 0,                    ecommerce_desconto numeric(15,5) default 0,   produto_desconto numeric(15,5) default 0,     hora_inicial time,                            hora_final time,                              utiliza_semanal char(1) default 'N',          chk_domingo char(1) default 'N',              chk_segunda char(1) default 'N',              chk_terca char(1) default 'N',                chk_quarta char(1) default 'N',               chk_quinta char(1) default 'N',               chk_sexta char(1) default 'N',                chk_sabado char(1) default 'N',               uuid varchar(80),                             constraint pk_pedido_desconto primary key (_id),  constraint fk_pedido_desconto_1 foreign key (fk_empresa) references cadastro (_id) on update cascade,                \t   constraint fk_pedido_desconto_4 foreign key (trtb_fk_tabela_origem) references tabela_preco (_id) on update cascade, \t   constraint fk_pedido_desconto_5 foreign key (trtb_fk_tabela_destino) references tabela_preco (_id) on update cascade,\t   constraint fk_pedido_desconto_6 foreign key (fk_produto) references produto (_id) on update cascade);                   ");
        scripts.put(Integer.valueOf(33), scriptsLocal);

        /*VERSÃO 34*/
        scriptsLocal = new ArrayList<>();
        // valor is not null with default 0, so a region inserted without a value gets 0. The
        // reference to cadastro has no on delete action, so with enforcement on, a company that
        // still has regions cannot be deleted.
        scriptsLocal.add("create table regiao_entrega( "
                + "_id         integer not null, "
                + "fk_empresa integer, "
                + "descricao  varchar(80), "
                + "valor       numeric(15,3)\t default 0\t not null, "
                + "status     smallint default 0 not null, "
                + "constraint pk_regiao_entrega   primary key (_id), "
                + "constraint fk_regiao_entrega_1 foreign key (fk_empresa) references cadastro (_id) on update cascade"
                + ");");
        scripts.put(Integer.valueOf(34), scriptsLocal);

        /*VERSÃO 35*/
        scriptsLocal = new ArrayList<>();
        // Created after regiao_entrega, which it references. Deleting a region removes its bairro
        // rows through the cascade. getMestreDetalhe pairs the two tables.
        scriptsLocal.add("create table regiao_entrega_bairro( "
                + "_id                integer not null, "
                + "fk_regiao_entrega integer, "
                + "bairro            varchar(50), "
                + "constraint pk_regiao_entrega_bairro   primary key (_id), "
                + "constraint fk_regiao_entrega_bairro_1 foreign key (fk_regiao_entrega) references regiao_entrega (_id) on update cascade on delete cascade"
                + ");");
        scripts.put(Integer.valueOf(35), scriptsLocal);

        /*VERSÃO 36*/
        scriptsLocal = new ArrayList<>();
        // Added to both tables in the same version. default 0 means existing rows read 0 rather
        // than null.
        scriptsLocal.add("alter table parametros_gourmet add tipo_taxa_entrega  smallint default 0;");
        scriptsLocal.add("alter table parametros         add tipo_taxa_entrega  smallint default 0;");
        scripts.put(Integer.valueOf(36), scriptsLocal);

        /*VERSÃO 37*/
        scriptsLocal = new ArrayList<>();
        // Both foreign keys cascade on delete, so with enforcement on, deleting the referenced
        // company or user also deletes its pedido_promocao rows.
        scriptsLocal.add("create table pedido_promocao (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t_id integer,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tdescricao varchar(80),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tdata_cadastro date,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tfk_empresa integer,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tfk_usuario integer,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tstatus smallint default 0,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tdata_inicial date,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tdata_final   date,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tfoto_low varchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tfoto varchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tfoto_extensao  varchar(5),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tconstraint pk_pedido_promocao primary key (_id),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tconstraint fk_pedido_promocao_1 foreign key (fk_empresa) references cadastro (_id) on update cascade on delete cascade,\t\t\tconstraint fk_pedido_promocao_2 foreign key (fk_usuario) references sys_usuario (_id) on update cascade on delete cascade);\t\t");

        // Added with only on update cascade. The version 77 rebuild declares this reference with
        // on delete cascade, so from then on deleting a promotion also deletes its pedido_desconto
        // rows.
        scriptsLocal.add("alter table pedido_desconto add fk_pedido_promocao integer references pedido_promocao(_id) on update cascade;");
        // Each of the two settings goes to both configuracao_mobile and parametros.
        // tipo_venda_desconto defaults to 0 and agrupamento_produto to 'N' in existing rows.
        scriptsLocal.add("alter table configuracao_mobile    add tipo_venda_desconto smallint default 0;  ");
        scriptsLocal.add("alter table configuracao_mobile \tadd  agrupamento_produto char(1) default 'N';");
        scriptsLocal.add("alter table parametros \t\t\tadd tipo_venda_desconto smallint default 0;");
        scriptsLocal.add("alter table parametros \t\t\tadd  agrupamento_produto char(1) default 'N';");
        scripts.put(Integer.valueOf(37), scriptsLocal);

        /*VERSÃO 38*/
        scriptsLocal = new ArrayList<>();
        // A reference to tabela_preco with a null default, the only form of reference that add
        // column accepts. quantidade_variedade below starts at 0 in every existing row.
        scriptsLocal.add("alter table pedido_desconto add fk_tabela_preco_variedade integer references tabela_preco(_id) on update cascade;");
        scriptsLocal.add("alter table pedido_desconto add quantidade_variedade integer default 0;");
        scripts.put(Integer.valueOf(38), scriptsLocal);

        /*VERSÃO 39*/
        scriptsLocal = new ArrayList<>();
        // Added to both settings tables. not null makes the default 'N' required for add column,
        // and every existing row reads 'N'.
        scriptsLocal.add("alter table parametros add conferencia_digita_quantidade char(1) default 'N' not null;");
        scriptsLocal.add("alter table configuracao_mobile add conferencia_digita_quantidade char(1) default 'N' not null;");
        scripts.put(Integer.valueOf(39), scriptsLocal);

        /*VERSÃO 40*/
        scriptsLocal = new ArrayList<>();
        // Ten not-null money columns, six per item and four order totals, each with default 0.
        // Existing rows read 0, so sums over these columns never meet null.
        scriptsLocal.add("alter table pedido_item add fcp_base numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add fcp_aliquota numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add fcp_valor numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add fcp_st_base numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add fcp_st_aliquota numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add fcp_st_valor numeric(15,2) default 0 not null;");
        // No trigger sums the item values into these order totals; each column holds whatever is
        // written to it.
        scriptsLocal.add("alter table pedido add total_fcp_base numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_fcp_valor numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_fcp_st_base numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_fcp_st_valor numeric(15,2) default 0 not null;");
        scripts.put(Integer.valueOf(40), scriptsLocal);

        /*VERSÃO 41*/
        scriptsLocal = new ArrayList<>();
        // SQLite's add column cannot carry a unique constraint, so the unique on origem_imagem
        // that the create list declares as ind_controle_replicacao_img exists only in databases
        // created from CREATE_TABLE.
        scriptsLocal.add("alter table controle_replicacao add origem_imagem varchar(2);");
        scripts.put(Integer.valueOf(41), scriptsLocal);

        /*VERSÃO 42*/
        scriptsLocal = new ArrayList<>();
        // pedido_baixa_utiliza and pedido_baixa_tipo go to both tables. pedido_baixa_nro_caixa is
        // added only to parametros and never appears in any configuracao_mobile definition.
        scriptsLocal.add("alter table parametros add pedido_baixa_utiliza char(1) default 'N' not null;");
        scriptsLocal.add("alter table parametros add pedido_baixa_tipo smallint");
        scriptsLocal.add("alter table parametros add pedido_baixa_nro_caixa integer");
        scriptsLocal.add("alter table configuracao_mobile add pedido_baixa_utiliza char(1) default 'N' not null;");
        scriptsLocal.add("alter table configuracao_mobile add pedido_baixa_tipo smallint");
        // First caixa_item. It lacks log, fk_caixa and codigo_integracao, which come in version
        // 52, and fk_cartao, which comes in version 44. Its three references have no on delete
        // actions.
        scriptsLocal.add("create table caixa_item (  _id integer not null,  fk_usuario integer,  tipo_pagamento smallint,  entrada_saida smallint,  fk_tipo_pagamento integer,  fk_pedido integer,  valor numeric(15, 5) default 0 not null,  historico varchar(50),  data_hora datetime,  nro_operacao integer,  constraint pk_caixa_item primary key (_id),  constraint fk_caixa_item_1 foreign key (fk_usuario) references sys_usuario (_id),  constraint fk_caixa_item_2 foreign key (fk_tipo_pagamento) references tipo_pagamento (_id),  constraint fk_caixa_item_3 foreign key (fk_pedido) references pedido (_id));");
        scripts.put(Integer.valueOf(42), scriptsLocal);

        /*VERSÃO 43*/
        scriptsLocal = new ArrayList<>();
        // baixa_mobile is not null with default 'N', so every existing order starts as 'N'.
        // pedido_baixa_tipo starts as null.
        scriptsLocal.add("alter table pedido add pedido_baixa_tipo smallint;");
        scriptsLocal.add("alter table pedido add baixa_mobile char(1) default 'N' not null;");
        scripts.put(Integer.valueOf(43), scriptsLocal);

        /*VERSÃO 44*/
        scriptsLocal = new ArrayList<>();
        // fk_cartao is a plain integer with no reference, both here and in the create list.
        scriptsLocal.add("alter table caixa_item add fk_cartao integer;");
        scripts.put(Integer.valueOf(44), scriptsLocal);

        /*VERSÃO 45*/
        scriptsLocal = new ArrayList<>();
        // not null needs the default 'N'; every existing payment type reads 'N'.
        scriptsLocal.add("alter table tipo_pagamento add venda_cadastra char(1) default 'N' not null;");
        scripts.put(Integer.valueOf(45), scriptsLocal);

        /*VERSÃO 48*/
        scriptsLocal = new ArrayList<>();
        // No lists are put for versions 46 or 47, so the map has no entry for those keys and get
        // returns null for them. fator_conversao is not null with default 0, so every existing
        // product reads 0.
        scriptsLocal.add("alter table produto add fator_conversao numeric(18, 5) default 0 not null;");
        scriptsLocal.add("alter table produto add fator_conversao_tipo smallint;");
        scripts.put(Integer.valueOf(48), scriptsLocal);

        /*VERSÃO 49*/
        scriptsLocal = new ArrayList<>();
        // Added with 0 in every existing item. Version 50 then computes the real value from the
        // stored IPI amount.
        scriptsLocal.add("alter table pedido_item add percentual_ipi numeric(15,2) default 0 not null;");
        scripts.put(Integer.valueOf(49), scriptsLocal);

        /*VERSÃO 50*/
        scriptsLocal = new ArrayList<>();
        // Derives the rate from the stored IPI amount. Example: quantidade 2 × valor_unitario 50 =
        // 100, plus valor_acrescimo 5, frete_valor 3 and seguro_valor 2, gives 110; with valor_ipi
        // 11, 11 × 100 / 110 = 10. The cast makes the divisor real, so 7 × 100 / 110 gives 6.36…
        // instead of the integer 6. When quantidade × valor_unitario is 0, the rate is 0.
        scriptsLocal.add("update pedido_item set percentual_ipi = ((case when ((quantidade * valor_unitario)= 0) then 0" +
                            "   else ( (valor_ipi * 100)/ (((cast(quantidade * valor_unitario as double precision)) + valor_acrescimo) + frete_valor + seguro_valor ) ) end))");
        scripts.put(Integer.valueOf(50), scriptsLocal);

        /*VERSÃO 51*/
        scriptsLocal = new ArrayList<>();
        // Default 'S' here, so every existing row reads 'S'. Later rebuilds copy this column by
        // name, so stored values survive. Only rows inserted afterwards without the column take
        // the rebuilt table's default, which is 'N' for parametros.
        scriptsLocal.add("alter table parametros add multi_empresa char(1) default 'S' not null;");
        scriptsLocal.add("alter table configuracao_mobile add multi_empresa char(1) default 'S' not null;");
        scripts.put(Integer.valueOf(51), scriptsLocal);

        /*VERSÃO 52*/
        scriptsLocal = new ArrayList<>();
        // terminal has a log column so that its three triggers below can record changes.
        // cod_terminal is a plain integer with no unique constraint.
        scriptsLocal.add("create table terminal (  _id integer not null,  log integer not null default 0,  cod_terminal integer,  fk_empresa integer,  constraint pk_terminal primary key (_id),  constraint fk_terminal_1 foreign key (fk_empresa) references cadastro (_id) on update cascade on delete set null);");
        // terminal has no parent in the log pairs, so its triggers write null as pk_master_value.
        scriptsLocal.add("CREATE TRIGGER terminal_ai\tafter insert on terminal\tfor each row when (new.log = 1)\tbegin\tinsert into change\t       \t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t       values\t            (null, 'terminal','_id',new._id,'I', null);\tend;");
        scriptsLocal.add("CREATE TRIGGER terminal_au\tafter update on terminal\tfor each row when (new.log = 1)\tbegin  \tinsert into change\t   \t\t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t       values\t            (null, 'terminal','_id',new._id,'U', null);\tend;");
        scriptsLocal.add("CREATE TRIGGER terminal_ad\tafter delete on terminal\tfor each row when (old.log = 1)\tbegin\t   insert into change\t        \t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t         values\t            (null, 'terminal','_id',old._id,'D', null);\tend;");
        // caixa references terminal, which is why terminal is created first in this list. The user
        // and terminal references have no actions, so with enforcement on, a user or terminal
        // still named by a caixa row cannot be deleted.
        scriptsLocal.add("create table caixa (  _id integer not null,  log integer not null default 0,  fk_empresa integer,  fk_terminal integer,  fk_abertura_usuario integer,  fk_fechamento_usuario integer,  abertura_data_hora timestamp,  fechamento_data_hora timestamp,  codigo_integracao varchar(80) default null,  constraint pk_caixa primary key (_id),  constraint fk_caixa_1  foreign key (fk_empresa) references cadastro (_id) on update cascade,  constraint fk_caixa_2  foreign key (fk_abertura_usuario) references sys_usuario (_id),  constraint fk_caixa_3  foreign key (fk_fechamento_usuario) references sys_usuario (_id),  constraint fk_caixa_4  foreign key (fk_terminal) references terminal (_id));");
        // Like terminal, caixa is a master in the log pairs, so its triggers write a null master
        // key. caixa_item's triggers are the ones that name the caixa.
        scriptsLocal.add("CREATE TRIGGER caixa_ai\tafter insert on caixa\tfor each row when (new.log = 1)\tbegin\tinsert into change\t       \t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t       values\t            (null, 'caixa','_id',new._id,'I', null);\tend;");
        scriptsLocal.add("CREATE TRIGGER caixa_au\tafter update on caixa\tfor each row when (new.log = 1)\tbegin  \tinsert into change\t   \t\t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t       values\t            (null, 'caixa','_id',new._id,'U', null);\tend;");
        scriptsLocal.add("CREATE TRIGGER caixa_ad\tafter delete on caixa\tfor each row when (old.log = 1)\tbegin\t   insert into change\t        \t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t         values\t            (null, 'caixa','_id',old._id,'D', null);\tend;");
        // Existing caixa_item rows get log 0, so they are not logged until something sets log to
        // 1. The triggers below test that flag.
        scriptsLocal.add("alter table caixa_item add log integer not null default 0;");
        // Added without a reference. The caixa_item triggers write this column as pk_master_value,
        // pairing each item with its caixa, as getMestreDetalhe does.
        scriptsLocal.add("alter table caixa_item add fk_caixa integer;");
        scriptsLocal.add("alter table caixa_item add codigo_integracao varchar(80) default null;");
        scriptsLocal.add("CREATE TRIGGER caixa_item_ai\tafter insert on caixa_item\tfor each row when (new.log = 1)\tbegin\tinsert into change\t       \t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t       values\t            (null, 'caixa_item','_id',new._id,'I', new.fk_caixa);\tend;");
        scriptsLocal.add("CREATE TRIGGER caixa_item_au\tafter update on caixa_item\tfor each row when (new.log = 1)\tbegin  \tinsert into change\t   \t\t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t       values\t            (null, 'caixa_item','_id',new._id,'U', new.fk_caixa);\tend;");
        scriptsLocal.add("CREATE TRIGGER caixa_item_ad\tafter delete on caixa_item\tfor each row when (old.log = 1)\tbegin\t   insert into change\t        \t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value )\t         values\t            (null, 'caixa_item','_id',old._id,'D', old.fk_caixa);\tend;");
        scripts.put(Integer.valueOf(52), scriptsLocal);

        /*VERSÃO 53*/
        scriptsLocal = new ArrayList<>();
        // default 0 fills every existing product's status_mobile with 0, and the next statement
        // overwrites that with status. Both columns therefore agree before the triggers exist.
        scriptsLocal.add("alter table produto add status_mobile smallint default 0;");
        // Runs before PRODUTO_AU is created, so this update of every product does not go through
        // the trigger's status rewrite.
        scriptsLocal.add("update produto set status_mobile = status;");
        // After each update, status is rewritten from status_mobile, unless the new status is
        // INATIVO while status_mobile is ATIVO, in which case INATIVO is kept. Example: writing
        // status INATIVO with status_mobile ATIVO keeps INATIVO; writing status ATIVO with
        // status_mobile INATIVO ends with INATIVO, copied from status_mobile. The trigger's own
        // update does not fire it again while SQLite's recursive_triggers setting is off, which is
        // the default.
        scriptsLocal.add("\tCREATE TRIGGER PRODUTO_AU\tAFTER UPDATE ON produto\tBEGIN\tupdate produto\tset status = (case WHEN ((new.status = "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal() + ") and (new.status_mobile = "
                + ProdutoLoockup.ProdutoStatus.ATIVO.ordinal() + "))\tthen "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
                + "\telse new.status_mobile\tend)\twhere _id = new._id;\tend");
        // Insert form of the same rule. Inside the update, the bare status is the stored value of
        // the row being updated. Only the new row matches where _id = new._id, so that value is
        // the status just inserted.
        scriptsLocal.add("\tCREATE TRIGGER PRODUTO_AI\tAFTER INSERT ON PRODUTO\tBEGIN\tupdate produto\tset status = (case WHEN ((status = "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal() + ") and (new.status_mobile = "
                + ProdutoLoockup.ProdutoStatus.ATIVO.ordinal() + "))\tthen "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
                + "\telse new.status_mobile\tend)\twhere _id = new._id;\tend");
        scripts.put(Integer.valueOf(53), scriptsLocal);
        /*VERSÃO 54*/
        scriptsLocal = new ArrayList<>();
        // Repeats the version 53 pattern for produto_grade: add status_mobile, copy status into
        // it, then create the two triggers.
        scriptsLocal.add("alter table produto_grade add status_mobile smallint default 0;");
        scriptsLocal.add("update produto_grade set status_mobile = status;");
        // This update trigger tests old.status. Version 122 drops both grade triggers and
        // recreates them with the new.status test used by the create list and by PRODUTO_AU.
        scriptsLocal.add("\tCREATE TRIGGER PRODUTO_GRADE_AU\tAFTER UPDATE ON produto_grade\tBEGIN\tupdate produto_grade\tset status = (case WHEN ((old.status = "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal() + ") and (new.status_mobile = "
                + ProdutoLoockup.ProdutoStatus.ATIVO.ordinal() + "))\tthen "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
                + "\telse new.status_mobile\tend)\twhere _id = new._id;\tend");
        scriptsLocal.add("\tCREATE TRIGGER PRODUTO_GRADE_AI\tAFTER INSERT ON produto_grade\tBEGIN\tupdate produto_grade\tset status = (case WHEN ((status = "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal() + ") and (new.status_mobile = "
                + ProdutoLoockup.ProdutoStatus.ATIVO.ordinal() + "))\tthen "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
                + "\telse new.status_mobile\tend)\twhere _id = new._id;\tend");
        scripts.put(Integer.valueOf(54), scriptsLocal);
        /*VERSÃO 55*/
        scriptsLocal = new ArrayList<>();
        // Seven settings per table: one flag and three ini/fim pairs of integers. The pairs start
        // as null in existing rows, and the flag starts as 'N'.
        scriptsLocal.add("alter table parametros add utiliza_cb_formatado \tchar(1) default 'N'  not null;");
        scriptsLocal.add("alter table parametros add cb_valor_ini        \tinteger;");
        scriptsLocal.add("alter table parametros add cb_valor_fim        \tinteger;");
        scriptsLocal.add("alter table parametros add cb_peso_ini         \tinteger;");
        scriptsLocal.add("alter table parametros add cb_peso_fim   \t\t\tinteger;");
        scriptsLocal.add("alter table parametros add cb_codigoprod_ini\t\tinteger;");
        scriptsLocal.add("alter table parametros add cb_codigoprod_fim \t\tinteger;");
        scriptsLocal.add("alter table configuracao_mobile add utiliza_cb_formatado\tchar(1) default 'N'  not null;");
        scriptsLocal.add("alter table configuracao_mobile add cb_valor_ini        \tinteger;");
        scriptsLocal.add("alter table configuracao_mobile add cb_valor_fim        \tinteger;");
        scriptsLocal.add("alter table configuracao_mobile add cb_peso_ini         \tinteger;");
        scriptsLocal.add("alter table configuracao_mobile add cb_peso_fim   \t\t\tinteger;");
        scriptsLocal.add("alter table configuracao_mobile add cb_codigoprod_ini\t\tinteger;");
        scriptsLocal.add("alter table configuracao_mobile add cb_codigoprod_fim \t\tinteger;");
        scripts.put(Integer.valueOf(55), scriptsLocal);
        /*VERSÃO 56*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table parametros add controle_troca_operador char(1) default 'N' not null;");
        scriptsLocal.add("alter table configuracao_mobile add controle_troca_operador char(1) default 'N' not null;");
        scripts.put(Integer.valueOf(56), scriptsLocal);
        /*VERSÃO 57*/
        scriptsLocal = new ArrayList<>();
        // A reference to tabela_preco with on delete set null. add column accepts it because the
        // default is null.
        scriptsLocal.add("alter table pedido add fk_tabela_preco integer references tabela_preco (_id) on update cascade on delete set null;");
        // Fills each order's price table from one of its items. With no order by, limit 1 takes
        // whichever item SQLite reads first, and an order with no items gets null. Setting log to
        // 0 in the same update keeps pedido_au from writing a change row for every order, and
        // leaves every existing order unlogged afterwards.
        scriptsLocal.add("update pedido set log = 0, fk_tabela_preco = (select pedido_item.fk_tabela_preco from pedido_item where pedido_item.fk_pedido = pedido._id limit 1 );");
        scripts.put(Integer.valueOf(57), scriptsLocal);
        /*VERSÃO 58*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table parametros add controle_caixa char(1) default 'N' not null;");
        scriptsLocal.add("alter table configuracao_mobile add controle_caixa char(1) default 'N' not null;");
        scripts.put(Integer.valueOf(58), scriptsLocal);
        /*VERSÃO 59*/
        scriptsLocal = new ArrayList<>();
        // default 0 here, while the create-list column has no default. Existing orders read 0, and
        // orders inserted without the column on a newly created database read null.
        scriptsLocal.add("alter table pedido add pedido_nro_vias integer default 0;");
        scripts.put(Integer.valueOf(59), scriptsLocal);

        /*VERSÃO 60*/
        scriptsLocal = new ArrayList<>();
        // Another reference added by add column, again allowed because the default is null.
        // Deleting the referenced cadastro row clears the key.
        scriptsLocal.add("alter table pedido add fk_transportadora integer references cadastro(_id) on update cascade on delete set null;");
        scripts.put(Integer.valueOf(60), scriptsLocal);

        /*VERSÃO 61*/
        scriptsLocal = new ArrayList<>();
        // Adds the link from parametros to configuracao_mobile with on delete set null. From this
        // version on, the configuracao_mobile rebuilds in versions 92 and 127 drop the old copy
        // last.
        scriptsLocal.add("alter table parametros add fk_configuracao_mobile integer references configuracao_mobile(_id) on update cascade on delete set null;");
        scriptsLocal.add("alter table configuracao_mobile add descricao varchar(80);");
        scriptsLocal.add("alter table configuracao_mobile add status smallint default 0 not null;");
        // Points parametros at configuracao_mobile row 1 only if that row exists with status 0.
        // Otherwise the subquery yields null and the link stays empty.
        scriptsLocal.add("update parametros set fk_configuracao_mobile = (select configuracao_mobile._id from configuracao_mobile where configuracao_mobile.status = 0 and _id = 1);");
        // SQLite's default build reads the double-quoted text as a string literal because no
        // column has that name. Only row 1 gets the new descricao.
        scriptsLocal.add("update configuracao_mobile set descricao = \"CONFIGURACAO PADRAO\" where _id = 1;");
        scripts.put(Integer.valueOf(61), scriptsLocal);

        /*VERSÃO 62*/
        scriptsLocal = new ArrayList<>();
        // valor_xvalor starts at 0. The three tabela_preco references below are added with null
        // defaults, as add column requires, and version 77 redeclares them as table constraints.
        scriptsLocal.add("alter table pedido_desconto add valor_xvalor numeric(15,5) default 0;");
        scriptsLocal.add("alter table pedido_desconto add fk_tabela_origem_variedade integer references tabela_preco (_id) on update cascade;");
        scriptsLocal.add("alter table pedido_desconto add fk_tabela_orgm_xvalor integer references tabela_preco (_id) on update cascade;");
        scriptsLocal.add("alter table pedido_desconto add fk_tabela_dstn_xvalor integer references tabela_preco (_id) on update cascade;");
        scripts.put(Integer.valueOf(62), scriptsLocal);

        /*VERSÃO 63*/
        scriptsLocal = new ArrayList<>();
        // The rename keeps the old rows while produto_imagem is recreated, with foto and foto_low
        // both declared varchar(300).
        scriptsLocal.add("alter table produto_imagem rename to produto_imagem_old;");
        scriptsLocal.add("create table produto_imagem\t\t(  \t\t_id \t\tinteger not null,  \t\tfk_produto \tinteger,\t\t   \t\tfoto \t    varchar(300),\t   \t\tfoto_low \tvarchar(300),\t   \t\tdata_hora \tdatetime,\t\t   \t\tprincipal \tchar(1) default 'N'  not null,      \t\tconstraint pk_produto_imagem primary key (_id),  \t\tconstraint fk_produto_imagem foreign key (fk_produto) references produto (_id) on update cascade on delete cascade\t\t);");
        // The copy names its columns, as foto_low, added last by version 14, is fourth in the new
        // table. log is added after the copy and starts at 0.
        scriptsLocal.add("insert into produto_imagem(_id, fk_produto, foto, foto_low, data_hora, principal) select _id, fk_produto, foto, foto_low, data_hora, principal from produto_imagem_old;");
        // No table references produto_imagem, so dropping the old copy touches no other rows. The
        // index from version 19 was on the renamed table and goes with it.
        scriptsLocal.add("drop table produto_imagem_old;");
        // log is not null with default 0, so every copied image starts unlogged. The copy itself
        // wrote no change rows because the triggers did not exist yet.
        scriptsLocal.add("alter table produto_imagem add log integer not null default 0;");
        // The master key written is new.fk_produto, so an image's change row is grouped under its
        // product. produto is not a log table, and getMestreDetalhe has no produto entry.
        scriptsLocal.add("CREATE TRIGGER produto_imagem_ai after insert on produto_imagem for each row when (new.log = 1) begin insert into change        \t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )        values             (null, 'produto_imagem','_id',new._id,'I', new.fk_produto); end;");

        // Update form. The product key comes from new, so moving an image to another product logs
        // it under the new product.
        scriptsLocal.add("CREATE TRIGGER produto_imagem_au after update on produto_imagem for each row when (new.log = 1) begin insert into change    \t\t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )        values             (null, 'produto_imagem','_id',new._id,'U', new.fk_produto); end;");

        // Delete form. Both the log test and the keys come from old, because the row is already
        // gone.
        scriptsLocal.add("CREATE TRIGGER produto_imagem_ad after delete on produto_imagem for each row when (old.log = 1) begin    insert into change         \t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )          values             (null, 'produto_imagem','_id',old._id,'D', old.fk_produto); end;");

        scripts.put(Integer.valueOf(63), scriptsLocal);
        /*VERSÃO 64*/
        scriptsLocal = new ArrayList<>();
        // default 0 gives every existing payment type status 0. The create-list column has no
        // default.
        scriptsLocal.add("alter table tipo_pagamento add status smallint default 0;");
        scripts.put(Integer.valueOf(64), scriptsLocal);
        /*VERSÃO 65*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table parametros add balanco_ajuste_auto char(1) default 'N'  not null;");
        scriptsLocal.add("alter table configuracao_mobile add balanco_ajuste_auto char(1) default 'N'  not null;");
        scripts.put(Integer.valueOf(65), scriptsLocal);
        /*VERSÃO 66*/
        scriptsLocal = new ArrayList<>();
        // not null with default 0, so every existing address reads a taxa_entrega of 0.
        scriptsLocal.add("alter table cadastro_endereco add taxa_entrega numeric(15,3) default 0 not null;");
        scripts.put(Integer.valueOf(66), scriptsLocal);
        /*VERSÃO 67*/
        scriptsLocal = new ArrayList<>();
        // The default here is 'S', unlike most flags added in these scripts, so every existing
        // parametros row reads 'S'.
        scriptsLocal.add("alter table parametros add mostrar_imagem_cardapio char(1) default 'S' not null; ");
        scripts.put(Integer.valueOf(67), scriptsLocal);

        /*VERSÃO 68*/
        scriptsLocal = new ArrayList<>();
        // processo_atual starts at 0 and processo_status at 1 for every existing order. Both
        // columns are not null, which requires these defaults.
        scriptsLocal.add("alter table pedido add processo_atual         integer default 0  not null;");
        scriptsLocal.add("alter table pedido add processo_status        integer default 1 not null;");
        scripts.put(Integer.valueOf(68), scriptsLocal);

        /*VERSÃO 69*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table parametros add utiliza_vendedor_externo char(1) default 'N' not null;");
        scriptsLocal.add("alter table configuracao_mobile add utiliza_vendedor_externo char(1) default 'N' not null;");
        scripts.put(Integer.valueOf(69), scriptsLocal);

        /*VERSÃO 70*/
        scriptsLocal = new ArrayList<>();
        // The flag goes to both settings tables. cod_bar_caixa marks produto_codigo_barra rows,
        // and the produto_codigo_caixa table below refers to that table twice.
        scriptsLocal.add("alter table parametros add utiliza_codigo_caixa char(1) default 'N' not null;");
        scriptsLocal.add("alter table configuracao_mobile add utiliza_codigo_caixa char(1) default 'N' not null;");
        scriptsLocal.add("alter table produto_codigo_barra add cod_bar_caixa char(1) default 'N' not null;");
        // fk_cod_bar_caixa is unique, so a produto_codigo_barra row can appear in that column in
        // at most one row, while nulls may repeat. All four references use on delete set null.
        scriptsLocal.add("create table produto_codigo_caixa (     _id                 integer  not null ,                                                                                                               fk_produto          integer ,                                                                                                                         fk_cod_bar_caixa    integer,                                                                                                                          fk_cod_bar_produto  integer,                                                                                                                          fk_unidade_caixa    integer,                                                                                                                          operacao            smallint default 0 ,                                                                                                        fator_conversao     numeric(15,3)\t default 0\t not null,                                                                                        constraint pk_produto_codigo_caixa    primary key (_id),                                                                                              constraint unq_produto_un_1 unique (fk_cod_bar_caixa),                                                                                                constraint fk_prod_cod_cx_1  foreign key (fk_produto)     \t\t\treferences produto \t\t\t\t\t(_id) on update cascade on delete set null,   constraint fk_prod_cod_cx_2  foreign key (fk_cod_bar_caixa)       \treferences produto_codigo_barra\t\t(_id) on update cascade on delete set null,   constraint fk_prod_cod_cx_3  foreign key (fk_cod_bar_produto) \t  \treferences produto_codigo_barra \t(_id) on update cascade on delete set null,   constraint fk_prod_cod_cx_4  foreign key (fk_unidade_caixa) \t    references produto_unidade \t\t\t(_id) on update cascade on delete set null); ");

        scripts.put(Integer.valueOf(70), scriptsLocal);
        /*VERSÃO 71*/
        scriptsLocal = new ArrayList<>();
        // Both product limits are not null with default 0, so existing products read 0. The
        // matching trava settings go to both settings tables as integers and also start at 0.
        scriptsLocal.add("alter table produto add valor_minimo_venda numeric(15,5) default 0 not null;");
        scriptsLocal.add("alter table produto add qtde_minima_venda numeric(15,3) default 0 not null;");
        scriptsLocal.add("alter table parametros             add trava_valor_minimo_venda integer not null default 0; ");
        scriptsLocal.add("alter table configuracao_mobile    add trava_valor_minimo_venda integer not null default 0 ;");
        scriptsLocal.add("alter table parametros             add trava_qtde_minima_venda integer not null default 0;");
        scriptsLocal.add("alter table configuracao_mobile    add trava_qtde_minima_venda integer not null default 0 ;");
        scripts.put(Integer.valueOf(71), scriptsLocal);
        /*VERSÃO 72*/
        scriptsLocal = new ArrayList<>();
        // tipo is not null with default 0. fk_produto references produto with on update cascade
        // only, whereas the create-list produto_combo also cascades on delete.
        scriptsLocal.add("alter table produto_combo add tipo smallint default 0 not null;");
        scriptsLocal.add("alter table produto_combo add fk_produto integer references produto (_id) on update cascade;");
        // qtd_minima and qtd_maxima start at 0 for every existing option. No constraint ties the
        // two columns to each other.
        scriptsLocal.add("alter table produto_combo_opcao add qtd_minima numeric(15,5) default 0 not null; ");
        scriptsLocal.add("alter table produto_combo_opcao add qtd_maxima numeric(15,5) default 0 not null;");
        scripts.put(Integer.valueOf(72), scriptsLocal);
        /*VERSÃO 73*/
        scriptsLocal = new ArrayList<>();
        // The last pedido_desconto column added before the version 77 rebuild, which carries it
        // over by name.
        scriptsLocal.add("alter table pedido_desconto add fk_tabela_preco_desconto integer references tabela_preco (_id) on update cascade;");
        scripts.put(Integer.valueOf(73), scriptsLocal);
        /*VERSÃO 74*/
        scriptsLocal = new ArrayList<>();
        // Three settings on parametros only. impressora_bluetooth_tipo starts at 0,
        // utiliza_impressora_bluetooth at 'N' and impressora_bluetooth_nome at null.
        scriptsLocal.add("alter table parametros add impressora_bluetooth_tipo integer  default 0  not null;");
        scriptsLocal.add("alter table parametros add utiliza_impressora_bluetooth char(1) default 'N' not null;");
        scriptsLocal.add("alter table parametros add impressora_bluetooth_nome varchar(100) ;");
        scripts.put(Integer.valueOf(74), scriptsLocal);
        /*VERSÃO 75*/
        scriptsLocal = new ArrayList<>();
        // layout comes first because layout_ordem and layout_item reference it. Deleting a layout
        // deletes its ordem and item rows through on delete cascade.
        scriptsLocal.add("create table layout (                                _id                      integer not null,       tipo                     smallint,               descricao                varchar(50),            quant_linhas             integer,                quant_colunas            integer,                quant_lpp                smallint,               fonte                    smallint,               largura                  numeric(15,2),          comprimento              numeric(15,2),          ordem                    smallint,               constraint pk_layout primary key (_id)          );                                               ");
        scriptsLocal.add("create table layout_ordem (           _id        integer not null,      fk_layout  integer,               secao      smallint,              ordem      smallint,             constraint pk_layout_ordem primary key (_id),  constraint fk_layout_ordem foreign key (fk_layout) references layout (_id) on delete cascade on update cascade);");
        // imprime is not null with default 'N'. The item's campo is free text with no reference.
        scriptsLocal.add("create table layout_item (                               _id                    integer not null,                    fk_layout              integer,                             tipocampo              smallint,                            secao                  smallint,                            linha                  integer,                             coluna                 integer,                             descricao              varchar(50),                         campo                  varchar(200),                        tamanho_maximo         integer,                             imprime                char(1) default 'N' not null ,       fonte                  smallint,                            opcao                  smallint,                          constraint pk_layout_item primary key (_id),                constraint fk_layout_item_1 foreign key (fk_layout) references layout (_id) on delete cascade on update cascade );                                                          ");
        scripts.put(Integer.valueOf(75), scriptsLocal);
        /*VERSÃO 76*/
        scriptsLocal = new ArrayList<>();
        // Because this parametros column has on delete cascade, deleting the layout it names (with
        // enforcement on) deletes the parametros row itself, not just the link.
        scriptsLocal.add("alter table parametros add fk_layout_futura_mobile integer references layout (_id) on delete cascade on update cascade;");
        scripts.put(Integer.valueOf(76), scriptsLocal);
        /*VERSÃO 77*/
        scriptsLocal = new ArrayList<>();
        // At this version nothing references pedido_desconto: pedido_item.fk_desc_auto comes in
        // version 114 and pedido_desconto_item in 125. The table can therefore be renamed and
        // dropped without touching other rows.
        scriptsLocal.add("alter table pedido_desconto rename to pedido_desconto_old; ");
        // Rebuilt with every foreign key declared as a table constraint, including
        // fk_pedido_promocao with on delete cascade.
        scriptsLocal.add("create table pedido_desconto(  _id integer not null,                         tipo smallint default 0,                      fk_empresa integer,                           fk_pedido_promocao integer,\t\t\t       fk_tabela_preco_variedade integer,  \t       fk_tabela_origem_variedade integer,           fk_tabela_orgm_xvalor integer,  \t           fk_tabela_dstn_xvalor integer,  \t           fk_tabela_preco_desconto integer,             quantidade_variedade integer default 0,       data_inicio date,                             data_final date,                              levex_quant_leve integer default 0,           levex_quant_pague integer default 0,          acimax_quantidade integer default 0,          acimax_desconto numeric(15,5) default 0,      trtb_fk_tabela_origem integer,                trtb_fk_tabela_destino integer,               trtb_quantidade numeric(15,5) default 0,      fk_produto integer,                           status smallint default 0,                    ecommerce_desconto numeric(15,5) default 0,   produto_desconto numeric(15,5) default 0,     valor_xvalor numeric(15,5) default 0,         hora_inicial time,                            hora_final time,                              utiliza_semanal char(1) default 'N',          chk_domingo char(1) default 'N',              chk_segunda char(1) default 'N',              chk_terca char(1) default 'N',                chk_quarta char(1) default 'N',               chk_quinta char(1) default 'N',               chk_sexta char(1) default 'N',                chk_sabado char(1) default 'N',               uuid varchar(80),                             constraint pk_pedido_desconto primary key (_id),  constraint fk_pedido_desconto_1  foreign key (fk_empresa) references cadastro (_id) on update cascade,                \t      constraint fk_pedido_desconto_4  foreign key (trtb_fk_tabela_origem) references tabela_preco (_id) on update cascade, \t      constraint fk_pedido_desconto_5  foreign key (trtb_fk_tabela_destino) references tabela_preco (_id) on update cascade,\t      constraint fk_pedido_desconto_6  foreign key (fk_produto) references produto (_id) on update cascade,                        constraint fk_pedido_desconto_8  foreign key (fk_pedido_promocao) references pedido_promocao (_id) on update cascade on delete cascade,        constraint fk_pedido_desconto_9  foreign key (fk_tabela_preco_variedade) references tabela_preco (_id) on update cascade,    constraint fk_pedido_desconto_10 foreign key (fk_tabela_origem_variedade) references tabela_preco (_id) on update cascade,   constraint fk_pedido_desconto_11 foreign key (fk_tabela_orgm_xvalor) references tabela_preco (_id) on update cascade,        constraint fk_pedido_desconto_12 foreign key (fk_tabela_dstn_xvalor) references tabela_preco (_id) on update cascade,       constraint fk_pedido_desconto_13 foreign key (fk_tabela_preco_desconto) references tabela_preco (_id) on update cascade);");

        // The copy names its columns: the old table has those added in versions 37, 38, 62 and 73
        // at its end, the rebuilt one has them after fk_empresa.
        scriptsLocal.add("insert into pedido_desconto(_id, tipo, fk_empresa, data_inicio, data_final, levex_quant_leve, levex_quant_pague, acimax_quantidade, acimax_desconto, trtb_fk_tabela_origem, trtb_fk_tabela_destino, trtb_quantidade, fk_produto, status, ecommerce_desconto, produto_desconto, hora_inicial, hora_final, utiliza_semanal, chk_domingo, chk_segunda, chk_terca, chk_quarta, chk_quinta, chk_sexta, chk_sabado, uuid, fk_pedido_promocao, fk_tabela_preco_variedade, quantidade_variedade, valor_xvalor, fk_tabela_origem_variedade, fk_tabela_orgm_xvalor, fk_tabela_dstn_xvalor, fk_tabela_preco_desconto) select _id, tipo, fk_empresa, data_inicio, data_final, levex_quant_leve, levex_quant_pague, acimax_quantidade, acimax_desconto, trtb_fk_tabela_origem, trtb_fk_tabela_destino, trtb_quantidade, fk_produto, status, ecommerce_desconto, produto_desconto, hora_inicial, hora_final, utiliza_semanal, chk_domingo, chk_segunda, chk_terca, chk_quarta, chk_quinta, chk_sexta, chk_sabado, uuid, fk_pedido_promocao, fk_tabela_preco_variedade, quantidade_variedade, valor_xvalor, fk_tabela_origem_variedade, fk_tabela_orgm_xvalor, fk_tabela_dstn_xvalor, fk_tabela_preco_desconto from pedido_desconto_old;"  );
        scriptsLocal.add("drop table pedido_desconto_old");

        scripts.put(Integer.valueOf(77), scriptsLocal);
        /*VERSÃO 78*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table parametros add tipo_lista_padrao smallint not null default 0 ;");
        scriptsLocal.add("alter table configuracao_mobile add tipo_lista_padrao smallint not null default 0 ;");
        scripts.put(Integer.valueOf(78), scriptsLocal);

        /*VERSÃO 79*/
        scriptsLocal = new ArrayList<>();
        // Turns receber_imagens on for every row of both tables, whatever each row held before.
        scriptsLocal.add("UPDATE PARAMETROS SET receber_imagens = 'S';");
        scriptsLocal.add("UPDATE configuracao_mobile SET receber_imagens = 'S';");
        scripts.put(Integer.valueOf(79), scriptsLocal);

        /*VERSÃO 80*/
        scriptsLocal = new ArrayList<>();
        // Like fk_layout_futura_mobile, the on delete cascade here deletes the whole parametros
        // row when its layout is deleted.
        scriptsLocal.add("alter table parametros add fk_layout_lista_escolar integer references layout (_id) on delete cascade on update cascade;");
        scripts.put(Integer.valueOf(80), scriptsLocal);

        /*VERSÃO 81*/
        scriptsLocal = new ArrayList<>();
        // Two flags for both tables, each defaulting to 'N' in existing rows.
        scriptsLocal.add("alter table parametros add cpf_cnpj_nulo char(1) default 'N';");
        scriptsLocal.add("alter table configuracao_mobile add cpf_cnpj_nulo char(1) default 'N';");
        scriptsLocal.add("alter table parametros add valida_vendedor char(1) default 'N';");
        scriptsLocal.add("alter table configuracao_mobile add valida_vendedor char(1) default 'N';");
        scripts.put(Integer.valueOf(81), scriptsLocal);

        /*VERSÃO 82*/
        scriptsLocal = new ArrayList<>();
        // This reference is added with on delete cascade, which deletes the cadastro rows when
        // their fatura_prazo is deleted. The version 102 rebuild redeclares it with on delete set
        // null, so from then on only the key is cleared.
        scriptsLocal.add("alter table cadastro add fk_fatura_prazo integer references fatura_prazo (_id) on delete cascade on update cascade;");
        scripts.put(Integer.valueOf(82), scriptsLocal);

        /*VERSÃO 83*/
        scriptsLocal = new ArrayList<>();
        // SQLite takes the whole 'smallint numeric(15,5)' as fator's type name. Because the name
        // contains INT, the column gets integer affinity.
        scriptsLocal.add("create table produto_conversao(   _id integer not null,   fk_produto integer,   fk_produto_unidade integer,   operacao smallint,   fator smallint numeric(15,5) default 0 not null,   fator_conversao numeric(15,5) default 0 not null,  uuid varchar(80),constraint pk_produto_conversao primary key (_id),constraint fk_produto_conversao_1 foreign key (fk_produto) references produto (_id) on update cascade on delete cascade,constraint fk_produto_conversao_2 foreign key (fk_produto_unidade) references produto_unidade (_id) on update cascade on delete cascade);");

        scripts.put(Integer.valueOf(83), scriptsLocal);

        /*VERSÃO 84*/
        scriptsLocal = new ArrayList<>();
        // Added to both tables with default 0, so existing rows read 0.
        scriptsLocal.add("alter table parametros add venda_modelo_digitacao smallint default 0;");
        scriptsLocal.add("alter table configuracao_mobile add venda_modelo_digitacao smallint default 0;");
        scripts.put(Integer.valueOf(84), scriptsLocal);

        /*VERSÃO 85*/
        scriptsLocal = new ArrayList<>();
        // configuracao_tipo starts at 0 and token at null in every existing configuration.
        scriptsLocal.add("alter table configuracao_mobile add configuracao_tipo smallint default 0;");
        scriptsLocal.add("alter table configuracao_mobile add token  varchar(12);");
        scripts.put(Integer.valueOf(85), scriptsLocal);

        /*VERSÃO 86*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table parametros             add avisa_item_repetido_venda char(1) default 'N';");
        scriptsLocal.add("alter table configuracao_mobile    add avisa_item_repetido_venda char(1) default 'N';");
        scripts.put(Integer.valueOf(86), scriptsLocal);

        /*VERSÃO 87*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table parametros             add vendedor_modulo_utiliza char(1) default 'N';");
        scriptsLocal.add("alter table configuracao_mobile    add vendedor_modulo_utiliza char(1) default 'N';");
        scripts.put(Integer.valueOf(87), scriptsLocal);

        /*VERSÃO 88*/
        scriptsLocal = new ArrayList<>();
        // not null needs the default 0; every existing parametros row reads 0.
        scriptsLocal.add("alter table parametros add tipo_leitor_codigo_barras   integer        not null default 0;");
        scripts.put(Integer.valueOf(88), scriptsLocal);
        /*VERSÃO 89*/
        scriptsLocal = new ArrayList<>();
        // Three columns for each of the two tables, added alternately. The flag reads 'N', and the
        // user and password columns read null.
        scriptsLocal.add("alter table parametros add utiliza_autenticacao_local char(1) default 'N';");
        scriptsLocal.add("alter table configuracao_mobile add utiliza_autenticacao_local char(1) default 'N';");
        scriptsLocal.add("alter table parametros add autenticacao_local_usuario varchar(100);");
        scriptsLocal.add("alter table configuracao_mobile add autenticacao_local_usuario varchar(100);");
        scriptsLocal.add("alter table parametros add autenticacao_local_senha varchar(100);");
        scriptsLocal.add("alter table configuracao_mobile add autenticacao_local_senha varchar(100);");
        scripts.put(Integer.valueOf(89), scriptsLocal);
        /*VERSÃO 90*/
        scriptsLocal = new ArrayList<>();
        // tipo defaults to 0 in both tables.
        scriptsLocal.add("alter table parametros add tipo smallint default 0;");
        scriptsLocal.add("alter table configuracao_mobile add tipo smallint default 0;");
        scripts.put(Integer.valueOf(90), scriptsLocal);
        /*VERSÃO 91*/
        scriptsLocal = new ArrayList<>();
        // The trava setting goes to both tables and the limit to produto, all starting at 0.
        scriptsLocal.add("alter table parametros             add trava_qtde_maxima_venda integer not null default 0;");
        scriptsLocal.add("alter table configuracao_mobile    add trava_qtde_maxima_venda integer not null default 0 ;");
        scriptsLocal.add("alter table produto                add qtde_maxima_venda numeric(15,3) default 0 not null;");
        scripts.put(Integer.valueOf(91), scriptsLocal);
        /*VERSÃO 92*/
        scriptsLocal = new ArrayList<>();

        // The rename frees the name for a new definition that gathers the columns appended by
        // versions 29 to 91.
        scriptsLocal.add("ALTER TABLE configuracao_mobile  RENAME TO configuracao_mobile_old;");

        // New definition. vendedor_visualiza_clientes is gone, and two smallint columns,
        // vendedor_visualiza_cliente and vendedor_visualiza_venda, take its place.
        scriptsLocal.add("create table configuracao_mobile(_id  integer not null,fk_tabela_preco integer,fk_tipo_pedido_venda integer,fk_empresa integer,fk_cliente integer,fk_vendedor integer,fk_vendedor_externo integer,descricao varchar(80),status smallint default 0 not null, multi_empresa char(1) default 'S' not null,controla_usuario  varchar(1),reautenticar_usuario       char(1) default 'N'  not null, receber_imagens  varchar(1),venda_digita_quantidade  varchar(1),venda_digita_valor varchar(1),conferencia_digita_quantidade char(1) default 'N' not null,funcionario_vendedor  varchar(1),notificacao_sem_rede    varchar(1),bloquear_dados_padrao    varchar(1),casas_decimais   integer,casas_decimais_quantidade  integer,origem_dados            smallint, tipo       smallint default 0,calculo_estoque_venda   smallint, utiliza_autenticacao_local  char(1) default 'N' not null, autenticacao_local_usuario  varchar(100), autenticacao_local_senha  varchar(100),vendedor_modulo_utiliza        char(1) default 'N' not null,token  varchar(12),configuracao_tipo smallint default 0 not null,usuario_vendedor    smallint,desconto                 smallint,utiliza_codigo_caixa        char(1) default 'N' not null,cpf_cnpj_nulo        char(1) default 'N' not null,valida_vendedor        char(1) default 'N' not null, utiliza_cb_formatado \tchar(1) default 'N'  not null, cb_valor_ini        \tinteger, cb_valor_fim        \tinteger, cb_peso_ini         \tinteger, venda_modelo_digitacao      smallint default 0 not null, cb_peso_fim   \t\t\tinteger, cb_codigoprod_ini\t\tinteger, cb_codigoprod_fim \t\tinteger,tipo_venda_desconto smallint default 0,agrupamento_produto char(1) default 'N',vendedor_visualiza_cliente smallint default 0,vendedor_visualiza_venda   smallint default 0,balanco_ajuste_auto         char(1) default 'N'  not null, produto_codigo_tipo smallint,preco_custo_venda smallint,pedido_baixa_utiliza char(1) default 'N' not null,pedido_baixa_tipo smallint,controle_troca_operador char(1) default 'N' not null,utiliza_vendedor_externo char(1) default 'N' not null, trava_valor_minimo_venda integer not null default 0, trava_qtde_minima_venda integer not null default 0, trava_qtde_maxima_venda integer not null default 0, controle_caixa char(1) default 'N' not null, tipo_lista_padrao smallint not null default 0, avisa_item_repetido_venda char(1) default 'N', constraint pk_configuracao_mobile primary key (_id),constraint fk_configuracao_mobile_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_2 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_3 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_4 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_5 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_6 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade);");

        // Both new visibility columns are filled from the old flag: 'N' gives 0 in both, 'S' gives
        // 1 in both, and null also gives 1, because null = 'N' is not true. The select's aliases
        // do not matter, because the insert's column list decides where values go.
        scriptsLocal.add("INSERT INTO configuracao_mobile(_id, fk_tabela_preco , fk_tipo_pedido_venda, fk_empresa, fk_cliente, fk_vendedor, fk_vendedor_externo, descricao, status, multi_empresa, controla_usuario,  reautenticar_usuario, receber_imagens, venda_digita_quantidade , venda_digita_valor , conferencia_digita_quantidade, funcionario_vendedor, notificacao_sem_rede, bloquear_dados_padrao, casas_decimais , casas_decimais_quantidade, origem_dados, tipo, calculo_estoque_venda, utiliza_autenticacao_local , autenticacao_local_usuario, autenticacao_local_senha , vendedor_modulo_utiliza , token , configuracao_tipo, usuario_vendedor , desconto  , utiliza_codigo_caixa  , cpf_cnpj_nulo , valida_vendedor  , utiliza_cb_formatado , cb_valor_ini, cb_valor_fim , cb_peso_ini, venda_modelo_digitacao  , cb_peso_fim, cb_codigoprod_ini, cb_codigoprod_fim , tipo_venda_desconto, agrupamento_produto, vendedor_visualiza_cliente, vendedor_visualiza_venda, balanco_ajuste_auto, produto_codigo_tipo, preco_custo_venda, pedido_baixa_utiliza , pedido_baixa_tipo, controle_troca_operador, utiliza_vendedor_externo , trava_valor_minimo_venda, trava_qtde_minima_venda, trava_qtde_maxima_venda, controle_caixa , tipo_lista_padrao , avisa_item_repetido_venda)                                select   _id    , fk_tabela_preco , fk_tipo_pedido_venda, fk_empresa, fk_cliente, fk_vendedor, fk_vendedor_externo, descricao, status, multi_empresa, controla_usuario,  reautenticar_usuario, receber_imagens, venda_digita_quantidade , venda_digita_valor , conferencia_digita_quantidade, funcionario_vendedor, notificacao_sem_rede, bloquear_dados_padrao, casas_decimais , casas_decimais_quantidade, origem_dados, tipo, calculo_estoque_venda, utiliza_autenticacao_local , autenticacao_local_usuario, autenticacao_local_senha , vendedor_modulo_utiliza , token , configuracao_tipo, usuario_vendedor , desconto  , utiliza_codigo_caixa  , cpf_cnpj_nulo , valida_vendedor  , utiliza_cb_formatado , cb_valor_ini, cb_valor_fim , cb_peso_ini, venda_modelo_digitacao  , cb_peso_fim, cb_codigoprod_ini, cb_codigoprod_fim , tipo_venda_desconto, agrupamento_produto, (case when vendedor_visualiza_clientes = 'N' THEN 0 ELSE 1 END) vendedor_visualiza_clientes, (case when vendedor_visualiza_clientes = 'N' THEN 0 ELSE 1 END) vendedor_visualiza_vendas, balanco_ajuste_auto, produto_codigo_tipo, preco_custo_venda, pedido_baixa_utiliza , pedido_baixa_tipo, controle_troca_operador, utiliza_vendedor_externo , trava_valor_minimo_venda, trava_qtde_minima_venda, trava_qtde_maxima_venda, controle_caixa , tipo_lista_padrao , avisa_item_repetido_venda \tfrom configuracao_mobile_old;          ");

        //Parâmetros

        scriptsLocal.add("alter table parametros RENAME TO parametros_old;");

        // The new parametros replaces vendedor_visualiza_clientes with the two smallint visibility
        // columns. It declares fk_configuracao_mobile and the two layout keys as table
        // constraints, and the layout keys keep on delete cascade.
        scriptsLocal.add("\t\tcreate table parametros( \t\t\t\t_id                         integer         not null, \t\t\t\tservidor_ip                 varchar(100)    not null default  '127.0.0.1', \t\t\t\tservidor_iplocal            varchar(100)    not null default  '127.0.0.1', \t\t\t\tservidor_porta              integer         not null default  8080, \t\t\t\tservidor_portalocal         integer         not null default  8080, \t\t\t\tservidor_user\t\t\t    varchar(100),\t\t\t \t\t\t\tservidor_password\t        varchar(100),\t\t\t \t\t\t\tservidor_preferencial  \t    integer\t\t   not null default  0, \t\t\t\tservidor_id_cliente \t    integer,\t\t\t\t\t \t\t\t\tfk_tabela_preco\t\t        integer, \t\t\t\t \t\t\t\tfk_usuario\t\t\t\t    integer,\t\t\t\t\t \t\t\t\tfk_tipo_pedido_venda        integer, \t\t\t\t \t\t\t\tfk_empresa\t\t\t\t    integer,\t\t\t\t\t \t\t\t\tfk_cliente\t\t\t\t    integer,\t\t\t\t\t \t\t\t\tfk_vendedor\t\t\t\t    integer,\t\t\t\t\t \t\t\t\tfk_vendedor_externo\t\t    integer,\t\t\t\t\t \t\t\t\tfk_configuracao_mobile\t\tinteger,\t\t\t\t\t              utiliza_codigo_caixa        char(1) default 'N' not null,             venda_modelo_digitacao      smallint default 0 not null,             utiliza_autenticacao_local  char(1) default 'N' not null,             autenticacao_local_usuario  varchar(100),             autenticacao_local_senha  varchar(100),             tipo                        smallint default 0,             cpf_cnpj_nulo               char(1) default 'N' not null,             valida_vendedor             char(1) default 'N' not null,             multi_empresa         \t\tchar(1) default 'N'  not null ,\t\t\t\tcontrola_usuario\t\t    char(1) default 'N'  not null ,             reautenticar_usuario        char(1) default 'N'  not null ,\t\t\t\tenvio_sincrono\t\t\t    char(1) default 'N'  not null ,\t\t\t\treceber_imagens\t\t\t    char(1) default 'N'  not null ,\t\t\t\tvenda_digita_quantidade\t    char(1) default 'N'  not null ,\t\t\t\tvenda_digita_valor\t\t    char(1) default 'N'  not null ,             balanco_ajuste_auto         char(1) default 'N'  not null,              vendedor_modulo_utiliza     char(1) default 'N' not null,\t            utiliza_cb_formatado \tchar(1) default 'N'  not null,             utiliza_vendedor_externo char(1) default 'N' not null,\t            cb_valor_ini        \tinteger,\t            cb_valor_fim        \tinteger,\t            cb_peso_ini         \tinteger,\t            cb_peso_fim   \t\t\tinteger,\t            cb_codigoprod_ini\t\tinteger,\t            cb_codigoprod_fim \t\tinteger,             impressora_bluetooth_tipo integer  default 0  not null,             utiliza_impressora_bluetooth char(1) default 'N' not null,             impressora_bluetooth_nome varchar(100),             fk_layout_futura_mobile integer ,              fk_layout_lista_escolar integer ,              trava_valor_minimo_venda integer not null default 0,              trava_qtde_minima_venda integer not null default 0,              trava_qtde_maxima_venda integer not null default 0,\t\t\t\tconferencia_digita_quantidade char(1) default 'N'  not null ,             mostrar_imagem_cardapio char(1) default 'S' not null, \t\t\t\tfuncionario_vendedor\t    char(1) default 'N'  not null ,\t\t\t\tnotificacao_sem_rede  \t    char(1) default 'N'  not null ,\t\t\t\tbloquear_dados_padrao  \t    char(1) default 'N'  not null ,\t\t\t\tvendedor_visualiza_cliente smallint default 0 ,\t\t\t\tvendedor_visualiza_venda   smallint default 0 ,\t\t\t\tpedido_baixa_utiliza        char(1) default 'N'  not null ,             usa_config_servidor         char(1) default 'N'  not null ,             controle_troca_operador     char(1) default 'N'  not null ,             controle_caixa              char(1) default 'N'  not null ,\t\t\t\tcasas_decimais\t\t\t    integer,\t\t\t\tcasas_decimais_quantidade   integer,\t\t\t\tpedido_baixa_nro_caixa\t    integer,\t\t\t\tproduto_digitacao_tipo\t    integer,\t\t\t\tproduto_codigo_tipo\t\t    integer,\t\t\t\torigem_dados         \t    integer,\t\t\t\torientacao\t\t\t\t    integer,\t\t\t\tcalculo_estoque_venda\t    integer,\t\t\t\tbuild \t\t\t\t\t    integer, \t\t\tusuario_vendedor \t\t    smallint,\t\t\t\ttipo_venda_desconto         smallint default 0,\t\t\t\tagrupamento_produto         char(1) default 'N',\t\t\t\ttema                 \t    integer\t\t   not null default  0,              tipo_leitor_codigo_barras   integer        not null default 0,\t\t\t\tdesconto              \t    integer\t\t   not null default  "
                + ParametrosTipos.DescontoTipo.NAO.ordinal()
                + ",              preco_custo_venda           smallint,             pedido_baixa_tipo           smallint,             tipo_lista_padrao           smallint not null default 0,             avisa_item_repetido_venda   char(1) default 'N',             tipo_taxa_entrega           smallint default 0, \t\t\t\tconstraint pk_parametros primary key(_id),\t\t\t\tconstraint fk_parametros_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_2 foreign key(fk_usuario) references sys_usuario(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_3 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_4 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_5 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_6 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_7 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade,\t\t\t\tconstraint fk_parametros_8 foreign key(fk_configuracao_mobile) references configuracao_mobile(_id) on delete set null on update cascade,             constraint fk_parametros_9 foreign key (fk_layout_futura_mobile) references layout (_id) on delete cascade on update cascade,             constraint fk_parametros_10 foreign key (fk_layout_lista_escolar) references layout (_id) on delete cascade on update cascade\t\t\t\t);");

        // Copies parametros into the rebuilt table, converting vendedor_visualiza_clientes into
        // the two numeric visibility columns exactly as done for configuracao_mobile. Columns left
        // out of the insert take their declared defaults.
        scriptsLocal.add("INSERT INTO parametros(\t\t\t\t_id   ,\t\t\t\tservidor_ip   ,\t\t\t\tservidor_iplocal ,\t\t\t\tservidor_porta ,\t\t\t\tservidor_portalocal ,\t\t\t\tservidor_user,\t\t\t\tservidor_password,\t\t\t\tservidor_preferencial,\t\t\t\tservidor_id_cliente ,\t\t\t\tfk_tabela_preco,\t\t\t\tfk_usuario\t,\t\t\t\tfk_tipo_pedido_venda ,\t\t\t\tfk_empresa,\t\t\t\tfk_cliente\t,\t\t\t\tfk_vendedor\t,\t\t\t\tfk_vendedor_externo\t,\t\t\t\tfk_configuracao_mobile,             utiliza_codigo_caixa,             venda_modelo_digitacao ,             utiliza_autenticacao_local,             autenticacao_local_usuario,             autenticacao_local_senha ,             tipo ,             cpf_cnpj_nulo,             valida_vendedor  ,             multi_empresa ,\t\t\t\tcontrola_usuario,             reautenticar_usuario,\t\t\t\tenvio_sincrono,\t\t\t\treceber_imagens,\t\t\t\tvenda_digita_quantidade,\t\t\t\tvenda_digita_valor,             balanco_ajuste_auto,             vendedor_modulo_utiliza,\t            utiliza_cb_formatado \t,             utiliza_vendedor_externo,\t            cb_valor_ini        \t,\t            cb_valor_fim        \t,\t            cb_peso_ini         \t,\t            cb_peso_fim   \t\t\t,\t            cb_codigoprod_ini\t\t,\t            cb_codigoprod_fim \t\t,             impressora_bluetooth_tipo,             utiliza_impressora_bluetooth,             impressora_bluetooth_nome,             fk_layout_futura_mobile ,              fk_layout_lista_escolar,              trava_valor_minimo_venda ,               trava_qtde_minima_venda ,               trava_qtde_maxima_venda , \t\t\t\tconferencia_digita_quantidade,              mostrar_imagem_cardapio , \t\t\t\tfuncionario_vendedor, \t\t\t\tnotificacao_sem_rede , \t\t\t\tbloquear_dados_padrao, \t\t\t\tvendedor_visualiza_cliente, \t\t\t\tvendedor_visualiza_venda, \t\t\t\tpedido_baixa_utiliza ,              usa_config_servidor,              controle_troca_operador,              controle_caixa    , \t\t\t\tcasas_decimais\t, \t\t\t\tcasas_decimais_quantidade  , \t\t\t\tpedido_baixa_nro_caixa\t, \t\t\t\tproduto_digitacao_tipo, \t\t\t\tproduto_codigo_tipo, \t\t\t\torigem_dados   , \t\t\t\torientacao\t, \t\t\t\tcalculo_estoque_venda\t, \t\t\t\tbuild,  \t\t\t    usuario_vendedor , \t\t\t\ttipo_venda_desconto, \t\t\t\tagrupamento_produto, \t\t\t\ttema   \t,              tipo_leitor_codigo_barras \t, \t\t\t\tdesconto   \t,              preco_custo_venda\t,              pedido_baixa_tipo \t,              tipo_lista_padrao \t,              avisa_item_repetido_venda,              tipo_taxa_entrega    )                                select  \t\t\t\t_id,  \t\t\t\tservidor_ip   ,\t\t\t\tservidor_iplocal ,\t\t\t\tservidor_porta ,\t\t\t\tservidor_portalocal ,\t\t\t\tservidor_user,\t\t\t\tservidor_password,\t\t\t\tservidor_preferencial,\t\t\t\tservidor_id_cliente ,\t\t\t\tfk_tabela_preco,\t\t\t\tfk_usuario\t,\t\t\t\tfk_tipo_pedido_venda ,\t\t\t\tfk_empresa,\t\t\t\tfk_cliente\t,\t\t\t\tfk_vendedor\t,\t\t\t\tfk_vendedor_externo\t,\t\t\t\tfk_configuracao_mobile,             utiliza_codigo_caixa,             venda_modelo_digitacao ,             utiliza_autenticacao_local,             autenticacao_local_usuario,             autenticacao_local_senha ,             tipo ,             cpf_cnpj_nulo,             valida_vendedor  ,             multi_empresa ,\t\t\t\tcontrola_usuario,             reautenticar_usuario,\t\t\t\tenvio_sincrono,\t\t\t\treceber_imagens,\t\t\t\tvenda_digita_quantidade,\t\t\t\tvenda_digita_valor,             balanco_ajuste_auto,             vendedor_modulo_utiliza,\t            utiliza_cb_formatado \t,             utiliza_vendedor_externo,\t            cb_valor_ini        \t,\t            cb_valor_fim        \t,\t            cb_peso_ini         \t,\t            cb_peso_fim   \t\t\t,\t            cb_codigoprod_ini\t\t,\t            cb_codigoprod_fim \t\t,             impressora_bluetooth_tipo,             utiliza_impressora_bluetooth,             impressora_bluetooth_nome,             fk_layout_futura_mobile ,              fk_layout_lista_escolar,              trava_valor_minimo_venda ,               trava_qtde_minima_venda ,               trava_qtde_maxima_venda , \t\t\t\tconferencia_digita_quantidade,              mostrar_imagem_cardapio , \t\t\t\tfuncionario_vendedor, \t\t\t\tnotificacao_sem_rede , \t\t\t\tbloquear_dados_padrao,              (case when vendedor_visualiza_clientes = 'N' THEN 0 ELSE 1 END) vendedor_visualiza_clientes,             (case when vendedor_visualiza_clientes = 'N' THEN 0 ELSE 1 END) vendedor_visualiza_vendas,\t\t\t\tpedido_baixa_utiliza ,              usa_config_servidor,              controle_troca_operador,              controle_caixa    , \t\t\t\tcasas_decimais\t, \t\t\t\tcasas_decimais_quantidade  , \t\t\t\tpedido_baixa_nro_caixa\t, \t\t\t\tproduto_digitacao_tipo, \t\t\t\tproduto_codigo_tipo, \t\t\t\torigem_dados   , \t\t\t\torientacao\t, \t\t\t\tcalculo_estoque_venda\t, \t\t\t\tbuild,  \t\t\tusuario_vendedor , \t\t\t\ttipo_venda_desconto, \t\t\t\tagrupamento_produto, \t\t\t\ttema   \t,              tipo_leitor_codigo_barras \t, \t\t\t\tdesconto   \t,              preco_custo_venda\t,              pedido_baixa_tipo \t,              tipo_lista_padrao \t,              avisa_item_repetido_venda,              tipo_taxa_entrega   \tfrom parametros_old;          ");

        scriptsLocal.add("drop table parametros_old;");
        // Dropped once parametros_old, which the rename pointed at it, is gone, so that dropping it
        // does not clear parametros.fk_configuracao_mobile.
        scriptsLocal.add("drop table configuracao_mobile_old;");

        scripts.put(Integer.valueOf(92), scriptsLocal);
        /*VERSÃO 93*/
        scriptsLocal = new ArrayList<>();

        // Added to both tables as integer not null with default 0.
        scriptsLocal.add("alter table parametros             add utiliza_aprovacao_cliente integer not null default 0;");
        scriptsLocal.add("alter table configuracao_mobile    add utiliza_aprovacao_cliente integer not null default 0 ;");
        scripts.put(Integer.valueOf(93), scriptsLocal);

        /*VERSÃO 94*/
        scriptsLocal = new ArrayList<>();
        // Added as integer not null default 0. The version 102 rebuild redeclares it as smallint
        // without not null, and its copy carries the stored values across.
        scriptsLocal.add("alter table cadastro add status_aprovacao integer not null default 0 ;");
        scripts.put(Integer.valueOf(94), scriptsLocal);

        /*VERSÃO 95*/
        scriptsLocal = new ArrayList<>();
        // cadastro_grupo_venda is created before its item table, which references it.
        scriptsLocal.add("\t\tcreate table cadastro_grupo_venda\t\t(\t\t        _id integer not null,\t\t        descricao varchar(80),\t\t        codigo_integracao varchar(80),\t\t        constraint pk_cadastro_grupo_venda primary key (_id)\t\t);");
        // Items have no log column yet; version 97 adds it along with the triggers.
        scriptsLocal.add("\t\tcreate table cadastro_grupo_venda_item\t\t(\t\t        _id integer not null,\t\t        fk_cadastro_grupo_venda integer,\t\t        fk_cadastro integer,\t\t        tipo smallint default 0,\t\t       codigo_integracao varchar(80),\t\tconstraint cadastro_grupo_venda_item primary key (_id),\t\tconstraint fk_cadastro_grupo_venda_item_1 foreign key (fk_cadastro) references cadastro (_id)on update cascade on delete cascade,\t\tconstraint fk_cadastro_grupo_venda_item_2 foreign key (fk_cadastro_grupo_venda) references cadastro_grupo_venda (_id) on update cascade on delete cascade);");
        scripts.put(Integer.valueOf(95), scriptsLocal);

        /*VERSÃO 96*/
        scriptsLocal = new ArrayList<>();
        // Upper-case names. SQLite treats column names without regard to case, so the version 102
        // copy finds them under its mixed spelling.
        scriptsLocal.add("alter table cadastro add DATA_HORA_APROVACAO        timestamp;");
        scriptsLocal.add("alter table cadastro add OBSERVACAO_APROVACAO       varchar(300);");
        scriptsLocal.add("alter table cadastro add FK_USUARIO_APROVACAO       integer;");
        scripts.put(Integer.valueOf(96), scriptsLocal);

        /*VERSÃO 97*/
        scriptsLocal = new ArrayList<>();
        // Existing items get log 0 and stay unlogged until set to 1, so creating the triggers
        // records nothing for rows already present.
        scriptsLocal.add("alter table cadastro_grupo_venda_item add log integer not null default 0;");

        // The master key written is new.fk_cadastro_grupo_venda, which groups an item's change
        // under its group. cadastro_grupo_venda itself has no log triggers.
        scriptsLocal.add("\t\t\tCREATE TRIGGER cadastro_grupo_venda_item_ai\t\t\tafter insert on cadastro_grupo_venda_item\t\t\tfor each row when (new.log = 1)\t\t\tbegin\t\t\tinsert into change\t\t\t       \t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )\t\t\t       values\t\t\t            (null, 'cadastro_grupo_venda_item','_id',new._id,'I', new.fk_cadastro_grupo_venda);\t\t\tend;");

        scriptsLocal.add("\t\t\tCREATE TRIGGER cadastro_grupo_venda_item_au\t\t\tafter update on cadastro_grupo_venda_item\t\t\tfor each row when (new.log = 1)\t\t\tbegin  \t\t\tinsert into change\t\t\t   \t\t\t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )\t\t\t       values\t\t\t            (null, 'cadastro_grupo_venda_item','_id',new._id,'U', new.fk_cadastro_grupo_venda);\t\t\tend;");

        scriptsLocal.add("\t\t\tCREATE TRIGGER cadastro_grupo_venda_item_ad\t\t\tafter delete on cadastro_grupo_venda_item\t\t\tfor each row when (old.log = 1)\t\t\tbegin\t\t\t   insert into change\t\t\t        \t(_id,  table_name, pk_field , pk_value , type_operation, pk_master_value  )\t\t\t         values\t\t\t            (null, 'cadastro_grupo_venda_item','_id',old._id,'D', old.fk_cadastro_grupo_venda);\t\t\tend;");

        scripts.put(Integer.valueOf(97), scriptsLocal);

        /*VERSÃO 98*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table cadastro add fk_usuario       integer;");
        scripts.put(Integer.valueOf(98), scriptsLocal);

        /*VERSÃO 99*/
        scriptsLocal = new ArrayList<>();
        // Two lookup tables. The address columns added below hold their ids without a declared
        // reference.
        scriptsLocal.add("create table uf_municipio_ibge\t\t\t(\t\t\t                _id integer not null,\t\t\t                uf varchar(2),\t\t\t                codigo_uf integer,\t\t\t                municipio varchar(50),\t\t\t                codigo_municipio integer,\t\t\t                constraint pk_uf_municipio_ibge primary key (_id)\t\t\t);");
        scriptsLocal.add("        create table paises\t\t\t(\t\t\t                _id integer not null,\t\t\t                codigo integer,\t\t\t                descricao varchar(50),\t\t\t                constraint pk_paises primary key (_id)\t\t\t);");
        scriptsLocal.add("alter table cadastro_endereco add fk_uf_municipio_ibge integer;");
        scriptsLocal.add("alter table cadastro_endereco add fk_paises integer;");
        scripts.put(Integer.valueOf(99), scriptsLocal);

        /*VERSÃO 100*/
        scriptsLocal = new ArrayList<>();
        // Added as a plain integer with no reference; existing orders read null.
        scriptsLocal.add("alter table pedido add fk_ultimo_usuario_edicao integer;");
        scripts.put(Integer.valueOf(100), scriptsLocal);

        /*VERSÃO 101*/
        scriptsLocal = new ArrayList<>();
        // The column defaults to 0, and the next statement sets it to 1 on every row present now.
        // A database that existed before this version therefore reads 1, while a parametros row
        // inserted later without the column reads 0.
        scriptsLocal.add("alter table parametros add atualizacao_endereco_esp integer not null default   0;");
        scriptsLocal.add("update parametros set atualizacao_endereco_esp = 1;");
        scripts.put(Integer.valueOf(101), scriptsLocal);

        /*VERSÃO 102*/
        scriptsLocal = new ArrayList<>();
        // Foreign key enforcement is off while cadastro is swapped. Dropping cadastro_old at the
        // end then performs no implicit delete and applies no on delete action to rows of tables
        // that reference cadastro, such as the cascade from cadastro_endereco.
        scriptsLocal.add("PRAGMA foreign_keys=off;");

        // The rename carries the old triggers along with the table, so the next three statements
        // drop them. That frees the names cadastro_ai, cadastro_au and cadastro_ad for the new
        // table's triggers.
        scriptsLocal.add("alter table cadastro rename to cadastro_old;");
        scriptsLocal.add("drop trigger cadastro_ai;");
        scriptsLocal.add("drop trigger cadastro_au;");
        scriptsLocal.add("drop trigger cadastro_ad;");

        // Created only after the rename has freed the name cadastro.
        scriptsLocal.add(UPDATE_102_CREATE_TABLE_CADASTRO);

        // Runs before any cadastro trigger exists, so copying the rows writes no change rows.
        scriptsLocal.add(UPDATE_102_IMPORTAR_CADASTRO);

        // Every cadastro row is flagged for logging before the triggers exist, so this update
        // writes nothing to change. Afterwards, each change to a cadastro row whose log is still 1
        // is recorded.
        scriptsLocal.add("update cadastro set log = 1;");

        // The triggers are created after the import and the flag update, so neither of those is
        // logged.
        scriptsLocal.add(UPDATE_102_TRIGGER_CADASTRO_AI);
        scriptsLocal.add(UPDATE_102_TRIGGER_CADASTRO_AU);

        scriptsLocal.add(UPDATE_102_TRIGGER_CADASTRO_AD);

        // cadastro_old is dropped last, after its rows are copied and the new triggers exist.
        scriptsLocal.add("drop table cadastro_old;");

        scriptsLocal.add("PRAGMA foreign_keys=on;");
        scripts.put(Integer.valueOf(102), scriptsLocal);

        /*VERSÃO 103*/
        scriptsLocal = new ArrayList<>();

        scriptsLocal.add("alter table parametros             add permite_meia_caixa integer not null default 0;");
        scriptsLocal.add("alter table configuracao_mobile    add permite_meia_caixa integer not null default 0;");
        scripts.put(Integer.valueOf(103), scriptsLocal);

        /*VERSÃO 104*/
        scriptsLocal = new ArrayList<>();

        // not null needs the default 0; every existing row in both tables reads 0.
        scriptsLocal.add("alter table parametros add pedido_baixa_automatica smallint not null default 0;");
        scriptsLocal.add("alter table configuracao_mobile add pedido_baixa_automatica smallint not null default 0;");
        scripts.put(Integer.valueOf(104), scriptsLocal);

        /*VERSÃO 105*/
        scriptsLocal = new ArrayList<>();
        // gera_estoque starts as 'N' for every existing tipo_pedido.
        scriptsLocal.add("alter table tipo_pedido add gera_estoque char(1) default 'N'  not null;");
        scripts.put(Integer.valueOf(105), scriptsLocal);

        /*VERSÃO 106*/
        scriptsLocal = new ArrayList<>();
        // Five flex settings for configuracao_mobile, then the same five for parametros.
        // fk_tabela_preco_flex is a reference with on delete set null, accepted because its
        // default is null.
        scriptsLocal.add("alter table configuracao_mobile add utiliza_sistema_flex char(1) default 'N';");
        scriptsLocal.add("alter table configuracao_mobile add  limite_desconto_flex smallint default 0;");
        scriptsLocal.add("alter table configuracao_mobile add  tipo_desconto_flex smallint default 0;");
        scriptsLocal.add("alter table configuracao_mobile add  permite_desconto_normal_flex char(1) default 'N'; ");
        scriptsLocal.add("alter table configuracao_mobile add  fk_tabela_preco_flex integer references tabela_preco (_id) on delete set null on update cascade;");

        scriptsLocal.add("alter table parametros add utiliza_sistema_flex char(1) default 'N';");
        scriptsLocal.add("alter table parametros add  limite_desconto_flex smallint default 0;");
        scriptsLocal.add("alter table parametros add  tipo_desconto_flex smallint default 0;");
        scriptsLocal.add("alter table parametros add  permite_desconto_normal_flex char(1) default 'N'; ");
        scriptsLocal.add("alter table parametros add  fk_tabela_preco_flex integer references tabela_preco (_id) on delete set null on update cascade;");

        // desconto_flex_maximo is added to produto and to cadastro, not null with default 0.
        // cadastro was rebuilt in version 102, before this, so the column is appended to that
        // rebuilt table.
        scriptsLocal.add("alter table produto add desconto_flex_maximo  numeric(15,5) default 0\t not null;");
        scriptsLocal.add("alter table cadastro add desconto_flex_maximo  numeric(15,5) default 0\t not null;");
        scripts.put(Integer.valueOf(106), scriptsLocal);

        /*VERSÃO 107*/
        scriptsLocal = new ArrayList<>();
        // tipo_desconto starts at 0 and valor_flex at 0 in existing items. The order's total_flex
        // below is a separate column that no trigger derives from the items.
        scriptsLocal.add("alter table pedido_item add  tipo_desconto smallint default 0;");
        scriptsLocal.add("alter table pedido_item add  valor_flex  numeric(15,2) default 0\t not null;");
        scriptsLocal.add("alter table pedido add  total_flex  numeric(15,2) default 0\t not null;");
        scripts.put(Integer.valueOf(107), scriptsLocal);

        /*VERSÃO 108*/
        scriptsLocal = new ArrayList<>();
        // Added to both tables as not null with default 0.
        scriptsLocal.add("alter table parametros            add ordem_lista smallint not null default 0 ;");
        scriptsLocal.add("alter table configuracao_mobile   add ordem_lista smallint not null default 0 ;");
        scripts.put(Integer.valueOf(108), scriptsLocal);

        /*VERSÃO 109*/
        scriptsLocal = new ArrayList<>();
        // A plain integer in both tables here. The version 127 rebuild turns it into a reference
        // to layout with on delete set null.
        scriptsLocal.add("alter table parametros            add fk_mini_impressora_layout integer;");
        scriptsLocal.add("alter table configuracao_mobile   add fk_mini_impressora_layout integer;");
        scripts.put(Integer.valueOf(109), scriptsLocal);

        /*VERSÃO 110*/
        scriptsLocal = new ArrayList<>();
        // sys_controle_entrega_tipo is created before pedido gets the column that references it.
        scriptsLocal.add("\t\tcreate table sys_controle_entrega_tipo\t\t(\t\t  _id integer not null,\t\t  descricao varchar(80),\t\t  tipo smallint default 0,\t\t  constraint pk_sys_controle_entrega_tipo primary key (_id)\t\t);");

        scriptsLocal.add("alter table pedido add prioridade_entrega smallint;");
        scriptsLocal.add("alter table pedido add quantidade_volume integer;");
        scriptsLocal.add("alter table pedido add especie varchar(15);");
        scriptsLocal.add("alter table pedido add total_peso_bruto   numeric(15,3) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_peso_liquido numeric(15,3) default 0 not null;");
        // A reference added by add column with a null default. Deleting the type clears the
        // order's key.
        scriptsLocal.add("alter table pedido add fk_sys_controle_entrega_tipo integer references sys_controle_entrega_tipo(_id) on update cascade on delete set null;");
        scriptsLocal.add("alter table pedido add link_acompanhamento varchar(100);");
        scripts.put(Integer.valueOf(110), scriptsLocal);
        /*VERSÃO 111*/
        scriptsLocal = new ArrayList<>();

        scriptsLocal.add("alter table configuracao_mobile add controla_processo_venda smallint default 0;");
        scriptsLocal.add("alter table parametros add controla_processo_venda smallint default 0;");

        scripts.put(Integer.valueOf(111), scriptsLocal);
        /*VERSÃO 112*/
        scriptsLocal = new ArrayList<>();
        scriptsLocal.add("alter table cadastro_endereco add whatsapp varchar(15);");
        scripts.put(Integer.valueOf(112), scriptsLocal);
        /*VERSÃO 113*/
        scriptsLocal = new ArrayList<>();

        scriptsLocal.add("alter table pedido add entrega_status smallint;");
        // Added with on delete cascade, which removes the parametros row when its layout is
        // deleted. The version 127 rebuild and the create list declare this reference with on
        // delete set null, so after version 127 only the key is cleared.
        scriptsLocal.add("alter table parametros add fk_layout_movimentacao_caixa_mobile integer references layout (_id) on delete cascade on update cascade;");

        scripts.put(Integer.valueOf(113), scriptsLocal);

        /*VERSÃO 114*/
        scriptsLocal = new ArrayList<>();

        // desc_auto_tipo starts at 0. fk_desc_auto references pedido_desconto with on delete set
        // null, so deleting a discount clears the key on the items that used it.
        scriptsLocal.add("alter table pedido_item  add desc_auto_tipo smallint default 0;");
        scriptsLocal.add("alter table pedido_item  add fk_desc_auto integer references pedido_desconto (_id) on delete set null on update cascade;");

        scripts.put(Integer.valueOf(114), scriptsLocal);

        /*VERSÃO 115*/
        scriptsLocal = new ArrayList<>();

        // Nullable with no default, so existing products read null, not 0.
        scriptsLocal.add("alter table produto add embalagem_quant_itens numeric(15,3);");

        scripts.put(Integer.valueOf(115), scriptsLocal);
        /*VERSÃO 116*/
        scriptsLocal = new ArrayList<>();

        // Added to both tables with default 0.
        scriptsLocal.add("alter table configuracao_mobile add lancar_itens_kit smallint default 0;");
        scriptsLocal.add("alter table parametros add lancar_itens_kit smallint default 0;");

        scripts.put(Integer.valueOf(116), scriptsLocal);

        /*VERSÃO 117*/

        scriptsLocal = new ArrayList<>();
        // produto_kit references produto with on update cascade only. Without an on delete action,
        // and with enforcement on, a product named by a kit cannot be deleted.
        scriptsLocal.add(" create table produto_kit(     _id             integer not null,     log \t\t\tinteger not null default 0,     descricao       varchar(150),     fk_produto      integer,     valor_unitario  numeric(15,5)\t default 0\t not null,     constraint pk_produto_kit primary key (_id),     constraint fk_produto_kit foreign key (fk_produto) references produto (_id) on update cascade );");

        // Kit items are deleted with their kit through the cascade on fk_produto_kit. Their
        // produto reference has no delete action.
        scriptsLocal.add(" create table produto_kit_item  (     _id              integer not null,     log \t\t\t integer not null default 0,     fk_produto_kit   integer,     fk_produto       integer,     quantidade       numeric(15,3)   default 0,     valor_unitario   numeric(15,5)   default 0   not null,     percentual_perda numeric(15,5)   default 0   not null,constraint pk_produto_kit_item primary key (_id),constraint fk_produto_kit_item_1  foreign key (fk_produto_kit) references produto_kit (_id) on update cascade on delete cascade,constraint fk_produto_kit_item_2  foreign key (fk_produto) references produto (_id) on update cascade);");

        scripts.put(Integer.valueOf(117), scriptsLocal);

        /*VERSÃO 118*/
        scriptsLocal = new ArrayList<>();

        // not null needs the default 0; every existing fatura_prazo row reads 0.
        scriptsLocal.add("alter table fatura_prazo add valor_minimo numeric(15,5) default 0 not null;");

        scripts.put(Integer.valueOf(118), scriptsLocal);
        /*VERSÃO 119*/
        scriptsLocal = new ArrayList<>();

        // impresso starts at 0 for every existing item; not null needs the default.
        scriptsLocal.add("alter table pedido_item add impresso integer default 0 not null;");

        scripts.put(Integer.valueOf(119), scriptsLocal);
        /*VERSÃO 120*/
        scriptsLocal = new ArrayList<>();

        // Existing pedido_item_guarnicao rows read null in opcao.
        scriptsLocal.add("alter table pedido_item_guarnicao add opcao integer default null;");

        scripts.put(Integer.valueOf(120), scriptsLocal);
        /*VERSÃO 121*/
        scriptsLocal = new ArrayList<>();

        // Existing items read null in data_hora.
        scriptsLocal.add("alter table pedido_item add data_hora datetime;");

        scripts.put(Integer.valueOf(121), scriptsLocal);
        /*VERSÃO 122*/
        scriptsLocal = new ArrayList<>();
        // Both grade triggers are dropped first because CREATE TRIGGER fails when a trigger with
        // the same name exists.
        scriptsLocal.add("DROP TRIGGER PRODUTO_GRADE_AU;");
        scriptsLocal.add("DROP TRIGGER PRODUTO_GRADE_AI;");
        // Recreated with new.status in the test, so the grade update trigger matches PRODUTO_AU
        // and the create-list PRODUTO_GRADE_AU.
        scriptsLocal.add("\tCREATE TRIGGER PRODUTO_GRADE_AU\tAFTER UPDATE ON PRODUTO_GRADE\tBEGIN\tupdate produto_grade\tset status = (case WHEN ((new.status = "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal() + ") and (new.status_mobile = "
                + ProdutoLoockup.ProdutoStatus.ATIVO.ordinal() + "))\tthen "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
                + "\telse new.status_mobile\tend)\twhere _id = new._id;\tend");

        // The insert trigger is recreated with the same rule as in version 54, using the bare
        // status of the inserted row.
        scriptsLocal.add("\tCREATE TRIGGER PRODUTO_GRADE_AI\tAFTER INSERT ON PRODUTO_GRADE\tBEGIN\tupdate produto_grade\tset status = (case WHEN ((status = "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal() + ") and (new.status_mobile = "
                + ProdutoLoockup.ProdutoStatus.ATIVO.ordinal() + "))\tthen "
                + ProdutoLoockup.ProdutoStatus.INATIVO.ordinal()
                + "\telse new.status_mobile\tend)\twhere _id = new._id;\tend");

        scripts.put(Integer.valueOf(122), scriptsLocal);

        /*VERSÃO 123*/
        scriptsLocal = new ArrayList<>();
        // resol_conflito_compra_int is added to both tables here and removed from both by the
        // version 127 rebuild.
        scriptsLocal.add("alter table configuracao_mobile add resol_conflito_compra_int smallint default 0;");
        scriptsLocal.add("alter table parametros add resol_conflito_compra_int smallint default 0;");

        scripts.put(Integer.valueOf(123), scriptsLocal);

        /*VERSÃO 124*/
        scriptsLocal = new ArrayList<>();
        // Nullable here, while the create-list column is not null with default 0.
        scriptsLocal.add("alter table pedido_item add quantidade_conf_entrega numeric(15,3);");

        scripts.put(Integer.valueOf(124), scriptsLocal);

        /*VERSÃO 125*/
        scriptsLocal = new ArrayList<>();
        // Both columns start at 0. pedido_desconto_item below refers to pedido_desconto and is
        // deleted along with it.
        scriptsLocal.add("alter table pedido_desconto add multi_quantidade numeric(15,5) default 0;");
        scriptsLocal.add("alter table pedido_desconto add multi_desconto_variavel numeric(15,5) default 0;");

        // Rows are deleted with their pedido_desconto through the cascade. The produto reference
        // has no delete action.
        scriptsLocal.add("create table pedido_desconto_item(  _id integer not null,           fk_pedido_desconto integer,     fk_produto integer,\t\t     codigo_barra varchar(50),       descricao varchar(120),         tipo smallint default 0,        constraint pk_pedido_desconto_item primary key (_id),  constraint fk_pedido_desconto_item_1 foreign key (fk_pedido_desconto) references pedido_desconto (_id) on update cascade on delete cascade,   constraint fk_pedido_desconto_item_2 foreign key (fk_produto) references produto (_id) on update cascade);");

        scripts.put(Integer.valueOf(125), scriptsLocal);

        /*VERSÃO 126*/
        scriptsLocal = new ArrayList<>();
        // Added to both tables, defaulting to 'N' in existing rows.
        scriptsLocal.add("alter table    parametros              add     imprime_doc_auxiliar    char(1) default 'N';");
        scriptsLocal.add("alter table    configuracao_mobile     add     imprime_doc_auxiliar    char(1) default 'N';");
        scripts.put(Integer.valueOf(126), scriptsLocal);

        /*VERSÃO 127*/
        scriptsLocal = new ArrayList<>();
        // resol_conflito_compra_int goes by rebuilding both tables without it, as an older SQLite
        // has no DROP COLUMN. configuracao_mobile_old is dropped last, once parametros_old, which
        // the rename pointed at it, is gone.
        scriptsLocal.add("alter table configuracao_mobile rename to configuracao_mobile_old;");
        // Rebuilt configuracao_mobile without resol_conflito_compra_int. fk_tabela_preco_flex and
        // fk_mini_impressora_layout become foreign keys 7 and 8, both with on delete set null.
        scriptsLocal.add("create table configuracao_mobile(_id integer not null,fk_tabela_preco integer,fk_tipo_pedido_venda integer,fk_empresa integer,fk_cliente integer,fk_vendedor integer,fk_vendedor_externo integer,fk_mini_impressora_layout integer,descricao varchar(80),status smallint default 0 not null, multi_empresa char(1) default 'S' not null,controla_usuario varchar(1),reautenticar_usuario char(1) default 'N' not null,receber_imagens varchar(1),venda_digita_quantidade varchar(1),venda_digita_valor varchar(1),vendedor_modulo_utiliza char(1) default 'N' not null,token varchar(12),configuracao_tipo smallint default 0 not null, tipo smallint default 0, utiliza_autenticacao_local char(1) default 'N' not null, autenticacao_local_usuario varchar(100), autenticacao_local_senha varchar(100), venda_modelo_digitacao smallint default 0 not null,cpf_cnpj_nulo char(1) default 'N' not null,valida_vendedor char(1) default 'N' not null,avisa_item_repetido_venda char(1) default 'N' not null, imprime_doc_auxiliar char(1) default 'N', conferencia_digita_quantidade char(1) default 'N' not null,funcionario_vendedor varchar(1),notificacao_sem_rede varchar(1),bloquear_dados_padrao varchar(1),casas_decimais integer,casas_decimais_quantidade integer,balanco_ajuste_auto char(1) default 'N' not null, origem_dados smallint,calculo_estoque_venda smallint,usuario_vendedor smallint,desconto smallint,vendedor_visualiza_cliente smallint default 0 ,vendedor_visualiza_venda smallint default 0,produto_codigo_tipo smallint,tipo_venda_desconto smallint default 0,agrupamento_produto char(1) default 'N',preco_custo_venda smallint,utiliza_codigo_caixa char(1) default 'N' not null,pedido_baixa_utiliza char(1) default 'N' not null, utiliza_cb_formatado char(1) default 'N' not null, cb_valor_ini integer, cb_valor_fim integer, cb_peso_ini integer, cb_peso_fim integer, cb_codigoprod_ini integer, controla_processo_venda smallint default 0, trava_valor_minimo_venda integer not null default 0, trava_qtde_minima_venda integer not null default 0, trava_qtde_maxima_venda integer not null default 0, permite_meia_caixa integer not null default 0, utiliza_aprovacao_cliente integer not null default 0, cb_codigoprod_fim integer,utiliza_vendedor_externo char(1) default 'N' not null,pedido_baixa_tipo smallint,pedido_baixa_automatica smallint not null default 0,controle_troca_operador char(1) default 'N' not null,controle_caixa char(1) default 'N' not null,tipo_lista_padrao smallint not null default 0,ordem_lista smallint not null default 0, utiliza_sistema_flex char(1) default 'N', fk_tabela_preco_flex integer, limite_desconto_flex smallint default 0, tipo_desconto_flex smallint default 0, permite_desconto_normal_flex char(1) default 'N', lancar_itens_kit smallint default 0, constraint pk_configuracao_mobile primary key (_id),constraint fk_configuracao_mobile_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_2 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_3 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_4 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_5 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_6 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_7 foreign key(fk_tabela_preco_flex) references tabela_preco(_id) on delete set null on update cascade,constraint fk_configuracao_mobile_8 foreign key(fk_mini_impressora_layout) references layout(_id) on delete set null on update cascade);");
        // The named column list leaves out resol_conflito_compra_int, which is how its values are
        // discarded. Every other column is copied as stored.
        scriptsLocal.add("insert into configuracao_mobile(_id, fk_tabela_preco, fk_tipo_pedido_venda, fk_empresa, fk_cliente, fk_vendedor, fk_vendedor_externo, fk_mini_impressora_layout, descricao, status, multi_empresa, controla_usuario, reautenticar_usuario, receber_imagens, venda_digita_quantidade, venda_digita_valor, vendedor_modulo_utiliza, token, configuracao_tipo, tipo, utiliza_autenticacao_local, autenticacao_local_usuario, autenticacao_local_senha, venda_modelo_digitacao, cpf_cnpj_nulo, valida_vendedor, avisa_item_repetido_venda, imprime_doc_auxiliar, conferencia_digita_quantidade, funcionario_vendedor, notificacao_sem_rede, bloquear_dados_padrao, casas_decimais, casas_decimais_quantidade, balanco_ajuste_auto, origem_dados, calculo_estoque_venda, usuario_vendedor, desconto, vendedor_visualiza_cliente, vendedor_visualiza_venda, produto_codigo_tipo, tipo_venda_desconto, agrupamento_produto, preco_custo_venda, utiliza_codigo_caixa, pedido_baixa_utiliza, utiliza_cb_formatado, cb_valor_ini, cb_valor_fim, cb_peso_ini, cb_peso_fim, cb_codigoprod_ini, controla_processo_venda, trava_valor_minimo_venda, trava_qtde_minima_venda, trava_qtde_maxima_venda, permite_meia_caixa, utiliza_aprovacao_cliente, cb_codigoprod_fim, utiliza_vendedor_externo, pedido_baixa_tipo, pedido_baixa_automatica, controle_troca_operador, controle_caixa, tipo_lista_padrao, ordem_lista, utiliza_sistema_flex, fk_tabela_preco_flex, limite_desconto_flex, tipo_desconto_flex, permite_desconto_normal_flex, lancar_itens_kit) select _id, fk_tabela_preco, fk_tipo_pedido_venda, fk_empresa, fk_cliente, fk_vendedor, fk_vendedor_externo, fk_mini_impressora_layout, descricao, status, multi_empresa, controla_usuario, reautenticar_usuario, receber_imagens, venda_digita_quantidade, venda_digita_valor, vendedor_modulo_utiliza, token, configuracao_tipo, tipo, utiliza_autenticacao_local, autenticacao_local_usuario, autenticacao_local_senha, venda_modelo_digitacao, cpf_cnpj_nulo, valida_vendedor, avisa_item_repetido_venda, imprime_doc_auxiliar, conferencia_digita_quantidade, funcionario_vendedor, notificacao_sem_rede, bloquear_dados_padrao, casas_decimais, casas_decimais_quantidade, balanco_ajuste_auto, origem_dados, calculo_estoque_venda, usuario_vendedor, desconto, vendedor_visualiza_cliente, vendedor_visualiza_venda, produto_codigo_tipo, tipo_venda_desconto, agrupamento_produto, preco_custo_venda, utiliza_codigo_caixa, pedido_baixa_utiliza, utiliza_cb_formatado, cb_valor_ini, cb_valor_fim, cb_peso_ini, cb_peso_fim, cb_codigoprod_ini, controla_processo_venda, trava_valor_minimo_venda, trava_qtde_minima_venda, trava_qtde_maxima_venda, permite_meia_caixa, utiliza_aprovacao_cliente, cb_codigoprod_fim, utiliza_vendedor_externo, pedido_baixa_tipo, pedido_baixa_automatica, controle_troca_operador, controle_caixa, tipo_lista_padrao, ordem_lista, utiliza_sistema_flex, fk_tabela_preco_flex, limite_desconto_flex, tipo_desconto_flex, permite_desconto_normal_flex, lancar_itens_kit from configuracao_mobile_old;");
        // parametros is renamed only after the new configuracao_mobile exists, so the rebuilt
        // parametros' fk_configuracao_mobile names the new table.
        scriptsLocal.add("alter table parametros rename to parametros_old;");
        // The rebuilt parametros declares twelve foreign keys, numbered 1 to 10, 12 and 13. Keys 9
        // and 10, for fk_layout_futura_mobile and fk_layout_lista_escolar, keep on delete cascade.
        // Keys 12 and 13, for fk_mini_impressora_layout and fk_layout_movimentacao_caixa_mobile,
        // use on delete set null.
        scriptsLocal.add("create table parametros( _id integer not null, servidor_ip varchar(100) not null default '127.0.0.1', servidor_iplocal varchar(100) not null default '127.0.0.1', servidor_porta integer not null default 8080, servidor_portalocal integer not null default 8080, servidor_user varchar(100), servidor_password varchar(100), servidor_preferencial integer not null default 0, servidor_id_cliente integer, fk_tabela_preco integer, fk_usuario integer, fk_tipo_pedido_venda integer, fk_empresa integer, fk_cliente integer, fk_vendedor integer, fk_vendedor_externo integer, fk_configuracao_mobile integer, fk_mini_impressora_layout integer, tipo_taxa_entrega smallint, vendedor_modulo_utiliza char(1) default 'N' not null, tipo smallint default 0, utiliza_autenticacao_local char(1) default 'N' not null, autenticacao_local_usuario varchar(100), autenticacao_local_senha varchar(100), controla_processo_venda smallint default 0, utiliza_cb_formatado char(1) default 'N' not null, trava_valor_minimo_venda integer not null default 0, trava_qtde_minima_venda integer not null default 0, trava_qtde_maxima_venda integer not null default 0, permite_meia_caixa integer not null default 0, utiliza_aprovacao_cliente integer not null default 0, cpf_cnpj_nulo char(1) default 'N' not null, valida_vendedor char(1) default 'N' not null, avisa_item_repetido_venda char(1) default 'N' not null, imprime_doc_auxiliar char(1) default 'N', utiliza_vendedor_externo char(1) default 'N' not null, cb_valor_ini integer, cb_valor_fim integer, cb_peso_ini integer, venda_modelo_digitacao smallint default 0 not null, cb_peso_fim integer, cb_codigoprod_ini integer, cb_codigoprod_fim integer, controla_usuario smallint not null default 0, multi_empresa char(1) default 'N' not null , reautenticar_usuario char(1) default 'N' not null, envio_sincrono char(1) default 'N' not null , receber_imagens char(1) default 'N' not null , venda_digita_quantidade char(1) default 'N' not null , venda_digita_valor char(1) default 'N' not null , conferencia_digita_quantidade char(1) default 'N' not null , funcionario_vendedor char(1) default 'N' not null , notificacao_sem_rede char(1) default 'N' not null , bloquear_dados_padrao char(1) default 'N' not null , vendedor_visualiza_cliente smallint default 0 , vendedor_visualiza_venda smallint default 0 , pedido_baixa_utiliza char(1) default 'N' not null , usa_config_servidor char(1) default 'N' not null , controle_troca_operador char(1) default 'N' not null , controle_caixa char(1) default 'N' not null , balanco_ajuste_auto char(1) default 'N' not null, mostrar_imagem_cardapio char(1) default 'S' not null, tipo_venda_desconto smallint default 0, agrupamento_produto char(1) default 'N', casas_decimais integer, casas_decimais_quantidade integer, pedido_baixa_nro_caixa integer, produto_digitacao_tipo integer, produto_codigo_tipo integer, calculo_estoque_venda integer, origem_dados integer, orientacao integer, build integer, usuario_vendedor smallint, impressora_bluetooth_tipo integer default 0 not null, utiliza_impressora_bluetooth char(1) default 'N' not null, impressora_bluetooth_nome varchar(100), fk_layout_futura_mobile integer , fk_layout_lista_escolar integer , fk_layout_movimentacao_caixa_mobile integer , utiliza_codigo_caixa char(1) default 'N' not null, tema integer not null default 0, tipo_leitor_codigo_barras integer not null default 0, desconto integer not null default " + ParametrosTipos.DescontoTipo.NAO.ordinal() + ", preco_custo_venda smallint, pedido_baixa_tipo smallint, pedido_baixa_automatica smallint not null default 0, tipo_lista_padrao smallint not null default 0, ordem_lista smallint not null default 0, atualizacao_endereco_esp integer not null default 0, utiliza_sistema_flex char(1) default 'N', fk_tabela_preco_flex integer, limite_desconto_flex smallint default 0, tipo_desconto_flex smallint default 0, permite_desconto_normal_flex char(1) default 'N', lancar_itens_kit smallint default 0, constraint pk_parametros primary key(_id), constraint fk_parametros_1 foreign key(fk_tabela_preco) references tabela_preco(_id) on delete set null on update cascade, constraint fk_parametros_2 foreign key(fk_usuario) references sys_usuario(_id) on delete set null on update cascade, constraint fk_parametros_3 foreign key(fk_tipo_pedido_venda) references tipo_pedido(_id) on delete set null on update cascade, constraint fk_parametros_4 foreign key(fk_empresa) references cadastro(_id) on delete set null on update cascade, constraint fk_parametros_5 foreign key(fk_cliente) references cadastro(_id) on delete set null on update cascade, constraint fk_parametros_6 foreign key(fk_vendedor) references cadastro(_id) on delete set null on update cascade, constraint fk_parametros_7 foreign key(fk_vendedor_externo) references cadastro(_id) on delete set null on update cascade, constraint fk_parametros_8 foreign key(fk_configuracao_mobile) references configuracao_mobile(_id) on delete set null on update cascade, constraint fk_parametros_9 foreign key (fk_layout_futura_mobile) references layout (_id) on delete cascade on update cascade, constraint fk_parametros_10 foreign key (fk_layout_lista_escolar) references layout (_id) on delete cascade on update cascade, constraint fk_parametros_12 foreign key(fk_mini_impressora_layout) references layout(_id) on delete set null on update cascade, constraint fk_parametros_13 foreign key(fk_layout_movimentacao_caixa_mobile) references layout(_id) on delete set null on update cascade );");
        // Copies every column except resol_conflito_compra_int by name. atualizacao_endereco_esp
        // is among them, so the 1 set by version 101 survives.
        scriptsLocal.add("insert into parametros(_id, servidor_ip, servidor_iplocal, servidor_porta, servidor_portalocal, servidor_user, servidor_password, servidor_preferencial, servidor_id_cliente, fk_tabela_preco, fk_usuario, fk_tipo_pedido_venda, fk_empresa, fk_cliente, fk_vendedor, fk_vendedor_externo, fk_configuracao_mobile, fk_mini_impressora_layout, tipo_taxa_entrega, vendedor_modulo_utiliza, tipo, utiliza_autenticacao_local, autenticacao_local_usuario, autenticacao_local_senha, controla_processo_venda, utiliza_cb_formatado, trava_valor_minimo_venda, trava_qtde_minima_venda, trava_qtde_maxima_venda, permite_meia_caixa, utiliza_aprovacao_cliente, cpf_cnpj_nulo, valida_vendedor, avisa_item_repetido_venda, imprime_doc_auxiliar, utiliza_vendedor_externo, cb_valor_ini, cb_valor_fim, cb_peso_ini, venda_modelo_digitacao, cb_peso_fim, cb_codigoprod_ini, cb_codigoprod_fim, controla_usuario, multi_empresa, reautenticar_usuario, envio_sincrono, receber_imagens, venda_digita_quantidade, venda_digita_valor, conferencia_digita_quantidade, funcionario_vendedor, notificacao_sem_rede, bloquear_dados_padrao, vendedor_visualiza_cliente, vendedor_visualiza_venda, pedido_baixa_utiliza, usa_config_servidor, controle_troca_operador, controle_caixa, balanco_ajuste_auto, mostrar_imagem_cardapio, tipo_venda_desconto, agrupamento_produto, casas_decimais, casas_decimais_quantidade, pedido_baixa_nro_caixa, produto_digitacao_tipo, produto_codigo_tipo, calculo_estoque_venda, origem_dados, orientacao, build, usuario_vendedor, impressora_bluetooth_tipo, utiliza_impressora_bluetooth, impressora_bluetooth_nome, fk_layout_futura_mobile, fk_layout_lista_escolar, fk_layout_movimentacao_caixa_mobile, utiliza_codigo_caixa, tema, tipo_leitor_codigo_barras, desconto, preco_custo_venda, pedido_baixa_tipo, pedido_baixa_automatica, tipo_lista_padrao, ordem_lista, atualizacao_endereco_esp, utiliza_sistema_flex, fk_tabela_preco_flex, limite_desconto_flex, tipo_desconto_flex, permite_desconto_normal_flex, lancar_itens_kit) select _id, servidor_ip, servidor_iplocal, servidor_porta, servidor_portalocal, servidor_user, servidor_password, servidor_preferencial, servidor_id_cliente, fk_tabela_preco, fk_usuario, fk_tipo_pedido_venda, fk_empresa, fk_cliente, fk_vendedor, fk_vendedor_externo, fk_configuracao_mobile, fk_mini_impressora_layout, tipo_taxa_entrega, vendedor_modulo_utiliza, tipo, utiliza_autenticacao_local, autenticacao_local_usuario, autenticacao_local_senha, controla_processo_venda, utiliza_cb_formatado, trava_valor_minimo_venda, trava_qtde_minima_venda, trava_qtde_maxima_venda, permite_meia_caixa, utiliza_aprovacao_cliente, cpf_cnpj_nulo, valida_vendedor, avisa_item_repetido_venda, imprime_doc_auxiliar, utiliza_vendedor_externo, cb_valor_ini, cb_valor_fim, cb_peso_ini, venda_modelo_digitacao, cb_peso_fim, cb_codigoprod_ini, cb_codigoprod_fim, controla_usuario, multi_empresa, reautenticar_usuario, envio_sincrono, receber_imagens, venda_digita_quantidade, venda_digita_valor, conferencia_digita_quantidade, funcionario_vendedor, notificacao_sem_rede, bloquear_dados_padrao, vendedor_visualiza_cliente, vendedor_visualiza_venda, pedido_baixa_utiliza, usa_config_servidor, controle_troca_operador, controle_caixa, balanco_ajuste_auto, mostrar_imagem_cardapio, tipo_venda_desconto, agrupamento_produto, casas_decimais, casas_decimais_quantidade, pedido_baixa_nro_caixa, produto_digitacao_tipo, produto_codigo_tipo, calculo_estoque_venda, origem_dados, orientacao, build, usuario_vendedor, impressora_bluetooth_tipo, utiliza_impressora_bluetooth, impressora_bluetooth_nome, fk_layout_futura_mobile, fk_layout_lista_escolar, fk_layout_movimentacao_caixa_mobile, utiliza_codigo_caixa, tema, tipo_leitor_codigo_barras, desconto, preco_custo_venda, pedido_baixa_tipo, pedido_baixa_automatica, tipo_lista_padrao, ordem_lista, atualizacao_endereco_esp, utiliza_sistema_flex, fk_tabela_preco_flex, limite_desconto_flex, tipo_desconto_flex, permite_desconto_normal_flex, lancar_itens_kit from parametros_old;");
        scriptsLocal.add("drop table parametros_old;");
        scriptsLocal.add("drop table configuracao_mobile_old;");
        scripts.put(Integer.valueOf(127), scriptsLocal);

        /*VERSÃO 128*/
        scriptsLocal = new ArrayList<>();
        // not null with default -1, so every existing order reads -1, the same default the create
        // list declares.
        scriptsLocal.add("alter table pedido add controle_itens integer default -1 not null;");
        scripts.put(Integer.valueOf(128), scriptsLocal);

        /*VERSÃO 129*/
        scriptsLocal = new ArrayList<>();
        // Added to both tables, defaulting to 'N' in existing rows.
        scriptsLocal.add("alter table configuracao_mobile add valida_vendedor_externo char(1) default 'N';");
        scriptsLocal.add("alter table parametros add valida_vendedor_externo char(1) default 'N';");
        scripts.put(Integer.valueOf(129), scriptsLocal);

        /*VERSÃO 130*/
        scriptsLocal = new ArrayList<>();

        // Five item columns and five order totals, each not null with default 0, so upgraded rows
        // read 0. The names match the columns already present in the create-list pedido_item and
        // pedido.
        scriptsLocal.add("alter table pedido_item add rtc_base numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add cbs_valor numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add ibs_uf_valor numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add ibs_mun_valor numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido_item add isel_valor numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_rtc_base numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_cbs numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_ibs_uf numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_ibs_mun numeric(15,2) default 0 not null;");
        scriptsLocal.add("alter table pedido add total_isel numeric(15,2) default 0 not null;");

        scripts.put(Integer.valueOf(130), scriptsLocal);

        // HashMap does not keep its keys in version order. A caller that applies versions one
        // after another has to look them up by number or sort the keys first.
        return scripts;

    }



    /**
     * Maps each master table to the detail tables whose rows belong to it, building a new map and
     * new lists on each call. Every pair except regiao_entrega with regiao_entrega_bairro links a
     * table to a detail table whose log triggers write the master's key into
     * change.pk_master_value.
     */
    public HashMap<String, ArrayList<String>> getMestreDetalhe() {
        HashMap<String, ArrayList<String>> dependencias = new HashMap<>();

        ArrayList<String> cadastro = new ArrayList<>();
        cadastro.add("cadastro_endereco");
        dependencias.put("cadastro", cadastro);

        // The pedido list is stored here with one entry; further down, pre_caixa_item is added to
        // it through the same reference.
        ArrayList<String> pedido = new ArrayList<>();
        pedido.add("pedido_item");
        dependencias.put("pedido", pedido);

        // pedido_item is both a detail of pedido and the master of pedido_item_guarnicao, so the
        // pairs form a chain: pedido, then pedido_item, then pedido_item_guarnicao.
        ArrayList<String> pedidoItem = new ArrayList<>();
        pedidoItem.add("pedido_item_guarnicao");
        dependencias.put("pedido_item", pedidoItem);

        // Adding to the list already stored under pedido changes the map's entry directly, so
        // pedido ends with two details: pedido_item, then pre_caixa_item.
        pedido.add("pre_caixa_item");
        // Putting the same list under the same key again replaces the entry with itself, so this
        // line leaves the map unchanged.
        dependencias.put("pedido", pedido);

        // The variable is named regiao, but the key is regiao_entrega, the table that
        // regiao_entrega_bairro references.
        ArrayList<String> regiao = new ArrayList<>();
        regiao.add("regiao_entrega_bairro");
        dependencias.put("regiao_entrega", regiao);

        ArrayList<String> caixa = new ArrayList<>();
        caixa.add("caixa_item");
        dependencias.put("caixa", caixa);

        // The map holds five keys in all: cadastro, pedido, pedido_item, regiao_entrega and caixa.
        return dependencias;
    }

    /**
     * Returns a new array on each call, so callers may change it. It names 52 tables in lower
     * case, including produto_imagem and the three layout tables that TabelasAImportar leaves out.
     * Neither list names pedido, pedido_item, pre_caixa_item, caixa, caixa_item, terminal, change
     * or parametros.
     */
    public String[] TabelasAReceber() {
        // The names come back in the order written here. configuracao_mobile is first, whereas
        // TabelasAImportar places it after the regiao tables.
        return new String[]{
            "configuracao_mobile",
            "sys_usuario",
            "sys_modulo",
            "sys_usuario_modulo",
            "tipo_pedido",
            "tabela_preco",
            "fatura_prazo",
            "mesa",
            "uf_municipio_ibge",
            "paises",
            "cadastro",
            "cadastro_endereco",
            "produto_tamanho",
            "produto_cor",
            "produto_especificacao",
            "produto_unidade",
            "produto_marca",
            "produto_grupo",
            "produto_subgrupo",
            "produto",
            "produto_codigo_barra",
            "produto_preco",
            "produto_refeicao",
            "produto_grade",
            "produto_grade_item",
            "produto_ingredientes_item",
            "produto_guarnicoes",
            "cadastro_negativacao",
            "comanda_extraviada",
            "comanda",
            "produto_grade_guarnicao",
            "produto_combo",
            "produto_combo_opcao",
            "produto_combo_opcao_item",
            "tipo_pagamento",
            "pedido_promocao",
            "pedido_desconto",
            "regiao",
            "regiao_entrega",
            "regiao_entrega_bairro",
            "produto_imagem",
            "produto_codigo_caixa",
            "layout",
            "layout_ordem",
            "layout_item",
            "produto_conversao",
            "cadastro_grupo_venda",
            "sys_controle_entrega_tipo",
            "cadastro_grupo_venda_item",
            "produto_kit",
            "produto_kit_item",
            "pedido_desconto_item"
        };
    }

    /**
     * Returns a new array on each call with 48 upper-case names. They are the same tables as in
     * TabelasAReceber minus produto_imagem, layout, layout_ordem and layout_item, in a different
     * order.
     */
    public String[] TabelasAImportar() {
        // uf_municipio_ibge and paises come first, ahead of cadastro and cadastro_endereco, whose
        // address columns hold their ids.
        return new String[]{
            "UF_MUNICIPIO_IBGE",
            "PAISES",
            "CADASTRO",
            "CADASTRO_ENDERECO",
            "SYS_USUARIO",
            "SYS_MODULO",
            "SYS_USUARIO_MODULO",
            "TIPO_PEDIDO",
            "TABELA_PRECO",
            "FATURA_PRAZO",
            "MESA",
            "PRODUTO_TAMANHO",
            "PRODUTO_COR",
            "PRODUTO_ESPECIFICACAO",
            "PRODUTO_UNIDADE",
            "PRODUTO_MARCA",
            "PRODUTO_GRUPO",
            "PRODUTO_SUBGRUPO",
            "PRODUTO",
            "PRODUTO_CODIGO_BARRA",
            "PRODUTO_PRECO",
            "PRODUTO_REFEICAO",
            "PRODUTO_GRADE",
            "PRODUTO_GRADE_ITEM",
            "PRODUTO_INGREDIENTES_ITEM",
            "PRODUTO_GUARNICOES",
            "CADASTRO_NEGATIVACAO",
            "COMANDA_EXTRAVIADA",
            "COMANDA",
            "PRODUTO_GRADE_GUARNICAO",
            "PRODUTO_COMBO",
            "PRODUTO_COMBO_OPCAO",
            "PRODUTO_COMBO_OPCAO_ITEM",
            "TIPO_PAGAMENTO",
            "PEDIDO_PROMOCAO",
            "PEDIDO_DESCONTO",
            "REGIAO",
            "REGIAO_ENTREGA",
            "REGIAO_ENTREGA_BAIRRO",
            "CONFIGURACAO_MOBILE",
            "CADASTRO_GRUPO_VENDA",
            "CADASTRO_GRUPO_VENDA_ITEM",
            "PRODUTO_CODIGO_CAIXA",
            "SYS_CONTROLE_ENTREGA_TIPO",
            "PRODUTO_CONVERSAO",
            "PRODUTO_KIT",
            "PRODUTO_KIT_ITEM",
            "PEDIDO_DESCONTO_ITEM"
        };
    }

    /**
     * Tells whether a table name is one of the twelve whose triggers write to change. The match
     * ignores case, so 'PEDIDO' and 'pedido' both return true. A null name returns false, because
     * equalsIgnoreCase(null) is false.
     */
    public boolean isTabelasLog(String tabela) {
        // These twelve names are exactly the tables that have _ai, _au and _ad log triggers in
        // CREATE_TABLE. produto_kit and produto_kit_item have a log column but no triggers, and
        // they are not listed. The array is rebuilt on every call.
        String[] tabs = new String[]{"cadastro", "cadastro_endereco", "pedido", "pedido_item", "pedido_item_guarnicao",
            "pedido_item_agrupamento", "pre_caixa_item", "terminal", "caixa", "caixa_item", "produto_imagem", "cadastro_grupo_venda_item"};
        // A linear scan over the twelve names; the first match returns immediately.
        for (int idx = 0; idx < tabs.length; idx++) {
            if (tabs[idx].equalsIgnoreCase(tabela)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 130, the highest key that getScriptsUpdate puts.
     */
    public int getBdVersao() {
        return DATABASE_VERSION;
    }

    /**
     * Returns null on every call; setBdSufix stores nothing that could change that.
     */
    public String getDbSufix() {
        return null;
    }

    /**
     * Returns COMMAND_ERROR, which is -1.
     */
    public int getErroComando() {
        return COMMAND_ERROR;
    }

    public void setBdSufix(String sufix) {
    }
}
