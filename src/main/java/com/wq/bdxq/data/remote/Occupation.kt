/*
 * An occupation with its numeric id and name, Serializable.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class Occupation(val occupationId: Int, val name: String) : Serializable
