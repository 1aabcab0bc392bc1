/*
 * Encodes a request with a required appId string and an optional nested base request as protobuf
 * bytes inside an Android Parcel. op dispatches on its first argument to write, size, parse a
 * whole buffer, or decode one field from a reader. Writing throws UninitializedMessageException
 * when appId is null, before any byte is emitted. Whole-buffer parsing throws the same exception
 * after the loop when no field 2 was read. writeToParcel stores a length followed by the
 * toByteArray bytes, and the Parcel constructor reads them back through parseFrom.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFPushTokenRequest extends WMPFRequest 
{
  /**
   * Required field 2 with no default, so a new instance cannot be written until appId is set.
   */
  public String appId;


  // op codes: 0 = write fields, 1 = compute size, 2 = parse from bytes, 3 = populate a single field
  @Override
  protected final int op(int _op, Object... _args)
      throws IOException {
    if (_op == 0) {
        final OutputWriter writer = (OutputWriter) _args[0];
        // Only appId is required; baseRequest may be null and is then left out.
        if(appId == null){
            throw new UninitializedMessageException("Not all required fields were included: appId");
        }
        if(baseRequest != null){
            writer.writeMessage(1, baseRequest.computeSize());
            baseRequest.writeFields(writer);
        }
        // Given the check above, this branch always runs when reached.
        if(appId != null){
            writer.writeString(2, appId);
        }
        return 0;
    }else if(_op == 1) {
        // No required check happens here. A 4-byte base request plus a 5-character ASCII appId
        // gives (1 + 1 + 4) + (1 + 1 + 5) = 13.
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
        int fieldNumber = getNextFieldNumber(reader);
        final WMPFPushTokenRequest builder = this;
        // Reads until getNextFieldNumber returns 0 or less; each tag is offered to
        // populateBuilderWithField.
        while (fieldNumber > 0) {
            if (!super.populateBuilderWithField(reader, builder, fieldNumber)) {
                // Fields that were not taken are read through so the next tag is found at the
                // right offset.
                reader.getPreviousTagDataTypeAndReadContent();
            }
            fieldNumber = getNextFieldNumber(reader);
        }
        // Checked after every tag has been consumed, so a buffer with only field 1 fails here.
        if(appId == null){
            throw new UninitializedMessageException("Not all required fields were included: appId");
        }
        return 0;
    }else if(_op == 3) {
        final InputReader reader = (InputReader) _args[0];
        final WMPFPushTokenRequest builder = (com.tencent.wmpf.proto.WMPFPushTokenRequest) _args[1];
        final int fieldNumber = (Integer) _args[2];
        switch (fieldNumber) {
            case 1:{
                // Each occurrence of field 1 is decoded into a fresh WMPFBaseRequest that replaces
                // the one before it.
                final LinkedList<byte[]> baseRequestLst = reader.readMessages(fieldNumber);
                final int len = baseRequestLst.size();
                for(int i = 0;i < len;i ++){
                    byte[] eachBaseRequestBinData = baseRequestLst.get(i);
                    WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();
                    
                    InputReader innerInputReader = new InputReader(eachBaseRequestBinData, unknownTagHandler);
                    int _fieldNumberBaseRequest = -1;
                    boolean _parsingBaseRequest = true;
                    // Ends at the first field number that populateBuilderWithField rejects, which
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
                // A second occurrence of field 2 replaces the first string read.
                builder.appId = reader.readString(fieldNumber);
                return 0;
            default:
                // Unhandled field numbers give -1.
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
      // Remains empty when toByteArray throws IOException, such as when appId is null, leaving a
      // parcel with only a length of 0.
      byte[] buffer = new byte[0];
      try {
          buffer = toByteArray();
      } catch (IOException ex) {}

      dest.writeInt(buffer.length);
      if(buffer.length > 0){
          dest.writeByteArray(buffer);
      }
  }

  public WMPFPushTokenRequest() {}

  public static final Parcelable.Creator<WMPFPushTokenRequest> CREATOR = new Parcelable.Creator<WMPFPushTokenRequest>() {
    public WMPFPushTokenRequest createFromParcel(Parcel in) {
        return new WMPFPushTokenRequest(in);
    }

    public WMPFPushTokenRequest[] newArray(int size) {
        return new WMPFPushTokenRequest[size];
    }
  };

   protected WMPFPushTokenRequest(Parcel in) {
      int length = in.readInt();
      // A length of 0 skips parseFrom, so its required appId check never runs and appId stays
      // null.
      if (length > 0){
          byte[] buffer = new byte[length];
          in.readByteArray(buffer);
          try{
              parseFrom(buffer);
          }catch (IOException ex) {}
      }
  }


}
