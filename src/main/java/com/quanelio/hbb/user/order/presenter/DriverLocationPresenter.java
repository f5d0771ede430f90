/*
 * Single-call contract whose implementation requests the driver's current location.
 */
package com.quanelio.hbb.user.order.presenter;

/**
 * 司机位置
 */
public interface DriverLocationPresenter {
    void getDriverLocation();
}
