// Stand-in for the runtime library com.bridatec.protobuf, which is not part of this project.
package com.bridatec.protobuf;

public final class ImmutableDoubleList {
    public static final DoubleList EMPTY = new DoubleList();

    public static DoubleList wrap(DoubleList from) {
        return (DoubleList) from.clone();
    }
}
