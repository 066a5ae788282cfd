/*
 * Edits the order write-off settings held in a Parametros object and saves them when the user
 * leaves with Back. onCreate restores the object from saved state, else loads it through
 * ParametrosDB, else falls back to Parametros.getInstace. It then registers for field changes on
 * the object's device instance and binds the widgets two-way by property name. Field-change
 * callbacks re-evaluate which controls may be edited, and onDestroy removes the listener that
 * Inicializar added.
 */
package br.com.syrotix.gourmet.fragment.parametros;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import solvorio.BindingMode;
import solvorio.ui.CheckBoxCheckedPropertyBoolean;
import solvorio.ui.EditTextTextPropertyInteger;
import solvorio.ui.SpinnerObjectPropertyInteger;
import solvorio.ui.UiBinder;

import br.com.syrotix.gourmet.R;

import futura.android.basedados.br.sistema.BaseCadastro;
import futura.android.geral.Tipos;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;

import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.model.geral.Parametros;
import melbeTec.view.BaseActivity;

import java.util.Arrays;

public class ParametrosBaixaPedidoFrag extends BaseActivity implements BaseCadastro.FieldOnChangeListener {
	private final static String OBJECT_PARAMETROS = "object_parametros";

	protected Parametros mParametros;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	FuncoesUteis.setViewScreen(this, R.layout.fragment_parametros_baixa_pedido_view, FuncoesUteis.getOrientation(this));
    	FuncoesUteis.setToolbar(this, R.drawable.ic_baixar);

		// Saved state is checked first so a recreated screen reuses the object it had; the
		// database and then the default instance are used only when nothing was restored.
		if (hasSavedInstance()) {
			mParametros = (Parametros) popObject(OBJECT_PARAMETROS);
		}
		
		if (mParametros == null) {
			mParametros = ParametrosDB.getInstance().LoadParametros(this);
			
			if (mParametros == null) {
				mParametros = Parametros.getInstace();
			}
			
		}

		// Inicializar runs before binding so the listener is on the device instance from the
		// start. It must stay paired with the removal in onDestroy.
		Inicializar(mParametros);

