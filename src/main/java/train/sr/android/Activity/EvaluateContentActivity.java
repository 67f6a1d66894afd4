/*
 * Shows the activity_evaluate_content layout when created and adds no behavior of its own on top
 * of TrainCommonActivity.
 */
package train.sr.android.Activity;

import android.os.Bundle;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.R;

public class EvaluateContentActivity extends TrainCommonActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_content);
    }
}
