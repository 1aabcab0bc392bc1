/*
 * Represents a response with a required base response (field 1), an optional song name (field 2),
 * and current position, total duration and pause state (fields 3 to 5). The op method switches on
 * its type code: 0 writes the fields, 1 sizes them, 2 parses a byte array into this object and
 * rejects it without field 1, and 3 stores one field into a given builder. writeToParcel sends the
 * serialized bytes behind a length, and the Parcel constructor used by CREATOR reads and parses
 * them.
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

public class WMPFManageBackgroundMusicResponse extends WMPFResponse
{
     @Override
     protected final int op(int type, Object... compat) throws IOException {
 		if (type == 0)
 		{
 			OutputWriter output = (OutputWriter)compat[0];
            // Throws before any output when baseResponse is missing, so the later null test always
            // passes.
            if (this.baseResponse == null) {
                throw new UninitializedMessageException(
                    "Not all required fields were included: baseResponse");
            }
            if (this.baseResponse != null) {
                output.writeMessage(1, this.baseResponse.computeSize());
                this.baseResponse.writeFields(output);
            }
            // songName is skipped when null, while the position, duration and pause fields that
            // follow are written every time, zero and false included.
            if (this.songName != null) {
                output.writeString(2, this.songName);
            }
             output.writeInteger(3, this.currentPos);
             output.writeInteger(4, this.totalDuration);
             output.writeBoolean(5, this.pause);
             return 0;
 		}
        else if (type == 1)
 		{
            // Follows type 0 field for field: the optional song name counts only when set, the
            // three primitives always count.
            int _totalSize_ = 0;
            if (this.baseResponse != null) {
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, this.baseResponse.computeSize());
            }
            if (this.songName != null) {
                _totalSize_ += ComputeSizeUtil.computeStringSize(2, this.songName);
            }
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(3, this.currentPos);
            _totalSize_ += ComputeSizeUtil.computeIntegerSize(4, this.totalDuration);
            _totalSize_ += ComputeSizeUtil.computeBooleanSize(5, this.pause);
            return _totalSize_;
 		}
 		else if (type == 2)
 		{
 			byte[] data = (byte[])compat[0];
            InputReader input = new InputReader(data, this.unknownTagHandler);
            int next_field_number = this.getNextFieldNumber(input);
            WMPFManageBackgroundMusicResponse builder = this;
            boolean result = true;
            // Reads fields until the number is zero or below; content of an unhandled field is
            // read through the previous tag so parsing continues.
            while (next_field_number > 0) {
                result = super.populateBuilderWithField(input, builder, next_field_number);
                if (! result) {
                    input.getPreviousTagDataTypeAndReadContent();
                }
                next_field_number = this.getNextFieldNumber(input);
            }
            // Runs after all fields are read, so input without field 1 throws even when the other
            // fields were set.
            if (this.baseResponse == null) {
                throw new UninitializedMessageException(
                    "Not all required fields were included: baseResponse");
            }
            return 0;
 		}
 		else if (type == 3)
 		{
            // compat supplies the reader, the target builder and the field number as an Integer,
            // in that order.
            InputReader input = (InputReader)compat[0];
            WMPFManageBackgroundMusicResponse builder = (WMPFManageBackgroundMusicResponse)compat[1];
            int field_number = (int) compat[2];
            int len = 0;
            LinkedList<byte[]> list = null;
            switch(field_number) {
                case 1:
                    // Every field-1 entry is parsed into a new WMPFBaseResponse and assigned, so a
                    // later entry replaces an earlier one.
                    list = input.readMessages(field_number);
                    len = list.size();
                    for(int index = 0; index < len; index++) {
                        byte[] eachElem = list.get(index);
                        WMPFBaseResponse builderField = new WMPFBaseResponse();
                        InputReader childInput = new InputReader(eachElem, this.unknownTagHandler);
                        int nextFieldNumber = -1;
                        boolean checkPopRet = true;
                        // The child reader is consumed until populateBuilderWithField returns
                        // false.
                        while(checkPopRet) {
                            nextFieldNumber = this.getNextFieldNumber(childInput);
                            checkPopRet = builderField.populateBuilderWithField(childInput, builderField, nextFieldNumber);
                        }
                        eachElem = null;
                        childInput = null;
                        builder.baseResponse = builderField;
                    }
                    break;
                case 2:
                    // songName stays null when field 2 is absent, and the write branch then skips
                    // it.
                    builder.songName = input.readString(field_number);
                    break;
                case 3:
                    // The value is stored as read, with no check that currentPos lies within
                    // totalDuration.
                    builder.currentPos = input.readInteger(field_number);
                    break;
                case 4:
                    builder.totalDuration = input.readInteger(field_number);
                    break;
                case 5:
                    builder.pause = input.readBoolean(field_number);
                    break;
                // Field numbers outside 1 to 5 return -1 and read nothing.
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
         // If toByteArray throws, temp stays empty and the parcel gets only a length of 0.
         byte[] temp = new byte[0];
         try {
             temp = this.toByteArray();
         } catch (IOException e) {
         }
         // The length written here must equal the array length writeByteArray records, since the
         // constructor allocates from it.
         dest.writeInt(temp.length);
         if (temp.length > 0) {
             dest.writeByteArray(temp);
         }
     }
 
     public WMPFManageBackgroundMusicResponse() {
     }
 
     protected WMPFManageBackgroundMusicResponse(Parcel in) {
         // A parcel with length 0 skips parsing, so the result keeps a null baseResponse even
         // though parsing would require one.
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
      * The creator Android calls to rebuild this response from a Parcel.
      */
     public static final android.os.Parcelable.Creator<WMPFManageBackgroundMusicResponse> CREATOR = new android.os.Parcelable.Creator<WMPFManageBackgroundMusicResponse>() {
         @Override
         public WMPFManageBackgroundMusicResponse createFromParcel(Parcel source) {
             return new WMPFManageBackgroundMusicResponse(source);
         }
 
         @Override
         public WMPFManageBackgroundMusicResponse[] newArray(int size) {
             return new WMPFManageBackgroundMusicResponse[size];
         }
     };
 
    /**
     * Fields 3 to 5 are primitives, so unset values read as 0 or false and are sent as such; only
     * songName can be absent.
     */
    public int totalDuration;
    public int currentPos;
    public String songName;
    public boolean pause;
}
