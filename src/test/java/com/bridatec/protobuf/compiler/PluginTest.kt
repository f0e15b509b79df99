/*
 * Runs the plug-in end to end. A text-format CodeGeneratorRequest is encoded and fed to main
 * through swapped stdin and stdout, and the captured bytes are parsed back as a response. One test
 * compiles every generated source with the system Java compiler together with the files under
 * stubs. The other checks that a group field aborts the run with an IllegalStateException.
 */
package com.bridatec.protobuf.compiler

import com.google.protobuf.ExtensionRegistry
import com.google.protobuf.TextFormat
import com.google.protobuf.compiler.PluginProtos.CodeGeneratorRequest
import com.google.protobuf.compiler.PluginProtos.CodeGeneratorResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import javax.tools.ToolProvider
import kotlin.io.path.createTempDirectory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PluginTest {
    private fun run(request: String): CodeGeneratorResponse {
        val registry = ExtensionRegistry.newInstance()
        Options.registerAllExtensions(registry)
        val builder = CodeGeneratorRequest.newBuilder()
        // The parser needs the registry to accept the bracketed java_package extension in file
        // options.
        TextFormat.getParser().merge(request, registry, builder)
        val stdin = System.`in`
        val stdout = System.out
        val out = ByteArrayOutputStream()
        System.setIn(builder.build().toByteArray().inputStream())
        System.setOut(PrintStream(out))
        // main reads and writes the process streams, so they are swapped in here and restored in
        // finally, even when main throws as in the group test.
        try {
            main()
        } finally {
            System.setIn(stdin)
            System.setOut(stdout)
        }
        return CodeGeneratorResponse.parseFrom(out.toByteArray())
    }

    @Test
    fun generatedSourcesCompileWithStubs() {
        val response = run(
            """
            file_to_generate: "a.proto" file_to_generate: "b.proto"
            proto_file {
              name: "a.proto" package: "a"
              options { [com.bridatec.protobuf.compiler.java_package]: "x.y" }
              message_type { name: "M" nested_type { name: "N" } field { name: "n" number: 1 type: TYPE_MESSAGE type_name: ".a.M.N" } }
            }
            proto_file {
              name: "b.proto" package: "b" dependency: "a.proto"
              message_type {
                name: "Outer"
                field { name: "inner" number: 1 type: TYPE_MESSAGE type_name: ".b.Outer.Inner" }
                field { name: "kinds" number: 2 label: LABEL_REPEATED type: TYPE_ENUM type_name: ".b.Outer.Kind" }
                field { name: "ms" number: 3 label: LABEL_REPEATED type: TYPE_MESSAGE type_name: ".b.Outer.MsEntry" }
                field { name: "ids" number: 4 label: LABEL_REPEATED type: TYPE_INT64 }
                nested_type { name: "Inner" field { name: "text" number: 1 type: TYPE_STRING } }
                nested_type {
                  name: "MsEntry" options { map_entry: true }
                  field { name: "key" number: 1 type: TYPE_BOOL }
                  field { name: "value" number: 2 type: TYPE_MESSAGE type_name: ".a.M" }
                }
                enum_type { name: "Kind" value { name: "A" number: 0 } value { name: "B" number: 1 } }
              }
            }
            """,
        )
        // a.proto sets java_package, so its nested N gets x/y/N.java. b.proto does not, so Inner
        // and Kind stay inside Outer and MsEntry becomes a map field rather than a class. Files
        // follow queue order.
        assertEquals(listOf("x/y/M.java", "x/y/N.java", "b/Outer.java"), response.fileList.map { it.name })
        val dir = createTempDirectory()
        val sources = response.fileList.map { file -> dir.resolve(file.name).toFile().also {
            it.parentFile.mkdirs()
            it.writeText(file.content)
        } } + File("stubs").walk().filter { it.isFile }
        val arguments = listOf("-d", dir.resolve("classes").toString()) + sources.map { it.path }
        // The compiler returns 0 only when all sources compile. Null streams leave it on the
        // default streams.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, *arguments.toTypedArray()))
    }

    @Test
    fun groupFieldFailsTheRun() {
        val error = assertThrows<IllegalStateException> {
            run(
                """
                file_to_generate: "g.proto"
                proto_file {
                  name: "g.proto" syntax: "proto2"
                  message_type { name: "G" nested_type { name: "Inner" } field { name: "inner" number: 1 type: TYPE_GROUP type_name: ".G.Inner" } }
                }
                """,
            )
        }
        // This asserts the exact message, so changing the wording thrown for group fields breaks
        // this test.
        assertEquals("group is unsupported", error.message)
    }
}
