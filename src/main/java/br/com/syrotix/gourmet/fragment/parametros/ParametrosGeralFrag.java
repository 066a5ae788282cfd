/*
 * Shows a screen for editing the app's general parameters, all kept in one shared Parametros
 * object. That object comes from saved state, then from ParametrosDB, and otherwise from a default
 * instance. UiBinder ties the widgets to its properties. Turning server configuration on runs a
 * server-setup flow through onChange, and while it is on most fields are locked. Pressing back
 * validates and saves the object, and the screen closes only if the save succeeds.
 */
package br.com.syrotix.gourmet.fragment.parametros;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import solvorio.BindingMode;
import solvorio.converters.ToStringConverter;
import solvorio.ui.CheckBoxCheckedPropertyBoolean;
import solvorio.ui.EditTextTextPropertyInteger;
import solvorio.ui.SpinnerObjectPropertyInteger;
import solvorio.ui.SpinnerPositionPropertyInteger;
import solvorio.ui.UiBinder;

import br.com.syrotix.gourmet.R;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.sistema.BaseCadastro;
import futura.android.firebase.FirebaseAnalyticsController;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;

import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.controleacesso.ControleAcesso;
import melbeTec.controleacesso.ModulosGenericos;
import melbeTec.geral.ControleConfiguracaoServidor;
import melbeTec.model.geral.Parametros;
import melbeTec.model.geral.ParametrosTipos;
import melbeTec.view.BaseActivity;

import java.util.Arrays;

/**
 * Registers itself as a field listener on the device instance of parametros, so onChange hears
 * property changes made from code as well as from the UI.
 */
public class ParametrosGeralFrag extends BaseActivity implements BaseCadastro.FieldOnChangeListener {
    /**
     * Key under which parametros is restored from saved instance state.
     */
    private static final String OBJECT_PARAMETROS = "object_parametros";

