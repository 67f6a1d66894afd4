package train.sr.aliplayer.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP calls; run them off the main thread.
 */
public class HttpClientUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Posts the JSON body and returns the response body.
     */
    public static String doPost(String url, String json) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        Response response = CLIENT.newCall(request).execute();
        try {
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
