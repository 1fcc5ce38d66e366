/*
 * Shows two product tiles whose visibility depends on policy fields of the logged-in user, and
 * sends taps on either tile to an external app. If that app cannot be launched, a dialog offers to
 * open its store listing instead. onCreate inflates the layout and decides visibility before
 * wiring the listeners. The back arrow opens the side-menu activity.
 */
package com.fenbevo.clientes.Productos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

public class ProductosActivity extends BaseActivity {

    /**
     * Because the dialog is not cancelable, only one of its two buttons closes it. The button
     * labelled "Instalar" fires an ACTION_VIEW intent on the store listing URL, and the other
     * button just cancels the dialog.
     */
    public void showInstallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert);
        builder.setMessage("Para acceder a esta funcionalidad es necesario que instales la aplicación Swiss Medical Seguros.\n");
        builder.setTitle("¿Querés instalar Swiss Medical Mobile?\n");
        builder.setCancelable(false);
        builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.setNegativeButton("Instalar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.swissmedicalseguros")));}
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public boolean updateTuVidaVisibility() {
        ConstraintLayout tuVida = findViewById(R.id.tuVida);
        // The tile is shown only when the life policy value is non-null and non-empty, otherwise
        // it is set to GONE. GONE also removes it from the layout, so it takes no space.
        if(getAuthUser().getUser().getPolizaLife() != null && !getAuthUser().getUser().getPolizaLife().equals("")) {
            tuVida.setVisibility(View.VISIBLE);
        } else {
            tuVida.setVisibility(View.GONE);
        }
        return false;
    }

    public void updateTusBienesVisibility() {
        ConstraintLayout tusBienes = findViewById(R.id.tusBienes);
        // The tile is hidden first and shown only when every link from the auth user to the
        // insurance policy is non-null and the policy is non-empty, so any missing link leaves it
        // GONE.
        tusBienes.setVisibility(View.GONE);
        if(getAuthUser() != null && getAuthUser().getUser() != null && getAuthUser().getUser().getPolizaSeguros() != null && !getAuthUser().getUser().getPolizaSeguros().equals("")) {
            tusBienes.setVisibility(View.VISIBLE);
        }
    }

    public void openSideMenu()
    {
        startActivity(new Intent(this, SwissSideMenuActivity.class));
    }
    public void openMainApp() {
        PackageManager manager = getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and that null is what routes the user to the install dialog.
        Intent launchIntent = manager.getLaunchIntentForPackage("com.swissmedicalseguros");

        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            //Abrir ventana diciendo que la app se instale.
            showInstallDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productos);

        ConstraintLayout tuVida = findViewById(R.id.tuVida);
        ConstraintLayout tusBienes = findViewById(R.id.tusBienes);
        ImageView back = findViewById(R.id.flecha_atras);

        // These run once, before the listeners are set, and nothing calls them again. Tile
        // visibility therefore reflects the user as loaded when the activity was created.
        updateTusBienesVisibility();
        updateTuVidaVisibility();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSideMenu();
            }
        });

        // Both tiles open the same external app; a tile only controls whether that entry point is
        // visible.
        tusBienes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainApp();
            }
        });

        tuVida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainApp();
            }
        });
    }
}
