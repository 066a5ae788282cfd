/*
 * Runs the home screen of the ordering app: tiles and action-bar items open the sales, menu,
 * client, cash-register and settings screens, each gated by the access module that PERMISSOES_MENU
 * pairs with it. On start it asks for the required permissions. Each resume refreshes tile state
 * and, once those permissions are granted, loads parameters, starts the gourmet parameter sync and
 * the server configuration check, and sets the title with a cash-register suffix.
 * verificarAtualizacaoAutomatica drives login, the update check and replication, and the login
 * listener set in onCreate refreshes the user card, tiles and menu before starting any pending
 * activity. Sales tiles open an order through ControlePedido once ControleCaixa.execute succeeds,
 * and a returned order can be printed as a bill or a fiscal note.
 */
package br.com.syrotix.gourmet.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;
import android.widget.Toast;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.bd.geral.ParametrosGourmetDB;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.controle.ControlePedidoParametros;
import br.com.syrotix.gourmet.controleacesso.gourmetMobileModulos;
import br.com.syrotix.gourmet.dialog.DeliveryDialog;
import br.com.syrotix.gourmet.dialog.InputDialog;
import br.com.syrotix.gourmet.dialog.InputDialog.InputDialogType;
import br.com.syrotix.gourmet.dialog.LoginDialogGourmet;
import br.com.syrotix.gourmet.dialog.LoginDialogSemValidacao;
import br.com.syrotix.gourmet.dialog.PedidoImpressaoTipoDialog;
import br.com.syrotix.gourmet.dialog.PedidoImpressaoTipoDialog.PedidoImpressaoTipo;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoAtualizacao;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoImpressao;
import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;
import br.com.syrotix.lib.tipo.TiposComum;

import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.mensage.br.MensagemView.MensageTipo;
import futura.android.replicador.br.controle.ReplicadorConfig;
import futura.android.replicador.br.controle.ReplicadorManager;
import futura.android.sys.permissao.SysPermissaoControle;
import futura.android.util.br.FuncoesUteis;

import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.controle.GenericModelPendingActivityController;
import melbeTec.controleacesso.ControleAcesso;
import melbeTec.controleacesso.ModuloAcesso;
import melbeTec.controleacesso.ModulosGenericos;
import melbeTec.controleterminal.ControleUsoTerminal;
import melbeTec.geral.ControleCaixa;
import melbeTec.geral.ControleConfiguracaoServidor;
import melbeTec.geral.GerarNotaFiscal;
import melbeTec.model.geral.Parametros;
import melbeTec.model.geral.ParametrosTipos;
import melbeTec.model.geral.Usuario;
import melbeTec.model.pedido.Pedido;
import melbeTec.replicador.controle.ControleReplicacaoGerarNota;
import melbeTec.view.BaseActivity;
import melbeTec.view.CaixaFechamentoActivity;
import melbeTec.view.CaixaMovimentoActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Implements the click listener for every home tile and the parameter-sync callback, passing
 * itself to ParametrosGourmetDB.Sincronizar in onResume.
 */
public class Main extends BaseActivity implements View.OnClickListener, ParametrosGourmetDB.OnParametrosGourmetFinalizado {

    /**
     * Holds the permission request started in VerificaPermicoesObrigatorias;
     * onRequestPermissionsResult hands the system's answer back to this same object, so it must
     * outlive the request.
     */
    private SysPermissaoControle SysPermicao = new SysPermissaoControle();
    /**
     * Starts false and becomes true only in the OnSucesso callback of the permission request;
     * onResume skips parameter loading, sync and server configuration while it is false.
     */
    private Boolean PermicoesObrigatorias = false;
    /**
     * One InputDialog shared by the Balcão, Comanda and Mesa prompts; each prompt's click handler
     * reads getValueInt from this instance after the user confirms.
     */
    private InputDialog Dialog;
    /**
     * Used both for the manual update check from the action bar and for the automatic check, which
     * first receives the app build.
     */
    private ControleReplicacaoAtualizacao Atualizador;
    /**
     * Last login dialog shown, or null; carregaControleAcesso checks it to avoid stacking dialogs,
     * replication's end inspects its list, and onDestroy dismisses it.
     */
    private AlertDialog DialogLogin;

