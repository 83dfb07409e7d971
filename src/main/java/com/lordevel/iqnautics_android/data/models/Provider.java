/*
 * Account providers read from the strings "google" and "facebook" through Gson. Each constant
 * overrides the abstract getIconRes to supply its own drawable, so any new constant must implement
 * it.
 */
package com.lordevel.iqnautics_android.data.models;

import com.google.gson.annotations.SerializedName;
import com.iqnautics.app.R;

public enum Provider {
    @SerializedName("google")
    GOOGLE("google") {
        @Override
        public int getIconRes() {
            return R.drawable.ic_google;
        }
    },
    @SerializedName("facebook")
    FACEBOOK("facebook") {
        @Override
        public int getIconRes() {
            return R.drawable.ic_facebook;
        }
    };

    public final String value;

    public abstract int getIconRes();

    public final String getValue() {
        return this.value;
    }

    private Provider(String value) {
        this.value = value;
    }
}
