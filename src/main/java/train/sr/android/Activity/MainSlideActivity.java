/*
 * Shows the activity_main_slide layout as a plain AppCompat screen, with no further setup or
 * behaviour.
 */
package train.sr.android.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import train.sr.android.R;

public class MainSlideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_slide);
    }
}
