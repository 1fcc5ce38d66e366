/*
 * Stand-in for Play Services SafetyNet's com.google.android.gms.safetynet.SafetyNetClient. The reCAPTCHA check
 * passes at once: the token is computed here from the site key and the current time and handed back through a
 * completed Task (the real play-services-tasks). A missing site key fails the Task, as the real client does.
 */
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SafetyNetClient {

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Missing reCAPTCHA site key"));
        }
        String seed = siteKey + ":" + System.currentTimeMillis();
        String token = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(token));
    }
}
