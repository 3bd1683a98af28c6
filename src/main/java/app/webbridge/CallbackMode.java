/*
 * Callback targets whose toString returns the lowercase value given to each constant, such as
 * "javascript".
 */
package app.webbridge;

public enum CallbackMode {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String value;

    CallbackMode(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
