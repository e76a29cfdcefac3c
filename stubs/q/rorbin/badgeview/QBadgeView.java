package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview), which no registry serves. The app only
 * makes one and holds it, so it is a plain view.
 */
public class QBadgeView extends View {
    public QBadgeView(Context context) {
        super(context);
    }
}
