/*
 * Models a request with an optional base request (field 1) and two flags, showManageUI (field 2)
 * and forceRequestFullscreen (field 3), and none of them is required. The op method selects by
 * type code: 0 writes the fields, 1 computes their encoded size, 2 parses a byte array into this
 * object, and 3 stores one numbered field into a given builder. writeToParcel and the Parcel
 * constructor carry the serialized bytes through a Parcel behind an int length.
 */
package com.tencent.wmpf.proto;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;

import java.io.IOException;
import java.util.LinkedList;

import net.jarlehansen.protobuf.ComputeSizeUtil;
import net.jarlehansen.protobuf.input.InputReader;
import net.jarlehansen.protobuf.output.OutputWriter;

public class WMPFManageBackgroundMusicRequest extends WMPFRequest
{
     @Override
     protected final int op(int type, Object... compat) throws IOException {
 		if (type == 0)
 		{
 			OutputWriter output = (OutputWriter)compat[0];
            // Field 1 is optional and skipped when null, unlike the flags below.
            if (this.baseRequest != null) {
                output.writeMessage(1, this.baseRequest.computeSize());
                this.baseRequest.writeFields(output);
            }
             // The booleans are written on every call, false included, so a default-constructed
             // request still writes fields 2 and 3.
             output.writeBoolean(2, this.showManageUI);
             output.writeBoolean(3, this.forceRequestFullscreen);
             return 0;
 		}
        else if (type == 1)
 		{
            // Must add exactly what type 0 writes: the optional message when present and both
            // flags unconditionally.
            int _totalSize_ = 0;
            if (this.baseRequest != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, this.baseRequest.computeSize());
            }
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(2, this.showManageUI);
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(3, this.forceRequestFullscreen);
            return _totalSize_;
 		}
 		else if (type == 2)
 		{
 			byte[] data = (byte[])compat[0];
            InputReader input = new InputReader(data, this.unknownTagHandler);
            int next_field_number = this.getNextFieldNumber(input);
            WMPFManageBackgroundMusicRequest builder = this;
            boolean result = true;
            // Loops until the field number is zero or below, reading past any field that
            // populateBuilderWithField does not handle.
            while (next_field_number > 0) {
                result = super.populateBuilderWithField(input, builder, next_field_number);
                if (! result) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                next_field_number = this.getNextFieldNumber(input);
            }
            // Nothing is required here, so any input that parses, even an empty array, succeeds.
            return 0;
 		}
 		else if (type == 3)
 		{
            // compat must hold an InputReader, a builder of this class and an Integer field
            // number, in that order.
            InputReader input = (InputReader)compat[0];
            WMPFManageBackgroundMusicRequest builder = (WMPFManageBackgroundMusicRequest)compat[1];
            int field_number = (int) compat[2];
            int len = 0;
            LinkedList<byte[]> list = null;
            switch(field_number) {
                case 1:
                    // Each field-1 message becomes a new WMPFBaseRequest assigned to the builder,
                    // so with repeated entries only the last is kept.
                    list = input.readMessages(field_number);
                    len = list.size();
                    for(int index = 0; index < len; index++) {
                        byte[] eachElem = list.get(index);
                        WMPFBaseRequest builderField = new WMPFBaseRequest();
                        InputReader childInput = new InputReader(eachElem, this.unknownTagHandler);
                        int nextFieldNumber = -1;
                        boolean checkPopRet = true;
                        // Child fields are read until populateBuilderWithField returns false.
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
                    // A repeated field 2 overwrites the flag, so the last value read stands.
                    builder.showManageUI = input.readBoolean(field_number);
                    break;
                case 3:
                    builder.forceRequestFullscreen = input.readBoolean(field_number);
                    break;
                // Unknown numbers return -1 without consuming input.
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
         // Left empty if toByteArray throws, so only the length 0 reaches the parcel.
         byte[] temp = new byte[0];
         try {
             temp = this.toByteArray();
         } catch (IOException e) {
         }
         // The reader relies on this length to allocate an array whose size must equal the length
         // writeByteArray records.
         dest.writeInt(temp.length);
         if (temp.length > 0) {
             dest.writeByteArray(temp);
         }
     }
 
     public WMPFManageBackgroundMusicRequest() {
     }
 
     protected WMPFManageBackgroundMusicRequest(Parcel in) {
         // A length of 0 or less leaves both flags false and baseRequest null; a failing parseFrom
         // is ignored.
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
      * Lets Android recreate the request from a Parcel through the protected constructor.
      */
     public static final android.os.Parcelable.Creator<WMPFManageBackgroundMusicRequest> CREATOR = new android.os.Parcelable.Creator<WMPFManageBackgroundMusicRequest>() {
         @Override
         public WMPFManageBackgroundMusicRequest createFromParcel(Parcel source) {
             return new WMPFManageBackgroundMusicRequest(source);
         }
 
         @Override
         public WMPFManageBackgroundMusicRequest[] newArray(int size) {
             return new WMPFManageBackgroundMusicRequest[size];
         }
     };
 
    /**
     * Both flags default to false, which is also what gets written when they are never set.
     */
    public boolean forceRequestFullscreen;

    public boolean showManageUI;
}
