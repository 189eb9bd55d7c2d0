package vellario.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * A bag of public view references with no logic; nothing here assigns them, so the caller fills
 * each field after inflating a row and reads it back when rebinding. The numbered names say
 * nothing about which view is which beyond their order.
 */
public class ExpandableViews {
    public LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12;
    public TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8;
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    public AppCompatCheckBox checkBox1, checkBox2;
    public View view1, view2, view3, view4, view5;
    public RecyclerView recyclerView;
    public RelativeLayout relativeLayout;
    public ExpandableLayout expandableLayout;
    public CardView cardView;
    public LinearLayout containerLayout;
}
