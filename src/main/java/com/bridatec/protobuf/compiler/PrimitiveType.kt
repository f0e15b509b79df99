package com.bridatec.protobuf.compiler

/**
 * One object per protobuf scalar type. Each object is named as its proto type, so toString gives
 * "int32", "sfixed64", "string" and so on.
 */
sealed class PrimitiveType(
    override val javaName: kotlin.String,
    override val defaultValue: kotlin.String,
    override val typeTag: TypeTag,
) : SimpleTypeInfo() {
    /**
     * Only string and bytes are length-delimited, and only they are objects in Java.
     */
    override val isJavaPrimitive: Boolean
        get() = typeTag != TypeTag.TYPE_DELIMITED

    override fun toString(): kotlin.String = javaClass.simpleName.lowercase()

    object Double : PrimitiveType("double", "0.0", TypeTag.TYPE_64BIT)
    object Float : PrimitiveType("float", "0.0f", TypeTag.TYPE_32BIT)
    object Int64 : PrimitiveType("long", "0L", TypeTag.TYPE_VARINT)
    object Uint64 : PrimitiveType("long", "0L", TypeTag.TYPE_VARINT)
    object Fixed64 : PrimitiveType("long", "0L", TypeTag.TYPE_64BIT)
    object SFixed64 : PrimitiveType("long", "0L", TypeTag.TYPE_64BIT)
    object SInt64 : PrimitiveType("long", "0L", TypeTag.TYPE_VARINT)
    object Int32 : PrimitiveType("int", "0", TypeTag.TYPE_VARINT)
    object Fixed32 : PrimitiveType("int", "0", TypeTag.TYPE_32BIT)
    object SFixed32 : PrimitiveType("int", "0", TypeTag.TYPE_32BIT)
    object Uint32 : PrimitiveType("int", "0", TypeTag.TYPE_VARINT)
    object SInt32 : PrimitiveType("int", "0", TypeTag.TYPE_VARINT)
    object Bool : PrimitiveType("boolean", "false", TypeTag.TYPE_VARINT)
    object String : PrimitiveType("java.lang.String", "\"\"", TypeTag.TYPE_DELIMITED)
    object Bytes : PrimitiveType("byte[]", "new byte[0]", TypeTag.TYPE_DELIMITED)
}
