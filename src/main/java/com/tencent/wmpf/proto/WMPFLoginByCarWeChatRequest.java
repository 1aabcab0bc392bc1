/*
 * Carries a request made of an optional base request (field 1) and a required host app id string
 * (field 2), and converts it between protobuf-style bytes and an Android Parcel. The single op
 * method branches on its type code: 0 writes the fields to an OutputWriter, 1 sums their encoded
 * size, 2 parses a whole byte array into this object, and 3 reads one numbered field into a given
 * builder. writeToParcel stores the serialized bytes behind a length, and the Parcel constructor,
 * reached through CREATOR, reads that layout back and parses it.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFLoginByCarWeChatRequest extends WMPFRequest
{
     @Override
     protected final int op(int type, Object... compat) throws IOException {
 		if (type == 0)
 		{
 			OutputWriter output = (OutputWriter)compat[0];
             // The check runs before anything is written, so a request without hostAppId fails
             // without leaving a partial message in the writer.
             if (this.hostAppId == null) {
                 throw new UninitializedMessageException(
                     "Not all required fields were included: hostAppId");
             }
            if (this.baseRequest != null) {
                 // The nested message is written with its computed size as the length, then its
                 // own fields follow, so computeSize must match what writeFields emits.
                 output.writeMessage(1, this.baseRequest.computeSize());
                 this.baseRequest.writeFields(output);
             }
             if (this.hostAppId != null) {
                 output.writeString(2, this.hostAppId);
             }
             return 0;
 		}
        else if (type == 1)
 		{
            // Adds up the same fields, under the same null checks, that type 0 writes; if the two
            // branches drift apart, this size no longer describes the written bytes. With both
            // fields null the result is 0.
            int _totalSize_ = 0;
            if (this.baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, this.baseRequest.computeSize());
            }
            if (this.hostAppId != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, this.hostAppId);
            }
            return _totalSize_;
 		}
 		else if (type == 2)
 		{
 			// compat[0] must be the byte array; fields may arrive in any order and each number is
 			// handed to populateBuilderWithField.
 			byte[] data = (byte[])compat[0];
            InputReader input = new InputReader(data, this.unknownTagHandler);
            int next_field_number = this.getNextFieldNumber(input);
            WMPFLoginByCarWeChatRequest builder = this;
            boolean result = true;
            // A field number of zero or below ends the loop; when a field isn't handled, the
            // reader is told to read the previous tag's content so the next call starts past it.
            while (next_field_number > 0) {
                result = super.populateBuilderWithField(input, builder, next_field_number);
                if (! result) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                next_field_number = this.getNextFieldNumber(input);
            }
            // Checked only after every field is read, so hostAppId may appear anywhere in the
            // input, but input lacking field 2 throws while fields already read stay set on this
            // object.
            if (this.hostAppId == null) {
                throw new UninitializedMessageException(
                    "Not all required fields were included: hostAppId");
            }
            return 0;
 		}
 		else if (type == 3)
 		{
            // compat holds the reader, the builder to fill and the field number, in that order;
            // the number is unboxed by the cast, so it must be passed as an Integer.
            InputReader input = (InputReader)compat[0];
            WMPFLoginByCarWeChatRequest builder = (WMPFLoginByCarWeChatRequest)compat[1];
            int field_number = (int) compat[2];
            int len = 0;
            LinkedList<byte[]> list = null;
            switch(field_number) {
                case 1:
                    // Every field-1 message is read and each is parsed into a new WMPFBaseRequest
                    // and assigned in turn, so with two entries the second replaces the first.
                    list = input.readMessages(field_number);
                    len = list.size();
                    for(int index = 0; index < len; index++) {
                        byte[] eachElem = list.get(index);
                        WMPFBaseRequest builderField = new WMPFBaseRequest();
                        InputReader childInput = new InputReader(eachElem, this.unknownTagHandler);
                        int nextFieldNumber = -1;
                        boolean checkPopRet = true;
                        // Reads child fields until populateBuilderWithField reports false.
                        while(checkPopRet) {
                            nextFieldNumber = this.getNextFieldNumber(childInput);
                            checkPopRet = builderField.populateBuilderWithField(childInput, builderField, nextFieldNumber);
                        }
                        eachElem = null;
                        childInput = null;
                        builder.baseRequest = builderField;
                    }
                    break;
                case 2:
                    builder.hostAppId = input.readString(field_number);
                    break;
                // Numbers other than 1 and 2 return -1 without reading anything.
                default:
                    return -1;
            }
            return 0;
 		}
        return -1;
     }

     @Override
     public int describeContents() {
        return 0;
     }
 
     @Override
     public void writeToParcel(Parcel dest, int flags) {
         // Starts empty so that if toByteArray throws, the parcel receives only a length of 0.
         byte[] temp = new byte[0];
         try {
             temp = this.toByteArray();
         } catch (IOException e) {
         }
         // The explicit length lets the reader size its array; writeByteArray also writes its own
         // length, which readByteArray checks against the array it is given. For 10 bytes the
         // parcel holds 10, then the array with its length 10.
         dest.writeInt(temp.length);
         if (temp.length > 0) {
             dest.writeByteArray(temp);
         }
     }
 
     public WMPFLoginByCarWeChatRequest() {
     }
 
     protected WMPFLoginByCarWeChatRequest(Parcel in) {
         // A length of 0 or less skips parsing and leaves the fields at their defaults; an
         // IOException from parseFrom is dropped and the object is returned as it stands.
         int len = in.readInt();
         if (len > 0) {
             byte[] data = new byte[len];
             in.readByteArray(data);
             try {
                 this.parseFrom(data);
             } catch (IOException e) {
             }
         }
     }
 
     /**
      * Android uses CREATOR to rebuild instances from a parcel; it delegates to the Parcel
      * constructor or to plain array allocation.
      */
     public static final android.os.Parcelable.Creator<WMPFLoginByCarWeChatRequest> CREATOR = new android.os.Parcelable.Creator<WMPFLoginByCarWeChatRequest>() {
         @Override
         public WMPFLoginByCarWeChatRequest createFromParcel(Parcel source) {
             return new WMPFLoginByCarWeChatRequest(source);
         }
 
         @Override
         public WMPFLoginByCarWeChatRequest[] newArray(int size) {
             return new WMPFLoginByCarWeChatRequest[size];
         }
     };
 
     /**
      * Required: writing or parsing without it throws UninitializedMessageException.
      */
     public String hostAppId;
 
}
