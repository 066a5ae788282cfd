/*
 * Shows a modal panel for one order item where the user can change its quantity, open the
 * observation, garnish and add-on editors, delete the item, or move it to another table's order.
 * It also offers static helpers to move an item between orders and to load a round product
 * thumbnail. showDialog refuses to open a second panel while one is on screen; show then builds
 * the dialog into the static sDialog, wires one shared click listener and binds the labels one-way
 * to the item. Whether the item was already sent (it has a positive id) limits editing and decides
 * between removing it locally and the remote deletion path. A table move looks up the table id,
 * queries that table's open order asynchronously (or creates one), then runs moverItem, registers
 * both orders for replication, notifies the listener and dismisses the panel.
 */
package br.com.syrotix.gourmet.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import solvorio.BindingMode;
import solvorio.ui.UiBinder;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.bd.geral.ParametrosGourmetDB;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.controle.ExcluirProdutoEnviado;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGuarnicaoGourmet;
import br.com.syrotix.gourmet.model.produto.ProdutoGuarnicao;
import br.com.syrotix.gourmet.model.produto.ProdutoLoockupGourmet;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoCnsFmt;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoEnvioRegistro;
import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;
import br.com.syrotix.gourmet.view.PedidoVendaView;
import br.com.syrotix.lib.tipo.TiposComum;

import futura.android.application.br.ApplicationContext;
import futura.android.application.br.MobileApp;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.replicador.br.base.ReplicadorBaseCmd;
import futura.android.util.br.FuncoesUteis;

import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pedido;

import java.util.ArrayList;
import java.util.Date;

/**
 * Instances only carry the private handlers. State that outlives a single call is held in the two
 * static fields below.
 */
public class ProdutoInfoDialog {

    /**
     * Reset to false each time show builds a dialog and set true by the first successful remote
     * deletion, so the kitchen ticket prints at most once per opening of the panel.
     */
    private static boolean isPrinting;

    /**
     * The dialog most recently built. It keeps pointing at that dialog after dismissal, which is
     * why showDialog checks isShowing rather than null. confirmaTransferencia also dismisses it
     * after a table move.
     */
    private static Dialog sDialog = null;

    /**
     * Only showDialog creates instances, one per opening.
     */
    private ProdutoInfoDialog() {
    }

    /**
     * If the previous panel is still visible, for example after a quick double tap on an item,
     * this returns without doing anything. Database or cast failures while the panel is built go
     * to the caller.
     */
    public static void showDialog(Activity pActivity, ProdutoInfoDialogListener pProdutoInfoDialogListener, PedidoGourmet pPedido, PedidoItemGourmet pPedidoItem) throws Exception {

        if (sDialog != null)
            if (sDialog.isShowing())
                return;

        new ProdutoInfoDialog().show(pActivity, pProdutoInfoDialogListener, pPedido, pPedidoItem);

    }

