// Part of the stand-in for the protobuf runtime that the message classes of com.tencent.wmpf.proto
// are written against: reads fields of the protobuf wire format through protobuf-java. Each read
// takes the value of the tag that getNextFieldNumber has just read.
package net.jarlehansen.protobuf.input;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.LinkedList;

public class InputReader {
    private final CodedInputStream input;
    private int previousTag;

    /**
     * Unknown fields are skipped by getPreviousTagDataTypeAndReadContent, so the handler is kept
     * only for the callers' signature.
     */
    public InputReader(byte[] data, Object unknownTagHandler) {
        this.input = CodedInputStream.newInstance(data);
    }

    /** The number of the next field, or 0 at the end of the data. */
    public int getNextFieldNumber() throws IOException {
        previousTag = input.readTag();
        return WireFormat.getTagFieldNumber(previousTag);
    }

    /** Skips the content of the field whose tag was read last. */
    public void getPreviousTagDataTypeAndReadContent() throws IOException {
        input.skipField(previousTag);
    }

    public int readInteger(int fieldNumber) throws IOException {
        return input.readInt32();
    }

    public long readLong(int fieldNumber) throws IOException {
        return input.readInt64();
    }

    public boolean readBoolean(int fieldNumber) throws IOException {
        return input.readBool();
    }

    public String readString(int fieldNumber) throws IOException {
        return input.readString();
    }

    /** The bytes of the nested message at the current field. */
    public LinkedList<byte[]> readMessages(int fieldNumber) throws IOException {
        LinkedList<byte[]> messages = new LinkedList<>();
        messages.add(input.readByteArray());
        return messages;
    }
}
