/*
 * Driving state with two constants, ACTIVE and INACTIVE.
 */
package com.tencent.wmpf.cli.model;

public enum WMPFDrivingStatus {
    ACTIVE,
    INACTIVE,
}
