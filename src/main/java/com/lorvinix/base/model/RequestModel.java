/*
 * Request body that holds a map or list turned into JSON by Gson and passed through
 * AESUtil.encrypt. getJson returns the stored string, or an empty string when it is null.
 */
package com.lorvinix.base.model;

import com.google.gson.Gson;
import com.bridatix.commonlib.Util.AESUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RequestModel<T> implements Serializable {
    private String json;

    public RequestModel(Map<String, Object> map) {
        String json = new Gson().toJson(map);
        this.json = AESUtil.encrypt(json);
    }

    public <T> RequestModel(List<T> list) {
        String json = new Gson().toJson(list);
        this.json = AESUtil.encrypt(json);
    }


    public String getJson() {
        if (this.json == null) {
            return "";
        } else {
            return json;
        }
    }

    public void setJson(String json) {
        this.json = json;
    }
}
