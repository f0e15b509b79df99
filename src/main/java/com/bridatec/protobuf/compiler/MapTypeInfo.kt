package com.bridatec.protobuf.compiler

/**
 * A map field, which protobuf sends as repeated key and value entry messages. Java maps hold
 * objects, so primitive keys and values take their boxed names.
 */
internal class MapTypeInfo(val keyType: PrimitiveType, val valueType: SimpleTypeInfo) : CollectionTypeInfo() {
    override val isJavaPrimitive: Boolean
        get() = false
    override val javaName: String
        get() = "java.util.Map<${boxed(keyType)}, ${boxed(valueType)}>"
    override val defaultValue: String
        get() = "java.util.Collections.emptyMap()"
    override val newValue: String
        get() = "new java.util.LinkedHashMap<>()"

    override fun newImmutable(from: String): String =
        "java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>($from))"

    override fun toString(): String = "map<$keyType, $valueType>"

    private fun boxed(type: SimpleTypeInfo): String = when (type.javaName) {
        "double" -> "java.lang.Double"
        "float" -> "java.lang.Float"
        "long" -> "java.lang.Long"
        "int" -> "java.lang.Integer"
        "boolean" -> "java.lang.Boolean"
        else -> type.javaName
    }
}
