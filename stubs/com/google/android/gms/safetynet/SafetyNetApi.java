/*
 * Stand-in for Play Services SafetyNet's com.google.android.gms.safetynet.SafetyNetApi: only the reCAPTCHA
 * answer the app reads.
 */
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    class RecaptchaTokenResponse {
        private final String tokenResult;

        public RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
