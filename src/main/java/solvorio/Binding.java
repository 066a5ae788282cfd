package solvorio;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import solvorio.converters.ValueConverter;
import solvorio.trackable.Trackable;
import solvorio.utils.Action;
import solvorio.utils.Function;
import solvorio.utils.Property;

/**
 * Keeps a target property in step with a source property. The source's value goes to the target
 * now and each time what it read changes; in TWO_WAY mode the target's value then goes back the
 * same way. A value the source refuses (its setter throws) is shown as the target's error.
 * Changes made on another thread are carried over on the main thread.
 */
public class Binding {
    private static final String TAG = "Binding";

    private final Property<Object> mTarget;
    private final Property<Object> mSource;
    private final ValueConverter mConverter;
    private boolean mMostrandoErro;

    @SuppressWarnings("unchecked")
    public Binding(Property<?> target, Property<?> source, BindingMode mode, ValueConverter converter) {
        mTarget = (Property<Object>) target;
        mSource = (Property<Object>) source;
        mConverter = converter;
        // In TWO_WAY mode the target's value, which now holds the converted source value, is
        // written back to the source at once.
        paraAlvo();
        if (mode == BindingMode.TWO_WAY) {
            paraFonte();
        }
    }

    /** Reads (tracking what the read touches) and writes what was read; again each time it changes. */
    private void seguir(final Function<Object> leitura, final Action<Object> escrita) {
        // An array holder, because passo reads the tracker and the tracker runs passo, so one of
        // them must exist before the other is assigned.
        final Trackable.Tracker[] tracker = new Trackable.Tracker[1];
        final Runnable passo = () -> {
            final Object[] valor = new Object[1];
            try {
                Trackable.trackWith(tracker[0], () -> valor[0] = leitura.evaluate());
                escrita.invoke(valor[0]);
            } catch (RuntimeException e) {
                Log.w(TAG, "binding", e);
                // Showing the error may change the target again; that change is not taken as a
                // new value, but what the target shows afterwards is followed.
                mMostrandoErro = true;
                try {
                    mTarget.showError(e.getMessage() == null ? e.toString() : e.getMessage());
                } finally {
                    mMostrandoErro = false;
                }
                try {
                    // The read is tracked again so that a later change still starts a new step
                    // after a failure.
                    Trackable.trackWith(tracker[0], leitura::evaluate);
                } catch (RuntimeException ignorada) {
                    Log.w(TAG, "binding", ignorada);
                }
            }
        };
        tracker[0] = () -> {
            // Changes made while the error is shown are dropped.
            if (mMostrandoErro) {
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                passo.run();
            } else {
                // Steps from other threads run on the main thread in the order they were posted.
                new Handler(Looper.getMainLooper()).post(passo);
            }
        };
        passo.run();
    }

    private void paraAlvo() {
        // convertToTarget gets the target's type, and convertToSource below gets the source's
        // type.
        seguir(mSource::getValue, valor -> mTarget.setValue(mConverter.convertToTarget(valor, mTarget.getPropertyType())));
    }

    private void paraFonte() {
        seguir(mTarget::getValue, valor -> mSource.setValue(mConverter.convertToSource(valor, mSource.getPropertyType())));
    }
}
