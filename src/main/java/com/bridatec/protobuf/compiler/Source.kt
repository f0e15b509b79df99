/*
 * Turns builder lines into text, reading marker lines as indentation changes.
 */
package com.bridatec.protobuf.compiler

class Source(val lines: List<String>) {
    override fun toString(): String = toString("  ", "\n")

    fun toString(indent: String, lineSeparator: String): String {
        val builder = StringBuilder()
        val indents = mutableListOf<String>()
        loop@ for (line in lines) {
            // Markers emit nothing: each "$>>$" pushes one indent and each "$<<$" pops one, so
            // with indent "  " a line after two pushes starts with four spaces, and empty lines
            // get no indent.
            when (line) {
                "$>>$" -> {
                    indents.add(indent)
                    continue@loop
                }
                "$<<$" -> {
                    // A "$<<$" with no matching "$>>$" before it throws here.
                    indents.removeLast()
                    continue@loop
                }
                "" -> {
                    builder.append(lineSeparator)
                }
                else -> {
                    indents.forEach { builder.append(it) }
                    builder.append(line).append(lineSeparator)
                }
            }
        }
        return builder.toString()
    }
}
