package app.transform;

import d.i0_2;
import d.j0_2;

import java.security.MessageDigest;

/**
 * Holds {@link Option}s and their values, used as a {@link Key}.
 */
public final class Options implements Key {
    /**
     * Holds only explicitly set values; an option absent here falls back to its default in get.
     */
    public final h0.a_2<Option<?>, Object> values = new b5.b_2<>();

    public Options() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void updateKey(
            @i0_2 Option<T> option, @i0_2 Object value, @i0_2 MessageDigest messageDigest) {
        // Unchecked cast relies on set having stored a value of the option's own type under that
        // key.
        option.updateDiskCache((T) value, messageDigest);
    }

    /**
     * Returns the value for the given option if one has been set or the option's default value if
     * not.
     */
    @SuppressWarnings("unchecked")
    @j0_2
    public <T> T get(@i0_2 Option<T> option) {
        // The default is used only when the option has no entry at all.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    /**
     * Copies all values from the given options into this options.
     *
     * @param options The options to copy values from.
     */
    public void putAll(@i0_2 Options options) {
        values.l(options.values);
    }

    /**
     * Sets the given value for the given {@link Option} on the object and
     * returns this options.
     *
     * @param key      A non-null {@link Option} object that uniquely identifies the given option.
     * @param value    A {@link Option}-specific value that is identified by the given key.
     */
    @i0_2
    public <T> Options set(@i0_2 Option<T> key, @i0_2 T value) {
        values.put(key, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Equality and hash come from stored entries only; defaults never set take no part.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }

    @Override
    public void updateDiskCacheKey(@i0_2 MessageDigest messageDigest) {
        // Only explicitly set options reach the digest, each through its own updater; an empty
        // updater adds nothing.
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.k(i);
            Object value = values.o(i);

            updateKey(option, value, messageDigest);
        }
    }
}
