/*
 * Declares an empty final class with no fields or methods.
 */
package com.wq.bdxq.utils;

public final class EmptyHolderA {
}
