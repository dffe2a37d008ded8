/*
 * Title form whose Save button goes to SaveTitleClickListener and whose Cancel button goes to
 * FinishClickListener. The title box takes focus as the screen opens.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.os.Bundle;
import android.widget.EditText;

/**
 * Asks for a new playlist's title and returns it as EXTRA_ALBUM_TITLE.
 */
public class Indo_MakePlaylistActivity extends Indo_BaseActivity {
    EditText titleInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_make_playlist);
        titleInput = findViewById(R.id.titleInput);
        findViewById(R.id.save).setOnClickListener(new SaveTitleClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new FinishClickListener(this));
        titleInput.requestFocus();
        // The keyboard task is posted to the view's queue so that it runs only after onCreate
        // returns and the view is attached.
        titleInput.post(new ShowKeyboardTask(this));
    }
}
