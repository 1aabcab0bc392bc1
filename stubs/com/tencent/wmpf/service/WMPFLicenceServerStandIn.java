// Stand-in for the licence server that activates a device. Activation is the product's licence
// check, so this stand-in always refuses: no device is activated and no invoke token is issued.
package com.tencent.wmpf.service;

import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.task.TaskError;

public final class WMPFLicenceServerStandIn {

    private WMPFLicenceServerStandIn() {
    }

    public static TaskError activate(WMPFDevice device) {
        return TaskError.ACTIVATE_FAIL;
    }
}
