/*
 * Drives the replication screen: a tab pager (or, in a layout without the pager, two fragments
 * declared in the layout) shows records waiting to be sent and received data. IniciaFragments
 * builds the view and obtains both fragments; IniciaComponents then wires the three floating
 * buttons to onClick. Each button either refreshes both fragments, sends pending records and
 * refreshes on success, or wipes the app data and restarts the app. When called through the
 * Runnable path, the refresh re-posts itself on HandlerInterface every 15 seconds.
 */
package br.com.syrotix.gourmet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.fragment.replicacao.ReplicacaoOutrasInfoFrag;
import br.com.syrotix.gourmet.fragment.replicacao.ReplicacaoReceberFrag;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoEnvioRegistro;
import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;

import com.google.android.material.tabs.TabLayout;

import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;

import melbeTec.utils.GenericUtils;
import melbeTec.view.BaseActivity;

import java.util.ArrayList;

public class ReplicacaoView extends BaseActivity implements View.OnClickListener, Runnable {

    /**
     * Keys under which onSaveObjects stores the fragments and IniciaFragments pops them back when
     * the activity is recreated.
     */
    private static final String FRAGMENT_OUTRAS_INFO = "fragment_outras_info";
    private static final String FRAGMENT_RECEBER = "fragment_receber";
    private static final String FRAGMENT_OUTRAS_INFO_NOTIFICACAO = "fragment_outras_info_notificacao";

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, the main thread. atualizarDados(true) uses it to schedule run().
     */
    private Handler HandlerInterface = new Handler();
    private ReplicacaoOutrasInfoFrag outrasInfoFrag;
    private ReplicacaoReceberFrag receberFrag;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    /**
     * IniciaFragments must come first because it sets the content view; IniciaComponents looks up
     * the buttons with findViewById, which would return null before that.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IniciaFragments();
        IniciaComponents();
    }

    @Override
    protected void onSaveObjects() {
        // Only the pager layout keeps the fragments in fields; in the other layout the
        // FragmentManager restores them from the layout itself.
        if (findViewById(R.id.ReplicacaoView_vpPrincipal) != null) {
            putFragment(FRAGMENT_OUTRAS_INFO, outrasInfoFrag);
            putFragment(FRAGMENT_RECEBER, receberFrag);
        }

        super.onSaveObjects();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FuncoesUteis.setAnimacaoFecharActivity(this);
    }

    /**
     * Assumes the current layout contains all three buttons; a missing id makes findViewById
     * return null and the call throws.
     */
    public void IniciaComponents() {
        findViewById(R.id.ReplicacaoView_fabZerar).setOnClickListener(this);
        findViewById(R.id.ReplicacaoView_fabAtualizar).setOnClickListener(this);
        findViewById(R.id.ReplicacaoView_fabEnviarTudo).setOnClickListener(this);
    }

    private void IniciaFragments() {
        // The orientation is read once here and passed to setViewScreen to pick the layout
        // variant. The presence of the pager id then decides which branch below runs.
        GenericUtils.lockOrientationChange(this);
        FuncoesUteis.setViewScreen(this, R.layout.activity_viewpager_replicacao_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_replicacao);

        if (findViewById(R.id.ReplicacaoView_vpPrincipal) != null) {
            // On recreation the saved instances are reused, so the pager does not get a second
            // copy of each fragment. A fragment is created below only when nothing was saved.
            if (hasSavedInstance()) {
                outrasInfoFrag = (ReplicacaoOutrasInfoFrag) popFragment(FRAGMENT_OUTRAS_INFO);
                receberFrag = (ReplicacaoReceberFrag) popFragment(FRAGMENT_RECEBER);
            }

            if (outrasInfoFrag == null) {
                outrasInfoFrag = new ReplicacaoOutrasInfoFrag();
            }

            if (receberFrag == null) {
                receberFrag = new ReplicacaoReceberFrag();
            }

            // The adapter constructor reads outrasInfoFrag and receberFrag, so it must be built
            // after both are set. Otherwise the pages would hold null fragments.
            mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
            mViewPager = findViewById(R.id.ReplicacaoView_vpPrincipal);
            ((TabLayout) findViewById(R.id.ReplicacaoView_tabLayout)).setupWithViewPager(mViewPager);
            ((TabLayout) findViewById(R.id.ReplicacaoView_tabLayout)).setTabMode(TabLayout.MODE_FIXED);
            mViewPager.setAdapter(mSectionsPagerAdapter);
        } else {
            // Layout without the pager: both fragments are declared in the layout and only looked
            // up here, never created.
            FragmentManager fm = getSupportFragmentManager();

            outrasInfoFrag = (ReplicacaoOutrasInfoFrag) fm.findFragmentById(R.id.ReplicacaoView_fragOutrasInfo);
            receberFrag = (ReplicacaoReceberFrag) fm.findFragmentById(R.id.ReplicacaoView_fragReceber);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The three checks are independent, but the ids differ, so each click runs at most one
        // action.
        if (v.getId() == R.id.ReplicacaoView_fabAtualizar) {
            atualizarDados(false);
        }

        if (v.getId() == R.id.ReplicacaoView_fabZerar) {
            // Only the positive button runs zerarDados; the negative listener is null, so
            // declining just closes the dialog.
            FuncoesUteis.Confirmacao("Limpar Dados do Aplicativo", "Ao confirmar esta operação, o aplicativo limpará a Base de Dados e todos os registros serão importados novamente! É um processo demorado, recomendado ser executado somente pelo WIFI. Tem certeza que deseja continuar?", this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    zerarDados();
                }
            }, null);
        }

