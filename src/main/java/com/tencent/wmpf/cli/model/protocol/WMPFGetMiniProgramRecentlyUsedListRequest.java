/*
 * A request with no fields of its own. The parcel holds only the base request fields, and getStub
 * names GET_MINI_PROGRAM_RECENTLY_USED_LIST. The generic parameter ties the request to
 * WMPFGetMiniProgramRecentlyUsedListResponse as its reply type.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Payload-free request for the recently used mini programs.
 */
public class WMPFGetMiniProgramRecentlyUsedListRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetMiniProgramRecentlyUsedListResponse> {

    public static final Parcelable.Creator<WMPFGetMiniProgramRecentlyUsedListRequest> CREATOR = new Parcelable.Creator<WMPFGetMiniProgramRecentlyUsedListRequest>() {
        @Override
        public WMPFGetMiniProgramRecentlyUsedListRequest createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramRecentlyUsedListRequest(in);
        }

        @Override
        public WMPFGetMiniProgramRecentlyUsedListRequest[] newArray(int size) {
            return new WMPFGetMiniProgramRecentlyUsedListRequest[size];
        }
    };

    /**
     * Only the base fields are read. Any new field must be read right after super(in), in the
     * order writeToParcel writes it.
     */
    protected WMPFGetMiniProgramRecentlyUsedListRequest(Parcel in) {
        super(in);
    }

    public WMPFGetMiniProgramRecentlyUsedListRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields only, the counterpart of the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    /**
     * Selects the service-side handler for this request; pairing it with the wrong stub would send
     * the call to an unrelated handler.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_RECENTLY_USED_LIST;
    }
}
