/*
 * Describes a repeated field's Java type as Java source text: the declared list type, an empty
 * default, a fresh mutable instance and an expression that makes a list immutable. Every member
 * switches on the element's javaName, so the names double, int, long, boolean and float get
 * dedicated list classes from com.bridatec.protobuf, while any other element name falls back to
 * java.util collections.
 */
package com.bridatec.protobuf.compiler

class RepeatedTypeInfo(val element: SimpleTypeInfo) : CollectionTypeInfo() {
    override val isJavaPrimitive: Boolean = false
    /**
     * The match is on the exact string, so an element named "String" yields
     * "java.util.List<String>", and a boxed name such as "Integer" also takes the generic branch.
     */
    override val javaName: String
        get() = when (element.javaName) {
            "double" -> "com.bridatec.protobuf.DoubleList"
            "int" -> "com.bridatec.protobuf.IntList"
            "long" -> "com.bridatec.protobuf.LongList"
            "boolean" -> "com.bridatec.protobuf.BooleanList"
            "float" -> "com.bridatec.protobuf.FloatList"
            else -> "java.util.List<${element.javaName}>"
        }
    override val defaultValue: String
        get() = when (element.javaName) {
            "double" -> "com.bridatec.protobuf.ImmutableDoubleList.EMPTY"
            "int" -> "com.bridatec.protobuf.ImmutableIntList.EMPTY"
            "long" -> "com.bridatec.protobuf.ImmutableLongList.EMPTY"
            "boolean" -> "com.bridatec.protobuf.ImmutableBooleanList.EMPTY"
            "float" -> "com.bridatec.protobuf.ImmutableFloatList.EMPTY"
            else -> "java.util.Collections.emptyList()"
        }
    override val newValue: String
        get() = when (element.javaName) {
            "double" -> "new com.bridatec.protobuf.DoubleList()"
            "int" -> "new com.bridatec.protobuf.IntList()"
            "long" -> "new com.bridatec.protobuf.LongList()"
            "boolean" -> "new com.bridatec.protobuf.BooleanList()"
            "float" -> "new com.bridatec.protobuf.FloatList()"
            else -> "new java.util.ArrayList<>()"
        }
    /**
     * The argument is Java source text spliced in unchanged; for an "int" element, from = "list"
     * gives "com.bridatec.protobuf.ImmutableIntList.wrap(list)".
     */
    override fun newImmutable(from: String): String = when (element.javaName) {
        "double" -> "com.bridatec.protobuf.ImmutableDoubleList.wrap($from)"
        "int" -> "com.bridatec.protobuf.ImmutableIntList.wrap($from)"
        "long" -> "com.bridatec.protobuf.ImmutableLongList.wrap($from)"
        "boolean" -> "com.bridatec.protobuf.ImmutableBooleanList.wrap($from)"
        "float" -> "com.bridatec.protobuf.ImmutableFloatList.wrap($from)"
        else -> "com.bridatec.protobuf.Collections.makeImmutable($from)"
    }

    override fun toString(): String = "repeated $element"
}
