package futura.android.basedados.br.orm;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

/**
 * Maps an entity to its table and to JSON. BaseDados finds the helper of an entity class X as the
 * class X_Helper; an entity without one is mapped from its annotations.
 */
public interface ORMEntityHelper<T> {

    void bindToContentValues(ContentValues values, T entity) throws Exception;

    /** Copies the cursor's columns into the entity; with resetDefaults, resets it without reading. */
    void readFromCursor(Cursor cursor, T entity, boolean resetDefaults) throws Exception;

    String getTableName();

    /** A select over the table to load from, or "" for the table itself. */
    String getSqlConsulta();

    String getPrimaryKeyColumnName();

    /**
     * ORMSave treats null or 0 as an unsaved entity.
     */
    Object getPrimaryKeyValue(T entity);

    /**
     * Receives the rowid of a new insert.
     */
    void setPrimaryKeyValue(T entity, long value);

    String getClassAsString(T entity) throws Exception;

    JSONObject toJson(T entity) throws Exception;

    void fromJson(JSONObject json, T entity) throws Exception;
}
