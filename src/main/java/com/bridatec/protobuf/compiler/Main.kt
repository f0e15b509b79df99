/*
 * Reads a protoc plug-in request from stdin and writes Java sources to stdout. First, every
 * message and enum of every file, dependencies included, goes into one map keyed by proto name, so
 * fields can resolve types across files. Then each requested file's top-level types run through a
 * work queue, where typeSource renders each type and either nests or queues its children.
 */
package com.bridatec.protobuf.compiler

import com.google.protobuf.DescriptorProtos.DescriptorProto
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto
import com.google.protobuf.ExtensionRegistry
import com.google.protobuf.compiler.PluginProtos.CodeGeneratorRequest
import com.google.protobuf.compiler.PluginProtos.CodeGeneratorResponse

/**
 * The plug-in's start: protoc writes a CodeGeneratorRequest to stdin and reads the
 * CodeGeneratorResponse, with one Java source per file, from stdout.
 */
fun main() {
    // Extensions must be registered before parsing. Without them the java_package option stays an
    // unknown field and hasExtension reports false.
    val registry = ExtensionRegistry.newInstance()
    Options.registerAllExtensions(registry)
    val request = CodeGeneratorRequest.parseFrom(System.`in`, registry)
    val types = mutableMapOf<FqName, UserTypeInfo>()
    for (file in request.protoFileList) {
        val javaPackage = file.options.takeIf { it.hasExtension(Options.javaPackage) }?.getExtension(Options.javaPackage)
        addTypes(types, FqName.from(file.`package`), javaPackage, file.messageTypeList, file.enumTypeList)
    }
    val response = CodeGeneratorResponse.newBuilder()
    for (file in request.protoFileList.filter { it.name in request.fileToGenerateList }) {
        // Without java_package, nested types become static classes inside their parent. With it,
        // each nested type gets a file of its own.
        val nest = !file.options.hasExtension(Options.javaPackage)
        // typeSource appends children to this same deque, so they are rendered later in this loop.
        val queue = ArrayDeque(children(types, FqName.from(file.`package`), file.messageTypeList, file.enumTypeList))
        while (queue.isNotEmpty()) {
            val type = queue.removeFirst()
            val source = buildSource {
                // This is everything before the last dot, so x.y.M gives x.y. A name with no dot
                // gives an empty package and no package line.
                val javaPackage = type.javaName.substringBeforeLast('.', "")
                if (javaPackage.isNotEmpty()) {
                    appendln("package $javaPackage;")
                    appendln("")
                }
                append(typeSource(type, types, nest, queue, ""))
            }
            response.addFileBuilder().setName(type.javaName.replace('.', '/') + ".java").setContent(source.toString())
        }
    }
    response.build().writeTo(System.out)
    System.out.flush()
}

/**
 * Registers enums and then messages under the parent's name, recursing into nested types with the
 * file's java package. Map entry messages are registered too, and a repeated name overwrites the
 * earlier entry.
 */
private fun addTypes(
    types: MutableMap<FqName, UserTypeInfo>,
    parent: FqName,
    javaPackage: String?,
    messages: List<DescriptorProto>,
    enums: List<EnumDescriptorProto>,
) {
    for (enum in enums) {
        val fqName = parent.resolve(enum.name)
        types[fqName] = EnumInfo(fqName, javaPackage, enum)
    }
    for (message in messages) {
        val fqName = parent.resolve(message.name)
        types[fqName] = MessageInfo(fqName, javaPackage, message)
        addTypes(types, fqName, javaPackage, message.nestedTypeList, message.enumTypeList)
    }
}

/**
 * The types declared directly in [parent], without map entries, which become MapTypeInfo fields.
 */
private fun children(
    types: Map<FqName, UserTypeInfo>,
    parent: FqName,
    messages: List<DescriptorProto>,
    enums: List<EnumDescriptorProto>,
): List<UserTypeInfo> = (enums.map { it.name } + messages.filterNot { it.options.mapEntry }.map { it.name })
    .map { types.getValue(parent.resolve(it)) }

/**
 * A message becomes an immutable class with a Builder, an enum a Java enum. Nested types go inside
 * their parent when [nest] is set, else onto [queue] to get files of their own.
 */
private fun typeSource(
    type: UserTypeInfo,
    types: Map<FqName, UserTypeInfo>,
    nest: Boolean,
    queue: MutableList<UserTypeInfo>,
    modifiers: String,
): Source {
    val name = type.fqName.getSimpleName()
    // The default is the first declared value, so an enum needs at least one value.
    if (type is EnumInfo) return buildSource("public enum $name") {
        appendln(type.real.valueList.joinToString(", ", postfix = ";") { it.name })
        appendln("public static final $name defaultValue = ${type.real.getValue(0).name};")
    }
    type as MessageInfo
    // This must run here, once types holds every file's types. fields is lateinit, so reading it
    // earlier throws.
    type.createMessageInfo(types)
    return buildSource("public ${modifiers}final class $name") {
        appendln("public static final $name defaultValue = new Builder().build();")
        for (field in type.fields) appendln("public final ${field.type.javaName} ${field.name};")
        appendln("")
        append(buildSource("private $name(Builder builder)") {
            for (field in type.fields) {
                val from = "builder.${field.name}"
                // Collection fields pass through newImmutable. For a map that yields an
                // unmodifiable copy, so later changes to the builder's map do not reach the
                // object.
                val value = (field.type as? CollectionTypeInfo)?.newImmutable(from) ?: from
                appendln("this.${field.name} = $value;")
            }
        })
        appendln("")
        append(buildSource("public static final class Builder") {
            for (field in type.fields) {
                // Collections start as a fresh mutable value, such as a new LinkedHashMap for
                // maps. Other fields start at their type default.
                val value = (field.type as? CollectionTypeInfo)?.newValue ?: field.type.defaultValue
                appendln("public ${field.type.javaName} ${field.name} = $value;")
            }
            appendln("")
            append(buildSource("public $name build()") { appendln("return new $name(this);") })
        })
        for (child in children(types, type.fqName, type.real.nestedTypeList, type.real.enumTypeList)) {
            // Nested classes get the static modifier. Map entries never reach here because
            // children drops them.
            if (nest) append(typeSource(child, types, nest, queue, "static ")) else queue.add(child)
        }
    }
}

private fun SourceBuilder.append(source: Source) = source.lines.forEach(::appendln)
