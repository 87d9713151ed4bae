/*
 * Builds and immediately shows a full-screen, untitled confirm/cancel dialog with a message. Each
 * button closes the dialog and then calls its own listener method, onClickConfirm or
 * onClickCancel. Construction alone displays it, and the back key does nothing.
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

public class Dialog2WayChoice extends Dialog {

    ActListener mlistener;
    Context mContext;


    /**
     * The three ints are string resource ids, resolved in the order message, confirm label, cancel
     * label before delegating.
     */
    public Dialog2WayChoice(Context context, int message, int txvConfirm, int txvCancel, ActListener listener) {
        this(context, context.getString(message), context.getString(txvConfirm), context.getString(txvCancel), listener);
    }

    public Dialog2WayChoice(Context context, String message, String txvConfirm, String txvCancel, ActListener listener) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mlistener = listener;
        mContext = context;
        setContentView(R.layout.dialog_2waychoice);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Drops the system dim; the half-transparent black background set below covers the
        // full-screen window instead.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // If the dialog is cancelled this way, neither listener method runs.
        this.setCanceledOnTouchOutside(true);
        window.setAttributes(wlp);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

        TextView txvMessage = findViewById(R.id.txv_message);
        Button btnCancel = findViewById(R.id.btnCancel);
        Button btnConfirm = findViewById(R.id.btnConfirm);

        txvMessage.setText(message);
        btnCancel.setText(txvCancel);
        btnConfirm.setText(txvConfirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons dismiss first, so the dialog is closed before the listener reacts.
                dismiss();
                mlistener.onClickConfirm();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                mlistener.onClickCancel();

            }
        });

        show();
    }

    public interface ActListener {
        void onClickConfirm();

        void onClickCancel();
    }

    /**
     * Empty override swallows the back key, so Back neither closes the dialog nor calls
     * onClickCancel.
     */
    @Override
    public void onBackPressed() {
    }
}
