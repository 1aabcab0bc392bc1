/*
 * Holds a status query whose only content is an optional base request, encoded as protobuf field
 * 1, and carries it through Android Parcels. The op method switches on its first argument to
 * write, size, parse or fill one field. Parsing hands each field number to the inherited
 * populateBuilderWithField and, with no required check, accepts input that lacks field 1. Parcels
 * hold the protobuf bytes behind a leading length.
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

public class WMPFAuthorizeStatusRequest extends WMPFRequest{

  // 0: write fields, 1: compute size, 2: parse from bytes, 3: populate a single field
  protected final int op(int operation,Object ... args) throws java.io.IOException{
    if(operation==0)
    {
       	OutputWriter writer = (OutputWriter)args[0];
       	
		 
		 // A null base request writes nothing, so the encoded message can be empty.
		 if(baseRequest!=null)
		{
        writer.writeMessage(1,baseRequest.computeSize());
        baseRequest.writeFields(writer);
      }
		 
		 

       return 0;
    }
    else if(operation==1)
    {int _totalSize_=0;
     			    
				// The size counts the tag, a varint length and the body, so a 5-byte base request
				// adds 1 + 1 + 5 = 7 and a null one adds 0.
				_totalSize_+=baseRequest!=null?ComputeSizeUtil.computeMessageSize(1,baseRequest.computeSize()):0;
				

			return _totalSize_;

    }
    else if(operation==2)
    {
       	byte[]data = (byte[]) args[0];
       	InputReader inputReader = new InputReader(data,unknownTagHandler);
       	int number = WMPFRequest.getNextFieldNumber(inputReader);
       	WMPFAuthorizeStatusRequest builder = this;

        // The loop runs until the next field number is not positive, reading and dropping the
        // content of fields that populateBuilderWithField rejects.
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
		WMPFAuthorizeStatusRequest builder = (WMPFAuthorizeStatusRequest)args[1];
		int number = (Integer)args[2];
  	  

       switch (number) {
            
							case 1:
                 { 
                     // All copies of field 1 are returned. Each is parsed into a new
                     // WMPFBaseRequest and assigned, so only the last survives.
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
                            
                         // Nested fields are read until populateBuilderWithField returns false for
                         // one.
                         baseRequestNumber = WMPFRequest.getNextFieldNumber(inputBaseRequestReader);
                         baseRequestNumberOk = builderBaseRequest.populateBuilderWithField(inputBaseRequestReader,builderBaseRequest,baseRequestNumber);

                         }
                         
                         ltmp = null;
                         inputBaseRequestReader=null;
                         
                         builder.baseRequest = builderBaseRequest;
                         
                     }

                 }
                 break;
                 
         				 // Any number other than 1 returns -1.
         				 default:
                    return -1;
       }

       return 0;
    }
    else return -1;
   

  }


    public WMPFAuthorizeStatusRequest(){}


    public int describeContents() {
        return 0;
    }

    @Override


    public void writeToParcel(Parcel out, int flags) {
        byte[] data = new byte[0];

        try {
            data = toByteArray();
        } catch (IOException e) { }

        // A failed toByteArray leaves data empty, which is sent as a bare zero length.
        out.writeInt(data.length);
        if (data.length > 0) {
            out.writeByteArray(data);
        }
    }


    protected WMPFAuthorizeStatusRequest(Parcel in) {
        int len = in.readInt();

        if (len > 0) {
            // readByteArray is given an array sized from the leading length written by
            // writeToParcel.
            byte[] data = new byte[len];

            in.readByteArray(data);

            try {
                parseFrom(data);
            } catch (IOException e) { }
        }
    }

    public static final Parcelable.Creator<WMPFAuthorizeStatusRequest> CREATOR = new Creator<WMPFAuthorizeStatusRequest>() {
        // Android calls this creator to rebuild instances from a Parcel and to allocate arrays of
        // them.
        @Override
        public WMPFAuthorizeStatusRequest createFromParcel(Parcel in) {
            return new WMPFAuthorizeStatusRequest(in);
        }

        @Override
        public WMPFAuthorizeStatusRequest[] newArray(int size) {
            return new WMPFAuthorizeStatusRequest[size];
        }
    };
	  
  }
