/*
 * Builds an authorization request with an optional base request and five scalar fields, encoded as
 * protobuf fields 1 to 6, and carries it through Android Parcels. The op method switches on its
 * first argument to write, size, parse or fill one field. Parsing walks field numbers through the
 * inherited populateBuilderWithField, and the single-field branch maps each number to its member.
 * Unlike the response classes, nothing here is required: a missing base request is simply omitted
 * on write and left null on parse. Parcels hold the protobuf bytes behind a leading length.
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

public class WMPFAuthorizeRequest extends WMPFRequest{
  /**
   * This is always encoded as field 6, so false is sent explicitly rather than omitted.
   */
  public boolean needOauthCode;
  public String scope;
  public String appId;
  public String ticket;
  public String runtimeCode;
		
  // 0: write fields, 1: compute size, 2: parse from bytes, 3: populate a single field
  protected final int op(int operation,Object ... args) throws java.io.IOException{
    if(operation==0)
    {
      OutputWriter writer = (OutputWriter)args[0];
       
      
      if(baseRequest!=null)
      {
            writer.writeMessage(1,baseRequest.computeSize());
            baseRequest.writeFields(writer);
      }
      
      
      
       
		  
		// Strings are written only when non-null, in field order 2 to 5, and branch 1 skips the
		// same ones so the sizes agree.
		if(runtimeCode!=null)
		{writer.writeString(2,runtimeCode);}
		  
		  
		if(ticket!=null)
		{writer.writeString(3,ticket);}
		  
		  
		if(appId!=null)
		{writer.writeString(4,appId);}
		  
		  
		if(scope!=null)
		{writer.writeString(5,scope);}
		  
		  
		  
		 writer.writeBoolean(6,needOauthCode);
		

        return 0;
    }
    else if(operation==1)
    {int _totalSize_=0;
     			    
				_totalSize_+=baseRequest!=null?ComputeSizeUtil.computeMessageSize(1,baseRequest.computeSize()):0;
				
				// A string costs its tag, a varint length and its UTF-8 bytes, so a runtimeCode of
				// "abc" adds 1 + 1 + 3 = 5.
				_totalSize_+=runtimeCode!=null?ComputeSizeUtil.computeStringSize(2,runtimeCode):0;
				
				_totalSize_+=ticket!=null?ComputeSizeUtil.computeStringSize(3,ticket):0;
				
				_totalSize_+=appId!=null?ComputeSizeUtil.computeStringSize(4,appId):0;
				
				_totalSize_+=scope!=null?ComputeSizeUtil.computeStringSize(5,scope):0;
				
				// This is counted even when false, matching the unconditional write. Field 6 with
				// one byte of value always adds 2.
				_totalSize_+=ComputeSizeUtil.computeBooleanSize(6,needOauthCode);
				

			return _totalSize_;

    }
    else if(operation==2)
    {
       		byte[]data = (byte[]) args[0];
       		InputReader inputReader = new InputReader(data,unknownTagHandler);
       		int number = WMPFRequest.getNextFieldNumber(inputReader);
       		WMPFAuthorizeRequest builder = this;

            // A field that populateBuilderWithField does not take has its content read and
            // discarded so the reader moves on to the next tag.
            for(;number>0;number=WMPFRequest.getNextFieldNumber(inputReader))
           {
                boolean populate = super.populateBuilderWithField(inputReader,builder,number);

                if(!populate)
                {
                    inputReader.getPreviousTagDataTypeAndReadContent();
                }
            }
        

        return 0;
    }
    else if(operation==3)
    {
       		InputReader inputReader = (InputReader) args[0];
			WMPFAuthorizeRequest builder = (WMPFAuthorizeRequest)args[1];
			int number = (Integer)args[2];
  	       switch (number) {
                  
                case 1:
                 { 
                     // Every occurrence of field 1 is parsed into a new WMPFBaseRequest. The loop
                     // assigns each in turn, so the last one is kept.
                     LinkedList llbaseRequestData =  inputReader.readMessages(number);

                     int size = llbaseRequestData.size(); 
                     for(int i=0; i<size;i++)
                     {
                         byte[] ltmp = (byte[]) llbaseRequestData.get(i);
                         com.tencent.wmpf.proto.WMPFBaseRequest builderBaseRequest = new com.tencent.wmpf.proto.WMPFBaseRequest();
                         InputReader inputBaseRequestReader = new InputReader(ltmp,unknownTagHandler);
                         int baseRequestNumber = -1;
                         boolean baseRequestNumberOk = true;
                         
                         while(baseRequestNumberOk){
                            
                         // Nested fields are read while the nested builder accepts them, and the
                         // first false return ends this base request.
                         baseRequestNumber = WMPFRequest.getNextFieldNumber(inputBaseRequestReader);
                         baseRequestNumberOk = builderBaseRequest.populateBuilderWithField(inputBaseRequestReader,builderBaseRequest,baseRequestNumber);

                         }
                         
                         ltmp = null;
                         inputBaseRequestReader=null;
                         
                         builder.baseRequest = builderBaseRequest;
                         
                     }

                 }
                 break;
                 
      					case 2:
         {builder.runtimeCode = (String)inputReader.readString(number);}
        	break;
        
						
    				
      					case 3:
         {builder.ticket = (String)inputReader.readString(number);}
        	break;
        
						
    				
      					case 4:
         {builder.appId = (String)inputReader.readString(number);}
        	break;
        
						
    				
      					case 5:
         {builder.scope = (String)inputReader.readString(number);}
        	break;
        
						
    				
      					case 6:
         {builder.needOauthCode = (boolean)inputReader.readBoolean(number);}
        	break;
        
						
    				
						
  	           					            // Unknown numbers return -1 so the caller can tell the
  	           					            // field was not handled.
  	           					            default:
                    return -1;
       }
		
        return 0;
    }
    else return -1;
	  
  }

    public WMPFAuthorizeRequest(){}
    
    
    public int describeContents() {
        return 0;
    }

    @Override
    
    
    public void writeToParcel(Parcel out, int flags) {
        byte[] data = new byte[0];

        try {
            data = toByteArray();
        } catch (IOException e) { }

        // The leading length lets the Parcel constructor allocate an array of the right size
        // before readByteArray fills it.
        out.writeInt(data.length);
        if (data.length > 0) {
            out.writeByteArray(data);
        }
    }

 
    protected WMPFAuthorizeRequest(Parcel in) {
        int len = in.readInt();

        if (len > 0) {
            byte[] data = new byte[len];

            in.readByteArray(data);

            try {
                // An IOException during parsing is swallowed, leaving only the fields set before
                // it.
                parseFrom(data);
            } catch (IOException e) { }
        }
    }

    public static final Parcelable.Creator<WMPFAuthorizeRequest> CREATOR = new Creator<WMPFAuthorizeRequest>() {
        @Override
        public WMPFAuthorizeRequest createFromParcel(Parcel in) {
            return new WMPFAuthorizeRequest(in);
        }

        @Override
        public WMPFAuthorizeRequest[] newArray(int size) {
            return new WMPFAuthorizeRequest[size];
        }
    };
	  
  }
