/*
 * Holds the name and the id_card_number read from an identity card, as two strings with getters
 * and setters. It is Serializable, so it can travel in an intent or bundle.
 */
package train.sr.android.mvvm.login.model;

import java.io.Serializable;

/**
 * 身份证识别结果
 */
public class OcrModel implements Serializable {
    private String name;
    private String id_card_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }
}
