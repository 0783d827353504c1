package com.tencent.trtc;

/**
 * Stand-in for the Tencent TRTC definitions (video cloud SDK, not available here): the room,
 * encoder and volume records that ExamLiveAct fills or reads.
 */
public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 1;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;

    /** What a room is entered with. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int role;
        public String strRoomId;
        public String userDefineRecordId;
        public String streamId;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoFps;
        public int videoBitrate;
        public int videoResolutionMode;
    }

    /** One user's volume report; the local user has an empty userId. */
    public static class TRTCVolumeInfo {
        public String userId;
    }
}
