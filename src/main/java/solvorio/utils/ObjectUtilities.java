package solvorio.utils;

public final class ObjectUtilities {

    private ObjectUtilities() {
    }

    /** Equality that takes null on either side. */
    public static boolean equals(Object a, Object b) {
        // Two nulls are equal; a null and a non-null never are.
        return a == null ? b == null : a.equals(b);
    }
}
