/*
 * Builds a two-way binding between a NumericInput's text and a Float reached through the given
 * getter and setter, with the text formatted to the decimal places set in Parametros.
 */
package br.com.syrotix.architecture;

import solvorio.Binding;
import solvorio.BindingMode;
import solvorio.converters.DefaultConverter;
import solvorio.utils.Action;
import solvorio.utils.Function;
import solvorio.utils.Property;

import br.com.syrotix.widget.NumericInput;

import melbeTec.model.geral.Parametros;

/** Binds a NumericInput both ways to a Float reached through a getter and a setter. */
public class NumericInputUiBinderCompat {

    public static Binding bindFloat(NumericInput target, Function<Float> getter, Action<Float> setter) {
        Property<Float> fonte = new Property<>(Float.class, getter, setter);
        // The widget side of the binding reads its decimal places from Parametros once, when the
        // binding is built.
        NumericInputTextPropertyFloat alvo = new NumericInputTextPropertyFloat(target, Parametros.getInstace().getCasasDecimais());
        return new Binding(alvo, fonte, BindingMode.TWO_WAY, new DefaultConverter());
    }
}
