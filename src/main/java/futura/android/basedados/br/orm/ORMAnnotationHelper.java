/*
 * Each instance is built once per entity class. The constructor walks the class and its
 * superclasses with reflection and collects one Coluna per annotated TrackableField. It also finds
 * the table name and the primary key column. Every write path (bindToContentValues,
 * getClassAsString, toJson) turns a field's value into a column value through paraColuna. Every
 * read path (readFromCursor, fromJson) sets the field through deColuna. observar instead attaches
 * a set-listener to each collected field.
 */
package futura.android.basedados.br.orm;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.sistema.BaseCadastro;
import futura.android.util.br.FuncoesUteis;
import solvorio.trackable.TrackableField;

/**
 * Maps an entity that has no X_Helper from its @ORMTable and the @ORMField TrackableFields of its
 * class and superclasses. Integers, floats and strings are stored as they are, enums by ordinal,
 * booleans as "S"/"N" (true/false in JSON), dates as date-time text, and lookups (ForeignKey
 * fields holding an entity) by the lookup's id, loading the lookup on read. A ForeignKey id of 0
 * (none) is stored as NULL.
 */
public class ORMAnnotationHelper implements ORMEntityHelper<BaseCadastro> {

    /**
     * One mapped column: the reflected field, its annotation, and the value type taken from the
     * field's generic argument, which deColuna uses to choose the conversion.
     */
    private static class Coluna {
        final Field campo;
        final ORMField anotacao;
        final Class<?> tipo;

        Coluna(Field campo, ORMField anotacao, Class<?> tipo) {
            this.campo = campo;
            this.anotacao = anotacao;
            this.tipo = tipo;
        }

        /**
         * The generic type is erased at runtime, so the cast cannot be checked.
         */
        @SuppressWarnings("unchecked")
        TrackableField<Object> de(BaseCadastro entidade) throws IllegalAccessException {
            return (TrackableField<Object>) campo.get(entidade);
        }
    }

    private final String mTabela;
    private final List<Coluna> mColunas = new ArrayList<>();
    /**
     * When several fields are marked PrimaryKey, the last one met in the walk wins, that is, the
     * one declared highest in the hierarchy.
     */
    private Coluna mChave;

    public ORMAnnotationHelper(Class<?> classe) {
        ORMTable tabela = null;
        // The walk goes from the class itself up to, but not including, Object. Only the @ORMTable
        // nearest the class is kept, because later ones are ignored once tabela is set.
        for (Class<?> c = classe; c != null && c != Object.class; c = c.getSuperclass()) {
            if (tabela == null) {
                tabela = c.getAnnotation(ORMTable.class);
            }
            for (Field campo : c.getDeclaredFields()) {
                ORMField anotacao = campo.getAnnotation(ORMField.class);
                if (anotacao == null || !TrackableField.class.isAssignableFrom(campo.getType())) {
                    continue;
                }
                // This lets private fields be read and set.
                campo.setAccessible(true);
                Coluna coluna = new Coluna(campo, anotacao, tipoDoValor(campo));
                mColunas.add(coluna);
                if (anotacao.PrimaryKey()) {
                    mChave = coluna;
                }
            }
        }
        // A class with neither a table nor a key cannot be mapped, so construction fails rather
        // than failing later.
        if (tabela == null || mChave == null) {
            throw new IllegalArgumentException(classe.getName() + " has no @ORMTable or primary key");
        }
        mTabela = tabela.TableName();
    }

    /**
     * For example, TrackableField<Integer> gives Integer.class and TrackableField<List<X>> gives
     * List.class. A raw field gives Object.class, which deColuna treats as text.
     */
    private static Class<?> tipoDoValor(Field campo) {
        Type tipo = campo.getGenericType();
        if (tipo instanceof ParameterizedType) {
            Type argumento = ((ParameterizedType) tipo).getActualTypeArguments()[0];
            if (argumento instanceof ParameterizedType) {
                argumento = ((ParameterizedType) argumento).getRawType();
            }
            if (argumento instanceof Class) {
                return (Class<?>) argumento;
            }
        }
        return Object.class;
    }

    /** The value as stored in a column: Integer, Float, String or null. */
    private static Object paraColuna(Object valor, boolean json) {
        if (valor == null) {
            return null;
        }
        if (valor instanceof Enum) {
            return ((Enum<?>) valor).ordinal();
        }
        if (valor instanceof Boolean) {
            return json ? valor : ((Boolean) valor ? "S" : "N");
        }
        if (valor instanceof Date) {
            return FuncoesUteis.fastFormatDateTime((Date) valor);
        }
        // A lookup is stored as the key its own helper reports. A Cliente with id 7 gives 7, while
        // id 0 or null gives null (a NULL column).
        if (valor instanceof BaseCadastro) {
            Object id = BaseDados.getInstance().getHelper(valor.getClass()).getPrimaryKeyValue(valor);
            return (id == null || Integer.valueOf(0).equals(id)) ? null : id;
        }
        return valor;
    }

