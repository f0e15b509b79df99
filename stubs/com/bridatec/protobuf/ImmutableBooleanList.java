// Stand-in for the runtime library com.bridatec.protobuf, which is not part of this project.
package com.bridatec.protobuf;

public final class ImmutableBooleanList {
    public static final BooleanList EMPTY = new BooleanList();

    public static BooleanList wrap(BooleanList from) {
        return (BooleanList) from.clone();
    }
}
