package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.FunctionalActivity;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;

/**
 * Asks for a line of text and adds it to the editor's canvas as a new, selected text sticker.
 */
public class TextEditDialog extends Dialog {
    /**
     * This must be the FunctionalActivity, because onClick casts it; any other listener throws
     * ClassCastException.
     */
    public TextEditListener listener;

    public interface TextEditListener {
    }

    public TextEditDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_edit);
        EditText editText = findViewById(R.id.edit_text);
        findViewById(R.id.add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                // An empty line adds nothing; the dialog stays open for another try.
                if (text.isEmpty()) {
                    return;
                }
                FunctionalActivity activity = (FunctionalActivity) listener;
                // addSticker leaves selectedView at the new sticker, so the font, colour and
                // slider controls act on this text next.
                activity.addSticker(null);
                // Read after addSticker, because only then does selectedView point at the new
                // sticker.
                TextView realText = activity.selectedView.findViewById(R.id.realtext);
                realText.setText(text);
                realText.setVisibility(View.VISIBLE);
                // The dialog closes only after a non-empty line was added.
                dismiss();
            }
        });
    }
}
