// Part of the stand-in for the protobuf runtime that the message classes of com.tencent.wmpf.proto
// are written against: thrown when a required field is missing on write or after a parse.
package net.jarlehansen.protobuf;

import java.io.IOException;

public class UninitializedMessageException extends IOException {
    public UninitializedMessageException(String message) {
        super(message);
    }
}
