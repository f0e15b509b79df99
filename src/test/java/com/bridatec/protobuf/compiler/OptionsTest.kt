/*
 * Shows that the java_package file option reads back only when parsing gets a registry with
 * Options' extensions. Parsed without one, the same bytes leave the extension unset, which is why
 * main registers before parsing.
 */
package com.bridatec.protobuf.compiler

import com.google.protobuf.DescriptorProtos.FileOptions
import com.google.protobuf.ExtensionRegistry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class OptionsTest {
    private val bytes = FileOptions.newBuilder().setExtension(Options.javaPackage, "x.y").build().toByteArray()

    @Test
    fun javaPackageIsReadWithRegisteredExtensions() {
        val registry = ExtensionRegistry.newInstance()
        Options.registerAllExtensions(registry)
        assertEquals("x.y", FileOptions.parseFrom(bytes, registry).getExtension(Options.javaPackage))
    }

    @Test
    fun javaPackageIsUnknownWithoutRegistration() {
        assertFalse(FileOptions.parseFrom(bytes).hasExtension(Options.javaPackage))
    }
}
