/*
 * Encodes, decodes and parcels a protobuf request holding an optional nested WMPFBaseRequest at
 * field 1 and a string at field 2. Every wire operation goes through op, whose first argument
 * chooses writing (0), sizing (1), merging a whole byte array (2) or decoding one field by tag
 * (3). Neither field is checked for presence, so any combination of nulls can be written and read.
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

public class WMPFInitWxFacePayInfoRequest extends WMPFRequest
{
    /**
     * Encoded as a length-delimited string at field 2 and omitted entirely when null.
     */
    public String wxFacePayInfo;

  @Override protected final int op (int alwaysInline, Object... _ex_args) throws IOException {
        if (alwaysInline == 0) {
            //writeFields(OutputWriter writer)
            final OutputWriter writer = (OutputWriter) _ex_args[0];

            // Write data to OutputWriter
            if (baseRequest != null) {
                // The nested length must be written before the body, so computeSize runs before
                // writeFields.
                writer.writeMessage(1, baseRequest.computeSize());
                baseRequest.writeFields(writer);
            }

            // Fields go on the wire in this sequence: field 1 first, then field 2.
            if (wxFacePayInfo != null) writer.writeString(2, wxFacePayInfo);

            return 0;
    
        } else if (alwaysInline == 1) {
            // computeSerializedSize()
            int _totalSize_ = 0;

            if (baseRequest != null)
                _totalSize_ += ComputeSizeUtil.computeMessageSize(1, baseRequest.computeSize());
            // Both checks mirror mode 0 so the total equals the bytes written. A four-character
            // ASCII string adds 6: tag, length and four bytes.
            if (wxFacePayInfo != null) _totalSize_ += ComputeSizeUtil.computeStringSize(2, wxFacePayInfo);

            return _totalSize_;
    
        } else if (alwaysInline == 2) {
            // mergeFrom(byte[] data)
            final byte[] data = (byte[]) _ex_args[0];

            int tag;
            // The reader walks the given array while decoded fields are stored on this object,
            // merging with any values already present.
            final InputReader reader = new InputReader(data, unknownTagHandler);
            final WMPFInitWxFacePayInfoRequest builder = this;
            
            while ((tag = WMPFRequest.getNextFieldNumber(reader)) > 0) {
                // When the tag is not recognised, getPreviousTagDataTypeAndReadContent reads off
                // its content instead of storing it.
                boolean exist = super.populateBuilderWithField(reader, builder, tag);
                if (!exist) {
                    reader.getPreviousTagDataTypeAndReadContent();
                }
            }

            return 0;
    
        } else if (alwaysInline == 3) {
            //populateBuilderWithField(final InputReader reader, final WMPFInitWxFacePayInfoRequest builder, int tag)
            final InputReader reader = (InputReader) _ex_args[0];
            final WMPFInitWxFacePayInfoRequest builder = (WMPFInitWxFacePayInfoRequest) _ex_args[1];
            final int tag = (Integer) _ex_args[2];
        
            // Switch on the tag, and read from the InputReader
            switch (tag) {
            case 1:
            {// Case BaseMessage
                // All occurrences of field 1 come back together, and each is parsed into a new
                // WMPFBaseRequest and assigned, leaving the last one.
                LinkedList<byte[]> baseRequestLst = reader.readMessages(tag);
                final int len = baseRequestLst.size();
                for (int i = 0; i < len; i++) {
                    byte[] eachBinData = baseRequestLst.get(i);
                    WMPFBaseRequest builderBaseRequest = new WMPFBaseRequest();

                    InputReader innerInputReader = new InputReader(eachBinData, unknownTagHandler);
                    boolean boolBaseRequest = true;
                    int nestedFieldBaseRequest = -1;
                    while (boolBaseRequest) {
                        // The nested loop runs until populateBuilderWithField returns false.
                        nestedFieldBaseRequest = WMPFRequest.getNextFieldNumber(innerInputReader);
                        boolBaseRequest = builderBaseRequest.populateBuilderWithField(innerInputReader, builderBaseRequest, nestedFieldBaseRequest);
                    }
                    eachBinData = null;
                    innerInputReader = null;
                    builder.baseRequest = builderBaseRequest;
                }

                return 0;
        
            }
        
                // primitives
                 case 2: // wxFacePayInfo
                {
                    // A later field 2 in the same data replaces an earlier one.
                    builder.wxFacePayInfo = reader.readString(tag);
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
        // When toByteArray throws an IOException this stays empty and the parcel holds just a 0
        // length.
        byte[] bytes = new byte[0];

        try {
            bytes = toByteArray();
        } catch (IOException e) {
        }

        // The int precedes the array so the constructor can skip reading it for an empty payload.
        dest.writeInt(bytes.length);
        if (bytes.length > 0) {
        dest.writeByteArray(bytes);
        }
    }

    /**
     * Both fields start null, which encodes to zero bytes.
     */
    public WMPFInitWxFacePayInfoRequest() {
    }
    
    protected WMPFInitWxFacePayInfoRequest(Parcel in) {
        // Read order must mirror writeToParcel: length first, then the array when the length is
        // positive.
        final int len = in.readInt();
        if (len > 0) {
        final byte[] bytes = new byte[len];
            in.readByteArray(bytes);
            
            try {
                // Parse errors are swallowed, so an IOException from bad bytes never makes
                // unparcelling fail.
                parseFrom(bytes);
            } catch (IOException e) {
            }
        }
    }
    
    /**
     * The Parcelable framework uses this to rebuild instances and typed arrays.
     */
    public static final Parcelable.Creator<WMPFInitWxFacePayInfoRequest> CREATOR 
    = new Parcelable.Creator<WMPFInitWxFacePayInfoRequest>() {
        @Override
        public WMPFInitWxFacePayInfoRequest createFromParcel(Parcel in) {
            return new WMPFInitWxFacePayInfoRequest(in);
        }

        @Override
        public WMPFInitWxFacePayInfoRequest[] newArray(int size) {
            return new WMPFInitWxFacePayInfoRequest[size];
        }
    };
}
