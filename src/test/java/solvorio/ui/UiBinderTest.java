/*
 * Robolectric tests that bind Android widgets to a model's properties through UiBinder in two-way
 * mode and check that values travel from the model to the widget and back. Each test gets a fresh
 * resumed Activity and Modelo from the @Before method. By default, edit texts commit to the model
 * only when they lose focus, which perdeFoco simulates. Spinner selections reach the model only
 * after the main looper has run.
 */
package solvorio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import br.com.syrotix.architecture.NumericInputTextPropertyFloat;
import br.com.syrotix.widget.NumericInput;
import solvorio.BindingMode;
import solvorio.trackable.TrackableField;
import solvorio.utils.Property;

@RunWith(RobolectricTestRunner.class)
public class UiBinderTest {

    /**
     * The model keeps colours as ordinals, so VERMELHO is stored as 2 and AZUL as 0.
     */
    enum Cor { AZUL, VERDE, VERMELHO }

    /**
     * Each property is a getter/setter pair over a TrackableField, and the name passed to
     * UiBinder.bind matches the part after get/set. Calling a setter directly is how the tests
     * check that bound widgets follow changes made in the model.
     */
    public static class Modelo {
        private final TrackableField<Boolean> ativo = new TrackableField<>(false);
        private final TrackableField<Integer> quantidade = new TrackableField<>(3);
        private final TrackableField<Integer> posicao = new TrackableField<>(1);
        private final TrackableField<Integer> cor = new TrackableField<>(Cor.VERMELHO.ordinal());
        private final TrackableField<String> nome = new TrackableField<>("MESA 1");
        private final TrackableField<Float> valor = new TrackableField<>(0f);

        public Boolean getAtivo() { return ativo.get(); }
        public void setAtivo(Boolean v) { ativo.set(v); }
        public Integer getQuantidade() { return quantidade.get(); }
        public void setQuantidade(Integer v) { quantidade.set(v); }
        public Integer getPosicao() { return posicao.get(); }
        public void setPosicao(Integer v) { posicao.set(v); }
        public Integer getCor() { return cor.get(); }
        public void setCor(Integer v) { cor.set(v); }
        public Float getValor() { return valor.get(); }
        public void setValor(Float v) { valor.set(v); }
        public String getNome() { return nome.get(); }

        /**
         * The message of this exception is what the tests expect to see, either as the field's
         * inline error or in a dialog; the stored name stays unchanged.
         */
        public void setNome(String v) {
            if (v.isEmpty()) {
                throw new IllegalArgumentException("Informe o nome");
            }
            nome.set(v);
        }
    }

    private Activity activity;
    private Modelo modelo;

    @Before
    public void abre() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        modelo = new Modelo();
    }

    /**
     * Calls the listener that the binding installed with hasFocus false, so no real focus change
     * is needed; on a view that was never bound the listener is null.
     */
    private static void perdeFoco(TextView campo) {
        campo.getOnFocusChangeListener().onFocusChange(campo, false);
    }

    @Test
    public void twoWayBindingsReachTheModelAndComeBack() {
        CheckBox check = new CheckBox(activity);
        UiBinder.bind(new CheckBoxCheckedPropertyBoolean(check), modelo, "Ativo", BindingMode.TWO_WAY);
        assertEquals(false, check.isChecked());
        check.setChecked(true);
        assertEquals(true, modelo.getAtivo());
        modelo.setAtivo(false);
        assertEquals(false, check.isChecked());

        EditText quantidade = new EditText(activity);
        UiBinder.bind(new EditTextTextPropertyInteger(quantidade), modelo, "Quantidade", BindingMode.TWO_WAY);
        assertEquals("3", quantidade.getText().toString());
        // Typing alone does not commit, so the model still holds 3 until the blur below.
        quantidade.setText("12");
        assertEquals(3, (int) modelo.getQuantidade());
        perdeFoco(quantidade);
        assertEquals(12, (int) modelo.getQuantidade());
        modelo.setQuantidade(7);
        assertEquals("7", quantidade.getText().toString());

        LinearLayout raiz = new LinearLayout(activity);
        Spinner porPosicao = new Spinner(activity);
        Spinner porObjeto = new Spinner(activity);
        raiz.addView(porPosicao);
        raiz.addView(porObjeto);
        activity.setContentView(raiz);
        porPosicao.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, Cor.values()));
        // This adapter's order differs from the enum's: VERMELHO is at position 0 and AZUL at 1,
        // so the object binding must map ordinals to items rather than to positions.
        porObjeto.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new Cor[]{Cor.VERMELHO, Cor.AZUL}));
        // A position binding uses the value as the index, so model value 1 selects position 1.
        UiBinder.bind(new SpinnerPositionPropertyInteger(porPosicao), modelo, "Posicao", BindingMode.TWO_WAY);
        UiBinder.bind(new SpinnerObjectPropertyInteger(porObjeto), modelo, "Cor", BindingMode.TWO_WAY);
        assertEquals(1, porPosicao.getSelectedItemPosition());
        assertEquals(Cor.VERMELHO, porObjeto.getSelectedItem());
        porPosicao.setSelection(2);
        porObjeto.setSelection(1);
        // Spinner delivers selection callbacks through posted messages, so the looper is idled
        // before reading the model.
        ShadowLooper.idleMainLooper();
        assertEquals(2, (int) modelo.getPosicao());
        // Position 1 of porObjeto is AZUL, so the model receives its ordinal 0; setting ordinal 2
        // then selects VERMELHO at position 0.
        assertEquals(Cor.AZUL.ordinal(), (int) modelo.getCor());
        modelo.setCor(Cor.VERMELHO.ordinal());
        assertEquals(0, porObjeto.getSelectedItemPosition());
    }

    @Test
    public void aRefusedTextShowsItsErrorInlineOrInAMessage() {
        EditText inline = new EditText(activity);
        UiBinder.bind(new EditTextTextPropertyString(inline), modelo, "Nome", BindingMode.TWO_WAY);
        assertEquals("MESA 1", inline.getText().toString());
        // The empty name makes setNome throw; with the default binding the message becomes the
        // field's error and the model keeps "MESA 1".
        inline.setText("");
        perdeFoco(inline);
        assertEquals("Informe o nome", String.valueOf(inline.getError()));
        assertEquals("MESA 1", modelo.getNome());

        EditText modal = new EditText(activity);
        // With OnBlinding.CHANGE and true, every text change commits without a blur, and a refusal
        // opens an AlertDialog instead of setting an inline error.
        UiBinder.bind(new EditTextTextPropertyString(modal, Property.OnBlinding.CHANGE, true), modelo, "Nome", BindingMode.TWO_WAY);
        modal.setText("");
        AlertDialog mensagem = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(mensagem.isShowing());
        assertNull(modal.getError());
        modal.setText("MESA 2");
        assertEquals("MESA 2", modelo.getNome());
    }

    @Test
    public void aNumericInputIsFormattedWhenItLosesFocus() {
        NumericInput valor = new NumericInput(activity, null);
        UiBinder.bind(new NumericInputTextPropertyFloat(valor, 2), modelo, "Valor", BindingMode.TWO_WAY);
        // With 2 decimals, "1234,5" is read with a comma as the decimal mark and shown on blur as
        // "1.234,50"; unreadable text gives "0.00", as asserted below.
        valor.setText("1234,5");
        perdeFoco(valor);
        assertEquals("1.234,50", valor.getText().toString());
        assertEquals(1234.5f, modelo.getValor(), 0.001f);
        valor.setText("abc");
        perdeFoco(valor);
        assertEquals("0.00", valor.getText().toString());
    }
}
