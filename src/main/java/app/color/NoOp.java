/*
 * Offers a static run method whose body is empty, so calling it does nothing.
 */
package app.color;

public final class NoOp {
    public static void run() {
    }
}
