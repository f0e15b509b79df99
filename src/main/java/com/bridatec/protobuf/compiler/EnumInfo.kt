/*
 * Enum user type wrapping its descriptor, qualified name and optional Java package.
 */
package com.bridatec.protobuf.compiler

import com.google.protobuf.DescriptorProtos.EnumDescriptorProto

internal class EnumInfo(
    override val fqName: FqName,
    override val javaPackage: String?,
    val real: EnumDescriptorProto,
) : UserTypeInfo() {
    /**
     * Enums encode as varints.
     */
    override val typeTag: TypeTag
        get() = TypeTag.TYPE_VARINT
}
