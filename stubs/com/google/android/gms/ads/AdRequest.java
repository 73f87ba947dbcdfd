// Stand-in for the ad service's request, which is not rebuilt here: it keeps its keywords.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> keywords = new ArrayList<String>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addKeyword(String keyword) {
            request.keywords.add(keyword);
            return this;
        }

        /**
         * This returns the same request on every call, unlike the library builder, which builds a
         * new one.
         */
        public AdRequest build() {
            return request;
        }
    }
}
