/*
 * Declares a serializable type with no fields or methods, so its instances carry no data of their
 * own.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

public class SimulationSelectionModel implements Serializable {
}
