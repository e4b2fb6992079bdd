package R;

/**
 * Holds a type and a target. The express ad listeners read target as the template page whose ad
 * area they show or hide.
 */
public final class CallbackAdapter {
    public final Object target;
    public final int type;

    public CallbackAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
