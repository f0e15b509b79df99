/*
 * Models user-declared proto types, which are never Java primitives. The Java name is the Java
 * package plus the simple name when a package is set, otherwise the full name's Java form.
 */
package com.bridatec.protobuf.compiler

sealed class UserTypeInfo : SimpleTypeInfo() {
    override val isJavaPrimitive: Boolean
        get() = false

    protected abstract val javaPackage: String?
    abstract val fqName: FqName

    override val javaName: String
        get() = when {
            javaPackage == null -> fqName.getJavaName()
            else -> javaPackage + '.' + fqName.getSimpleName()
        }
    override val defaultValue: String
        get() = "$javaName.defaultValue"

    override fun toString(): String = fqName.toString()

    /**
     * Does nothing here; subclasses may override it to build their data from the type table.
     */
    open fun createMessageInfo(types: Map<FqName, UserTypeInfo>) {}
}
