// Stand-in for the ad network's AdRequest (not served by any registry reached here): a request
// with nothing in it, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
