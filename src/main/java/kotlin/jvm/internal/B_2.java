package kotlin.jvm.internal;

/**
 * A box for the last value a flow collector passed on; seen stays false until the first value.
 */
public final class B_2 {
    public Object element;
    public boolean seen;
}
