/*
 * Carries one boolean, notify, as field 2 next to the inherited baseRequest in field 1, using the
 * same op dispatcher as the other protobuf requests. For Binder the whole message is serialised to
 * bytes and written as a length followed by those bytes, and the Parcel constructor reverses that
 * with parseFrom.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

/**
 * Starts (notify true) or stops (false) the notifications of the background music's state (2).
 */
public class WMPFNotifyBackgroundMusicRequest extends WMPFRequest {
  public boolean notify;

  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args) throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        if (baseRequest != null) {
            writer.writeMessage(1, baseRequest.computeSize());
            baseRequest.writeFields(writer);
        }
        // notify is written even when false, so the receiver sees field 2 set to false rather than
        // absent.
        writer.writeBoolean(2, notify);
        return 0;
    } else if (_op == 1) {
        int _totalSize_ = 0;
        if (baseRequest != null) {
            _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
        }
        // Must count the same fields op 0 writes: field 1 only when baseRequest is set, and field
        // 2 always.
        _totalSize_ += ComputeSizeUtil.computeBooleanSize(2, notify);
        return _totalSize_;
    } else if (_op == 2) {
        final InputReader reader = new InputReader((byte[]) _args[0], unknownTagHandler);
        int fieldNumber = getNextFieldNumber(reader);
        while (fieldNumber > 0) {
            // The content of a field that op 3 rejects is read past, which keeps the loop aligned
            // with the next tag.
            if (!super.populateBuilderWithField(reader, this, fieldNumber)) {
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        return 0;
    } else if (_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFNotifyBackgroundMusicRequest builder = (WMPFNotifyBackgroundMusicRequest) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1: {
                // Every copy of field 1 is parsed into a fresh WMPFBaseRequest, and the last one
                // assigned is kept.
                for (byte[] data : reader.readMessages(fieldNumber)) {
                    WMPFBaseRequest nested = new WMPFBaseRequest();
                    InputReader nestedReader = new InputReader(data, unknownTagHandler);
                    boolean parsing = true;
                    // A false result from populateBuilderWithField is the only way out of this
                    // loop.
                    while (parsing) {
                        parsing = nested.populateBuilderWithField(nestedReader, nested, getNextFieldNumber(nestedReader));
                    }
                    builder.baseRequest = nested;
                }
                return 0;
            }
            case 2:
                builder.notify = reader.readBoolean(fieldNumber);
                return 0;
            // -1 marks the field number as unknown to this message.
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
      // If toByteArray throws, this empty array makes the Parcel carry only the length 0.
      byte[] buffer = new byte[0];
      try {
          buffer = toByteArray();
      } catch (IOException ex) {}

      dest.writeInt(buffer.length);
      if (buffer.length > 0) {
          dest.writeByteArray(buffer);
      }
  }

  public WMPFNotifyBackgroundMusicRequest() {}

  public static final Parcelable.Creator<WMPFNotifyBackgroundMusicRequest> CREATOR = new Parcelable.Creator<WMPFNotifyBackgroundMusicRequest>() {
    public WMPFNotifyBackgroundMusicRequest createFromParcel(Parcel in) {
        return new WMPFNotifyBackgroundMusicRequest(in);
    }

    public WMPFNotifyBackgroundMusicRequest[] newArray(int size) {
        return new WMPFNotifyBackgroundMusicRequest[size];
    }
  };

  protected WMPFNotifyBackgroundMusicRequest(Parcel in) {
      // With a length of 0 nothing is parsed, so notify keeps its default of false.
      int length = in.readInt();
      if (length > 0) {
          byte[] buffer = new byte[length];
          in.readByteArray(buffer);
          try {
              parseFrom(buffer);
          } catch (IOException ex) {}
      }
  }
}
