/*
 * Content types whose toString returns the lowercase value given to each constant, for example
 * "html" for HTML.
 */
package app.webbridge;

public enum ContentMode {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    ContentMode(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
