package com.bridatec.protobuf.compiler

import com.google.protobuf.DescriptorProtos.DescriptorProto

internal class MessageInfo(
    override val fqName: FqName,
    override val javaPackage: String?,
    val real: DescriptorProto,
) : UserTypeInfo() {
    /**
     * Set by createMessageInfo, once every user type is known: one entry per field, in order.
     */
    lateinit var fields: List<FieldInfo>
        private set

    /**
     * Protobuf encodes messages length-delimited on the wire.
     */
    override val typeTag: TypeTag
        get() = TypeTag.TYPE_DELIMITED

    override fun createMessageInfo(types: Map<FqName, UserTypeInfo>) {
        fields = real.fieldList.mapIndexed { index, field ->
            FieldInfo(
                field.name,
                field.number,
                TypeInfo.of(field, types),
                field.hasOneofIndex(),
                index,
                field.options.packed,
            )
        }
    }
}
