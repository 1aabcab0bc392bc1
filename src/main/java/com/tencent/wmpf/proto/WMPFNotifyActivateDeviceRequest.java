/*
 * Wraps a request whose only field, number 1, is an optional base request, and converts it between
 * protobuf-style bytes and an Android Parcel. The op method dispatches on its type code: 0 writes
 * field 1, 1 returns its size, 2 parses a byte array into this object, and 3 reads one field into
 * a given builder. The Parcel constructor, called from CREATOR, reads the length and bytes that
 * writeToParcel stored.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFNotifyActivateDeviceRequest extends WMPFRequest
{
     @Override
     protected final int op(int type, Object... compat) throws IOException {
 		if (type == 0)
 		{
 			OutputWriter output = (OutputWriter)compat[0];
            // The base request is the only field; when it is null this branch writes nothing.
            if (this.baseRequest != null) {
                output.writeMessage(1, this.baseRequest.computeSize());
                this.baseRequest.writeFields(output);
            }
            return 0;
 		}
        else if (type == 1)
 		{
            // Returns 0 when baseRequest is null, matching the empty write above.
            int _totalSize_ = 0;
            if (this.baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, this.baseRequest.computeSize());
            }
            return _totalSize_;
 		}
 		else if (type == 2)
 		{
 			byte[] data = (byte[])compat[0];
            InputReader input = new InputReader(data, this.unknownTagHandler);
            int next_field_number = this.getNextFieldNumber(input);
            WMPFNotifyActivateDeviceRequest builder = this;
            boolean result = true;
            // Continues until a field number of zero or below; fields that
            // populateBuilderWithField does not handle are read past through the previous tag.
            while (next_field_number > 0) {
                result = super.populateBuilderWithField(input, builder, next_field_number);
                if (! result) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                next_field_number = this.getNextFieldNumber(input);
            }
            // No field is required, so empty input parses without error.
            return 0;
 		}
 		else if (type == 3)
 		{
            // compat must be a reader, a builder of this class and an Integer field number, in
            // that order.
            InputReader input = (InputReader)compat[0];
            WMPFNotifyActivateDeviceRequest builder = (WMPFNotifyActivateDeviceRequest)compat[1];
            int field_number = (int) compat[2];
            int len = 0;
            LinkedList<byte[]> list = null;
            switch(field_number) {
                case 1:
                    // Each field-1 entry is parsed into a fresh WMPFBaseRequest and assigned, so
                    // the last entry wins.
                    list = input.readMessages(field_number);
                    len = list.size();
                    for(int index = 0; index < len; index++) {
                        byte[] eachElem = list.get(index);
                        WMPFBaseRequest builderField = new WMPFBaseRequest();
                        InputReader childInput = new InputReader(eachElem, this.unknownTagHandler);
                        int nextFieldNumber = -1;
                        boolean checkPopRet = true;
                        // Reads child fields until populateBuilderWithField returns false.
                        while(checkPopRet) {
                            nextFieldNumber = this.getNextFieldNumber(childInput);
                            checkPopRet = builderField.populateBuilderWithField(childInput, builderField, nextFieldNumber);
                        }
                        eachElem = null;
                        childInput = null;
                        builder.baseRequest = builderField;
                    }
                    break;
                // Any number but 1 returns -1 and leaves the reader where it was.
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
         // Remains empty when toByteArray throws, so only a length of 0 is written.
         byte[] temp = new byte[0];
         try {
             temp = this.toByteArray();
         } catch (IOException e) {
         }
         // The reader allocates its array from this length, and readByteArray checks it against
         // the length writeByteArray stores.
         dest.writeInt(temp.length);
         if (temp.length > 0) {
             dest.writeByteArray(temp);
         }
     }
 
     public WMPFNotifyActivateDeviceRequest() {
     }
 
     protected WMPFNotifyActivateDeviceRequest(Parcel in) {
         // A length of 0 or less skips parseFrom, leaving baseRequest null; an IOException while
         // parsing is ignored.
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
      * Used by Android to recreate this request from a Parcel through the protected constructor.
      */
     public static final android.os.Parcelable.Creator<WMPFNotifyActivateDeviceRequest> CREATOR = new android.os.Parcelable.Creator<WMPFNotifyActivateDeviceRequest>() {
         @Override
         public WMPFNotifyActivateDeviceRequest createFromParcel(Parcel source) {
             return new WMPFNotifyActivateDeviceRequest(source);
         }
 
         @Override
         public WMPFNotifyActivateDeviceRequest[] newArray(int size) {
             return new WMPFNotifyActivateDeviceRequest[size];
         }
     };
 
}
