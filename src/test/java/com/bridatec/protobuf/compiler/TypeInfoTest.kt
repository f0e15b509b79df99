/*
 * Builds one message's fields against a hand-made type map and checks the Java type and default
 * chosen for each kind. The kinds are a long scalar, a repeated sint32 that becomes an IntList, a
 * message list, a map whose int32 key is boxed while byte[] stays, a singular message and an enum.
 */
package com.bridatec.protobuf.compiler

import com.google.protobuf.DescriptorProtos.DescriptorProto
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto
import com.google.protobuf.TextFormat
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TypeInfoTest {
    private val message = TextFormat.parse(
        """
        name: "M"
        field { name: "id" number: 1 type: TYPE_INT64 }
        field { name: "ids" number: 2 type: TYPE_SINT32 label: LABEL_REPEATED }
        field { name: "list" number: 3 type: TYPE_MESSAGE type_name: ".a.M" label: LABEL_REPEATED }
        field { name: "map" number: 4 type: TYPE_MESSAGE type_name: ".a.M.MapEntry" label: LABEL_REPEATED }
        field { name: "m" number: 5 type: TYPE_MESSAGE type_name: ".a.M" }
        field { name: "e" number: 6 type: TYPE_ENUM type_name: ".a.E" }
        nested_type {
          name: "MapEntry" options { map_entry: true }
          field { name: "key" number: 1 type: TYPE_INT32 }
          field { name: "value" number: 2 type: TYPE_BYTES }
        }
        """,
        DescriptorProto::class.java,
    )
    /**
     * Field 4 is a map only because its entry type is registered with map_entry set. E's java
     * package x.y turns .a.E into x.y.E, while M, with a null package, keeps a.M.
     */
    private val types = mapOf(
        FqName.from("a.M") to MessageInfo(FqName.from("a.M"), null, message),
        FqName.from("a.M.MapEntry") to MessageInfo(FqName.from("a.M.MapEntry"), null, message.getNestedType(0)),
        FqName.from("a.E") to EnumInfo(FqName.from("a.E"), "x.y", EnumDescriptorProto.getDefaultInstance()),
    )

    @Test
    fun fieldTypesGiveJavaNamesAndDefaults() {
        val info = types.getValue(FqName.from("a.M")) as MessageInfo
        // fields is set only by this call, so it must come before the fields are read.
        info.createMessageInfo(types)
        assertEquals(
            listOf(
                "long = 0L",
                "com.bridatec.protobuf.IntList = com.bridatec.protobuf.ImmutableIntList.EMPTY",
                "java.util.List<a.M> = java.util.Collections.emptyList()",
                "java.util.Map<java.lang.Integer, byte[]> = java.util.Collections.emptyMap()",
                "a.M = a.M.defaultValue",
                "x.y.E = x.y.E.defaultValue",
            ),
            info.fields.map { "${it.type.javaName} = ${it.type.defaultValue}" },
        )
    }
}
