// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): the play
// credential (playAuth) and the offline media file, as the player and downloader stand-ins read
// them. The vendor's media service is not rebuilt; this is the format the replacement server
// hands out instead.
//
// playAuth = Base64 (standard alphabet, padded; line breaks allowed) of the UTF-8 JSON object
//     {"vid": "<video id>", "duration": <length of the video in milliseconds>, "url": "<http URL of the media>"}
// "duration" is required and must be greater than 0; "vid" and "url" may be missing (the
// downloader then writes the credential alone).
//
// Downloaded media file = the credential's JSON on the first line, then the bytes fetched from
// "url". A local source is played with the duration read from that first line.
package com.aliyun.player.source;

import android.util.Base64;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class PlayCredential {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String vid;
    private final long duration;
    private final String url;
    private final String line;

    private PlayCredential(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        duration = object.getLong("duration");
        if (duration <= 0) {
            throw new IllegalArgumentException("duration must be greater than 0");
        }
        vid = object.optString("vid", null);
        url = object.optString("url", null);
        line = object.toString();
    }

    /**
     * Reads a playAuth. Throws when it is not Base64 of the JSON described above.
     */
    public static PlayCredential decode(String playAuth) throws Exception {
        if (playAuth == null) {
            throw new IllegalArgumentException("no playAuth");
        }
        return new PlayCredential(new String(Base64.decode(playAuth, Base64.DEFAULT), UTF_8));
    }

    /**
     * Reads the first line of a downloaded media file.
     */
    public static PlayCredential readFile(File file) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF_8));
        try {
            String first = reader.readLine();
            if (first == null) {
                throw new IOException("empty file " + file);
            }
            return new PlayCredential(first);
        } finally {
            reader.close();
        }
    }

    public String getVid() {
        return vid;
    }

    public long getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The first line of a downloaded media file (without its line break).
     */
    public byte[] toHeader() {
        return line.getBytes(UTF_8);
    }
}
