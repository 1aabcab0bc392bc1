/*
 * Contract for one event handler: type() gives the WMPFClientEvent key that
 * WMPFClientEventHandlerHub stores it under, and onInvoke answers through the IPC callback.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;

interface WMPFClientEventHandler<DATA extends Parcelable, RET extends Parcelable> {

  WMPFClientEventHandlerHub.WMPFClientEvent type();

  void onInvoke(@NonNull DATA data, @NonNull IPCInvokeCallback<RET> callback);
}
