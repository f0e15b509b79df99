/*
 * Checks that a header opens a block indented two spaces, that empty lines stay bare and nested
 * blocks indent again, and that closing a level never opened throws NoSuchElementException.
 */
package com.bridatec.protobuf.compiler

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SourceTest {
    @Test
    fun headerIndentsBodyButNotEmptyLines() {
        val source = buildSource("class A") {
            appendln("int x;")
            appendln("")
            buildSource("class B") {}.lines.forEach(::appendln)
        }
        assertEquals("class A {\n  int x;\n\n  class B {\n  }\n}\n", source.toString())
    }

    @Test
    fun popWithoutOpenLevelThrows() {
        assertThrows<NoSuchElementException> { Source(listOf("x", "$<<$")).toString() }
    }
}
