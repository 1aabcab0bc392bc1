/*
 * Carries a protobuf response made of a single required nested WMPFBaseResponse at field 1, both
 * over the wire and across Android Parcels. The op method selects its task from the first
 * argument: 0 writes the field, 1 sizes it, 2 parses a byte array into this object and 3 decodes
 * one field by tag. Writing and parsing both reject a message whose baseResponse is null.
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

public class WMPFInitGlobalConfigResponse extends WMPFResponse
{
  @Override protected final int op (int alwaysInline, Object... _ex_args) throws IOException {
        if (alwaysInline == 0) {
            //writeFields(OutputWriter writer)
            final OutputWriter writer = (OutputWriter) _ex_args[0];

            // Check if all required fields are present
            if (baseResponse == null)
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");

            // Write required data to OutputWriter
            if (baseResponse != null) {
                // writeMessage puts out field 1 with the nested size as its length prefix, and
                // writeFields must then emit exactly that many bytes.
                writer.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(writer);
            }

            return 0;
    
        } else if (alwaysInline == 1) {
            // computeSerializedSize()
            int _totalSize_ = 0;

            // The sum counts tag, length prefix and body, so a 3-byte nested body gives 5.
            if (baseResponse != null)
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());

            return _totalSize_;
    
        } else if (alwaysInline == 2) {
            // mergeFrom(byte[] data)
            final byte[] data = (byte[]) _ex_args[0];

            int tag;
            final InputReader reader = new InputReader(data, unknownTagHandler);
            final WMPFInitGlobalConfigResponse builder = this;
            
            // Fields are read until getNextFieldNumber returns 0 or less, and each is decoded
            // straight into this object.
            while ((tag = WMPFResponse.getNextFieldNumber(reader)) > 0) {
                boolean exist = super.populateBuilderWithField(reader, builder, tag);
                // Tags this class does not recognise are consumed through
                // getPreviousTagDataTypeAndReadContent rather than stored.
                if (!exist) {
                    reader.getPreviousTagDataTypeAndReadContent();
                }
            }

            // Check if all required fields are present
            if (baseResponse == null)
                throw new UninitializedMessageException("Not all required fields were included: baseResponse");

            return 0;
    
        } else if (alwaysInline == 3) {
            //populateBuilderWithField(final InputReader reader, final WMPFInitGlobalConfigResponse builder, int tag)
            final InputReader reader = (InputReader) _ex_args[0];
            final WMPFInitGlobalConfigResponse builder = (WMPFInitGlobalConfigResponse) _ex_args[1];
            final int tag = (Integer) _ex_args[2];
        
            // Switch on the tag, and read from the InputReader
            switch (tag) {
            case 1:
            {// Case BaseMessage
                // readMessages returns one byte array per occurrence of the tag, and each is
                // parsed into a new WMPFBaseResponse.
                LinkedList<byte[]> baseResponseLst = reader.readMessages(tag);
                final int len = baseResponseLst.size();
                for (int i = 0; i < len; i++) {
                    byte[] eachBinData = baseResponseLst.get(i);
                    WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();

                    InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                    boolean boolBaseResponse = true;
                    int nestedFieldBaseResponse = -1;
                    // Decoding of the nested message continues until populateBuilderWithField
                    // reports false.
                    while (boolBaseResponse) {
                        nestedFieldBaseResponse = WMPFResponse.getNextFieldNumber(innerInputReader);
                        boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                    }
                    eachBinData = null;
                    innerInputReader = null;
                    // Each element overwrites the field, so only the last occurrence survives.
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
     * 0 says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If toByteArray fails with an IOException this stays empty, so the parcel gets a length
        // of 0 and no array.
        byte[] bytes = new byte[0];

        try {
            bytes = toByteArray();
        } catch (IOException e) {
        }

        dest.writeInt(bytes.length);
        if (bytes.length > 0) {
        dest.writeByteArray(bytes);
        }
    }

    /**
     * baseResponse starts null, and writing such an object throws in op.
     */
    public WMPFInitGlobalConfigResponse() {
    }
    
    protected WMPFInitGlobalConfigResponse(Parcel in) {
        // The length read first mirrors writeToParcel, and only a positive length is followed by a
        // byte array.
        final int len = in.readInt();
        if (len > 0) {
        // Sizing the buffer to that length matches what Parcel.readByteArray expects from
        // writeByteArray.
        final byte[] bytes = new byte[len];
            in.readByteArray(bytes);
            
            try {
                // An IOException here is dropped, and the new object is returned either way.
                parseFrom(bytes);
            } catch (IOException e) {
            }
        }
    }
    
    /**
     * Required by the Parcelable framework to recreate instances and typed arrays.
     */
    public static final Parcelable.Creator<WMPFInitGlobalConfigResponse> CREATOR 
    = new Parcelable.Creator<WMPFInitGlobalConfigResponse>() {
        @Override
        public WMPFInitGlobalConfigResponse createFromParcel(Parcel in) {
            return new WMPFInitGlobalConfigResponse(in);
        }

        @Override
        public WMPFInitGlobalConfigResponse[] newArray(int size) {
            return new WMPFInitGlobalConfigResponse[size];
        }
    };
}