    /**
     * The one object that the bindings, listeners and onBackPressed all read and write.
     */
    protected Parametros parametros;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.fragment_parametros_geral_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_configuracoes);

        updateTextViewDesenvolvimento(findViewById(R.id.ParametrosGeralFrag_tvDesenvolvimernto));

        // Sources are tried in order: saved state first, then the database, then
        // Parametros.getInstace() as the last fallback, so parametros is set before binding.
        if (hasSavedInstance()) parametros = (Parametros) popObject(OBJECT_PARAMETROS);
        if (parametros == null && (parametros = ParametrosDB.getInstance().LoadParametros(this)) == null) parametros = Parametros.getInstace();
        try {
            // Paired with the removal in onDestroy; the device instance would keep a reference to
            // this screen if that removal were skipped.
            parametros.getInstanceDispositivo().addFieldOnChangeListener(this);

            IniciaComponentes();
            DataBinding();
            // Sets the starting lock state from the loaded flag; after this the checkbox click and
            // onChange keep it current.
            setEnabled(!parametros.getUsaConfigServidor());
        } catch (Exception e) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
    }

    /**
     * Swaps in another Parametros and listens to its device instance; onDestroy later unregisters
     * from whatever parametros holds at that point.
     */
    public void Inicializar(Parametros parametros) {
        this.parametros = parametros;
        this.parametros.getInstanceDispositivo().addFieldOnChangeListener(this);
    }

    @Override public void onDestroy() {
        if (parametros != null) parametros.getInstanceDispositivo().removeFieldOnChangeListener(this);
        super.onDestroy();
    }

    /**
     * Tap-counter state for onClickBuild; mUltimoClick starts at 0, so the first tap always
     * restarts the count at 1.
     */
    private long mUltimoClick = 0;
    private int mCountClick = 0;
    /**
     * A gap in milliseconds larger than this between taps restarts the count.
     */
    private static final int CLICK_BUILD_INTERVALO = 700;
    /**
     * Number of taps in a row needed to turn on development mode.
     */
    private static final int CLICK_BUILD_QUANTIDADE = 10;
    private void IniciaComponentes() {
        findViewById(R.id.ParametrosGeralFrag_tvBuild).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onClickBuild();
            }
        });

        final CheckBox configServidor = findViewById(R.id.ParametrosGeralFrag_chkUtilizaConfigServidor);
        // Reads the checkbox state on the click itself, so the lock follows the user's tap at
        // once, without waiting for onChange.
        configServidor.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                setEnabled(!configServidor.isChecked());
            }
        });
    }

    private void DataBinding() {
        // Clears the trackers on the UsaConfigServidor property before the bindings below are
        // created.
        parametros.getInstanceDispositivo().getUsaConfigServidorTrackable().clearTrackers();

        // One-way binding: Build is shown as text through ToStringConverter and never written
        // back.
        UiBinder.bind(this, R.id.ParametrosGeralFrag_tvBuild, "Text", parametros, "Build", BindingMode.ONE_WAY, new ToStringConverter());
        UiBinder.bind(new CheckBoxCheckedPropertyBoolean(findViewById(R.id.ParametrosGeralFrag_chkMultiEmpresa)), parametros, "MultiEmpresa", BindingMode.TWO_WAY);
        UiBinder.bind(new CheckBoxCheckedPropertyBoolean(findViewById(R.id.ParametrosGeralFrag_chkAgrupamentoProduto)), parametros, "AgrupamentoProduto", BindingMode.TWO_WAY);
        UiBinder.bind(new CheckBoxCheckedPropertyBoolean(findViewById(R.id.ParametrosGeralFrag_chkNotificacaoSemRede)), parametros, "NotificacaoSemRede", BindingMode.TWO_WAY);
        UiBinder.bind(new CheckBoxCheckedPropertyBoolean(findViewById(R.id.ParametrosGeralFrag_chkUtilizaConfigServidor)), parametros, "UsaConfigServidor", BindingMode.TWO_WAY);
        UiBinder.bind(new CheckBoxCheckedPropertyBoolean(findViewById(R.id.ParametrosGeralFrag_chkDeslogarUsuario)), parametros, "Reautenticar_usuario", BindingMode.TWO_WAY);
        UiBinder.bind(new CheckBoxCheckedPropertyBoolean(findViewById(R.id.ParametrosGeralFrag_chkAceitaCNPJCPFBranco)), parametros, "CpfCnpjNulo", BindingMode.TWO_WAY);
        UiBinder.bind(this, R.id.ParametrosGeralFrag_tvCfgMobile, "Text", parametros.getInstanceDispositivo(), "ConfiguracaoMobileDescricao", BindingMode.ONE_WAY);

        UiBinder.bind(new EditTextTextPropertyInteger(findViewById(R.id.ParametrosGeralFrag_edCasasDecimais)), parametros, "CasasDecimais", BindingMode.TWO_WAY);
        UiBinder.bind(new EditTextTextPropertyInteger(findViewById(R.id.ParametrosGeralFrag_edCasasDecimaisQuantidade)), parametros, "CasasDecimaisQuantidade", BindingMode.TWO_WAY);

        // Only a permission check controls whether this checkbox can be used; setEnabled never
        // changes it, so the user can still turn server mode back off while the other fields are
        // locked.
        findViewById(R.id.ParametrosGeralFrag_chkUtilizaConfigServidor).setEnabled(ControleAcesso.getInstance(). permicao(ModulosGenericos.SysModulo_MarcaDesmarcaConfServidor));

        {
            Spinner spinner = findViewById(R.id.ParametrosGeralFrag_spCodigoTipo);
            // Items are listed in values() order, and SpinnerPositionPropertyInteger binds the
            // selected position, so the integer property matches the item's index in that order.
            ArrayAdapter<ParametrosTipos.ProdutoCodigoTipo> dataAdapter = new ArrayAdapter<ParametrosTipos.ProdutoCodigoTipo>(this, android.R.layout.simple_spinner_item, ParametrosTipos.ProdutoCodigoTipo.values());
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            Spinner spinnerLoginObrigatorio = findViewById(R.id.ParametrosGeralFrag_spLoginObrigatorio);
            ArrayAdapter<ParametrosTipos.ControlaUsuarioTipo> dataAdapterLoginObrigatorio = new ArrayAdapter<ParametrosTipos.ControlaUsuarioTipo>(this, android.R.layout.simple_spinner_item, ParametrosTipos.ControlaUsuarioTipo.values());
            dataAdapterLoginObrigatorio.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerLoginObrigatorio.setAdapter(dataAdapterLoginObrigatorio);

            UiBinder.bind(new SpinnerPositionPropertyInteger(spinner), parametros, "ProdutoCodigoTiposInteger", BindingMode.TWO_WAY);
            UiBinder.bind(new SpinnerPositionPropertyInteger(spinnerLoginObrigatorio), parametros, "Controla_usuarioInteger", BindingMode.TWO_WAY);
        }

        {
            Spinner spinner = findViewById(R.id.ParametrosGeralFrag_spDescontoAutomatico);
            // Only Nenhum and DescontoAutomatico are offered, and this spinner binds through
            // SpinnerObjectPropertyInteger rather than the position binder used above.
            ArrayAdapter<ParametrosTipos.VendaDescontoTipo> dataAdapter = new ArrayAdapter<ParametrosTipos.VendaDescontoTipo>(this, android.R.layout.simple_spinner_item, Arrays.asList(ParametrosTipos.VendaDescontoTipo.Nenhum, ParametrosTipos.VendaDescontoTipo.DescontoAutomatico));
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            UiBinder.bind(new SpinnerObjectPropertyInteger(spinner), parametros, "TipoVendaDescontoInteger", BindingMode.TWO_WAY);
        }
    }

    // Repeated quick taps on the build label switch the app into development mode
    private void onClickBuild() {
        long tempoAtual = System.currentTimeMillis();
        // Example: taps at t, t+500 and t+1000 raise the count to 3, while a tap at t+1800 (a gap
        // of 800, over 700) drops it back to 1.
        if (((tempoAtual - mUltimoClick) > CLICK_BUILD_INTERVALO)) mCountClick = 1;
        else mCountClick++;
        mUltimoClick = tempoAtual;

        // The count keeps rising after the tenth tap, so every quick tap after that repeats the
        // three steps below.
        if (mCountClick >= CLICK_BUILD_QUANTIDADE) {
            FuncoesUteis.setVersaoDesenvolvimento(true);
            // Analytics collection is switched off together with the development flag.
            FirebaseAnalyticsController.getInstance().setAnalyticsCollectionEnabled(false);
            updateTextViewDesenvolvimento(findViewById(R.id.ParametrosGeralFrag_tvDesenvolvimernto));
        }
    }

    private void updateTextViewDesenvolvimento(TextView view) {
        // Shows "[TESTE]" while the development flag is set, and an empty string otherwise.
        view.setText(FuncoesUteis.isVersaoDesenvolvimento()? "[TESTE]": "");
    }

    /**
     * Locks or unlocks the editable fields, but leaves out the server-config checkbox and the
     * build label.
     */
    public void setEnabled(boolean status) {
        findViewById(R.id.ParametrosGeralFrag_chkMultiEmpresa).setEnabled(status);
        findViewById(R.id.ParametrosGeralFrag_chkAgrupamentoProduto).setEnabled(status);
        findViewById(R.id.ParametrosGeralFrag_spLoginObrigatorio).setEnabled(status);
        findViewById(R.id.ParametrosGeralFrag_chkNotificacaoSemRede).setEnabled(status);

        findViewById(R.id.ParametrosGeralFrag_chkAceitaCNPJCPFBranco).setEnabled(status);
        findViewById(R.id.ParametrosGeralFrag_edCasasDecimais).setEnabled(status);
        findViewById(R.id.ParametrosGeralFrag_edCasasDecimaisQuantidade).setEnabled(status);
        findViewById(R.id.ParametrosGeralFrag_chkDeslogarUsuario).setEnabled(status);
        findViewById(R.id.ParametrosGeralFrag_spDescontoAutomatico).setEnabled(status);
        findViewById(R.id.ParametrosGeralFrag_spCodigoTipo).setEnabled(status);
    }



    @Override public void onChange(String propertyName, Object sender) {
        // The name is matched without regard to case, and any other property change is ignored.
        if (propertyName.equalsIgnoreCase("usa_config_servidor")) onSetUsaConfigServidor();
    }


    private void onSetUsaConfigServidor() {
        try {
            // Refreshes the label first, so it hides at once when the flag is cleared.
            setConfiguracaoServidorVisibility();

            // Turning the flag off only clears the device's mobile configuration when the
            // parametros row has no fk_configuracao_mobile value.
            if (!parametros.getUsaConfigServidor()) {
                if (existeServidorIndicado() == false) parametros.getInstanceDispositivo().setConfiguracaoMobileInteger(null);
                return;
            }

            // Turning the flag on starts the server-configuration flow, and its result comes back
            // through the listener methods below.
            ControleConfiguracaoServidor.execute(this, parametros.getInstanceDispositivo(),true,
                    new ControleConfiguracaoServidor.Listener() {
                        @Override public void onSucesso() {
                            try {
                                // Loads the server instance with the configuration id that the
                                // flow stored on the device instance, then shows the label now
                                // that the id is set.
                                parametros.getInstanceServidor().LoadDB(parametros.getInstanceDispositivo().getConfiguracaoMobileInteger());
                                setConfiguracaoServidorVisibility();
                            } catch (Exception e) {
                                MensagemView.show(ParametrosGeralFrag.this, FuncoesUteis.getExceptionMessage(e),MensagemView.MensageTipo.ERRO);
                            }
                        }

                        @Override public void onCancel() {
                            // Cancelling sets the flag back to false, so the model does not keep
                            // server mode on without a configuration.
                            parametros.setUsaConfigServidor(false);
                        }

                        @Override public void onErro(Exception e) {
                            // On error the flag is set back to false the same way before the
                            // message is shown.
                            parametros.setUsaConfigServidor(false);
                            MensagemView.show(ParametrosGeralFrag.this, FuncoesUteis.getExceptionMessage(e),MensagemView.MensageTipo.ERRO);
                        }
                    });
        } catch (Exception e) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(e),MensagemView.MensageTipo.ERRO);
        }
    }

    private boolean existeServidorIndicado() throws Exception {
        // Looks up fk_configuracao_mobile in the parametros row whose _id is "1", with "" as the
        // fallback value.
        String existeIndicado = BaseDados.getInstance().getLoockup("1", "parametros", "_id", "fk_configuracao_mobile", "");
        // Both null and whitespace-only results count as no server being indicated.
        return  existeIndicado != null && !existeIndicado.trim().equals("");
    }

    private void setConfiguracaoServidorVisibility() {
        // Hidden when there is no configuration id or when server mode is off, so it is visible
        // only when both are set.
        int visibility =  (parametros.getInstanceDispositivo().getConfiguracaoMobileInteger() == null || parametros.getInstanceDispositivo().getUsaConfigServidor() == false ) ? View.GONE : View.VISIBLE;
        findViewById(R.id.ParametrosGeralFrag_tvCfgMobile).setVisibility(visibility);
    }


    @Override public void onBackPressed() {
        // Clears focus before validating and saving.
        clearFocus();

        try {
            // A validation exception is only printed to the log, and the save below still goes
            // ahead.
            parametros.validar();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ParametrosDB.getInstance().save(this, parametros);
        } catch (Exception e) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
            // When saving fails the method returns before super.onBackPressed, so the screen stays
            // open and the edits are kept.
            return;
        }

        // Reached only after parametros has been saved.
        super.onBackPressed();
    }
}
