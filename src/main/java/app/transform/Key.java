/*
 * Sets the contract for cache keys: value-based equals and hashCode, plus feeding identifying
 * bytes into a MessageDigest, with UTF-8 as the shared charset.
 */
package app.transform;

import d.i0_2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 内存缓存时或转换时的唯一存入及转换的键
 * Interface for uniquely identifying a cached resource.
 */
public interface Key {
    String CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(CHARSET_NAME);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDiskCacheKey(@i0_2 MessageDigest messageDigest);
}
