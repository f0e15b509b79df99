/*
 * Checks that FqName.from adds a leading dot and drops a trailing one, and how package, simple and
 * Java names split, including a top-level name with an empty package and the bare root.
 */
package com.bridatec.protobuf.compiler

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FqNameTest {
    @Test
    fun namesAreNormalizedAndSplit() {
        val name = FqName.from("a.b.").resolve("C")
        assertEquals(FqName.from(".a.b.C"), name)
        assertEquals(listOf("a.b", "C", "a.b.C"), listOf(name.getPackageName(), name.getSimpleName(), name.getJavaName()))
        val top = FqName.from("").resolve("C")
        assertEquals(listOf(".C", "", "C"), listOf(top.toString(), top.getPackageName(), top.getJavaName()))
        assertEquals(".", FqName.from(".").toString())
    }
}
