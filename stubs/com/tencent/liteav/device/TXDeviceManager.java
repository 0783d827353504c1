package com.tencent.liteav.device;

/**
 * Stand-in for the Tencent LiteAV device manager (video cloud SDK, not available here): keeps
 * which camera is in use; the TRTCCloud stand-in shows it in the preview.
 */
public class TXDeviceManager {
    public boolean frontCamera = true;

    /** Switches to the front (true) or back camera; 0 means done. */
    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
