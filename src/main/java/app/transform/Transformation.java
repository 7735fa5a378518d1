/*
 * Turns a resource into another for a target width and height, and as a Key also identifies itself
 * in caches.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import d.i0_2;

/**
 * 转换过程的接口
 *
 * @param <T> 资源类型
 */
public interface Transformation<T> extends Key {
    @i0_2
    Resource<T> transform(@i0_2 Context context, @i0_2 Resource<T> resource, int ouWidth, int outHeight);
}
