package app.transform;

import b5.m_2;

import d.i0_2;
import d.j0_2;

import java.security.MessageDigest;

/**
 * A named, typed setting whose identity is the key string alone; the default value and updater
 * play no part in equals or hashCode.
 */
public final class Option<T> {

    /**
     * Shared updater that ignores its arguments; emptyUpdater can hand it out under any type
     * because it never reads the value.
     */
    @SuppressWarnings("unchecked")
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        @i0_2 byte[] keyBytes, @i0_2 Object value, @i0_2 MessageDigest messageDigest) {
                }
            };

    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> updater;
    /**
     * Volatile so a filled array is seen by other threads; two threads racing may both encode it,
     * which only costs a repeat.
     */
    public volatile byte[] keyBytes;

    public Option(@i0_2 String key, @j0_2 T value, @i0_2 CacheKeyUpdater<T> updater) {
        this.key = m_2.b(key);
        this.value = value;
        this.updater = m_2.d(updater);
    }

    /**
     * Returns a new option for the given key without a default value that uses the given {@link
     * CacheKeyUpdater} to update the disk cache key.
     *
     * @param key        Should never be {@code null}.
     * @param updater    Should not be {@code null}.
     */
    @i0_2
    public static <T> Option<T> withoutValue(
            @i0_2 String key,
            @i0_2 CacheKeyUpdater<T> updater) {
        return new Option<>(key, null /*value*/, updater);
    }

    /**
     * Returns a new option with the given key and default value that uses the given {@link
     * CacheKeyUpdater} to update the disk cache key.
     */
    @i0_2
    public static <T> Option<T> withValue(
            @i0_2 String key,
            @j0_2 T value,
            @i0_2 CacheKeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    @i0_2
    public static <T> CacheKeyUpdater<T> emptyUpdater() {
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    /**
     * Returns an {@link Option} with the given key, no default value and an updater that does
     * nothing.
     */
    @i0_2
    public static <T> Option<T> keyOnly(@i0_2 String key) {
        return new Option<>(key, null /*value*/, Option.<T>emptyUpdater());
    }

    /**
     * Returns an {@link Option} with the given key and default value whose updater does nothing.
     */
    @i0_2
    public static <T> Option<T> keyWithValue(
            @i0_2 String key,
            @i0_2 T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    /**
     * Returns the default value, which may be null.
     */
    @j0_2
    public T getValue() {
        return value;
    }

    @i0_2
    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key is compared: two options with the same key but different defaults are
            // equal and share one slot in Options.
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * Callback that lets an option update a cache key.
     */
    public interface CacheKeyUpdater<T> {

        /**
         * Updates the cache key.
         *
         * @param keyBytes         The option key as UTF-8 bytes.
         * @param value            The option value.
         * @param messageDigest    The {@link MessageDigest} to update.
         */
        void update(
                @i0_2 byte[] keyBytes,
                @i0_2 T value,
                @i0_2 MessageDigest messageDigest);
    }

    /**
     * The value comes from the caller, not from this option's default, so the digest follows what
     * was set in Options.
     */
    public void updateDiskCache(@i0_2 T value,
                                @i0_2 MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

}