    private void show(Activity pActivity, ProdutoInfoDialogListener pProdutoInfoDialogListener, PedidoGourmet pPedido, PedidoItemGourmet pPedidoItem) throws Exception {

        // Assigned first, so the static reference already points at the new dialog while it is
        // being set up.
        sDialog = new Dialog(pActivity, MobileApp.getInstance().getThemes());
        isPrinting = false;
        sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sDialog.setContentView(R.layout.dialog_produto_info);
        // Touches outside the card do not close it; it closes through delete, transfer or back.
        sDialog.setCanceledOnTouchOutside(false);

        // Fires however the dialog closes (delete, transfer or back), so the caller gets
        // onCloseDialog on each path.
        sDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                pProdutoInfoDialogListener.onCloseDialog();
            }
        });

        // Black at alpha 150 of 255, about 59% opaque, dims the screen behind the card.
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(150);
        sDialog.getWindow().setBackgroundDrawable(cd);

        sDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        // Root view the one-way label bindings below search for their TextViews.
        CardView cvMain = sDialog.findViewById(R.id.DialogProdutoInfo_cvMain);

        boolean produtoEnviado;

        // A positive database id marks the item as already sent; a null or 0 id means it exists
        // only in the local order. The flag is computed once and stays fixed while the panel is
        // open.
        if ((pPedidoItem.getId() != null) && (pPedidoItem.getId() > 0))
            produtoEnviado = true;
        else
            produtoEnviado = false;

        // The scale flag is read once, when the panel opens. A lookup failure here stops the panel
        // from opening.
        boolean produtoUtilizaBalanca = produtoUtilizaBalanca(pPedidoItem.getProdutoInteger());

        // One listener serves every clickable control and dispatches on the view id. Any exception
        // in a branch becomes an error message instead of escaping the click.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    int id = v.getId();

                    switch (id) {

                        // Plus: sent items only show a toast. Weighed products open the decimal
                        // weight prompt. Other items go up by one, e.g. 2 becomes 3.
                        case R.id.DialogProdutoInfo_ibMais:

                            if (produtoEnviado)
                                exibirMensagemProdutoEnviado(pActivity);
                            else
                            if (produtoUtilizaBalanca)
                                setQuantidadeDecimal(pActivity, pPedidoItem);
                            else
                                pPedidoItem.setQuantidade(pPedidoItem.getQuantidade() + 1);

                            break;

                        // Minus: unit items stop at 1, so 2 becomes 1 and 1 stays 1. Removing the
                        // item takes the delete action. intValue truncates, so a quantity of 1.5
                        // reads as 1 and is left unchanged.
                        case R.id.DialogProdutoInfo_ibMenos:

                            if (produtoEnviado)
                                exibirMensagemProdutoEnviado(pActivity);
                            else
                            if (produtoUtilizaBalanca)
                                setQuantidadeDecimal(pActivity, pPedidoItem);
                            else if (pPedidoItem.getQuantidade().intValue() > 1)
                                pPedidoItem.setQuantidade(pPedidoItem.getQuantidade() - 1);

                            break;

                        // Deletion goes through a confirmation first; the sent flag decides which
                        // removal path runs.
                        case R.id.DialogProdutoInfo_lyExcluir:

                            excluir(produtoEnviado, pActivity, sDialog, pPedido, pPedidoItem);

                            break;

                        case R.id.DialogProdutoInfo_lyAlterarMesa:

                            showMesaDialog(pActivity, pProdutoInfoDialogListener, pPedido, pPedidoItem);

                            break;

                        // Typed quantity entry. The callback writes the returned value straight
                        // into the item, with no bounds checked here.
                        case R.id.DialogProdutoInfo_ibQtdInput:

                            if (produtoEnviado)
                                exibirMensagemProdutoEnviado(pActivity);
                            else
                                ProdutoVendaDialog.show(pActivity, pPedidoItem.getProdutoDescricao(), pPedidoItem.getQuantidade(), new ProdutoVendaDialog.ProdutoVendaDialogListener() {
                                    @Override
                                    public void onSetQuantidade(Float valor) {

                                        try {
                                            pPedidoItem.setQuantidade(valor);
                                        } catch (Exception e) {
                                            MensagemView.show(pActivity, "Ocorreu um erro ao inserir quantidade" + e, MensagemView.MensageTipo.ERRO);
                                        }

                                    }
                                });

                            break;

                        case R.id.DialogProdutoInfo_lyObservacao:

                            new ProdutoObservacaoDialog().showDialog(pActivity, pPedidoItem);

                            break;

                        // Garnishes and add-ons share one branch. The id is checked again to pick
                        // the GUARNICAO or ADICIONAL editor.
                        case R.id.DialogProdutoInfo_lyGuarnicoes:

                        case R.id.DialogProdutoInfo_lyAdicionais:

                            if (id == R.id.DialogProdutoInfo_lyGuarnicoes)
                                PedidoGuarnicaoDialog.showDialog(pActivity, pPedidoItem, ProdutoGuarnicao.ProdutoGuarnicaoTipo.GUARNICAO, null);
                            else
                                PedidoGuarnicaoDialog.showDialog(pActivity, pPedidoItem, ProdutoGuarnicao.ProdutoGuarnicaoTipo.ADICIONAL, null);

                            break;

                    }

                } catch (Exception e) {
                    MensagemView.show(pActivity, "Erro: " + e.getMessage(), MensagemView.MensageTipo.ERRO);
                }
            }

        };

        // Minus, plus and delete are wired for sent items too; the sent check happens inside the
        // click handler instead.
        sDialog.findViewById(R.id.DialogProdutoInfo_ibMenos).setOnClickListener(onClickListener);
        sDialog.findViewById(R.id.DialogProdutoInfo_ibMais).setOnClickListener(onClickListener);
        sDialog.findViewById(R.id.DialogProdutoInfo_lyExcluir).setOnClickListener(onClickListener);
        
        // Exibe o botao "Alterar Mesa" apenas para pedidos de mesa
        LinearLayout lyAlterarMesa = sDialog.findViewById(R.id.DialogProdutoInfo_lyAlterarMesa);
        // If reading the order type throws, the button stays hidden, the same as for non-table
        // orders. The listener is still attached below, but a GONE view gets no clicks.
        try {
            if (pPedido.getGourmetTipos() == Pedido.GourmetTipo.MESA) {
                lyAlterarMesa.setVisibility(View.VISIBLE);
            } else {
                lyAlterarMesa.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            lyAlterarMesa.setVisibility(View.GONE);
        }
        lyAlterarMesa.setOnClickListener(onClickListener);


        sDialog.findViewById(R.id.DialogProdutoInfo_ibQtdInput).setOnClickListener(onClickListener);

        // For sent items the observation row is dimmed to half opacity and has no click listener.
        if (!produtoEnviado)
            sDialog.findViewById(R.id.DialogProdutoInfo_lyObservacao).setOnClickListener(onClickListener);
        else
            sDialog.findViewById(R.id.DialogProdutoInfo_lyObservacao).setAlpha(0.5F);

        // Garnish and add-on rows respond only for unsent items whose product offers at least one
        // option. The cast requires the item's product to be a ProdutoLoockupGourmet.
        if (!produtoEnviado && ((ProdutoLoockupGourmet) pPedidoItem.getProduto()).getGuanicoes().size() > 0)
            sDialog.findViewById(R.id.DialogProdutoInfo_lyGuarnicoes).setOnClickListener(onClickListener);
        else
            sDialog.findViewById(R.id.DialogProdutoInfo_lyGuarnicoes).setAlpha(0.5F);

        if (!produtoEnviado && ((ProdutoLoockupGourmet) pPedidoItem.getProduto()).getAdicionais().size() > 0)
            sDialog.findViewById(R.id.DialogProdutoInfo_lyAdicionais).setOnClickListener(onClickListener);
        else
            sDialog.findViewById(R.id.DialogProdutoInfo_lyAdicionais).setAlpha(0.5F);


        // Labels are bound by property name from the item, one-way, so the panel reads item values
        // and never writes them back.
        UiBinder.bind(cvMain, R.id.DialogProdutoInfo_tvProduto, "Text", pPedidoItem, "ProdutoDescricao", BindingMode.ONE_WAY);
        UiBinder.bind(cvMain, R.id.DialogProdutoInfo_tvDescricaoPrato, "Text", pPedidoItem, "ProdutoDescricaoPrato", BindingMode.ONE_WAY);
        UiBinder.bind(cvMain, R.id.DialogProdutoInfo_tvGarcom, "Text", pPedidoItem, "VendedorFantasia", BindingMode.ONE_WAY);
        UiBinder.bind(cvMain, R.id.DialogProdutoInfo_tvQuantidade, "Text", pPedidoItem, "QuantidadeFormatada", BindingMode.ONE_WAY);



        // Shown only after every listener and binding is in place.
        sDialog.show();

    }

    public interface OnProdutoExcluido {

        void imprimir();

    }

    /**
     * Asks for confirmation. On yes, runs the local or the remote deletion depending on the sent
     * flag and reports any exception as an error. With null as the negative action, "no" just
     * closes the confirmation.
     */
    private void excluir(final boolean pProdutoEnviado, final Activity pActivity, final Dialog pDialog, final PedidoGourmet pPedido, final PedidoItemGourmet pPedidoItem) {
        FuncoesUteis.Confirmacao("Excluir", "Deseja realmente excluir o produto?", pActivity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {

                    if (!pProdutoEnviado)
                        executeExcluir(pDialog, pPedido, pPedidoItem);
                    else
                        executeExcluirEnviado(pActivity, pDialog, pPedido, pPedidoItem);

                } catch (Exception e) {
                    MensagemView.show(pActivity, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
                }

            }
        }, null);
    }

    /**
     * Opens a second, number-only prompt for the destination table. A valid entry starts the
     * asynchronous transfer.
     */
    private void showMesaDialog(final Activity pActivity, final ProdutoInfoDialogListener pProdutoInfoDialogListener, final PedidoGourmet pPedido, final PedidoItemGourmet pPedidoItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(pActivity);
        builder.setTitle("Alterar Mesa do Item");

        // Cria o EditText para entrada do número da mesa
        final EditText input = new EditText(pActivity);
        input.setHint("Digite o número da nova mesa");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Mostra a mesa atual do pedido (exibição apenas)
        try {
            if (pPedido.getFk_mesa() != null && pPedido.getFk_mesa().getNroMesa() != null) {
                // When the order's current table is known, it replaces the generic hint so the
                // user sees where the item is now. A failure reading it keeps the generic hint.
                input.setHint("Mesa atual: " + pPedido.getFk_mesa().getNroMesa());
            }
        } catch (Exception ignored) {
        }

        builder.setView(input);

        input.requestFocus();
        // The keyboard request is delayed 150 ms so that builder.show below has put the field on
        // screen first; made right away, it would come before the field is displayed.
        input.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) pActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 150);

        // Botão Confirmar
        builder.setPositiveButton("Confirmar", (dialog, which) -> {
            try {
                String nroMesaDestinoStr = input.getText().toString().trim();

                if (nroMesaDestinoStr.isEmpty()) {
                    MensagemView.show(pActivity, "Digite um número de mesa válido", MensagemView.MensageTipo.AVISO);
                    return;
                }

                // Digits beyond int range, e.g. a 12-digit entry, throw NumberFormatException,
                // which is caught below as an invalid number.
                int nroMesaDestino = Integer.parseInt(nroMesaDestinoStr);

                // Verifica se já está na mesma mesa
                if (pPedido.getFk_mesa() != null && pPedido.getFk_mesa().getNroMesa() != null
                        && pPedido.getFk_mesa().getNroMesa().equals(nroMesaDestino)) {
                    MensagemView.show(pActivity, "O item já está nesta mesa", MensagemView.MensageTipo.AVISO);
                    return;
                }

                // Procede com transferência: remove do pedido atual e adiciona ao destino
                transferirItemParaMesa(pActivity, pProdutoInfoDialogListener, pPedido, pPedidoItem, nroMesaDestino);

            } catch (NumberFormatException e) {
                MensagemView.show(pActivity, "Número de mesa inválido", MensagemView.MensageTipo.ERRO);
            } catch (Exception e) {
                MensagemView.show(pActivity, "Erro ao alterar mesa: " + FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
            }
        });

        // Botão Cancelar
        builder.setNegativeButton("Cancelar", (dialog, which) -> {
            dialog.cancel();
        });

        builder.show();
    }

    /**
     * Turns the typed table number into the table's local id for the current company, then queries
     * that table's open order asynchronously. The transfer itself goes on in the query callback
     * after this method has returned.
     */
    private void transferirItemParaMesa(final Activity pActivity, final ProdutoInfoDialogListener pListener, final PedidoGourmet pPedidoOrigem, final PedidoItemGourmet pPedidoItem, final Integer pNroMesaDestino) {
        try {
            // Pega o ID da mesa destino
            String fk_mesa = BaseDados.getInstance().getLoockup(String.valueOf(pNroMesaDestino),
                    "mesa", "nro_mesa", "_id",
                    "fk_empresa = " + String.valueOf(Parametros.getInstace().getEmpresaInteger()));

            if (fk_mesa == null) {
                MensagemView.show(pActivity, "Número de mesa não encontrado", MensagemView.MensageTipo.ERRO);
                return;
            }

            // Busca o pedido aberto da mesa destino
            String sql = "select ped.id as id_destino from pedido ped"
                    + " where ped.fk_mesa = " + fk_mesa
                    + " and ped.status = " + TiposComum.PedidoStatus.ABERTO.ordinal()
                    + " and ped.fk_empresa = " + String.valueOf(Parametros.getInstace().getEmpresaInteger())
                    + " order by ped.data_hora_abertura desc";

            // Column names and their formats are parallel lists: entry i of one goes with entry i
            // of the other. Here there is a single integer column.
            final ArrayList<String> campos = new ArrayList<>();
            final ArrayList<ReplicadorBaseCmd.FormatTipo> tipos = new ArrayList<>();

            campos.add("id_destino");
            tipos.add(ReplicadorBaseCmd.FormatTipo.INTEGER);

            ControleReplicacaoCnsFmt consultaPedido = new ControleReplicacaoCnsFmt();
            consultaPedido.setSQL(sql);
            consultaPedido.setCampos(campos);
            consultaPedido.setTipos(tipos);

            // The callbacks run after the query finishes, outside the try around this method, so
            // each handles its own errors.
            consultaPedido.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
                @Override
                public void OnSucesso() {
                    try {
                        PedidoGourmet pedidoDestino;

                        // An existing open order is loaded by its id. Otherwise a new order is
                        // created for the table.
                        if (consultaPedido.getResultado().size() > 0) {
                            // Já existe pedido aberto na mesa destino
                            Integer idPedidoDestino = Integer.parseInt(consultaPedido.getResultado().get(0).get("id_destino"));
                            pedidoDestino = new PedidoGourmet();
                            pedidoDestino.LoadDB(idPedidoDestino);
                        } else {
                            // Cria novo pedido na mesa destino
                            pedidoDestino = new PedidoGourmet();
                            pedidoDestino.Novo(true);
                            pedidoDestino.setStatus(TiposComum.PedidoStatus.ABERTO);
                            pedidoDestino.setFk_mesaInteger(Integer.parseInt(fk_mesa));
                            pedidoDestino.setGourmetTipos(Pedido.GourmetTipo.MESA);
                            pedidoDestino.setPessoasNaMesa(1);
                            ControlePedido.taxaServico(pedidoDestino, ParametrosGourmetDB.getInstance().LoadParametros(pActivity));
                            pedidoDestino.Save();
                        }

                        // Executa a transferência
                        confirmaTransferencia(pActivity, pListener, pPedidoOrigem, pPedidoItem, pedidoDestino, pNroMesaDestino);

                    } catch (Exception e) {
                        MensagemView.show(pActivity, "Erro ao transferir: " + FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
                    }
                }

                @Override
                public void OnErro() {
                    MensagemView.show(pActivity, "Erro ao buscar pedido da mesa destino", MensagemView.MensageTipo.ERRO);
                }
            });

            // Starts the query. Only errors raised before or during this call reach the catch
            // below; later results and failures arrive through OnSucesso or OnErro.
            consultaPedido.execute(pActivity);

        } catch (Exception e) {
            MensagemView.show(pActivity, "Erro: " + FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
    }

    /**
     * Runs the transfer in order: move and save, register both orders for replication, refresh the
     * item lists and notify the listener, then close the item panel.
     */
    private void confirmaTransferencia(final Activity pActivity, final ProdutoInfoDialogListener pListener, final PedidoGourmet pPedidoOrigem, final PedidoItemGourmet pPedidoItem, final PedidoGourmet pPedidoDestino, final Integer pNroMesaDestino) {
        try {
            moverItem(pPedidoOrigem, pPedidoItem, pPedidoDestino);

            // 5. Registra TRs de replicação
            ControleReplicacaoEnvioRegistro controle = new ControleReplicacaoEnvioRegistro();
            // Both orders are queued in one run, so the removal from the origin and the addition
            // to the destination are sent together.
            controle.BuscaPedidos(pPedidoOrigem.getId());
            controle.BuscaPedidos(pPedidoDestino.getId());
            controle.execute(pActivity);

            // 6. Notifica listener e fecha dialog
            if (pListener != null) {
                // Item lists are rebuilt only when there is a listener to react to them.
                pPedidoOrigem.SetListItens();
                pPedidoDestino.SetListItens();
                pListener.onCloseDialog();
            }

            // The table prompt has already closed itself; this closes the item panel below it, if
            // it is still showing.
            if (sDialog != null && sDialog.isShowing())
                sDialog.dismiss();

        } catch (Exception e) {
            MensagemView.show(pActivity, "Erro ao confirmar transferência: " + FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
    }

    /**
     * Moves the item to the destination order: a copy is saved there and the item leaves the origin,
     * both orders saved (the destination must have an id). Sending them is the caller's part.
     */
    public static void moverItem(final PedidoGourmet pPedidoOrigem, final PedidoItemGourmet pPedidoItem, final PedidoGourmet pPedidoDestino) throws Exception {
        // 1. Clona o item para o pedido destino
        PedidoItemGourmet novoItem = clonarItem(pPedidoItem);
        // The copy goes after the destination's highest sequence: with sequences 1 to 4 already
        // there it gets 5, so it sorts last and does not repeat a number.
        novoItem.setSequencia(pPedidoDestino.MaxSequencia() + 1);
        novoItem.setFk_pedidoInteger(pPedidoDestino.getId());
        // The copy is saved as its own row first; then the destination adds it, recomputes totals,
        // rebuilds its list and saves.
        novoItem.Save();

        // 2. Adiciona item ao pedido destino
        pPedidoDestino.AddItem(novoItem, false);
        pPedidoDestino.Calcular();
        pPedidoDestino.SetListItens();
        pPedidoDestino.Save();

        // 3. Remove item do pedido origem
        pPedidoOrigem.RemoveItem(pPedidoItem);
        pPedidoOrigem.SetListItens();
        pPedidoOrigem.Save();

        // 4. Deleta o item original do pedido origem no banco
        try {
            // Only an item that has a database row is deleted. A failure here is ignored, so by
            // this point the move counts as done.
            if (pPedidoItem.getId() != null && pPedidoItem.getId() > 0) {
                BaseDados.getInstance().ORMDelete(pPedidoItem);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a new record with the source's product, quantity, unit price, observation and
     * grouping, and not its id. Its timestamp is the time of the move, and garnishes and add-ons
     * are copied as new objects.
     */
    private static PedidoItemGourmet clonarItem(PedidoItemGourmet pItemOrigem) throws Exception {
        PedidoItemGourmet novoItem = new PedidoItemGourmet();
        novoItem.Novo(true);
        novoItem.setProdutoInteger(pItemOrigem.getProdutoInteger());
        novoItem.setQuantidade(pItemOrigem.getQuantidade());
        novoItem.setUnitValor(pItemOrigem.getUnitValor());
        novoItem.setObservacao(pItemOrigem.getObservacao());
        // A member of a pizza, a combo or a meal stays in its group (joining tables moves those too).
        novoItem.setAgrupamentoInteger(pItemOrigem.getAgrupamentoInteger());
        novoItem.setAgrupamentoUUID(pItemOrigem.getAgrupamentoUUID());

        // The waiter is copied when present. If reading it fails, the copy has no waiter instead
        // of the whole move being stopped.
        try {
            if (pItemOrigem.getVendedorInteger() != null) {
                novoItem.setVendedorInteger(pItemOrigem.getVendedorInteger());
            }
        } catch (Exception ignored) {
        }

        novoItem.setDataHora(new Date(System.currentTimeMillis()));

        // Each garnish becomes a new record carrying product, value, type and, when set, the
        // option. The copies are separate objects from the source item's entries.
        if (pItemOrigem.getGuarnicoes() != null && pItemOrigem.getGuarnicoes().size() > 0) {
            for (int g = 0; g < pItemOrigem.getGuarnicoes().size(); g++) {
                PedidoItemGuarnicaoGourmet guarnicaoOrigem = pItemOrigem.getGuanicoes(g);
                PedidoItemGuarnicaoGourmet novaGuarnicao = new PedidoItemGuarnicaoGourmet();
                novaGuarnicao.Novo(true);
                novaGuarnicao.setProdutoInteger(guarnicaoOrigem.getProdutoInteger());
                novaGuarnicao.setValor(guarnicaoOrigem.getValor());
                novaGuarnicao.setTipo(guarnicaoOrigem.getTipo());
                if (guarnicaoOrigem.getOpcao() != null) {
                    novaGuarnicao.setOpcao(guarnicaoOrigem.getOpcao());
                }
                novoItem.GuanicoesAdd(novaGuarnicao);
            }
        }

        // Add-ons are copied the same way as garnishes and attached through their own add method.
        if (pItemOrigem.getAdcionais() != null && pItemOrigem.getAdcionais().size() > 0) {
            for (int a = 0; a < pItemOrigem.getAdcionais().size(); a++) {
                PedidoItemGuarnicaoGourmet adicionalOrigem = pItemOrigem.getAdicionais(a);
                PedidoItemGuarnicaoGourmet novoAdicional = new PedidoItemGuarnicaoGourmet();
                novoAdicional.Novo(true);
                novoAdicional.setProdutoInteger(adicionalOrigem.getProdutoInteger());
                novoAdicional.setValor(adicionalOrigem.getValor());
                novoAdicional.setTipo(adicionalOrigem.getTipo());
                if (adicionalOrigem.getOpcao() != null) {
                    novoAdicional.setOpcao(adicionalOrigem.getOpcao());
                }
                novoItem.AdcionaisAdd(novoAdicional);
            }
        }

        return novoItem;
    }

    /**
     * Asks for remote deletion of a sent item with the order id, item id and product. On success,
     * removes the item locally and closes the panel. When the host screen is PedidoVendaView, it
     * also prints a kitchen ticket for the item id.
     */
    private void executeExcluirEnviado(final Activity pActivity, final Dialog pDialog, final PedidoGourmet pPedido, final PedidoItemGourmet pPedidoItem) throws Exception {

        ExcluirProdutoEnviado.Execute(pActivity, new ExcluirProdutoEnviado.Listener() {
            @Override
            public void onErro(Exception e) {
                MensagemView.show(pActivity, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
            }

            @Override
            public void onSucesso() {

                executeExcluir(pDialog, pPedido, pPedidoItem);

                // isPrinting keeps a repeated success callback during the same opening from
                // printing a second ticket.
                if (pActivity instanceof PedidoVendaView)
                    if (!isPrinting) {
                        isPrinting = true;
                        ((PedidoVendaView) pActivity).ImprimirCozinha(false, pPedidoItem.getId());
                    }
            }

        }, pPedido.getId(), pPedidoItem.getId(), pPedidoItem.getProdutoInteger());

    }

    /**
     * Removes the item from the order in memory only. The dismiss then triggers onCloseDialog, so
     * the caller refreshes.
     */
    private void executeExcluir(Dialog pDialog, PedidoGourmet pPedido, PedidoItemGourmet pPedidoItem) {
        pPedido.RemoveItem(pPedidoItem);
        pDialog.dismiss();
    }

    /**
     * Called when the panel closes and, with a listener present, after a table transfer.
     */
    public interface ProdutoInfoDialogListener {

        void onCloseDialog();

    }

    /**
     * Shared toast for plus, minus and typed quantity when the item was already sent.
     */
    private void exibirMensagemProdutoEnviado(Activity activity) {
        Toast.makeText(activity, "Não é permitido alterar a quantidade, pois o produto já foi enviado", Toast.LENGTH_SHORT).show();
    }

    /**
     * Weight prompt titled with the product description. A value of 0 is ignored and the old
     * quantity kept; any other value, e.g. 0.35, replaces it.
     */
    private void setQuantidadeDecimal(final Activity pActivity, final PedidoItemGourmet pPedidoItem) {

        final InputDialog dialog = new InputDialog();
        dialog.ShowDialog(pActivity, "Peso: " + pPedidoItem.getProduto().getDescricao(), InputDialog.InputDialogType.DECIMAL, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    if (dialog.getValueDecimal() != 0)
                        pPedidoItem.setQuantidade(dialog.getValueDecimal());
                } catch (Exception e) {
                    MensagemView.show(pActivity, "Erro:" + FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
                }

            }
        });

    }
    
    /**
     * Finds the product's main image (principal = 'S'). The view is hidden when there is no image
     * or decoding fails. The target is 50 dp: at density 2.0 that is 100 by 100 pixels.
     */
    public static void carregarImagem(Activity activity, int pProdutoId, ImageView pImageView) throws Exception {
        String foto = BaseDados.getInstance().getLoockup(String.valueOf(pProdutoId), "produto_imagem", "fk_produto", "foto", "principal = 'S'");
        
        if (foto == null || foto.trim().equalsIgnoreCase("")) {
            pImageView.setVisibility(View.GONE);
            return;
        }

        int sizeSw = (int)(50 * ApplicationContext.get().getResources().getDisplayMetrics().density);

        Bitmap bitmap = FuncoesUteis.getImagemRedimensionada(foto, sizeSw, sizeSw);
        
        if (bitmap == null) {
            pImageView.setVisibility(View.GONE);
            return;
        }
        
        pImageView.setImageDrawable(getImage(activity, bitmap));
    }
    
    /**
     * Crops the centered square and makes it a circle. A 200 by 100 bitmap starts at x = 100 - 50
     * = 50 and keeps a 100 by 100 square; a 100 by 300 one starts at y = 150 - 50 = 100.
     */
    private static RoundedBitmapDrawable getImage(Activity activity, Bitmap bitmap) {
        Bitmap imgSquare;
    
        if (bitmap.getWidth() >= bitmap.getHeight()){
            imgSquare = Bitmap.createBitmap(
                    bitmap,
                    bitmap.getWidth()/2 - bitmap.getHeight()/2,
                    0,
                    bitmap.getHeight(),
                    bitmap.getHeight()
            );
        } else {
            imgSquare = Bitmap.createBitmap(
                    bitmap,
                    0,
                    bitmap.getHeight()/2 - bitmap.getWidth()/2,
                    bitmap.getWidth(),
                    bitmap.getWidth()
            );
        }
    
    
        RoundedBitmapDrawable drawableRounded = RoundedBitmapDrawableFactory.create(activity.getResources(), imgSquare);
        drawableRounded.setCircular(true);
        drawableRounded.setAntiAlias(true);
        return drawableRounded;
    }

    /**
     * Two lookups: the product's unit id, then that unit's utiliza_balanca flag. The result is
     * true only for "S" in either case; a missing unit or flag gives false. The unit id is trimmed
     * before the second lookup.
     */
    private boolean produtoUtilizaBalanca(Integer pProdutoId) throws Exception {
        String produtoUnidade = BaseDados.getInstance().getLoockup(pProdutoId.toString(), "produto", "_id", "fk_produto_unidade", null);

        if (produtoUnidade != null) {
            String utilizaBalanca = BaseDados.getInstance().getLoockup(produtoUnidade.trim(), "produto_unidade", "_id", "utiliza_balanca", null);

            if (utilizaBalanca != null && utilizaBalanca.equalsIgnoreCase("S"))
                return true;
        }

        return false;
    }

}
