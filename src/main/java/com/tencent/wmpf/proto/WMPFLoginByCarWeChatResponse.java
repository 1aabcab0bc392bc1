/*
 * Holds a response whose only field, number 1, is a required base response, and moves it between
 * protobuf-style bytes and an Android Parcel. The op method branches on its type code: 0 writes
 * field 1 to an OutputWriter, 1 returns its encoded size, 2 parses a byte array into this object,
 * and 3 reads one field into a supplied builder. writeToParcel stores the serialized bytes after a
 * length and the Parcel constructor, used by CREATOR, reverses that.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.UninitializedMessageException;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFLoginByCarWeChatResponse extends WMPFResponse
{
     @Override
     protected final int op(int type, Object... compat) throws IOException {
 		if (type == 0)
 		{
 			OutputWriter output = (OutputWriter)compat[0];
            // Fails before writing anything when baseResponse is missing, so the null test below
            // it always passes.
            if (this.baseResponse == null) {
                throw new UninitializedMessageException(
                    "Not all required fields were included: baseResponse");
            }
            if (this.baseResponse != null) {
                output.writeMessage(1, this.baseResponse.computeSize());
                this.baseResponse.writeFields(output);
            }
            return 0;
 		}
        else if (type == 1)
 		{
            // Mirrors the write branch; with baseResponse null it returns 0, though writing in
            // that state would throw.
            int _totalSize_ = 0;
            if (this.baseResponse != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, this.baseResponse.computeSize());
            }
            return _totalSize_;
 		}
 		else if (type == 2)
 		{
 			byte[] data = (byte[])compat[0];
            InputReader input = new InputReader(data, this.unknownTagHandler);
            int next_field_number = this.getNextFieldNumber(input);
            WMPFLoginByCarWeChatResponse builder = this;
            boolean result = true;
            // Stops at a field number of zero or below; an unhandled field has its content read
            // through the previous tag so the loop moves on.
            while (next_field_number > 0) {
                result = super.populateBuilderWithField(input, builder, next_field_number);
                if (! result) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                next_field_number = this.getNextFieldNumber(input);
            }
            // Input with no field 1 throws here after the loop, so an empty byte array is
            // rejected.
            if (this.baseResponse == null) {
                throw new UninitializedMessageException(
                    "Not all required fields were included: baseResponse");
            }
            return 0;
 		}
 		else if (type == 3)
 		{
            // compat carries the reader, the builder and the boxed field number, in that order.
            InputReader input = (InputReader)compat[0];
            WMPFLoginByCarWeChatResponse builder = (WMPFLoginByCarWeChatResponse)compat[1];
            int field_number = (int) compat[2];
            int len = 0;
            LinkedList<byte[]> list = null;
            switch(field_number) {
                case 1:
                    // Each field-1 entry is parsed into a fresh WMPFBaseResponse and assigned, so
                    // when several appear the last one wins.
                    list = input.readMessages(field_number);
                    len = list.size();
                    for(int index = 0; index < len; index++) {
                        byte[] eachElem = list.get(index);
                        WMPFBaseResponse builderField = new WMPFBaseResponse();
                        InputReader childInput = new InputReader(eachElem, this.unknownTagHandler);
                        int nextFieldNumber = -1;
                        boolean checkPopRet = true;
                        // The child reader is drained field by field until
                        // populateBuilderWithField returns false.
                        while(checkPopRet) {
                            nextFieldNumber = this.getNextFieldNumber(childInput);
                            checkPopRet = builderField.populateBuilderWithField(childInput, builderField, nextFieldNumber);
                        }
                        eachElem = null;
                        childInput = null;
                        builder.baseResponse = builderField;
                    }
                    break;
                // Any number other than 1 gives -1 and the reader is left untouched.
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
         // Stays empty if toByteArray throws, so the parcel then holds only a length of 0.
         byte[] temp = new byte[0];
         try {
             temp = this.toByteArray();
         } catch (IOException e) {
         }
         // The int length here is what the Parcel constructor reads to size its array before
         // readByteArray, whose own length check must agree.
         dest.writeInt(temp.length);
         if (temp.length > 0) {
             dest.writeByteArray(temp);
         }
     }
 
     public WMPFLoginByCarWeChatResponse() {
     }
 
     protected WMPFLoginByCarWeChatResponse(Parcel in) {
         // Because parsing requires baseResponse, a parcel holding length 0 skips parseFrom and
         // yields an object whose baseResponse is still null.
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
      * Required by Android to unmarshal this Parcelable; createFromParcel goes through the Parcel
      * constructor.
      */
     public static final android.os.Parcelable.Creator<WMPFLoginByCarWeChatResponse> CREATOR = new android.os.Parcelable.Creator<WMPFLoginByCarWeChatResponse>() {
         @Override
         public WMPFLoginByCarWeChatResponse createFromParcel(Parcel source) {
             return new WMPFLoginByCarWeChatResponse(source);
         }
 
         @Override
         public WMPFLoginByCarWeChatResponse[] newArray(int size) {
             return new WMPFLoginByCarWeChatResponse[size];
         }
     };
 
}
