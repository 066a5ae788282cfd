-- Seed of the ERP server replacement (see ErpServer.java): a small restaurant.
-- Schema MOBILE holds the tables the app receives, with the app's own column names;
-- schema PUBLIC holds the server's upper-case tables that the app's SQL queries read.
create schema mobile;

create table mobile.configuracao_mobile(_id integer primary key, descricao varchar(80), multi_empresa char(1), casas_decimais integer);
insert into mobile.configuracao_mobile values (1, 'SALAO', 'N', 2), (2, 'DELIVERY', 'N', 2);

create table mobile.cadastro(_id integer primary key, razao_social varchar(80), fantasia varchar(80), chk_empresa char(1),
  chk_cliente char(1), status smallint, data_cadastro timestamp);
insert into mobile.cadastro values (1, 'CANTINA BELLA LTDA', 'CANTINA BELLA', 'S', 'N', 0, timestamp '2024-03-01 00:00:00'),
  (2, 'JOAO DA SILVA', 'JOAO', 'N', 'S', 0, timestamp '2024-05-10 00:00:00');

create table mobile.sys_usuario(_id integer primary key, nome varchar(30), senha varchar(30), tipo integer, status smallint,
  codigo_validacao varchar(50));
insert into mobile.sys_usuario values (1, 'GERENTE', '1234', 0, 0, '9090'), (2, 'GARCOM', '1111', 1, 0, null);

create table mobile.sys_modulo(_id integer primary key, descricao varchar(80), modulo varchar(50));
insert into mobile.sys_modulo values (1, 'Gourmet Mobile', 'SysModulo_GourmetMobile'), (2, 'Mesa', 'SysModulo_Mesa'),
  (3, 'Comanda', 'SysModulo_Comanda'), (4, 'Delivery', 'SysModulo_Delivery'), (5, 'Parametros', 'SysModulo_Parametros'),
  (6, 'Replicacao', 'SysModulo_Replicacao'), (7, 'Balcao', 'SysModulo_Balcao'), (8, 'Cardapio', 'SysModulo_Cardapio'),
  (9, 'Clientes', 'SysModulo_Cliente'), (10, 'Abrir e fechar caixa', 'SysModulo_AbrirFecharCaixa'),
  (11, 'Movimento de caixa', 'SysModulo_MovimentoCaixa');

-- GERENTE has every module; GARCOM the app, tables and tabs.
create table mobile.sys_usuario_modulo(_id integer primary key, fk_usuario integer, fk_modulo integer, permissao smallint);
insert into mobile.sys_usuario_modulo values (1, 1, 1, 1), (2, 1, 2, 1), (3, 1, 3, 1), (4, 1, 4, 1), (5, 1, 5, 1), (6, 1, 6, 1),
  (7, 2, 1, 1), (8, 2, 2, 1), (9, 2, 3, 1), (10, 1, 7, 1), (11, 1, 8, 1), (12, 1, 9, 1), (13, 1, 10, 1), (14, 1, 11, 1);

create table mobile.tabela_preco(_id integer primary key, descricao varchar(20), status integer);
insert into mobile.tabela_preco values (1, 'SALAO', 0);

create table mobile.mesa(_id integer primary key, nro_mesa integer, fk_empresa integer);
insert into mobile.mesa values (1, 1, 1), (2, 2, 1), (3, 3, 1), (4, 4, 1), (5, 5, 1), (6, 6, 1), (7, 7, 1), (8, 8, 1);

create table mobile.produto_grupo(_id integer primary key, descricao varchar(30));
insert into mobile.produto_grupo values (1, 'PRATOS'), (2, 'BEBIDAS');

create table mobile.produto_subgrupo(_id integer primary key, fk_produto_grupo integer, descricao varchar(30));
insert into mobile.produto_subgrupo values (1, 1, 'EXECUTIVOS'), (2, 2, 'REFRIGERANTES');

-- Products sold alone sit in a subgroup (and so a group); garnishes, the pizza flavour and the combo do not.
create table mobile.produto(_id integer primary key, referencia varchar(50), descricao varchar(80), tipo smallint, status integer,
  status_mobile smallint, guarnicoes integer, tipo_refeicao smallint, fk_produto_subgrupo integer);
