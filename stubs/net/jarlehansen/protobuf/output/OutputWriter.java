// Part of the stand-in for the protobuf runtime that the message classes of com.tencent.wmpf.proto
// are written against: writes fields in the protobuf wire format through protobuf-java.
package net.jarlehansen.protobuf.output;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public class OutputWriter {
    private final CodedOutputStream output;

    public OutputWriter(CodedOutputStream output) {
        this.output = output;
    }

    public void writeInteger(int fieldNumber, int value) throws IOException {
        output.writeInt32(fieldNumber, value);
    }

    public void writeLong(int fieldNumber, long value) throws IOException {
        output.writeInt64(fieldNumber, value);
    }

    public void writeBoolean(int fieldNumber, boolean value) throws IOException {
        output.writeBool(fieldNumber, value);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        output.writeString(fieldNumber, value);
    }

    /** Writes the tag and length of a nested message; the message then writes its own fields. */
    public void writeMessage(int fieldNumber, int messageSize) throws IOException {
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(messageSize);
    }
}
