// Part of the stand-in for the protobuf runtime that the message classes of com.tencent.wmpf.proto
// are written against: encoded sizes of the protobuf wire format, from protobuf-java.
package net.jarlehansen.protobuf;

import com.google.protobuf.CodedOutputStream;

public final class ComputeSizeUtil {

    private ComputeSizeUtil() {
    }

    public static int computeIntegerSize(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    public static int computeLongSize(int fieldNumber, long value) {
        return CodedOutputStream.computeInt64Size(fieldNumber, value);
    }

    public static int computeBooleanSize(int fieldNumber, boolean value) {
        return CodedOutputStream.computeBoolSize(fieldNumber, value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return CodedOutputStream.computeStringSize(fieldNumber, value);
    }

    /** Tag, length prefix and the nested message's own bytes. */
    public static int computeMessageSize(int fieldNumber, int messageSize) {
        return CodedOutputStream.computeTagSize(fieldNumber)
                + CodedOutputStream.computeUInt32SizeNoTag(messageSize) + messageSize;
    }
}
