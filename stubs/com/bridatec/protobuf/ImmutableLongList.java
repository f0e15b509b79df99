// Stand-in for the runtime library com.bridatec.protobuf, which is not part of this project.
package com.bridatec.protobuf;

public final class ImmutableLongList {
    public static final LongList EMPTY = new LongList();

    public static LongList wrap(LongList from) {
        return (LongList) from.clone();
    }
}
