package app.transform;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

import d.i0_2;

/**
 * 把Resource写入文件的编码器
 *
 * @param <T> 资源的类型
 */
public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {

    /**
     * 返回编码策略
     *
     * @see EncodeStrategy#SOURCE
     * @see EncodeStrategy#TRANSFORMED
     * @see EncodeStrategy#NONE
     */
    @i0_2
    EncodeStrategy getEncodeStrategy(@i0_2 Options options);

}
