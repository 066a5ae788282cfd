package futura.android.basedados.br.sistema;

import java.util.ArrayList;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.orm.ORMAnnotationHelper;
import solvorio.trackable.TrackableField;

/**
 * The base of every entity: its values live in @ORMField TrackableFields, and BaseDados loads,
 * saves and deletes it through its X_Helper or, without one, through its annotations.
 */
public abstract class BaseCadastro {

    public enum BaseCadastroState {
        BROWSING, LOADING
    }

    /** Told of each change of a field, by the field's column name. */
    public interface FieldOnChangeListener {
        void onChange(String propertyName, Object value);
    }

    /**
     * Every record starts as BROWSING; setState is the only change of it made here.
     */
    private BaseCadastroState mState = BaseCadastroState.BROWSING;
    private final ArrayList<FieldOnChangeListener> mFieldOnChangeListeners = new ArrayList<>();
    private boolean mObservado;

    public BaseCadastroState getState() {
        return mState;
    }

    public void setState(BaseCadastroState state) {
        mState = state;
    }

    /** Loads the row with this id; false (and the fields reset) when there is none. */
    public boolean LoadDB(Integer id) throws Exception {
        return BaseDados.getInstance().ORMLoad(this, id);
    }

    /** Saves the row, marked to be sent when replication is on. */
    public void Save() throws Exception {
        // With replication off the row counts as replicated, so nothing is queued to be sent.
        Save(!BaseDados.getInstance().getReplicacao());
    }

    /** Saves the row; a replicated row (one that came from the server) is not marked to be sent. */
    public void Save(boolean replicado) throws Exception {
        // Validation runs first, so a record that fails it never reaches the database.
        Validar();
        BaseDados.getInstance().ORMSave(this, replicado);
    }

    public void Delete() throws Exception {
        BaseDados.getInstance().ORMDelete(this);
    }

    /** Starts a new record: the fields reset, and their defaults set when asked. */
    public void Novo(boolean padrao) throws Exception {
        BaseDados.getInstance().getHelper(getClass()).readFromCursor(null, this, true);
        if (padrao) {
            // Defaults are set after the reset, so the reset cannot undo them.
            SetDefault();
        }
    }

    /** Throws when the record may not be saved. */
    public void Validar() throws Exception {
    }

    /** Sets the default values of a new record. */
    public void SetDefault() {
    }

    /** The id held by a foreign key field, or null when it holds none (0). */
    protected static Integer getFk(TrackableField<Integer> campo) {
        Integer id = campo.get();
        return id == null || id == 0 ? null : id;
    }

    public void addFieldOnChangeListener(FieldOnChangeListener listener) {
        // The fields are hooked only once per record, on the first listener. Later listeners just
        // join the list, so each change is reported once to each listener.
        if (!mObservado) {
            mObservado = true;
            new ORMAnnotationHelper(getClass()).observar(this, (nome, valor) -> {
                // A copy is iterated, so a listener may add or remove listeners while it is being
                // told.
                for (FieldOnChangeListener l : new ArrayList<>(mFieldOnChangeListeners)) {
                    l.onChange(nome, valor);
                }
            });
        }
        mFieldOnChangeListeners.add(listener);
    }

    public void removeFieldOnChangeListener(FieldOnChangeListener listener) {
        // The field hooks stay after the last listener goes; with an empty list a change reaches
        // nobody.
        mFieldOnChangeListeners.remove(listener);
    }
}
