/*
 * Protobuf wire types paired with their numeric wire-type ids.
 */
package com.bridatec.protobuf.compiler

enum class TypeTag(val id: Int) {
    TYPE_VARINT(0),
    TYPE_64BIT(1),
    TYPE_DELIMITED(2),
    TYPE_32BIT(5),
}
