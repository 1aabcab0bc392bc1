/*
 * Base for protobuf-backed parcelable responses, holding a shared base response; setBaseResponse
 * returns this so calls can be chained.
 */
package com.tencent.wmpf.cli.task.pb.proto;

import android.os.Parcelable;

import com.tencent.mm.protobuf.BaseProtoBuf;
import com.tencent.wmpf.proto.WMPFBaseResponse;

public abstract class WMPFResponse extends BaseProtoBuf implements Parcelable {
    public WMPFBaseResponse baseResponse;

    public WMPFBaseResponse getBaseResponse() {
        return baseResponse;
    }

    public WMPFResponse setBaseResponse(final WMPFBaseResponse req) {
        baseResponse = req;
        return this;
    }
}
