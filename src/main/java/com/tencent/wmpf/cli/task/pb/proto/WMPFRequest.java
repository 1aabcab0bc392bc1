/*
 * Base for protobuf-backed parcelable requests, holding a shared base request; setBaseRequest
 * returns this so calls can be chained.
 */
package com.tencent.wmpf.cli.task.pb.proto;

import android.os.Parcelable;

import com.tencent.mm.protobuf.BaseProtoBuf;
import com.tencent.wmpf.proto.WMPFBaseRequest;

public abstract class WMPFRequest extends BaseProtoBuf implements Parcelable {
    public WMPFBaseRequest baseRequest;

    public WMPFBaseRequest getBaseRequest() {
        return baseRequest;
    }

    public WMPFRequest setBaseRequest(
            final WMPFBaseRequest req) {
        baseRequest = req;
        return this;
    }
}
