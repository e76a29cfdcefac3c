// Stand-in for Huawei ScanKit's com.huawei.hms.ml.scan.HmsScan (ScanKit is not served): one code
// found in an image, with the text it holds.
package com.huawei.hms.ml.scan;

public class HmsScan {

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
