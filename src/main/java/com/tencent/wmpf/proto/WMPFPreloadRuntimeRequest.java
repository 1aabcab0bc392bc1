/*
 * Carries an optional appId string and an optional nested base request as protobuf bytes, so the
 * request can travel inside an Android Parcel. All encoding work goes through op, whose first
 * argument selects writing, sizing, parsing a whole buffer, or filling one field from a reader.
 * Whole-buffer parsing reads tag after tag and passes each field number to
 * populateBuilderWithField, while op 3 decodes fields 1 and 2 into a given target. Parceling
 * writes the toByteArray output behind a length int, and the Parcel constructor reverses this
 * through parseFrom.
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

public class WMPFPreloadRuntimeRequest extends WMPFRequest 
{
  /**
   * Field 2 on the wire; when null it is left out of both the output and the computed size.
   */
  public String appId;


  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args)
      throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        if(baseRequest != null){
            // The nested size is computed first because a message field needs its length before
            // its content; this size must match what writeFields then emits.
            writer.writeMessage(1, baseRequest.computeSize());
            baseRequest.writeFields(writer);
        }
        if(appId != null){
            writer.writeString(2, appId);
        }
        return 0;
    }else if(_op == 1) {
        // Mirrors op 0 field by field: a nested request of 10 bytes adds 1 tag + 1 length + 10 =
        // 12, and a 5-character ASCII appId adds 1 + 1 + 5 = 7, for a total of 19.
        int _totalSize_ = 0;
        if(baseRequest != null){
            _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
        }
        if(appId != null){
            _totalSize_ += ComputeSizeUtil.computeStringSize(2, appId);
        }
        return _totalSize_;
    }else if(_op == 2) {
        final byte[] data = (byte[]) _args[0];
        final InputReader reader = new InputReader(data, unknownTagHandler);
        // A field number of 0 or less from getNextFieldNumber ends the loop, which is how the end
        // of the buffer is detected.
        int fieldNumber = getNextFieldNumber(reader);
        final WMPFPreloadRuntimeRequest builder = this;
        while (fieldNumber > 0) {
            if (!super.populateBuilderWithField(reader, builder, fieldNumber)) {
                // When the field is not taken, its content is still read so the reader moves past
                // it and the next tag read lines up.
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        return 0;
    }else if(_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFPreloadRuntimeRequest builder = (com.tencent.wmpf.proto.WMPFPreloadRuntimeRequest) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1:{
                // Every occurrence of field 1 is collected and each is parsed into a fresh
                // WMPFBaseRequest that replaces the previous one, so with two occurrences the
                // second ends up in baseRequest.
                final LinkedList<byte[]> baseRequestLst = reader.readMessages(fieldNumber);
                final int len = baseRequestLst.size();
                for(int i = 0;i < len;i ++){
                    byte[] eachBaseRequestBinData = baseRequestLst.get(i);
                    WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                    
                    InputReader innerInputReader = new InputReader(eachBaseRequestBinData, unknownTagHandler);
                    int _fieldNumberBaseRequest = -1;
                    boolean _parsingBaseRequest = true;
                    // Runs until populateBuilderWithField returns false for a field number, which
                    // closes this nested message.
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
            case 2:
                builder.appId = reader.readString(fieldNumber);
                return 0;
            default:
                // -1 tells the caller that this field number is not handled here.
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
      // Starts empty so that an IOException from toByteArray still produces a valid parcel holding
      // only a length of 0.
      byte[] buffer = new byte[0];
      try {
          buffer = toByteArray();
      } catch (IOException ex) {}

      // The length comes first so the constructor can size its buffer; Parcel.writeByteArray also
      // stores its own length, which readByteArray checks against that buffer.
      dest.writeInt(buffer.length);
      if(buffer.length > 0){
          dest.writeByteArray(buffer);
      }
  }

  public WMPFPreloadRuntimeRequest() {}

  public static final Parcelable.Creator<WMPFPreloadRuntimeRequest> CREATOR = new Parcelable.Creator<WMPFPreloadRuntimeRequest>() {
    public WMPFPreloadRuntimeRequest createFromParcel(Parcel in) {
        return new WMPFPreloadRuntimeRequest(in);
    }

    public WMPFPreloadRuntimeRequest[] newArray(int size) {
        return new WMPFPreloadRuntimeRequest[size];
    }
  };

   protected WMPFPreloadRuntimeRequest(Parcel in) {
      int length = in.readInt();
      // A length of 0 means nothing was encoded, so parsing is skipped and both fields stay null.
      if (length > 0){
          byte[] buffer = new byte[length];
          in.readByteArray(buffer);
          try{
              parseFrom(buffer);
          }catch (IOException ex) {}
      }
  }


}
