/*
 * Builds a help dialog in code instead of inflating a layout. A vertical container holds a title
 * line, a row of plain text with an underlined link in the middle, and a second text line. Tapping
 * the link opens ComentarioLoginActivity without closing the dialog. onCreateDialog wraps that
 * view in an AlertDialog with a title and one accept button, then passes it to the host's
 * styleDialog, so the host has to be a BaseActivity or the cast throws.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.comentarios.activities.ComentarioLoginActivity;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class AyudaDialog extends LoginErrorDialog {

    /**
     * The activity is started from the fragment, and the dialog stays open underneath it.
     */
    private void onCommentClick(View view) {
        startActivity(new Intent(getActivity(), ComentarioLoginActivity.class));
    }

    public final LinearLayout createLayout(String titulo) {
        LinearLayout linearLayoutMain = new LinearLayout(this.getActivity());
        linearLayoutMain.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // setPadding takes raw pixels, not dp: 50 px on the left and right and 20 px on top, so
        // the visible size changes with screen density.
        linearLayoutMain.setPadding(50, 20, 50, 0);
        linearLayoutMain.setOrientation(LinearLayout.VERTICAL);

        TextView textViewTitulo = createTextView(titulo, false);
        // Explicit indexes fix the stack order: the title at 0, the link row at 1 and the second
        // line at 2.
        linearLayoutMain.addView(textViewTitulo, 0);

        LinearLayout linearLayoutAdentro = new LinearLayout(getActivity());
        linearLayoutAdentro.setOrientation(LinearLayout.HORIZONTAL);

        TextView texto1 = createTextView(getString(R.string.error_login_ayuda_linea_1_texto_izq), false);
        linearLayoutAdentro.addView(texto1, 0);

        // The spaces around the link text keep it apart from the plain texts beside it in the
        // horizontal row.
        TextView link = createTextView(" " + getString(R.string.error_retrycall_ligin_texto_link) + " ", true);
        // Navigation comes from this click listener, not from a URL span inside the text.
        link.setOnClickListener(v -> onCommentClick(v));
        linearLayoutAdentro.addView(link, 1);

        TextView texto2 = createTextView(getString(R.string.error_login_ayuda_linea_1_texto_der), false);
        linearLayoutAdentro.addView(texto2, 2);
        linearLayoutAdentro.setPadding(0, 20, 0, 0);
        linearLayoutMain.addView(linearLayoutAdentro, 1);

        LinearLayout linearLayoutAdentro2 = new LinearLayout(getActivity());
        TextView segundaLinea = createTextView(getString(R.string.error_login_ayuda_linea_2_texto), false);
        linearLayoutAdentro2.addView(segundaLinea, 0);
        linearLayoutMain.addView(linearLayoutAdentro2, 2);

        return linearLayoutMain;
    }


    /**
     * Passing true colours the text with colorPrimary and underlines it by OR-ing
     * UNDERLINE_TEXT_FLAG into the existing paint flags. esLink is a boxed Boolean, so passing
     * null throws a NullPointerException when it is unboxed in the if.
     */
    public final TextView createTextView(String texto, Boolean esLink) {
        TextView textViewLink = new TextView(getActivity());
        if (esLink) {
            textViewLink.setMovementMethod(LinkMovementMethod.getInstance());
            textViewLink.setLinksClickable(true);
            textViewLink.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            textViewLink.setPaintFlags(textViewLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        textViewLink.setPaddingRelative(0, 0, 0, 0);
        textViewLink.setText(texto);
        return textViewLink;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The body's first line and the dialog title come from two different string resources.
        builder.setView(createLayout(getString(R.string.error_retrycall_ligin_error_iniciar_sesion)));
        builder.setTitle(getString(R.string.error_retrycall_ligin_titulo_error_iniciar_sesion));
        // The accept button cancels rather than dismisses, so cancel listeners run when it is
        // pressed.
        builder.setPositiveButton(R.string.aceptar, (dialog, which) -> dialog.cancel());
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        ((BaseActivity) getActivity()).styleDialog(alertDialog);

        // The dialog that was styled above is the one returned here.
        return alertDialog;
    }

}