		try {
    		DataBinding();
    		
    		// When the server configuration is used, the four controls in setEnabled are disabled.
    		// A failure while binding is shown as an error message and the screen stays open.
    		setEnabled(!mParametros.getUsaConfigServidor());
    	} catch (Exception e) {
    		MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
    	}
    }

	/**
	 * The box-number field is not in this list; its state is set only by
	 * setCamposBaixaPedidoEnabled.
	 */
	public void setEnabled(boolean enabled) {
		findViewById(R.id.ParametrosBaixaPedidoFrag_chkPedidoBaixaUtiliza).setEnabled(enabled);
		findViewById(R.id.ParametrosBaixaPedidoFrag_chkTrocaOperador).setEnabled(enabled);
		findViewById(R.id.ParametrosBaixaPedidoFrag_chkControlaCaixa).setEnabled(enabled);
		findViewById(R.id.ParametrosBaixaPedidoFrag_spPedidoBaixaTipo).setEnabled(enabled);
	}
	
	public void Inicializar(Parametros parametros) {
		mParametros = parametros;
		mParametros.getInstanceDispositivo().addFieldOnChangeListener(this);
	}

	@Override
	public void onDestroy() {
		
		if (mParametros != null) {
			mParametros.getInstanceDispositivo().removeFieldOnChangeListener(this);
		}

		super.onDestroy();
	}

    private void DataBinding() {
    	
   		CheckBox chkPedidoBaixaUtiliza = findViewById(R.id.ParametrosBaixaPedidoFrag_chkPedidoBaixaUtiliza);
   		UiBinder.bind(new CheckBoxCheckedPropertyBoolean(chkPedidoBaixaUtiliza), mParametros, "PedidoBaixaUtiliza", BindingMode.TWO_WAY);

		CheckBox chkControleTrocaOperador = findViewById(R.id.ParametrosBaixaPedidoFrag_chkTrocaOperador);
		UiBinder.bind(new CheckBoxCheckedPropertyBoolean(chkControleTrocaOperador), mParametros, "ControleTrocaOperador", BindingMode.TWO_WAY);

		CheckBox chkControleCaixa = findViewById(R.id.ParametrosBaixaPedidoFrag_chkControlaCaixa);
		UiBinder.bind(new CheckBoxCheckedPropertyBoolean(chkControleCaixa), mParametros, "ControleCaixa", BindingMode.TWO_WAY);

   		EditText edNroCaixa = findViewById(R.id.ParametrosBaixaPedidoFrag_edPedidoBaixaNroCaixa);
   		UiBinder.bind(new EditTextTextPropertyInteger(edNroCaixa), mParametros, "PedidoBaixaNroCaixa", BindingMode.TWO_WAY);
   		   		
   		// Tipo Pedido
   		Spinner spinnerPedidoBaixaTipo = findViewById(R.id.ParametrosBaixaPedidoFrag_spPedidoBaixaTipo);
		// Only PDV and PDV_CONTROLE_CAIXA are offered. The binding goes through the integer form
		// of the type, TipoPedidoBaixaInteger.
		ArrayAdapter<Tipos.PedidoBaixaTipo> adapter = new ArrayAdapter<Tipos.PedidoBaixaTipo>(this, android.R.layout.simple_spinner_item, Arrays.asList(Tipos.PedidoBaixaTipo.PDV, Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA ));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerPedidoBaixaTipo.setAdapter(adapter);
		
		UiBinder.bind(new SpinnerObjectPropertyInteger(spinnerPedidoBaixaTipo), mParametros, "TipoPedidoBaixaInteger", BindingMode.TWO_WAY);
    }
    
    @Override
	public void onChange(String propertyName, Object value) {
		// Only changes to these two property names recompute enablement. With the server
		// configuration off and write-off in use, type PDV enables the type spinner and the
		// box-number field and disables both checkboxes. PDV_CONTROLE_CAIXA enables the spinner
		// and both checkboxes and disables the box-number field.
		String[] campos = new String[] { "pedido_baixa_utiliza", "pedido_baixa_tipo" };

		if (FuncoesUteis.stringIn(propertyName, campos))
			setCamposBaixaPedidoEnabled();
	}

	private void setCamposBaixaPedidoEnabled() {
    	findViewById(R.id.ParametrosBaixaPedidoFrag_spPedidoBaixaTipo).setEnabled(!mParametros.getUsaConfigServidor() && mParametros.getPedidoBaixaUtiliza());
		// PDV_CONTROLE_CAIXA_MULTIDIAS is not offered in the spinner, but when it is stored it
		// enables these two checkboxes just like PDV_CONTROLE_CAIXA.
		findViewById(R.id.ParametrosBaixaPedidoFrag_chkTrocaOperador).setEnabled(!mParametros.getUsaConfigServidor() && mParametros.getPedidoBaixaUtiliza() && (mParametros.getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA || mParametros.getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA_MULTIDIAS));
		findViewById(R.id.ParametrosBaixaPedidoFrag_chkControlaCaixa).setEnabled(!mParametros.getUsaConfigServidor() && mParametros.getPedidoBaixaUtiliza() && (mParametros.getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA || mParametros.getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA_MULTIDIAS));
		// Unlike the three controls above, the box-number field does not depend on
		// getUsaConfigServidor, only on write-off being used with type PDV.
		findViewById(R.id.ParametrosBaixaPedidoFrag_edPedidoBaixaNroCaixa).setEnabled(mParametros.getPedidoBaixaUtiliza() && (mParametros.getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.PDV));
	}
    
    @Override
	public void onBackPressed() {
		// Focus is cleared first so a field bound on focus loss can push its text into mParametros
		// before it is validated and saved.
		clearFocus();
		try {
			// Validation errors are only printed and do not stop the save.
			mParametros.validar();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			ParametrosDB.getInstance().save(this, mParametros);
		} catch (Exception e) {
			MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
			// A failed save keeps the screen open with the error shown; Back proceeds only after a
			// successful save.
			return;
		}
		
		super.onBackPressed();
		
	}
}
