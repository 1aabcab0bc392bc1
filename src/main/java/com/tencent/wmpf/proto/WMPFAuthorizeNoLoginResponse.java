/*
 * Holds a reply whose only field is the required nested base response, encoded as protobuf field
 * 1, and carries it through Android Parcels. The op method switches on its first argument to
 * write, size, parse or fill one field. During parsing, each field number goes to the inherited
 * populateBuilderWithField, and field 1 is decoded into a fresh WMPFBaseResponse. Parcels hold the
 * protobuf bytes behind a leading length, which the Parcel constructor reads back through
 * parseFrom. Writing and parsing both throw when the base response is missing.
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

public class WMPFAuthorizeNoLoginResponse extends WMPFResponse{

  // 0: write fields, 1: compute size, 2: parse from bytes, 3: populate a single field
  protected final int op(int operation,Object ... args) throws java.io.IOException{
    if(operation==0)
    {
       	OutputWriter writer = (OutputWriter)args[0];
       	// The required check comes before any write, so a null base response leaves the writer
       	// untouched.
       	if(baseResponse==null)
       	 {
          throw new UninitializedMessageException("Not all required fields were included: baseResponse");
         }
       
       if(baseResponse!=null)
        {
	       	writer.writeMessage(1,baseResponse.computeSize());
			baseResponse.writeFields(writer);
        }
       
       

       return 0;
    }
    else if(operation==1)
    {int _totalSize_=0;
     			    
				// This must match what branch 0 writes: the tag, a varint length and the body. A
				// 10-byte base response counts 1 + 1 + 10 = 12 bytes, and a null one counts 0.
				_totalSize_+=baseResponse!=null?ComputeSizeUtil.computeMessageSize(1,baseResponse.computeSize()):0;
				

			return _totalSize_;

    }
    else if(operation==2)
    {
       	byte[]data = (byte[]) args[0];
       	InputReader inputReader = new InputReader(data,unknownTagHandler);
       	int number = WMPFResponse.getNextFieldNumber(inputReader);
       	WMPFAuthorizeNoLoginResponse builder = this;

        // The loop stops once the next field number is not positive. A field that
        // populateBuilderWithField does not take has its content read and dropped so the next tag
        // lines up.
        for(;number>0;number=WMPFResponse.getNextFieldNumber(inputReader))
        {
          boolean populate = super.populateBuilderWithField(inputReader,builder,number);

          if(!populate)
          {
            inputReader.getPreviousTagDataTypeAndReadContent();
          }
        }
        
         // This is checked only after every field is read, so field 1 may appear anywhere in the
         // input.
         if(baseResponse==null)
        {
          throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
       
        return 0;
    }
    else if(operation==3)
    {
       	InputReader inputReader = (InputReader) args[0];
		WMPFAuthorizeNoLoginResponse builder = (WMPFAuthorizeNoLoginResponse)args[1];
		int number = (Integer)args[2];
  	  

       switch (number) {
            
             case 1:
                 { 
                     // Each occurrence of field 1 is decoded into its own WMPFBaseResponse and
                     // assigned in turn, so with two occurrences the second one wins.
                     LinkedList llbaseResponseData =  inputReader.readMessages(number);

                     int size = llbaseResponseData.size(); 
                     for(int i=0; i<size;i++)
                     {
                         byte[] ltmp = (byte[]) llbaseResponseData.get(i);
                         com.tencent.wmpf.proto.WMPFBaseResponse builderBaseResponse = new com.tencent.wmpf.proto.WMPFBaseResponse();
                         InputReader inputBaseResponseReader = new InputReader(ltmp,unknownTagHandler);
                         int baseResponseNumber = -1;
                         boolean baseResponseNumberOk = true;
                         
                         while(baseResponseNumberOk){
                            
                         baseResponseNumber = WMPFResponse.getNextFieldNumber(inputBaseResponseReader);
                         baseResponseNumberOk = builderBaseResponse.populateBuilderWithField(inputBaseResponseReader,builderBaseResponse,baseResponseNumber);

                         }
                         
                         ltmp = null;
                         inputBaseResponseReader=null;
                         
                         builder.baseResponse = builderBaseResponse;
                         
                     }

                 }
                 break;
                 
                 
         default:
                    return -1;
       }

       return 0;
    }
    else return -1;
   

  }


  public WMPFAuthorizeNoLoginResponse(){}
  
  
  public int describeContents() {
        return 0;
    }

    @Override
    
    
    public void writeToParcel(Parcel out, int flags) {
        // If toByteArray throws, data stays empty and only the zero length is written.
        byte[] data = new byte[0];

        try {
            data = toByteArray();
        } catch (IOException e) { }

        out.writeInt(data.length);
        if (data.length > 0) {
            out.writeByteArray(data);
        }
    }

 
    protected WMPFAuthorizeNoLoginResponse(Parcel in) {
        int len = in.readInt();

        // A zero length reads no array and leaves every field unset, matching the empty write in
        // writeToParcel.
        if (len > 0) {
            byte[] data = new byte[len];

            in.readByteArray(data);

            try {
                parseFrom(data);
            } catch (IOException e) { }
        }
    }

    public static final Parcelable.Creator<WMPFAuthorizeNoLoginResponse> CREATOR = new Creator<WMPFAuthorizeNoLoginResponse>() {
        @Override
        public WMPFAuthorizeNoLoginResponse createFromParcel(Parcel in) {
            return new WMPFAuthorizeNoLoginResponse(in);
        }

        @Override
        public WMPFAuthorizeNoLoginResponse[] newArray(int size) {
            return new WMPFAuthorizeNoLoginResponse[size];
        }
    };
	  
  }
