/*
 * Shows a modal dialog where the user edits an order's discount and surcharge, each as an amount
 * and as a percentage. show copies the order's totals into a separate PDVPedidoTotais working
 * copy, builds the dialog, and then iniciaComponentes binds the inputs and the total text to that
 * copy. Edits stay on the copy until onConfirma writes the discount and surcharge amounts back to
 * the original order and closes the dialog. Within each amount/percentage pair, a change to one
 * input is written to the copy, and the other input is then refreshed from whatever the copy
 * reports for its matching field. The close icon and close button dismiss the dialog without
 * writing anything back.
 */
package br.com.syrotix.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import solvorio.BindingMode
import solvorio.converters.ToStringConverter
import solvorio.ui.UiBinder

import br.com.syrotix.architecture.NumericInputUiBinderCompat
import br.com.syrotix.genericmodel.R
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet
import br.com.syrotix.model.produto.PDVPedidoTotais
import br.com.syrotix.widget.NumericInput
import br.com.syrotix.widget.NumericInputValueListener

import futura.android.application.br.MobileApp
import futura.android.util.br.FuncoesUteis

import melbeTec.model.geral.Parametros
import melbeTec.model.pedido.Pedido

import java.text.DecimalFormat

/**
 * A single instance is the click listener for all four clickable views and keeps state between
 * show and onConfirma, so show must run before any other member is used.
 */
class PDVAcrescimosDescontosDialog : View.OnClickListener {

    var activity: Activity? = null
    var pDVAcrescimosDescontosView: Dialog? = null
    /**
     * Created once with the instance and reused, so each call to show overwrites the totals left
     * from the previous call.
     */
    var pedido: PDVPedidoTotais? = PDVPedidoTotais()
    /**
     * Only onConfirma writes to this order, and only its discount and surcharge amounts.
     */
    var pedidoOriginal: Pedido? = null
    /**
     * Starts as true, so the first toggle in iniciaComponentes collapses the surcharge fields and
     * sets this to false.
     */
    private var outrosValoresAberto = true

    /**
     * pView and pPedido must be non-null, because the !! operators below throw
     * NullPointerException otherwise.
     */
    fun show(pView: Activity?, pPedido: Pedido?, pEnabled: Boolean) {
        pedidoOriginal = pPedido
        // The as? cast passes null for any Pedido that is not a PedidoGourmet, but the totals
        // below are still copied from pedidoOriginal in every case.
        pedido!!.setPedido(pPedido as? PedidoGourmet)
        pedido!!.totalProduto = pedidoOriginal!!.totalProduto
        pedido!!.totalPedido = pedidoOriginal!!.totalPedido
        pedido!!.totalDesconto = pedidoOriginal!!.totalDesconto
        pedido!!.totalAcrescimo = pedidoOriginal!!.totalAcrescimo
        pedido!!.totalDescontoPercentual = pedidoOriginal!!.totalDescontoPercentual
        pedido!!.totalAcrescimoPercentual = pedidoOriginal!!.totalAcrescimoPercentual
        this.activity = pView
        // Uses an anonymous Dialog subclass with the app-wide theme from MobileApp.
        pDVAcrescimosDescontosView = object : Dialog(pView!!, MobileApp.getInstance().themes) {}
        pDVAcrescimosDescontosView!!.setContentView(R.layout.dialog_acrescimos_descontos)
        // Taps outside the dialog do not close it, so it closes only through the buttons in
        // onClick.
        pDVAcrescimosDescontosView!!.setCanceledOnTouchOutside(false)

        val fundo = ColorDrawable(Color.BLACK)
        // An alpha of 100 out of 255 gives a black backdrop at about 39% opacity.
        fundo.alpha = 100

        val window = pDVAcrescimosDescontosView!!.window

        window!!.setBackgroundDrawable(fundo)

        window.attributes.windowAnimations = R.style.dialog_animation

        // This must run after setContentView, because every findViewById in it searches the
        // dialog's content.
        iniciaComponentes(pEnabled)

        pDVAcrescimosDescontosView!!.show()
    }

