/*
 * Builds OkHttp multipart upload content from local files, either as one MultipartBody or as a
 * list of MultipartBody.Part values. Map-based helpers name each form field after its map key,
 * except metrialFilesToPart, which ignores keys; list-based helpers give every file the same fixed
 * field name, so the server sees repeated fields. Each helper declares one constant media type for
 * all its files (image/jpg, image/png or multipart/form-data). All methods are static and keep no
 * state.
 */
package com.lorvinix.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述：构建多文件的参数
 */
public class MultipartBuilder {

    /**
     * 把文件封装成 MultipartBody
     *
     * @param files
     * @return
     */
    public static MultipartBody filesToMultipartBody(Map<String, File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Part order follows the map's iteration order, so a HashMap gives no guaranteed order.
        for (String filePath : files.keySet()) {
            File file = files.get(filePath);
            // The body reads the file only when the request is written, so a missing file fails at
            // send time, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart(filePath/*后台的key*/, file.getName(), requestBody);
        }
        // FORM sets multipart/form-data; without it the builder defaults to multipart/mixed.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return multipartBody;
    }

    /**
     * 把文件封装成 List<MultipartBody.Part>
     *
     * @param files
     * @return
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(Map<String, File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String filePath : files.keySet()) {
            File file = files.get(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // Same parts as filesToMultipartBody, but returned separately and declared as
            // image/png.
            MultipartBody.Part part = MultipartBody.Part.createFormData(filePath, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }


    /**
     * 把文件封装成 MultipartBody
     *
     * @param files
     * @return
     */
    public static MultipartBody NewRegisterMultipartBody(List<File> files) {
        MultipartBody.Builder  builder=new MultipartBody.Builder();
        for (File file:files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // Every file shares the field name "aFile"; for example, two files yield two parts
            // both named aFile.
            builder.addFormDataPart("aFile", file.getName(), requestBody);
        }
        builder.setType(MultipartBody.FORM);//header中Content-Type: multipart/form-data
        return builder.build();
    }

    /**
     * 封装单个文件
     *
     * @param key
     * @param file
     * @return
     */
    public static MultipartBody.Part filesToMultipart(String key, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), requestBody);
        return part;
    }

    /**
     *  把文件封装成 List<MultipartBody.Part>
     * @param files
     * @return
     */
    public static List<MultipartBody.Part> filesToMultipartBodyPartsPackage(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file:files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // Every part is named "file" regardless of its position in the list.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**多个文件上传，任一路径为空或文件不存在时返回null*/
    public static List<MultipartBody.Part> metrialFilesToPart(Map<String, String> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String filePath : files.keySet()) {
            String filePathValue=files.get(filePath);
            // One null path discards the parts already built; for example, {a:"/x.png", b:null}
            // returns null, not a one-part list.
            if(null==filePathValue)return null;
            File file=new File(filePathValue);
            if(!file.exists())return null;
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),new File(filePathValue));
            // The map key is unused here; every part is named "file".
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
