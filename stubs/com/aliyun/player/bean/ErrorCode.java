// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): the error
// codes the player and downloader stand-ins report.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** The playAuth is missing or not in the credential format (see PlayCredential). */
    ERROR_PLAYAUTH_INVALID(1),
    /** The local media file is missing or was not written by the downloader. */
    ERROR_LOCAL_SOURCE_INVALID(2),
    /** The media could not be fetched. */
    ERROR_NETWORK(3),
    /** The media could not be written to the save path. */
    ERROR_WRITE_FILE(4);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