insert into mobile.produto values (1, 'PF01', 'FILE A PARMEGIANA', 0, 1, 1, 2, 0, 1), (2, 'GU01', 'ARROZ', 0, 1, 1, 0, 0, null),
  (3, 'GU02', 'FRITAS', 0, 1, 1, 0, 0, null), (4, 'AD01', 'BACON', 0, 1, 1, 0, 0, null), (5, 'BE01', 'REFRIGERANTE LATA', 0, 1, 1, 0, 0, 2),
  (6, 'PZ01', 'PIZZA CALABRESA', 0, 1, 1, 0, 0, null), (7, 'CB01', 'COMBO EXECUTIVO', 0, 1, 1, 0, 0, null);

create table mobile.produto_preco(_id integer primary key, fk_produto integer, fk_tabela_preco integer, valor numeric(15,5));
insert into mobile.produto_preco values (1, 1, 1, 54.90), (2, 2, 1, 0), (3, 3, 1, 8.00), (4, 4, 1, 6.50), (5, 5, 1, 7.00),
  (6, 6, 1, 62.00), (7, 7, 1, 45.00);

create table mobile.produto_guarnicoes(_id integer primary key, fk_produto_principal integer, fk_produto_guarnicao integer,
  tipo smallint, valor numeric(15,5));
insert into mobile.produto_guarnicoes values (1, 1, 2, 0, 0), (2, 1, 3, 0, 0), (3, 1, 4, 1, 6.50);

create table mobile.produto_grade(_id integer primary key, descricao varchar(80), referencia varchar(15), tipo smallint, status smallint);
insert into mobile.produto_grade values (1, 'PIZZA GRANDE', 'PZG', 1, 1);

create table mobile.produto_combo(_id integer primary key, codigo_combo varchar(20), descricao varchar(120), tipo smallint,
  fk_produto integer, valor_total numeric(15,5));
insert into mobile.produto_combo values (1, 'EXEC', 'COMBO EXECUTIVO', 0, 7, 45.00);

create table mobile.produto_combo_opcao(_id integer primary key, fk_produto_combo integer, descricao varchar(120), tipo smallint,
  opcao smallint, qtd_minima numeric(15,5), qtd_maxima numeric(15,5), valor_opcao numeric(15,5));
insert into mobile.produto_combo_opcao values (1, 1, 'PRATO', 0, 1, 1, 1, 0), (2, 1, 'BEBIDA', 0, 2, 1, 1, 0);

create table mobile.produto_combo_opcao_item(_id integer primary key, fk_produto_combo_opcao integer, fk_produto integer,
  valor_adicional numeric(15,5));
insert into mobile.produto_combo_opcao_item values (1, 1, 1, 0), (2, 2, 5, 0);

create table mobile.tipo_pagamento(_id integer primary key, venda_utiliza char(1), descricao varchar(20), tipo smallint);
insert into mobile.tipo_pagamento values (1, 'S', 'DINHEIRO', 0), (2, 'S', 'CARTAO', 1);

create table mobile.parametros_gourmet(_id integer primary key, pizza_valor smallint, taxa_servico_utiliza smallint,
  taxa_servico_percentual numeric(15,5), taxa_entrega_utiliza smallint, taxa_entrega_valor numeric(15,2),
  taxa_couvert_utiliza smallint, taxa_couvert_percentual numeric(15,2), tipo_taxa_entrega smallint);
insert into mobile.parametros_gourmet values (1, 0, 1, 10, 1, 5.00, 0, 0, 0);

-- The server's own tables: its copy of the orders the app sends, by the app's ids.
create table pedido(id integer primary key, codigo_integracao varchar(80), fk_mesa integer, fk_empresa integer,
  status smallint, gourmet_tipo smallint, total_pedido numeric(15,2), servico_taxa_valor numeric(15,2),
  data_hora_abertura timestamp default current_timestamp);
create table pedido_item(id integer primary key, fk_pedido integer, fk_produto integer, sequencia integer,
  quantidade numeric(15,3), valor_unitario numeric(15,5), observacao varchar(300), impresso boolean default false,
  cancelado boolean default false);
create table pedido_item_guarnicao(id integer primary key, fk_pedido_item integer, fk_produto_guarnicao integer,
  tipo smallint, valor numeric(15,2));

