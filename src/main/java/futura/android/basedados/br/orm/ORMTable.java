/*
 * Names the table of an entity class; ORMAnnotationHelper keeps the one nearest the class.
 */
package futura.android.basedados.br.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The table of an entity. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ORMTable {
    String TableName();
}