    /**
     * Maps each tile or menu id to the access module that unlocks it and the screen it leads to.
     * Order matters for getModuloByClass, which returns the first match: the four sales tiles all
     * point to PedidoVendaView, so that class resolves to the Mesa module.
     */
    private static final PermissaoMenu[] PERMISSOES_MENU = {
        new PermissaoMenu(R.id.Main_lyMesa, gourmetMobileModulos.SysModulo_Mesa, PedidoVendaView.class),
        new PermissaoMenu(R.id.Main_lyComanda, gourmetMobileModulos.SysModulo_Comanda, PedidoVendaView.class),
        new PermissaoMenu(R.id.Main_lyBalcao, gourmetMobileModulos.SysModulo_Balcao, PedidoVendaView.class),
        new PermissaoMenu(R.id.Main_lyDelivery, gourmetMobileModulos.SysModulo_Delivery, PedidoVendaView.class),
        new PermissaoMenu(R.id.Main_lyCardapio, gourmetMobileModulos.SysModulo_Cardapio, CardapioView.class),
        new PermissaoMenu(R.id.Main_lyCliente, gourmetMobileModulos.SysModulo_Cliente, ClientesConsultaView.class),
        new PermissaoMenu(R.id.menu_configuracoes, gourmetMobileModulos.SysModulo_Parametros, ParametrosView.class),
        new PermissaoMenu(R.id.menu_replicacao, gourmetMobileModulos.SysModulo_Replicacao, ReplicacaoView.class),
        new PermissaoMenu(R.id.Main_lyCaixaFechamento, ModulosGenericos.SysModulo_AbrirFecharCaixa, CaixaFechamentoActivity.class),
        new PermissaoMenu(R.id.Main_lyCaixaMovimento, ModulosGenericos.SysModulo_MovimentoCaixa, CaixaMovimentoActivity.class)
    };




    /**
     * INICIALIZA A ACTIVITY
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before iniciaComponentes and setVersion look up views, and the
        // listener is registered after that, so a login can update those views.
        super.onCreate(savedInstanceState);

        FuncoesUteis.setViewScreen(this,R.layout.main,FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_icone_titulo);
        FuncoesUteis.exibirActionOverflowMenu(this);
        iniciaComponentes();
        setVersion();

        this.Dialog = new InputDialog();
        this.Atualizador = new ControleReplicacaoAtualizacao();

        // Whenever a user logs in, the user card, the tile states and the action-bar items are
        // recomputed for that user's permissions, then any activity waiting for login is started.
        ControleAcesso.getInstance().setOnLogin(new ControleAcesso.OnLoginListener() {
            @Override
            public void Onlogin(Usuario pUsuario) {
                updateUsuario();
                setOpcoesMenu();
                invalidateOptionsMenu();
                startPendingActivity();
            }
        });
    }


    /**
     * seta nro da versão
     *
     */
    private void setVersion(){
        // Shows the fixed version label under the tiles.
        TextView LabelVersion = findViewById(R.id.Main_version_textview);
        LabelVersion.setText("Versão: ".concat("2026.06.01"));
    }

    /**
     * INICIALIZA OS COMPONENTES
     */
    public void iniciaComponentes(){

        // Applies the slide-left layout animation to the main container; only the animation object
        // is taken from the controller.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(this, R.anim.anim_slide_left);
        findViewById(R.id.Main_lyMain).setAnimation(layoutAnimationController.getAnimation());

        // Every tile, including those with no PERMISSOES_MENU entry such as finished orders and
        // join tables, sends its clicks to onClick.
        findViewById(R.id.Main_lyBalcao).          setOnClickListener(this);
        findViewById(R.id.Main_lyComanda).          setOnClickListener(this);
        findViewById(R.id.Main_lyMesa).             setOnClickListener(this);
        findViewById(R.id.Main_lyDelivery).         setOnClickListener(this);
        findViewById(R.id.Main_lyCliente).          setOnClickListener(this);
        findViewById(R.id.Main_lyCardapio).         setOnClickListener(this);
        findViewById(R.id.Main_lyPedidosFinalizados).  setOnClickListener(this);
        findViewById(R.id.Main_lyCaixaFechamento).     setOnClickListener(this);
        findViewById(R.id.Main_lyCaixaMovimento).         setOnClickListener(this);
        findViewById(R.id.Main_lyJuntarMesa).         setOnClickListener(this);
    }

