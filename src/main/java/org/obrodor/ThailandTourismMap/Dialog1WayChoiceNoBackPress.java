/*
 * Builds and immediately shows a full-screen, untitled dialog with a message and a single button.
 * Pressing the button closes the dialog and calls the listener's onClickChoice. The back key is
 * ignored.
 */
package org.obrodor.ThailandTourismMap;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Dialog1WayChoiceNoBackPress extends Dialog {

    ActListener mlistener;
    Context mContext;


    /**
     * Both ints are string resource ids, resolved before delegating to the String constructor.
     */
    public Dialog1WayChoiceNoBackPress(Context context, int message, int txvChoice1, ActListener listener) {
        this(context, context.getString(message), context.getString(txvChoice1), listener);
    }

    public Dialog1WayChoiceNoBackPress(Context context, String message, String txvChoice1, ActListener listener) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mlistener = listener;
        mContext = context;
        setContentView(R.layout.dialog_1waychoice);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the system dim and instead paints the whole-screen window with a half-transparent
        // black background, which darkens what lies behind.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.setCanceledOnTouchOutside(true);
        window.setAttributes(wlp);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

        TextView txvMessage = findViewById(R.id.txv_message);
        Button btnChoice1 = findViewById(R.id.btn_choice1);

        txvMessage.setText(message);
        btnChoice1.setText(txvChoice1);

        btnChoice1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener so the dialog is already closed if the
                // listener shows another dialog.
                dismiss();
                mlistener.onClickChoice();
            }
        });

        // Showing from the constructor means callers only construct the dialog; no separate show()
        // call is needed.
        show();
    }

    public interface ActListener {
        void onClickChoice();
    }

    /**
     * Empty override swallows the back key, so Back neither closes the dialog nor calls
     * onClickChoice.
     */
    @Override
    public void onBackPressed() {
    }
}
