// Stand-in for the vendor image viewer's gallery screen (id.mit.enggano.android.player.image_viewer,
// served by no registry): shows the "IMAGE_LIST" entry at "INITIAL_POSITION".
package id.mit.enggano.android.player.image_viewer;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        ArrayList<String> images = getIntent().getStringArrayListExtra("IMAGE_LIST");
        int position = getIntent().getIntExtra("INITIAL_POSITION", 0);
        if (images != null && position < images.size()) Glide.with(this).load(images.get(position)).into(imageView);
    }
}