    /**
     * Sets the initial collapsed state, registers clicks, and binds the total and the four numeric
     * inputs to the working copy.
     */
    private fun iniciaComponentes(pEnabled: Boolean) {
        // Runs first so the surcharge label and both surcharge inputs start hidden and the toggle
        // text reads outros_valores_mais.
        onExibeValoresOutros()
        val viewAcrescimosDescontos =
            pDVAcrescimosDescontosView!!.findViewById<ConstraintLayout>(R.id.dialog_acrescimos_descontos_container)

        pDVAcrescimosDescontosView!!.findViewById<TextView>(R.id.dialog_acrescimos_descontos_outros_text_view)
            .setOnClickListener(this@PDVAcrescimosDescontosDialog)
        pDVAcrescimosDescontosView!!.findViewById<TextView>(R.id.dialog_acrescimos_descontos_outros_text_view).isEnabled =
            true


        pDVAcrescimosDescontosView!!.findViewById<ImageView>(R.id.card_dialog_close_icon)
            .setOnClickListener(this@PDVAcrescimosDescontosDialog)
        pDVAcrescimosDescontosView!!.findViewById<ImageView>(R.id.card_dialog_close_icon).isEnabled =
            true


        pDVAcrescimosDescontosView!!.findViewById<AppCompatButton>(R.id.card_dialog_close_compatbutton)
            .setOnClickListener(this@PDVAcrescimosDescontosDialog)
        pDVAcrescimosDescontosView!!.findViewById<AppCompatButton>(R.id.card_dialog_close_compatbutton).isEnabled =
            true

        pDVAcrescimosDescontosView!!.findViewById<AppCompatButton>(R.id.card_dialog_confirm_button)
            .setOnClickListener(this@PDVAcrescimosDescontosDialog)
        pDVAcrescimosDescontosView!!.findViewById<AppCompatButton>(R.id.card_dialog_confirm_button).isEnabled =
            true

        // TWO_WAY binding of the text view to TotalPedido, formatted with the decimal mask from
        // Parametros and the symbols from FuncoesUteis.
        UiBinder.bind(viewAcrescimosDescontos, R.id.dialog_acrescimos_descontos_total, "Text", pedido, "TotalPedido", BindingMode.TWO_WAY, ToStringConverter(DecimalFormat(Parametros.getInstace().casasDecimaisMask, FuncoesUteis.getDecimalFormatSymbols())))

        // Each bindFloat receives a getter and a setter lambda, so the binding reads from and
        // writes to the working copy and not to pedidoOriginal.
        NumericInputUiBinderCompat.bindFloat(viewAcrescimosDescontos.findViewById(R.id.dialog_acrescimos_descontos_desconto_numeric_input), {pedido!!.totalDesconto}, {value -> pedido!!.totalDesconto = value})
        NumericInputUiBinderCompat.bindFloat(viewAcrescimosDescontos.findViewById(R.id.dialog_acrescimos_descontos_desconto_percentual_numeric_input), {pedido!!.totalDescontoPercentual}, {value -> pedido!!.totalDescontoPercentual = value})
        NumericInputUiBinderCompat.bindFloat(viewAcrescimosDescontos.findViewById(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input), {pedido!!.totalAcrescimo}, {value -> pedido!!.totalAcrescimo = value})
        NumericInputUiBinderCompat.bindFloat(viewAcrescimosDescontos.findViewById(R.id.dialog_acrescimos_descontos_acrescimo_percentual_numeric_input), {pedido!!.totalAcrescimoPercentual}, {value -> pedido!!.totalAcrescimoPercentual = value})

        val descontoNumericInput = viewAcrescimosDescontos.findViewById<NumericInput>(R.id.dialog_acrescimos_descontos_desconto_numeric_input)
        val descontoPercentualNumericInput = viewAcrescimosDescontos.findViewById<NumericInput>(R.id.dialog_acrescimos_descontos_desconto_percentual_numeric_input)
        val acrescimoNumericInput = viewAcrescimosDescontos.findViewById<NumericInput>(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input)
        val acrescimoPercentualNumericInput = viewAcrescimosDescontos.findViewById<NumericInput>(R.id.dialog_acrescimos_descontos_acrescimo_percentual_numeric_input)

        // Writes the new amount first and then reads totalDescontoPercentual back. For example,
        // after the amount changes, the percentage input shows whatever the copy holds for the
        // percentage at that moment.
        descontoNumericInput.setListener(object : NumericInputValueListener {
            override fun onChangeValue() {
                pedido!!.totalDesconto = descontoNumericInput.numericValueDouble.toFloat()
                descontoPercentualNumericInput.numericValue = pedido!!.totalDescontoPercentual.toDouble()
            }
        })

        // This mirrors the amount listener. The percentage is stored first, and then the amount
        // input is reset from totalDesconto.
        descontoPercentualNumericInput.setListener(object : NumericInputValueListener {
            override fun onChangeValue() {
                pedido!!.totalDescontoPercentual = descontoPercentualNumericInput.numericValueDouble.toFloat()
                descontoNumericInput.numericValueDouble = pedido!!.totalDesconto.toDouble()
            }
        })

        // Uses the same amount-then-percentage order as the discount pair, but for the surcharge
        // fields.
        acrescimoNumericInput.setListener(object : NumericInputValueListener {
            override fun onChangeValue() {
                pedido!!.totalAcrescimo = acrescimoNumericInput.numericValueDouble.toFloat()
                acrescimoPercentualNumericInput.numericValue = pedido!!.totalAcrescimoPercentual.toDouble()
            }
        })

        // Stores the surcharge percentage, then refreshes the amount input from totalAcrescimo.
        acrescimoPercentualNumericInput.setListener(object : NumericInputValueListener {
            override fun onChangeValue() {
                pedido!!.totalAcrescimoPercentual = acrescimoPercentualNumericInput.numericValueDouble.toFloat()
                acrescimoNumericInput.numericValueDouble = pedido!!.totalAcrescimo.toDouble()
            }
        })

    }