    /**
     * Cria o menu
     *
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Logout is pointless when user control is off, so the item is removed from the menu
        // rather than hidden.
        if (!Parametros.getInstace().getControla_usuario()){
            menu.removeItem(R.id.menu_Logout);
        }

        // Hides each menu item whose module the current user cannot access; ids of tiles are not
        // found in the menu and are skipped there.
        setOpcoesMenuActionBar(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The ids are tested one after another rather than with else; each branch matches a
        // distinct id, so at most one runs.
        try {
            // Handle item selection
            int id = item.getItemId();
            if (id == R.id.menu_configuracoes)
                startActivity(new Intent(this,ParametrosView.class));
            if (id == R.id.menu_replicacao)
                startActivity(new Intent(this,ReplicacaoView.class));
            if (id == R.id.menu_atualizacao){
                this.Atualizador.VerificarAtualizacao(this);
            }
            if (id == R.id.menu_Logout){
                // Runs before logout so that, if the operator change is refused by an exception,
                // the catch shows the message and the user stays logged in.
                ControleCaixa.validarTrocaOperador();
                ControleAcesso.getInstance().logout();
                // Nobody is logged in until the next login: the card, the tiles and the menu say so.
                updateUsuario();
                setOpcoesMenu();
                invalidateOptionsMenu();
                // Opens the login dialog again when user control is on, since no user is current
                // after logout.
                carregaControleAcesso();
            }
        }
        catch (Exception ex){
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensageTipo.ERRO);
        }

        // The parent still receives every item, handled here or not.
        return super.onOptionsItemSelected(item);
    }

    /**
     * força que exiba os ícones no menu
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            // Only the support MenuBuilder has the hidden setOptionalIconsVisible method; other
            // menu types keep their default icon behaviour.
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    // Reflection is used because the method is not public; calling it with true
                    // makes overflow items show their icons.
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    // A failure only logs, and the menu is still shown without icons.
                    Log.e("Main","onPrepareOptionsMenu",e);
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Applies the closing transition whenever this screen leaves the foreground.
        FuncoesUteis.setAnimacaoFecharActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Asks for permissions on every start; the grant arrives through
        // onRequestPermissionsResult and the callback in VerificaPermicoesObrigatorias.
        VerificaPermicoesObrigatorias();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every return, so tiles follow permission or cash-register changes made on
        // other screens.
        setOpcoesMenu();

        if (this.PermicoesObrigatorias) {

            // A null result means no parameters are stored yet on this device, which sends the
            // user to the settings screen instead.
            if (ParametrosDB.getInstance().LoadParametros(this) != null) {
                //carrega informacoes personalizadas da consolidação do servidor
                try {
                    // The second argument is this activity as the finish listener for the gourmet
                    // parameter sync.
                    ParametrosGourmetDB.getInstance().Sincronizar(this, this);
                }
                catch (Exception ex){
                    // A failure to start the synchronization is shown as a message.
                    MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensageTipo.ERRO);
                }

                //executa controle de configuracao do dispositivo em tempo de execucao
                executeControleConfiguracaoServidor();

            }else{
                //SEM PARAMETROS, ABRE A TELA DE CONFIGURACAO
                startActivity(new Intent(this,ParametrosView.class));
            }
        }


        // The title suffix names the cash register only when order settlement (PedidoBaixa) is in
        // use; otherwise the bare app name is used.
        if (Parametros.getInstace().getPedidoBaixaUtiliza()) {
            String PDV = "";

            switch (Parametros.getInstace().getTipoPedidoBaixa()) {
                // With a fixed register the configured number is appended, e.g. number 3 gives the
                // app name followed by " - Caixa 3".
                case PDV:
                    PDV = " - Caixa " + Parametros.getInstace().getPedidoBaixaNroCaixa().toString();
                    break;
                case PDV_CONTROLE_CAIXA:
                    // With cash-register control the terminal id is looked up in the TERMINAL
                    // table to get its code; a null result or any exception leaves the suffix
                    // empty.
                    try {
                        PDV = "";
                        String CaixaId = BaseDados.getInstance().getLoockup(String.valueOf(ControleCaixa.getConfig().getTerminalId()),"TERMINAL", "_ID", "COD_TERMINAL", "");
                        if (CaixaId != null) {
                            PDV = " - Caixa " + CaixaId;
                        }
                    }
                    catch (Exception ex){}
                    break;
                default:
                    PDV = "";
                    break;
            }

            setTitle(getString(R.string.app_name).concat(PDV));

        }else{
            setTitle(getString(R.string.app_name));

        }
    }

    /**
     * Runs after login, or directly when no login is needed, in that order: pending activity
     * first, then the terminal-usage check.
     */
    private void startPendingActivity(){
        //START PENDING ACTIVITY CONTROLLER
        try {
            // Hands over the intent this activity was started with; the listener lets the
            // controller ask which access module a target screen needs.
            GenericModelPendingActivityController.startPendingActivity(this, getStartingIntent(), new GenericModelPendingActivityController.Listener() {
                @Override
                public ModuloAcesso onGetModuloAcesso(Class clazz) {
                    return getModuloByClass(clazz);
                }
            });
        }
        catch (Exception ex){
            // A failure here is only shown, and the terminal-usage check below still runs.
            MensagemView.show(this,FuncoesUteis.getExceptionMessage(ex), MensageTipo.ERRO);
        }

        //CONTROLE USO TERMINAL
        ControleUsoTerminal controleUsoTerminal = new ControleUsoTerminal(getSupportFragmentManager(), Parametros.getInstace().getInstanceDispositivo().getServidor_Id_Cliente(), false);
        // Validates that this terminal may be used for the client id configured on the device.
        controleUsoTerminal.validaUsoTerminal();
    }

