/*
 * Encodes and decodes the four base request fields in protobuf wire format through one op method
 * that BaseProtoBuf dispatches to. Writing and sizing must visit the same fields under the same
 * null checks, because an enclosing message writes this size as the length before the fields.
 * Parsing loops over tags, and op 3 takes the same reader, builder and field number that
 * populateBuilderWithField receives.
 */
package com.tencent.wmpf.proto;

import com.tencent.mm.protobuf.BaseProtoBuf;

import java.io.IOException;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

/**
 * Base request carried as field 1 of every request: the client's version (1), application id (2),
 * invoke token (3) and the uptime stamp of the call (4); -1 means the stamp was not set.
 */
public class WMPFBaseRequest extends BaseProtoBuf {
  public int clientVersion;
  public String clientApplicationId;
  public String clientInvokeToken;
  /**
   * Starts at -1 and is written unconditionally, so a request whose stamp was never set still
   * sends field 4 with the value -1 rather than leaving the field out.
   */
  public long invokeTimestamp = -1L;

  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args) throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        // The integer and the long are written even at zero, while the strings are left out when
        // null; a request with clientVersion 0 still carries field 1.
        writer.writeInteger(1, clientVersion);
        if (clientApplicationId != null) {
            writer.writeString(2, clientApplicationId);
        }
        if (clientInvokeToken != null) {
            writer.writeString(3, clientInvokeToken);
        }
        writer.writeLong(4, invokeTimestamp);
        return 0;
    } else if (_op == 1) {
        int _totalSize_ = 0;
        _totalSize_ += ComputeSizeUtil.computeIntegerSize(1, clientVersion);
        if (clientApplicationId != null) {
            _totalSize_ += ComputeSizeUtil.computeStringSize(2, clientApplicationId);
        }
        if (clientInvokeToken != null) {
            _totalSize_ += ComputeSizeUtil.computeStringSize(3, clientInvokeToken);
        }
        _totalSize_ += ComputeSizeUtil.computeLongSize(4, invokeTimestamp);
        return _totalSize_;
    } else if (_op == 2) {
        final InputReader reader = new InputReader((byte[]) _args[0], unknownTagHandler);
        int fieldNumber = getNextFieldNumber(reader);
        // A field number of 0 or less ends the loop; the content of a field that op 3 does not
        // take is read past so the next tag lines up.
        while (fieldNumber > 0) {
            if (!super.populateBuilderWithField(reader, this, fieldNumber)) {
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        return 0;
    } else if (_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFBaseRequest builder = (WMPFBaseRequest) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1:
                builder.clientVersion = reader.readInteger(fieldNumber);
                return 0;
            case 2:
                builder.clientApplicationId = reader.readString(fieldNumber);
                return 0;
            case 3:
                builder.clientInvokeToken = reader.readString(fieldNumber);
                return 0;
            case 4:
                builder.invokeTimestamp = reader.readLong(fieldNumber);
                return 0;
            // -1 tells the caller that the field number is not one of 1 to 4.
            default:
                return -1;
        }
    }
    return -1;
  }

}
