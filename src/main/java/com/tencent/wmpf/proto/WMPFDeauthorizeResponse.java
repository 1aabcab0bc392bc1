/*
 * Encodes, decodes and parcels a protobuf message whose only field is a required nested
 * WMPFBaseResponse at field number 1. The op method does all the wire work, and its first argument
 * chooses the mode: 0 writes fields, 1 sums their size, 2 parses a byte array into this object and
 * 3 decodes one tagged field. Parcelling wraps the inherited toByteArray and parseFrom, storing a
 * length and then those bytes.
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

public class WMPFDeauthorizeResponse extends WMPFResponse
{
  /**
   * Returns 0 once a mode has done its work and -1 for an unknown tag or mode. A null baseResponse
   * makes modes 0 and 2 throw UninitializedMessageException instead.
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
                // Tag and length go out before the nested body, so the length comes from
                // computeSize and must match what writeFields then emits.
                writer.writeMessage(1, baseResponse.computeSize());
                baseResponse.writeFields(writer);
            }

            return 0;
    
        } else if (alwaysInline == 1) {
            // computeSerializedSize()
            int _totalSize_ = 0;

            // A 10-byte nested body adds 12 here: one tag byte, one length byte, then the body.
            if (baseResponse != null)
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseResponse.computeSize());

            return _totalSize_;
    
        } else if (alwaysInline == 2) {
            // mergeFrom(byte[] data)
            final byte[] data = (byte[]) _ex_args[0];

            int tag;
            final InputReader reader = new InputReader(data, unknownTagHandler);
            final WMPFDeauthorizeResponse builder = this;
            
            // Parsing stops once getNextFieldNumber yields 0 or less, and an unknown field is read
            // off through getPreviousTagDataTypeAndReadContent before the next tag.
            while ((tag = WMPFResponse.getNextFieldNumber(reader)) > 0) {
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
            //populateBuilderWithField(final InputReader reader, final WMPFDeauthorizeResponse builder, int tag)
            final InputReader reader = (InputReader) _ex_args[0];
            final WMPFDeauthorizeResponse builder = (WMPFDeauthorizeResponse) _ex_args[1];
            final int tag = (Integer) _ex_args[2];
        
            // Switch on the tag, and read from the InputReader
            switch (tag) {
            case 1:
            {// Case BaseMessage
                // Each occurrence of field 1 is decoded into a fresh object and assigned in turn,
                // so with two occurrences the second wins and none leaves baseResponse as it was.
                LinkedList<byte[]> baseResponseLst = reader.readMessages(tag);
                final int len = baseResponseLst.size();
                for (int i = 0; i < len; i++) {
                    byte[] eachBinData = baseResponseLst.get(i);
                    WMPFBaseResponse builderBaseResponse = new WMPFBaseResponse();

                    InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                    boolean boolBaseResponse = true;
                    int nestedFieldBaseResponse = -1;
                    // Only a false result from populateBuilderWithField ends this nested loop.
                    while (boolBaseResponse) {
                        nestedFieldBaseResponse = WMPFResponse.getNextFieldNumber(innerInputReader);
                        boolBaseResponse = builderBaseResponse.populateBuilderWithField(innerInputReader, builderBaseResponse, nestedFieldBaseResponse);
                    }
                    eachBinData = null;
                    innerInputReader = null;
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
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If toByteArray throws an IOException the array stays empty and only the length 0 goes
        // into the parcel.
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

    public WMPFDeauthorizeResponse() {
    }
    
    protected WMPFDeauthorizeResponse(Parcel in) {
        final int len = in.readInt();
        if (len > 0) {
        // Parcel.readByteArray requires the target to match the length stored by writeByteArray,
        // so the buffer is sized from the int written first.
        final byte[] bytes = new byte[len];
            in.readByteArray(bytes);
            
            try {
                // An IOException from parseFrom is dropped, so bad bytes still yield an object
                // instead of failing the unparcel.
                parseFrom(bytes);
            } catch (IOException e) {
            }
        }
    }
    
    public static final Parcelable.Creator<WMPFDeauthorizeResponse> CREATOR 
    = new Parcelable.Creator<WMPFDeauthorizeResponse>() {
        @Override
        public WMPFDeauthorizeResponse createFromParcel(Parcel in) {
            return new WMPFDeauthorizeResponse(in);
        }

        @Override
        public WMPFDeauthorizeResponse[] newArray(int size) {
            return new WMPFDeauthorizeResponse[size];
        }
    };
}
