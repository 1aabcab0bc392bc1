/*
 * Encodes a response whose only field, the nested base response, is required, as protobuf bytes
 * wrapped in an Android Parcel. op dispatches on its first argument to write, size, parse a whole
 * buffer, or decode one field from a reader. Both writing and whole-buffer parsing throw
 * UninitializedMessageException when baseResponse is null, while sizing does not check it.
 * writeToParcel stores a length followed by the toByteArray bytes, and the Parcel constructor
 * reads them back through parseFrom.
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

public class WMPFPreloadRuntimeResponse extends WMPFResponse 
{



  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args)
      throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        // The required check runs before anything is written, so a missing baseResponse leaves the
        // writer untouched.
        if(baseResponse == null){
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
        // Given the check just above, this branch always runs when control reaches it.
        if(baseResponse != null){
            writer.writeMessage(1, baseResponse.computeSize());
            baseResponse.writeFields(writer);
        }
        return 0;
    }else if(_op == 1) {
        int _totalSize_ = 0;
        if(baseResponse != null){
            // No required check happens here: a null baseResponse yields 0, while op 0 would
            // throw. A 6-byte base response gives 1 tag + 1 length + 6 = 8.
            _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());
        }
        return _totalSize_;
    }else if(_op == 2) {
        final byte[] data = (byte[]) _args[0];
        final InputReader reader = new InputReader(data, unknownTagHandler);
        int fieldNumber = getNextFieldNumber(reader);
        final WMPFPreloadRuntimeResponse builder = this;
        // Reads tags until getNextFieldNumber returns 0 or less, which marks the end of the data.
        while (fieldNumber > 0) {
            if (!super.populateBuilderWithField(reader, builder, fieldNumber)) {
                // Content of a field not taken is read anyway, to step past it before the next
                // tag.
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        // Checked only after the whole buffer is consumed, so bytes without field 1 throw even
        // though every other tag was read.
        if(baseResponse == null){
            throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
        return 0;
    }else if(_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFPreloadRuntimeResponse builder = (com.tencent.wmpf.proto.WMPFPreloadRuntimeResponse) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1:{
                // All occurrences of field 1 are decoded in order, and each one overwrites
                // baseResponse, so the last occurrence wins.
                final LinkedList<byte[]> baseResponseLst = reader.readMessages(fieldNumber);
                final int len = baseResponseLst.size();
                for(int i = 0;i < len;i ++){
                    byte[] eachBaseResponseBinData = baseResponseLst.get(i);
                    WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();
                    
                    InputReader innerInputReader = new InputReader(eachBaseResponseBinData, unknownTagHandler);
                    int _fieldNumberBaseResponse = -1;
                    boolean _parsingBaseResponse = true;
                    // Stops at the first field number that populateBuilderWithField does not
                    // accept, which ends the nested message.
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
            default:
                // -1 marks an unhandled field number.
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
      // Left empty if toByteArray throws IOException, so the parcel then carries only a length of
      // 0.
      byte[] buffer = new byte[0];
      try {
          buffer = toByteArray();
      } catch (IOException ex) {}

      dest.writeInt(buffer.length);
      if(buffer.length > 0){
          dest.writeByteArray(buffer);
      }
  }

  public WMPFPreloadRuntimeResponse() {}

  public static final Parcelable.Creator<WMPFPreloadRuntimeResponse> CREATOR = new Parcelable.Creator<WMPFPreloadRuntimeResponse>() {
    public WMPFPreloadRuntimeResponse createFromParcel(Parcel in) {
        return new WMPFPreloadRuntimeResponse(in);
    }

    public WMPFPreloadRuntimeResponse[] newArray(int size) {
        return new WMPFPreloadRuntimeResponse[size];
    }
  };

   protected WMPFPreloadRuntimeResponse(Parcel in) {
      int length = in.readInt();
      // A length of 0 skips parsing, so the required check in op 2 is never reached and
      // baseResponse stays null.
      if (length > 0){
          byte[] buffer = new byte[length];
          in.readByteArray(buffer);
          try{
              parseFrom(buffer);
          }catch (IOException ex) {}
      }
  }


}