        if (v.getId() == R.id.ReplicacaoView_fabEnviarTudo) {
            sendAll();
        }
    }

    /**
     * The controller's lists are cleared first so that BuscaRegistroPendente starts from an empty
     * state. The send runs only when it reports pending records.
     */
    private void sendAll() {
        ControleReplicacaoEnvioRegistro controleReplicacaoEnvioRegistro = new ControleReplicacaoEnvioRegistro();
        controleReplicacaoEnvioRegistro.clearRegistros();
        controleReplicacaoEnvioRegistro.clearRegistrosRecalculo();

        if (controleReplicacaoEnvioRegistro.BuscaRegistroPendente()) {
            // The callback must be registered before execute, or the result would not reach this
            // screen. On success the refresh is called with false, so it does not start the
            // 15-second cycle.
            controleReplicacaoEnvioRegistro.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
                @Override
                public void OnSucesso() {
                    try {
                        atualizarDados(false);
                        MensagemView.show(ReplicacaoView.this, R.string.registros_replicados_sucesso, MensagemView.MensageTipo.AVISO);
                    } catch (Exception ex) {
                        MensagemView.show(ReplicacaoView.this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
                    }
                }

                @Override
                public void OnErro() {
                    MensagemView.show(ReplicacaoView.this, R.string.erro_enviar_registros, MensagemView.MensageTipo.ERRO);
                }
            });

            // The activity is passed as the context for the send.
            controleReplicacaoEnvioRegistro.execute(this);
        } else {
            MensagemView.show(this, R.string.sem_registros_para_envio, MensagemView.MensageTipo.AVISO);
        }
    }

    @Override
    public void run() {
        // Each run refreshes and posts itself again, so once started the refresh repeats until the
        // callback is removed from HandlerInterface.
        atualizarDados(true);
    }

    private void zerarDados() {
        try {
            // The data is cleared before the restart; any exception from either step is shown as
            // an error message and the app keeps running.
            FuncoesUteis.limparDadosApp();
            FuncoesUteis.reiniciarApp(this);
        } catch (Exception ex) {
            MensagemView.show(this, "Erro: " + FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    /**
     * Relies on both fragment fields being set by IniciaFragments, or the calls throw.
     */
    private void atualizarDados(boolean isMonitorando) {
        receberFrag.atualizarDados();
        outrasInfoFrag.atualizarDados();

        if (isMonitorando) {
            // 15 * 1000 = 15000 ms, a 15-second delay before run() fires again.
            HandlerInterface.postDelayed(this, 15 * 1000);
        }
    }

    /**
     * Serves a fixed list of pages built once in the constructor; the tab titles come from
     * getPageTitle.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<FragmentItem> mFragments = new ArrayList<FragmentItem>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

            // Position 0 is the waiting-to-send page and position 1 the received page; both titles
            // are upper-cased with the app's locale.
            mFragments.add(new FragmentItem(outrasInfoFrag, getString(R.string.AguardandoEnvio).toUpperCase(FuncoesUteis.getLocale())));
            mFragments.add(new FragmentItem(receberFrag, getString(R.string.Receb).toUpperCase(FuncoesUteis.getLocale())));
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragments.get(position).getTitle();
        }
    }

    /**
     * Pairs a page fragment with its already-formatted tab title for the adapter.
     */
    private class FragmentItem {
        private final Fragment mFragment;
        private final String mTitle;

        public FragmentItem(Fragment fragment, String title) {
            mFragment = fragment;
            mTitle = title;
        }

        public Fragment getFragment() {
            return mFragment;
        }

        public String getTitle() {
            return mTitle;
        }
    }
}