    /**
     * Compares class identity against PERMISSOES_MENU in order; a class with no entry yields null.
     */
    private ModuloAcesso getModuloByClass(Class pClazz){
        for (PermissaoMenu permissaoMenu : PERMISSOES_MENU){
            if (permissaoMenu.getActivityClass() == pClazz){
                return permissaoMenu.getModuloAcesso();
            }
        }
        return null;
    }

    /**
     * executa controle de configuracao do dispositivo em tempo de execucao
     *
     */
    private void executeControleConfiguracaoServidor() {

        //EXECUTA CONTROLE E VALIDA CONFIGURACOES DO SERVIDOR
        ControleConfiguracaoServidor.execute(this, Parametros.getInstace().getInstanceDispositivo(), false, new ControleConfiguracaoServidor.Listener() {
            @Override
            public void onSucesso() {
                try {
                    Parametros.getInstace().getInstanceDispositivo().Save(false);
                    ParametrosDB.getInstance().LoadParametros(Main.this);
                }
                catch(Exception ex){
                    MensagemView.show(Main.this, FuncoesUteis.getExceptionMessage(ex), MensageTipo.ERRO);
                }
            }

            @Override
            public void onCancel() {
                //NAO FAZ NADA
            }

            @Override
            public void onErro(Exception pException) {
                MensagemView.show(Main.this, FuncoesUteis.getExceptionMessage(pException), MensageTipo.ERRO);
            }

        });
    }

    /**
     * Builds the list of permissions this app cannot run without and requests them; granting all
     * sets PermicoesObrigatorias, refusal shows an error and closes the screen when OK is pressed.
     */
    public void VerificaPermicoesObrigatorias(){

        ArrayList<String> Permicoes = new ArrayList<String>();

        // External storage read and write permissions are requested only below Android 13
        // (TIRAMISU), where they still apply; phone state is requested on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Permicoes.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Permicoes.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Permicoes.add(Manifest.permission.READ_PHONE_STATE);

        this.SysPermicao.SolicitarPermissao(this,Permicoes,new SysPermissaoControle.OnPermissaoFinish() {
            @Override
            public void OnSucesso() {
                PermicoesObrigatorias=true;
            }

            @Override
            public void OnErro() {

                MensagemView.show(Main.this, getString(R.string.ErroPermissoes), MensageTipo.ERRO,new MensagemView.OnMensageClickOK() {
                    @Override
                    public void OnClickOK() {
                        Main.this.finish();
                    }
                });

            }
        });

    }

