/*
 * Serialises, parses and parcels a protobuf response whose sole field, number 1, is a required
 * nested WMPFBaseResponse. op multiplexes the wire work on its first argument: 0 writes, 1
 * measures, 2 parses a byte array into this instance and 3 handles one tag. A null baseResponse is
 * rejected both when writing and after parsing.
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

public class WMPFInitWxFacePayInfoResponse extends WMPFResponse
{
  /**
   * A result of 0 means the mode was handled, and -1 means the tag in mode 3 is unknown or the
   * mode is outside 0 to 3.
   */
  @Override protected final int op (int alwaysInline, Object... _ex_args) throws IOException {
        if (alwaysInline == 0) {
            //writeFields(OutputWriter writer)
            final OutputWriter writer = (OutputWriter) _ex_args[0];

            // Check if all required fields are present
            if (baseResponse == null)
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");

            // Write required data to OutputWriter
            if (baseResponse != null) {
                // computeSize supplies the length prefix that precedes the bytes writeFields
                // emits, so both must describe the same content.
                writer.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(writer);
            }

            return 0;
    
        } else if (alwaysInline == 1) {
            // computeSerializedSize()
            int _totalSize_ = 0;

            // Tag, length prefix and body are counted together, so a 20-byte nested body totals
            // 22.
            if (baseResponse != null)
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());

            return _totalSize_;
    
        } else if (alwaysInline == 2) {
            // mergeFrom(byte[] data)
            final byte[] data = (byte[]) _ex_args[0];

            int tag;
            final InputReader reader = new InputReader(data, unknownTagHandler);
            final WMPFInitWxFacePayInfoResponse builder = this;
            
            // Each pass decodes one field into this object, and a field number of 0 or less ends
            // the loop.
            while ((tag = WMPFResponse.getNextFieldNumber(reader)) > 0) {
                // An unknown tag has its content read through getPreviousTagDataTypeAndReadContent
                // instead of being stored.
                boolean exist = super.populateBuilderWithField(reader, builder, tag);
                if (!exist) {
                    reader.getPreviousTagDataTypeAndReadContent();
                }
            }

            // Check if all required fields are present
            if (baseResponse == null)
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");

            return 0;
    
        } else if (alwaysInline == 3) {
            //populateBuilderWithField(final InputReader reader, final WMPFInitWxFacePayInfoResponse builder, int tag)
            final InputReader reader = (InputReader) _ex_args[0];
            final WMPFInitWxFacePayInfoResponse builder = (WMPFInitWxFacePayInfoResponse) _ex_args[1];
            final int tag = (Integer) _ex_args[2];
        
            // Switch on the tag, and read from the InputReader
            switch (tag) {
            case 1:
            {// Case BaseMessage
                // Several occurrences of field 1 are each parsed into their own WMPFBaseResponse.
                LinkedList<byte[]> baseResponseLst = reader.readMessages(tag);
                final int len = baseResponseLst.size();
                for (int i = 0; i < len; i++) {
                    byte[] eachBinData = baseResponseLst.get(i);
                    WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();

                    InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                    boolean boolBaseResponse = true;
                    int nestedFieldBaseResponse = -1;
                    // Runs until populateBuilderWithField returns false for the nested reader.
                    while (boolBaseResponse) {
                        nestedFieldBaseResponse = WMPFResponse.getNextFieldNumber(innerInputReader);
                        boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                    }
                    eachBinData = null;
                    innerInputReader = null;
                    // Assigned per element, so the last occurrence is kept and an empty list
                    // changes nothing.
                    builder.baseResponse = builderBaseResponse;
                }

                return 0;
        
            }
        
            default:
                return -1; // -1 means tag could not be found
            }
    
        }
    
        // should never get here
        return -1;
    }
    
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stays empty if toByteArray throws an IOException, which this method swallows.
        byte[] bytes = new byte[0];

        try {
            bytes = toByteArray();
        } catch (IOException e) {
        }

        // The length is written even when it is 0, so the reader always has an int to check.
        dest.writeInt(bytes.length);
        if (bytes.length > 0) {
        dest.writeByteArray(bytes);
        }
    }

    /**
     * Leaves baseResponse null, and such an object fails in op mode 0 until the field is set.
     */
    public WMPFInitWxFacePayInfoResponse() {
    }
    
    protected WMPFInitWxFacePayInfoResponse(Parcel in) {
        final int len = in.readInt();
        if (len > 0) {
        // Parcel.readByteArray expects a target of the length stored by writeByteArray, so the
        // buffer takes the int read above.
        final byte[] bytes = new byte[len];
            in.readByteArray(bytes);
            
            try {
                // An IOException from parseFrom is ignored, and the object is returned regardless.
                parseFrom(bytes);
            } catch (IOException e) {
            }
        }
    }
    
    /**
     * Used by the Parcelable framework to recreate instances and arrays of this type.
     */
    public static final Parcelable.Creator<WMPFInitWxFacePayInfoResponse> CREATOR 
    = new Parcelable.Creator<WMPFInitWxFacePayInfoResponse>() {
        @Override
        public WMPFInitWxFacePayInfoResponse createFromParcel(Parcel in) {
            return new WMPFInitWxFacePayInfoResponse(in);
        }

        @Override
        public WMPFInitWxFacePayInfoResponse[] newArray(int size) {
            return new WMPFInitWxFacePayInfoResponse[size];
        }
    };
}
