package app.transform;

import d.i0_2;

import java.io.File;

/**
 * 把数据写入文件的编码器
 *
 * @param <T> 数据的类型
 */
public interface FileEncoder<T> {
    /**
     * 写入文件
     */
    boolean encode(@i0_2 T data, @i0_2 File file, @i0_2 Options options);
}