-- The tables that the sales-list layout's queries read (LayoutListaDeVendasConsultaServidor):
-- list 1, of a school's 5th year, with two products priced in its price table, and list 2, of its 1st year.
create table tabela_preco(id integer primary key, descricao varchar(20));
insert into tabela_preco values (1, 'VAREJO');
create table cadastro(id integer primary key, fantasia varchar(80));
insert into cadastro values (1, 'CANTINA BELLA');
create table cadastro_escola(id integer primary key, descricao varchar(80));
insert into cadastro_escola values (1, 'ESCOLA MONTEIRO LOBATO');
create table lista_escolar_serie(id integer primary key, descricao varchar(40));
insert into lista_escolar_serie values (1, '5º ANO'), (2, '1º ANO');
create table produto(id integer primary key, descricao varchar(80));
insert into produto values (10, 'CADERNO 96 FOLHAS'), (11, 'LAPIS PRETO');
create table produto_codigo_barra(id integer primary key, fk_produto integer, codigo_barra varchar(20));
insert into produto_codigo_barra values (1, 10, '7891000100103'), (2, 11, '7891000200117');
create table produto_preco(id integer primary key, fk_produto integer, fk_tabela_preco integer, valor numeric(15,5));
insert into produto_preco values (1, 10, 1, 12.50), (2, 11, 1, 1.90);
create table produto_lista(id integer primary key, descricao varchar(80), ano integer, observacao varchar(200),
  fk_tabela_preco integer, fk_empresa integer, fk_cadastro_escola integer, fk_serie integer);
insert into produto_lista values (1, 'LISTA 5º ANO', 2026, 'ENTREGAR ATÉ 01/02', 1, 1, 1, 1),
  (2, 'LISTA 1º ANO', 2026, null, 1, 1, 1, 2);
create table produto_lista_item(id integer primary key, fk_produto_lista integer, fk_produto integer,
  fk_produto_cod_barra integer, quantidade numeric(15,3), percentual_desconto numeric(15,2));
insert into produto_lista_item values (1, 1, 10, 1, 3, 10), (2, 1, 11, 2, 2, 0), (3, 2, 11, 2, 5, 0);

-- Gift vouchers (PedidoValePresenteItensConsultaServidor); STATUS: 0 in stock, 1 sold, 2 used.
create table vale_presente(id integer primary key, codigo varchar(30) unique, fk_produto integer, data_validade date,
  status smallint, valor numeric(15,2));
insert into vale_presente values (1, 'VP-100', 20, date '2030-12-31', 0, 50.00), (2, 'VP-101', 20, date '2030-12-31', 0, 50.00),
  (3, 'VP-102', 20, date '2020-01-31', 0, 50.00), (4, 'VP-103', 21, date '2030-12-31', 0, 100.00),
  (5, 'VP-200', 20, date '2030-12-31', 1, 50.00), (6, 'VP-300', 20, date '2030-12-31', 2, 50.00);

-- Every record the app sends, as it was sent.
create table registro_recebido(id integer auto_increment primary key, tabela varchar(100), operacao char(1),
  pk_value varchar(100), dados clob, data_hora timestamp default current_timestamp);

-- The server's settings.
create table configuracao(chave varchar(50) primary key, valor varchar(100));
insert into configuracao values ('build_mobile', '2026060100');

-- Fiscal notes (a stand-in: no tax authority and no fiscal printer): the last number of each model,
-- the notes issued, by order, with their printed text; an order whose note was issued has situacao 1.
alter table pedido add situacao smallint default 0;
create table nota_sequencia(modelo varchar(10) primary key, ultimo integer not null);
insert into nota_sequencia values ('NFCE', 0), ('SAT', 0);
create table nota_fiscal(id integer auto_increment primary key, fk_pedido integer, modelo varchar(10), numero integer,
  texto clob, data_hora timestamp default current_timestamp);
-- Home screens (menu, clients, delivery): municipalities, the delivery client's address, a dish description and picture.
create table mobile.uf_municipio_ibge(_id integer primary key, uf varchar(2), codigo_uf integer, municipio varchar(50), codigo_municipio integer);
insert into mobile.uf_municipio_ibge values (1, 'SP', 35, 'CAMPINAS', 3509502), (2, 'SP', 35, 'SAO PAULO', 3550308),
  (3, 'SP', 35, 'VALINHOS', 3556206);

