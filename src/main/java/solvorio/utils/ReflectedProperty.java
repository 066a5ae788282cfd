package solvorio.utils;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** The property Name of an object, through its methods get&lt;Name&gt; and set&lt;Name&gt;. */
public class ReflectedProperty extends Property<Object> {

    public ReflectedProperty(final Object objeto, String nome) {
        // getMethods finds only public methods, inherited ones included.
        final Method leitor = metodo(objeto.getClass(), "get" + nome, null);
        propertyType = leitor.getReturnType();
        getter = () -> invocar(leitor, objeto);
        // The setter must take the getter's return type or a supertype of it, boxed or not.
        final Method escritor = metodo(objeto.getClass(), "set" + nome, propertyType);
        // With no matching setter the property is read-only.
        if (escritor != null) {
            setter = value -> invocar(escritor, objeto, value);
        }
    }

    /** The getter (tipo null), or the one-argument setter that takes a value of tipo, boxed or not (null when none). */
    private static Method metodo(Class<?> classe, String nome, Class<?> tipo) {
        for (Method m : classe.getMethods()) {
            if (!m.getName().equals(nome)) {
                continue;
            }
            // The first method of that name that fits wins. With overloads, the order getMethods
            // returns decides.
            if (tipo == null && m.getParameterCount() == 0) {
                return m;
            }
            if (tipo != null && m.getParameterCount() == 1) {
                // boolean and Boolean (and each primitive and its box) take each other's values.
                Class<?> parametro = MethodType.methodType(m.getParameterTypes()[0]).wrap().returnType();
                if (parametro.isAssignableFrom(MethodType.methodType(tipo).wrap().returnType())) {
                    return m;
                }
            }
        }
        if (tipo == null) {
            throw new IllegalArgumentException(classe.getName() + " has no method " + nome + "()");
        }
        return null;
    }

    private static Object invocar(Method metodo, Object objeto, Object... argumentos) {
        try {
            return metodo.invoke(objeto, argumentos);
        } catch (InvocationTargetException e) {
            Throwable causa = e.getCause();
            // The method's own RuntimeException is rethrown as it is, so e.g. a
            // NumberFormatException reaches the caller unwrapped. Other causes are wrapped.
            throw causa instanceof RuntimeException ? (RuntimeException) causa : new IllegalStateException(causa.getMessage(), causa);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
