// Stand-in for the runtime library com.bridatec.protobuf, which is not part of this project.
package com.bridatec.protobuf;

public final class ImmutableFloatList {
    public static final FloatList EMPTY = new FloatList();

    public static FloatList wrap(FloatList from) {
        return (FloatList) from.clone();
    }
}
