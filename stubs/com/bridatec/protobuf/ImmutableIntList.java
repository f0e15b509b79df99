// Stand-in for the runtime library com.bridatec.protobuf, which is not part of this project.
package com.bridatec.protobuf;

public final class ImmutableIntList {
    public static final IntList EMPTY = new IntList();

    public static IntList wrap(IntList from) {
        return (IntList) from.clone();
    }
}
