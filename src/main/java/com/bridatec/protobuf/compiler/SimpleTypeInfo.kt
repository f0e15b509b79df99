/*
 * Maps a protobuf field descriptor's declared type to the type information used to generate code.
 * Scalar types resolve to PrimitiveType values, while message and enum fields are looked up by
 * fully qualified name in a caller-supplied map of user-defined types, and groups are rejected.
 */
package com.bridatec.protobuf.compiler

import com.google.protobuf.DescriptorProtos.FieldDescriptorProto

sealed class SimpleTypeInfo : TypeInfo() {
    abstract val typeTag: TypeTag

    companion object {
        fun of(
            field: FieldDescriptorProto,
            types: Map<FqName, UserTypeInfo>
        ): SimpleTypeInfo = when (field.type) {
            FieldDescriptorProto.Type.TYPE_DOUBLE -> PrimitiveType.Double
            FieldDescriptorProto.Type.TYPE_FLOAT -> PrimitiveType.Float
            FieldDescriptorProto.Type.TYPE_INT64 -> PrimitiveType.Int64
            FieldDescriptorProto.Type.TYPE_UINT64 -> PrimitiveType.Uint64
            FieldDescriptorProto.Type.TYPE_FIXED64 -> PrimitiveType.Fixed64
            FieldDescriptorProto.Type.TYPE_SFIXED64 -> PrimitiveType.SFixed64
            FieldDescriptorProto.Type.TYPE_SINT64 -> PrimitiveType.SInt64
            FieldDescriptorProto.Type.TYPE_INT32 -> PrimitiveType.Int32
            FieldDescriptorProto.Type.TYPE_FIXED32 -> PrimitiveType.Fixed32
            FieldDescriptorProto.Type.TYPE_SFIXED32 -> PrimitiveType.SFixed32
            FieldDescriptorProto.Type.TYPE_UINT32 -> PrimitiveType.Uint32
            FieldDescriptorProto.Type.TYPE_SINT32 -> PrimitiveType.SInt32
            FieldDescriptorProto.Type.TYPE_BOOL -> PrimitiveType.Bool
            FieldDescriptorProto.Type.TYPE_STRING -> PrimitiveType.String
            FieldDescriptorProto.Type.TYPE_BYTES -> PrimitiveType.Bytes
            // error throws IllegalStateException, so any group field stops the whole conversion.
            FieldDescriptorProto.Type.TYPE_GROUP -> error("group is unsupported")
            // getValue throws NoSuchElementException when the name is absent, so the map must
            // already hold every message and enum a field can refer to.
            FieldDescriptorProto.Type.TYPE_MESSAGE -> types.getValue(FqName.from(field.typeName))
            FieldDescriptorProto.Type.TYPE_ENUM -> types.getValue(FqName.from(field.typeName))
        }
    }
}
