/*
 * Declares a protobuf extension on FileOptions that holds a string, and builds the matching file
 * descriptor once, when the class loads. The static initializer parses the embedded serialized
 * descriptor against the standard descriptor.proto file and then binds the extension to it.
 * registerAllExtensions adds that one extension to a registry so parsers can read it.
 */
package com.bridatec.protobuf.compiler;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class Options {
  private Options() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(Options.javaPackage);
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // The cast picks the lite overload, so both registry types receive the same single extension.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static final int JAVA_PACKAGE_FIELD_NUMBER = 9738;
  /**
   * <pre>
   * define java package to compile. field number of extension is `9738`
   * </pre>
   *
   * <code>extend .google.protobuf.FileOptions { ... }</code>
   */
  public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FileOptions, String> javaPackage
      = GeneratedMessage.newFileScopedGeneratedExtension(
      String.class, null);

  private static Descriptors.FileDescriptor
      descriptor;

  static {
    String[] descriptorData = {"\n#com/bridatec/protobuf/options.proto\022" + "\036com.bridatec.protobuf.compiler\032 google" + "/protobuf/descriptor.proto:3\n\014java_packa" + "ge\022\034.google.protobuf.FileOptions\030\212L \001(\tP\000" + "b\006proto3"};

    descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
                                        new Descriptors
                                            .FileDescriptor[] {DescriptorProtos
            .getDescriptor(),});
    // Binding has to come after the descriptor is built. get(0) takes the first extension declared
    // in the embedded data.
    javaPackage.internalInit(descriptor.getExtensions().get(0));
    DescriptorProtos.getDescriptor();
  }

  /**
   * The value is set by the static initializer, so it is ready once the class has loaded.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
