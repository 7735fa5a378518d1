/*
 * Pairs a boolean status with an int code, fixing -99 for true and -100 for false.
 * StatusCodes.codeOf applies that mapping to any instance, and Default repeats the two constants.
 */
package app.status;

public interface StatusCode extends CodeProvider {

    int FALSE_CODE = -100;
    int TRUE_CODE = -99;

    boolean isTrue();

    @Override
    int getCode();

    Default DEFAULT = Default.INSTANCE;

    final class StatusCodes {

        public static int codeOf(StatusCode statusCode) {
            return statusCode.isTrue() ? TRUE_CODE : FALSE_CODE;
        }
    }

    final class Default {
        public static final int TRUE_VALUE = TRUE_CODE;
        public static final int FALSE_VALUE = FALSE_CODE;
        public static final Default INSTANCE = new Default();
    }
}
