package com.wq.bdxq;

/**
 * 空实体类
 */

public final class EmptyHolder {
}
