package app.transform;

import com.bumptech.glide.load.engine.Resource;

import d.i0_2;
import d.j0_2;

import java.io.IOException;

/**
 * 把原始数据解码成资源
 *
 * @param <T> T The type of resource that will be decoded.
 * @param <Z> Z The type of resource that will be returned.
 */
public interface ResourceDecoder<T, Z> {
    boolean handles(@i0_2 T source, @i0_2 Options options) throws IOException;

    /**
     * Result carries the marker Option.getValue uses for a possibly null value, so callers should
     * expect null.
     */
    @j0_2
    Resource<Z> decode(@i0_2 T source, int ouWidth, int outHeight, @i0_2 Options options)
            throws IOException;
}