    /**
     * -- Quando Programado para nao controlar usuário.--
     * CASO USUARIO SEJA NULO TOMAMOS  O ONJETO USUARIO, USUARIO PADRÃO ID = 0
     * PARA EVITAR PROBLEMAS DE REFERENCIAS DE CONTROLE DE ACESSO
     */
    private void updateUsuario(){
        // The user card is shown only for a real logged user; no user or the id-0 user both hide
        // it.
        if (ControleAcesso.getInstance().getUser_current() != null && !ControleAcesso.getInstance().getUser_current().getId().equals(0)){
            findViewById(R.id.Main_cvUser).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.Main_tvUser)).setText(ControleAcesso.getInstance().getUser_current().getNome());
        }
        else{
            findViewById(R.id.Main_cvUser).setVisibility(View.GONE);
        }
    }


    /**
     * Decides between showing a login dialog and going straight to startPendingActivity. When
     * parameters demand re-authentication the current user is logged out first, which forces the
     * dialog branch if user control is on.
     */
    public void carregaControleAcesso(){

        if (Parametros.getInstace().getReautenticar_usuario())
            ControleAcesso.getInstance().logout();

        // A login dialog is needed only when access control is active and nobody is logged in;
        // otherwise the pending activity starts right away.
        if (ControleAcesso.getInstance().isControla_user() && ControleAcesso.getInstance().getUser_current() == null) {

            // One login dialog at a time: while the one shown before is open, a resume opens no other.
            if (DialogLogin != null && DialogLogin.isShowing()) {
                return;
            }

            // The control type is stored as the ordinal of ControlaUsuarioTipo: SIM_SEM_VALIDACAO
            // shows the dialog without validation, SIM shows the gourmet dialog with its default
            // and access-code layouts. Any other value shows no dialog here.
            if (Parametros.getInstace().getControla_usuarioInteger().equals(ParametrosTipos.ControlaUsuarioTipo.SIM_SEM_VALIDACAO.ordinal())) {
                DialogLogin = new LoginDialogSemValidacao().ShowLogin(this, gourmetMobileModulos.SysModulo_GourmetMobile);
            }

            if (Parametros.getInstace().getControla_usuarioInteger().equals(ParametrosTipos.ControlaUsuarioTipo.SIM.ordinal())) {
                DialogLogin = new LoginDialogGourmet().ShowLogin(this, R.layout.dialog_login_default_gourmet, R.layout.dialog_login_codigo_acesso_gourmet, gourmetMobileModulos.SysModulo_GourmetMobile);

            }

        }else{
            startPendingActivity();
        }

    }

    /**
     * LIBERA DE ACORDO COM CONTROLE DE ACESSO
     */
    private void setOpcoesMenu(){


        // Walks the whole permission table; menu-only ids such as settings and replication are not
        // views in the layout, find null and are skipped.
        for (int i = 0; i < PERMISSOES_MENU.length; i++){
            //PEGA VIEW
            View VIEW = findViewById(PERMISSOES_MENU[i].getResId());
            //VERIFICA SE VIEW EXISTE
            if (VIEW != null) {
                //VERIFICA SE TEM ACESSO AO MODULO E ATIVA/DEVATIVA VIEW
                if (ControleAcesso.getInstance().permicao(PERMISSOES_MENU[i].getModuloAcesso())){
                    // The two cash-register tiles need both the module permission and
                    // cash-register control to be on; with permission but no control they stay
                    // disabled.
                    if (FuncoesUteis.integerIn(PERMISSOES_MENU[i].getResId(), new int[]{R.id.Main_lyCaixaFechamento, R.id.Main_lyCaixaMovimento})){
                        setViewEnabled(VIEW, ControleCaixa.isControlaCaixa());
                    }
                    else {
                        setViewEnabled(VIEW, true);
                    }
                }
                else{
                    setViewEnabled(VIEW, false);
                }
            }
        }
    }

    /**
     * Disabling also removes click and focus, so a dimmed tile cannot fire onClick; alpha 0.2
     * makes disabled tiles look faded and 1 restores them.
     */
    private void setViewEnabled(View pView, boolean pEnabled){
        pView.setEnabled(pEnabled);
        pView.setClickable(pEnabled);
        pView.setFocusable(pEnabled);
        pView.setAlpha(pEnabled ? 1f : 0.2f);
    }



    /**
     * Shows or hides each action-bar item by the current user's module permission; ids of tiles
     * are not menu items and are skipped.
     */
    private void setOpcoesMenuActionBar(Menu pMenu){

        for (int i = 0; i < PERMISSOES_MENU.length; i++){
            //PEGA ITEM MENU, VERIFICA SE EXISTE
            MenuItem ITEM = pMenu.findItem(PERMISSOES_MENU[i].getResId());
            if (ITEM != null) {
                //VERIFICA SE TEM ACESSO AO MODULO E ATIVA/DEVATIVA ITEM
                ITEM.setVisible(ControleAcesso.getInstance().permicao(PERMISSOES_MENU[i].getModuloAcesso()));
            }
        }
    }


    @Override
    public void onClick(final View v) {

        // Screens that do not take an order open directly; the cash-movement screen and the four
        // sales tiles first go through ControleCaixa.execute and act only in its success callback.
        switch (v.getId()) {
            case R.id.Main_lyPedidosFinalizados:
                startActivity(new Intent(this, PedidoVendaConsultaView.class));
                break;
            case R.id.Main_lyCaixaFechamento:
                startActivity(new Intent(this, CaixaFechamentoActivity.class));
                break;
            case R.id.Main_lyCaixaMovimento:
                ControleCaixa.execute(this, new ControleCaixa.Listener()  {
                    @Override
                    public void onSucesso() {
                        startActivity(new Intent(Main.this, CaixaMovimentoActivity.class));
                    }

                    @Override
                    public void onErro(Exception pException) {
                        MensagemView.show(Main.this, FuncoesUteis.getExceptionMessage(pException), MensageTipo.ERRO);
                    }
                });

                break;
            case R.id.Main_lyCardapio:
                startActivity(new Intent(this, CardapioView.class));
                break;
            case R.id.Main_lyCliente:
                startActivity(new Intent(this, ClientesConsultaView.class));
                break;
            case R.id.Main_lyJuntarMesa:
                startActivity(new Intent(this, JuntarMesaView.class));
                break;
            case R.id.Main_lyComanda:
            case R.id.Main_lyBalcao:
            case R.id.Main_lyDelivery:
            case R.id.Main_lyMesa:
                // One cash check serves the four sales tiles; the inner switch reads the final v
                // again to know which tile started it.
                ControleCaixa.execute(this, new ControleCaixa.Listener() {
                    @Override
                    public void onSucesso() {

                        switch (v.getId()) {
                            case R.id.Main_lyBalcao:

                                Dialog.ShowDialog(Main.this,"Balcão", InputDialogType.NUMERO, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            // For counter sales the entered number goes into the
                                            // fourth parameter as text; an empty entry gives null,
                                            // e.g. 12 becomes "12".
                                            ControlePedidoParametros parametros = new ControlePedidoParametros(Pedido.GourmetTipo.VENDA_DIRETA, null, null, (Dialog.getValueInt() == null ? null : String.valueOf(Dialog.getValueInt())), null);
                                            ControlePedido.getInstance().Abrir(Main.this, parametros);
                                        }
                                        catch (Exception ex){
                                            MensagemView.show(Main.this, "Erro:" + ex.getMessage(), MensageTipo.ERRO);
                                        }
                                    }
                                });

                                break;

                            case R.id.Main_lyComanda:

                                Dialog.ShowDialog(Main.this,"Comanda", InputDialogType.NUMERO, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            // For a comanda the entered number goes into the third
                                            // parameter as text; empty gives null.
                                            ControlePedidoParametros parametros = new ControlePedidoParametros(Pedido.GourmetTipo.COMANDA, null,  (Dialog.getValueInt() == null ? null : String.valueOf(Dialog.getValueInt())), null, null);
                                            ControlePedido.getInstance().Abrir(Main.this, parametros);
                                        }
                                        catch (Exception ex){
                                            MensagemView.show(Main.this, "Erro:" + ex.getMessage(), MensageTipo.ERRO);
                                        }
                                    }
                                });

                                break;

                            case R.id.Main_lyDelivery:
                                try {
                                    // The delivery dialog returns a chosen client id, which opens
                                    // the order through abrirDelivery; cancelling does nothing.
                                    new DeliveryDialog().showDialog(Main.this, new DeliveryDialog.OnDeliveryDialog() {
                                        @Override
                                        public void onSelectCliente(Integer pClienteId) {
                                            abrirDelivery(pClienteId);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                }
                                catch (Exception ex){
                                    MensagemView.show(Main.this, "Erro:" + ex.getMessage(), MensageTipo.ERRO);
                                }
                                break;

                            case R.id.Main_lyMesa:

                                Dialog.ShowDialog(Main.this,"Mesa", InputDialogType.NUMERO, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            // For a table the entered number is passed as an
                                            // Integer in the second parameter, unchanged, null
                                            // included.
                                            ControlePedidoParametros parametros = new ControlePedidoParametros(Pedido.GourmetTipo.MESA, Dialog.getValueInt(), null, null, null);
                                            ControlePedido.getInstance().Abrir(Main.this, parametros);
                                        }
                                        catch (Exception ex){
                                            MensagemView.show(Main.this, "Erro:" + ex.getMessage(), MensageTipo.ERRO);
                                        }
                                    }
                                });

                                break;
                        }
                    }

                    @Override
                    public void onErro(Exception pException) {
                        MensagemView.show(Main.this, FuncoesUteis.getExceptionMessage(pException), MensageTipo.ERRO);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; each request code is tested on its own.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ClientesConsultaView.CLIENTES_CONSULTA && data != null) {
                Bundle extr = data.getExtras();
                if (extr != null) {
                    // A client picked in the client search opens a delivery order for that id.
                    Integer lClienteID = extr.getInt("id");
                    if (lClienteID != null) {
                        abrirDelivery(lClienteID);
                    }
                }
            }

            if (requestCode == ClientesCadastroEnderecoEntregaView.CLIENTE_CADASTRO_NOVA_ENTREGA) {
                // After a new delivery address is saved the current order is restarted through
                // ControlePedido.
                ControlePedido.getInstance().novoPedido();
            }

            // A finished order returns its id; the mere presence of the print extra, not its
            // value, triggers the print choice for that order.
            if (requestCode == ControlePedido.PEDIDO_VENDA_REQUEST && data != null && data.hasExtra(PedidoVendaView.PEDIDO_VENDA_ID)) {
                int lPedidoID = data.getIntExtra(PedidoVendaView.PEDIDO_VENDA_ID, 0);
                if (data.hasExtra(PedidoVendaView.PEDIDO_VENDA_IMPRIMIR)) {
                    imprimirPedido(lPedidoID);
                }
            }
        }
    }

    /**
     * Delivery orders carry only the client id in the fifth parameter; errors from opening the
     * order are shown, not thrown.
     */
    private void abrirDelivery(Integer pClienteId) {
        try {
            ControlePedidoParametros parametros = new ControlePedidoParametros(Pedido.GourmetTipo.DELIVERY, null, null, null, pClienteId);
            ControlePedido.getInstance().Abrir(Main.this, parametros);
        }
        catch (Exception ex){
            MensagemView.show(Main.this, "Erro:" + ex.getMessage(),MensageTipo.ERRO);
        }
    }

    /** A login dialog left open goes with this Main (turned, for one), so its replication's end finds none showing here. */
    @Override
    protected void onDestroy() {
        if (DialogLogin != null) {
            DialogLogin.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.SysPermicao.SetResult(requestCode,permissions,grantResults);
    }

    @Override
    public void verificarAtualizacaoAutomatica() {
        // Login comes first so the user card below reflects it; the update check then receives the
        // running build.
        carregaControleAcesso();
        updateUsuario();

        this.Atualizador.setBuild(FuncoesUteis.getVersion(this));
        this.Atualizador.VerificacaoAutomatica(this);

        //INICIA A REPLICACAO; when it ends, an empty no-password list still open (the password dialog has no
        // list) opens again with the users it brought
        ReplicadorManager.getInstance(this).startReplication(() -> {
            // Re-opens the dialog only when one is showing, has a list and that list is empty.
            if (DialogLogin != null && DialogLogin.isShowing() && DialogLogin.getListView() != null && DialogLogin.getListView().getCount() == 0) {
                DialogLogin.dismiss();
                carregaControleAcesso();
            }
        });
    }

    private void imprimirPedido(int pPedidoID) {
        // Offers bill, NFC-e and SAT; the bill goes to imprimirConta, the other two become a
        // fiscal note of the model the chosen type gives, with the reprint flag and reason from
        // the dialog.
        PedidoImpressaoTipoDialog.show(Main.this, pPedidoID, new PedidoImpressaoTipo[]{ PedidoImpressaoTipo.CONTA, PedidoImpressaoTipo.NFCE, PedidoImpressaoTipo.SAT }, new PedidoImpressaoTipoDialog.Listener() {
            @Override
            public void onGetPedidoImpressaoTipo(PedidoImpressaoTipo pPedidoImpressaoTipo, boolean pSAT_NFCE_Reimprimir, String pMotivo, ReplicadorConfig.ReplicadorTipoImpressao pImpressoraTipo, Integer pVia) {
                try {
                    if (pPedidoImpressaoTipo == PedidoImpressaoTipo.CONTA) {
                        imprimirConta(pPedidoID);
                    } else {
                        gerarNotaFiscal(pPedidoID, pPedidoImpressaoTipo.getModelo(), pSAT_NFCE_Reimprimir, pMotivo);
                    }
                }
                catch (Exception ex) {
                    MensagemView.show(Main.this, FuncoesUteis.getExceptionMessage(ex), MensageTipo.ERRO);
                }
            }

            @Override
            public void onErro(Exception pException) {
                MensagemView.show(Main.this, FuncoesUteis.getExceptionMessage(pException), MensageTipo.ERRO);
            }
        }, true);
    }

    /**
     * Queues a mini-printer print of the order through replication; success only announces that
     * printing is under way, failure shows the bill-print error.
     */
    private void imprimirConta(int pedidoId) {
        ControleReplicacaoImpressao impressao = new ControleReplicacaoImpressao();
        impressao.setPedidoID(pedidoId);
        impressao.setImpressaoTipo(ControleReplicacaoImpressao.ReplicacaoImpressaoTipo.PEDIDO);
        impressao.setImpressaoMiniTipo(ControleReplicacaoImpressao.ReplicacaoImpressaoMiniTipoTipo.MINI_IMPRESSORA_GOURMET);
        impressao.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                Toast.makeText(Main.this, "Efetuando impressão da conta...", Toast.LENGTH_LONG).show();
            }

            @Override
            public void OnErro() {
                MensagemView.show(Main.this, getString(R.string.ErroNaImpressaoConta), MensageTipo.ERRO);
            }
        });
        impressao.execute(Main.this);
    }

    /**
     * Builds the note request from the order id, model, reprint flag and reason, then hands it to
     * GerarNotaFiscal; errors reported by the listener are shown, while one thrown here goes to
     * the caller's catch.
     */
    private void gerarNotaFiscal(int pedidoId, TiposComum.NotaFiscalModelo pModelo, boolean pReimprimir, String pMotivo) throws Exception {
        ControleReplicacaoGerarNota gerarNota = new ControleReplicacaoGerarNota();
        gerarNota.setPedidoID(pedidoId);
        gerarNota.setModelo(pModelo);
        gerarNota.setReimprimir(pReimprimir);
        gerarNota.setMotivo(pMotivo);
        GerarNotaFiscal.execute(this, gerarNota, null, new GerarNotaFiscal.Listener() {
            @Override
            public void onSucesso(int pPedidoID, String pRetorno) {
                // A non-blank return text is shown in a notice dialog together with the success
                // line; null or blank text gives a short toast instead.
                if (pRetorno != null && !pRetorno.trim().equals("")){
                    MensagemView.show(Main.this, "Nota Fiscal gerada com sucesso.\n\n" + pRetorno, MensageTipo.AVISO);
                }
                else{
                    Toast.makeText(Main.this, "Nota Fiscal gerada com sucesso", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onErro(Exception pException) {
                MensagemView.show(Main.this, FuncoesUteis.getExceptionMessage(pException), MensageTipo.ERRO);
            }

            @Override
            public void afterAtualizarPedido() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes to the device home screen without calling super, so this screen is not
        // finished.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Immutable entry of PERMISSOES_MENU: a view or menu id, the access module it requires and the
     * screen class it leads to.
     */
    private static class PermissaoMenu{
        private final int mResId;
        private final ModuloAcesso mModuloAcesso;
        private final Class<? extends Activity> mActivityClass;

        public PermissaoMenu(int pResId, ModuloAcesso pModuloAcesso, Class<? extends Activity> pActivityClass) {
            mResId = pResId;
            mModuloAcesso = pModuloAcesso;
            mActivityClass = pActivityClass;
        }

        public int getResId() {
            return mResId;
        }

        public ModuloAcesso getModuloAcesso() {
            return mModuloAcesso;
        }

        public Class<? extends Activity> getActivityClass() {
            return mActivityClass;
        }
    }
}
