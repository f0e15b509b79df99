// Stand-in for the runtime library com.bridatec.protobuf, which is not part of this project.
package com.bridatec.protobuf;

public class LongList extends java.util.ArrayList<Long> {
}
