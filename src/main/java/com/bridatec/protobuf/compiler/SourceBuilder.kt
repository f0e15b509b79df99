package com.bridatec.protobuf.compiler

inline fun buildSource(block: SourceBuilder.() -> Unit): Source {
    val builder = SourceBuilder()
    builder.block()
    return builder.build()
}

/**
 * The body is indented one level inside "begin {"; the closing brace stays at the outer level.
 */
inline fun buildSource(begin: String, block: SourceBuilder.() -> Unit): Source {
    return buildSource {
        appendln("$begin {")

        indent()
        block()
        dedent()

        appendln("}")
    }
}

/**
 * Collects the lines of a [Source]; indent and dedent add the markers that Source.toString reads.
 */
class SourceBuilder {
    private val lines = mutableListOf<String>()

    fun appendln(line: String) {
        lines.add(line)
    }

    fun indent() = appendln("$>>$")
    fun dedent() = appendln("$<<$")
    fun build(): Source = Source(lines.toList())
}
