package br.com.syrotix.widget;

/** Told when the user changes a NumericInput's value. */
public interface NumericInputValueListener {
    /**
     * Carries no value; read it back from the input.
     */
    void onChangeValue();
}
