/*
 * Holds a message field's number, type, oneof flag, index and packed flag.
 */
package com.bridatec.protobuf.compiler

internal class FieldInfo(
    val name: String,
    val number: Int,
    val type: TypeInfo,
    val oneOf: Boolean,
    val index: Int,
    val packed: Boolean,
)
