/*
 * Turns a protobuf field descriptor into a type model. SimpleTypeInfo.of resolves the base type
 * against the user type table; a message flagged as a map entry becomes a MapTypeInfo, and other
 * repeated fields are wrapped in RepeatedTypeInfo.
 */
package com.bridatec.protobuf.compiler

import com.google.protobuf.DescriptorProtos.FieldDescriptorProto
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label

sealed class TypeInfo {
    abstract val defaultValue: String
    abstract val javaName: String
    abstract val isJavaPrimitive: Boolean

    abstract override fun toString(): String

    companion object {
        fun of(field: FieldDescriptorProto, types: Map<FqName, UserTypeInfo>): TypeInfo {
            var type: TypeInfo = SimpleTypeInfo.of(field, types)
            if (type is MessageInfo) {
                with(type.real.options) {
                    if (mapEntry) {
                        // Map entries hold the key as field 1 and the value as field 2; first
                        // throws if either is absent, and the cast throws unless the key is
                        // primitive.
                        val keyField = type.real.fieldList.first { it.number == 1 }
                        val keyType = of(keyField, types) as PrimitiveType
                        val valueField = type.real.fieldList.first { it.number == 2 }
                        val valueType = of(valueField, types) as SimpleTypeInfo
                        return MapTypeInfo(keyType, valueType)
                    }
                }
            }
            if (field.label == Label.LABEL_REPEATED)
                type = RepeatedTypeInfo(type as SimpleTypeInfo)
            return type
        }
    }
}