    /**
     * Toggles between showing and hiding the surcharge label and inputs. The flag is flipped at
     * the end of each branch, so the text and visibility always reflect the state that was just
     * applied.
     */
    private fun onExibeValoresOutros() {

        if (outrosValoresAberto) {
            pDVAcrescimosDescontosView!!.findViewById<TextView>(R.id.dialog_acrescimos_descontos_outros_text_view)
                .setText(R.string.outros_valores_mais)

            pDVAcrescimosDescontosView!!.findViewById<TextView>(R.id.dialog_acrescimos_descontos_acrescimo_text_view)
                .visibility = View.GONE
            pDVAcrescimosDescontosView!!.findViewById<NumericInput>(R.id.dialog_acrescimos_descontos_acrescimo_percentual_numeric_input)
                .visibility = View.GONE
            pDVAcrescimosDescontosView!!.findViewById<NumericInput>(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input).visibility =
                View.GONE

            outrosValoresAberto = false
            
        } else {
            pDVAcrescimosDescontosView!!.findViewById<TextView>(R.id.dialog_acrescimos_descontos_outros_text_view)
                .setText(R.string.outros_valores_menos)

            pDVAcrescimosDescontosView!!.findViewById<TextView>(R.id.dialog_acrescimos_descontos_acrescimo_text_view)
                .visibility = View.VISIBLE
            pDVAcrescimosDescontosView!!.findViewById<NumericInput>(R.id.dialog_acrescimos_descontos_acrescimo_percentual_numeric_input)
                .visibility = View.VISIBLE
            pDVAcrescimosDescontosView!!.findViewById<NumericInput>(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input)
                .visibility = View.VISIBLE

            outrosValoresAberto = true

        }

    }

    /**
     * Only the two amounts are copied back. The percentages and totalPedido edited on the copy are
     * not written to pedidoOriginal.
     */
    fun onConfirma() {
        pedidoOriginal!!.totalDesconto = pedido!!.totalDesconto
        pedidoOriginal!!.totalAcrescimo = pedido!!.totalAcrescimo
        pDVAcrescimosDescontosView!!.dismiss()
    }

    /**
     * A null view throws because of v!!, and clicks on any id not listed below are ignored.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.dialog_acrescimos_descontos_outros_text_view -> onExibeValoresOutros()
            R.id.card_dialog_confirm_button -> onConfirma()
            // Closing by the button or the icon dismisses without calling onConfirma, so the edits
            // on the copy are discarded.
            R.id.card_dialog_close_compatbutton, R.id.card_dialog_close_icon -> pDVAcrescimosDescontosView!!.dismiss()
        }
    }
}
