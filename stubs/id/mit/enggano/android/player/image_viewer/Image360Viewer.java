// Stand-in for the vendor image viewer's 360-photo screen (id.mit.enggano.android.player.image_viewer,
// served by no registry): shows the "extra_image" item flat, with the "extra_viewer_warning" text if any.
package id.mit.enggano.android.player.image_viewer;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.media.model.MediaItem;

public class Image360Viewer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        MediaItem item = getIntent().getParcelableExtra("extra_image");
        if (item != null) imageView.setImageURI(item.getUri());
        String warning = getIntent().getStringExtra("extra_viewer_warning");
        if (warning != null) Toast.makeText(this, warning, Toast.LENGTH_LONG).show();
    }
}
