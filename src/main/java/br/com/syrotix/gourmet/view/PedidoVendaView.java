package br.com.syrotix.gourmet.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.fragment.movimento.PedidoVendaFragListener;
import br.com.syrotix.gourmet.fragment.movimento.PedidoVendaItensFrag;
import br.com.syrotix.gourmet.fragment.movimento.PedidoVendaProdutosFrag;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.pizza.controller.PizzaController;
import br.com.syrotix.gourmet.pizza.view.PizzaView;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoEnvioRegistro;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoImpressao;
import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;
import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;

import melbeTec.fragment.BaseFragment;
import melbeTec.geral.ControleCaixa;
import melbeTec.utils.GenericUtils;
import melbeTec.view.BaseActivity;

/**
 * The order screen: the order whose id it was started with, on two pages (products, and the bill,
 * "Conta"). Leaving it saves the order, sends it to the server and prints its new items in the
 * kitchen; a finalized order goes back to the caller as RESULT_OK with its id.
 */
public class PedidoVendaView extends BaseActivity implements PedidoVendaFragListener {

    public static final String PEDIDO_VENDA_ID = "pedido_venda_id_extra_name";
    public static final String PEDIDO_VENDA_IMPRIMIR = "pedido_venda_imprimir_extra_name";

    private PedidoGourmet pedido;
    private PedidoVendaItensFrag itensFrag;
    private final Intent resultado = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GenericUtils.lockOrientationChange(this);
        FuncoesUteis.setViewScreen(this, R.layout.activity_pedido_venda_view, FuncoesUteis.getOrientation(this));

        try {
            pedido = new PedidoGourmet();
            if (!pedido.LoadDB(getIntent().getIntExtra(PEDIDO_VENDA_ID, 0))) {
                throw new Exception("Pedido não encontrado!");
            }
            setTitle(getTitulo(pedido));

            PedidoVendaProdutosFrag produtosFrag = new PedidoVendaProdutosFrag();
            produtosFrag.Inicializar(pedido);
            itensFrag = new PedidoVendaItensFrag();
            itensFrag.Inicializar(pedido);
            final BaseFragment[] paginas = {produtosFrag, itensFrag};

            ViewPager viewPager = findViewById(R.id.PedidoVendaView_vpPrincipal);
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return paginas[position];
                }

