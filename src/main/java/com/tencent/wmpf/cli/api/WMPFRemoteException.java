package com.tencent.wmpf.cli.api;

public class WMPFRemoteException extends WMPFApiException {
    public WMPFRemoteException(Throwable t) {
        // Passes the fixed codes 3 and -1 and the cause's message. t must not be null.
        super(3, -1, t.getMessage(), t);
    }
}
