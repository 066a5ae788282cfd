/*
 * carregar lists the open register's caixa_item rows in the order recorded, each with its history,
 * date and time and signed value; with no open register the list is empty. Both buttons share
 * onClick: the pressed button picks SAIDA for a sangria or ENTRADA for a suprimento, the typed
 * value must be above zero, and the movement is recorded through ControleCaixa.lancar. After that
 * the fields are cleared and the list is reloaded.
 */
package melbeTec.view;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import br.com.syrotix.genericmodel.R;
import futura.android.application.br.ExceptionRes;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.geral.ControleCaixa;
import melbeTec.model.geral.Caixa;
import melbeTec.model.pedido.CaixaItem;
import melbeTec.utils.GenericUtils;

/** The open register's movements, and a new withdrawal (sangria) or deposit (suprimento). */
public class CaixaMovimentoActivity extends BaseActivity implements View.OnClickListener {
    private ListView mMovimentos;
    private EditText mValor;
    private EditText mObservacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_caixa_movimento, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_caixa_movimento);
        mMovimentos = findViewById(R.id.CaixaMovimento_lvMovimentos);
        mValor = findViewById(R.id.CaixaMovimento_edValor);
        mObservacao = findViewById(R.id.CaixaMovimento_edObservacao);
        findViewById(R.id.CaixaMovimento_btSangria).setOnClickListener(this);
        findViewById(R.id.CaixaMovimento_btSuprimento).setOnClickListener(this);
        carregar();
    }

    private void carregar() {
        ArrayList<HashMap<String, String>> linhas = new ArrayList<>();
        try {
            Caixa caixa = ControleCaixa.getCaixaAberto();
            if (caixa != null) {
                // order by _id keeps the order in which movements were recorded, and the case
                // negates SAIDA rows, so a withdrawal of 30 shows as -30,00.
                try (Cursor cursor = BaseDados.getInstance().select("select historico, strftime('%d/%m %H:%M', data_hora),"
                        + " case when entrada_saida = ? then -valor else valor end from caixa_item where fk_caixa = ? order by _id",
                        new String[]{String.valueOf(CaixaItem.EntradaSaidaTipo.SAIDA.ordinal()), String.valueOf(caixa.getId())})) {
                    while (cursor.moveToNext()) {
                        HashMap<String, String> linha = new HashMap<>();
                        linha.put("historico", cursor.getString(0));
                        // Date and value share the second line, four spaces apart, because
                        // simple_list_item_2 has only two text views.
                        linha.put("valor", cursor.getString(1) + "    " + GenericUtils.formatarValor(cursor.getFloat(2)));
                        linhas.add(linha);
                    }
                }
            }
        } catch (Exception e) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
        mMovimentos.setAdapter(new SimpleAdapter(this, linhas, android.R.layout.simple_list_item_2,
                new String[]{"historico", "valor"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onClick(View v) {
        // Any click not from the sangria button counts as a suprimento; only the two buttons have
        // this listener.
        boolean sangria = v.getId() == R.id.CaixaMovimento_btSangria;
        try {
            float valor = ControleCaixa.lerValor(mValor.getText().toString());
            // Zero or negative values are rejected: the ExceptionRes reaches the catch below and
            // shows as an error, and nothing is recorded.
            if (valor <= 0) {
                throw new ExceptionRes(R.string.caixa_valor_obrigatorio);
            }
            String historico = getString(sangria ? R.string.caixa_sangria : R.string.caixa_suprimento);
            String observacao = mObservacao.getText().toString().trim();
            // With the observation "troco" the history becomes the sangria string followed by ":
            // troco"; a blank observation keeps just the string.
            ControleCaixa.lancar(sangria ? CaixaItem.EntradaSaidaTipo.SAIDA : CaixaItem.EntradaSaidaTipo.ENTRADA, valor,
                    observacao.isEmpty() ? historico : historico + ": " + observacao, null);
            // The fields clear only after lancar returns, so after a failure the typed values stay
            // for another try.
            mValor.setText("");
            mObservacao.setText("");
            carregar();
        } catch (Exception e) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
    }
}
