/*
 * Binds a NumericInput's text to a Float property, formatting with a DecimalFormat pattern built
 * from the number of decimal places and the symbols from FuncoesUteis. The getter parses the field
 * text and registers with the Trackable. The setter writes formatted text only when the number
 * changes, and the focus listener reformats the text and signals trackers when focus leaves.
 * lastValue is shared by all three: it holds the last number read or written and is returned once
 * the view has been collected.
 */
package br.com.syrotix.architecture;

import android.util.Log;
import android.view.View;

import solvorio.trackable.Trackable;
import solvorio.utils.Action;
import solvorio.utils.Function;
import solvorio.utils.Property;

import br.com.syrotix.widget.NumericInput;

import futura.android.util.br.FuncoesUteis;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class NumericInputTextPropertyFloat extends Property<Float> {
    private Trackable notifier = new Trackable();
    private Float lastValue = null;
    private String mask = "";
    
    public NumericInputTextPropertyFloat(final NumericInput target, int decimais) {
    	super();
    	
    	final WeakReference<NumericInput> weakTarget = new WeakReference<>(target);
    	
    	// Pattern example: decimais 2 gives "#,##0.00" and 0 gives "#,##0". The loop below adds
    	// one mandatory zero digit per decimal place, so a negative count behaves like zero.
    	if (decimais > 0) {
    		mask = "#,##0.";
    	} else {
    		mask = "#,##0";
    	}
    	
    	for ( int i = 0 ; i < decimais ; i++) {
    		mask += "0";
    	}
    	
        propertyType = String.class;
        
        target.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The text is captured before it is rewritten below, so the notification check
				// compares what the user left in the field.
				String texto = ((NumericInput)v).getText().toString();
				DecimalFormat decimalFormat = new DecimalFormat(mask, 
	                    FuncoesUteis.getDecimalFormatSymbols());
				try {
					// A blank field becomes "0.00", as does text that fails to parse. Otherwise
					// the number is parsed and formatted again, so with two decimals an entry of 5
					// gains two zero decimal digits.
					if(((NumericInput)v).getText().toString().trim().equalsIgnoreCase("")) {
						((NumericInput)v).setText("0.00");
					} else {
						((NumericInput)v).setText(decimalFormat.format(decimalFormat.parse(((NumericInput)v).getText().toString()).floatValue()));
					}
				} catch (Exception e) {
					((NumericInput)v).setText("0.00");
				}

				// Trackers are notified only on focus loss, after the text has been normalized
				// above, and only when the text was not the value last read or written: a value
				// the binding wrote (a rounded follower) is not written back.
				if (!hasFocus && !texto.equals(decimalFormat.format(lastValue))) {
					notifier.updateTrackers();
				}
            }
		});

        getter = new Function<Float>() {
        	@Override
            public Float evaluate() {
                final NumericInput target = weakTarget.get();
                Float retorno = 0f;

                if (target != null) {
                	DecimalFormat decimalFormat = new DecimalFormat(mask, 
                            FuncoesUteis.getDecimalFormatSymbols());
                	
                	// track is called before parsing, so the reader depends on this property even
                	// when the text is invalid and 0 is returned.
                	notifier.track();
                	
                	// Unparseable text yields 0 and is logged with the view's resource name;
                	// either way the result becomes lastValue.
                	try {
                		retorno = decimalFormat.parse(target.getText().toString()).floatValue();
                	} catch (Exception e) {
                		retorno = 0f;
                        Log.e("NumericInputText", "("+target.getText().toString()+") Erro na conversao" + target.getContext().getResources().getResourceName(target.getId()), e);
                    }
                	
                	lastValue = retorno;
                } else {
                	retorno = lastValue;
                }
                
                return retorno;
            }
        };

        setter = new Action<Float>() {
            @Override 
            public void invoke(Float value) {
            	// A null value is written as 0.
            	if (value == null)
            		value = 0f;
            	
                final NumericInput target = weakTarget.get();
                                                
                DecimalFormat decimalFormat = new DecimalFormat(mask, 
                        FuncoesUteis.getDecimalFormatSymbols());
                
                Float currentValue = 0f;
                
                try {
                	currentValue = decimalFormat.parse(target.getText().toString()).floatValue();
        		} catch (Exception e) {
        			currentValue = 0f;
        		}
                
                // Text is replaced only when its parsed number differs from the new value, so a
                // field whose text already means that number keeps its formatting and cursor.
                // Unparseable current text counts as 0.
                if (target != null && !value.equals(currentValue)) {
                	target.setError(null);
                    target.setText(decimalFormat.format(value));
                    lastValue = value;
                }
            }
        };
        
        
        
        errorShow = new Action<String>() {
			@Override public void invoke(String value) {
				final NumericInput target = weakTarget.get();
				
				// A null message clears the error and empties the field; any other message resets
				// the text to zero in the mask's format and does not display the message.
				if (value == null && target != null) {
					target.setError(null);
					target.setText(null);
				} else if (target != null)
					target.setText(new DecimalFormat(mask, 
                            FuncoesUteis.getDecimalFormatSymbols()).format(0));
			}
		};
	
	}
    
    
}
