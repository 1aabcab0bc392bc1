/*
 * Encodes a request whose only field is an optional nested base request, as protobuf bytes carried
 * inside an Android Parcel. op switches on its first argument between writing, sizing, parsing a
 * whole buffer, and decoding one field from a reader. With baseRequest null the encoding is empty,
 * so writeToParcel writes just a length of 0 and the Parcel constructor skips parsing.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFPushMsgRequest extends WMPFRequest 
{



  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args)
      throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        // Optional field: skipped entirely when null, and op 1 leaves it out of the size in the
        // same way.
        if(baseRequest != null){
            writer.writeMessage(1, baseRequest.computeSize());
            baseRequest.writeFields(writer);
        }
        return 0;
    }else if(_op == 1) {
        int _totalSize_ = 0;
        if(baseRequest != null){
            // Tag and length prefix are added to the nested size; a 10-byte base request counts as
            // 1 + 1 + 10 = 12.
            _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
        }
        return _totalSize_;
    }else if(_op == 2) {
        final byte[] data = (byte[]) _args[0];
        final InputReader reader = new InputReader(data, unknownTagHandler);
        int fieldNumber = getNextFieldNumber(reader);
        final WMPFPushMsgRequest builder = this;
        // Ends when getNextFieldNumber returns 0 or less; each tag is offered to
        // populateBuilderWithField first.
        while (fieldNumber > 0) {
            if (!super.populateBuilderWithField(reader, builder, fieldNumber)) {
                // Reads and drops the content of a field that was not taken, keeping the reader
                // aligned on the next tag.
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        return 0;
    }else if(_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFPushMsgRequest builder = (com.tencent.wmpf.proto.WMPFPushMsgRequest) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1:{
                // Each occurrence of field 1 becomes a new WMPFBaseRequest assigned to
                // builder.baseRequest, so a later occurrence replaces an earlier one.
                final LinkedList<byte[]> baseRequestLst = reader.readMessages(fieldNumber);
                final int len = baseRequestLst.size();
                for(int i = 0;i < len;i ++){
                    byte[] eachBaseRequestBinData = baseRequestLst.get(i);
                    WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                    
                    InputReader innerInputReader = new InputReader(eachBaseRequestBinData, unknownTagHandler);
                    int _fieldNumberBaseRequest = -1;
                    boolean _parsingBaseRequest = true;
                    // Loops until populateBuilderWithField returns false, which ends decoding of
                    // this nested message.
                    while(_parsingBaseRequest){
                        _fieldNumberBaseRequest = getNextFieldNumber(innerInputReader);
                        _parsingBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, _fieldNumberBaseRequest);
                    }
                    eachBaseRequestBinData = null;
                    innerInputReader = null;
                    
                    builder.baseRequest = builderBaseRequest;
                }
                return 0;
            }
            default:
                // Field numbers other than 1 return -1 here.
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
      // Stays empty when toByteArray throws IOException, in which case only a 0 length goes into
      // the parcel.
      byte[] buffer = new byte[0];
      try {
          buffer = toByteArray();
      } catch (IOException ex) {}

      dest.writeInt(buffer.length);
      if(buffer.length > 0){
          dest.writeByteArray(buffer);
      }
  }

  public WMPFPushMsgRequest() {}

  public static final Parcelable.Creator<WMPFPushMsgRequest> CREATOR = new Parcelable.Creator<WMPFPushMsgRequest>() {
    public WMPFPushMsgRequest createFromParcel(Parcel in) {
        return new WMPFPushMsgRequest(in);
    }

    public WMPFPushMsgRequest[] newArray(int size) {
        return new WMPFPushMsgRequest[size];
    }
  };

   protected WMPFPushMsgRequest(Parcel in) {
      int length = in.readInt();
      // A length of 0 or less skips the read and parse, leaving baseRequest null.
      if (length > 0){
          byte[] buffer = new byte[length];
          in.readByteArray(buffer);
          try{
              parseFrom(buffer);
          }catch (IOException ex) {}
      }
  }


}
