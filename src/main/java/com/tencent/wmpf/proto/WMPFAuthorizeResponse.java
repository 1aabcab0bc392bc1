/*
 * Holds an authorization reply made of a required base response and an optional oauthCode string,
 * encoded as protobuf fields 1 and 2, and carries it through Android Parcels. The op method
 * switches on its first argument to write, size, parse or fill one field. Parsing routes each
 * field number through the inherited populateBuilderWithField and then insists that the base
 * response was found. Parcels hold the protobuf bytes behind a leading length, and the Parcel
 * constructor parses them back into this instance.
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

public class WMPFAuthorizeResponse extends WMPFResponse{
  public String oauthCode;

  // 0: write fields, 1: compute size, 2: parse from bytes, 3: populate a single field
  protected final int op(int operation,Object ... args) throws java.io.IOException{
    if(operation==0)
    {
       	OutputWriter writer = (OutputWriter)args[0];
       	// Writing without a base response throws before any bytes are emitted.
       	if(baseResponse==null)
       	 {
          throw new UninitializedMessageException("Not all required fields were included: baseResponse");
         }
       
       if(baseResponse!=null)
        {
	       	writer.writeMessage(1,baseResponse.computeSize());
			baseResponse.writeFields(writer);
        }
       
       
       
       // A null oauthCode is left off the wire, and branch 1 leaves it out of the size too.
       if(oauthCode!=null)
       {writer.writeString(2,oauthCode);}
       

       return 0;
    }
    else if(operation==1)
    {int _totalSize_=0;
     			    
				// The length written by writeMessage comes from computeSize, so an 8-byte base
				// response adds 1 tag + 1 length + 8 = 10.
				_totalSize_+=baseResponse!=null?ComputeSizeUtil.computeMessageSize(1,baseResponse.computeSize()):0;
				
				_totalSize_+=oauthCode!=null?ComputeSizeUtil.computeStringSize(2,oauthCode):0;
				

			return _totalSize_;

    }
    else if(operation==2)
    {
       	byte[]data = (byte[]) args[0];
       	InputReader inputReader = new InputReader(data,unknownTagHandler);
       	int number = WMPFResponse.getNextFieldNumber(inputReader);
       	WMPFAuthorizeResponse builder = this;

        // The content of a field that populateBuilderWithField rejects is read and thrown away so
        // parsing continues at the next tag.
        for(;number>0;number=WMPFResponse.getNextFieldNumber(inputReader))
        {
          boolean populate = super.populateBuilderWithField(inputReader,builder,number);

          if(!populate)
          {
            inputReader.getPreviousTagDataTypeAndReadContent();
          }
        }
        
         // This runs after the loop, so field 1 can sit anywhere in the input. An input lacking it
         // still fails even if oauthCode was read.
         if(baseResponse==null)
        {
          throw new UninitializedMessageException("Not all required fields were included: baseResponse");
        }
       
        return 0;
    }
    else if(operation==3)
    {
       	InputReader inputReader = (InputReader) args[0];
		WMPFAuthorizeResponse builder = (WMPFAuthorizeResponse)args[1];
		int number = (Integer)args[2];
  	  

       switch (number) {
            
             case 1:
                 { 
                     // Each copy of field 1 becomes its own WMPFBaseResponse and overwrites the
                     // previous one, so the last copy wins.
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
                 
          
  			case 2:
         {builder.oauthCode = (String)inputReader.readString(number);}
        	break;
        
						
    				
						
  	           					            // A return of -1 marks a field number this class does
  	           					            // not define.
  	           					            default:
                    return -1;
       }

       return 0;
    }
    else return -1;
   

  }


  public WMPFAuthorizeResponse(){}
  
  
  public int describeContents() {
        return 0;
    }

    @Override
    
    
    public void writeToParcel(Parcel out, int flags) {
        byte[] data = new byte[0];

        try {
            // On an IOException from toByteArray, data stays empty and the Parcel gets just a zero
            // length.
            data = toByteArray();
        } catch (IOException e) { }

        out.writeInt(data.length);
        if (data.length > 0) {
            out.writeByteArray(data);
        }
    }

 
    protected WMPFAuthorizeResponse(Parcel in) {
        int len = in.readInt();

        // With a zero length nothing more is read, so the object keeps its default null fields.
        if (len > 0) {
            byte[] data = new byte[len];

            in.readByteArray(data);

            try {
                parseFrom(data);
            } catch (IOException e) { }
        }
    }

    public static final Parcelable.Creator<WMPFAuthorizeResponse> CREATOR = new Creator<WMPFAuthorizeResponse>() {
        @Override
        public WMPFAuthorizeResponse createFromParcel(Parcel in) {
            return new WMPFAuthorizeResponse(in);
        }

        @Override
        public WMPFAuthorizeResponse[] newArray(int size) {
            return new WMPFAuthorizeResponse[size];
        }
    };
	  
	  
  }
