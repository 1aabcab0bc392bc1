/*
 * Holds an authorization status reply made of a required base response, an isAuthorize flag and an
 * optional openId string, encoded as protobuf fields 1 to 3, and carries it through Android
 * Parcels. The op method switches on its first argument to write, size, parse or fill one field.
 * Parsing routes each number through the inherited populateBuilderWithField, then requires the
 * base response. Parcels hold the protobuf bytes behind a leading length that the Parcel
 * constructor uses to read them back.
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

public class WMPFAuthorizeStatusResponse extends WMPFResponse{
  /**
   * This flag is always encoded, so false is sent explicitly and not inferred from absence.
   */
  public boolean isAuthorize;
		public String openId;

  // 0: write fields, 1: compute size, 2: parse from bytes, 3: populate a single field
  protected final int op(int operation,Object ... args) throws java.io.IOException{
    if(operation==0)
    {
       	OutputWriter writer = (OutputWriter)args[0];
       	// A missing base response aborts the write before anything reaches the writer.
       	if(baseResponse==null)
       	 {
          throw new UninitializedMessageException("Not all required fields were included: baseResponse");
         }
       
       if(baseResponse!=null)
        {
	       	writer.writeMessage(1,baseResponse.computeSize());
			baseResponse.writeFields(writer);
        }
       
       
       
		 // This is written unconditionally, unlike openId, which is skipped when null.
		 writer.writeBoolean(2,isAuthorize);
		
		 
		if(openId!=null)
		{writer.writeString(3,openId);}
		  
		 

       return 0;
    }
    else if(operation==1)
    {int _totalSize_=0;
     			    
				_totalSize_+=baseResponse!=null?ComputeSizeUtil.computeMessageSize(1,baseResponse.computeSize()):0;
				
				// A boolean at field 2 always costs 2 bytes, one for the tag and one for the
				// value.
				_totalSize_+=ComputeSizeUtil.computeBooleanSize(2,isAuthorize);
				
				// An openId of 10 ASCII characters adds 1 tag + 1 length + 10 = 12 bytes.
				_totalSize_+=openId!=null?ComputeSizeUtil.computeStringSize(3,openId):0;
				

			return _totalSize_;

    }
    else if(operation==2)
    {
       	byte[]data = (byte[]) args[0];
       	InputReader inputReader = new InputReader(data,unknownTagHandler);
       	int number = WMPFResponse.getNextFieldNumber(inputReader);
       	WMPFAuthorizeStatusResponse builder = this;

        // The loop stops when the next field number is not positive. Rejected fields have their
        // content read and discarded so the following tag is found.
        for(;number>0;number=WMPFResponse.getNextFieldNumber(inputReader))
        {
          boolean populate = super.populateBuilderWithField(inputReader,builder,number);

          if(!populate)
          {
            inputReader.getPreviousTagDataTypeAndReadContent();
          }
        }
        
         // A missing base response fails the parse even if the other two fields were read.
         if(baseResponse==null)
        {
          throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
       
        return 0;
    }
    else if(operation==3)
    {
       	InputReader inputReader = (InputReader) args[0];
		WMPFAuthorizeStatusResponse builder = (WMPFAuthorizeStatusResponse)args[1];
		int number = (Integer)args[2];
  	  

       switch (number) {
            
             case 1:
                 { 
                     // Every copy of field 1 is parsed into a fresh WMPFBaseResponse and assigned
                     // in order, so the last one is kept.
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
                            
                         // The nested loop ends on the first field the nested builder does not
                         // accept.
                         baseResponseNumber = WMPFResponse.getNextFieldNumber(inputBaseResponseReader);
                         baseResponseNumberOk = builderBaseResponse.populateBuilderWithField(inputBaseResponseReader,builderBaseResponse,baseResponseNumber);

                         }
                         
                         ltmp = null;
                         inputBaseResponseReader=null;
                         
                         builder.baseResponse = builderBaseResponse;
                         
                     }

                 }
                 break;
                 
          
  			case 2:
         {builder.isAuthorize = (boolean)inputReader.readBoolean(number);}
        	break;
        
						
    				
      					case 3:
         {builder.openId = (String)inputReader.readString(number);}
        	break;
        
						
    				
						
  	           					            // A return of -1 reports a field number outside 1 to
  	           					            // 3.
  	           					            default:
                    return -1;
       }

       return 0;
    }
    else return -1;
   

  }


    public WMPFAuthorizeStatusResponse(){}
    
    
    public int describeContents() {
        return 0;
    }

    @Override
    
    
    public void writeToParcel(Parcel out, int flags) {
        byte[] data = new byte[0];

        try {
            data = toByteArray();
        } catch (IOException e) { }

        // Writing the length first lets the reader size its array. A zero length, also used when
        // toByteArray fails, is sent with no array.
        out.writeInt(data.length);
        if (data.length > 0) {
            out.writeByteArray(data);
        }
    }

 
    protected WMPFAuthorizeStatusResponse(Parcel in) {
        int len = in.readInt();

        if (len > 0) {
            byte[] data = new byte[len];

            in.readByteArray(data);

            try {
                // An IOException while parsing is caught, leaving only the fields read before it.
                parseFrom(data);
            } catch (IOException e) { }
        }
    }

    public static final Parcelable.Creator<WMPFAuthorizeStatusResponse> CREATOR = new Creator<WMPFAuthorizeStatusResponse>() {
        @Override
        public WMPFAuthorizeStatusResponse createFromParcel(Parcel in) {
            return new WMPFAuthorizeStatusResponse(in);
        }

        @Override
        public WMPFAuthorizeStatusResponse[] newArray(int size) {
            return new WMPFAuthorizeStatusResponse[size];
        }
    };
	  
	  
  }
