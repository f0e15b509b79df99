// Stand-in for the runtime library com.bridatec.protobuf, which is not part of this project.
package com.bridatec.protobuf;

public class BooleanList extends java.util.ArrayList<Boolean> {
}
