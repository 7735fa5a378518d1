/*
 * Wraps one mutable title in a Serializable data class with value equality.
 */
package com.wq.bdxq.widgets

import java.io.Serializable

data class BottomSheetDialogItem(var title: String): Serializable
