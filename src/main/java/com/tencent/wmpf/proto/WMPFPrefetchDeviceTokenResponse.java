/*
 * Serializes the token prefetch response, a required base response in field 1 and an optional
 * string token in field 2, to protobuf bytes and back, and passes it between processes as those
 * bytes inside a Parcel. When the base response is missing, writing throws
 * UninitializedMessageException before anything is emitted. Parsing throws the same exception
 * after reading the whole input, so a message without field 1 is refused either way.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

import java.io.IOException;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

/**
 * Response with a required base response and the peripheral's token (2).
 */
public class WMPFPrefetchDeviceTokenResponse extends WMPFResponse {
  /**
   * Stays null when field 2 is absent. Null is left out on write, while an empty string is written
   * as a zero-length field.
   */
  public String token;

  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args) throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        if (baseResponse == null) {
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
        if (baseResponse != null) {
            writer.writeMessage(1, baseResponse.computeSize());
            baseResponse.writeFields(writer);
        }
        if (token != null) {
            writer.writeString(2, token);
        }
        return 0;
    } else if (_op == 1) {
        int _totalSize_ = 0;
        // Size is computed even without the base response; only writing and parsing enforce it.
        if (baseResponse != null) {
            _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
        }
        if (token != null) {
            // Counts the tag, the length prefix and the UTF-8 bytes: token "ab" gives 1 + 1 + 2 =
            // 4 bytes.
            _totalSize_ += ComputeSizeUtil.computeStringSize(2, token);
        }
        return _totalSize_;
    } else if (_op == 2) {
        final InputReader reader = new InputReader((byte[]) _args[0], unknownTagHandler);
        int fieldNumber = getNextFieldNumber(reader);
        while (fieldNumber > 0) {
            if (!super.populateBuilderWithField(reader, this, fieldNumber)) {
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        // Checked after the loop, so field 1 may come anywhere in the input.
        if (baseResponse == null) {
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
        return 0;
    } else if (_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFPrefetchDeviceTokenResponse builder = (WMPFPrefetchDeviceTokenResponse) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1: {
                for (byte[] data : reader.readMessages(fieldNumber)) {
                    WMPFBaseResponse nested = new WMPFBaseResponse();
                    InputReader nestedReader = new InputReader(data, unknownTagHandler);
                    boolean parsing = true;
                    while (parsing) {
                        parsing = nested.populateBuilderWithField(nestedReader, nested, getNextFieldNumber(nestedReader));
                    }
                    // A repeated field 1 replaces the previous base response rather than merging
                    // with it.
                    builder.baseResponse = nested;
                }
                return 0;
            }
            case 2:
                // A later occurrence of field 2 overwrites the earlier token.
                builder.token = reader.readString(fieldNumber);
                return 0;
            default:
                return -1;
        }
    }
    return -1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // Stays empty if toByteArray throws an IOException, so the Parcel then holds length 0 and a
      // reader gets a response with null fields.
      byte[] buffer = new byte[0];
      try {
          buffer = toByteArray();
      } catch (IOException ex) {}

      dest.writeInt(buffer.length);
      if (buffer.length > 0) {
          dest.writeByteArray(buffer);
      }
  }

  public WMPFPrefetchDeviceTokenResponse() {}

  public static final Parcelable.Creator<WMPFPrefetchDeviceTokenResponse> CREATOR = new Parcelable.Creator<WMPFPrefetchDeviceTokenResponse>() {
    public WMPFPrefetchDeviceTokenResponse createFromParcel(Parcel in) {
        return new WMPFPrefetchDeviceTokenResponse(in);
    }

    public WMPFPrefetchDeviceTokenResponse[] newArray(int size) {
        return new WMPFPrefetchDeviceTokenResponse[size];
    }
  };

  protected WMPFPrefetchDeviceTokenResponse(Parcel in) {
      int length = in.readInt();
      if (length > 0) {
          byte[] buffer = new byte[length];
          // The array is sized from the length written ahead of it, matching what readByteArray
          // copies into it.
          in.readByteArray(buffer);
          try {
              parseFrom(buffer);
          } catch (IOException ex) {}
      }
  }
}
