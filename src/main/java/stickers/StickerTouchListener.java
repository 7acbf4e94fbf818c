package stickers;

import android.view.MotionEvent;
import android.view.View;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.FunctionalActivity;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;

/**
 * Selects a sticker when it is touched and drags it with the finger.
 */
public final class StickerTouchListener implements View.OnTouchListener {
    public FunctionalActivity activity;
    /**
     * The sticker's tag, which tells it apart from the other children of stickerFrame.
     */
    public String tag;
    /**
     * The last raw touch position; each move adds only the change since that point.
     */
    public float lastX, lastY;

    public StickerTouchListener(FunctionalActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The touched view becomes the target of the font, colour and slider controls.
                activity.selectedView = v;
                // Only the sticker with this tag shows its border and delete button.
                for (int i = 0; i < activity.stickerFrame.getChildCount(); i++) {
                    View child = activity.stickerFrame.getChildAt(i);
                    // Tags are compared with equals, so two stickers sharing a tag would both show
                    // as selected.
                    boolean selected = tag.equals(child.getTag());
                    if (selected) {
                        child.findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
                    } else {
                        child.findViewById(R.id.ll_view1).setBackground(null);
                    }
                    child.findViewById(R.id.delete_textt).setVisibility(selected ? View.VISIBLE : View.GONE);
                }
                // Recorded on down, so the first move is measured from the touch point.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates don't shift as the view moves, so the deltas follow the finger.
                v.setX(v.getX() + event.getRawX() - lastX);
                v.setY(v.getY() + event.getRawY() - lastY);
                // Example: down at (10,10), then a move to (60,40), shifts the view by (50,30).
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        // Returning true for every event keeps the rest of the gesture's moves coming to this
        // sticker.
        return true;
    }
}
