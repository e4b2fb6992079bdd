package app.ralsario;

import android.util.SparseArray;

/**
 * The ValueSet with no keys that DefaultBridge hands out.
 */
public final class EmptyValues {
    public static final SparseValueSet INSTANCE = new SparseValueSet(new SparseArray(), null);
}