create table mobile.cadastro_endereco(_id integer primary key, fk_cadastro integer, descricao varchar(80), logradouro varchar(70),
  numero integer, bairro varchar(50), cidade varchar(50), uf varchar(2), celular varchar(15), fk_uf_municipio_ibge integer,
  observacao varchar(300));
insert into mobile.cadastro_endereco values (1, 2, 'ENTREGA', 'RUA DAS FLORES', 120, 'CENTRO', 'CAMPINAS', 'SP', '19991234567', 1,
  'PORTAO AZUL');

create table mobile.produto_refeicao(_id integer primary key, fk_produto integer, descricao_prato varchar(300), nome_prato varchar(300));
insert into mobile.produto_refeicao values (1, 1, 'Bife empanado com molho de tomate e queijo gratinado', 'FILE A PARMEGIANA');

create table mobile.produto_imagem(_id integer primary key, fk_produto integer, foto varchar(300), principal char(1));
insert into mobile.produto_imagem values (1, 1,
  'iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGUlEQVR42mM4YKn9nxLMMGrAqAGjBgwXAwAFqSMfJUtiTQAAAABJRU5ErkJggg==', 'S');
-- Pizzas, a combo and a meal (the pizza editor and combos). A pizza flavour is a product with a size
-- (fk_produto_tamanho), one product per flavour and size; of its garnishes, tipo 1 are its add-ons and
-- (for its size) tipo 2 its doughs and 3 its crusts. The combo asks for one item of each option; so does
-- the meal, a produto_combo row of tipo 1 (a meal assembly).
create table mobile.produto_tamanho(_id integer primary key, tamanho varchar(15));
insert into mobile.produto_tamanho values (1, 'MEDIA'), (2, 'GRANDE');
alter table mobile.produto add fk_produto_tamanho integer;
insert into mobile.produto_grupo values (3, 'PROMOCOES');
insert into mobile.produto_subgrupo values (3, 1, 'PIZZAS'), (4, 3, 'COMBOS');
update mobile.produto set fk_produto_subgrupo = 3, fk_produto_tamanho = 2 where _id = 6;
update mobile.produto set fk_produto_subgrupo = 4 where _id = 7;
insert into mobile.produto(_id, referencia, descricao, tipo, status, status_mobile, guarnicoes, tipo_refeicao, fk_produto_subgrupo,
  fk_produto_tamanho) values (8, 'PZ02', 'PIZZA MARGUERITA', 0, 1, 1, 0, 0, 3, 2), (9, 'PZ01M', 'PIZZA CALABRESA', 0, 1, 1, 0, 0, 3, 1),
  (10, 'PZ02M', 'PIZZA MARGUERITA', 0, 1, 1, 0, 0, 3, 1), (11, 'AD02', 'CATUPIRY', 0, 1, 1, 0, 0, null, null),
  (12, 'MA01', 'MASSA FINA', 0, 1, 1, 0, 0, null, null), (13, 'MA02', 'MASSA PAN', 0, 1, 1, 0, 0, null, null),
  (14, 'BO01', 'BORDA RECHEADA', 0, 1, 1, 0, 0, null, null), (15, 'PF02', 'PRATO FEITO', 0, 1, 1, 2, 0, 1, null);
insert into mobile.produto_preco values (8, 8, 1, 58.00), (9, 9, 1, 45.00), (10, 10, 1, 42.00), (11, 15, 1, 32.00);
insert into mobile.produto_guarnicoes values (4, 6, 4, 1, 7.00), (5, 6, 11, 1, 6.00), (6, 8, 4, 1, 7.00), (7, 8, 11, 1, 6.00),
  (8, 9, 4, 1, 5.00), (9, 10, 11, 1, 4.00), (10, 6, 12, 2, 0), (11, 6, 13, 2, 0), (12, 6, 14, 3, 9.00), (13, 9, 12, 2, 0),
  (14, 9, 14, 3, 6.00), (15, 15, 2, 0, 0), (16, 15, 3, 0, 0);
insert into mobile.produto_combo values (2, 'PF', 'PRATO FEITO', 1, 15, 32.00);
insert into mobile.produto_combo_opcao values (3, 2, 'PRATO', 0, 1, 1, 1, 0), (4, 2, 'ACOMPANHAMENTO', 0, 2, 1, 1, 0);
insert into mobile.produto_combo_opcao_item values (3, 1, 15, 2.00), (4, 3, 15, 0), (5, 4, 2, 0), (6, 4, 3, 0);
