// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlServiceConfig: only the members the app calls.
package com.tencent.cos.xml;

/**
 * Where the COS client sends its requests: the bucket's region, e.g. "ap-guangzhou".
 */
public class CosXmlServiceConfig {

    final String region;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
    }

    public static class Builder {

        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
