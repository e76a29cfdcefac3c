// Stand-in for Huawei ScanKit's com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (ScanKit is not
// served): photo mode decodes a still picture more thoroughly than a camera frame.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
