package app.ralsario;

/**
 * A value stored in a SparseValueSet that is worked out when it is read.
 */
public interface ValueGetter {
    Object get();
}
