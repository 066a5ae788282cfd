/*
 * Binds an EditText's text to a String property. The focus listener, and in CHANGE mode a
 * TextWatcher, call updateTrackers to signal the bound source, while the getter registers with the
 * Trackable and reads the text. The setter writes only text that differs, and errorShow clears the
 * field and reports a message inline or in a dialog. lastValue holds the last text read or written
 * and is returned once the view has been collected.
 */
package solvorio.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import solvorio.trackable.Trackable;
import solvorio.utils.Action;
import solvorio.utils.Function;
import solvorio.utils.ObjectUtilities;
import solvorio.utils.Property;

import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import futura.android.util.br.customizacoes.CnpfCpfEditText;

import java.lang.ref.WeakReference;

public class EditTextTextPropertyString extends Property<String> {
    private final Trackable notifier = new Trackable();
    private String lastValue = null;
	/**
	 * Chooses between a dialog and an inline field error when a message is shown; a null argument
	 * means false.
	 */
	private final boolean ErrorMsgModal;
	
    public EditTextTextPropertyString(final EditText target) {
    	this(target, OnBlinding.FOCUS, false);
    }
    
    public EditTextTextPropertyString(final EditText target, final OnBlinding onBlinding) {
    	this(target, onBlinding, false);
    }
    
    public EditTextTextPropertyString(final EditText target, final OnBlinding onBlinding, final Boolean errorMsgModal) {
    	// With a null target only the flag is set; no getter, setter or error handler is assigned
    	// here.
    	if (target == null) {
    		this.ErrorMsgModal = errorMsgModal != null ? errorMsgModal : false;
    		return;
    	}
    	
    	this.ErrorMsgModal = errorMsgModal != null ? errorMsgModal : false;

    	final WeakReference<EditText> weakTarget = new WeakReference<>(target);
        propertyType = String.class;

        // Focus loss notifies trackers only in FOCUS mode, so CHANGE mode is not notified again on
        // blur. Gaining focus selects all text so that typing replaces it.
        target.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                final EditText target = weakTarget.get();
                if (target != null) {
                    if (onBlinding == Property.OnBlinding.FOCUS && !hasFocus) {
                        notifier.updateTrackers();
                    }

                    if (hasFocus) {
                        target.selectAll();
                    }

                }
            }
        });

        if (onBlinding == OnBlinding.CHANGE) {
        	// In this mode every edit notifies trackers, including text written by the setter or
        	// by errorShow.
        	target.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				
				@Override
				public void afterTextChanged(Editable s) {
					notifier.updateTrackers();
				}
			});
        	
        }
        
        getter = new Function<String>() {
            @Override public String evaluate() {
                final EditText target = weakTarget.get();
                if (target == null) {
                    return lastValue;
                }

                notifier.track();
                CharSequence text = target.getText();
                // Null text is read as the empty string.
                lastValue = (text != null) ? text.toString() : "";
                return lastValue;
            }
        };

        setter = new Action<String>() {
            @Override public void invoke(String value) {
                final EditText target = weakTarget.get();
                if (target != null) {
                    CharSequence text = target.getText();
                    String currentText = (text != null) ? text.toString() : "";
                    // Writing only when the text differs leaves the cursor in place and, in CHANGE
                    // mode, avoids firing the watcher for a value the source already has.
                    if (!ObjectUtilities.equals(value, currentText)) {
                    	target.setError(null);
                        target.setText(value);
                        lastValue = value;
                    }

                }
            }
        };
        
        errorShow = new Action<String>() {
			@Override public void invoke(final String value) {
				final EditText target = weakTarget.get();
				if (target != null) {

					
						// A null message clears the error. In every branch a CnpfCpfEditText keeps
						// its text, while other fields are emptied.
						if (value == null) {
							target.setError(null);
							if (!(target instanceof CnpfCpfEditText))
								target.setText(null);
						} else if (ErrorMsgModal) {
							if (!(target instanceof CnpfCpfEditText))
								target.setText("");
							
							// The dialog needs an Activity; any other context gets a long Toast
							// instead. Pressing OK moves focus back to the field if it still
							// exists and is focusable.
							Context context = target.getContext();
							
							if (context instanceof Activity) {
								MensagemView.show((Activity)context, value, MensagemView.MensageTipo.ERRO, new MensagemView.OnMensageClickOK() {
									@Override
									public void OnClickOK() {
										EditText target = weakTarget.get();
										if (target != null && target.isFocusable()) {
											target.requestFocus();												
										}
									}
								});
							}
							else
								Toast.makeText(context, value, Toast.LENGTH_LONG).show();
							
						}
						else {
							// Without the modal flag the message is shown as the field's inline
							// error.
							FuncoesUteis.setTextViewError(target, value);
							
							if (!(target instanceof CnpfCpfEditText))
								target.setText("");
						}
					
				}
			}
		};
    }
}
