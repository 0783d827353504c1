package com.tencent.liteav.beauty;

/**
 * Stand-in for the Tencent LiteAV beauty filter (video cloud SDK, not available here). There is no
 * camera image to filter, so the settings are only kept.
 */
public class TXBeautyManager {
    public int style;
    public float level;
    public float whitenessLevel;

    public void setBeautyStyle(int style) {
        this.style = style;
    }

    public void setBeautyLevel(float level) {
        this.level = level;
    }

    public void setWhitenessLevel(float level) {
        this.whitenessLevel = level;
    }
}
