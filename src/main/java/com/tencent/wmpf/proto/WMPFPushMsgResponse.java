/*
 * Encodes a response with a required nested base response and a required msgBody string as
 * protobuf bytes inside an Android Parcel. op dispatches on its first argument to write, size,
 * parse a whole buffer, or decode one field from a reader. Writing checks both required fields
 * before emitting anything, and whole-buffer parsing checks them after reading every tag, throwing
 * UninitializedMessageException in either case. Because msgBody starts as an empty string, only
 * baseResponse can be missing after a parse, unless a caller sets msgBody to null.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFPushMsgResponse extends WMPFResponse 
{
  /**
   * The empty default satisfies the required check, so bytes without field 2 still parse. It is
   * also written as field 2 with zero length rather than being omitted.
   */
  public String msgBody="";


  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args)
      throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        // Both required checks run before any write, so a failing instance leaves the writer
        // unchanged.
        if(baseResponse == null){
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
        if(msgBody == null){
            throw new UninitializedMessageException("Not all required fields were included: msgBody");
        }
        // The checks above make both of these branches always run when reached.
        if(baseResponse != null){
            writer.writeMessage(1, baseResponse.computeSize());
            baseResponse.writeFields(writer);
        }
        if(msgBody != null){
            writer.writeString(2, msgBody);
        }
        return 0;
    }else if(_op == 1) {
        // Sizing does not enforce the required fields. For example, a 6-byte base response with an
        // empty msgBody gives (1 + 1 + 6) + (1 + 1 + 0) = 10.
        int _totalSize_ = 0;
        if(baseResponse != null){
            _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
        }
        if(msgBody != null){
            _totalSize_ += ComputeSizeUtil.computeStringSize(2, msgBody);
        }
        return _totalSize_;
    }else if(_op == 2) {
        final byte[] data = (byte[]) _args[0];
        final InputReader reader = new InputReader(data, unknownTagHandler);
        int fieldNumber = getNextFieldNumber(reader);
        final WMPFPushMsgResponse builder = this;
        // Stops once getNextFieldNumber returns 0 or less, that is, at the end of the data.
        while (fieldNumber > 0) {
            if (!super.populateBuilderWithField(reader, builder, fieldNumber)) {
                // A field that was not taken still has its content read, so parsing continues at
                // the next tag.
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        // Runs after the loop, so a missing field 1 is only reported once the whole buffer has
        // been read.
        if(baseResponse == null){
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
        if(msgBody == null){
            throw new UninitializedMessageException("Not all required fields were included: msgBody");
        }
        return 0;
    }else if(_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFPushMsgResponse builder = (com.tencent.wmpf.proto.WMPFPushMsgResponse) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1:{
                // Every occurrence of field 1 is parsed into its own WMPFBaseResponse and assigned
                // in order, so the last one is kept.
                final LinkedList<byte[]> baseResponseLst = reader.readMessages(fieldNumber);
                final int len = baseResponseLst.size();
                for(int i = 0;i < len;i ++){
                    byte[] eachBaseResponseBinData = baseResponseLst.get(i);
                    WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                    
                    InputReader innerInputReader = new InputReader(eachBaseResponseBinData, unknownTagHandler);
                    int _fieldNumberBaseResponse = -1;
                    boolean _parsingBaseResponse = true;
                    // Continues while populateBuilderWithField accepts the field number; the first
                    // refusal ends the nested message.
                    while(_parsingBaseResponse){
                        _fieldNumberBaseResponse = getNextFieldNumber(innerInputReader);
                        _parsingBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, _fieldNumberBaseResponse);
                    }
                    eachBaseResponseBinData = null;
                    innerInputReader = null;
                    
                    builder.baseResponse = builderBaseResponse;
                }
                return 0;
            }
            case 2:
                // A repeated field 2 overwrites the earlier value, so the last string read is
                // kept.
                builder.msgBody = reader.readString(fieldNumber);
                return 0;
            default:
                // -1 reports a field number this class does not decode.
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
      // Kept empty when toByteArray throws IOException, including the case where required fields
      // are missing, so the parcel then holds only a length of 0.
      byte[] buffer = new byte[0];
      try {
          buffer = toByteArray();
      } catch (IOException ex) {}

      dest.writeInt(buffer.length);
      if(buffer.length > 0){
          dest.writeByteArray(buffer);
      }
  }

  public WMPFPushMsgResponse() {}

  public static final Parcelable.Creator<WMPFPushMsgResponse> CREATOR = new Parcelable.Creator<WMPFPushMsgResponse>() {
    public WMPFPushMsgResponse createFromParcel(Parcel in) {
        return new WMPFPushMsgResponse(in);
    }

    public WMPFPushMsgResponse[] newArray(int size) {
        return new WMPFPushMsgResponse[size];
    }
  };

   protected WMPFPushMsgResponse(Parcel in) {
      int length = in.readInt();
      // With a length of 0 parsing is skipped, so the result keeps a null baseResponse and an
      // empty msgBody.
      if (length > 0){
          byte[] buffer = new byte[length];
          in.readByteArray(buffer);
          try{
              parseFrom(buffer);
          }catch (IOException ex) {}
      }
  }


}