                @Override
                public int getCount() {
                    return paginas.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return paginas[position].getTitle();
                }
            });
            // The bill page shows its fee rows and buttons for the order as it is when it is chosen.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (paginas[position] == itensFrag) {
                        atualizarConta();
                    }
                }
            });
            ((TabLayout) findViewById(R.id.PedidoVendaView_tabLayout)).setupWithViewPager(viewPager);
        } catch (Exception ex) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    /** What the order is for: "Mesa 5", "Comanda 12", "Balcão 3" or "Delivery" and the client. */
    public static String getTitulo(PedidoGourmet pedido) throws Exception {
        switch (pedido.getGourmetTipos()) {
            case MESA:
                return "Mesa " + pedido.getFk_mesa().getNroMesa();
            case COMANDA:
                return "Comanda " + pedido.getNroFichaComanda();
            case VENDA_DIRETA:
                return "Balcão " + pedido.getNroFicha();
            default:
                return "Delivery " + BaseDados.getInstance().getLoockup(String.valueOf(pedido.getCadastroInteger()), "cadastro", "_id", "fantasia", null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FuncoesUteis.setAnimacaoFecharActivity(this);
    }

    /**
     * Leaving sends the order and its new items to the kitchen first; a finalized one was sent already.
     * When the server does not take it, the screen closes once the error is read, the order saved and
     * waiting in change for the next send.
     */
    @Override
    public void onBackPressed() {
        if (pedido == null || isPedidoFinalizado()) {
            finish();
            return;
        }
        enviar(() -> ImprimirCozinha(false, null, this::finish), null, this::finish);
    }

    @Override
    public boolean isPedidoFinalizado() {
        return pedido.getStatus() == TiposComum.PedidoStatus.FINALIZADO;
    }

    /** Opens the pizza editor on the item's pizza; one that was sent can no longer change, as a sent item. */
    @Override
    public void onClickPizza(PedidoItemGourmet item) {
        try {
            if (item.getId() != null && item.getId() > 0) {
                MensagemView.show(this, "A pizza já foi enviada e não pode ser alterada.", MensagemView.MensageTipo.AVISO);
                return;
            }
            PizzaView.abrir(this, new PizzaController(this, pedido, item.getAgrupamento(), item.getProdutoInteger()));
        } catch (Exception ex) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    /** A pizza confirmed in the editor shows on "Conta". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PizzaView.PIZZA_REQUEST && resultCode == RESULT_OK) {
            ((ViewPager) findViewById(R.id.PedidoVendaView_vpPrincipal)).setCurrentItem(1);
            atualizarConta();
        }
    }

    /** Finalizes the order and sends it; it stays open when the server does not take it. */
    public void BaixarPedido() throws Exception {
        final TiposComum.PedidoStatus status = pedido.getStatus();
        pedido.setStatus(TiposComum.PedidoStatus.FINALIZADO);
        enviar(() -> {
            try {
                // A device that settles orders at its own register takes the order's amount into it.
                ControleCaixa.registrarPedido(pedido);
            } catch (Exception ex) {
                MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
            }
            resultado.putExtra(PEDIDO_VENDA_ID, pedido.getId().intValue());
            setResult(RESULT_OK, resultado);
            atualizarConta();
            ImprimirCozinha(false, null, null);
        }, () -> {
            pedido.setStatus(status);
            pedido.Save();
            atualizarConta();
        }, null);
    }

    /**
     * A caller waiting for the result (Main) is told that the user asked for the print and the screen
     * closes, so the print is the one chosen there; with no caller waiting, the order prints here.
     */
    public void ImprimirPedido() throws Exception {
        if (getCallingActivity() != null) {
            resultado.putExtra(PEDIDO_VENDA_IMPRIMIR, true);
            setResult(RESULT_OK, resultado);
            finish();
            return;
        }
        imprimir(ControleReplicacaoImpressao.ReplicacaoImpressaoTipo.PEDIDO, null, false,
                () -> Toast.makeText(this, "Efetuando impressão do pedido...", Toast.LENGTH_LONG).show(),
                getString(R.string.ErroNaImpressaoPedido));
    }

    /** Prints the bill, once the order has items and is on the server. */
    public void ImprimirContaValidacao() throws Exception {
        if (pedido.getPedidoItens().isEmpty()) {
            MensagemView.show(this, "O pedido não possui itens para imprimir a conta.", MensagemView.MensageTipo.AVISO);
            return;
        }
        enviar(() -> imprimir(ControleReplicacaoImpressao.ReplicacaoImpressaoTipo.CONTA, null, false,
                () -> Toast.makeText(this, "Efetuando impressão da conta...", Toast.LENGTH_LONG).show(),
                getString(R.string.ErroNaImpressaoConta)));
    }

    /** Prints in the kitchen the order's items it has not had yet (all when reimprimir), or only the item given. */
    public void ImprimirCozinha(boolean reimprimir, Integer pedidoItemId) {
        ImprimirCozinha(reimprimir, pedidoItemId, null);
    }

    private void ImprimirCozinha(boolean reimprimir, Integer pedidoItemId, Runnable depois) {
        imprimir(ControleReplicacaoImpressao.ReplicacaoImpressaoTipo.COZINHA, pedidoItemId, reimprimir, depois,
                getString(R.string.ErroNaImpressaoCozinha));
    }

    private void imprimir(ControleReplicacaoImpressao.ReplicacaoImpressaoTipo tipo, Integer pedidoItemId, boolean reimprimir,
                          final Runnable depois, final String erro) {
        ControleReplicacaoImpressao impressao = new ControleReplicacaoImpressao();
        impressao.setPedidoID(pedido.getId());
        impressao.setPedidoItemID(pedidoItemId);
        impressao.setReimprimir(reimprimir);
        impressao.setImpressaoTipo(tipo);
        impressao.setImpressaoMiniTipo(ControleReplicacaoImpressao.ReplicacaoImpressaoMiniTipoTipo.MINI_IMPRESSORA_GOURMET);
        impressao.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                if (depois != null) {
                    depois.run();
                }
            }

            @Override
            public void OnErro() {
                MensagemView.show(PedidoVendaView.this, erro, MensagemView.MensageTipo.ERRO,
                        depois == null ? null : depois::run);
            }
        });
        impressao.execute(this);
    }

    private void enviar(final Runnable depois) {
        enviar(depois, null, null);
    }

    /**
     * Saves the order and sends it to the server; then runs depois, or seFalhar as the error shows and
     * aposErro once it is read.
     */
    private void enviar(final Runnable depois, final Acao seFalhar, final MensagemView.OnMensageClickOK aposErro) {
        try {
            pedido.Calcular();
            pedido.Save();
            ControleReplicacaoEnvioRegistro envio = new ControleReplicacaoEnvioRegistro();
            envio.BuscaPedidos(pedido.getId());
            envio.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
                @Override
                public void OnSucesso() {
                    depois.run();
                }

                @Override
                public void OnErro() {
                    try {
                        if (seFalhar != null) {
                            seFalhar.run();
                        }
                    } catch (Exception ex) {
                        MensagemView.show(PedidoVendaView.this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
                    }
                    MensagemView.show(PedidoVendaView.this, getString(R.string.erro_enviar_pedido), MensagemView.MensageTipo.ERRO, aposErro);
                }
            });
            envio.execute(this);
        } catch (Exception ex) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    private interface Acao {
        void run() throws Exception;
    }

    /** The bill page shows the order's state again (its buttons and items). */
    private void atualizarConta() {
        if (itensFrag.getView() != null) {
            itensFrag.IniciaComponentes();
        }
    }
}
