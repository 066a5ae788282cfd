package futura.android.basedados.br.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The column of an entity's TrackableField. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ORMField {

    enum BaseDadosFieldTipo {
        INTEGER, STRING, ENUM, DATETIME, FLOAT
    }

    /**
     * The column name. It is also the key used in ContentValues, cursor lookups and JSON.
     */
    String FieldName();

    BaseDadosFieldTipo Tipo();

    /**
     * ORMAnnotationHelper needs one in the class or a superclass, or the class cannot be mapped.
     */
    boolean PrimaryKey() default false;

    /** The field holds a lookup entity, stored as its id. */
    boolean ForeignKey() default false;

    int Tamanho() default 0;

    /** The field holds the record's integration code. */
    boolean CodigoIntegracao() default false;
}
