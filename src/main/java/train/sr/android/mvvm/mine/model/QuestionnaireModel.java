/*
 * Serializable type with no fields, so its instances carry no data.
 */
package train.sr.android.mvvm.mine.model;

import java.io.Serializable;

public class QuestionnaireModel implements Serializable {
}
