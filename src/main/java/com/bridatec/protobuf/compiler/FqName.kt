/*
 * Dot-prefixed fully qualified name; from normalizes input and accessors derive package, simple
 * and Java names.
 */
package com.bridatec.protobuf.compiler

@JvmInline
value class FqName private constructor(val name: String) {
    fun resolve(name: String): FqName = FqName("${this.name}.$name")
    /**
     * ".a.b.C" gives "a.b"; ".C" gives an empty package.
     */
    fun getPackageName(): String = name.substringBeforeLast('.').drop(1)
    fun getSimpleName(): String = name.substringAfterLast('.')

    fun getJavaName(): String = name.drop(1)
    override fun toString() = name

    companion object {
        /**
         * "a.b." becomes ".a.b".
         */
        fun from(name: String): FqName {
            if (name.isEmpty()) return FqName("")
            // Trimming a lone dot would leave nothing for first().
            if (name == ".") return FqName(".")
            // strip a trailing dot, then make sure the name starts with a dot
            val name = if (name.last() == '.') name.dropLast(1) else name
            return FqName(if (name.first() == '.') name else ".$name")
        }
    }
}
