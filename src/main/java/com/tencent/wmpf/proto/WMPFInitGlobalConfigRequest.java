/*
 * Encodes, decodes and parcels a protobuf request with an optional nested WMPFBaseRequest at field
 * 1 and a string at field 2. op carries all wire work and dispatches on its first argument: 0
 * writes fields, 1 computes their encoded size, 2 merges a byte array into this object and 3
 * decodes one field by tag. No field is required, so an empty message encodes to zero bytes.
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

public class WMPFInitGlobalConfigRequest extends WMPFRequest
{
    /**
     * Sent as field 2 only when not null, and the code here treats it as an opaque string without
     * parsing it.
     */
    public String globalConfigJson;

  @Override protected final int op (int alwaysInline, Object... _ex_args) throws IOException {
        if (alwaysInline == 0) {
            //writeFields(OutputWriter writer)
            final OutputWriter writer = (OutputWriter) _ex_args[0];

            // Write data to OutputWriter
            if (baseRequest != null) {
                // The nested message's length prefix is taken from computeSize and written ahead
                // of the body that writeFields produces.
                writer.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(writer);
            }

            if (globalConfigJson != null) writer.writeString(2, globalConfigJson);

            return 0;
    
        } else if (alwaysInline == 1) {
            // computeSerializedSize()
            int _totalSize_ = 0;

            if (baseRequest != null)
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            // Null fields are skipped here exactly as in mode 0, which keeps the size equal to the
            // bytes written. The string "abc" adds 5: tag, length and three bytes.
            if (globalConfigJson != null) _totalSize_ += ComputeSizeUtil.computeStringSize(2, globalConfigJson);

            return _totalSize_;
    
        } else if (alwaysInline == 2) {
            // mergeFrom(byte[] data)
            final byte[] data = (byte[]) _ex_args[0];

            int tag;
            // Decoding goes into this instance itself, so fields absent from the data keep their
            // current values.
            final InputReader reader = new InputReader(data, unknownTagHandler);
            final WMPFInitGlobalConfigRequest builder = this;
            
            while ((tag = WMPFRequest.getNextFieldNumber(reader)) > 0) {
                // A false result means the tag is not a known field, and its content is then read
                // off through getPreviousTagDataTypeAndReadContent.
                boolean exist = super.populateBuilderWithField(reader, builder, tag);
                if (!exist) {
                    reader.getPreviousTagDataTypeAndReadContent();
                }
            }

            return 0;
    
        } else if (alwaysInline == 3) {
            //populateBuilderWithField(final InputReader reader, final WMPFInitGlobalConfigRequest builder, int tag)
            final InputReader reader = (InputReader) _ex_args[0];
            final WMPFInitGlobalConfigRequest builder = (WMPFInitGlobalConfigRequest) _ex_args[1];
            final int tag = (Integer) _ex_args[2];
        
            // Switch on the tag, and read from the InputReader
            switch (tag) {
            case 1:
            {// Case BaseMessage
                LinkedList<byte[]> baseRequestLst = reader.readMessages(tag);
                final int len = baseRequestLst.size();
                for (int i = 0; i < len; i++) {
                    byte[] eachBinData = baseRequestLst.get(i);
                    WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();

                    InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                    boolean boolBaseRequest = true;
                    int nestedFieldBaseRequest = -1;
                    while (boolBaseRequest) {
                        nestedFieldBaseRequest = WMPFRequest.getNextFieldNumber(innerInputReader);
                        boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, nestedFieldBaseRequest);
                    }
                    eachBinData = null;
                    innerInputReader = null;
                    // Assigned once per occurrence, so the last field-1 message in the data is the
                    // one kept.
                    builder.baseRequest = builderBaseRequest;
                }

                return 0;
        
            }
        
                // primitives
                 case 2: // globalConfigJson
                {
                    // A repeated field 2 likewise leaves only the last string read.
                    builder.globalConfigJson = reader.readString(tag);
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
        byte[] bytes = new byte[0];

        try {
            bytes = toByteArray();
        } catch (IOException e) {
        }

        // The reading constructor relies on this order: an int length first, then the array only
        // if the length is positive.
        dest.writeInt(bytes.length);
        if (bytes.length > 0) {
        dest.writeByteArray(bytes);
        }
    }

    /**
     * Both fields start null, which serialises to an empty message.
     */
    public WMPFInitGlobalConfigRequest() {
    }
    
    protected WMPFInitGlobalConfigRequest(Parcel in) {
        final int len = in.readInt();
        // A zero length means nothing else was written, so both fields stay null.
        if (len > 0) {
        final byte[] bytes = new byte[len];
            in.readByteArray(bytes);
            
            try {
                // Failures in parseFrom are swallowed, and the constructor still returns an
                // object.
                parseFrom(bytes);
            } catch (IOException e) {
            }
        }
    }
    
    /**
     * The Android Parcelable framework calls this creator to rebuild instances and allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<WMPFInitGlobalConfigRequest> CREATOR 
    = new Parcelable.Creator<WMPFInitGlobalConfigRequest>() {
        @Override
        public WMPFInitGlobalConfigRequest createFromParcel(Parcel in) {
            return new WMPFInitGlobalConfigRequest(in);
        }

        @Override
        public WMPFInitGlobalConfigRequest[] newArray(int size) {
            return new WMPFInitGlobalConfigRequest[size];
        }
    };
}
