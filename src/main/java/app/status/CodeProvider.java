package app.status;

/** Anything that reports a numeric code. */
public interface CodeProvider {
    int getCode();
}
