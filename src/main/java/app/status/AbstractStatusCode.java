/*
 * Supplies getCode from isTrue: -99 when true, -100 when false.
 */
package app.status;

public abstract class AbstractStatusCode implements StatusCode {

    @Override
    public int getCode() {
        return isTrue() ? TRUE_CODE : FALSE_CODE;
    }
}
