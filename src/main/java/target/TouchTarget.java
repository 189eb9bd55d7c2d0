package target;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * What a showcase shape highlights: the target's centre and bounds on screen.
 */
public interface TouchTarget {
    Point getCenter();

    Rect getBounds();
}
