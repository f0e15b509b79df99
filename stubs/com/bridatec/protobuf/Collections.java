// Stand-in for the runtime library com.bridatec.protobuf, which is not part of this project.
package com.bridatec.protobuf;

public final class Collections {
    public static <T> java.util.List<T> makeImmutable(java.util.List<T> from) {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList<>(from));
    }
}
