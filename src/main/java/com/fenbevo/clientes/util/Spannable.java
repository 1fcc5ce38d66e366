/*
 * Turns fixed character ranges of a subtitle string resource into tappable links in a TextView.
 * One range opens WhatsApp if either the standard or the business app is installed, and otherwise
 * shows a toast. The other range opens the dialer with a number prefilled. The install check is a
 * PackageManager lookup that treats a missing package as false.
 */
package com.fenbevo.clientes.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevo.clientes.R;

public class Spannable {

    public static void setupSubtitleLinks(TextView textView, Context context) {
        // Los tramos 63-71 y 88-102 del subtítulo abren WhatsApp y el marcador telefónico
        String textComplete = context.getString(R.string.subtitle_pop_pup);

        SpannableString spannableString = new SpannableString(textComplete);

        ClickableSpan whatsappSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Checks the standard package first, then the business one. Both open the same
                // link with ACTION_VIEW, and with neither present only a toast appears.
                if(isAppInstalled("com.whatsapp", context)){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://api.whatsapp.com/send/?phone=5491100000000&text&type=phone_number&app_absent=0"));
                    context.startActivity(intent);
                }else if(isAppInstalled("com.whatsapp.w4b", context)){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://api.whatsapp.com/send/?phone=5491100000000&text&type=phone_number&app_absent=0"));
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context, "Notamos que no tenés descargada la aplicación de whatsapp. Descargá la app desde el store o llamá al 0810-000-0000.", Toast.LENGTH_SHORT).show();
                }
            }
        };

        ClickableSpan phoneSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String uri = "tel:" + "0810-000-0000";
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call, so no call permission is required.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
            }

        };

        // End offsets are exclusive, so 63 to 71 covers 8 characters and 88 to 102 covers 14. The
        // resource text must be at least 102 characters long or setSpan throws. Any rewording or
        // translation must keep the linked words at these offsets.
        spannableString.setSpan(whatsappSpan, 63, 71, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(phoneSpan, 88, 102, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not deliver taps to the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        return Spannable.isPackageInstalled(packageName, context);
    }
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the only path to false.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e.toString());
            return false;
        }
        return true;
    }
}
