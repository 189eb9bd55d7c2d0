/*
 * Caches the views of one form row as public fields, with no constructor and no behaviour. Every
 * field stays null until the code that inflates the row assigns it, and the numbered names such as
 * textView1 or view12 carry no meaning beyond their order. Binding code keeps one instance per row
 * and reads the fields back, so it avoids repeating findViewById lookups.
 */
package vellario.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

public class FormViews {
    public LinearLayout linearLayout1;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    /**
     * The editText fields are MaterialEditText, an EditText subclass from that library, so
     * standard EditText calls work on them.
     */
    public MaterialEditText editText1;
    public View view1;
    public MaterialEditText editText2;
    public LinearLayout linearLayout2;
    public LinearLayout linearLayout3;
    public LinearLayout linearLayout4;
    public LinearLayout linearLayout5;
    public View view2;
    public TextView textView6;
    public View view3;
    public TextView textView7;
    public View view4;
    public TextView textView8;
    public View view5;
    public TextView textView9;
    public LinearLayout linearLayout6;
    public LinearLayout linearLayout7;
    public LinearLayout linearLayout8;
    public LinearLayout linearLayout9;
    public RelativeLayout relativeLayout1;
    public LinearLayout linearLayout10;
    public LinearLayout linearLayout11;
    public RelativeLayout relativeLayout2;
    public TextView textView10;
    public ImageView imageView1;
    public LinearLayout linearLayout12;
    public LinearLayout linearLayout13;
    public ImageView imageView2;
    public TextView textView11;
    /**
     * The four progress bars are in two pairs at separate places in the field list, and each is
     * assigned separately.
     */
    public ProgressBar progressBar1;
    public ProgressBar progressBar2;
    public LinearLayout linearLayout14;
    public ImageView imageView3;
    public LinearLayout linearLayout15;
    public LinearLayout linearLayout16;
    public ImageView imageView4;
    public TextView textView12;
    public MaterialEditText editText3;
    public LinearLayout linearLayout17;
    /**
     * A single checkbox, unlike the numbered families around it.
     */
    public AppCompatCheckBox checkBox;
    public View view6;
    public View view7;
    public MaterialEditText editText4;
    public View view8;
    public TextView textView13;
    public TextView textView14;
    public View view9;
    public RelativeLayout relativeLayout3;
    public MaterialEditText editText5;
    public View view10;
    public TextView textView15;
    public TextView textView16;
    public View view11;
    public LinearLayout linearLayout18;
    public CardView cardView;
    public View view12;
    public View view13;
    public View view14;
    public View view15;
    public View view16;
    public View view17;
    public ImageView imageView5;
    public ImageView imageView6;
    public View view18;
    public ImageView imageView7;
    public View view19;
    public View view20;
    public View view21;
    public View view22;
    public LinearLayout linearLayout19;
    public TextView textView17;
    public MaterialEditText editText6;
    public View view23;
    /**
     * Two separate RecyclerViews can be held, the other at the end of the class.
     */
    public RecyclerView recyclerView1;
    public TextView textView18;
    public View view24;
    public LinearLayout linearLayout20;
    public LinearLayout linearLayout21;
    public LinearLayout linearLayout22;
    public ImageView imageView8;
    public ImageView imageView9;
    public ProgressBar progressBar3;
    public ProgressBar progressBar4;
    public LinearLayout linearLayout23;
    public LinearLayout linearLayout24;
    public LinearLayout linearLayout25;
    public ImageView imageView10;
    public View view25;
    public RecyclerView recyclerView2;
}
