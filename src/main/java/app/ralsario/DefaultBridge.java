/*
 * Supplies a Bridge that does nothing: call() answers with the zero or false of the requested
 * return type, and values() hands back the shared empty value set.
 */
package app.ralsario;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class DefaultBridge implements Bridge {
    @Override
    public Object call(int type, ValueSet values, Class ret) {
        // Both the primitive and the boxed class match, so ret of int.class or Integer.class
        // yields 0; any other type, such as String, yields null.
        if (ret == Boolean.TYPE || ret == Boolean.class) {
            return false;
        } else if (ret == Integer.TYPE || ret == Integer.class)  {
            return 0;
        } else if (ret == Long.TYPE || ret == Long.class) {
            return 0L;
        } else if (ret == Double.TYPE || ret == Double.class) {
            return 0d;
        } else if (ret == Float.TYPE || ret == Float.class) {
            return 0f;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return EmptyValues.INSTANCE;
    }
}
