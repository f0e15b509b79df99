/*
 * Sealed TypeInfo base; subclasses provide newValue and newImmutable(from) strings.
 */
package com.bridatec.protobuf.compiler

sealed class CollectionTypeInfo : TypeInfo() {
    abstract val newValue: String
    abstract fun newImmutable(from: String): String
}
