/*
 * On create, carregar finds the open register through ControleCaixa, sums its caixa_item rows per
 * payment type description with withdrawals negated, and shows those rows and their grand total;
 * with no open register the list is empty and the close button is disabled. The close button asks
 * for confirmation, then stamps the closing user and time on the register, saves it with CaixaDB
 * and reloads the totals.
 */
package melbeTec.view;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import br.com.syrotix.genericmodel.R;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.bd.pedido.CaixaDB;
import melbeTec.geral.ControleCaixa;
import melbeTec.model.geral.Caixa;
import melbeTec.model.pedido.CaixaItem;
import melbeTec.utils.GenericUtils;

/**
 * The open register's totals, by payment type and in all, and its closing. A movement with no
 * payment type (the register's own money, and orders settled without a payment choice) is cash.
 */
public class CaixaFechamentoActivity extends BaseActivity implements View.OnClickListener {
    private Caixa mCaixa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_caixa_fechamento, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_caixa_fechamento);
        findViewById(R.id.CaixaFechamento_btFechar).setOnClickListener(this);
        carregar();
    }

    private void carregar() {
        ArrayList<HashMap<String, String>> linhas = new ArrayList<>();
        float total = 0;
        try {
            mCaixa = ControleCaixa.getCaixaAberto();
            if (mCaixa != null) {
                // coalesce puts rows with no payment type under the caixa_dinheiro string, and the
                // case negates SAIDA rows: a cash entry of 100 and a cash withdrawal of 30 give
                // one row of 70. Grouping is by description, so two types with the same
                // description merge into one row.
                try (Cursor cursor = BaseDados.getInstance().select("select coalesce(tp.descricao, ?),"
                        + " sum(case when ci.entrada_saida = ? then -ci.valor else ci.valor end) from caixa_item ci"
                        + " left join tipo_pagamento tp on tp._id = ci.fk_tipo_pagamento where ci.fk_caixa = ? group by 1 order by 1",
                        new String[]{getString(R.string.caixa_dinheiro), String.valueOf(CaixaItem.EntradaSaidaTipo.SAIDA.ordinal()),
                                String.valueOf(mCaixa.getId())})) {
                    while (cursor.moveToNext()) {
                        HashMap<String, String> linha = new HashMap<>();
                        linha.put("tipo", cursor.getString(0));
                        linha.put("valor", GenericUtils.formatarValor(cursor.getFloat(1)));
                        linhas.add(linha);
                        // The total adds each group's sum, so it is the net of all movements; for
                        // example, cash 70 and card 50 give 120.
                        total += cursor.getFloat(1);
                    }
                }
            }
        } catch (Exception e) {
            // Rows read before a failure still show, with the total of those rows only.
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
        ((TextView) findViewById(R.id.CaixaFechamento_tvCaixa)).setText(mCaixa == null ? getString(R.string.caixa_nenhum_aberto)
                : getString(R.string.caixa_aberto_em_x, new SimpleDateFormat("dd/MM/yyyy HH:mm", FuncoesUteis.getLocale()).format(mCaixa.getAberturaDataHora())));
        ((ListView) findViewById(R.id.CaixaFechamento_lvTotais)).setAdapter(new SimpleAdapter(this, linhas, android.R.layout.simple_list_item_2,
                new String[]{"tipo", "valor"}, new int[]{android.R.id.text1, android.R.id.text2}));
        ((TextView) findViewById(R.id.CaixaFechamento_tvTotal)).setText(getString(R.string.caixa_total_x, GenericUtils.formatarValor(total)));
        // Disabled when no register is open; this button is the only source of onClick, so mCaixa
        // is not null there.
        findViewById(R.id.CaixaFechamento_btFechar).setEnabled(mCaixa != null);
    }

    @Override
    public void onClick(View v) {
        FuncoesUteis.Confirmacao(getString(R.string.caixa_fechamento), getString(R.string.caixa_fechamento_confirmacao), this, (dialog, which) -> {
            try {
                mCaixa.setFechamentoUsuarioInteger(ControleCaixa.getUsuarioId());
                mCaixa.setFechamentoDataHora(new Date());
                CaixaDB.save(mCaixa);
                MensagemView.show(this, R.string.caixa_fechado, MensagemView.MensageTipo.AVISO);
            } catch (Exception e) {
                MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
            }
            // Reloads whether the save worked or failed, so the screen shows what ControleCaixa
            // reports after the attempt.
            carregar();
        }, null);
    }
}
