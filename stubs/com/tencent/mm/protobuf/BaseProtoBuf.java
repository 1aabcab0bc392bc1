// Stand-in for the protobuf runtime base that the message classes of com.tencent.wmpf.proto are
// written against. Each message implements op: 0 writes its fields, 1 computes its size, 2 parses
// bytes, 3 takes one field; this class turns those into the protobuf wire format through
// protobuf-java (see net.jarlehansen.protobuf).
package com.tencent.mm.protobuf;

import com.google.protobuf.CodedOutputStream;

import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

import java.io.IOException;

public abstract class BaseProtoBuf {

    /** Kept for the messages' InputReader calls; unknown fields are skipped, not collected. */
    protected final Object unknownTagHandler = null;

    protected abstract int op(int operation, Object... args) throws IOException;

    public int computeSize() {
        try {
            return op(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeFields(OutputWriter writer) throws IOException {
        op(0, writer);
    }

    public byte[] toByteArray() throws IOException {
        byte[] data = new byte[computeSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(data);
        writeFields(new OutputWriter(output));
        output.checkNoSpaceLeft();
        return data;
    }

    public BaseProtoBuf parseFrom(byte[] data) throws IOException {
        op(2, data);
        return this;
    }

    /** True when the message took the field; false for a number it does not know, or 0. */
    public boolean populateBuilderWithField(InputReader reader, BaseProtoBuf builder, int fieldNumber) throws IOException {
        return op(3, reader, builder, fieldNumber) == 0;
    }

    public static int getNextFieldNumber(InputReader reader) throws IOException {
        return reader.getNextFieldNumber();
    }
}