    /** Sets the field from a stored value (null for a NULL column). */
    private void deColuna(Coluna coluna, BaseCadastro entidade, Object valor) throws Exception {
        TrackableField<Object> campo = coluna.de(entidade);
        Class<?> tipo = coluna.tipo;
        // A lookup reuses the instance already in the field, or creates one with the no-arg
        // constructor, then loads it. A NULL column loads id 0. Values from JSON may be numbers,
        // so toString is parsed in every case.
        if (BaseCadastro.class.isAssignableFrom(tipo)) {
            BaseCadastro loockup = (BaseCadastro) campo.get();
            if (loockup == null) {
                loockup = (BaseCadastro) tipo.getDeclaredConstructor().newInstance();
                campo.set(loockup);
            }
            loockup.LoadDB(valor == null ? 0 : Integer.valueOf(valor.toString()));
        } else if (tipo.isEnum()) {
            Object[] constantes = tipo.getEnumConstants();
            // A NULL ordinal picks the first constant.
            campo.set(constantes[valor == null ? 0 : Integer.parseInt(valor.toString())]);
        } else if (tipo == Integer.class) {
            campo.set(valor == null ? 0 : Integer.valueOf(valor.toString()));
        } else if (tipo == Float.class) {
            campo.set(valor == null ? 0f : Float.valueOf(valor.toString()));
        } else if (tipo == Boolean.class) {
            // Only "S", Boolean.TRUE or "true" count as true; anything else, including null, is
            // false.
            campo.set(valor != null && ("S".equals(valor) || Boolean.TRUE.equals(valor) || "true".equals(valor)));
        } else if (tipo == Date.class) {
            // A NULL date becomes the epoch, new Date(0).
            campo.set(valor == null ? new Date(0) : FuncoesUteis.fastParseDateTime(valor.toString()));
        } else {
            // Any other type, including Object.class, is kept as text, with "" for NULL.
            campo.set(valor == null ? "" : valor.toString());
        }
    }

    @Override
    public void bindToContentValues(ContentValues values, BaseCadastro entity) throws Exception {
        for (Coluna coluna : mColunas) {
            Object valor = paraColuna(coluna.de(entity).get(), false);
            String nome = coluna.anotacao.FieldName();
            // Because && binds tighter than ||, this covers null values and also a plain Integer 0
            // in a ForeignKey column. Lookup fields already arrive as null from paraColuna.
            if (valor == null || coluna.anotacao.ForeignKey() && Integer.valueOf(0).equals(valor)) {
                values.putNull(nome);
            } else if (valor instanceof Integer) {
                values.put(nome, (Integer) valor);
            } else if (valor instanceof Float) {
                values.put(nome, (Float) valor);
            } else {
                // Strings, "S"/"N" booleans and date text are stored as text.
                values.put(nome, valor.toString());
            }
        }
    }

    @Override
    public void readFromCursor(Cursor cursor, BaseCadastro entity, boolean resetDefaults) throws Exception {
        for (Coluna coluna : mColunas) {
            // Resetting never touches the cursor, so Novo can pass null. Each field gets the NULL
            // default: 0, 0f, false, the epoch, "", the first enum constant, or a lookup loaded
            // with id 0.
            if (resetDefaults) {
                deColuna(coluna, entity, null);
                continue;
            }
            int index = cursor.getColumnIndex(coluna.anotacao.FieldName());
            // A column missing from the cursor leaves the field as it is.
            if (index != -1) {
                // Every column is read as text and parsed back by deColuna according to the field
                // type.
                deColuna(coluna, entity, cursor.isNull(index) ? null : cursor.getString(index));
            }
        }
    }

    @Override
    public String getTableName() {
        return mTabela;
    }

    @Override
    public String getSqlConsulta() {
        // An empty query means entities load from the table itself.
        return "";
    }

    @Override
    public String getPrimaryKeyColumnName() {
        return mChave.anotacao.FieldName();
    }

    @Override
    public Object getPrimaryKeyValue(BaseCadastro entity) {
        try {
            return mChave.de(entity).get();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setPrimaryKeyValue(BaseCadastro entity, long value) {
        try {
            // The long key is narrowed to int.
            mChave.de(entity).set((int) value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getClassAsString(BaseCadastro entity) throws Exception {
        ContentValues values = new ContentValues();
        for (Coluna coluna : mColunas) {
            // Each value is written with a trailing ";", and a null value is written as "null;".
            values.put(coluna.anotacao.FieldName(), paraColuna(coluna.de(entity).get(), false) + ";");
        }
        return values.toString();
    }

    @Override
    public JSONObject toJson(BaseCadastro entity) throws Exception {
        JSONObject json = new JSONObject();
        for (Coluna coluna : mColunas) {
            // With json true, booleans stay true/false. Putting a null value into a JSONObject
            // removes the key, so NULL columns are absent from the JSON.
            json.put(coluna.anotacao.FieldName(), paraColuna(coluna.de(entity).get(), true));
        }
        return json;
    }

    @Override
    public void fromJson(JSONObject json, BaseCadastro entity) throws Exception {
        for (Coluna coluna : mColunas) {
            String nome = coluna.anotacao.FieldName();
            // An absent or JSON-null key leaves the field untouched rather than resetting it,
            // which matches toJson leaving such keys out.
            if (json.has(nome) && !json.isNull(nome)) {
                deColuna(coluna, entity, json.get(nome));
            }
        }
    }

    /** Calls the listener with the FieldName of each annotated field that is set to a new value. */
    public void observar(BaseCadastro entity, BaseCadastro.FieldOnChangeListener listener) {
        try {
            for (Coluna coluna : mColunas) {
                String nome = coluna.anotacao.FieldName();
                // nome is captured per column, so each listener reports its own column name.
                coluna.de(entity).setOnSetListener(valor -> listener.onChange(nome, valor));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
