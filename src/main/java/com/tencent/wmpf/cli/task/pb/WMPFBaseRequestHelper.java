/*
 * Creates a WMPFBaseRequest holding only the client version; invokeAsync later adds the
 * application id, token and timestamp.
 */
package com.tencent.wmpf.cli.task.pb;

import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.proto.WMPFBaseRequest;

public class WMPFBaseRequestHelper {

    public static WMPFBaseRequest checked() {
        WMPFBaseRequest baseRequest = new WMPFBaseRequest();
        baseRequest.clientVersion = WMPFInfo.getClientVersion();
        return baseRequest;
    }

}
