/*
 * Uses the same four-field op dispatcher as the base request, here for the error type, error code,
 * message and request stamp that every response nests as field 1. Only errMsg is optional; the
 * three numbers are always written, so a reply with no error set still sends errType 0 and errCode
 * 0.
 */
package com.tencent.wmpf.proto;

import com.tencent.mm.protobuf.BaseProtoBuf;

import java.io.IOException;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

/**
 * Base response carried as field 1 of every response: errType (1), errCode (2), errMsg (3) and the
 * request's uptime stamp (4).
 */
public class WMPFBaseResponse extends BaseProtoBuf {
  public int errType;
  public int errCode;
  public String errMsg;
  /**
   * Defaults to 0, unlike invokeTimestamp's -1, so an unset stamp goes out as 0.
   */
  public long reqTimestamp;

  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args) throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        writer.writeInteger(1, errType);
        writer.writeInteger(2, errCode);
        if (errMsg != null) {
            writer.writeString(3, errMsg);
        }
        writer.writeLong(4, reqTimestamp);
        return 0;
    } else if (_op == 1) {
        // Must mirror the writes above exactly: when errMsg is null both skip field 3, and the
        // total becomes the length prefix that an enclosing message writes.
        int _totalSize_ = 0;
        _totalSize_ += ComputeSizeUtil.computeIntegerSize(1, errType);
        _totalSize_ += ComputeSizeUtil.computeIntegerSize(2, errCode);
        if (errMsg != null) {
            _totalSize_ += ComputeSizeUtil.computeStringSize(3, errMsg);
        }
        _totalSize_ += ComputeSizeUtil.computeLongSize(4, reqTimestamp);
        return _totalSize_;
    } else if (_op == 2) {
        final InputReader reader = new InputReader((byte[]) _args[0], unknownTagHandler);
        int fieldNumber = getNextFieldNumber(reader);
        while (fieldNumber > 0) {
            if (!super.populateBuilderWithField(reader, this, fieldNumber)) {
                // An unrecognised tag's content is consumed so that the reader stays aligned with
                // the next tag.
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        return 0;
    } else if (_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFBaseResponse builder = (WMPFBaseResponse) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1:
                builder.errType = reader.readInteger(fieldNumber);
                return 0;
            case 2:
                builder.errCode = reader.readInteger(fieldNumber);
                return 0;
            case 3:
                builder.errMsg = reader.readString(fieldNumber);
                return 0;
            case 4:
                builder.reqTimestamp = reader.readLong(fieldNumber);
                return 0;
            default:
                return -1;
        }
    }
    return -1;
  }

}
