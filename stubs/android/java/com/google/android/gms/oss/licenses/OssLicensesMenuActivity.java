// Stand-in for Play Services' OSS licences screen (its package is served only from Google's own
// repository): an activity that the account page opens, showing a title and a short note.
// Not Google's code.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        TextView text = new TextView(this);
        text.setText("This app uses open source software.");
        setContentView(text);
    }
}
