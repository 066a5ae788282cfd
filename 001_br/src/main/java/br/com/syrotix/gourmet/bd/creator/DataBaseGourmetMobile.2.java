package br.com.syrotix.gourmet.bd.creator;

import futura.android.basedados.br.createdb.BaseDadosConstantes;

import melbeTec.model.geral.ParametrosTipos;
import melbeTec.model.produto.ProdutoLoockup;

// SQL statements that create and drop the mobile database's tables, triggers and indexes,
// and the accessors that return the database name and those statement lists.
public class DataBaseGourmetMobile implements BaseDadosConstantes{
   
    /**
     * Returns the database name that the creation and drop lists below belong to. Every call
     * returns the same fixed name, so any code that opens or names the database by this value
     * always reaches the same store.
     */
    public String getBdNome(){
       
       // Changing this value points the app at a different database. Tables already built under
       // the old name stay where they are and are not carried over.
       return "GourmetMobile";

    }

    /**
     * Returns the statements that build the schema. They must run in the order they appear in the
     * array. A trigger that inserts into change can only be created after the change table exists.
     * Each index statement must come after the table it indexes. The result is the class's own
     * static array, not a copy, so a caller that writes into it changes the statements for every
     * later caller.
     */
    public String[] getCriacaoTabelas(){
        return this.CREATE_TABLE;
    }
    
    /**
     * Returns the statements that remove the tables. In SQLite, dropping a table also drops its
     * indexes and triggers, so the list needs no separate drop statements for those. As with the
     * creation list, the result is the shared static array itself.
     */
    public String[] getDeleteTabelas(){
        return this.DROP_TABLE;
    }
    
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
     * Drop script, one table per element. Each statement uses if exists, so running the list
     * against a database that lacks some of these tables does not stop on them. Unlike the
     * creation list, this field is public and can be read and written directly, without going
     * through getDeleteTabelas.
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
        "drop table   if exists uf_municipio_ibge", "drop table   if exists paises"
    };
}
