// Stand-in for the NoHttp library (not served by any registry): the global settings given to
// NoHttp.initialize, here the connect and read timeouts (milliseconds) of every request.
package com.yanzhenjie.nohttp;

import android.content.Context;

public final class InitializationConfig {

    private final int mConnectTimeout;
    private final int mReadTimeout;

    private InitializationConfig(Builder builder) {
        this.mConnectTimeout = builder.mConnectTimeout;
        this.mReadTimeout = builder.mReadTimeout;
    }

    /**
     * The context is not needed by the OkHttp client behind the requests.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public static final class Builder {
        private int mConnectTimeout = 10 * 1000;
        private int mReadTimeout = 10 * 1000;

        private Builder() {
        }

        public Builder connectionTimeout(int timeout) {
            this.mConnectTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            this.mReadTimeout = timeout;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
